/*
 * Shows the alarm state and battery of one alarm-type sensor and lets the user cancel an active
 * alarm. showDevice, an override of the base device screen, receives the loaded device. It stores
 * the first endpoint's product functions and the sensor type. refreshProductStatus then walks
 * those functions to set the alarm flag, status text, battery text and device image. alarmOn and
 * productFunctions are shared between that refresh and removeAlarm, where a successful cancel
 * request clears the flag and redraws the status line. The activity is registered with the event
 * bus from onCreate to onDestroy and posts an event when an alarm is cleared.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import io.reactivex.functions.Consumer;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.SOSRecordActivity;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.AppHelper;

import java.util.List;

public class SOSAlarmNewActivity extends BaseDeviceActivity {

    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.btn_remove_alarm)
    Button btnRemoveAlarm;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Last alarm flag read from an ALARM_ON function. refreshProductStatus sets it and removeAlarm
     * clears it. After each refresh it decides the cancel button's visibility and the device
     * image.
     */
    boolean alarmOn = false;
    /**
     * Null until showDevice runs with a non-empty device type; refreshProductStatus does nothing
     * while it is null.
     */
    private DeviceType sensorType;
    /**
     * Product functions of the first endpoint, kept so removeAlarm can find the ALARM_ON entry
     * again.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;
    /**
     * Original compound drawables of tvBattery, captured the first time the low-battery icon
     * replaces them so a later normal reading can put them back.
     */
    private Drawable[] batteryIcons;

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void showDevice(DeviceVO d) {
        // Read from the device field rather than from d, and before the type check, so it is set
        // even when the method returns early; at least one endpoint must exist.
        productFunctions = device.deviceEndpoints.get(0).productFunctions;
        // With no device type, no sensor type is resolved and the status is never refreshed.
        if (TextUtils.isEmpty(d.deviceType)) {
            return;
        }

        sensorType = DeviceStatusHelper.getDeviceType(device);

        // An offline device loses the cancel button here; refreshProductStatus below can make it
        // visible again when alarmOn is true and the sensor is not a door contact.
        if (!DeviceStatusHelper.isOnline(device)) {
            btnRemoveAlarm.setVisibility(View.GONE);
        }

        refreshProductStatus();
    }

    /**
     * Writes the status line for the alarm or idle state. A null timestamp becomes an empty
     * string, so a motion alarm with no time starts with a space.
     */
    private void updateAlarmView(String timestamp, boolean alarm) {
        String t = timestamp == null ? "" : timestamp;
        // Alarm state: motion sensors show the time then the walk text, and door contacts show
        // only the door-open text, both in login_btn_n. Every other type shows the alarm label
        // then the time in the alarm colour.
        if (alarm) {
            if (sensorType == DeviceType.MOTION_SENSOR || sensorType == DeviceType.CONTACTSWITCH_SENSOR) {
                if (sensorType == DeviceType.MOTION_SENSOR) {
                    tvDeviceTime.setText(t + " " + AppHelper.getString2(R.string.has_walk));
                } else {
                    tvDeviceTime.setText(R.string.door_open);
                }
                tvDeviceTime.setTextColor(AppHelper.getColor2(R.color.login_btn_n));
            } else {
                tvDeviceTime.setText(AppHelper.getString2(R.string.alarm) + " " + t);
                tvDeviceTime.setTextColor(AppHelper.getColor2(R.color.alarm_time_text_color));
            }
        } else {
            // Idle state: motion and door sensors get their own idle text. SOS and smoke sensors
            // also swap to their off image, though refreshProductStatus sets the device image
            // again after its loop.
            if (sensorType == DeviceType.MOTION_SENSOR || sensorType == DeviceType.CONTACTSWITCH_SENSOR) {
                if (sensorType == DeviceType.MOTION_SENSOR) {
                    tvDeviceTime.setText(AppHelper.getString2(R.string.no_walk));
                } else {
                    tvDeviceTime.setText(R.string.door_close);
                }
            } else if (sensorType == DeviceType.SOS) {
                imgDeviceImg.setImageResource(R.drawable.icon_sos_off);
            } else if (sensorType == DeviceType.SMOKE_SENSOR) {
                imgDeviceImg.setImageResource(R.drawable.icon_smoke_off);
            }
            // Every type other than motion and door contact ends with the generic non-alarm text.
            if (sensorType != DeviceType.MOTION_SENSOR && sensorType != DeviceType.CONTACTSWITCH_SENSOR) {
                tvDeviceTime.setText(R.string.non_alertor);
            }
            tvDeviceTime.setTextColor(AppHelper.getColor2(R.color.mine_right_text_color));
        }
        // Shown in both states, since the base layout may start with it hidden.
        tvDeviceTime.setVisibility(View.VISIBLE);
    }

    /**
     * Applies each product function of the first endpoint to the screen in list order. It then
     * picks the button visibility and device image from the last ALARM_ON value seen.
     */
    private void refreshProductStatus() {
        if (sensorType == null) return;

        for (int i = 0; i < productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean pfBean = productFunctions.get(i);
            if (sensorType == DeviceType.CONTACTSWITCH_SENSOR) {
                //门磁情况下，ALARM_ON 表示门的开关状态（true -- 开，false -- 关）
                if (pfBean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {

                    // The flag is parsed from noticeTime, not value. Boolean.parseBoolean gives
                    // true only for "true" in any letter case, and false for null or anything
                    // else.
                    alarmOn = Boolean.parseBoolean(pfBean.noticeTime);
                    updateAlarmView(pfBean.timestamp, alarmOn);
                }
            } else {

                if (pfBean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {

                    alarmOn = Boolean.parseBoolean(pfBean.noticeTime);
                    updateAlarmView(pfBean.timestamp, alarmOn);
                }
            }

            // A battery level equal to DeviceStatus.OFF's value counts as low. The tip text
            // changes and the top drawable becomes the low-battery icon, with the original
            // drawables saved first so a normal reading restores them.
            if (pfBean.identifier.equals(DeviceProperty.BATTERY_LEVEL.getValue())) {
                if (DeviceStatus.OFF.getValue().equals(pfBean.value)) {
                    tvTips.setText(R.string.battery_low);
                    if (batteryIcons == null) {
                        batteryIcons = tvBattery.getCompoundDrawables();
                    }
                    tvBattery.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_dianliang_di,0,0);

                } else {
                    tvTips.setText(R.string.battery_normal);
                    if (batteryIcons != null) {
                        tvBattery.setCompoundDrawables(batteryIcons[0], batteryIcons[1], batteryIcons[2], batteryIcons[3]);
                    }
                }
            }

            // The percentage is shown exactly as sent; a null value leaves the previous text in
            // place.
            if (pfBean.identifier.equals(DeviceProperty.PERCENTAGE_OF_BATTERY_POWER.getValue())) {
               if(pfBean.value!=null){
                   tvBattery.setText(pfBean.value);
               }
            }
        }

        // Runs after the loop, so this image replaces any set in updateAlarmView. A type whose on
        // or off icon is 0 falls back to the generic alarm icon.
        if (alarmOn) {
            //如果是门磁，默认不显示撤销警报按钮
            if (sensorType != DeviceType.CONTACTSWITCH_SENSOR) {
                btnRemoveAlarm.setVisibility(View.VISIBLE);
            }
            int onIcon = sensorType.getOnIcon();
            int icon = onIcon == 0 ? R.drawable.icon_jingbao_on : onIcon;
            imgDeviceImg.setImageResource(icon);
        } else {
            btnRemoveAlarm.setVisibility(View.GONE);
            int offIcon = sensorType.getOffIcon();
            int icon = offIcon == 0 ? R.drawable.icon_jingbao_off : offIcon;
            imgDeviceImg.setImageResource(icon);
        }
    }


    @OnClick({R.id.tv_log, R.id.tv_battery, R.id.btn_remove_alarm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_log://设备记录
                Bundle bundle = new Bundle();
                // The record screen reads the device from the "device_vo" key.
                bundle.putSerializable("device_vo", device);
                ActivityNavigator.startActivity(this, SOSRecordActivity.class, bundle);
                break;
            case R.id.tv_battery:
                // Toggles between VISIBLE and INVISIBLE, so the tip keeps its space in the layout
                // while hidden.
                tvTips.setVisibility(tvTips.getVisibility()==View.VISIBLE?View.INVISIBLE:View.VISIBLE);
                break;
            case R.id.btn_remove_alarm://取消警报
                removeAlarm();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void removeAlarm() {
        // Asks the server to mark this device's messages read. Code 0 counts as success; a null
        // body or any other code shows the failure toast, and request errors go to
        // RequestErrorHandler.
        App.getApiService().markMessageRead(device.deviceId).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new Consumer<ResponseData>() {
                    @Override
                    public void accept(ResponseData serverResponseData) {
                        if (serverResponseData != null) {
                            if (serverResponseData.getCode() == 0) {
                                ToastUtils.showShort(getResources().getString(R.string.operate_successfully));
                                // 发送警报解除事件
                                EventBusUtils.postEvent(10114, device.deviceId);
                                // Clears the flag, hides the button and redraws the status line
                                // for each ALARM_ON entry; refreshProductStatus is not rerun, so
                                // the battery views are untouched.
                                for (int i = 0; i < productFunctions.size(); i++) {
                                    DeviceVO.DeviceEndpointsBean.ProductFunctionsBean pfBean = productFunctions.get(i);
                                    if (pfBean.identifier.equals(DeviceProperty.ALARM_ON.getValue())) {
                                        alarmOn = false;
                                        btnRemoveAlarm.setVisibility(View.GONE);
                                        updateAlarmView(pfBean.timestamp, alarmOn);
                                    }
                                }

                            } else {
                                ToastUtils.showShort(getResources().getString(R.string.operate_failure));
                            }
                        } else {
                            ToastUtils.showShort(getResources().getString(R.string.operate_failure));
                        }
                    }
                }, new RequestErrorHandler(R.string.operate_failure));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, which runs before super.onDestroy.
        EventBusUtils.register(this);
    }

    @Override
    protected void onDestroy() {
        EventBusUtils.unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sos_alarm_new;
    }
}
