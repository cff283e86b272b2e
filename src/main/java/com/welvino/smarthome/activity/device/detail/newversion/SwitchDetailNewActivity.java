/*
 * Shows a switch device with up to four endpoints as fixed buttons, each icon reflecting whether
 * that endpoint's first function is on. showDevice stores the endpoint list, and updateSwitchViews
 * reveals one button per endpoint, picks the matching device picture and stores each endpoint's on
 * state as a Boolean tag on its button. A button tap reads that tag, sends the opposite switch
 * command for the endpoint at the same index and, only on success, flips the tag and icon.
 * initToolbar must have filled switchViews before either path runs, since both index it.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.AppLogger;
import com.c.a.c.ValueUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.ArrayList;
import java.util.List;

public class SwitchDetailNewActivity extends BaseDeviceActivity {
    @BindView(R.id.btn_switch_1)
    ImageView btnSwitch1;
    @BindView(R.id.btn_switch_2)
    ImageView btnSwitch2;
    @BindView(R.id.btn_switch_3)
    ImageView btnSwitch3;
    @BindView(R.id.btn_switch_4)
    ImageView btnSwitch4;

    private Resources resources;
    /**
     * The button at index i stands for endpoint i; this list's order is what ties a button to its
     * endpoint.
     */
    private List<ImageView> switchViews;
    private List<DeviceVO.DeviceEndpointsBean> endpoints;
    private int endpointCount;

    @Override
    public void initToolbar() {
        super.initToolbar();
        resources = getResources();
        switchViews = new ArrayList<>();
        switchViews.add(btnSwitch1);
        switchViews.add(btnSwitch2);
        switchViews.add(btnSwitch3);
        switchViews.add(btnSwitch4);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        endpoints = device.deviceEndpoints;
        endpointCount = endpoints.size();
        updateSwitchViews();
    }

    private void updateSwitchViews() {
        // Only counts 1 to 4 have buttons; any other count returns before icons and tags are set.
        switch (endpointCount) {
            case 1:
                btnSwitch1.setVisibility(View.VISIBLE);
                imgDeviceImg.setImageResource(R.drawable.icon_switch1);
                break;
            case 2:
                btnSwitch1.setVisibility(View.VISIBLE);
                btnSwitch2.setVisibility(View.VISIBLE);
                imgDeviceImg.setImageResource(R.drawable.icon_switch2);
                break;
            case 3:
                btnSwitch1.setVisibility(View.VISIBLE);
                btnSwitch2.setVisibility(View.VISIBLE);
                btnSwitch3.setVisibility(View.VISIBLE);
                imgDeviceImg.setImageResource(R.drawable.icon_switch3);
                break;
            case 4:
                btnSwitch1.setVisibility(View.VISIBLE);
                btnSwitch2.setVisibility(View.VISIBLE);
                btnSwitch3.setVisibility(View.VISIBLE);
                btnSwitch4.setVisibility(View.VISIBLE);
                imgDeviceImg.setImageResource(R.drawable.icon_switch4);
                break;
            default:
                return;
        }
        DeviceStatusHelper.isOnline(device);
        if (ValueUtils.isEmptyList(endpoints)) {
            return;
        }
        // The list size is at most 4 here because of the switch above, so switchViews.get(i) stays
        // in range.
        for (int i = 0; i < endpoints.size(); i++) {

            ImageView view = switchViews.get(i);
            boolean noff = DeviceStatusHelper.isOnFunction(endpoints.get(i).productFunctions.get(0));
            view.setImageResource(noff ? R.drawable.icon_device_on : R.drawable.icon_device_off);
            // The Boolean tag is the state the click handler toggles from, which is why icon and
            // tag are set together here and in the success callback.
            view.setTag(noff);
        }

    }

    @OnClick({R.id.btn_switch_1, R.id.btn_switch_2, R.id.btn_switch_3, R.id.btn_switch_4})
    public void onViewClicked(View view) {
        // Taps that arrive before any device data has been shown are ignored.
        if (ValueUtils.isEmptyList(this.endpoints)) {
            return;
        }
        int position = 0;
        switch (view.getId()) {
            case R.id.btn_switch_1:
                break;
            case R.id.btn_switch_2:
                position = 1;
                break;
            case R.id.btn_switch_3:
                position = 2;
                break;
            case R.id.btn_switch_4:
                position = 3;
                break;
        }
        // Reads the last state shown on the button, not the device model, which the success
        // callback below does not update.
        boolean noff = (boolean) switchViews.get(position).getTag();
        // Example: a tag of true (on) sends OFF, and a tag of false sends ON.
        final String value = (!noff ? ControlCommand.ON : ControlCommand.OFF).getValue();
        AppLogger.debug(logTag, System.currentTimeMillis() + "" + device.homeDeviceId);
        // A final copy of position, because position is reassigned in the switch and an anonymous
        // class can only capture effectively final locals.
        final int pos = position;
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(position).endpoint
                , DeviceProperty.SWITCH_STATUS.getValue(), value
                , new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        AppLogger.debug(logTag, "接口调用成功时间：" + System.currentTimeMillis() + "" + device.homeDeviceId);
                        // The new state is the negated tag, so on success a button showing on gets
                        // the off icon and the reverse.
                        boolean s = !(boolean) switchViews.get(pos).getTag();
                        switchViews.get(pos).setTag(s);
                        switchViews.get(pos).setImageResource(s ? R.drawable.icon_device_on : R.drawable.icon_device_off);

                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        super.onRequestError(errCode, errMsg);

                    }
                }, new RequestErrorHandler(R.string.operate_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch_detail_new;
    }
}
