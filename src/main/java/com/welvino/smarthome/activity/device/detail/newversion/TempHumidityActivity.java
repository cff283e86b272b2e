/*
 * Shows a temperature and humidity sensor's readings, its battery level and a low-battery tip, all
 * taken from the device's first endpoint. showDevice walks that endpoint's product functions once
 * and updates whichever view each identifier belongs to, so functions may come in any order and a
 * missing one leaves its view unchanged. Tapping the battery text toggles the tip, but only while
 * the device is online.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.NumberParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

public class TempHumidityActivity extends BaseDeviceActivity {
    @BindView(R.id.tv_tips)
    TextView tvTips;

    @BindView(R.id.iv_temp)
    ImageView ivTemp;
    @BindView(R.id.tv_temp)
    TextView tvTemp;

    @BindView(R.id.iv_humidity)
    ImageView ivHumidity;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;

    @BindView(R.id.tv_battery)
    TextView tvBattery;

    @BindView(R.id.tv_temp_unit)
    TextView tvTempUnit;
    @BindView(R.id.tv_humidity_unit)
    TextView tvHumidityUnit;

    private DeviceVO.DeviceEndpointsBean endpoint;
    /**
     * The battery text's original compound drawables, saved the first time a low level replaces
     * them so a later normal reading can put them back.
     */
    private Drawable[] batteryIcons;

    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void showDevice(DeviceVO device) {
        // Only the first endpoint is read; the device must have at least one.
        endpoint = device.deviceEndpoints.get(0);

        for (int i = 0; i < endpoint.productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean function = endpoint.productFunctions.get(i);
            if (function.identifier.equals(DeviceProperty.BATTERY_LEVEL.getValue())) {
                // A battery level equal to DeviceStatus.OFF's value counts as low; any other
                // value, null included, counts as normal.
                if (DeviceStatus.OFF.getValue().equals(function.value)) {
                    tvTips.setText(R.string.battery_low);
                    if (batteryIcons == null) {
                        batteryIcons = tvBattery.getCompoundDrawables();
                    }
                    tvBattery.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.icon_dianliang_di, 0, 0);
                } else {
                    tvTips.setText(R.string.battery_normal);
                    if (batteryIcons != null) {
                        // Restores the saved drawables in the order getCompoundDrawables returned
                        // them: left, top, right, bottom.
                        tvBattery.setCompoundDrawables(batteryIcons[0], batteryIcons[1], batteryIcons[2], batteryIcons[3]);
                    }
                }
            }
            if (function.identifier.equals(DeviceProperty.TEMPERATURE.getValue())) {
                String temp = function.value;
                if (TextUtils.isEmpty(temp)) {
                    temp = "--";
                } else {
                    // Strips the unit, parses with 0.0 as fallback and keeps one decimal: 23.46
                    // followed by the unit shows 23.5, and unparsable text shows 0.0.
                    // String.format uses the default locale, so the decimal separator may be a
                    // comma.
                    temp = String.format("%.1f", NumberParser.parseDouble(temp.replace(DeviceStatusHelper.temperatureUnit, ""), 0.0));
                }
                tvTemp.setText(temp);
            }
            if (function.identifier.equals(DeviceProperty.HUMIDITY.getValue())) {
                String humidity = function.value;
                if (TextUtils.isEmpty(humidity)) {
                    humidity = "--";
                } else {
                    // Same rule for humidity with the percent sign removed: 45% shows 45.0.
                    humidity = String.format("%.1f", NumberParser.parseDouble(humidity.replace("%", ""), 0.0));
                }
                tvHumidity.setText(humidity);
            }
            if (function.identifier.equals(DeviceProperty.PERCENTAGE_OF_BATTERY_POWER.getValue())) {
                // The battery percentage is shown exactly as received, with no formatting.
                if (function.value != null) {
                    tvBattery.setText(function.value);
                }
            }
        }
    }

    @OnClick(R.id.tv_battery)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_battery:
                // On an offline device the tap is ignored and the tip keeps its current
                // visibility.
                if (!DeviceStatusHelper.isOnline(device)) {
                    break;
                }
                tvTips.setVisibility(tvTips.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_temp_humidity;
    }
}
