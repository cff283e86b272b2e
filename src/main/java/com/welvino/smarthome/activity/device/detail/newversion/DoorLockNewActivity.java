/*
 * Shows a door lock's battery state. Its taps open the unlock password dialog, open the alarm and
 * log records screen, or show and hide a battery tip. showDevice scans the first endpoint's
 * functions. A battery-level value equal to DeviceStatus.OFF switches to the low-battery tip and
 * icon, and any other value restores the icons saved earlier. The battery percentage function sets
 * the battery text. The password dialog is created once per activity and reused.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.smarthome.R;
import com.welvino.smarthome.activity.device.detail.SOSRecordActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.dialog.PasswordDialog;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

public class DoorLockNewActivity extends BaseDeviceActivity {

    @BindView(R.id.layout_header)
    ViewGroup layoutHeader;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_alarm)
    TextView tvAlarm;
    @BindView(R.id.tv_log)
    TextView tvLog;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    public static int unlockDelayMs = 3000;
    private PasswordDialog unlockDialog;
    /**
     * The battery label's original compound drawables, saved before the first switch to the
     * low-battery icon so that a later normal reading can restore them. Null until then.
     */
    private Drawable[] batteryIcons;
    @BindView(R.id.btn_open)
    Button btnOpen;

    @Override
    public int getLayoutId() {
        return R.layout.activity_door_lock_new;
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        imgDeviceImg.setImageResource(R.drawable.icon_door_lock);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean function = device.deviceEndpoints.get(0).productFunctions.get(i);
            // 低电量提示
            if (function.identifier.equals(DeviceProperty.BATTERY_LEVEL.getValue())) {
                if (DeviceStatus.OFF.getValue().equals(function.value)) {
                    tvTips.setText(R.string.battery_low);
                    // Saved only once, so repeated low readings do not overwrite the originals
                    // with the low-battery icon.
                    if (batteryIcons == null) {
                        batteryIcons = tvBattery.getCompoundDrawables();
                    }
                    tvBattery.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dianliang_di, 0, 0);
                } else {
                    tvTips.setText(R.string.battery_normal);
                    if (batteryIcons != null) {
                        // setCompoundDrawables reuses the saved drawables with their existing
                        // bounds, unlike the intrinsic-bounds call used for the low-battery icon.
                        tvBattery.setCompoundDrawables(batteryIcons[0], batteryIcons[1], batteryIcons[2], batteryIcons[3]);
                    }
                }
            }
            // 电池电量
            if (function.identifier.equals(DeviceProperty.PERCENTAGE_OF_BATTERY_POWER.getValue()) && function.value != null) {
                // For example, a value of "80" shows "80%". A null value leaves the text
                // unchanged.
                tvBattery.setText(function.value + "%");
            }
            // 显示开锁按钮
            btnOpen.setVisibility(View.VISIBLE);
        }
    }


    @OnClick({R.id.btn_open, R.id.tv_battery, R.id.tv_alarm, R.id.tv_log})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_open:
                showUnlockDialog();
                break;
            case R.id.tv_alarm:
            // The alarm and log entries both open the same records screen, passing the device.
            case R.id.tv_log:
                Bundle bundle = new Bundle();
                bundle.putSerializable("device_vo", device);
                ActivityNavigator.startWithBundle(this, SOSRecordActivity.class, bundle);
                break;
            case R.id.tv_battery:
                // Each tap on the battery text toggles the tip between visible and gone.
                tvTips.setVisibility(tvTips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    private void showUnlockDialog() {
        // Created at the first tap, using the device held then. Later taps reuse the same dialog.
        if (unlockDialog == null) {
            unlockDialog = new PasswordDialog(this, device);
        }
        unlockDialog.show();
    }
}
