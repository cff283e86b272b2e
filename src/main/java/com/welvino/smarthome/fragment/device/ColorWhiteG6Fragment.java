/*
 * Shows two seek bars for a lamp's brightness and colour temperature, seeds them from the first
 * endpoint of the device passed in the arguments, and sends a new value to the device when the
 * user lets go of a bar. onCreateView binds the views, applies the stored state and only then
 * attaches the listeners. onStartTrackingTouch sets a flag for the bar it hits, and
 * onStopTrackingTouch sends only when that flag is set, clearing it as it sends. The temperature
 * bar runs 0..8000 and stands for 1000..9000.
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
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

public class ColorWhiteG6Fragment extends Fragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Kept so onDestroyView can clear the two bound SeekBar fields once the view is gone.
     */
    Unbinder unbinder;
    @BindView(R.id.sb_brightness)
    SeekBar sbBrightness;
    @BindView(R.id.sb_temperature)
    SeekBar sbTemperature;
    private boolean brightnessTouched;
    private boolean temperatureTouched;
    private DeviceVO device;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_color_white, container, false);
        unbinder = ButterKnife.bind(this, view);
        // State is applied before bindListeners, so the setProgress calls made while seeding run
        // with no listener attached yet.
        applyDeviceState();
        bindListeners();
        return view;
    }

    private void applyDeviceState() {
        // Requires the arguments to hold a DeviceVO under "device_vo"; the fields of device are
        // read right after, and the send methods use it later.
        device = (DeviceVO) getArguments().getSerializable("device_vo");
        // 8000 is the width of the clamped 1000..9000 range once the 1000 offset is taken off.
        sbTemperature.setMax(8000);
        sbBrightness.setMax(100);
        List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = device.deviceEndpoints;
        // The maxima are set before this early return, so the bars keep their ranges even when the
        // device reports no functions; their progress then stays at its default.
        if (ValueUtils.isEmptyList(deviceEndpoints) || ValueUtils.isEmptyList(deviceEndpoints.get(0).productFunctions)) {
            return;
        }
        productFunctions = deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case BRIGHTNESS:
                    // A value that fails to parse falls back to 0, then is clamped to 0..100; for
                    // example "150" gives 100 and "-5" gives 0.
                    int brightness = IntParser.parseInt(productFunctions.get(i).value, 0);
                    if (brightness >= 100) {
                        brightness = 100;
                    }
                    if (brightness < 0) {
                        brightness = 0;
                    }
                    sbBrightness.setProgress(brightness);
                    break;
                case LAMP_COLOR_TEMPERATURE:
                    int temperature = IntParser.parseInt(productFunctions.get(i).value, 0);
                    // Clamped to 1000..9000 before the offset: "500" becomes 1000 and shows as
                    // progress 0, and "6500" shows as progress 5500.
                    if (temperature >= 9000) {
                        temperature = 9000;
                    } else if (temperature <= 1000) {
                        temperature = 1000;
                    }
                    // the seek bar shows the colour temperature offset by 1000
                    sbTemperature.setProgress(temperature - 1000);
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
        unbinder.unbind();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (R.id.sb_brightness == seekBar.getId()) {
            brightnessTouched = true;
        } else if (R.id.sb_temperature == seekBar.getId()) {
            temperatureTouched = true;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (R.id.sb_brightness == seekBar.getId()) {
            // A stop with no matching start does nothing, so only a drag the user began sends a
            // value.
            if (!brightnessTouched) {
                return;
            }
            brightnessTouched = false;
            sendBrightness(seekBar.getProgress());
        } else if (R.id.sb_temperature == seekBar.getId()) {
            if (!temperatureTouched) {
                return;
            }
            temperatureTouched = false;
            // Both branches give 1000 plus the progress: progress 0 sends 1000 and progress 5500
            // sends 6500.
            sendColorTemperature(seekBar.getProgress() == 0 ? 1000 : 1000 + seekBar.getProgress());
        }
    }


    /**
     * The value goes to the first endpoint as a decimal string; nothing is sent when
     * deviceEndpoints is empty.
     */
    private void sendColorTemperature(int progress) {
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        DeviceOperations.bindDevice(device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint, DeviceProperty.LAMP_COLOR_TEMPERATURE.getValue(),
                progress + "");
    }

    /**
     * Same as sendColorTemperature, but sends the BRIGHTNESS property with the 0..100 progress as
     * a decimal string.
     */
    private void sendBrightness(int progress) {
        if (ValueUtils.isEmptyList(device.deviceEndpoints)) {
            return;
        }
        DeviceOperations.bindDevice(device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint, DeviceProperty.BRIGHTNESS.getValue(),
                progress + "");
    }
}
