/*
 * Wi-Fi set-up for a device picked over Bluetooth. Tapping the device row opens
 * SearchBleDeviceActivity with request code 100. onActivityResult keeps the chosen BleDevice and
 * shows the id read from its advertising record. The bottom button checks for a device and a
 * password, then opens loadingDialog and starts the SDK configuration. configCallback brings the
 * result to the UI thread, and on success bindDeviceToAccount registers the shown id with the
 * current family. Each outcome shown here, whether a failed configuration, a bind error, a
 * non-zero code or a bind success, closes the same loadingDialog.
 */
package com.welvino.smarthome.activity.device;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.f.a.callback.ResultCallback;
import com.f.a.device.CallbackData;
import com.f.a.device.DeviceType;
import com.sdk.core.wifi.DeviceWifiConfig;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.LoadingHintDialog;

import java.util.TimeZone;

/**
 * Wi-Fi 配网: hands the phone's Wi-Fi name and the password to a Wi-Fi model (EW-W) through the
 * vendor SDK's set-up (BLE scan, then the UDP link), then binds the device to the family, as
 * BleDeviceActivity does for the sleep belt.
 */
public class WifiDeviceActivity extends BaseActivity implements View.OnClickListener {
    private TextView tvDeviceid;
    private EditText etSsid;
    private EditText etPwd;
    /**
     * Null until a device comes back from the search screen; the bottom button refuses to start
     * while it is null.
     */
    private BleDevice bleDevice;
    /**
     * Created anew for each configuration start, and closed by the configuration or bind
     * callbacks.
     */
    private LoadingHintDialog loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ble_device;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(context.getString(R.string.wifi_device));
        ((TextView) findViewById(R.id.btn_bottom)).setText(context.getString(R.string.set_wifi));
        tvDeviceid = findViewById(R.id.tv_deviceid);
        etSsid = findViewById(R.id.et_ssid);
        etPwd = findViewById(R.id.et_pwd);
        findViewById(R.id.layout_bottom).setOnClickListener(this);
        findViewById(R.id.layout_deviceid).setOnClickListener(this);
        WifiInfo wifiInfo = ((WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE)).getConnectionInfo();
        // With no connection info or no name, the field starts empty and the user types the
        // network name.
        String ssid = wifiInfo == null || wifiInfo.getSSID() == null ? "" : wifiInfo.getSSID();
        // Android reports a text network name wrapped in double quotes, so "\"Home\"" is shown as
        // Home.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        etSsid.setText(ssid);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_bottom:
                if (bleDevice == null) {
                    ToastUtils.showShort(context.getString(R.string.find_new_device));
                    return;
                }
                // An empty or blank password stops here, so a network without a password cannot be
                // set from this screen.
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort(context.getString(R.string.ple_edit_wifi_psd));
                    return;
                }
                loadingDialog = new LoadingHintDialog(context);
                loadingDialog.showHint(context.getString(R.string.please_wait), "");
                // The arguments are the device type, the picked device's Bluetooth address, a
                // server host and port, and the trimmed name and password. The outcome arrives on
                // configCallback.
                DeviceWifiConfig.getInstance(context).startConfig(DeviceType.DEVICE_TYPE_EW_W.getType(),
                        bleDevice.getDevice().getAddress(), "ccc.sleepace.com", 9010,
                        etSsid.getText().toString().trim(), etPwd.getText().toString().trim(), configCallback);
                break;
            case R.id.layout_deviceid:
                // The request code 100 is matched in onActivityResult.
                ActivityNavigator.startActivityForResult(this, SearchBleDeviceActivity.class, 100);
                break;
            default:
                break;
        }
    }

    private ResultCallback configCallback = new ResultCallback() {
        @Override
        public void onResult(final CallbackData result) {
            // The SDK's callback thread is not assumed; runOnUiThread moves the work to the UI
            // thread, where the dialog and toasts must run.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // If the screen closed while configuration ran, nothing is shown and no bind
                    // is sent.
                    if (isFinishing() || isDestroyed()) {
                        return;
                    }
                    if (result.isSuccess()) {
                        // The dialog stays open on success until the bind request ends.
                        bindDeviceToAccount();
                    } else {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(context.getString(R.string.wifi_configuration_fail));
                    }
                }
            });
        }
    };

    private void bindDeviceToAccount() {
        // The family id is 0 when no family is set. The device id is the text shown in tvDeviceid.
        // The raw zone offset goes in seconds, so UTC+8 gives 28800000 ms / 1000 = "28800";
        // daylight saving is not counted.
        App.getApiService()
                .bindSleepaceDevice(App.getInstance().getFamilyId(), tvDeviceid.getText().toString(), "0",
                        String.valueOf(TimeZone.getDefault().getRawOffset() / 1000), "1")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object response) {
                        loadingDialog.dismiss();
                        ToastUtils.showShort(context.getString(R.string.bind_success));
                    }

                    @Override
                    public void accept(ResponseData response) {
                        // A response with a non-zero code closes the dialog here; a zero code
                        // leaves that to onDataReceived.
                        if (response.getCode() != 0) loadingDialog.dismiss();
                        super.accept(response);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable t) {
                        // Request failures close the dialog before the shared handler reports the
                        // error.
                        loadingDialog.dismiss();
                        super.accept(t);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            bleDevice = data.getParcelableExtra("extra_device");
            // The shown id is later sent by bindDeviceToAccount, so it is read here from the
            // device's scan record.
            tvDeviceid.setText(SearchBleDeviceActivity.extractAdvertisedString(255, bleDevice.getScanRecord()));
        }
    }
}
