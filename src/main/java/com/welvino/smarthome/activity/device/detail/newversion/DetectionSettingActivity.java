/*
 * Shows and edits five detection settings of a device: sensitivity, detection mode, two motion
 * thresholds and maximum range. loadDeviceDetail fetches the device, applyDevice copies the first
 * endpoint's function values into string fields, and refreshViews draws those fields onto a seek
 * bar and item rows. Row clicks open dialogs, and releasing the seek bar sends a value. Each of
 * these goes through saveSetting, which writes one key to the device and stores the new value and
 * redraws only after the call succeeds. The string fields are the state that fetch, display and
 * save share.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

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
import com.welvino.smarthome.dialog.AddFamilyDialog;
import com.welvino.smarthome.dialog.DetectDialog;
import com.welvino.smarthome.util.WeakHandler;
import com.welvino.smarthome.views.ItemView;
import com.syvadex.yzsbaseactivitylib.util.LoadingDialogHelper;

//探测设置
public class DetectionSettingActivity extends BaseActivity implements SeekBar.OnSeekBarChangeListener, WeakHandler.Callback {
    @BindView(R.id.tv_custom)
    TextView tvCustom;

    @BindView(R.id.sb_detect_range)
    SeekBar sbDetectRange;

    @BindView(R.id.tv_detect_range)
    TextView tvDetectRange;

    @BindView(R.id.item_detect_sensitivity)
    ItemView itemDetectSensitivity;

    @BindView(R.id.item_detect_mode)
    ItemView itemDetectMode;

    @BindView(R.id.item_macro)
    ItemView itemMacro;          //宏运动

    @BindView(R.id.item_micro)
    ItemView itemMicro;            //微运动

    /**
     * Set from the launching extras, then replaced by the fetched detail; its homeDeviceId and
     * first endpoint address every read and write.
     */
    private DeviceVO device;

    /**
     * These five fields hold the raw strings reported by the device. Each stays null until a
     * matching function with a non-null value arrives, and refreshViews skips or blanks a null one.
     */
    private String sensitivity;

    private String macroThreshold;

    private String microThreshold;

    private String maxRange;

    private String detectMode;

    WeakHandler handler = new WeakHandler(this);

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // Must hold a DeviceVO under "device_vo", because loadDeviceDetail and saveSetting
        // dereference it without a null check.
        device = (DeviceVO) bundle.get("device_vo");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle("探测设置");
        loadDeviceDetail();
        // Once registered, dragging updates the range label live and releasing the thumb saves
        // max_range.
        sbDetectRange.setOnSeekBarChangeListener(this);
    }

    /**
     * Shows a loading dialog and requests the device's full detail. On success the response goes
     * to applyDevice, which dismisses the dialog; on error the dialog is only dismissed.
     * CheckResult is suppressed because the subscription is not kept.
     */
    @SuppressLint("CheckResult")
    protected void loadDeviceDetail() {
        LoadingDialogHelper.show(this);
        App.getApiService()
                .findDeviceDetail(device.homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object resp) {
                        applyDevice((DeviceVO) resp);
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        LoadingDialogHelper.dismiss();
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }

    /**
     * Reads only the first endpoint's functions, so the device needs at least one endpoint. Each
     * matching identifier with a non-null value overwrites its field. If two functions share an
     * identifier the later one wins, and a function missing from the list leaves its field at the
     * previous value rather than clearing it. Values are stored as sent, for example sensitivity
     * "m" or max_range "3.5".
     */
    public void applyDevice(DeviceVO vo) {
        device = vo;
        for (int i = 0; i < device.deviceEndpoints.get(0).productFunctions.size(); i++) {
            DeviceVO.DeviceEndpointsBean.ProductFunctionsBean functionsBean = device.deviceEndpoints.get(0).productFunctions.get(i);
            if (functionsBean.identifier.equals("sensitivity")) {
                if (functionsBean.value != null) {
                    sensitivity = functionsBean.value;
                }
            }
            if (functionsBean.identifier.equals("macro_threshold")) {
                if (functionsBean.value != null) {
                    macroThreshold = functionsBean.value;
                }
            }
            if (functionsBean.identifier.equals("micro_threshold")) {
                if (functionsBean.value != null) {
                    microThreshold = functionsBean.value;
                }
            }
            if (functionsBean.identifier.equals("max_range")) {
                if (functionsBean.value != null) {
                    maxRange = functionsBean.value;
                }
            }

            if (functionsBean.identifier.equals("detect_mode")) {
                if (functionsBean.value != null) {
                    detectMode = functionsBean.value;
                }
            }
        }
        refreshViews();
        LoadingDialogHelper.dismiss();
    }

    /**
     * Draws the five fields; called after a fetch and after each successful save. A null code, or
     * one outside the known set, gives an empty label instead of an error.
     */
    private void refreshViews() {
        if (maxRange != null) {
            // Maps range to progress as range*10-10, the inverse of onProgressChanged: "3.5" gives
            // round(35.0)-10 = 25. A non-numeric maxRange throws NumberFormatException here.
            sbDetectRange.setProgress(Math.round(Float.parseFloat(maxRange) * 10) - 10);
        }
        // Set after setProgress so the device's own string is shown instead of the text
        // onProgressChanged derives when setProgress fires the listener; "3.50" stays "3.50"
        // rather than becoming "3.5".
        tvDetectRange.setText(maxRange);
        itemMacro.setRightTitle(macroThreshold);
        itemMicro.setRightTitle(microThreshold);
        // Sensitivity codes l, m and h map to low, medium and high labels.
        itemDetectSensitivity.setRightTitle(
                "l".equals(sensitivity) ? "低灵敏度" :
                        "m".equals(sensitivity) ? "中灵敏度" :
                                "h".equals(sensitivity) ? "高灵敏度" : "");
        // Mode codes 0 to 3 map to macro first, macro only, micro only and automatic.
        itemDetectMode.setRightTitle(
                "0".equals(detectMode) ? "宏观优先" :
                        "1".equals(detectMode) ? "仅宏观" :
                                "2".equals(detectMode) ? "仅微观" :
                                        "3".equals(detectMode) ? "自动" : "");
    }

    /**
     * Sends one key and value to the device's first endpoint. On success it dismisses the loading
     * dialog, shows a toast, stores the value in the matching field and redraws, so the screen
     * keeps the old value until the device accepts the new one. A key not in the switch is still
     * sent but changes no field.
     */
    private void saveSetting(final String key, final String value) {
        LoadingDialogHelper.show(this);
        DeviceOperations.bindDeviceWithHandlers(device.homeDeviceId, device.deviceEndpoints.get(0).endpoint, key, value,
                new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object resp) {
                        LoadingDialogHelper.dismiss();
                        ToastUtils.showShort(context.getString(R.string.set_success));
                        switch (key) {
                            case "macro_threshold":
                                macroThreshold = value;
                                break;
                            case "micro_threshold":
                                microThreshold = value;
                                break;
                            case "max_range":
                                maxRange = value;
                                break;
                            case "sensitivity":
                                sensitivity = value;
                                break;
                            case "detect_mode":
                                detectMode = value;
                                break;
                        }
                        refreshViews();
                    }
                }, new RequestErrorHandler());
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_detection_setting;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Dialogs are fields rather than locals so each click lambda can refer back to its own dialog,
     * to read input or dismiss it, while the dialog is still being built. Every click replaces the
     * previous instance.
     */
    private AddFamilyDialog macroDialog;
    private AddFamilyDialog microDialog;

    private DetectDialog detectModeDialog;
    private DetectDialog sensitivityDialog;

    /**
     * Each row opens a new dialog. The picked or typed value goes through saveSetting, and the
     * dialog closes right after the request is sent, without waiting for the result.
     */
    @OnClick({R.id.item_detect_sensitivity, R.id.item_detect_mode, R.id.item_macro, R.id.item_micro})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_detect_sensitivity:
                // Choices one to three send l, m and h, and the current code is handed to the
                // dialog. A click with any other id still dismisses it.
                sensitivityDialog = new DetectDialog(DetectionSettingActivity.this, 1, sensitivity, (v) -> {
                    switch (v.getId()) {
                        case R.id.rl_one:
                            saveSetting("sensitivity", "l");
                            break;
                        case R.id.rl_two:
                            saveSetting("sensitivity", "m");
                            break;
                        case R.id.rl_three:
                            saveSetting("sensitivity", "h");
                            break;
                    }
                    sensitivityDialog.dismiss();
                });
                sensitivityDialog.show();
                break;
            case R.id.item_detect_mode:
                // Choices one to four send modes 0 to 3, matching the labels in refreshViews.
                detectModeDialog = new DetectDialog(DetectionSettingActivity.this, 2, detectMode, (v) -> {
                    switch (v.getId()) {
                        case R.id.rl_one:
                            saveSetting("detect_mode", "0");
                            break;
                        case R.id.rl_two:
                            saveSetting("detect_mode", "1");
                            break;
                        case R.id.rl_three:
                            saveSetting("detect_mode", "2");
                            break;
                        case R.id.rl_four:
                            saveSetting("detect_mode", "3");
                            break;
                    }
                    detectModeDialog.dismiss();
                });
                detectModeDialog.show();
                break;
            case R.id.item_macro:
                // The row's current text is passed in along with the range prompt.
                macroDialog = new AddFamilyDialog(DetectionSettingActivity.this, (v) -> {
                    switch (v.getId()) {
                        case R.id.tv_confirm:
                            String etAdd = macroDialog.getFamilyName();
                            // Empty, out-of-range and unparsable input each return before dismiss,
                            // so the dialog stays open for correction.
                            if (TextUtils.isEmpty(etAdd)) {
                                ToastUtils.showShort("参数不能为空");
                                return;
                            } else {
                                try {
                                    // Bounds are inclusive: 0 and 500 pass, while 500.01 and -1
                                    // are rejected. Text such as "abc" lands in the catch and gets
                                    // the same range message.
                                    if (Double.parseDouble(macroDialog.getFamilyName()) > 500 || Double.parseDouble(macroDialog.getFamilyName()) < 0) {
                                        ToastUtils.showShort("参数超出取值范围");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("参数超出取值范围");
                                    return;
                                }
                            }
                            // Parses the checked text again and formats it with two decimals under
                            // Locale.US, so the separator is a dot: "7.5" is sent as "7.50".
                            saveSetting("macro_threshold", String.format(Locale.US, "%.2f", Double.parseDouble(macroDialog.getFamilyName())));
                            macroDialog.dismiss();
                            break;
                        case R.id.tv_cancle:
                            macroDialog.dismiss();
                            break;
                    }
                }, itemMacro.getRightTitle(), "设置参数（0.00-500.00）");
                macroDialog.setFamilyNameHint("请输入参数");
                macroDialog.show();
                break;
            case R.id.item_micro:
                // Same flow as the macro dialog, but it saves micro_threshold.
                microDialog = new AddFamilyDialog(DetectionSettingActivity.this, (v) -> {
                    switch (v.getId()) {
                        case R.id.tv_confirm:
                            String etAdd = microDialog.getFamilyName();
                            if (TextUtils.isEmpty(etAdd)) {
                                ToastUtils.showShort("参数不能为空");
                                return;
                            } else {
                                try {
                                    if (Double.parseDouble(microDialog.getFamilyName()) > 500 || Double.parseDouble(microDialog.getFamilyName()) < 0) {
                                        ToastUtils.showShort("参数超出取值范围");
                                        return;
                                    }
                                } catch (NumberFormatException e) {
                                    ToastUtils.showShort("参数超出取值范围");
                                    return;
                                }
                            }
                            saveSetting("micro_threshold", String.format(Locale.US, "%.2f", Double.parseDouble(microDialog.getFamilyName())));
                            microDialog.dismiss();
                            break;
                        case R.id.tv_cancle:
                            microDialog.dismiss();
                            break;
                    }
                }, itemMicro.getRightTitle(), "设置参数（0.00-500.00）");
                microDialog.setFamilyNameHint("请输入参数");
                microDialog.show();
                break;
        }
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress p shows p/10+1, so progress 0 shows "1.0" and progress 25 shows "3.5". This
        // runs for every change, including those made by setProgress.
        tvDetectRange.setText(String.valueOf((double) progress / 10 + 1));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Only the release saves, so one drag makes one request. The value uses the same p/10+1
        // mapping; for example, progress 25 sends "3.5".
        saveSetting("max_range", String.valueOf((double) seekBar.getProgress() / 10 + 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onMessage(Message msg) {

    }
}
