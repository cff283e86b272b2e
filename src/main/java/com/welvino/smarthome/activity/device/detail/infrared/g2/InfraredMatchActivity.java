/*
 * Runs infrared code-group matching for the chosen device type and brand. On resume outside a
 * countdown it asks the device for its version, and a "version" device-change event stores
 * deviceVersion and enables the match button. Pressing the button sends a "code_group_match"
 * command, and on success a 30-second countdown keeps the button disabled. A "code_group_match"
 * event with result "00" opens MatchSuccessActivity and closes this screen. EventBus is registered
 * in initToolbar and unregistered in onDestroy, which also cancels the timer.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.InfraredResultBean;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InfraredMatchActivity extends BaseActivity {
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_match)
    TextView tvMatch;

    /**
     * Match payload; the version slot takes deviceVersion, which is null until a version event has
     * arrived.
     */
    private final String matchTemplate = "{\"device_name\":\"%s\",\"version\":\"%s\"}";
    private String deviceType;
    private String deviceBrand;
    private String deviceVersion;
    private DeviceVO deviceVo;
    /**
     * True from a successful match request until the countdown ends; onResume checks it so the
     * version request does not run mid-countdown.
     */
    private boolean matchCounting;
    /**
     * Counts 30 s in one-second ticks; with 12500 ms left the label reads "12s", since integer
     * division truncates.
     */
    private CountDownTimer countdownTimer = new CountDownTimer(30 * 1000, 1000) {
        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            tvMatch.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // The button is re-enabled, so the user can retry the match.
            matchCounting = false;
            tvMatch.setEnabled(true);
            tvMatch.setText(R.string.match);
        }
    };

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        deviceVo = (DeviceVO) arguments.getSerializable("device_vo");
        deviceType = arguments.getString("device_type");
        deviceBrand = arguments.getString("device_brand");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_infrared_match;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        EventBusUtils.register(this);
        topBar.setTitle(context.getString(R.string.smart_match));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume outside a match countdown, which disables the button again until a
        // version event arrives.
        if (!matchCounting) {
            requestVersion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        countdownTimer.cancel();
        EventBusUtils.unregister(this);
    }

    private void requestVersion() {
        tvMatch.setEnabled(false);
        tvMatch.setText(R.string.get_version_ing);
        // Sends "01" to "get_version_number"; the response body is ignored, and the version
        // arrives as an event handled in onBaseMessageEvent.
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint,
                "get_version_number", "01")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {

                    }
                }, new RequestErrorHandler());
    }

    @OnClick(R.id.tv_match)
    public void onViewClicked() {
        startMatch();
    }

    /**
     * The hint, image and countdown change only after the server accepts the request; on failure
     * RequestErrorHandler runs and the button stays as it was.
     */
    private void startMatch() {
        App.getApiService().controlHomeDevice(deviceVo.homeDeviceId, deviceVo.deviceEndpoints.get(0).endpoint, "code_group_match",
                String.format(matchTemplate, deviceType, deviceVersion))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        img.setImageDrawable(getResources().getDrawable(R.drawable.icon_match2));
                        tvHint.setText(R.string.infrared_match_hint2);
                        tvMatch.setEnabled(false);
                        matchCounting = true;
                        countdownTimer.start();
                    }
                }, new RequestErrorHandler());
    }

    /**
     * Forwards the version gathered here together with the arguments this screen received.
     */
    private void goToSuccess() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("device_vo", deviceVo);
        bundle.putString("device_type", deviceType);
        bundle.putString("device_brand", deviceBrand);
        bundle.putString("device_version", deviceVersion);
        ActivityNavigator.navigate(this, MatchSuccessActivity.class, bundle);
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder resultHolder) {
        if (resultHolder.getCode() == 10105) {
            ChangeDevices changeDevice = (ChangeDevices) resultHolder.getData();
            if (changeDevice != null && changeDevice.changeHomeDevices != null && changeDevice.changeHomeDevices.size() > 0) {
                if (deviceVo.deviceId.equals(changeDevice.changeHomeDevices.get(0).deviceId)) {
                    List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean> productFunctions = changeDevice.changeHomeDevices.get(0).deviceEndpoints.get(0).productFunctions;
                    for (int i = 0; i < productFunctions.size(); i++) {
                        if (productFunctions.get(i).identifier.equals("version") && !TextUtils.isEmpty(productFunctions.get(i).value)) {
                            deviceVersion = productFunctions.get(i).value;
                            tvMatch.setText(R.string.match);
                            tvMatch.setEnabled(true);
                            tvMatch.setBackground(getDrawable(R.drawable.circle_blue36));
                        }
                        if (productFunctions.get(i).identifier.equals("code_group_match") && !TextUtils.isEmpty(productFunctions.get(i).value)) {
                            String value = productFunctions.get(i).value;
                            // Backslashes are removed so escaped quotes in the value parse as
                            // plain JSON.
                            InfraredResultBean resultBean = new Gson().fromJson(value.replace("\\", ""), InfraredResultBean.class);
                            // Any other result is ignored, so the countdown runs on and matching
                            // can be retried once it ends.
                            if (resultBean.getResult().equals("00")) {
                                goToSuccess();
                            }
                        }
                    }
                }
            }
        }
    }
}
