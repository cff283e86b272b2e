/*
 * Controls a warm-and-cool white light with two sliders: brightness on the 0..254 scale, and
 * colour temperature mapped to 2700..6500 in steps of 19. initControls reads the first endpoint of
 * the "device_vo" device and sets both sliders before bindListeners attaches the listeners. Each
 * slider has its own tracking flag, and releasing a slider sends only that slider's property.
 */
package com.welvino.smarthome.fragment.device;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

/**
 * @Description: 冷暖灯
 */

public class ColorWhiteFragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder binder;
    @BindView(R.id.sb_brightness)
    SeekBar sbBrightness;
    @BindView(R.id.sb_temperature)
    SeekBar sbTemperature;

    private DeviceVO device;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions;
    /**
     * Separate flags, so a release only sends for the slider whose touch started here.
     */
    private boolean brightnessTracking, temperatureTracking;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_white, container, false);
        binder = ButterKnife.bind(this, view);
        initControls();
        bindListeners();
        return view;
    }

    private void initControls() {
        device = (DeviceVO) getArguments().getSerializable("device_vo");
        sbBrightness.setMax(254);
        // 200 steps of 19 kelvin span 2700 to 6500, since 200 * 19 = 3800.
        sbTemperature.setMax(200);

        List<DeviceVO.DeviceEndpointsBean> deviceEndpointsBeanList = device.deviceEndpoints;
        // With no endpoint or no functions, both sliders stay at 0.
        if (ValueUtils.isEmptyList(device.deviceEndpoints) || ValueUtils.isEmptyList(device.deviceEndpoints.get(0).productFunctions)) {
            return;
        }
        functions = deviceEndpointsBeanList.get(0).productFunctions;
        for (int i = 0; i < functions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(functions.get(i).identifier)) {
                case BRIGHTNESS:
                    // 0 is the fallback passed to IntParser, and the result is held in 5..254
                    // before it is shown.
                    int brightness = IntParser.parseInt(functions.get(i).value, 0);
                    if (brightness >= 254) {
                        brightness = 254;
                    }
                    if (brightness < 5) {
                        brightness = 5;
                    }
                    sbBrightness.setProgress(brightness);
                    break;
                case LAMP_COLOR_TEMPERATURE:
                    int temperature = IntParser.parseInt(functions.get(i).value, 0);
                    if (temperature >= 6500) {
                        temperature = 6500;
                    } else if (temperature <= 2700){
                        temperature = 2700;
                    }
                    // 计算出进度位置
                    int percent = (temperature - 2700) / 19;
                    sbTemperature.setProgress(percent);
                    break;
                default:
                    break;
            }
        }
    }

    private void bindListeners() {
        sbBrightness.setOnSeekBarChangeListener(this);
        sbTemperature.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binder.unbind();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Both sliders share this listener, so the view id decides which flag to set.
        switch (seekBar.getId()) {
            case R.id.sb_brightness:
                brightnessTracking = true;
                break;
            case R.id.sb_temperature:
                temperatureTracking = true;
            default:
                break;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (seekBar.getId()) {
            case R.id.sb_brightness:
                if (!brightnessTracking) {
                    return;
                }
                brightnessTracking = false;
                // Progress in 0..254 is sent unchanged.
                sendBrightness(seekBar.getProgress());
                break;
            case R.id.sb_temperature:
                if (!temperatureTracking) {
                    return;
                }
                temperatureTracking = false;
                // seekBar接收的值为 0 ~ 200
                int customTemperature = seekBar.getProgress() == 0 ? 2700 : 2700 + seekBar.getProgress() * 19;
                sendColorTemperature(customTemperature);
                break;
            default:
                break;
        }
    }

    private void sendColorTemperature(int customTemperature) {
        // Sent as plain decimal text. Nothing is sent when the device has no endpoint.
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.LAMP_COLOR_TEMPERATURE.getValue(), ""+customTemperature);
    }

    /**
     * Sent as decimal text for the BRIGHTNESS property of the first endpoint, together with
     * homeDeviceId.
     */
    private void sendBrightness(int brightness) {
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.BRIGHTNESS.getValue(), ""+brightness);
    }

    /**
     * Left empty, so dragging sends nothing until the touch ends.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }
}
