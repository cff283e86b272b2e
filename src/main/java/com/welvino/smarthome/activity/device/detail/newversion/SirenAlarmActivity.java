/*
 * Shows a siren device's battery state and lets the user start or stop its alarm. showDevice
 * receives a DeviceVO, scans the first endpoint's functions for the battery level, and switches
 * the tip text and the battery icon between low and normal. The start and close buttons send ON or
 * OFF for the siren property of that endpoint through DeviceOperations.bindDevice. Tapping the
 * battery text shows or hides the tip, but only while the device is online.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

import java.util.List;

public class SirenAlarmActivity extends BaseDeviceActivity {


    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.btn_start_alarm)
    Button btnStartAlarm;
    @BindView(R.id.btn_close_alarm)
    Button btnCloseAlarm;
    /**
     * Original compound drawables of tvBattery, captured the first time a low battery is shown so
     * that a later normal reading can put them back; null until then.
     */
    private Drawable[] batteryIcons;


    @Override
    public int getLayoutId() {
        return R.layout.activity_siren_alarm;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        //设置图片图标
        imgDeviceImg.setImageResource(R.drawable.icon_siren);
    }


    @Override
    protected void showDevice(DeviceVO device) {

        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = device.deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunction = productFunctions.get(i);
            if (productFunction.identifier.equals(DeviceProperty.BATTERY_LEVEL.getValue())) {
                // A battery value equal to DeviceStatus.OFF's value counts as low; any other
                // value, null included, is treated as normal, because equals is called on the
                // constant.
                if (DeviceStatus.OFF.getValue().equals(productFunction.value)) {
                    //电池低电量
                    tvTips.setText(R.string.battery_low);
                    // Saved only once, before the low icon replaces them, so repeated low readings
                    // keep the original set.
                    if (batteryIcons == null) {
                        batteryIcons = tvBattery.getCompoundDrawables();
                    }
                    tvBattery.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dianliang_di, 0, 0);
                } else {
                    tvTips.setText(R.string.battery_normal);
                    if (batteryIcons != null) {
                        // setCompoundDrawables reuses the saved drawables with the bounds they
                        // already carry, restoring the original look.
                        tvBattery.setCompoundDrawables(batteryIcons[0], batteryIcons[1], batteryIcons[2], batteryIcons[3]);
                    }
                }
            }
        }

        DeviceStatusHelper.updateSwitchState(device);
        DeviceStatusHelper.isOnline(device);

    }


    @OnClick(R.id.btn_start_alarm)
    public void onStartAlarm(View view) {
        setAlarmState(true);
    }

    @OnClick(R.id.btn_close_alarm)
    public void onCloseAlarm(View view) {
        setAlarmState(false);
    }

    private void setAlarmState(boolean open) {
        // Passing true sends ControlCommand.ON and false sends OFF, in both cases to endpoint 0 of
        // the current device.
        String value = (open ? ControlCommand.ON : ControlCommand.OFF).getValue();
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.SIREN.getValue(), value);
    }

    @OnClick(R.id.tv_battery)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_battery:
                //如果设备离线不能点击
                if (!DeviceStatusHelper.isOnline(device)) {
                    return;
                }

                // INVISIBLE rather than GONE keeps the tip's space in the layout while it is
                // hidden, so the surrounding views do not shift.
                if (tvTips.getVisibility() == View.VISIBLE) {
                    tvTips.setVisibility(View.INVISIBLE);
                } else {
                    tvTips.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
