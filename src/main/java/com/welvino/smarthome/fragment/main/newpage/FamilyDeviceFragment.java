/*
 * Shows the devices of the current family, or of one room when roomId is non-zero, in a two-column
 * grid that can be refreshed, paged, dragged to reorder and tapped to open a detail screen for
 * each type. loadData, visibility changes, pull gestures and reload events all fetch through
 * loadDevices, whose loading flag allows one request at a time. The devices list is shared state:
 * fetches and EventBus events edit it in place before handing it to the adapter, and
 * saveDeviceOrder sends its order after a drag. The whole-family view also caches each fetch on
 * the App family list, so loadData can show it without a request.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.activity.device.detail.GatewayActivity;
import com.welvino.smarthome.activity.device.detail.newversion.ColorLightActivity;
import com.welvino.smarthome.activity.device.detail.newversion.CurtainNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DimmerSwitchActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DoorLockNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DustDetectorActivity;
import com.welvino.smarthome.activity.device.detail.newversion.LightSensorActivity;
import com.welvino.smarthome.activity.device.detail.newversion.MillimeterWaveRadarActivity;
import com.welvino.smarthome.activity.device.detail.newversion.NewWindPanelActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SOSAlarmNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SirenAlarmActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SocketNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SocketPowerActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SwitchDetailActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TempHumidityActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TemperatureControlActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TianGongRgbActivity;
import com.welvino.smarthome.activity.device.scene.SceneDetailActivity;
import com.welvino.smarthome.adapter.DeviceGridAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.base.ActivityNavigator;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.fragment.device.ChoiceDeviceTypeFragment;
import com.welvino.smarthome.views.LoadingView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 家庭设备
 */
public class FamilyDeviceFragment extends BaseFragment {
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    DeviceGridAdapter adapter;
    private SimpleDateFormat dateFormat = new SimpleDateFormat("M-dd HH:mm");
    private int sourceType;
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Created in bindViews, so it is null until then; fetches and EventBus events edit this
     * instance in place and then hand it to the adapter.
     */
    List<DeviceVO> devices;
    private long roomId;
    /**
     * Passed as the device_vo extra when the sourceType 2 footer opens ChoiceDeviceTypeFragment.
     */
    private DeviceVO gatewayDevice;
    /**
     * Set when a request starts and cleared in each of its three outcomes: data, request error and
     * thrown error. While it is true, loadDevices returns at once, so every outcome must reset it
     * or no later load can start.
     */
    private boolean loading;
    /**
     * Adapter position where the current drag began, compared with the drop position in
     * onItemDragEnd.
     */
    private int dragFromPosition;

    /**
     * Both values are kept as plain fields. roomId 0 selects the whole-family mode used throughout
     * the class: the cached list, sort type 1, the full empty view and handling of added devices.
     */
    public static FamilyDeviceFragment newInstance(int sourceType, long roomId) {
        FamilyDeviceFragment fragment = new FamilyDeviceFragment();
        fragment.sourceType = sourceType;
        fragment.roomId = roomId;
        return fragment;
    }


    /**
     * The cached list is used only in the whole-family view, and only when the App family list and
     * its first entry's device list are both non-empty. Otherwise, and in every room view, the
     * devices are fetched.
     */
    @Override
    protected void loadData() {

        if (roomId == 0) {
            List<FamilyData> familyList = App.getInstance().getFamilyList();
            if (ValueUtils.isEmptyList(familyList) || ValueUtils.isEmptyList(familyList.get(0).getFamilyAllDeviceBean())) {
                loadDevices();
            } else {
                if (familyList.get(0).getFamilyAllDeviceBean() == null || familyList.get(0).getFamilyAllDeviceBean().size() == 0) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    setAdapterData(null);
                    showEmptyView();
                    return;
                }
                // The cached list skips the network, so the grid is shown and the loading view
                // hidden before the adapter is filled.
                refreshLayout.setVisibility(View.VISIBLE);
                loadingView.setVisibility(View.GONE);
                devices.addAll(familyList.get(0).getFamilyAllDeviceBean());
                setAdapterData(devices);
            }
        } else {
            loadDevices();
        }
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser)
            loadDevices();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Going back to the first page keeps a later refresh or load from reusing a page number
        // left over from earlier load-more calls.
        pageNum = 1;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    /**
     * Sends every homeDeviceId in the current order of devices, with sort type 2 in a room view
     * and 1 for the whole family. For example, dragging id 30 to the front of [12, 7, 30] in the
     * family view sends ["30", "12", "7"] with "1". On success the grid is redrawn and a success
     * toast shown; failures go to RequestErrorHandler with the modify_failure text.
     */
    private void saveDeviceOrder() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            ids.add(String.valueOf(devices.get(i).homeDeviceId));
        }
        int sortType;
        if (roomId != 0)
            sortType = 2;
        else sortType = 1;
        App.getApiService().updateHomeDeviceSort(ids, String.valueOf(sortType))
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<Object>() {
                    @Override
                    public void onDataReceived(Object mode) {
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // With two columns a card can move sideways as well as up and down, which is why all four
        // drag directions are enabled below.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        devices = new ArrayList<>();
        adapter = new DeviceGridAdapter(devices);

        // The callback moves cards within the adapter's data as the user drags. Attaching the
        // helper to the grid and passing it to enableDragItem lets cards be dragged, and
        // dragListener hears where each drag starts and ends.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper touchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemDragAndSwipeCallback.setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN);
        touchHelper.attachToRecyclerView(rcl);

        adapter.enableDragItem(touchHelper);
        adapter.setOnItemDragListener(dragListener);
        rcl.setLayoutManager(layoutManager);
        rcl.setAdapter(adapter);
        // Only sourceType 0 keeps the loading view on screen at start. It also gives that view a
        // click action that opens AddDeviceActivity, which is refused with a toast for users who
        // are not administrators.
        if (sourceType != 0) {
            loadingView.setVisibility(View.GONE);
        }

        if (sourceType == 0) {
            loadingView.setOnclick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!App.getInstance().isAdministrator()) {
                        ToastUtils.showShort(getResources().getString(R.string.no_permission));
                        return;
                    }
                    com.welvino.comomlib.util.ActivityNavigator.startActivity(context, AddDeviceActivity.class);

                }
            });
        }

        if (sourceType == 2) {
            // sourceType 2 gets an add button as a grid footer, which opens
            // ChoiceDeviceTypeFragment with gatewayDevice as its argument.
            View view_ = getLayoutInflater().inflate(R.layout.layout_gateway_add_button, null);
            view_.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("device_vo", gatewayDevice);
                    ActivityNavigator.startFragment(context, ChoiceDeviceTypeFragment.class, bundle);
                }
            });
            adapter.addFooterView(view_);
        }

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // Moves on to the next page number before fetching.
                pageNum++;
                loadDevices();
            }

            @Override
            public void onRefresh(RefreshLayout layout) {
                // A pull-to-refresh restarts from the first page, turns load-more back on and
                // empties the shared list before fetching.
                pageNum = 1;
                refreshLayout.setEnableLoadMore(true);
                devices.clear();
                loadDevices();
            }
        });

        //点击跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped DeviceVO goes to the detail screen as the device_vo extra, and the
                // screen is chosen by parsing its deviceType string.
                DeviceVO deviceVO = (DeviceVO) adapter.getItem(i);
                String model = deviceVO.deviceType;

                Intent intent = new Intent();
                intent.putExtra("device_vo", deviceVO);
                DeviceType deviceType = DeviceStatusHelper.parseDeviceType(model);
                // A type string that DeviceStatusHelper cannot parse gets a toast showing the raw
                // value. A parsed type with no case below falls to default, and the tap does
                // nothing.
                if (deviceType == null) {
                    ToastUtils.showShort(getString(R.string.unknown_device) + model);
                    return;
                }
                Class<?> cls = null;
                switch (deviceType) {
                    //灯光控制
                    case RGB_LAMP:
                        cls = ColorLightActivity.class;
                        break;
                    case TIANGONG_RGB_LAMP:
                        cls = TianGongRgbActivity.class;
                        break;
                    case GATEWAY:
                        cls = GatewayActivity.class;
                        break;
                    case SCENE_SWITCH:
                        cls = SceneDetailActivity.class;
                        break;
                    case ON_OFF_SWITCH:
                        cls = SwitchDetailActivity.class;
                        break;
                    case WINDOW_COVERING:
                        cls = CurtainNewActivity.class;
                        break;
                    case CONTACTSWITCH_SENSOR:
                    // All these alarm-style sensor types share one detail screen.
                    case SOS:
                    case CARBON_SENSOR:
                    case SMOKE_SENSOR:
                    case WATER_SENSOR:
                    case GAS_SENSOR:
                    case MOTION_SENSOR:
                        cls = SOSAlarmNewActivity.class;
                        break;
                    case MOTION_SENSOR_V2:
                        cls = MillimeterWaveRadarActivity.class;
                        break;
                    case TEMPERATURE_AND_HUMIDITY_SENSOR:
                        cls = TempHumidityActivity.class;
                        break;
                    case SMART_PLUG:
                        cls = SocketNewActivity.class;
                        break;
                    case DOOR_LOCK:
                        cls = DoorLockNewActivity.class;
                        break;
                    case SIREN:
                        cls = SirenAlarmActivity.class;
                        break;
                    case LIGHT_SENSOR:
                        cls = LightSensorActivity.class;
                        break;
                    case DIMMER_SWITCH:
                        cls = DimmerSwitchActivity.class;
                        break;
                    case THERMOSTAT:
                        cls = TemperatureControlActivity.class;
                        break;
                    case NEW_WIND_PANEL:
                        cls = NewWindPanelActivity.class;
                        break;
                    case PM25:
                        cls = DustDetectorActivity.class;
                        break;
                    case MAINS_POWER_OUTLET:
                        cls = SocketPowerActivity.class;
                        break;
                    default:
                        return;
                }


                // cls is always set here, because every case without a class returns early.
                intent.setClass(context, cls);
                context.startActivity(intent);
            }
        });

    }

    @SuppressLint("CheckResult")
    public void loadDevices() {
        // Does nothing while the fragment is detached, or before bindViews has built the adapter.
        if (!isAdded() || adapter == null) {
            return;
        }
        FamilyData familyData = App.getInstance().getFamily();
        //当前家庭为空
        if (familyData == null) {
            adapter.setNewData(null);
            refreshLayout.finishRefresh();
            return;
        }
        // Checked after the family check, so an empty family still clears the grid even while a
        // request is running.
        if (loading) {
            return;
        }
        loading = true;
        // The request carries the current pageNum, 2000 as the next argument, "-1" in the fourth
        // place only when sourceType is 2, the current family id, and the room id, or null for the
        // whole family.
        App.getApiService()
                .findHomeDevicesByStatus(pageNum, 2000, null, sourceType == 2 ? "-1" : null, familyData.getId(), roomId == 0 ? null : roomId, null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {

                    @Override
                    public void onDataReceived(List<DeviceVO> list) {
                        loading = false;
                        refreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // An empty result is shown as the empty state only on the first page; on
                        // later pages the cards already shown stay.
                        if (list == null || list.size() == 0) {
                            if (pageNum == 1) {
                                refreshLayout.setVisibility(View.GONE);
                                setAdapterData(null);
                                showEmptyView();
                            }
                        } else {
                            // A non-empty result rebuilds the shared list from the response and
                            // hides the loading view.
                            devices.clear();
                            devices.addAll(list);
                            setAdapterData(devices);
                            loadingView.setVisibility(View.GONE);
                        }
                        // The whole-family view writes the result back into the App family list.
                        // Every entry whose id equals the current family's gets the fresh list,
                        // null or empty included, and loadData reads that list back later.
                        if (roomId == 0) {
                            List<FamilyData> familyList = App.getInstance().getFamilyList();
                            for (int i = 0; i < familyList.size(); i++) {
                                if (familyList.get(i).getId().equals(familyData.getId())) {
                                    familyList.get(i).setFamilyAllDeviceBean(list);
                                }
                            }
                            App.getInstance().setFamilyList(familyList);
                        }
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        // A server-reported failure, after the base handling: the grid is emptied
                        // and the no-network view shown.
                        super.onRequestError(code, message);
                        loading = false;
                        refreshLayout.setVisibility(View.VISIBLE);
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        setAdapterData(null);
                        showNetworkError();
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable e) {
                        // A thrown failure clears the loading flag first so the next load can
                        // start, and null-checks refreshLayout before touching it.
                        loading = false;
                        if (refreshLayout != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        }
                        setAdapterData(null);
                        showNetworkError();
                        super.accept(e);
                    }
                });
    }

    /**
     * The whole-family view shows the full empty layout with the add_device text, and the loading
     * view's click action, set when sourceType is 0, opens AddDeviceActivity. A room view shows
     * only the icon.
     */
    private void showEmptyView() {
        loadingView.setVisibility(View.VISIBLE);
        if (roomId == 0) {
            loadingView.showEmptyFull(R.drawable.icon_no_device, null, getResources().getString(R.string.add_device));
        } else {
            loadingView.showEmptyMessage(R.drawable.icon_no_device, null);

        }
    }

    private void showNetworkError() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showEmptyMessage(R.drawable.icon_no_network, null);
        }
    }

    /**
     * Null-safe wrapper that gives the adapter a list, or null to clear it.
     */
    private void setAdapterData(List<DeviceVO> deviceVOList) {
        if (adapter != null) {
            adapter.setNewData(deviceVOList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers for EventBus with each view creation. onDestroyView unregisters, so the
        // subscription follows the view's lifetime rather than the fragment's.
        EventBusUtils.register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBusUtils.unregister(this);
        if (rcl != null) {
            rcl.removeCallbacks(null);
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder event) {
        // Code 10101 refetches the whole list. Code 10105 carries a ChangeDevices whose msgType
        // picks how the shared list is edited in place, and each branch then gives the list back
        // to the adapter.
        switch (event.getCode()) {
            //重新加载设备列表
            case 10101:
                loadDevices();
                break;
            //设备变化通知
            case 10105:
                // Change events are ignored while the list is empty, so a device added to an empty
                // grid appears only after a reload.
                if (devices == null || devices.size() == 0 || adapter == null) {
                    return;
                }
                ChangeDevices changeDevices = (ChangeDevices) event.getData();
                if (changeDevices == null) {
                    return;
                }
                if (MessageType.ONLINE.getType().equals(changeDevices.msgType) || MessageType.OFFLINE.getType().equals(changeDevices.msgType)) {
                    // Online and offline changes replace matching entries by homeDeviceId and
                    // leave the rest alone.
                    updateDevices(changeDevices.changeHomeDevices);
                    adapter.setNewData(devices);
                } else if (MessageType.DEL_DEVICES.getType().equals(changeDevices.msgType)) {
                    // Deletions arrive as device ids, not DeviceVOs.
                    removeDevices(changeDevices.homeDevices);
                    adapter.setNewData(devices);
                } else if (MessageType.ADD_DEVICES.getType().equals(changeDevices.msgType)) {
                    // Only the whole-family view takes newly linked devices; a room view ignores
                    // them.
                    if (roomId == 0) {
                        addNewDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                } else if (MessageType.ROOM.getType().equals(changeDevices.msgType)) {
                    // Each moved device is appended when its new roomId equals this view's roomId.
                    // A room view that no longer owns the device drops the entry with the same
                    // homeDeviceId. The whole-family view otherwise does nothing.
                    for (int i = 0; i < changeDevices.changeHomeDevices.size(); i++) {
                        if (roomId == changeDevices.changeHomeDevices.get(i).roomId) {
                            devices.add(changeDevices.changeHomeDevices.get(i));
                        } else if (roomId != 0) {
                            for (int j = 0; j < devices.size(); j++) {
                                if (devices.get(j).homeDeviceId.equals(changeDevices.changeHomeDevices.get(i).homeDeviceId)) {
                                    devices.remove(changeDevices.changeHomeDevices.get(i));
                                    break;
                                }
                            }
                        }
                    }
                    adapter.setNewData(devices);
                } else if (MessageType.SENSOR_REPORT.getType().equals(changeDevices.msgType)) {
                    // The five report types all run the same steps. The whole-family view first
                    // appends this family's reported devices, then changed devices are swapped in
                    // by homeDeviceId wherever they already appear.
                    if (roomId == 0) {
                        addHomeDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                    updateDevices(changeDevices.changeHomeDevices);
                } else if (MessageType.ACTION_REPORT.getType().equals(changeDevices.msgType)) {
                    if (roomId == 0) {
                        addHomeDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                    updateDevices(changeDevices.changeHomeDevices);
                } else if (MessageType.ONLINE_REPORT.getType().equals(changeDevices.msgType)) {
                    if (roomId == 0) {
                        addHomeDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                    updateDevices(changeDevices.changeHomeDevices);
                } else if (MessageType.POWER_REPORT.getType().equals(changeDevices.msgType)) {
                    if (roomId == 0) {
                        addHomeDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                    updateDevices(changeDevices.changeHomeDevices);
                } else if (MessageType.REPORT_ON_TIME.getType().equals(changeDevices.msgType)) {
                    if (roomId == 0) {
                        addHomeDevices(changeDevices.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                    updateDevices(changeDevices.changeHomeDevices);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 添加家庭中存在的设备
     */
    private void addHomeDevices(List<DeviceVO> addDevices) {
        // Appends each device whose homeId equals the current family id, without looking for an
        // entry already in devices. Null or empty input adds nothing.
        if (addDevices != null && addDevices.size() > 0) {
            for (int i = 0; i < addDevices.size(); i++) {
                if (addDevices.get(i).homeId.equals(App.getInstance().getFamilyId())) {
                    devices.add(addDevices.get(i));
                }
            }
        }
    }

    /**
     * 添加新关联设备
     */
    private void addNewDevices(List<DeviceVO> addNewDevices) {
        // Adds only devices of the current family whose deviceId is not already listed, and isKeep
        // is reset for each candidate. With listed ids [A, B] and incoming B and C of this family
        // plus D of another, only C is appended.
        if (addNewDevices != null && addNewDevices.size() > 0) {
            boolean isKeep = false;
            for (int i = 0; i < addNewDevices.size(); i++) {
                if (addNewDevices.get(i).homeId.equals(App.getInstance().getFamilyId())) {
                    for (int j = 0; j < devices.size(); j++) {
                        if (addNewDevices.get(i).deviceId.equals(devices.get(j).deviceId)) {
                            isKeep = true;
                        }
                    }
                }
                if (!isKeep && addNewDevices.get(i).homeId.equals(App.getInstance().getFamilyId())) {
                    devices.add(addNewDevices.get(i));
                }
                isKeep = false;
            }
        }
    }

    /**
     * For each changed device, the first entry with the same homeDeviceId is replaced by the
     * incoming object and only that position is redrawn. An id not in the list is skipped.
     */
    private void updateDevices(List<DeviceVO> changeDevices) {
        if (changeDevices != null && changeDevices.size() > 0) {
            for (int i = 0; i < changeDevices.size(); i++) {
                for (int j = 0; j < devices.size(); j++) {
                    if (devices.get(j).homeDeviceId.equals(changeDevices.get(i).homeDeviceId)) {
                        devices.set(j, changeDevices.get(i));
                        adapter.notifyItemChanged(j);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Removes, for each id, the first entry whose deviceId equals it. With devices [5, 8, 9] and
     * ids [8, 4], only 8 goes, and 4 matches nothing.
     */
    private void removeDevices(List<Long> deleteDevices) {
        if (deleteDevices != null && deleteDevices.size() > 0) {
            for (int i = 0; i < deleteDevices.size(); i++) {
                Iterator<DeviceVO> iterator = devices.iterator();
                while (iterator.hasNext()) {
                    DeviceVO deviceVO = iterator.next();
                    if (deviceVO.deviceId.equals(deleteDevices.get(i))) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_only_rcl;
    }

    /**
     * Refresh is switched off at drag start and back on at drag end, so the end handler must always
     * run it.
     */
    OnItemDragListener dragListener = new OnItemDragListener() {
        @Override
        public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            refreshLayout.setEnableRefresh(false);
            // Remembers where the drag began, for the comparison in onItemDragEnd.
            dragFromPosition = pos;
            Log.i("aaaa", "onItemDragStart: " + pos);
        }


        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.i("aaaa", "onItemDragMoving: from: " + from + "to: " + to);
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            if (refreshLayout != null) {
                refreshLayout.setEnableRefresh(true);
            }
            Log.i("aaaa", "onItemDragEnd: " + pos);
            Log.i("aaaa", "onItemDragEnd: " + devices);
            // The order is saved only for a real drop at a new place. A drag from 3 ending at 0
            // sends the order, one ending back at 3 sends nothing, and RecyclerView's NO_POSITION
            // (-1) is skipped.
            if (pos != -1) {
                if (dragFromPosition != pos) {
                    saveDeviceOrder();
                }
            }
        }

    };
}
