/*
 * Shows a smart valve's switch state and toggles it when the icon is tapped. showDevice reads the
 * first endpoint's product functions, stores the switch status in switchOn and picks the on or off
 * icon. A click sends the opposite status through DeviceOperations. The response observer does
 * nothing, so switchOn and the icon change only when showDevice runs again with new device data.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;

import java.util.List;

/**
 * @see SmartValveActivity_ViewBinding
 */
public class SmartValveActivity extends BaseDeviceActivity {

    @BindView(R.id.iv_smart_valve)
    ImageView     ivSmartValve;
    @BindView(R.id.tv_smart_valve)
    TextView      tvSmartValve;
    /**
     * The last switch state read in showDevice; the click handler sends its opposite.
     */
    private boolean                                           switchOn;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> functions;


    @Override
    public void initToolbar() {
        super.initToolbar();
    }

    @Override
    protected void showDevice(DeviceVO device) {
        ll.setVisibility(View.GONE);
        // Only the first endpoint is read, so the device must have at least one endpoint.
        functions = device.deviceEndpoints.get(0).productFunctions;
        for (DeviceVO.DeviceEndpointsBean.ProductFunctionsBean function : functions) {
            // If several functions carry the switch identifier, the last one wins. If none does,
            // switchOn keeps its previous value.
            if (DeviceProperty.SWITCH_STATUS.getValue().equals(function.identifier)) {
                switchOn = DeviceStatusHelper.isOnValue(function.value);
            }
        }
        ivSmartValve.setImageResource(switchOn ? R.drawable.icon_smart_valve_on : R.drawable.icon_smart_valve_off);
        tvSmartValve.setText(switchOn ? "" : "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_smart_valve)
    public void onClick() {
        // For example, switchOn true sends DeviceStatus.OFF's value and false sends ON's value.
        DeviceStatus deviceStatus = switchOn ?
                DeviceStatus.OFF : DeviceStatus.ON;
        sendSwitchCommand(deviceStatus.getValue());
    }

    private void sendSwitchCommand(String value) {
        // Targets the same first endpoint that showDevice read the state from.
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint
                , DeviceProperty.SWITCH_STATUS.getValue(), value, new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object o) {

                    }
                }, new RequestErrorHandler());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_valve;
    }
}
