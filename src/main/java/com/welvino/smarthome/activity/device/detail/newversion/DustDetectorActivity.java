/*
 * Displays readings from a dust detector: battery state and percentage, temperature, humidity and
 * three particulate values, plus a PM2.5 rating text. showDevice scans the first endpoint's
 * functions and formats each recognised reading into its label, using "--" for missing values.
 * Tapping the battery text toggles a tips line, but only while DeviceStatusHelper reports the
 * device online; the battery-level reading sets the tips text itself.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.NumberParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

/**
 * 粉尘检测器
 */
public class DustDetectorActivity extends BaseDeviceActivity {


    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_pm_text)
    TextView tvPmText;
    @BindView(R.id.tv_temp_value)
    TextView tvTempValue;
    @BindView(R.id.tv_humidity_value)
    TextView tvHumidityValue;
    @BindView(R.id.tv_pm_value)
    TextView tvPmValue;
    @BindView(R.id.tv_pm100_value)
    TextView tvPm100Value;
    @BindView(R.id.tv_pm10_value)
    TextView tvPm10Value;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    /**
     * Original battery drawables, saved the first time a low battery swaps in the low icon, so a
     * later normal reading can put them back.
     */
    private Drawable[] batteryIcons;

    /**
     * First endpoint of the current device, reassigned on every showDevice.
     */
    DeviceVO.DeviceEndpointsBean endpoint;


    @Override
    protected void showDevice(DeviceVO device) {
        DeviceStatusHelper.isOnline(device);
        endpoint = this.device.deviceEndpoints.get(0);
        for (int i = 0; i < endpoint.productFunctions.size(); i++) {
            final DeviceVO.DeviceEndpointsBean.ProductFunctionsBean bean = endpoint.productFunctions.get(i);
            if (bean.identifier.equals(DeviceProperty.BATTERY_LEVEL.getValue())) {//电池电量
                // A battery level equal to the OFF value means low; anything else, null included,
                // counts as normal.
                if(DeviceStatus.OFF.getValue().equals(bean.value)){
                    tvTips.setText(R.string.battery_low);
                    if (batteryIcons == null) {
                        batteryIcons = tvBattery.getCompoundDrawables();
                    }
                    tvBattery.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.icon_dianliang_di,0,0);
                }else {
                    tvTips.setText(R.string.battery_normal);
                    if (batteryIcons != null) {
                        // Restores the icons only if a low reading was seen earlier; otherwise the
                        // layout's drawables were never replaced.
                        tvBattery.setCompoundDrawables(batteryIcons[0], batteryIcons[1], batteryIcons[2], batteryIcons[3]);
                    }
                }
            }
            if (bean.identifier.equals(DeviceProperty.TEMPERATURE.getValue())) {//设备环境温度
                String value = bean.value;
                // An empty value or "00" shows "--"; otherwise the fraction is cut, not rounded,
                // so "23.7" becomes "23℃".
                if(TextUtils.isEmpty(value) || value.equals("00")){
                    value = "--";
                }else {
                    int index = value.indexOf(".");
                    value = (index < 0 ? value : value.substring(0,index))+"℃";
                }
                tvTempValue.setText(value);
            }
            if (bean.identifier.equals(DeviceProperty.HUMIDITY.getValue())) {//设备环境湿度
                String value = bean.value;
                if(TextUtils.isEmpty(value) || value.equals("00")){
                    value = "--";
                }else {
                    int index = value.indexOf(".");
                    // Same truncation as temperature: "56.2" becomes "56%".
                    value = (index < 0 ? value : value.substring(0,index))+"%";
                }
                tvHumidityValue.setText(value);
            }
            if (bean.identifier.equals(DeviceProperty.PM25.getValue())) {//pm2.5
                String value = bean.value;
                // NaN is passed as the fallback; when it comes back, the rating text keeps
                // whatever it showed before, while the raw string is still displayed below.
                double number = NumberParser.parseDouble(value, Double.NaN);
                if(!Double.isNaN(number)){
                    float floatValue = (float) number;
                    // Bands are inclusive upper bounds at 35, 75, 115, 150 and 250, with anything
                    // above in the last band; for example, 80 falls in the third band and shows
                    // one_pollution.
                    if(floatValue <=35){
                        tvPmText.setText(R.string.excellent);
                    }else if(floatValue <=75){
                        tvPmText.setText(R.string.good);
                    }else if(floatValue <=115){
                        tvPmText.setText(R.string.one_pollution);
                    }else if(floatValue <=150){
                        tvPmText.setText(R.string.two_pollution);
                    }else if(floatValue <=250){
                        tvPmText.setText(R.string.three_pollution);
                    }else {
                        tvPmText.setText(R.string.four_pollution);
                    }
                }
                if(TextUtils.isEmpty(value)){
                    value = "--";
                }
                tvPmValue.setText(value);
            }
            if (bean.identifier.equals(DeviceProperty.PM10.getValue())) {//pm10
                String value = bean.value;
                if(TextUtils.isEmpty(value)){
                    value = "--";
                }
                tvPm10Value.setText(value);
            }
            if (bean.identifier.equals(DeviceProperty.PM100.getValue())) {//pm100
                String value = bean.value;
                if(TextUtils.isEmpty(value)){
                    value = "--";
                }
                tvPm100Value.setText(value);
            }
            if (bean.identifier.equals(DeviceProperty.PERCENTAGE_OF_BATTERY_POWER.getValue())) {//电量
                // A null percentage leaves the previous text in place.
                if (bean.value != null) {
                    tvBattery.setText(bean.value);
                }
            }
        }
    }

    @OnClick(R.id.tv_battery)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_battery:
                // Taps while the device is offline are ignored.
                if(!DeviceStatusHelper.isOnline(device)){
                    return;
                }
                // Flips the tips line between visible and gone.
                tvTips.setVisibility(tvTips.getVisibility()==View.VISIBLE?View.GONE:View.VISIBLE);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dust_detector;
    }
}
