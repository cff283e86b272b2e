/*
 * Lets the user control a thermostat-style device: power, fan speed, cooling or heating mode, a
 * lock state and a target temperature. showDevice reads the first endpoint's function values into
 * fields, and refreshState restyles the controls from them. Clicks and seek-bar releases update
 * the same fields and call sendCommand, which sends one property and value pair through
 * DeviceOperations.bindDevice. Apart from the lock icon, a click does not restyle the screen
 * itself; refreshState runs again only when an EventBus ResultHolder with code 10103 arrives.
 * Temperatures are kept in half-degree units: the limits are stored doubled, and seek-bar progress
 * counts half-degree steps above the minimum.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.ControlCommand;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

public class TemperatureControlActivity extends BaseDeviceActivity {

    @BindView(R.id.icon_lock)
    ImageView lockIv;

    /**
     * One handler serves all eight controls. It picks the property to send and the command to
     * send, updates the matching local field, and then sends them together. The power button has
     * no property of its own: it sends THERMOSTAT_WIND_TYPE with OFF, or with AUTO when turning
     * on.
     */
    @OnClick({R.id.icon_lock, R.id.tv_anemograph_sm, R.id.tv_anemograph_low, R.id.tv_anemograph_mid, R.id.tv_anemograph_high, R.id.img_module_refrigeration, R.id.img_module_heating, R.id.btn_switch})
    public void onViewClicked(View view) {
        // Stays null only for an id outside these cases. Every id bound to this handler is matched
        // below.
        DeviceProperty deviceFuncType = null;
        switch (view.getId()) {
            case R.id.btn_switch:
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_TYPE;
                if (powerOn) {
                    selectedValue = ControlCommand.OFF;
                    powerOn = false;
                } else {
                    selectedValue = ControlCommand.AUTO;
                    powerOn = true;
                }
                break;
            case R.id.tv_anemograph_sm:
                selectedValue = ControlCommand.AUTO;
                windSpeed = ControlCommand.AUTO.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_SPEED;
                break;
            case R.id.tv_anemograph_low:
                selectedValue = ControlCommand.LOW;
                windSpeed = ControlCommand.LOW.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_SPEED;
                break;
            case R.id.tv_anemograph_mid:
                selectedValue = ControlCommand.MEDIUM;
                windSpeed = ControlCommand.MEDIUM.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_SPEED;
                break;
            case R.id.tv_anemograph_high:
                selectedValue = ControlCommand.HIGH;
                windSpeed = ControlCommand.HIGH.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_SPEED;
                break;
            case R.id.img_module_refrigeration:
                selectedValue = ControlCommand.COOL;
                windType = ControlCommand.COOL.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_TYPE;
                break;
            case R.id.img_module_heating:
                selectedValue = ControlCommand.HOT;
                windType = ControlCommand.HOT.getValue();
                deviceFuncType = DeviceProperty.THERMOSTAT_WIND_TYPE;
                break;
            // The lock icon is swapped at once, without waiting for the device. When the screen is
            // locked the click unlocks it and sends ON; when it is unlocked the click locks it and
            // sends OFF.
            case R.id.icon_lock:
                deviceFuncType = DeviceProperty.LOCK_STATE;
                if (locked) {
                    locked = false;
                    selectedValue = ControlCommand.ON;
                    lockIv.setImageResource(R.drawable.icon_unluck);
                } else {
                    locked = true;
                    selectedValue = ControlCommand.OFF;
                    lockIv.setImageResource(R.drawable.icon_luck);
                }

                break;
        }


        // selectedValue is never null here, so sendCommand sends the command's value and not the
        // temperature.
        sendCommand(selectedValue, deviceFuncType);
    }

    /**
     * Taken from DeviceStatusHelper in showDevice; refreshState reads it. When it is false, every
     * control except the power button and the lock is disabled.
     */
    private boolean online;
    private boolean locked = false;
    private boolean powerOn;
    /**
     * Target temperature in degrees. It is recomputed on every seek-bar change and sent, scaled by
     * 100, when the user releases the thumb.
     */
    private float temperature;
    private String windSpeed;
    private String windType;
    private DeviceVO.DeviceEndpointsBean endpoint;
    /**
     * Both limits are doubled degrees, so the defaults of 70 and 10 mean 35 and 5 degrees until
     * showDevice replaces them with the device's limits.
     */
    private int maxTemperature = 70;
    private int minTemperature = 10;
    /**
     * Holds the command chosen by the last click; onViewClicked passes it to sendCommand.
     */
    private ControlCommand selectedValue;

    @Override
    public int getLayoutId() {
        return R.layout.activity_temperature_control;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setupSeekBar();
    }

    /**
     * The listener turns progress into degrees. Progress is half-degree steps above
     * minTemperature, which is itself doubled. For example, with minTemperature 10 and progress
     * 41, the temperature is (10 + 41) / 2 = 25.5.
     */
    private void setupSeekBar() {
        sbTemperature.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                temperature = (minTemperature + progress) / 2.0f;
                // Rounds to one decimal place for the label: 25.5 becomes round(255) / 10 = 25.5.
                String tempDescription = Math.round(temperature * 10) / 10.0f + "";
                tvTemperature.setText(tempDescription);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The temperature is sent only when the thumb is released, not on every step; the
                // null command makes sendCommand send the temperature.
                sendCommand(null, DeviceProperty.TEMPERATURE);
            }
        });
    }


    @Override
    protected void showDevice(DeviceVO deviceVO) {
        // Only the first endpoint is used. The online flag is read from the inherited device
        // field, not from the deviceVO argument.
        endpoint = deviceVO.deviceEndpoints.get(0);
        online = DeviceStatusHelper.isOnline(device);

        // Functions can come in any order. Each one sets only its own field, and the screen is
        // restyled once after the loop.
        for (int i = 0; i < endpoint.productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean = endpoint.productFunctions.get(i);
            if (DeviceProperty.THERMOSTAT_WIND_SPEED.getValue().equals(functionsBean.identifier)) {
                windSpeed = functionsBean.value;
            } else if (DeviceProperty.THERMOSTAT_WIND_TYPE.getValue().equals(functionsBean.identifier)) {
                windType = functionsBean.value;
                // Power state comes from the wind type: any value other than OFF counts as on.
                powerOn = !ControlCommand.OFF.getValue().equals(windType);
            } else if (DeviceProperty.TEMPERATURE.getValue().equals(functionsBean.identifier)) {
                // Device limits are doubled so that one seek-bar step is half a degree. For
                // example, limits of 35 and 5 give 70 and 10, and the maximum progress is 60.
                maxTemperature = functionsBean.data.dataMax.intValue() * 2;
                minTemperature = functionsBean.data.dataMin.intValue() * 2;
                sbTemperature.setMax(maxTemperature - minTemperature);

                // The last character of the value is dropped before parsing. Doubling then
                // truncates: 25.5 gives 51, and 51 - 10 = 41. Once the listener from setupSeekBar
                // is attached, setProgress reports the change with fromUser false, and the
                // listener updates temperature and the label.
                String temp = functionsBean.value;
                Float currentTemp = Float.parseFloat(temp.substring(0, temp.length() - 1));
                int progress = (int) (currentTemp * 2) - minTemperature;
                sbTemperature.setProgress(progress);
            } else if (DeviceProperty.LOCK_STATE.getValue().equals(functionsBean.identifier)) {
                // A value equal to UNLOCK means unlocked, any other non-null value means locked,
                // and null means unlocked.
                if (functionsBean.value != null) {
                    if (ControlCommand.UNLOCK.getValue().equals(functionsBean.value)) {
                        locked = false;
                        lockIv.setImageResource(R.drawable.icon_unluck);
                    } else {
                        locked = true;
                        lockIv.setImageResource(R.drawable.icon_luck);
                    }
                } else {
                    //默认为不上锁
                    locked = false;
                    lockIv.setImageResource(R.drawable.icon_unluck);
                }
            }
        }

        refreshState();
    }

    @BindView(R.id.tv_temperature)
    TextView tvTemperature;
    @BindView(R.id.sb_temperature)
    SeekBar sbTemperature;

    @BindView(R.id.tv_anemograph_sm)
    TextView tvAnemographSm;
    @BindView(R.id.tv_anemograph_low)
    TextView tvAnemographLow;
    @BindView(R.id.tv_anemograph_mid)
    TextView tvAnemographMid;
    @BindView(R.id.tv_anemograph_high)
    TextView tvAnemographHigh;

    @BindView(R.id.img_module_refrigeration)
    ImageView imgModuleRefrigeration;
    @BindView(R.id.img_module_heating)
    ImageView imgModuleHeating;

    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;

    /**
     * Each branch first calls a style method that resets every speed label and mode icon, then
     * highlights the current mode and speed. Without that reset, a highlight from an earlier call
     * would stay. When powered off, the current choice is still shown but with the bg_xfmb_rg
     * background; offline, nothing is highlighted. The container ll is shown only after the first
     * styling.
     */
    private void refreshState() {
        if (online) {
            if (powerOn) {
                applyPoweredOnStyle();

                if (ControlCommand.COOL.getValue().equals(windType)) {
                    imgModuleRefrigeration.setImageResource(R.drawable.icon_refrigeration_checked);
                } else if (ControlCommand.HOT.getValue().equals(windType)) {
                    imgModuleHeating.setImageResource(R.drawable.icon_heating_checked);
                }

                if (ControlCommand.LOW.getValue().equals(windSpeed)) {
                    tvAnemographLow.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographLow.setBackgroundResource(R.drawable.bg_xfmb_item);
                } else if (ControlCommand.MEDIUM.getValue().equals(windSpeed)) {
                    tvAnemographMid.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographMid.setBackgroundResource(R.drawable.bg_xfmb_item);
                } else if (ControlCommand.HIGH.getValue().equals(windSpeed)) {
                    tvAnemographHigh.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographHigh.setBackgroundResource(R.drawable.bg_xfmb_item);
                } else if (ControlCommand.AUTO.getValue().equals(windSpeed)) {
                    tvAnemographSm.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographSm.setBackgroundResource(R.drawable.bg_xfmb_item);
                }
            } else {
                applyPoweredOffStyle();

                if (ControlCommand.COOL.getValue().equals(windType)) {
                    imgModuleRefrigeration.setImageResource(R.drawable.icon_refrigeration_checked);
                } else if (ControlCommand.HOT.getValue().equals(windType)) {
                    imgModuleHeating.setImageResource(R.drawable.icon_heating_checked);
                }

                if (ControlCommand.LOW.getValue().equals(windSpeed)) {
                    tvAnemographLow.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographLow.setBackgroundResource(R.drawable.bg_xfmb_rg);
                } else if (ControlCommand.MEDIUM.getValue().equals(windSpeed)) {
                    tvAnemographMid.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographMid.setBackgroundResource(R.drawable.bg_xfmb_rg);
                } else if (ControlCommand.HIGH.getValue().equals(windSpeed)) {
                    tvAnemographHigh.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographHigh.setBackgroundResource(R.drawable.bg_xfmb_rg);
                } else if (ControlCommand.AUTO.getValue().equals(windSpeed)) {
                    tvAnemographSm.setTextColor(getResources().getColor(R.color.white));
                    tvAnemographSm.setBackgroundResource(R.drawable.bg_xfmb_rg);
                }
            }


        } else {
            applyPoweredOffStyle();
        }
        ll.setVisibility(View.VISIBLE);
    }

    /**
     * Resets every speed label and mode icon to unselected, then enables them and shows the seek
     * bar. The power button and the lock are never disabled in either style, so they work in every
     * state.
     */
    private void applyPoweredOnStyle() {
        tvAnemographSm.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographLow.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographMid.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographHigh.setTextColor(getResources().getColor(R.color.mine_right_text_color));

        tvAnemographSm.setBackground(null);
        tvAnemographLow.setBackground(null);
        tvAnemographMid.setBackground(null);
        tvAnemographHigh.setBackground(null);

        imgModuleRefrigeration.setImageResource(R.drawable.icon_refrigeration);
        imgModuleHeating.setImageResource(R.drawable.icon_heating);

        btnSwitch.setImageResource(R.drawable.icon_device_on);
        sbTemperature.setVisibility(View.VISIBLE);

        tvAnemographSm.setEnabled(true);
        tvAnemographLow.setEnabled(true);
        tvAnemographMid.setEnabled(true);
        tvAnemographHigh.setEnabled(true);
        imgModuleRefrigeration.setEnabled(true);
        imgModuleHeating.setEnabled(true);

        llSpeed.setBackgroundResource(R.drawable.bg_xfmb_rg);
        tvTemperature.setTextColor(getResources().getColor(R.color.login_text_color));
    }

    /**
     * Performs the same reset as applyPoweredOnStyle, but disables the speed and mode controls,
     * hides the seek bar and greys the temperature text.
     */
    private void applyPoweredOffStyle() {
        tvAnemographSm.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographLow.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographMid.setTextColor(getResources().getColor(R.color.mine_right_text_color));
        tvAnemographHigh.setTextColor(getResources().getColor(R.color.mine_right_text_color));

        tvAnemographSm.setBackground(null);
        tvAnemographLow.setBackground(null);
        tvAnemographMid.setBackground(null);
        tvAnemographHigh.setBackground(null);

        imgModuleRefrigeration.setImageResource(R.drawable.icon_refrigeration);
        imgModuleHeating.setImageResource(R.drawable.icon_heating);

        btnSwitch.setImageResource(R.drawable.icon_device_off);
        sbTemperature.setVisibility(View.GONE);

        tvAnemographSm.setEnabled(false);
        tvAnemographLow.setEnabled(false);
        tvAnemographMid.setEnabled(false);
        tvAnemographHigh.setEnabled(false);

        imgModuleRefrigeration.setEnabled(false);
        imgModuleHeating.setEnabled(false);

        llSpeed.setBackground(null);
        tvTemperature.setTextColor(getResources().getColor(R.color.temp_text_gray));
    }


    // Without a command the current temperature is sent, in hundredths of a degree
    private void sendCommand(ControlCommand command, DeviceProperty deviceFuncType) {
        // Always targets the first endpoint. The (int) cast truncates toward zero: 25.5 is sent as
        // "2550".
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                deviceFuncType.getValue(), (command == null ? ((int) (temperature * 100)) + "" : command.getValue()));
    }


    /**
     * Runs on the main thread because refreshState touches views. Results with any other code are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> holder) {
        if (holder.getCode() == 10103) {
            refreshState();
        }
    }
}
