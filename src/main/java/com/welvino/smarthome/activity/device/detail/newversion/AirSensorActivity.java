/*
 * Shows an air quality box's readings. showDevice takes the first endpoint's function list,
 * classifies each entry by identifier through DeviceStatusHelper, and writes its value into the
 * matching text view after stripping unit suffixes. The PM2.5 reading also sets a coloured status
 * badge from a six-band scale. Entries whose identifier maps to any other kind are ignored.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.c.a.c.ValueUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;

import java.util.List;

/**
 * 空气盒子
 */
public class AirSensorActivity extends BaseDeviceActivity {
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.tv_co2)
    TextView tvCo2;
    @BindView(R.id.tv_voc)
    TextView tvVoc;
    @BindView(R.id.tv_hcho)
    TextView tvHcho;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;

    /**
     * Function list of the first endpoint, replaced on each showDevice call.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    @Override
    protected void showDevice(DeviceVO deviceVO) {
        List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = deviceVO.deviceEndpoints;
        // Returns without changing the screen when there are no endpoints or the first endpoint
        // has no functions, so earlier readings stay shown.
        if (ValueUtils.isEmptyList(deviceVO.deviceEndpoints))
            return;
        List<DeviceVO.DeviceEndpointsBean> list = deviceVO.deviceEndpoints;
        if (ValueUtils.isEmptyList(list.get(0).productFunctions))
            return;
        productFunctions = deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case CO2:
                    String co2Value = productFunctions.get(i).value;
                    // The "%" suffix is removed before display; values without it are shown
                    // unchanged.
                    if (co2Value.contains("%")) {
                        co2Value = co2Value.replace("%", "");
                    }
                    tvCo2.setText(co2Value);
                    break;
                case PM25:
                    String pm25 = productFunctions.get(i).value;
                    // The raw text is shown first. If it is not a number, the parse fails, the
                    // case ends, and the status badge keeps its previous look.
                    tvPm25.setText(pm25);
                    float value;
                    try {
                        value = Float.parseFloat(pm25);
                    } catch (NumberFormatException e) {
                        break;
                    }
                    // Bands include their upper limit: up to 35 is excellent, up to 75 good, up to
                    // 115, 150 and 250 the first three pollution levels, and above 250 the fourth.
                    // For example, 80 fails the 75 test and lands in the first pollution band with
                    // the orange badge.
                    if (value <= 35.0F) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_green_bg));
                        tvStatus.setText(R.string.excellent);
                    } else if (value <= 75.0F) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_yellow_bg));
                        tvStatus.setText(R.string.good);
                    } else if (value <= 115.0F) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_orange_bg));
                        tvStatus.setText(R.string.one_pollution);
                    } else if (value <= 150.0F) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_deep_orange_bg));
                        tvStatus.setText(R.string.two_pollution);
                    } else if (value <= 250.0F) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_purple_bg));
                        tvStatus.setText(R.string.three_pollution);
                    } else {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_deep_red_bg));
                        tvStatus.setText(R.string.four_pollution);
                    }
                    break;
                case FORMALDEHYDE:
                    String hchoValue = productFunctions.get(i).value;
                    // Every occurrence of "mg/m3" in the text is removed, not only a trailing one.
                    if (hchoValue.contains("mg/m3")) {
                        hchoValue = hchoValue.replace("mg/m3", "");
                    }
                    tvHcho.setText(hchoValue);
                    break;
                case VOC:
                    String vocValue = productFunctions.get(i).value;
                    if (vocValue.contains("mg/m3")) {
                        vocValue = vocValue.replace("mg/m3", "");
                    }
                    tvVoc.setText(vocValue);
                    break;
                case PERCENTAGE_OF_BATTERY_POWER:
                    String electricity = productFunctions.get(i).value;
                    // The battery level is shown as received, with no unit handling.
                    tvElectricity.setText(electricity);
                    break;
            }
        }
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // Hides the base layout's ll view and replaces the title with the fixed air box name.
        ll.setVisibility(View.GONE);
        topBar.setTitle(context.getString(R.string.air_box));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_air_sensor;
    }
}
