/*
 * Detail screen for a water or gas valve that can only be closed from here. showDevice hides the
 * base device image, shows a valve picture chosen from the device type, and attaches tvClose's
 * click to closeValve. closeValve sends SWITCH_STATUS OFF to the first endpoint and shows a toast
 * on success.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.smarthome.R;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.model.DeviceStatus;
import com.welvino.smarthome.model.DeviceType;

public class MechanicalValveActivity extends BaseDeviceActivity {
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.dev_img)
    ImageView devImg;
    private DeviceType valveType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void showDevice(DeviceVO device) {
        imgDeviceImg.setVisibility(View.GONE);
        // The type is read from the device field, not from the parameter. Types other than WATER
        // and GAS leave devImg unchanged.
        valveType = DeviceStatusHelper.getDeviceType(this.device);
        if (valveType == DeviceType.WATER) {
            devImg.setImageDrawable(context.getDrawable(R.drawable.dev_pic_water_valve));
        } else if (valveType == DeviceType.GAS) {
            devImg.setImageDrawable(context.getDrawable(R.drawable.dev_pic_gas_valve));
        }
        // setOnClickListener replaces any listener set by an earlier showDevice call, so repeated
        // refreshes still send one command per tap.
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeValve();
            }
        });
    }

    private void closeValve() {
        // Only OFF is ever sent. Failures go to a RequestErrorHandler built with no arguments, and
        // the success toast ignores the response data.
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId,
                device.deviceEndpoints.get(0).endpoint,
                DeviceProperty.SWITCH_STATUS.getValue(),
                DeviceStatus.OFF.getValue(),
                new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        ToastUtils.showShort(context.getString(R.string.request_success));
                    }
                },
                new RequestErrorHandler());
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_mechanical_valve;

    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }
}
