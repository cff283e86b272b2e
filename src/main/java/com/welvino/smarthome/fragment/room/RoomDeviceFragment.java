package com.welvino.smarthome.fragment.room;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.views.EmptyView;

import java.util.List;

/**
 * Shows the family's devices outside the room passed as "family_room". The list loads when the
 * screen is first shown and again when the title button is pressed, and tapping a device binds it
 * to that room.
 */
public class RoomDeviceFragment extends BaseListFragment<DeviceVO> {

    EmptyView emptyView;

    FamilyData familyData = null;

    FamilyRoomBean familyRoom;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Stays null if the argument is missing. loadDevices then shows an empty list and makes no
        // request.
        familyRoom = (FamilyRoomBean) bundle.getSerializable("family_room");
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_family_room_device;
    }

    @Override
    protected void initViews() {
        setRefreshConfig(false, false);
        setPageConfig(0, true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);
        AppHelper.addDivider(recyclerView);
        emptyView = new EmptyView(context);
        emptyView.setEmptyIcon(R.drawable.icon_no_device);
        // The empty view takes the list's place whenever the adapter has no rows, including after
        // setNewData(null).
        adapter.setEmptyView(emptyView);
    }


    @Override
    protected void convert(BaseViewHolder holder, final DeviceVO device) {
        holder.setText(R.id.tv_device_name, device.deviceNick);
        ImageLoader.load(context, holder.getView(R.id.iv_device_icon), device.iconPath);
        // Tapping a device binds it to this room
        holder.getView(R.id.ll_device).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindDevice(device);
            }
        });
    }

    @Override
    protected void loadData() {
        onTitleButtonClick();
    }

    @Override
    protected void onTitleButtonClick() {
        // Every press fetches the list again from the server.
        loadDevices();
        topBar.setTitle(getString(R.string.add_device));
    }

    /**
     * The family is read from App once it is found and kept in the field. Without a room nothing
     * is requested, on every call.
     */
    private void loadDevices() {
        if (familyData == null || familyRoom == null) {
            familyData = App.getInstance().getFamily();
            if (familyData == null || familyRoom == null) {
                adapter.setNewData(null);
                return;
            }
        }

        // Single large page so all devices outside the room come in one request
        App.getApiService()
                .findHomeDevicesByStatus(
                        1,
                        10000,
                        null,
                        null,
                        familyRoom.homeId,
                        null,
                        familyRoom.homeRoomId
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {
                    @Override
                    public void onDataReceived(List<DeviceVO> data) {
                        adapter.setNewData(response.getData());
                    }
                }, new RequestErrorHandler());
    }

    /**
     * A successful bind reloads the list so it shows the new state. A failed bind is reported with
     * the bind_failure text.
     */
    private void bindDevice(DeviceVO vo) {
        App.getApiService()
                .bindRoom(
                        vo.homeDeviceId,
                        familyRoom.homeRoomId
                )
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        loadDevices();
                    }
                }, new RequestErrorHandler(R.string.bind_failure));
    }

    /**
     * true so the adapter's empty view can appear.
     */
    @Override
    public boolean isEmptyViewEnabled() {
        return true;
    }

}
