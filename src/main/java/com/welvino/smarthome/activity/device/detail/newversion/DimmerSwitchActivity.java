/*
 * Controls a dimmable switch with an on/off button and a brightness seek bar, both sending
 * commands to the device's first endpoint. showDevice reads that endpoint's product functions to
 * set switchOn and the slider position. The button sends the opposite of switchOn and changes the
 * UI only when the request succeeds. The slider maps progress 0–249 to brightness 5–254. It sends
 * the value once, when the user lifts their finger, using the tracking flag set in
 * onStartTrackingTouch.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

public class DimmerSwitchActivity extends BaseDeviceActivity implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.layout_header)
    ViewGroup layoutHeader;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.sb_luminance)
    SeekBar sbLuminance;

    /**
     * The slider progress plus 5. It is updated on every progress change, including a setProgress
     * call from showDevice that changes the value.
     */
    private int brightness;
    private boolean switchOn;
    /**
     * True only between a touch start and a touch stop on the seek bar. Because of this,
     * programmatic progress changes never send a command.
     */
    private boolean tracking;

    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    @Override
    public int getLayoutId() {
        return R.layout.activity_dimmer_switch;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();

        // A range of 0–249, combined with the +5 offset in onProgressChanged, gives device
        // brightness 5–254.
        sbLuminance.setMax(249);
        sbLuminance.setOnSeekBarChangeListener(this);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        // Only the first endpoint is read. Each function's identifier decides how its value is
        // applied, and identifiers not listed in the switch are skipped.
        productFunctions = device.deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case SWITCH_STATUS:
                    switchOn = DeviceStatusHelper.isOnValue(productFunctions.get(i).value);
                    updateSwitchUi();
                    break;
                case BRIGHTNESS:
                    // An unparsable value falls back to 0. Values of 5 and above are shifted down
                    // by 5 to undo the send offset, so 130 becomes progress 125. Values from 0 to
                    // 4 are used as they are, so 3 stays 3.
                    int progress = IntParser.parseInt(productFunctions.get(i).value, 0);
                    if (progress >= 5) {
                        progress -= 5;
                    }
                    sbLuminance.setProgress(progress);
                    break;
            }
        }
    }

    /**
     * When off, the slider is hidden and made unclickable, so brightness can only be changed while
     * the switch is on. INVISIBLE still keeps the slider's layout space.
     */
    private void updateSwitchUi() {
        btnSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
        if (switchOn) {
            imgDeviceImg.setImageResource(R.drawable.icon_deng_1);
            sbLuminance.setVisibility(View.VISIBLE);
            sbLuminance.setClickable(true);
        } else {
            imgDeviceImg.setImageResource(R.drawable.icon_deng);
            sbLuminance.setVisibility(View.INVISIBLE);
            sbLuminance.setClickable(false);
        }
    }

    @OnClick({R.id.btn_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                // The command is the opposite of the local state. That state flips only in
                // onDataReceived, so the UI follows confirmed changes.
                String cmd = switchOn ? ControlCommand.OFF.getValue() : ControlCommand.ON.getValue();
                DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId,
                        device.deviceEndpoints.get(0).endpoint,
                        DeviceProperty.SWITCH_STATUS.getValue(),
                        cmd,
                        new ResponseObserver() {
                            @Override
                            public void onDataReceived(Object obj) {
                                switchOn = ControlCommand.ON.getValue().equals(cmd);
                                updateSwitchUi();
                            }

                            @Override
                            public void onRequestError(int errorCode, String errorMessage) {
                                super.onRequestError(errorCode, errorMessage);
                            }
                        },
                        new RequestErrorHandler(R.string.operate_failure) {
                            @Override
                            public void accept(Throwable throwable) {
                                super.accept(throwable);
                            }
                        });
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        switch (seekBar.getId()) {
            case R.id.sb_luminance:
                // For example, progress 0 gives brightness 5, and progress 249 gives 254.
                brightness = i + 5;
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        tracking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // A stop with no matching start is ignored, so no command is sent.
        if (!tracking) {
            return;
        }
        tracking = false;
        switch (seekBar.getId()) {
            case R.id.sb_luminance:
                sendBrightness();
                break;
        }
    }

    private void sendBrightness() {
        // The brightness is sent as a decimal string, for example "130".
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.BRIGHTNESS.getValue(), "" + brightness
        );
    }
}
