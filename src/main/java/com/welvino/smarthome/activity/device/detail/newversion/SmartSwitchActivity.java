/*
 * Shows a smart switch's state, power reading and energy use, and toggles the switch on tap.
 * showDevice reads the first endpoint's functions into switchOn, voltage, current and the
 * cumulative text, then calls refreshSwitchView, which draws the switch icon and the power shown
 * as voltage times current. On the first refresh only, it sends a consumption command to the
 * device, and 500 ms later it fetches today's and this month's consumption from the server.
 * Tapping the switch sends the opposite of the last reported state, and the statistics box opens
 * EcStatisticsActivity for this device.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.ElectricityConsumptionBean;
import com.welvino.smarthome.model.ControlCommand;
import com.welvino.smarthome.model.DeviceProperty;
import com.welvino.smarthome.util.AppHelper;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

import java.util.List;

public class SmartSwitchActivity extends BaseDeviceActivity {


    @BindView(R.id.tv_day_wattage)
    TextView tvDayWattage;
    @BindView(R.id.tv_month_wattage)
    TextView tvMonthWattage;
    @BindView(R.id.tv_wattage)
    TextView tvWattage;
    @BindView(R.id.tv_cumulative_wattage)
    TextView tvCumulativeWattage;
    @BindView(R.id.cb_timing)
    CheckBox cbTiming;
    @BindView(R.id.cb_countdown)
    CheckBox cbCountdown;
    @BindView(R.id.cb_statistics)
    CheckBox cbStatistics;
    @BindView(R.id.cb_switch) CheckBox cbSwitch;
    @BindView(R.id.ll_cb)
    LinearLayout llCb;
    @BindView(R.id.tv_switch)
    TextView tvSwitch;
    @BindView(R.id.iv)
    RelativeLayout iv;
    @BindView(R.id.tv_statue)
    TextView tvStatue;


    /**
     * Last switch state reported by the device, assigned only in showDevice; a tap sends its
     * opposite, and the icon changes only when a new report arrives.
     */
    private boolean switchOn;
    /**
     * Voltage and current stay 0 until they are reported and keep their old values if a later
     * report omits them; refreshSwitchView multiplies the two.
     */
    private float voltage;
    private float current;
    private List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions;
    /**
     * Set at the end of the first refreshSwitchView call, so the consumption command and the
     * server fetch happen once for each activity instance.
     */
    private boolean consumptionRequested;

    @Override
    public int getLayoutId() {
        return R.layout.activity_smart_switch;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }


    @Override
    protected void showDevice(DeviceVO device) {

        tvStatue.setText(DeviceStatusHelper.isOnline(device) ? context.getString(R.string.on_line) : context.getString(R.string.off_line));

        productFunctions = device.deviceEndpoints.get(0).productFunctions;

        for (DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunction : productFunctions) {
            if (DeviceProperty.SWITCH_STATUS.getValue().equals(productFunction.identifier)) {
                switchOn = DeviceStatusHelper.isOnValue(productFunction.value);
            } else if (DeviceProperty.ELECTRICITY_CONSUMPTION.getValue().equals(productFunction.identifier)) {
                String value = productFunction.value;
                // A missing or empty value counts as 0 so that Float.parseFloat has a number to
                // read; text that is not numeric still throws NumberFormatException.
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }

                float temperatureValue = Float.parseFloat(value.replace("", ""));
                String temperatureDesc = String.format("", temperatureValue);
                tvCumulativeWattage.setText(temperatureDesc);
            } else if (DeviceProperty.VOLTAGE.getValue().equals(productFunction.identifier)) {
                String value = productFunction.value;
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                voltage = Float.parseFloat(value.replace("", ""));
            } else if (DeviceProperty.ELECTRIC_CURRENT.getValue().equals(productFunction.identifier)) {
                String value = productFunction.value;
                if (TextUtils.isEmpty(value)) {
                    value = "0";
                }
                current = Float.parseFloat(value.replace("", ""));
            }
        }


        refreshSwitchView();

    }


    /**
     * 刷新开关状态
     */
    private void refreshSwitchView() {
        int resId;
        if (switchOn) {
            resId = R.drawable.light_switch_on;
        } else {
            resId = R.drawable.light_switch_off;
        }
        Drawable drawable = getResources().getDrawable(resId);

        // setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws nothing without
        // bounds, so the intrinsic size is set first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        tvSwitch.setCompoundDrawables(null, drawable, null, null);
        tvSwitch.setText(switchOn ? "" : "");

        // Power is the product of the stored readings: voltage 220 and current 0.5 give 110.0.
        String desc = String.format("", voltage * current);
        tvWattage.setText(desc);

        if (!consumptionRequested) {
            // The server query is posted 500 ms after the command is sent, so it runs after the
            // command instead of at the same moment.
            DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.ELECTRICITY_CONSUMPTION.getValue(), "");
            AppHelper.postDelayed2(new Runnable() {
                @Override
                public void run() {
                    loadElectricityConsumption();
                }
            }, 500);
        }
        consumptionRequested = true;
    }


    private void loadElectricityConsumption() {
        LoadingDialogHelper.show(this);

        App.getApiService().findElectricityConsumption(String.valueOf(device.deviceId), DeviceProperty.ELECTRICITY_CONSUMPTION.getValue())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object response) {
                        showConsumption((ElectricityConsumptionBean) response);
                    }

                    public void showConsumption(ElectricityConsumptionBean response) {
                        LoadingDialogHelper.dismiss();
                        // curDayValue and curMonthValue arrive as strings and are parsed to
                        // floats; a null or non-numeric value throws here.
                        float consumptionValue = Float.parseFloat(response.curDayValue);
                        String consumptionDesc = String.format("", consumptionValue);
                        tvDayWattage.setText(consumptionDesc);

                        consumptionValue = Float.parseFloat(response.curMonthValue);
                        consumptionDesc = String.format("", consumptionValue);
                        tvMonthWattage.setText(consumptionDesc);


                    }
                }, new RequestErrorHandler());
    }

    @OnClick({R.id.tv_switch, R.id.cb_statistics, R.id.cb_timing, R.id.cb_countdown})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_switch: {
                // Sends the opposite of switchOn: OFF while the switch is reported on, ON while it
                // is reported off.
                String value = (switchOn ? ControlCommand.OFF : ControlCommand.ON).getValue();
                DeviceOperations.bindDevice(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, DeviceProperty.SWITCH_STATUS.getValue(), value);
            }
                break;
            case R.id.cb_statistics:
                Bundle bundle = new Bundle();
                // The device id is passed as a string under the key deviceId.
                bundle.putString("deviceId", String.valueOf(device.deviceId));
                ActivityNavigator.startActivity(SmartSwitchActivity.this, EcStatisticsActivity.class, bundle);
                break;
            case R.id.cb_timing:
                ToastUtils.showShort("");
                break;
            case R.id.cb_countdown:
                ToastUtils.showShort("");
                break;
            default:
                break;
        }
    }
}
