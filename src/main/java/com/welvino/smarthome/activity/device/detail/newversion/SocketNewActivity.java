/*
 * Shows a socket's on/off and online state and toggles the switch on one endpoint. showDevice
 * stores the endpoints and the switch state, then calls refreshUi, which derives the label,
 * colours and images from online and switchOn. A tap sends the opposite command but changes
 * nothing locally. switchOn flips only when an EventBus ResultHolder with code 10103 arrives on
 * the main thread, which then triggers a redraw.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.ControlCommand;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @see SocketNewActivity_ViewBinding
 */
public class SocketNewActivity extends BaseDeviceActivity {
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    private List<DeviceVO.DeviceEndpointsBean> endpoints;
    /**
     * Recomputed from the device on every refreshUi and read only there.
     */
    private boolean                            online;
    private boolean                            switchOn;
    @BindView(R.id.layout_header)
    ViewGroup      layoutHeader;


    @Override
    protected void showDevice(DeviceVO device) {
        endpoints = device.deviceEndpoints;
        switchOn = DeviceStatusHelper.updateSwitchState(device);
        refreshUi();
    }

    private void refreshUi() {
        online = DeviceStatusHelper.isOnline(device);
        // The label reads "on" only when the socket is both online and on. An offline socket shows
        // "off" in the offline colour, whatever switchOn holds.
        tvDeviceName.setText(getString(online && switchOn ? R.string.switch_is_on : R.string.switch_is_off));
        tvDeviceName.setTextColor(getResources().getColor(online ? R.color.white : R.color.device_offline));

        imgDeviceImg.setImageResource(online && switchOn ? R.drawable.socket_on : R.drawable.socket_off);
        imgDeviceImg.setVisibility(View.VISIBLE);
        // Unlike the header image, the button follows switchOn alone, so an offline socket last
        // known as on shows the on button next to the off image.
        btnSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
        btnSwitch.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_switch})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.btn_switch:
                switchSmartSwitchState();
                break;
            default:
                break;
        }
    }

    private void switchSmartSwitchState() {
        for (int i = 0; i < endpoints.size(); i++) {
            // Only endpoints whose id equals "10" receive the command. If there are none, nothing
            // is sent; if there are duplicates, each gets the same command.
            if ("10".equals(endpoints.get(i).endpoint)) {
                String controlState = switchOn ? ControlCommand.OFF.getValue() : ControlCommand.ON.getValue();
                updateSwitchState(endpoints.get(i).endpoint, controlState);
            }
        }
    }

    private void updateSwitchState(String endpoint, String value) {
        DeviceOperations.bindDevice(device.homeDeviceId, endpoint, DeviceProperty.SWITCH_STATUS.getValue(), value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> resultHolder) {
        switch (resultHolder.getCode()) {
            case 10103:
                // The event carries no new state, so the local flag is toggled. Every such event
                // flips it, whether or not it follows a tap on this screen.
                switchOn = !switchOn;
                refreshUi();
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket_new;
    }

}
