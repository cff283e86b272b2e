/*
 * Shows a drying rack's current state and turns taps into device commands. showDevice walks the
 * first endpoint's function list and highlights one of the up, pause and down buttons. It also
 * records four on/off flags for light, disinfection, air drying and oven drying and redraws each
 * matching button. onViewClicked reads those flags to choose the value for a toggle command, and
 * sendCommand passes every command to DeviceOperations for the first endpoint, with an error
 * handler built from the operate_failure string. Motion buttons are redrawn as soon as they are
 * tapped, but toggle buttons and flags change only when showDevice runs again with fresh values.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

public class DryingRackActivity extends BaseDeviceActivity {
    @BindView(R.id.rl_btn_up)
    RelativeLayout rlBtnUp;
    @BindView(R.id.rl_btn_pause)
    RelativeLayout rlBtnPause;
    @BindView(R.id.rl_btn_down)
    RelativeLayout rlBtnDown;
    @BindView(R.id.iv_light)
    ImageView ivLight;
    @BindView(R.id.rl_btn_light)
    RelativeLayout rlBtnLight;
    @BindView(R.id.iv_disinfection)
    ImageView ivDisinfection;
    @BindView(R.id.rl_btn_disinfection)
    RelativeLayout rlBtnDisinfection;
    @BindView(R.id.iv_air_dry)
    ImageView ivAirDry;
    @BindView(R.id.rl_btn_air_dry)
    RelativeLayout rlBtnAirDry;
    @BindView(R.id.iv_fire_dry)
    ImageView ivFireDry;
    @BindView(R.id.rl_btn_fire_dry)
    RelativeLayout rlBtnFireDry;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.iv_down)
    ImageView ivDown;
    private int position = 2;//0代表向上，1代表向下，2代表暂停
    /**
     * The four toggle flags are written only by showDevice; onViewClicked reads them but never
     * flips them, so tapping the same toggle twice before a refresh sends the same value twice.
     */
    private boolean lightOn = false;//默认为灯关状态
    private boolean disinfectionOn = false;//默认为消毒关闭状态
    private boolean airDryOn = false;//默认为风干关闭状态
    private boolean fireDryOn = false;//默认为烘干关闭状态
    /**
     * Holds the name label's colours as first seen, so a later showDevice can undo the grey
     * applied in the false case.
     */
    private ColorStateList deviceNameColors;

    /**
     * Each function of the first endpoint is checked against every known identifier in turn, and
     * unmatched identifiers are skipped. The method relies on there being at least one endpoint
     * and a non-null identifier on every function, since it calls get(0) and identifier.equals
     * directly.
     */
    @Override
    protected void showDevice(DeviceVO device) {
        // The name is greyed only when updateSwitchState returns false. The true branch restores its
        // original colour.
        if (deviceNameColors == null) {
            // Captured before any colour is set here, so it keeps the layout's own colours rather
            // than the grey.
            deviceNameColors = tvDeviceName.getTextColors();
        }
        if (DeviceStatusHelper.updateSwitchState(this.device)) {
            tvDeviceName.setTextColor(deviceNameColors);
        } else {
            tvDeviceName.setTextColor(getResources().getColor(R.color.bg_line_color));
        }
        // On this screen the name label takes the place of the device image.
        tvDeviceName.setVisibility(View.VISIBLE);
        imgDeviceImg.setVisibility(View.GONE);

        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            final DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean = device.deviceEndpoints.get(0).productFunctions.get(i);
            if (functionsBean.identifier.equals(DeviceProperty.SWITCH_STATUS.getValue())) {
                // The constant's equals is called with the stored value, so a null value matches
                // nothing. A switch value other than up, down or pause leaves both position and
                // the highlighted button as they were.
                if (DeviceStatus.UP.getValue().equals(functionsBean.value)) {
                    position = 0;
                    selectMotion(0);
                } else if (DeviceStatus.DOWN.getValue().equals(functionsBean.value)) {
                    position = 1;
                    selectMotion(1);
                } else if (DeviceStatus.PAUSE.getValue().equals(functionsBean.value)) {
                    position = 2;
                    selectMotion(2);
                }
            }
            if (functionsBean.identifier.equals(DeviceProperty.LIGHTING.getValue())) {
                // Anything other than the ON value, null included, is treated as off.
                if (DeviceStatus.ON.getValue().equals(functionsBean.value)) {
                    lightOn = true;
                    updateLight(true);
                } else {
                    lightOn = false;
                    updateLight(false);
                }
            }
            if (functionsBean.identifier.equals(DeviceProperty.DISINFECTION.getValue())) {
                if (DeviceStatus.ON.getValue().equals(functionsBean.value)) {
                    disinfectionOn = true;
                    updateDisinfection(true);
                } else {
                    disinfectionOn = false;
                    updateDisinfection(false);
                }
            }
            if (functionsBean.identifier.equals(DeviceProperty.AIR_DRYING.getValue())) {
                if (DeviceStatus.ON.getValue().equals(functionsBean.value)) {
                    airDryOn = true;
                    updateAirDry(true);
                } else {
                    airDryOn = false;
                    updateAirDry(false);
                }
            }
            if (functionsBean.identifier.equals(DeviceProperty.OVEN_DRYING.getValue())) {
                if (DeviceStatus.ON.getValue().equals(functionsBean.value)) {
                    fireDryOn = true;
                    updateFireDry(true);
                } else {
                    fireDryOn = false;
                    updateFireDry(false);
                }
            }
        }
    }

    /**
     * 更新灯泡状态
     */
    private void updateLight(boolean isOpen) {
        // On uses the filled circle and the white icon, off uses the unfilled circle and the
        // default icon; the other three update methods follow the same pattern with their own
        // icons.
        if (isOpen) {
            rlBtnLight.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_yes));
            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.dev_icon_light_white));
        } else {
            rlBtnLight.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_no));
            ivLight.setImageDrawable(getResources().getDrawable(R.drawable.dev_icon_light));
        }
    }

    /**
     * 更新消毒状态
     */
    private void updateDisinfection(boolean isOpen) {
        if (isOpen) {
            rlBtnDisinfection.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_yes));
            ivDisinfection.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_disinfection_white));
        } else {
            rlBtnDisinfection.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_no));
            ivDisinfection.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_disinfection));
        }
    }

    /**
     * 更新风干状态
     */
    private void updateAirDry(boolean isOpen) {
        if (isOpen) {
            rlBtnAirDry.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_yes));
            ivAirDry.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_airdry_white));
        } else {
            rlBtnAirDry.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_no));
            ivAirDry.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_airdry));
        }
    }

    /**
     * 更新烘干状态
     */
    private void updateFireDry(boolean isOpen) {
        if (isOpen) {
            rlBtnFireDry.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_yes));
            ivFireDry.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_firegray_white));
        } else {
            rlBtnFireDry.setBackground(getResources().getDrawable(R.drawable.circle_blue_filling_no));
            ivFireDry.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_icon_firegray));
        }
    }

    /**
     * Always clears all three motion buttons first so at most one stays highlighted; a position
     * outside 0 to 2 leaves none highlighted.
     */
    private void selectMotion(int position) {
        resetMotionButtons();
        if (position == 0) { // 向上
            rlBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke_solid));
            ivUp.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_up_black));
        } else if (position == 1) { // 向下
            rlBtnDown.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke_solid));
            ivDown.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_down_black));
        } else if (position == 2) { // 暂停
            rlBtnPause.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke_solid));
            ivPause.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_pause_black));
        }
    }

    /**
     * Returns the three motion buttons to the outlined background and their default icons.
     */
    private void resetMotionButtons() {
        rlBtnUp.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke));
        rlBtnPause.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke));
        rlBtnDown.setBackground(getResources().getDrawable(R.drawable.bg_blue_stroke));
        ivUp.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_up));
        ivPause.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_pause));
        ivDown.setImageDrawable(getResources().getDrawable(R.drawable.dev_control_btn_down));
    }

    /**
     * Clicks arrive through the binding's debouncing listeners. Motion cases send the string that
     * matches the position codes used by selectMotion: for example, pause selects position 2 and
     * sends "02". Toggle cases send "00" when the flag is currently true and "01" otherwise, so
     * with lightOn false a light tap sends "01".
     */
    @OnClick({R.id.rl_btn_up, R.id.rl_btn_pause, R.id.rl_btn_down, R.id.rl_btn_light, R.id.rl_btn_disinfection, R.id.rl_btn_air_dry, R.id.rl_btn_fire_dry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_btn_up:
                // The button is highlighted here, ahead of the command, rather than waiting for
                // the next showDevice.
                selectMotion(0);
                sendCommand(DeviceProperty.SWITCH_STATUS.getValue(), "00");
                break;
            case R.id.rl_btn_pause:
                selectMotion(2);
                sendCommand(DeviceProperty.SWITCH_STATUS.getValue(), "02");
                break;
            case R.id.rl_btn_down:
                selectMotion(1);
                sendCommand(DeviceProperty.SWITCH_STATUS.getValue(), "01");
                break;
            case R.id.rl_btn_light:
                if (lightOn) {
                    sendCommand(DeviceProperty.LIGHTING.getValue(), "00");
                } else {
                    sendCommand(DeviceProperty.LIGHTING.getValue(), "01");
                }
                break;
            case R.id.rl_btn_disinfection:
                if (disinfectionOn) {
                    sendCommand(DeviceProperty.DISINFECTION.getValue(), "00");
                } else {
                    sendCommand(DeviceProperty.DISINFECTION.getValue(), "01");
                }
                break;
            case R.id.rl_btn_air_dry:
                if (airDryOn) {
                    sendCommand(DeviceProperty.AIR_DRYING.getValue(), "00");
                } else {
                    sendCommand(DeviceProperty.AIR_DRYING.getValue(), "01");
                }
                break;
            case R.id.rl_btn_fire_dry:
                if (fireDryOn) {
                    sendCommand(DeviceProperty.OVEN_DRYING.getValue(), "00");
                } else {
                    sendCommand(DeviceProperty.OVEN_DRYING.getValue(), "01");
                }
                break;
        }
    }

    /**
     * Layout for this screen, returned to the base activity.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_drying_rack;
    }

    /**
     * Every command targets the first endpoint of the current device; the fifth argument is always
     * null here, and failures go to a RequestErrorHandler built with the operate_failure string.
     */
    private void sendCommand(String identifier, String value) {
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, identifier, value, null, new RequestErrorHandler(R.string.operate_failure));
    }
}
