/*
 * Shows and controls an RGB light: a colour picker sets its colour, and a button switches it on or
 * off. showDevice reads the switch state and the red, green and blue values from the first
 * endpoint's functions into fields, then updates the button and the picker. User colour picks are
 * sent as a JSON string through DeviceOperations.bindDevice. A switch click sends the opposite of
 * the current state and changes the icon only after the request succeeds.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.c.a.c.ValueUtils;
import com.welvino.comomlib.util.IntParser;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;

import top.defaults.colorpicker.ColorPickerView;

public class TianGongRgbActivity extends BaseDeviceActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tiangong_rgb;
    }

    @BindView(R.id.color_picker)
    ColorPickerView colorPicker;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;

    private boolean switchOn;
    private boolean online;

    /**
     * Colour components read from the device; a missing or unparsable value becomes 0.
     */
    private int red, green, blue;

    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;

    /**
     * Template for the colour payload. Each %s receives a decimal component, so 255, 128, 0 gives
     * {"red":"255","green":"128","blue":"0"}.
     */
    String rgbFormat = "{\"red\":\"%s\",\"green\":\"%s\",\"blue\":\"%s\"}";


    @Override
    protected void showDevice(DeviceVO deviceVO) {

        ll.setVisibility(View.GONE);

        // Computed before the null check below, and used later by updateSwitchView to hide the
        // picker and the button.
        online = DeviceStatusHelper.isOnline(deviceVO);

        if (deviceVO == null) {
            return;
        }

        List<DeviceVO.DeviceEndpointsBean> deviceEndpoints = deviceVO.deviceEndpoints;
        // Stops without touching the views when there is no endpoint or no function list.
        if (ValueUtils.isEmptyList(deviceEndpoints) || ValueUtils.isEmptyList(deviceEndpoints.get(0).productFunctions)) {
            return;
        }

        productFunctions = deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            switch (DeviceStatusHelper.parseDeviceFunction(productFunctions.get(i).identifier)) {
                case SWITCH_STATUS:
                    // The button and the picker are updated only when a switch function is present
                    // in the list.
                    switchOn = DeviceStatusHelper.isOnValue(productFunctions.get(i).value);
                    Log.i(logTag, "setDetail: " + switchOn);
                    updateSwitchView();
                    break;

                case RED:
                    red = IntParser.parseInt(productFunctions.get(i).value, 0);
                    // The picker is re-seeded after each component, so it can be set up to three
                    // times. Only after the last of red, green and blue has been read does it show
                    // the full colour.
                    updateColorPicker();
                    break;
                case GREEN:
                    green = IntParser.parseInt(productFunctions.get(i).value, 0);
                    updateColorPicker();
                    break;
                case BLUE:
                    blue = IntParser.parseInt(productFunctions.get(i).value, 0);
                    updateColorPicker();
                    break;

            }
        }


    }

    private void updateColorPicker() {
        // Packs the components into an opaque ARGB int: 255, 128, 0 gives 0xFFFF8000.
        int color = Color.rgb(red, green, blue);
        colorPicker.setInitialColor(color);
    }

    private void updateSwitchView() {
        colorPicker.setVisibility(online ? View.VISIBLE : View.GONE);
        btnSwitch.setVisibility(online ? View.VISIBLE : View.GONE);
        btnSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        colorPicker.subscribe(new top.defaults.colorpicker.ColorObserver() {
            @Override
            public void onColor(int color, boolean fromUser, boolean shouldPropagate) {
                // Only colours the user picks are sent; callbacks with fromUser false are ignored.
                if (fromUser) {
                    sendColor(color);
                }
            }
        });
    }

    private void sendColor(int color) {
        DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.RGB_COLOR.getValue(), String.format(rgbFormat, Color.red(color), Color.green(color), Color.blue(color)));
    }

    @OnClick(R.id.btn_switch)
    public void onViewClicked() {

        // Sends the opposite of the current switchOn state.
        String switchCode = switchOn ? ControlCommand.OFF.getValue() : ControlCommand.ON.getValue();
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.SWITCH_STATUS.getValue(), switchCode, new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // Shows the requested state. switchOn is not changed here; only showDevice
                        // sets it.
                        btnSwitch.setImageResource(!switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        super.onRequestError(code, message);
                    }

                }, new RequestErrorHandler(R.string.operate_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }
}
