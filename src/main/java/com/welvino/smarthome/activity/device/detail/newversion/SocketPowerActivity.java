/*
 * Shows a metering socket: its switch state, its energy consumption and a power figure computed
 * from voltage and current. showDevice parses the first endpoint's functions into fields and calls
 * refreshUi. refreshUi redraws the images and power and, on its first run only, asks the device
 * for consumption, voltage and current at 0, 500 and 1000 ms. A tap sets switching and sends the
 * opposite switch command. The switch state flips only when an EventBus result with code 10103
 * arrives while switching is set, and the redraw that follows clears switching.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @see SocketPowerActivity_ViewBinding
 */
public class SocketPowerActivity extends BaseDeviceActivity {

    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions;
    private boolean                                           switchOn;


    /**
     * Voltage and current are stored as parsed and multiplied in refreshUi. They keep their
     * previous values when the functions list lacks them.
     */
    private float voltage;
    private float current;
    @BindView(R.id.tv_power)
    TextView  tvPower;
    @BindView(R.id.tv_electric_quantity)
    TextView  tvElectricQuantity;
    @BindView(R.id.btn_switch)
    ImageView btnSwitch;
    @BindView(R.id.ll_root)
    LinearLayout       llRoot;

    /**
     * Set after the first refreshUi, so the three queries are sent once per activity instance.
     */
    private boolean queried;
    /**
     * True from a tap until the next refreshUi; result events that arrive while it is false are
     * ignored.
     */
    private boolean switching;

    @Override
    protected void showDevice(DeviceVO device) {
        functions = device.deviceEndpoints.get(0).productFunctions;
        llRoot.setVisibility(View.VISIBLE);
        for (DeviceVO.DeviceEndpointsBean.ProductFunctionsBean function : functions) {
            if (DeviceProperty.SWITCH_STATUS.getValue().equals(function.identifier)) {
                switchOn = DeviceStatusHelper.isOnValue(function.value);
            }
            if (DeviceProperty.ELECTRICITY_CONSUMPTION.getValue().equals(function.identifier)) {
                // An empty or null value is read as zero. Any other text that is not a number
                // makes parseFloat throw NumberFormatException.
                float power = Float.parseFloat((TextUtils.isEmpty(function.value) ? "0" : function.value).replace("", ""));
                tvElectricQuantity.setText(String.format("", power));
            }
            if (DeviceProperty.VOLTAGE.getValue().equals(function.identifier)) {
                voltage = Float.parseFloat((TextUtils.isEmpty(function.value) ? "0" : function.value).replace("", ""));
            }
            if (DeviceProperty.ELECTRIC_CURRENT.getValue().equals(function.identifier)) {
                current = Float.parseFloat((TextUtils.isEmpty(function.value) ? "0" : function.value).replace("", ""));
            }

        }
        refreshUi();
    }

    private void refreshUi() {
        imgDeviceImg.setImageResource(switchOn ? R.drawable.socket_on : R.drawable.socket_off);
        imgDeviceImg.setVisibility(View.VISIBLE);
        btnSwitch.setImageResource(switchOn ? R.drawable.icon_device_on : R.drawable.icon_device_off);
        btnSwitch.setVisibility(View.VISIBLE);
        // For example, 220 for voltage and 0.5 for current give 110.
        float power = voltage * current;
        tvPower.setText(String.format("", power));
        // Cleared on every redraw, including the one from showDevice, so after any redraw a result
        // event is ignored until the next tap.
        switching = false;

        // Query consumption, voltage and current once, staggered
        if (!queried) {
            DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.ELECTRICITY_CONSUMPTION.getValue(), "");
            // The delays space the queries out: voltage is requested 500 ms and current 1000 ms
            // after the consumption query.
            AppHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.VOLTAGE.getValue(), "");

                }
            }, 500L);
            AppHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.ELECTRIC_CURRENT.getValue(), "");
                }
            }, 1000L);
        }

        // Set outside the if, so every later call skips the queries.
        queried = true;

    }

    @OnClick({R.id.btn_switch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_switch:
                switching = true;
                String command = switchOn ? ControlCommand.OFF.getValue() : ControlCommand.ON.getValue();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.SWITCH_STATUS.getValue(), command);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the AppHelper.postDelayed2 calls in refreshUi, whose runnables may still be
        // pending when the screen closes.
        AppHelper.removeCallbacks();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder<String> resultHolder) {
        switch (resultHolder.getCode()) {
            case 10103:
                // Only a result that arrives after a tap flips the state. The refreshUi call that
                // follows clears switching again.
                if (switching) {
                    switchOn = !switchOn;
                    refreshUi();
                }
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_socket_power;
    }
}
