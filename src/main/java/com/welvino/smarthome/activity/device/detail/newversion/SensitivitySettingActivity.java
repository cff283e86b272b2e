/*
 * Lets the user pick a device sensitivity, either a preset ("l", "m", "h") or a custom number from
 * a seek bar, and submits it with a mode name. initToolbar starts a detail request whose result
 * supplies the current sen_value. applySavedSensitivity turns that value into the selected row or
 * slider position and stores it in the app cache. Row taps and slider moves then update
 * sensitivityValue and sensitivityMode, the pair the complete button sends. A weak handler repeats
 * the detail request every three seconds once it receives a message whose what is 1.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceOperations;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.WeakHandler;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

public class SensitivitySettingActivity extends BaseActivity implements
        SeekBar.OnSeekBarChangeListener, WeakHandler.Callback{

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.tv_toolbar_complete)
    TextView tvToolbarComplete;
    @BindView(R.id.rl_low_sensitivity)
    RelativeLayout rlLowSensitivity;
    @BindView(R.id.rl_mid_sensitivity)
    RelativeLayout rlMidSensitivity;
    @BindView(R.id.rl_high_sensitivity)
    RelativeLayout rlHighSensitivity;
    @BindView(R.id.tv_custom)
    TextView tvCustom;
    @BindView(R.id.tv_sensitivity_value)
    TextView tvSensitivityValue;
    @BindView(R.id.sb_sensitivity_value)
    SeekBar sbSensitivityValue;
    @BindView(R.id.iv_low_sensitivity)
    ImageView ivLowSensitivity;
    @BindView(R.id.iv_mid_sensitivity)
    ImageView ivMidSensitivity;
    @BindView(R.id.iv_high_sensitivity)
    ImageView ivHighSensitivity;
    @BindView(R.id.tv_low_sensitivity)
    TextView tvLowSensitivity;
    @BindView(R.id.tv_mid_sensitivity)
    TextView tvMidSensitivity;
    @BindView(R.id.tv_high_sensitivity)
    TextView tvHighSensitivity;

    /**
     * Passed in under "device_vo", then replaced by the fetched detail, whose home device id and
     * first endpoint are used on submit.
     */
    DeviceVO device;
    /**
     * Either a preset letter or a decimal string such as "2.5", sent unchanged on submit.
     */
    private String sensitivityValue;
    /**
     * "sensitivity" for the presets and "customize_sensitivity" for slider values.
     */
    private String sensitivityMode;
    WeakHandler refreshHandler;

    public SensitivitySettingActivity() {
        // Created with this activity as its callback, so onMessage receives the handler's
        // messages.
        refreshHandler = new WeakHandler(this);
    }

    @Override
    protected void readArguments(Bundle intent) {
        super.readArguments(intent);
        device = (DeviceVO) intent.get("device_vo");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        fetchDeviceData();
        sbSensitivityValue.setOnSeekBarChangeListener(this);
    }

    /**
     * Fills an empty value from the app cache and calls itself again so the cached value goes
     * through the branch below. With nothing cached, the screen keeps its current state.
     */
    private void applySavedSensitivity() {
        if (sensitivityValue == null || "".equals(sensitivityValue)) {
            if (App.getAppCache().getSensitivityValue() != null) {
                sensitivityValue = App.getAppCache().getSensitivityValue();
                applySavedSensitivity();
            }

        } else {
            // Each non-empty value is written back to the cache so a later visit can fall back to
            // it.
            App.getAppCache().setSensitivityValue(sensitivityValue);
            if (sensitivityValue.equals("l")) {
                sensitivityMode = "sensitivity";
                selectSensitivityLevel(0);
            } else if (sensitivityValue.equals("m")) {
                sensitivityMode = "sensitivity";
                selectSensitivityLevel(1);
            } else if (sensitivityValue.equals("h")) {
                sensitivityMode = "sensitivity";
                selectSensitivityLevel(2);
            } else {
                // Any other string must parse as a float and is shown on the slider's tenth-based
                // scale: "2.5" sets progress to 25.
                selectSensitivityLevel(3);
                sensitivityMode = "customize_sensitivity";
                tvSensitivityValue.setText(sensitivityValue);
                sbSensitivityValue.setProgress((int) (Float.parseFloat(sensitivityValue) * 10));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sensitivity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_toolbar_back, R.id.tv_toolbar_complete, R.id.rl_low_sensitivity, R.id.rl_mid_sensitivity, R.id.rl_high_sensitivity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;

            case R.id.tv_toolbar_complete: //完成
                // Sends whatever mode and value were left by the loaded value, the last row tap or
                // the last slider move.
                submitSensitivity(sensitivityMode, sensitivityValue);
                break;
            case R.id.rl_low_sensitivity: //低灵敏度
                // Each preset row marks its level, stores the matching letter and switches to the
                // preset mode.
                selectSensitivityLevel(0);
                sensitivityValue = "l";
                sensitivityMode = "sensitivity";
                break;
            case R.id.rl_mid_sensitivity://中灵敏度
                selectSensitivityLevel(1);
                sensitivityValue = "m";
                sensitivityMode = "sensitivity";
                break;
            case R.id.rl_high_sensitivity:// 高灵敏度
                selectSensitivityLevel(2);
                sensitivityValue = "h";
                sensitivityMode = "sensitivity";
                break;

            default:
                break;
        }
    }

    /**
     * Shows the loading dialog and sends mode and value for the device's first endpoint. On
     * success it dismisses the dialog, shows a toast and closes the screen; failures go to a
     * default RequestErrorHandler.
     */
    private void submitSensitivity(String mode, String value) {
        LoadingDialogHelper.show(this);
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, mode, value, new ResponseObserver() {
            @Override
            public void onDataReceived(Object data) {
                LoadingDialogHelper.dismiss();
                ToastUtils.showShort(SensitivitySettingActivity.this.context.getString(R.string.set_success));
                SensitivitySettingActivity.this.finish();
            }
        }, new RequestErrorHandler());
    }


    /**
     * Restyles the rows for a level. Levels 0 to 2 show only that preset's blue check, whiten the
     * preset labels, and grey the custom label and slider. Level 3 greys the preset labels and
     * turns their checks black without changing which check is visible, and it makes the custom
     * label white and the slider blue. Other values change nothing.
     */
    private void selectSensitivityLevel(int level) {
        switch (level) {
            case 0://0、低
                tvLowSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvMidSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvHighSensitivity.setTextColor(getResources().getColor(R.color.white));
                ivLowSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivMidSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivHighSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivLowSensitivity.setVisibility(View.VISIBLE);
                ivMidSensitivity.setVisibility(View.GONE);
                ivHighSensitivity.setVisibility(View.GONE);
                tvCustom.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                tvSensitivityValue.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                sbSensitivityValue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_sensitivity_grey));
                sbSensitivityValue.setThumb(getResources().getDrawable(R.drawable.icon_progress_sensitivity_grey));
                break;
            case 1://1、中间
                tvLowSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvMidSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvHighSensitivity.setTextColor(getResources().getColor(R.color.white));
                ivLowSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivMidSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivHighSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivLowSensitivity.setVisibility(View.GONE);
                ivMidSensitivity.setVisibility(View.VISIBLE);
                ivHighSensitivity.setVisibility(View.GONE);
                tvCustom.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                tvSensitivityValue.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                sbSensitivityValue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_sensitivity_grey));
                sbSensitivityValue.setThumb(getResources().getDrawable(R.drawable.icon_progress_sensitivity_grey));
                break;
            case 2://2、高
                tvLowSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvMidSensitivity.setTextColor(getResources().getColor(R.color.white));
                tvHighSensitivity.setTextColor(getResources().getColor(R.color.white));
                ivLowSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivMidSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivHighSensitivity.setImageResource(R.drawable.icon_check_blue);
                ivLowSensitivity.setVisibility(View.GONE);
                ivMidSensitivity.setVisibility(View.GONE);
                ivHighSensitivity.setVisibility(View.VISIBLE);
                tvCustom.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                tvSensitivityValue.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                sbSensitivityValue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_sensitivity_grey));
                sbSensitivityValue.setThumb(getResources().getDrawable(R.drawable.icon_progress_sensitivity_grey));
                break;
            case 3://3、自定义
                tvLowSensitivity.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                tvMidSensitivity.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                tvHighSensitivity.setTextColor(getResources().getColor(R.color.mine_right_text_color));
                ivLowSensitivity.setImageResource(R.drawable.icon_check_black);
                ivMidSensitivity.setImageResource(R.drawable.icon_check_black);
                ivHighSensitivity.setImageResource(R.drawable.icon_check_black);
                tvCustom.setTextColor(getResources().getColor(R.color.white));
                tvSensitivityValue.setTextColor(getResources().getColor(R.color.login_btn_n));
                sbSensitivityValue.setProgressDrawable(getResources().getDrawable(R.drawable.seekbar_sensitivity_blue));
                sbSensitivityValue.setThumb(getResources().getDrawable(R.drawable.icon_progress_sensitivity_blue));
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Reads the bar itself rather than the arguments and divides by 10, so progress 25 gives
        // "2.5" and progress 30 gives "3.0".
        sensitivityValue = String.valueOf((float) sbSensitivityValue.getProgress() / 10);
        tvSensitivityValue.setText(sensitivityValue);
        // Any progress change, whether from a drag or from a call to setProgress, switches the
        // mode to custom.
        sensitivityMode = "customize_sensitivity";
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Touching the slider gives the rows the custom styling even before the value changes.
        selectSensitivityLevel(3);
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @SuppressLint("CheckResult")
    protected void fetchDeviceData() {
        LoadingDialogHelper.show(this);
        App.getApiService().findDeviceDetail(device.homeDeviceId).
                compose(RxSchedulers.applySchedulers()).
                subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        onDeviceLoaded((DeviceVO) data);
                    }

                    public void onDeviceLoaded(DeviceVO d) {

                        // Replaces the passed-in device so later submits use the server's copy.
                        device = d;

                        // Takes the value of the last sen_value function on the first endpoint. If
                        // there is none, sensitivityValue keeps its earlier value and
                        // applySavedSensitivity may fill it from the cache.
                        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
                            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean pfBean = device.deviceEndpoints.get(0).productFunctions.get(i);

                            if (pfBean.identifier.equals("sen_value")) {
                                sensitivityValue = pfBean.value;
                            }
                        }

                        applySavedSensitivity();

                        LoadingDialogHelper.dismiss();
                    }

                    @Override
                    public void onRequestError(int responseCode, String errorDesc) {
                        LoadingDialogHelper.dismiss();
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    @Override
    public void onMessage(Message msg) {
        switch (msg.what) {
            // Refetches the detail and schedules the same message 3000 ms later, so each message 1
            // starts a refresh that repeats every three seconds.
            case 1:
                Log.e("REFRESH_DATA", "REFRESH_DATA");
                fetchDeviceData();
                refreshHandler.sendEmptyMessageDelayed(1, 3000);
                break;
            default:
                break;
        }
    }
}
