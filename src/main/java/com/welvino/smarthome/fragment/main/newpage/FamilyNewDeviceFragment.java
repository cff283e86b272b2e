/*
 * Shows a home's devices in a two-column grid, either for the whole home when roomId is 0 or for
 * one room, and opens a detail screen chosen by device type when an item is tapped. The devices
 * list is the data shared by every path: the network load, the family cache and EventBus messages
 * all change it, and the list is then handed back to the adapter. Dragging an item reorders that
 * list, and the new order is sent to the server. The whole-home page also writes fetched devices
 * back into the App family cache and raises urgent alarm dialogs for sensor reports.
 */
package com.welvino.smarthome.fragment.main.newpage;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welvino.comomlib.util.ActivityNavigator;
import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.device.AddDeviceActivity;
import com.welvino.smarthome.activity.device.detail.GatewayActivity;
import com.welvino.smarthome.activity.device.detail.infrared.InfraredControlActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.AirConditionActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvBoxActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvRemoteActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.AirConditionG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvBoxG6Activity;
import com.welvino.smarthome.activity.device.detail.infrared.g6.TvRemoteG6Activity;
import com.welvino.smarthome.activity.device.detail.newversion.AirConditionGatewayActivity;
import com.welvino.smarthome.activity.device.detail.newversion.AirConditionerActivity;
import com.welvino.smarthome.activity.device.detail.newversion.AirSensorV2Activity;
import com.welvino.smarthome.activity.device.detail.newversion.ColorLightActivity;
import com.welvino.smarthome.activity.device.detail.newversion.CurtainMotorActivity;
import com.welvino.smarthome.activity.device.detail.newversion.CurtainMotorV2Activity;
import com.welvino.smarthome.activity.device.detail.newversion.CurtainNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DimmerSwitchActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DoorLockNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DryingRackActivity;
import com.welvino.smarthome.activity.device.detail.newversion.DustDetectorActivity;
import com.welvino.smarthome.activity.device.detail.newversion.LightSensorActivity;
import com.welvino.smarthome.activity.device.detail.newversion.MechanicalValveActivity;
import com.welvino.smarthome.activity.device.detail.newversion.MillimeterWaveRadarActivity;
import com.welvino.smarthome.activity.device.detail.newversion.NewWindPanelActivity;
import com.welvino.smarthome.activity.device.detail.newversion.RadarLampActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SOSAlarmNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SirenAlarmActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SleepBeltActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SmartSwitchActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SmartValveActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SocketNewActivity;
import com.welvino.smarthome.activity.device.detail.newversion.SwitchDetailActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TempHumidityActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TemperatureControlActivity;
import com.welvino.smarthome.activity.device.detail.newversion.TianGongRgbActivity;
import com.welvino.smarthome.activity.device.scene.SceneDetailActivity;
import com.welvino.smarthome.adapter.DeviceGridAdapter;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseFragment;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.FamilyData;
import com.welvino.smarthome.dialog.UrgentPopDialog;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.model.MessageType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.views.LoadingView;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyNewDeviceFragment extends BaseFragment {

    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    /**
     * List filter; when it is 2, loadDevices sends "-1" as the fourth query argument, otherwise
     * null.
     */
    private int type;
    /**
     * Built in bindViews, so it is null until the view exists; loadDevices and setDeviceList both
     * check it for that reason.
     */
    DeviceGridAdapter adapter;
    /**
     * 0 means the whole-home page, and the request then sends null instead of a room id; any other
     * value limits the list to that room.
     */
    private long roomId;
    private int pageIndex = 1; //当前页
    private int pageSize = 20;
    /**
     * Pull-to-refresh layout taken from the host activity, not from this fragment's view; the drag
     * listener switches it off while an item is dragged.
     */
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list given to the adapter; it is cleared and refilled on each load and edited in
     * place by the event handlers.
     */
    List<DeviceVO> devices;
    /**
     * Set from the first control device of the last detail lookup; "G6" picks the g6 screens.
     */
    String version = null;

    /**
     * Adapter position where the current drag began, compared at drag end to decide whether the
     * order changed.
     */
    private int dragFromPosition;
    /**
     * Created on the first qualifying alarm and reused afterwards, so later alarms are added to
     * the same dialog instead of opening new ones.
     */
    private UrgentPopDialog urgentDialog;
    /**
     * Blocks overlapping loads; it is set before the request and cleared in each callback while
     * the activity is still alive.
     */
    private boolean loading;
    /**
     * Sent with every detail-screen intent and replaced from the extra of the same name in
     * onActivityResult.
     */
    public boolean switchStatus = false;
    /**
     * Request code used when starting detail screens; onActivityResult compares the result code
     * against it.
     */
    int requestCode = 777;

    /**
     * type and roomId are set on fields and kept in the arguments, which bindViews reads back in a
     * recreated fragment. roomId 0 selects the whole-home list, which also drives the family cache,
     * the add-device prompt and urgent alarms.
     */
    public static FamilyNewDeviceFragment newInstance(int type, long roomId) {
        FamilyNewDeviceFragment fragment = new FamilyNewDeviceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putLong("roomId", roomId);
        fragment.setArguments(bundle);
        fragment.type = type;
        fragment.roomId = roomId;
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Each time the page becomes visible the list is fetched again; this can run before
        // bindViews, which loadDevices handles by returning while the adapter is null.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadDevices();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resets the page counter; no reload happens here.
        pageIndex = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_family_device;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        // In a recreated fragment the fields start at their defaults, so the saved arguments
        // restore them; the current field value is the fallback when a key is missing.
        if (getArguments() != null) {
            type = getArguments().getInt("type", type);
            roomId = getArguments().getLong("roomId", roomId);
        }

        GridLayoutManager lm = new GridLayoutManager(getActivity(), 2);

        devices = new ArrayList<>();
        adapter = new DeviceGridAdapter(devices);

        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        // All four directions are allowed because items in a grid can move sideways as well as up
        // and down.
        callback.setDragMoveFlags(ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN);

        helper.attachToRecyclerView(rcl);
        // The drag helper must already be attached to the RecyclerView before the adapter is told
        // to use it for item drags.
        adapter.enableDragItem(helper);
        adapter.setOnItemDragListener(dragListener);

        rcl.setLayoutManager(lm);
        rcl.setAdapter(adapter);

        if (roomId == 0L) {  //房间设备的确定，优先使用家庭缓存里的设备
            // The cache path reads the devices of the first family in the cached list. When the
            // cached list itself is null, nothing is shown here and the grid stays empty until a
            // later load.
            List<FamilyData> familyDataList = App.getInstance().getFamilyList();
            if (familyDataList != null) {
                // If ValueUtils.isEmptyList reports the cached list or the first family's devices
                // empty, the network is asked instead of showing an empty page.
                if (ValueUtils.isEmptyList(familyDataList) || ValueUtils.isEmptyList(familyDataList.get(0).getFamilyAllDeviceBean())) {
                    loadDevices();
                } else {
                    if (familyDataList.get(0).getFamilyAllDeviceBean() != null && familyDataList.get(0).getFamilyAllDeviceBean().size() != 0) {
                        // The cached devices are copied into the shared list only while the
                        // fragment is still attached.
                        if (isAdded() && !isDetached()) {
                            rcl.setVisibility(View.VISIBLE);
                            loadingView.setVisibility(View.GONE);
                            devices.addAll(familyDataList.get(0).getFamilyAllDeviceBean());
                            setDeviceList(devices);
                        }
                    } else {
                        setDeviceList(null);
                        showEmptyView();
                    }
                }
            }
        } else {
            loadDevices();
        }

        // Looked up on the activity because the refresh layout is not part of this fragment's
        // layout.
        refreshLayout = activity.findViewById(R.id.refreshLayout);

        loadingView.setOnclick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only administrators reach the add-device screen; other users get a no-permission
                // toast.
                if (!App.getInstance().isAdministrator()) {
                    ToastUtils.showShort(getResources().getString(R.string.no_permission));
                } else {
                    ActivityNavigator.startActivity(activity, AddDeviceActivity.class);
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceVO vo = (DeviceVO) adapter.getItem(position);
                String deviceType = vo.deviceType;

                Intent intent = new Intent();
                // Every detail screen receives the tapped device and the last known switch status.
                intent.putExtra("device_vo", vo);
                intent.putExtra("extra_switch_status", switchStatus);
                DeviceType t = DeviceStatusHelper.parseDeviceType(deviceType);
                // A type string that parseDeviceType cannot map shows a toast with the raw type
                // and opens nothing.
                if (t == null) {
                    ToastUtils.showShort(getString(R.string.unknown_device) + deviceType);
                    return;
                }
                Class pendingTarget = null;

                switch (t) {
                    case VENSI_GATEWAY:
                    case GATEWAY:
                        pendingTarget = GatewayActivity.class;
                        break;
                    case MAINS_POWER_OUTLET:
                        pendingTarget = SmartSwitchActivity.class;
                        break;
                    case AIR_CONDITIONER:
                        // Only the product whose pid equals this literal has its own screen; every
                        // other air conditioner goes through the asynchronous lookup in
                        // openDeviceDetail, which leaves pendingTarget null here.
                        if (vo.productInfo.pid.equals("fo4v8yth")){
                            pendingTarget = AirConditionerActivity.class;
                        } else {
                            openDeviceDetail(vo);
                        }
                        break;
                    case WATER:
                    case GAS:
                        pendingTarget = MechanicalValveActivity.class;
                        break;
                    case ON_OFF_SWITCH:
                        pendingTarget = SwitchDetailActivity.class;
                        break;
                    case SCENE_SWITCH:
                        pendingTarget = SceneDetailActivity.class;
                        break;
                    case WIRELESS_SCENE_SWITCH:
                        pendingTarget = SceneDetailActivity.class;
                        break;
                    case WINDOW_COVERING:
                        pendingTarget = CurtainNewActivity.class;
                        break;
                    case SMART_PLUG:
                        pendingTarget = SocketNewActivity.class;
                        break;
                    case DOOR_LOCK:
                        pendingTarget = DoorLockNewActivity.class;
                        break;
                    case SMOKE_SENSOR:
                    case WATER_SENSOR:
                    case GAS_SENSOR:
                    case CARBON_SENSOR:
                    case SOS:
                    case MOTION_SENSOR:
                    case CONTACTSWITCH_SENSOR:
                        pendingTarget = SOSAlarmNewActivity.class;
                        break;
                    case MOTION_SENSOR_V2:
                        pendingTarget = MillimeterWaveRadarActivity.class;
                        break;
                    case SIREN:
                        pendingTarget = SirenAlarmActivity.class;
                        break;
                    case RGB_LAMP:
                        pendingTarget = ColorLightActivity.class;
                        break;
                    case TIANGONG_RGB_LAMP:
                        pendingTarget = TianGongRgbActivity.class;
                        break;
                    case DIMMER_SWITCH:
                        pendingTarget = DimmerSwitchActivity.class;
                        break;
                    case LIGHT_SENSOR:
                        pendingTarget = LightSensorActivity.class;
                        break;
                    case INFRARED_CONTROL:
                        pendingTarget = InfraredControlActivity.class;
                        break;
                    case INFRARED_CONTROL_V2:
                        pendingTarget = InfraredControlActivity.class;
                        break;
                    case RADAR_LAMP:
                        pendingTarget = RadarLampActivity.class;
                        break;
                    case AIR_SENSOR:
                    case AIR_SENSOR_V2:
                        pendingTarget = AirSensorV2Activity.class;
                        break;
                    case THERMOSTAT:
                        pendingTarget = TemperatureControlActivity.class;
                        break;
                    case CLOTHES_DRYER:
                        pendingTarget = DryingRackActivity.class;
                        break;
                    case AIR_CONDITION_GATEWAY:
                        pendingTarget = AirConditionGatewayActivity.class;
                        break;
                    case CURTAIN_MOTOR_V2:
                        pendingTarget = CurtainMotorV2Activity.class;
                        break;
                    case CURTAIN_MOTOR:
                        pendingTarget = CurtainMotorActivity.class;
                        break;
                    case SMART_VALVE:
                        pendingTarget = SmartValveActivity.class;
                        break;
                    case NEW_WIND_PANEL:
                        pendingTarget = NewWindPanelActivity.class;
                        break;
                    case PM25:
                        pendingTarget = DustDetectorActivity.class;
                        break;
                    case SLEEP_BELT:
                        pendingTarget = SleepBeltActivity.class;
                        // Starts the monitor request at the same time as the screen opens; the
                        // call does not wait for the request to finish.
                        startMonitor(vo.sn,vo.deviceType);
                        break;
                    case TEMPERATURE_AND_HUMIDITY_SENSOR:
                        pendingTarget = TempHumidityActivity.class;
                        break;
                    case TV:
                    // TV and set-top box always need the version lookup, so no screen is picked
                    // here.
                    case STB:
                        openDeviceDetail(vo);
                        break;
                    // Types with no screen return without starting anything.
                    default:
                        return;
                }

                if (pendingTarget != null) {
                    intent.setClass(activity, pendingTarget);
                    // The intent is started from the host activity, so the result is first
                    // delivered to the activity's onActivityResult.
                    activity.startActivityForResult(intent,requestCode);
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void openDeviceDetail(DeviceVO deviceVO) {
        String deviceType = deviceVO.deviceType;
        Intent intent = new Intent();
        intent.putExtra("device_vo", deviceVO);
        DeviceType t = DeviceStatusHelper.parseDeviceType(deviceType);
        // One-element array so the anonymous observer can assign the target while the captured
        // variable stays effectively final.
        Class[] pendingTarget = {null};
        // The dialog stays up until a non-null detail arrives.
        LoadingDialogHelper.show(activity);
        App.getApiService().findDeviceDetail(deviceVO.homeDeviceId).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver() {
            @SuppressLint("CheckResult")
            @Override
            public void onDataReceived(Object obj) {
                onDeviceLoaded((DeviceVO) obj);
            }

            @SuppressLint("CheckResult")
            public void onDeviceLoaded(DeviceVO detail) {
                if (detail != null) {
                    LoadingDialogHelper.dismiss();
                    // Version comes from the first entry of controlDeviceList. For example, "G6"
                    // with type TV and nodeType 4 opens TvRemoteG6Activity; any other version
                    // opens TvRemoteActivity.
                    version = detail.controlDeviceList.get(0).version;
                    if (TextUtils.equals("G6", version)) {
                        switch (t) {
                            case AIR_CONDITIONER:
                                // Every branch requires nodeType to be exactly 4; with any other
                                // value or type the target stays null and no screen opens.
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = AirConditionG6Activity.class;
                                }
                                break;
                            case TV:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = TvRemoteG6Activity.class;
                                }
                                break;
                            case STB:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = TvBoxG6Activity.class;
                                }
                                break;
                            default:
                                break;
                        }
                        if (pendingTarget[0] != null) {
                            intent.setClass(activity, pendingTarget[0]);
                            // Started without a request code, so these screens send nothing back
                            // to onActivityResult.
                            activity.startActivity(intent);
                        }
                    } else {
                        switch (t) {
                            case AIR_CONDITIONER:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = AirConditionActivity.class;

                                }
                                break;
                            case TV:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = TvRemoteActivity.class;
                                }
                                break;
                            case STB:
                                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                                    pendingTarget[0] = TvBoxActivity.class;
                                }
                                break;
                            default:
                                break;
                        }
                        if (pendingTarget[0] != null) {
                            intent.setClass(activity, pendingTarget[0]);
                            activity.startActivity(intent);
                        }
                    }
                }
            }
        }, new RequestErrorHandler(R.string.request_failure));
    }


    @SuppressLint("CheckResult")
    public void loadDevices() {
        // Before the fragment is attached or before bindViews has built the adapter there is
        // nothing to fill, so the call is a no-op.
        if (!isAdded() || adapter == null) {
            return;
        }
        FamilyData currentFamily = App.getInstance().getFamily();
        // With no current family the grid is cleared and no request is sent.
        if (currentFamily == null) {
            adapter.setNewData(null);
            return;
        }

        // A load already in flight absorbs repeated triggers, for example the visibility hint and
        // an EventBus refresh arriving together.
        if (loading) {
            return;
        }
        loading = true;
        LoadingDialogHelper.show(activity);

        // Asks for up to 2000 items in one page. With type 2 and roomId 0, for example, the fourth
        // argument is "-1" and the room argument is null, which returns the whole home.
        App.getApiService().findHomeDevicesByStatus(pageIndex, 2000,
                null, (type == 2) ? "-1" : null,
                currentFamily.getId(),
                (roomId == 0L) ? null : roomId,
                null).compose(RxSchedulers.applySchedulers()).subscribe(new ResponseObserver<List<DeviceVO>>() {
            @Override
            public void onDataReceived(List<DeviceVO> newDevices) {
                // Nothing is touched once the host activity is finishing or destroyed, because the
                // views may already be gone.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loading = false;
                    rcl.setVisibility(View.VISIBLE);
                    LoadingDialogHelper.dismiss();

                    // A non-empty result fully replaces the shared list. An empty or null result
                    // shows the empty view only on page 1 and otherwise leaves the old items.
                    if (newDevices != null && newDevices.size() != 0) {
                        devices.clear();
                        devices.addAll(newDevices);
                        setDeviceList(devices);
                        loadingView.setVisibility(View.GONE);
                    } else {
                        if (pageIndex == 1) {
                            rcl.setVisibility(View.GONE);
                            setDeviceList(null);
                            showEmptyView();
                        }
                    }

                    // 更新缓存中对应的数据
                    if (roomId == 0L) {
                        // The whole-home result, including a null or empty one, is stored on the
                        // cached family whose id matches the current family, so the next bindViews
                        // can show it without waiting for the network.
                        List<FamilyData> familyDataList = App.getInstance().getFamilyList();
                        for (int i = 0; i < familyDataList.size(); i++) {
                            if (familyDataList.get(i).getId().equals(currentFamily.getId())) {
                                familyDataList.get(i).setFamilyAllDeviceBean(newDevices);
                            }
                        }
                        App.getInstance().setFamilyList(familyDataList);
                    }
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                // Error from the observer's own callback: the grid is cleared and the no-network
                // view is shown.
                super.onRequestError(code, message);
                if (activity.isFinishing() || activity.isDestroyed()) {
                    return;
                }
                loading = false;
                LoadingDialogHelper.dismiss();

                rcl.setVisibility(View.VISIBLE);
                setDeviceList(null);
                showNetworkError();
            }
        }, new RequestErrorHandler() {
            @Override
            public void accept(Throwable t) {
                // Throwable path does the same cleanup as onRequestError, then passes the error to
                // the base handler last.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    loading = false;
                    LoadingDialogHelper.dismiss();

                    // The RecyclerView is checked for null here before it is shown again.
                    if (rcl != null) {
                        rcl.setVisibility(View.VISIBLE);
                    }
                    setDeviceList(null);
                    showNetworkError();
                }
                super.accept(t);
            }
        });
    }

    private void showEmptyView() {
        loadingView.setVisibility(View.VISIBLE);
        // The whole-home page offers the add-device action, whose click handler is set in
        // bindViews; a room page only shows the icon.
        if (roomId == 0L) {
            loadingView.showEmptyFull(R.drawable.icon_no_device,
                    null,
                    getResources().getString(R.string.add_device));
        } else {
            loadingView.showEmptyMessage(R.drawable.icon_no_device, null);
        }
    }

    private void showNetworkError() {
        // Shares the loading view with the empty state and swaps in the no-network icon.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showEmptyMessage(R.drawable.icon_no_network, null);
        }
    }

    private void setDeviceList(@Nullable List<DeviceVO> deviceList) {
        if (adapter != null) {
            // A null list goes straight to the adapter; the call does nothing before bindViews
            // creates the adapter.
            adapter.setNewData(deviceList);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroyView, so events only arrive while a view
        // exists.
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        switch (resultHolder.getCode()) {
            case 10003: {
                // Hides both the grid and the loading view and sends no request.
                rcl.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
                break;
            }
            // Falls through to the next case, so both codes trigger the same reload.
            case 10101: {
            }
            case 10102: {
                loadDevices();
                break;
            }

            case 10114: {
                // The payload is cast to String; the list is reloaded either way.
                String roomName = (String) resultHolder.getData();
                loadDevices();
                break;
            }
            case 10105: {
                // With an empty shared list every change message is ignored, including an add; an
                // empty page refills only on the next load.
                if (devices == null || devices.size() == 0 || adapter == null) {
                    return;
                }
                ChangeDevices bean = (ChangeDevices) resultHolder.getData();
                if (bean == null) {
                    return;
                }
                // Acknowledgements and online or offline changes replace matching entries, then
                // the whole list is handed back to the adapter.
                if (MessageType.ACK.getType().equals(bean.msgType)
                || MessageType.ONLINE.getType().equals(bean.msgType)
                || MessageType.OFFLINE.getType().equals(bean.msgType)) {
                    updateDevices(bean.changeHomeDevices);
                    adapter.setNewData(devices);
                } else if (MessageType.DEL_DEVICES.getType().equals(bean.msgType)) {
                    removeDevices(bean.homeDevices);
                    adapter.setNewData(devices);
                } else if (MessageType.ADD_DEVICES.getType().equals(bean.msgType)) {
                    // Only the whole-home page accepts added devices, since the message carries no
                    // room check here.
                    if (roomId == 0L) {
                        addDevices(bean.addHomeDevices);
                        adapter.setNewData(devices);
                    }
                } else if (MessageType.ROOM.getType().equals(bean.msgType)) {
                    // 把设备从原来的房间里删除
                    for (int i = 0; i < bean.changeHomeDevices.size(); i++) {
                        // Moved devices whose new roomId equals this page's roomId are appended.
                        // For example, on room 5 a device moved to 5 is added and one moved to 7
                        // is removed by homeDeviceId; the whole-home page keeps both.
                        if (roomId == bean.changeHomeDevices.get(i).roomId) {
                            devices.add(bean.changeHomeDevices.get(i));
                        } else {
                            // 非全屋的房间才会删除
                            if (roomId != 0L) {
                                for (int j = 0; j < devices.size(); j++) {
                                    if (devices.get(j).homeDeviceId.equals(bean.changeHomeDevices.get(i).homeDeviceId)) {
                                        devices.remove(j);
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    adapter.setNewData(devices);
                } else if (MessageType.SENSOR_REPORT.getType().equals(bean.msgType) ||
                        MessageType.ACTION_REPORT.getType().equals(bean.msgType) ||
                        MessageType.ONLINE_REPORT.getType().equals(bean.msgType) ||
                        MessageType.POWER_REPORT.getType().equals(bean.msgType) ||
                        MessageType.REPORT_ON_TIME.getType().equals(bean.msgType)) {
                    // Reports only replace entries in place and rely on notifyItemChanged, without
                    // a full setNewData.
                    updateDevices(bean.changeHomeDevices);
                    if (MessageType.SENSOR_REPORT.getType().equals(bean.msgType)) {
                        // Only sensor reports can raise the alarm dialog.
                        showUrgentAlarm(bean.changeHomeDevices);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    private void showUrgentAlarm(List<DeviceVO> deviceVOS) {
        // Clears the dim-behind flag on the activity window before any dialog is shown.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // Only the first changed device in the report is checked.
        DeviceVO deviceVO = deviceVOS.get(0);

        // Only smoke, SOS, carbon, gas and water sensors can raise the dialog.
        if (deviceVO.deviceType.equals(DeviceType.SMOKE_SENSOR.getEn())
                || deviceVO.deviceType.equals(DeviceType.SOS.getEn())
                || deviceVO.deviceType.equals(DeviceType.CARBON_SENSOR.getEn())
                || deviceVO.deviceType.equals(DeviceType.GAS_SENSOR.getEn())
                || deviceVO.deviceType.equals(DeviceType.WATER_SENSOR.getEn())) {

            boolean isAlarmEnable = false;
            boolean isAlarmOn = false;

            // Scans the first endpoint for the ALARM_ON function; if several match, the last one
            // wins. noticeTime is read as a boolean string, so only "true" in any letter case
            // enables the alarm.
            for (int i = 0; i < deviceVO.deviceEndpoints.get(0).productFunctions.size(); i++) {
                DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunctionsBean =
                        deviceVO.deviceEndpoints.get(0).productFunctions.get(i);
                if (productFunctionsBean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {
                    isAlarmEnable = Boolean.parseBoolean(productFunctionsBean.noticeTime);
                    isAlarmOn = productFunctionsBean.value.equals(DeviceStatus.ON.getValue());
                }
            }
            // The alarm must be enabled and on, and the page must be whole-home, so room pages
            // never open the dialog.
            if (isAlarmEnable && isAlarmOn && roomId == 0L) {
                Log.e("HF_IOT", "收到设备告警 ：" + deviceVO.deviceEndpoints.get(0).productFunctions.get(0).timestamp);
                if (urgentDialog == null) {
                    urgentDialog = new UrgentPopDialog(activity, deviceVO);
                } else {
                    urgentDialog.addDevice(deviceVO);
                }
                // Not cancelable, so the alarm cannot be dismissed with a tap outside or the back
                // key.
                urgentDialog.setCancelable(false);
                urgentDialog.show();
            }
        }
    }


    //add
    private void addDevices(List<DeviceVO> list) {
        if (list != null && list.size() > 0) {
            boolean isExist = false;
            for (int i = 0; i < list.size(); i++) {
                //添加的设备不是已有设备才新增
                if (list.get(i).homeId.equals(App.getInstance().getFamilyId())) {
                    // A device is skipped when its homeId differs from the current family id or
                    // when its deviceId is already in the list. For example, adding devices A
                    // (this home, new) and B (another home) appends only A; isExist is reset after
                    // each item.
                    for (int j = 0; j < devices.size(); j++) {
                        if (list.get(i).deviceId.equals(devices.get(j).deviceId)) {
                            isExist = true;
                        }
                    }
                } else {
                    isExist = true;
                }
                if (!isExist) {
                    devices.add(list.get(i));
                }
                isExist = false;
            }
        }
    }

    //update
    private void updateDevices(List<DeviceVO> list) {
        if (list != null && list.size() > 0) {
            // Matches by deviceId, swaps in the new object, refreshes that one cell and stops at
            // the first match.
            for (int j = 0; j < list.size(); j++) {
                for (int i = 0; i < devices.size(); i++) {
                    if (devices.get(i).deviceId.equals(list.get(j).deviceId)) {
                        devices.set(i, list.get(j));
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    // remove
    private void removeDevices(List<Long> list) {
        // The list holds homeDeviceIds, as the device screens read them. At most one entry is
        // removed per id.
        if (list != null && list.size() > 0) {
            // Removal uses the iterator so the list can shrink during the scan without a
            // ConcurrentModificationException.
            for (int i = 0; i < list.size(); i++) {
                for (Iterator<DeviceVO> iterator = devices.iterator(); iterator.hasNext(); ) {
                    DeviceVO deviceVO = iterator.next();
                    if (deviceVO.homeDeviceId.equals(list.get(i))) {
                        iterator.remove();
                        break;
                    }
                }
            }
        }
    }

    /**
     * 拖拽排版
     */
    OnItemDragListener dragListener = new OnItemDragListener() {
        // The grid's drag listener; it stops pull-to-refresh while dragging and saves the order
        // only when the item ends in a new position.
        @Override
        public void onItemDragStart(final RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i("aaaa", "onItemDragStart: " + pos);
            dragFromPosition = pos;
            // Pull-to-refresh is disabled during the drag so a downward drag does not trigger a
            // refresh.
            refreshLayout.setEnableRefresh(false);

        }

        @Override
        public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            Log.i("aaaa", "onItemDragMoving: " + "from: " + from + "to: " + to);
        }

        @Override
        public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            Log.i("aaaa", "onItemDragEnd: " + pos);
            Log.i("aaaa", "onItemDragEnd: " + devices);
            // A drop at -1 or at the start position is treated as no change, and nothing is sent.
            if (pos != -1 && dragFromPosition != pos) {
                saveOrder();
            }
            // Refresh is turned back on even when nothing was saved.
            refreshLayout.setEnableRefresh(true);
        }
    };

    @SuppressLint("CheckResult")
    private void saveOrder() {
        // The current order of the shared list is sent as homeDeviceId strings.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            list.add(String.valueOf(devices.get(i).homeDeviceId));
        }
        // The scope flag is "2" for a room page and "1" for whole home; for example roomId 5 gives
        // "2" and roomId 0 gives "1".
        String ss = String.valueOf(roomId != 0L ? 2 : 1);
        App.getApiService().updateHomeDeviceSort(list, ss)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object obj) {
                        // The list is redrawn only after the server accepts the order; on failure
                        // a toast is shown and the local order stays as dragged.
                        adapter.notifyDataSetChanged();
                        ToastUtils.showShort(getResources().getString(R.string.modify_success));
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }

    @SuppressLint("CheckResult")
    private void startMonitor(String sn,String deviceType) {
        // The realtime-data request is chained after this one and runs only when it succeeds and
        // the activity is still alive.
        App.getApiService().controlSleepaceDevice(deviceType,sn,"0","start_monitor")
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object obj) {
                    if (!activity.isFinishing() && !activity.isDestroyed()) {
                        viewRealtimeData(sn,deviceType);
                    }
                }
            }, new RequestErrorHandler(R.string.get_real_data_fail));
    }

    @SuppressLint("CheckResult")
    private void viewRealtimeData(String sn,String deviceType) {
        // Responses to this request are ignored; only failures surface, as a toast.
        App.getApiService().controlSleepaceDevice(deviceType,sn,"0","view_realtime_data")
            .compose(RxSchedulers.applySchedulers())
            .subscribe(new ResponseObserver() {
                @Override
                public void onDataReceived(Object obj) {


                }

                @Override
                public void onListReceived(List obj) {
                }
            }, new RequestErrorHandler(R.string.get_real_data_fail));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // switchStatus changes only when the result code equals the requestCode field and data is
        // present; the new value goes out with the next device tap.
        if (resultCode == this.requestCode && data != null) {
            switchStatus = data.getBooleanExtra("extra_switch_status",false);
        }
    }

    @Override
    protected void initData() {

    }
}
