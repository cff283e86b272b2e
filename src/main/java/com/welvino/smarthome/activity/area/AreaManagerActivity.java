/*
 * Shows a family's rooms in a list whose rows can be dragged, and supports either editing rooms or
 * picking one for a device. readArguments picks the mode: with family data, tapping a room opens
 * its edit screen and a bottom button adds rooms; with only a device, tapping a room returns it as
 * the activity result. loadRooms runs on every resume and on every pull-to-refresh, and each time
 * it replaces roomList and the adapter data. The toolbar's right text switches drag sorting on and
 * off, and on save saveRoomOrder sends the room ids in roomList's current order.
 */
package com.welvino.smarthome.activity.area;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.bean.FamilyRoomBean;
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 房间管理
 */
public class AreaManagerActivity extends BaseActivity implements OnItemDragListener, OnRefreshListener {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    /**
     * Holds the add-room button; it is hidden in device-picker mode and while sorting.
     */
    @BindView(R.id.layout_bottom)
    LinearLayout bottomLayout;
    /**
     * Created on the first add-room tap and reused after that.
     */
    private AddFamilyDialog addFamilyDialog;
    /**
     * Replaced by each load result; saveRoomOrder reads room ids in this list's order.
     */
    private List<FamilyRoomBean> roomList;
    private RoomAdapter adapter;
    /**
     * When present, rooms can be edited and added, but only by a user whose role id is 100001.
     */
    FamilyData familyData;
    /**
     * When present, the device's current room is shown checked.
     */
    DeviceVO deviceVo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void readArguments(Bundle args) {
        super.readArguments(args);
        familyData = (FamilyData) args.get("family_data");
        deviceVo = (DeviceVO) args.get("device_vo");
        // Either argument may be absent, but with neither one there are no rooms to show, so the
        // screen closes.
        if (familyData == null && deviceVo == null) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the views are bound, because it configures btnBottom, the list and the refresh
     * layout.
     */
    @Override
    public void initToolbar() {
        super.initToolbar();
        btnBottom.setText(R.string.add_room_new);

        // The adapter gets an empty list until the first loadRooms result arrives.
        roomList = new ArrayList<>();
        // In device-picker mode there is no family to add rooms to, so the add bar stays hidden.
        if (familyData == null) {
            bottomLayout.setVisibility(View.GONE);
        }

        topBar.setTitle(getString(R.string.room_management));
        adapter = new RoomAdapter(roomList);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        adapter.enableDragItem(itemTouchHelper);
        adapter.setOnItemDragListener(this);
        // Drag is attached but stays off until sort mode turns long-press dragging on.
        adapter.setToggleDragOnLongPress(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FamilyRoomBean item = (FamilyRoomBean) adapter.getItem(position);
                // When both arguments are given, family mode wins and the device pick never
                // happens.
                if (familyData != null) {
                    // Any role id other than 100001 gets a no-permission toast and stays on this
                    // screen.
                    if (100001 != familyData.getRoleId()) {
                        ToastUtils.showShort(getResources().getString(R.string.no_permission));
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putSerializable("family_data", familyData);
                    bundle.putSerializable("family_room", item);
                    ActivityNavigator.startActivity(AreaManagerActivity.this, AddAreaActivity.class, bundle);
                } else {
                    // Picker mode returns the tapped room as the "family_room" extra with
                    // RESULT_OK and closes.
                    if (deviceVo != null) {
                        Intent intent = new Intent();
                        intent.putExtra("family_room", item);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });
        AppHelper.addDivider(recyclerView);
        refreshLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.tv_toolbar_right})
    public void onViewClicked(View view) {
        // The right toolbar text holds the mode: "sort" means normal mode and "save" means sort
        // mode. Any other text, such as before a load finds two or more rooms, does nothing.
        if (view.getId() == R.id.tv_toolbar_right) {//点击切换排序/保存
            if (topBar.getRightText().equals(getString(R.string.sort))) {
                // Pull-to-refresh is turned off so that a reload cannot replace roomList while
                // rows are being dragged.
                adapter.setSortMode(1);
                topBar.setRightText(R.string.save);
                adapter.setToggleDragOnLongPress(true);
                bottomLayout.setVisibility(View.GONE);
                refreshLayout.setEnableRefresh(false);
            } else if (topBar.getRightText().equals(getString(R.string.save))) {
                topBar.setRightText(R.string.sort);
                adapter.setToggleDragOnLongPress(false);
                adapter.setSortMode(0);
                // The bar comes back only in family mode, the same rule initToolbar applies.
                bottomLayout.setVisibility(familyData == null ? View.GONE : View.VISIBLE);
                refreshLayout.setEnableRefresh(true);
                saveRoomOrder();
            }
        }
    }

    //房间拖动排序完成，按当前顺序把房间id提交给服务器
    private void saveRoomOrder() {
        // Ids are sent as strings in list position order; for example, rooms dragged into the
        // order 7, 3, 9 send ["7","3","9"].
        List<String> roomIdsNew = new ArrayList<>();
        for (int i = 0; i < roomList.size(); i++) {
            roomIdsNew.add(String.valueOf(roomList.get(i).homeRoomId));
        }

        App.getApiService().updateRoomSort(roomIdsNew)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // Event 10006 is posted only when the server accepts the new order.
                        EventBusUtils.postEvent(10006);
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    public int getLayoutId() {
        // Uses the activity_family_manager layout, which must contain every id that the binding
        // class looks up.
        return R.layout.activity_family_manager;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        loadRooms();
        // The refresh header closes after a fixed 1000 ms, whether or not the request started by
        // loadRooms has finished.
        refreshlayout.finishRefresh(1000);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume shows edits made in AddAreaActivity when the user comes back.
        loadRooms();
        super.onResume();
    }

    private void loadRooms() {
        // Shown for every load. The success path and the error handler each dismiss it.
        LoadingDialogHelper.show(this);
        // Uses the passed family's id, or else the app's current family id. Page 1 with size 10000
        // asks for every room in one request.
        App.getApiService().findHomeRooms(familyData == null ? App.getInstance().getFamilyId() : familyData.getId(), 1, 10000)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        receiveRooms((List<FamilyRoomBean>) data);
                    }

                    public void receiveRooms(List<FamilyRoomBean> result) {
                        // In picker mode, rooms whose homeRoomId equals the device's roomId are
                        // flagged so that bindItem draws the check icon.
                        for (int i = 0; i < result.size(); i++) {
                            if (deviceVo != null) {
                                if (deviceVo.roomId != null && deviceVo.roomId.equals(result.get(i).homeRoomId)) {
                                    result.get(i).setCheck(true);
                                }
                            }
                        }
                        // The sort option appears only with two or more rooms. With zero or one,
                        // the right text is left as it was.
                        if (result.size() > 1) {
                            topBar.setRightText(R.string.sort);
                        }
                        roomList = result;
                        adapter.setNewData(result);
                        // The loading dialog is dismissed on success here and on failure in
                        // accept.
                        LoadingDialogHelper.dismiss();
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable error) {
                        LoadingDialogHelper.dismiss();
                        super.accept(error);
                    }
                });
    }

    @OnClick(R.id.btn_bottom)
    public void showAddFamilyDialog() {

        // Only reachable from the bottom bar, which is visible only when familyData is set.
        if (100001 != familyData.getRoleId()) {
            ToastUtils.showShort(getResources().getString(R.string.no_permission));
            return;
        }

        // The listener captures addFamilyDialog, so one dialog instance serves every later tap.
        if (addFamilyDialog == null) {
            addFamilyDialog = new AddFamilyDialog(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_cancle:
                            break;
                        case R.id.tv_confirm:
                            // An empty name shows a hint and returns before dismiss, so the dialog
                            // stays open for another try.
                            if (TextUtils.isEmpty(addFamilyDialog.getFamilyName())) {
                                ToastUtils.showShort(getResources().getString(R.string.create_family_hint));
                                return;
                            }
                            addRoom(addFamilyDialog.getFamilyName());
                            break;
                    }
                    // Cancel and a valid confirm both close the dialog.
                    addFamilyDialog.dismiss();
                }
            }, "", getResources().getString(R.string.set_room_name));
        }
        // The hint is set again before each show.
        addFamilyDialog.setFamilyNameHint(AppHelper.getString2(R.string.create_room_hint));
        addFamilyDialog.show();
    }

    private void addRoom(String roomName) {
        // Picks the family id the same way loadRooms does, so the new room appears in the list
        // that is reloaded next.
        App.getApiService().createRoom(familyData == null ? App.getInstance().getFamilyId() : familyData.getId(), roomName)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // Posts event 10005, then reloads so the new room shows up.
                        EventBusUtils.postEvent(10005);
                        loadRooms();
                    }
                }, new RequestErrorHandler(R.string.add_failure));
    }

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {
        // The drag callbacks only log. The reorder is sent to the server only when the user taps
        // save.
        Log.i(logTag, "onItemDragStart: " + i);
    }

    @Override
    public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder viewHolder1, int i1) {
        Log.i(logTag, "move from: " + i + "/to:" + i1);
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
        Log.i(logTag, "onItemDragEnd: " + i);
    }

    /**
     * Binds each room's name and a right-hand icon. The icon depends on picker mode and on
     * sortMode: non-zero sortMode shows the sort handle, zero shows the forward arrow.
     */
    private class RoomAdapter extends BaseItemDraggableAdapter {
        private int sortMode = 0;

        @Override
        protected void convert(BaseViewHolder helper, Object item) {
            bindItem(helper, (FamilyRoomBean) item);
        }

        public RoomAdapter(List<FamilyRoomBean> groups) {
            super(R.layout.item_family, groups);
        }

        protected void bindItem(BaseViewHolder helper, FamilyRoomBean item) {
            // In picker mode the checked room gets the check icon and all other rows have the
            // image cleared.
            if (deviceVo != null) {
                if (item.isCheck()) {
                    helper.setImageResource(R.id.img_right, R.drawable.icon_checked_true);
                } else {
                    helper.setImageBitmap(R.id.img_right, null);
                }
            } else {
                if (sortMode != 0) {
                    helper.setImageResource(R.id.img_right, R.drawable.icon_sort);
                } else {
                    helper.setImageResource(R.id.img_right, R.drawable.icon_forward);
                }
            }
            helper.setText(R.id.tv_item_name, item.getRoomName());
        }

        /**
         * Rebinds every row so that all icons switch at once.
         */
        public void setSortMode(int sortMode) {
            this.sortMode = sortMode;
            notifyDataSetChanged();
        }
    }
}
