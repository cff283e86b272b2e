/*
 * Shows an air-quality device's readings. showDevice takes the first endpoint of a DeviceVO and
 * maps each function identifier through DeviceStatusHelper.parseDeviceFunction. It then writes the
 * value into the matching bound view and makes that row visible, and the PM2.5 reading also picks
 * a colored status badge. The base class calls showDevice after each device load or change event,
 * so the views bound in onCreate must exist by then. initToolbar adjusts the toolbar after the
 * base class has set it up.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.c.ValueUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceStatusHelper;

import java.util.List;

public class AirSensorV2Activity extends BaseDeviceActivity {

    /**
     * Functions of the first endpoint from the latest showDevice call; each call that gets past
     * the empty checks replaces them.
     */
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    /**
     * Fields filled by ButterKnife.bind in onCreate. Each rl row keeps the visibility the layout
     * gives it until showDevice sets it to VISIBLE, and nothing here hides a row again.
     */
    @BindView(R.id.iv_pm25)
    ImageView ivPm25;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_pm25)
    TextView tvPm25;
    @BindView(R.id.unit_pm25)
    TextView unitPm25;
    @BindView(R.id.iv_hcho)
    ImageView ivHcho;
    @BindView(R.id.tv_hcho)
    TextView tvHcho;
    @BindView(R.id.unit_hcho)
    TextView unitHcho;
    @BindView(R.id.iv_temperature)
    ImageView ivTemperature;
    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.unit_temperature)
    TextView unitTemperature;
    @BindView(R.id.iv_humidity)
    ImageView ivHumidity;
    @BindView(R.id.tv_humidity)
    TextView tvHumidity;
    @BindView(R.id.unit_humidity)
    TextView unitHumidity;
    @BindView(R.id.tv_electricity)
    TextView tvElectricity;
    @BindView(R.id.rl_pm25)
    RelativeLayout rlPm25;
    @BindView(R.id.rl_hcho)
    RelativeLayout rlHcho;
    @BindView(R.id.iv_co2)
    ImageView ivCo2;
    @BindView(R.id.tv_co2)
    TextView tvCo2;
    @BindView(R.id.unit_co2)
    TextView unitCo2;
    @BindView(R.id.rl_co2)
    RelativeLayout rlCo2;
    @BindView(R.id.iv_voc)
    ImageView ivVoc;
    @BindView(R.id.tv_voc)
    TextView tvVoc;
    @BindView(R.id.unit_voc)
    TextView unitVoc;
    @BindView(R.id.rl_voc)
    RelativeLayout rlVoc;
    @BindView(R.id.rl_temperature)
    RelativeLayout rlTemperature;
    @BindView(R.id.rl_humidity)
    RelativeLayout rlHumidity;
    @BindView(R.id.iv_illuminance)
    ImageView ivIlluminance;
    @BindView(R.id.tv_illuminance)
    TextView tvIlluminance;
    @BindView(R.id.unit_illuminance)
    TextView unitIlluminance;
    @BindView(R.id.rl_illuminance)
    RelativeLayout rlIlluminance;

    @Override
    protected void showDevice(DeviceVO vo) {
        List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = vo.deviceEndpoints;
        // Returns without touching any view when there are no endpoints or the first endpoint has
        // no functions, so the screen keeps its previous values. Only endpoint 0 is ever read.
        if (ValueUtils.isEmptyList(vo.deviceEndpoints)
                || ValueUtils.isEmptyList(vo.deviceEndpoints.get(0).productFunctions)) {
            return;
        }
        productFunctions = deviceEndpoints.get(0).productFunctions;

        // If an identifier appears twice, the later entry wins, since each case overwrites the
        // same views.
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case PERCENTAGE_OF_BATTERY_POWER:
                    String battery = productFunctions.get(i).value;
                    // The battery value gets a percent sign appended, e.g. "80" shows as "80%".
                    tvElectricity.setText(battery + "%");
                    break;
                case PM25:
                    String pm25 = productFunctions.get(i).value;
                    // The raw string is shown before parsing, so a value that is not a number
                    // still appears as text.
                    tvPm25.setText(pm25);
                    // A null value throws NullPointerException.
                    float aFloat;
                    try {
                        aFloat = Float.parseFloat(pm25);
                    } catch (NumberFormatException e) {
                        // On a value that does not parse, the row is shown but the status badge
                        // keeps its previous color and text.
                        rlPm25.setVisibility(View.VISIBLE);
                        break;
                    }
                    // The bounds are inclusive upper limits. For example, 35 gives green and
                    // excellent; 60 is past 35 but within 75, so it gives yellow and good; 251
                    // fails every check and lands on deep red.
                    if (aFloat <= 35) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_green_bg));
                        tvStatus.setText(R.string.excellent);
                    } else if (aFloat <= 75) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_yellow_bg));
                        tvStatus.setText(R.string.good);
                    } else if (aFloat <= 115) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_orange_bg));
                        tvStatus.setText(R.string.one_pollution);
                    } else if (aFloat <= 150) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_deep_orange_bg));
                        tvStatus.setText(R.string.two_pollution);
                    } else if (aFloat <= 250) {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_purple_bg));
                        tvStatus.setText(R.string.three_pollution);
                    } else {
                        tvStatus.setBackground(context.getResources().getDrawable(R.drawable.circle_deep_red_bg));
                        tvStatus.setText(R.string.four_pollution);
                    }
                    rlPm25.setVisibility(View.VISIBLE);
                    break;
                case FORMALDEHYDE:
                    String hcho = productFunctions.get(i).value;
                    // replace removes every occurrence of the unit, e.g. "0.08mg/m3" shows as
                    // "0.08".
                    if (hcho.contains("mg/m3")) {
                        hcho = hcho.replace("mg/m3", "");
                    }
                    tvHcho.setText(hcho);
                    rlHcho.setVisibility(View.VISIBLE);
                    break;
                case CO2:
                    String co2 = productFunctions.get(i).value;
                    // For example, "450ppm" shows as "450".
                    if (co2.contains("ppm")) {
                        co2 = co2.replace("ppm", "");
                    }
                    tvCo2.setText(co2);
                    rlCo2.setVisibility(View.VISIBLE);
                    break;
                case VOC:
                    String voc = productFunctions.get(i).value;
                    if (voc.contains("mg/m3")) {
                        voc = voc.replace("mg/m3", "");
                    }
                    tvVoc.setText(voc);
                    rlVoc.setVisibility(View.VISIBLE);
                    break;
                case TEMPERATURE:
                    String temperature = productFunctions.get(i).value;
                    // For example, "23.5℃" shows as "23.5".
                    if (temperature.contains("℃")) {
                        temperature = temperature.replace("℃", "");
                    }
                    tvTemperature.setText(temperature);
                    rlTemperature.setVisibility(View.VISIBLE);
                    break;
                case HUMIDITY:
                    String humidity = productFunctions.get(i).value;
                    // Unlike the battery case, the percent sign is stripped here: "45%" shows as
                    // "45".
                    if (humidity.contains("%")) {
                        humidity = humidity.replace("%", "");
                    }
                    tvHumidity.setText(humidity);
                    rlHumidity.setVisibility(View.VISIBLE);
                    break;
                case ILLUMINANCE:
                    String illuminance = productFunctions.get(i).value;
                    // For example, "300lux" shows as "300".
                    if (illuminance.contains("lux")) {
                        illuminance = illuminance.replace("lux", "");
                    }
                    tvIlluminance.setText(illuminance);
                    rlIlluminance.setVisibility(View.VISIBLE);
                    break;
                // Identifiers outside these cases are ignored.
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills this class's bound fields; showDevice dereferences them without null checks.
        ButterKnife.bind(this);
    }

    @Override
    public int getLayoutId() {
        // The layout that must contain every id the bound fields refer to.
        return R.layout.activity_air_sensor_v2;
    }

    @Override
    public void initToolbar() {
        // The base setup runs first, so the air_box title set here replaces the nickname the base
        // may have set. loadDevice can still put the nickname back for products other than
        // "fo4v8yth".
        super.initToolbar();
        // Hides the ll container from the base layout on this screen.
        ll.setVisibility(View.GONE);
        topBar.setTitle(context.getString(R.string.air_box));
    }
}
