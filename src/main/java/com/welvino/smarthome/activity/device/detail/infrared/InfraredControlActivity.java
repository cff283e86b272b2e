/*
 * Shows the infrared remotes attached to one hub device as a two-column grid and routes taps on
 * each cell to the matching control, rename or add-remote screen. initToolbar must run before
 * showDevice, because it creates the adapter and registers the single child-click listener that
 * showDevice's list feeds into. Each showDevice call rebuilds the list from the device's
 * controlDeviceList and always ends it with one add-remote entry. Which screen opens depends on
 * two things: whether the hub's deviceType is the V2 or the original infrared type, and the tapped
 * remote's controlDeviceType code. A confirmed rename goes to the API and then reloads the device.
 */
package com.welvino.smarthome.activity.device.detail.infrared;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.infrared.g2.AirConditionActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.CustomizeDeviceActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.SelectInfraredActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvBoxActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvRemoteActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.AirConditionG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.SelectInfraredG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvBoxG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvRemoteG6Activity;
import com.welvino.smarthome.activity.device.detail.newversion.BaseDeviceActivity;
import com.welvino.smarthome.adapter.InfraredControlAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.dialog.AddFamilyDialog;

import java.util.ArrayList;
import java.util.List;

public class InfraredControlActivity extends BaseDeviceActivity {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Created once in initToolbar; showDevice dereferences it, so calling showDevice first would
     * throw a NullPointerException.
     */
    private InfraredControlAdapter adapter;
    private List<DeviceVO.ControlDeviceBean> controlDevices;
    /**
     * Marker entry whose only set field is controlDeviceName; it has no id, type or version.
     */
    private DeviceVO.ControlDeviceBean addRemoteItem;
    /**
     * Built lazily on the first rename tap and reused for every later one.
     */
    private AddFamilyDialog renameDialog;
    /**
     * Holds the id of the remote being renamed, because the reused dialog's listener was created
     * for the first bean and must read the current target from here instead.
     */
    private String selectedDeviceId = "";
    private List<MultiItemEntity> entities;


    @Override
    protected void showDevice(DeviceVO deviceVO) {
        // A fresh list is built on every call, so remotes from a previous load never pile up.
        controlDevices = new ArrayList<>();
        addRemoteItem = new DeviceVO.ControlDeviceBean();
        addRemoteItem.controlDeviceName = "add_remote";
        if (deviceVO.controlDeviceList != null && deviceVO.controlDeviceList.size() > 0) {
            controlDevices.addAll(deviceVO.controlDeviceList);
            // Inserting at index size() appends the marker after the real remotes; with 3 remotes
            // the list holds 4 items and the marker sits at index 3.
            controlDevices.add(deviceVO.controlDeviceList.size(), addRemoteItem);
            adapter.setNewData(controlDevices);
        } else {
            // A null or empty remote list still yields one cell, so the add-remote entry is always
            // reachable.
            controlDevices.add(addRemoteItem);
            adapter.setNewData(controlDevices);
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        entities = new ArrayList<MultiItemEntity>();
        loadingLayout.setVisibility(View.GONE);
        // Two columns, so the items fill the grid row by row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
        // Starts with no data; rows arrive later through setNewData in showDevice.
        adapter = new InfraredControlAdapter(null);
        recycle.setLayoutManager(gridLayoutManager);
        recycle.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.itemRl:
                        // The cast assumes this cell holds a real remote rather than the marker
                        // entry.
                        DeviceVO.ControlDeviceBean data = (DeviceVO.ControlDeviceBean) adapter.getData().get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("device_type", data.controlDeviceType);
                        bundle.putString("device_version", data.version);
                        bundle.putString("control_device_id", data.controlDeviceId);
                        bundle.putSerializable("device_vo", device);
                        // V2 hubs use the codes "7", "2", "1" and "10", with "1" and "10" both
                        // opening the TV box screen. The original hub type uses the two-digit
                        // codes "01", "02", "03" and "05". Any other code, or any other hub type,
                        // opens nothing.
                        if (TextUtils.equals(device.deviceType, DeviceType.INFRARED_CONTROL_V2.getEn())) {

                            if (data.controlDeviceType.equals("7")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, AirConditionG6Activity.class, bundle);
                            } else if (data.controlDeviceType.equals("2")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, TvRemoteG6Activity.class, bundle);
                            } else if (data.controlDeviceType.equals("1")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, TvBoxG6Activity.class, bundle);
                            } else if (data.controlDeviceType.equals("10")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, TvBoxG6Activity.class, bundle);
                            }
                        } else if (TextUtils.equals(device.deviceType, DeviceType.INFRARED_CONTROL.getEn())) {

                            if (data.controlDeviceType.equals("01")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, AirConditionActivity.class, bundle);
                            } else if (data.controlDeviceType.equals("02")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, TvRemoteActivity.class, bundle);
                            } else if (data.controlDeviceType.equals("03")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, TvBoxActivity.class, bundle);
                            } else if (data.controlDeviceType.equals("05")) {
                                ActivityNavigator.startActivity(InfraredControlActivity.this, CustomizeDeviceActivity.class, bundle);
                            }
                        }
                        break;
                    case R.id.iv_name_edit:
                        DeviceVO.ControlDeviceBean bean = (DeviceVO.ControlDeviceBean) adapter.getData().get(position);
                        // Written before the dialog is shown, so a confirm always renames the
                        // remote tapped most recently.
                        selectedDeviceId = bean.controlDeviceId;
                        if (renameDialog == null) {
                            renameDialog = new AddFamilyDialog(context, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    switch (view.getId()) {
                                        case R.id.tv_cancle:
                                            break;
                                        case R.id.tv_confirm:
                                            // The new name is read from the dialog only at confirm
                                            // time.
                                            updateControlDeviceName(selectedDeviceId, renameDialog.getFamilyName());
                                            break;
                                    }
                                    // Runs after either button, so cancel and confirm both close
                                    // the dialog.
                                    renameDialog.dismiss();
                                }
                            }, bean.controlDeviceName, context.getString(R.string.modify_name));

                        }
                        // The constructor's name argument only applies on first creation;
                        // showWithName refreshes the field with the tapped remote's current name
                        // each time.
                        renameDialog.showWithName(bean.controlDeviceName);
                        break;
                    case R.id.tv_add_remote:
                        Bundle b = new Bundle();
                        b.putSerializable("device_vo", device);
                        // Opens the picker that belongs to the hub's generation; a hub of any
                        // other type does nothing here.
                        if (TextUtils.equals(device.deviceType, DeviceType.INFRARED_CONTROL_V2.getEn())) {
                            ActivityNavigator.startActivity(InfraredControlActivity.this, SelectInfraredG6Activity.class, b);
                        } else if (TextUtils.equals(device.deviceType, DeviceType.INFRARED_CONTROL.getEn())) {
                            ActivityNavigator.startActivity(InfraredControlActivity.this, SelectInfraredActivity.class, b);
                        }
                        break;

                }


            }
        });


    }

    /**
     * The API result is ignored. On success loadDevice fetches the device again so the grid can
     * show the new name, and failures go to RequestErrorHandler without local changes.
     */
    public void updateControlDeviceName(String controlDeviceId, String controlDeviceName) {
        {
            // applySchedulers sets the threads that the request and its callbacks run on, so
            // loadDevice is called back from the scheduler chosen there.
            App.getApiService().updateControlDevice(controlDeviceId,controlDeviceName).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object data) {
                    loadDevice();
                }
            }, new RequestErrorHandler());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_control;
    }


}
