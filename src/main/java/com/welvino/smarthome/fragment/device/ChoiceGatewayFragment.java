/*
 * Lists home devices in one of two modes set by newInstance. Mode 0 lists gateways so one can be
 * told to add sub-devices. Mode 1 lists a home's devices, with opening a detail screen and
 * unbinding. loadGateways fetches the list into deviceList and the adapter, and the EventBus
 * handler removes changed devices from that same list before showing it again. Opening a detail
 * screen maps the parsed device type to an activity class. mode and homeId are only assigned in
 * newInstance, so the fragment must be built through it.
 */
package com.welvino.smarthome.fragment.device;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.activity.device.detail.GatewayActivity;
import com.welvino.smarthome.activity.device.detail.infrared.InfraredControlActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.AirConditionActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvBoxActivity;
import com.welvino.smarthome.activity.device.detail.infrared.g2.TvRemoteActivity;
import com.welvino.smarthome.activity.device.detail.newversion.AirConditionGatewayActivity;
import com.welvino.smarthome.activity.device.detail.newversion.AirSensorV2Activity;
import com.welvino.smarthome.activity.device.detail.newversion.ColorLightActivity;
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
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseListFragment;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.dialog.LottieDialog;
import com.welvino.smarthome.util.AppHelper;
import com.welvino.smarthome.glide.ImageLoader;
import com.welvino.smarthome.views.EmptyView;
import com.welvino.smarthome.views.swipe.SwipeMenuLayout;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择绑定网关
 */
public class ChoiceGatewayFragment extends BaseListFragment<DeviceVO> {

    /**
     * Shown by the adapter when the list is empty. initData sets its text and icon according to
     * mode.
     */
    EmptyView emptyView;
    /**
     * 等待配网
     */
    LottieDialog lottieDialog;
    /**
     * 0：选择网关，1：设备列表
     */
    private int mode;
    /**
     * 当 mode == 1 时使用
     */
    private long homeId;
    /**
     * 设备列表
     */
    private List<DeviceVO> deviceList;

    /**
     * The values are written straight into fields rather than into a Bundle of arguments.
     */
    public static ChoiceGatewayFragment newInstance(int mode, long homeId) {
        ChoiceGatewayFragment fragment = new ChoiceGatewayFragment();
        fragment.mode = mode;
        fragment.homeId = homeId;
        return fragment;
    }


    @Override
    public boolean isRefreshable() {
        // Only gateway-choosing mode is refreshable and gets immersion.
        return mode == 0;
    }

    @Override
    protected boolean isImmersionEnabled() {
        return mode == 0;
    }


    @Override
    protected void bindViews(View view) {
        super.bindViews(view);
        if (mode == 0) {
            // Only mode 0 sets a title.
            topBar.setTitle(getString(R.string.choice_gateway));
        }
        view.setBackgroundColor(getResources().getColor(R.color.item_bg_color));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DeviceVO deviceVO = (DeviceVO) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_content:
                        // In mode 0 tapping the row starts sub-device pairing on the chosen
                        // gateway. In mode 1 it opens the device's detail screen.
                        if (mode == 0) {
                            // Offline gateways are turned away with a toast before any request is
                            // made.
                            if (!DeviceStatusHelper.isOnline(deviceVO)) {
                                ToastUtils.showShort(getResources().getString(R.string.gateway_offline));
                                return;
                            }
                            // 添加子设备
                            if (deviceVO != null) {
                                // Sends the ADD_DEVICES property value to the gateway identified
                                // by homeDeviceId, with empty strings for the other two arguments.
                                DeviceOperations.bindDeviceWithHandlers(deviceVO.homeDeviceId
                                        , "", DeviceProperty.ADD_DEVICES.getValue()
                                        , "", new ResponseObserver() {
                                            @Override
                                            public void onDataReceived(Object o) {
                                                ToastUtils.showShort(getResources().getString(R.string.incoming_network));
                                                // The waiting dialog is created on the first success
                                                // and reused on later ones.
                                                if (lottieDialog == null) {
                                                    lottieDialog = new LottieDialog(activity);
                                                }
                                                lottieDialog.show();

                                            }
                                        }, new RequestErrorHandler(R.string.request_failure));
                            }
                        } else {
                            openDeviceDetail(deviceVO);
                        }
                        break;
                    case R.id.tv_delete:
                        // The administrator check happens locally, before any unbind request is
                        // sent.
                        if (!App.getInstance().isAdministrator()) {
                            //没有解绑设备的权限
                            ToastUtils.showShort(getResources().getString(R.string.no_permission));
                            return;
                        }
                        // Takes the first endpoint when the device has any, otherwise null. For
                        // endpoints [A, B] only A is sent.
                        String endpoint = deviceVO.deviceEndpoints != null && deviceVO.deviceEndpoints.size() != 0
                                ? deviceVO.deviceEndpoints.get(0).endpoint : null;

                        App.getApiService().unbindHomeDevice(deviceVO.homeDeviceId, endpoint)
                                .compose(RxSchedulers.ioMain())
                                .subscribe(new ResponseObserver() {
                                    @Override
                                    public void onDataReceived(Object o) {
                                        ToastUtils.showShort(R.string.unbind_success);
                                        // Reloads the whole list so the unbound device disappears.
                                        // false leaves the refresh indicator alone.
                                        loadGateways(false);
                                    }
                                }, new RequestErrorHandler(R.string.unbind_failure));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 打开设备详情页
     */
    private void openDeviceDetail(DeviceVO deviceVO) {
        // Parses the type string, picks an activity class and starts it with the device as the
        // "device_vo" extra. An unknown type string shows a toast with the raw type appended. A
        // known type with no case here leaves target null, and so does TV, STB or AIR_CONDITIONER
        // whose nodeType is not 4. Then nothing opens.
        String deviceType = deviceVO.deviceType;

        Intent intent = new Intent();
        // The extra is set before the target is chosen and is only used if an activity is started.
        intent.putExtra("device_vo", deviceVO);

        Class<?> target = null;
        DeviceType typeOfDevice = DeviceStatusHelper.parseDeviceType(deviceType);
        if (typeOfDevice == null) {
            ToastUtils.showShort(getString(R.string.unknown_device) + deviceType);
            return;
        }
        switch (typeOfDevice) {
            case GATEWAY:
            case VENSI_GATEWAY:  //网关
                target = GatewayActivity.class;
                break;
            case SOS:  // 紧急按钮
            case CARBON_SENSOR:  // 一氧化碳浓度报警
            case SMOKE_SENSOR:  //烟雾报警
            case WATER_SENSOR: // 水浸报警
            case GAS_SENSOR: // 燃气报警
            case MOTION_SENSOR: // 人体报警
            case CONTACTSWITCH_SENSOR: // 门磁报警
                target = SOSAlarmNewActivity.class;
                break;
            case WIRELESS_SCENE_SWITCH:  //无线情景开关
            case SCENE_SWITCH: //情景开关
                target = SceneDetailActivity.class;
                break;

            case ON_OFF_SWITCH: //开关
                target = SwitchDetailActivity.class;
                break;
            case DIMMER_SWITCH: //调光开关
                target = DimmerSwitchActivity.class;
                break;
            case LIGHT_SENSOR: //光感应器
                target = LightSensorActivity.class;
                break;
            case WINDOW_COVERING: //窗帘
                target = CurtainNewActivity.class;
                break;
            case MAINS_POWER_OUTLET:  //智能电源插座
                target = SmartSwitchActivity.class;
                break;
            case SMART_PLUG: //智能插座
                target = SocketNewActivity.class;
                break;
            case DOOR_LOCK: //门锁
                target = DoorLockNewActivity.class;
                break;
            case INFRARED_CONTROL: // 智能红外
                target = InfraredControlActivity.class;
                break;
            case INFRARED_CONTROL_V2: // 智能红外
                target = InfraredControlActivity.class;
                break;
            case RADAR_LAMP:  //雷达灯
                target = RadarLampActivity.class;
                break;
            case CLOTHES_DRYER:  //晾衣架
                target = DryingRackActivity.class;
                break;
            case CURTAIN_MOTOR_V2:  //窗帘电机2.0
            case CURTAIN_MOTOR:  //窗帘电机
                target = CurtainMotorV2Activity.class;
                break;
            case GAS:
            case WATER:  //机械阀
                target = MechanicalValveActivity.class;
                break;
            case RGB_LAMP:  //RGB灯
                target = ColorLightActivity.class;
                break;
            case THERMOSTAT: // 温度控制器
                target = TemperatureControlActivity.class;
                break;
            case TIANGONG_RGB_LAMP: // 天工智能灯
                target = TianGongRgbActivity.class;
                break;
            case TV: // 电视
                // nodeType is boxed, so it is checked for null before comparing, which avoids
                // unboxing a null. For example, nodeType 4 opens TvRemoteActivity, and nodeType 3
                // or null opens nothing.
                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                    target = TvRemoteActivity.class;
                }
                break;
            case PM25: // 灰尘检测器
                target = DustDetectorActivity.class;
                break;
            case STB: // 电视盒子
                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                    target = TvBoxActivity.class;
                }
                break;
            case AIR_CONDITIONER: // 空调
                if (deviceVO.nodeType != null && deviceVO.nodeType == 4) {
                    target = AirConditionActivity.class;
                }
                break;
            case AIR_SENSOR:  //空气盒子
                target = AirSensorV2Activity.class;  //空气盒子
                break;
            case AIR_SENSOR_V2: // 空气盒子
                target = AirSensorV2Activity.class;  //空气盒子
                break;
            case TEMPERATURE_AND_HUMIDITY_SENSOR: // 温湿度传感器
                target = TempHumidityActivity.class;
                break;
            case NEW_WIND_PANEL: // 新风面板
                target = NewWindPanelActivity.class;
                break;
            case SMART_VALVE:
                target = SmartValveActivity.class;  //智能水阀
                break;
            case AIR_CONDITION_GATEWAY:  // 空调网关
                target = AirConditionGatewayActivity.class;
                break;
            case MOTION_SENSOR_V2:  //毫米波雷达
                target = MillimeterWaveRadarActivity.class;
                break;
            case SLEEP_BELT://睡眠带
                target = SleepBeltActivity.class;
                // Monitoring starts with its own request chain alongside the activity launch
                // below; the launch does not wait for it.
                startMonitor(deviceVO.sn, deviceVO.deviceType);
                break;
            case SIREN: // 声光报警器
                target = SirenAlarmActivity.class;// 声光报警器
                break;
            default:
                break;
        }

        // A null target means no screen matched the device, so the method ends without feedback.
        if (target != null) {
            intent.setClass(activity, target);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void initData() {
        setRefreshConfig(true, false);
        setPageConfig(0, true);
        // The list is fetched in one request, so load more at the bottom is turned off.
        refreshLayout.setEnableLoadMore(false);

        // Starts empty so onMessageEvent's null check passes before the first load; removals then
        // match nothing.
        deviceList = new ArrayList<>();
        emptyView = new EmptyView(activity);
        // Mode 1 shows no text and the no-device icon, and mode 0 shows the no-gateway text and
        // icon. Both use the item background colour.
        if (mode == 1) {
            emptyView.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
            emptyView.setEmptyText("");
            emptyView.setEmptyIcon(R.drawable.icon_no_device);
        } else {
            emptyView.setBackgroundColor(getResources().getColor(R.color.item_bg_color));
            emptyView.setEmptyText(R.string.no_gateway);
            emptyView.setEmptyIcon(R.drawable.icon_no_getway);
        }
        adapter.setEmptyView(emptyView);

        AppHelper.addDivider(recyclerView);
    }

    @Override
    protected int getItemLayoutResId() {
        return R.layout.item_gateway;
    }

    @Override
    protected void convert(BaseViewHolder helper, DeviceVO item) {
        // Mode 0 rows react only to a content tap and hide the delete button. Mode 1 rows register
        // both views and turn off swiping of the menu layout.
        if (mode == 0) {
            helper.addOnClickListener(R.id.ll_content);
            helper.getView(R.id.tv_delete).setVisibility(View.GONE);
        } else {
            helper.addOnClickListener(R.id.tv_delete);
            helper.addOnClickListener(R.id.ll_content);
            SwipeMenuLayout swipeMenuLayout = helper.getView(R.id.swipe_layout);
            swipeMenuLayout.setSwipeEnable(false);
        }

        ImageView ivDeviceIcon = helper.getView(R.id.iv_device_icon);
        // The icon is loaded with this fragment as the lifecycle owner.
        ImageLoader.load(this, ivDeviceIcon, item.iconPath);
        helper.setText(R.id.tv_item_name, item.deviceNick);
        // Uses the same isOnline check that gates pairing in mode 0.
        helper.setText(R.id.tv_item_status, DeviceStatusHelper.isOnline(item) ? R.string.on_line : R.string.off_line);
    }


    @Override
    protected void onRetry() {
        // Retry and load more both fetch the whole list again. Only load more stops the refresh
        // indicator.
        loadGateways(false);
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoadMore() {
        loadGateways(true);
    }

    private void loadGateways(final boolean canShowSwipeLayout) {
        // Mode 1 filters by homeId and sends null in the fifth slot. Mode 0 sends null for homeId
        // and "-5" in that slot. Both send the current family id and the fixed 1 and 10000.
        App.getApiService().findHomeDevices(1, 10000,
                mode == 1 ? homeId : null,
                null,
                mode != 1 ? "-5" : null,
                App.getInstance().getFamilyId(),
                null,
                null)
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver<List<DeviceVO>>() {
                    @Override
                    public void onDataReceived(List<DeviceVO> deviceVOS) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }

                        // Keeps the same list the adapter shows, so later device-change events
                        // edit current data.
                        deviceList = deviceVOS;
                        adapter.setNewData(deviceVOS);
                        if (canShowSwipeLayout) {
                            stopLoading();
                        }
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (activity == null || activity.isFinishing()) {
                            return;
                        }
                        if (canShowSwipeLayout) {
                            stopLoading();
                        }
                        super.accept(throwable);
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder resultHolder) {
        int code = resultHolder.getCode();
        // 设备变更事件
        if (code == 10105) {
            // Ignores the event when the list or adapter is not set up yet.
            if (deviceList == null || adapter == null) {
                return;
            }
            // The cast expects this code's payload to be ChangeDevices, and any other type would
            // throw ClassCastException.
            ChangeDevices changeDevices = (ChangeDevices) resultHolder.getData();
            if (changeDevices != null
                    && changeDevices.homeDevices != null
                    && changeDevices.homeDevices.size() > 0) {
                // For each changed id, scans deviceList and removes the first device with an equal
                // homeDeviceId, then stops that scan. Example: devices [1, 2, 3] and changes [2,
                // 4] leave [1, 3]; 4 matches nothing.
                for (int i = 0; i < changeDevices.homeDevices.size(); i++) {
                    Iterator<DeviceVO> iterator = deviceList.iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().homeDeviceId.equals(changeDevices.homeDevices.get(i))) {
                            iterator.remove();
                            break;
                        }
                    }
                }
            }
            // Re-sets the adapter even when the payload was empty or nothing was removed.
            adapter.setNewData(deviceList);
        }
    }

    //睡眠带开始监测
    private void startMonitor(String sn, String deviceType) {
        // Sends start_monitor, and only after it succeeds requests realtime data. A failure in
        // either step is reported through RequestErrorHandler with the same message resource.
        App.getApiService().controlSleepaceDevice(deviceType, sn, "0", "start_monitor")
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                        viewRealtimeData(sn, deviceType);
                    }
                }, new RequestErrorHandler(R.string.get_real_data_fail));
    }

    /**
     * 查看实时数据
     *
     * @param sn         sn
     * @param deviceType 设备类型
     */
    private void viewRealtimeData(String sn, String deviceType) {
        // Both success callbacks are empty, so only the failure path gives the user feedback.
        App.getApiService().controlSleepaceDevice(deviceType, sn, "0", "view_realtime_data")
                .compose(RxSchedulers.ioMain())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {
                    }

                    @Override
                    public void onListReceived(List o) {
                    }
                }, new RequestErrorHandler(R.string.get_real_data_fail));
    }
}
