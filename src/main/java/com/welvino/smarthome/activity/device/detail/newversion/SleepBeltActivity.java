/*
 * Shows a sleep belt's heart rate and breath rate, taken from the real-time property of the
 * device's first endpoint. showDevice greys the device name when updateSwitchState returns false,
 * hides the device image, and parses the property's JSON value into a SleepRealTimeBean. While the
 * activity is resumed, a Timer requests real-time data from the server once a minute. onPause
 * cancels that Timer and onResume builds a fresh one, since a cancelled java.util.Timer cannot be
 * scheduled again.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.SleepRealTimeBean;
import com.welvino.smarthome.model.DeviceProperty;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class SleepBeltActivity extends BaseDeviceActivity {


    @BindView(R.id.tv_heart_rate)
    TextView tvHeartRate;
    @BindView(R.id.tv_respiratory_rate)
    TextView tvRespiratoryRate;
    private Timer refreshTimer;
    private TimerTask refreshTask;
    /**
     * Name text colors captured on the first showDevice call, used to restore the normal look
     * after the name has been greyed.
     */
    private ColorStateList deviceNameColors;


    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_belt;
    }


    @Override
    protected void showDevice(DeviceVO device) {

        if (deviceNameColors == null) {
            deviceNameColors = tvDeviceName.getTextColors();
        }
        if (!DeviceStatusHelper.updateSwitchState(this.device)) {
            //置灰
            tvDeviceName.setTextColor(getResources().getColor(R.color.bg_line_color));
        } else {
            tvDeviceName.setTextColor(deviceNameColors);
        }
        tvDeviceName.setVisibility(View.VISIBLE);
        //设置没有图片
        imgDeviceImg.setVisibility(View.GONE);


        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = device.deviceEndpoints.get(0).productFunctions;
        for (int i = 0; i < productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean productFunction = productFunctions.get(i);
            if (productFunction.identifier.equals(DeviceProperty.SLEEP_REAL_TIME.getValue())) {

                String value = productFunction.value;
                if (!TextUtils.isEmpty(value)) {
                    // Backslashes are stripped first so escaped quotes become plain ones Gson can
                    // parse: a stored value like {\"a\":1} becomes {"a":1}.
                    value = value.replace("\\", "");

                    SleepRealTimeBean sleepRealTimeBean = new Gson().fromJson(value, SleepRealTimeBean.class);
                    // String concatenation turns the numeric reading into text, so setText takes
                    // it as a CharSequence and not as a resource id.
                    tvHeartRate.setText("" + sleepRealTimeBean.getHeartRate());
                    tvRespiratoryRate.setText("" + sleepRealTimeBean.getBreathRate());

                }

            }
        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshTimer = new Timer();
        refreshTask = new TimerTask() {
            @Override
            public void run() {
                loadRealTimeData(device.sn, device.deviceType);
            }
        };

        // The first run comes after 60,000 ms, then one every 60,000 ms; the task runs on the
        // Timer's own background thread, not the UI thread.
        refreshTimer.schedule(refreshTask, 1000 * 60, 1000 * 60);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Both the task and the timer are cancelled so no request fires while paused; onResume
        // creates new ones.
        refreshTask.cancel();
        refreshTimer.cancel();
    }

    private void loadRealTimeData(String sn, String deviceType) {
        App.getApiService().controlSleepaceDevice(deviceType, sn, "0", "view_realtime_data").compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onListReceived(List response) {

                    }

                    @Override
                    public void onDataReceived(Object response) {
                    }
                }, new RequestErrorHandler(R.string.get_real_data_fail));
    }


}
