/*
 * Fan panel that shows the current speed as one checked radio button and sends a new speed when a
 * different button is tapped. showDevice keeps the endpoints and calls initWindSpeed. That method
 * reads the new_wind_speed function value, checks the matching button and records the checked id.
 * A tap stores lastClickedId and sends a command only if it differs from checkedButtonId. Later
 * event-bus results either move the check to the last tapped button or clear it.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 控制风扇面板
 */

public class NewWindPanelActivity extends BaseDeviceActivity {


    @BindView(R.id.rb_off)
    RadioButton rbOff;
    @BindView(R.id.rb_low)
    RadioButton rbLow;
    @BindView(R.id.rb_mid)
    RadioButton rbMid;
    @BindView(R.id.rb_high)
    RadioButton rbHigh;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    /**
     * Holds the four buttons in off, low, mid, high order. It is filled in initToolbar.
     */
    private List<RadioButton> windRadioButtons;
    private List<DeviceVO.DeviceEndpointsBean> endpoints;
    /**
     * Id of the last tapped button, used when result code 10103 arrives.
     */
    private Integer lastClickedId;
    /**
     * Id the panel treats as the current speed. Taps on this id send nothing.
     */
    private Integer checkedButtonId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_wind_panel;
    }


    @Override
    public void initToolbar() {
        super.initToolbar();
        windRadioButtons = new ArrayList<>();
        windRadioButtons.add(rbOff);
        windRadioButtons.add(rbLow);
        windRadioButtons.add(rbMid);
        windRadioButtons.add(rbHigh);

    }


    @Override
    protected void showDevice(DeviceVO vo) {
        endpoints = vo.deviceEndpoints;
        initWindSpeed();
    }


    private void initWindSpeed() {
        imgDeviceImg.setImageResource(R.drawable.icon_xfmb);

        DeviceStatusHelper.isOnline(device);

        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = endpoints.get(0).productFunctions;
        String valueInHex;
        // Starts as a fresh bean, so if no function matches, its default value is used and may
        // check no button.
        DeviceVO.DeviceEndpointsBean.ProductFunctionsBean windSpeedBean = new DeviceVO.DeviceEndpointsBean.ProductFunctionsBean();
        for (int i = 0; i < productFunctions.size(); i++) {
            //初始化显示的风速
            if (productFunctions.get(i).identifier.equals("new_wind_speed")) {
                windSpeedBean = productFunctions.get(i);
            }
        }
        valueInHex = windSpeedBean.value;
        // Each comparison calls equals on the constant, so a null value matches none and leaves
        // the group unchanged.
        if (ControlCommand.OFF.getValue().equals(valueInHex)) {

            rgGroup.check(R.id.rb_off);


        } else if (ControlCommand.LOW.getValue().equals(valueInHex)) {
            rgGroup.check(R.id.rb_low);
        } else if (ControlCommand.MEDIUM.getValue().equals(valueInHex)) {
            rgGroup.check(R.id.rb_mid);

        } else if (ControlCommand.HIGH.getValue().equals(valueInHex)) {
            rgGroup.check(R.id.rb_high);

        }
        // RadioGroup returns -1 when nothing is checked.
        checkedButtonId = rgGroup.getCheckedRadioButtonId();
    }


    @OnClick({R.id.rb_off, R.id.rb_low, R.id.rb_mid, R.id.rb_high})
    public void onViewClicked(View view) {

        // Stays empty for any other id, which blocks sending below.
        String windSpeed = "";
        lastClickedId = view.getId();

        switch (view.getId()) {
            case R.id.rb_off:
                windSpeed = ControlCommand.OFF.getValue();
                break;
            case R.id.rb_low:
                windSpeed = ControlCommand.LOW.getValue();
                break;
            case R.id.rb_mid:
                windSpeed = ControlCommand.MEDIUM.getValue();
                break;
            case R.id.rb_high:
                windSpeed = ControlCommand.HIGH.getValue();
                break;
        }

        // For example, with rb_low checked, tapping rb_high sends HIGH, but tapping rb_low again
        // sends nothing.
        if (!TextUtils.isEmpty(windSpeed) && checkedButtonId != view.getId()) {
            // The command targets the first endpoint of device, with property NEW_WIND_SPEED.
            DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.NEW_WIND_SPEED.getValue(), windSpeed);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResultHolder message) {

        switch (message.getCode()) {
            case 10103:
                // For code 10103, checkedButtonId is read from the group first, then the check
                // moves to lastClickedId.
                checkedButtonId = rgGroup.getCheckedRadioButtonId();
                rgGroup.check(lastClickedId);
                break;
            case 10104:
                // For code 10104, every button is unchecked. Other codes are ignored.
                rgGroup.clearCheck();
                break;
            default:
                break;
        }
    }


}
