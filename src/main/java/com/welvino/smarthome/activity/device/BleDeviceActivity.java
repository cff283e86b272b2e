/*
 * Sends Wi-Fi credentials to a Bluetooth device and then binds that device to the user's family.
 * The user picks a BLE device in SearchBleDeviceActivity (request 100), which sets bleDevice and
 * the id label. A broadcast receiver keeps the SSID field in step with the phone's current Wi-Fi.
 * Submitting shows a loading dialog, sends the configuration through the SDK singleton, and, on
 * success, calls the bind API. The loading dialog is dismissed on configuration failure, bind
 * success, a response code of 1, or a request error. The receiver is registered once, either in
 * initToolbar or after the permission grant, and receiverRegistered guards its removal in
 * onDestroy.
 */
package com.welvino.smarthome.activity.device;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.clj.fastble.data.BleDevice;
import com.f.a.callback.ResultCallback;
import com.f.a.device.CallbackData;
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
 * 蓝牙配网
 */
public class BleDeviceActivity extends BaseActivity {
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.tv_deviceid)
    TextView tvDeviceid;
    @BindView(R.id.layout_deviceid)
    RelativeLayout layoutDeviceid;
    @BindView(R.id.et_ssid)
    EditText etSsid;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    private com.sdk.core.wifi.DeviceWifiConfig wifiConfigurator;
    /**
     * Set only in onActivityResult together with the id label; sendWifiConfig reaches it only
     * after onViewClicked has found that label non-empty.
     */
    private BleDevice bleDevice;
    /**
     * Keeps onDestroy from unregistering a receiver that was never registered, which Android
     * rejects with an exception, and keeps the permission callback from registering it twice.
     */
    private boolean receiverRegistered = false;
    /**
     * Server host and port handed to the device in the Wi-Fi configuration.
     */
    private String defaultHost = "ccc.sleepace.com";
    private int defaultPort = 9010;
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
        topBar.setTitle(context.getString(R.string.ble_connect_net));
        btnBottom.setText(context.getString(R.string.set_wifi));
        wifiConfigurator = com.sdk.core.wifi.DeviceWifiConfig.getInstance(context);
        // On API 28 and later the receiver is registered only once coarse location is granted;
        // earlier versions register it at once.
        if (isAndroidPOrLater()) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                    PackageManager.PERMISSION_GRANTED) {
                // Request code 1 is matched in onRequestPermissionsResult; if the user denies it,
                // no receiver is registered and the SSID field is never filled automatically.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
            } else {
                registerWifiReceiver();
            }
        } else {
            registerWifiReceiver();
        }
    }

    private boolean isAndroidPOrLater() {
        return (Build.VERSION.SDK_INT >= 28);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked because a single permission was requested.
        if (requestCode == 1 && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED && !receiverRegistered) {
            registerWifiReceiver();
        }
    }

    private void registerWifiReceiver() {
        IntentFilter intentFilter = new IntentFilter(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        if (isAndroidPOrLater()) {
            // On API 28 and later, location provider changes also refresh the SSID and trigger the
            // location warning.
            intentFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        }
        registerReceiver(wifiReceiver, intentFilter);
        receiverRegistered = true;
    }

    private BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action == null)
                return;
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
            assert wifiManager != null;
            switch (action) {
                case LocationManager.PROVIDERS_CHANGED_ACTION:
                    showWifiSsid(wifiManager.getConnectionInfo());
                    checkLocationEnabled();
                    break;
                case WifiManager.NETWORK_STATE_CHANGED_ACTION:
                    WifiInfo wifiInfo;
                    // Prefers the WifiInfo carried by the broadcast and falls back to the current
                    // connection when it is absent.
                    if (intent.hasExtra(WifiManager.EXTRA_WIFI_INFO)) {
                        wifiInfo = intent.getParcelableExtra(WifiManager.EXTRA_WIFI_INFO);
                    } else {
                        wifiInfo = wifiManager.getConnectionInfo();
                    }
                    showWifiSsid(wifiInfo);
                    break;
            }
        }
    };

    private void showWifiSsid(WifiInfo wifiInfo) {
        if (wifiInfo == null) {
            etSsid.setText("");
            // A null WifiInfo clears the SSID and disables the submit row so it takes no clicks.
            layoutBottom.setEnabled(false);
        } else {
            String ssid = wifiInfo.getSSID();
            // Android returns a UTF-8 SSID wrapped in double quotes; for the six-character
            // "\"Home\"", substring(1, 5) yields Home.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                ssid = ssid.substring(1, ssid.length() - 1);
            }
            etSsid.setText(ssid);
            layoutBottom.setEnabled(true);
        }
    }

    private void checkLocationEnabled() {
        LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
        boolean locationGPS = false, locationNetwork = false;
        if (lm != null) {
            locationGPS = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            locationNetwork = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        // Warns only when both GPS and network location are off.
        if (!locationGPS && !locationNetwork) {
            String messgae = context.getString(R.string.location_disable_message);
            ToastUtils.showShort(messgae);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (receiverRegistered) {
            unregisterReceiver(wifiReceiver);
        }
    }

    @OnClick({R.id.layout_bottom, R.id.layout_deviceid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_bottom:
                // The device id is checked before the password; the SSID field is not checked.
                if (TextUtils.isEmpty(tvDeviceid.getText().toString().trim())) {
                    ToastUtils.showShort(context.getString(R.string.find_new_device));
                    return;
                }
                if (TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    ToastUtils.showShort(context.getString(R.string.ple_edit_wifi_psd));
                    return;
                }
                // A new dialog is created for each submit and is dismissed by the result and bind
                // handlers.
                loadingDialog = new LoadingHintDialog(context);
                loadingDialog.showHint(context.getString(R.string.please_wait), "");
                sendWifiConfig();
                break;
            case R.id.layout_deviceid:
                ActivityNavigator.startActivityForResult(this, SearchBleDeviceActivity.class, 100);
                break;
            default:
                break;
        }
    }

    private void sendWifiConfig() {
        // Passes the picked device's Bluetooth address, the host and port, and the trimmed SSID
        // and password; the outcome arrives in configCallback.
        wifiConfigurator.startConfig((short) 4,
                bleDevice.getDevice().getAddress(),
                defaultHost,
                defaultPort,
                etSsid.getText().toString().trim(),
                etPwd.getText().toString().trim(), configCallback);
    }

    private ResultCallback configCallback = new ResultCallback() {
        @Override
        public void onResult(final CallbackData result) {
            // The SDK result is moved to the main thread, and it is dropped if the activity is
            // finishing or destroyed, so no dialog or toast is touched after teardown.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!isActivityAlive(BleDeviceActivity.this)) {
                        return;
                    }
                    handleConfigResult(result);
                }
            });
        }
    };

    private void handleConfigResult(CallbackData result) {
        if (result.isSuccess()) {
           bindDeviceToAccount();
        } else {
            loadingDialog.dismiss();
            ToastUtils.showShort(context.getString(R.string.wifi_configuration_fail));
        }
    }

    private void bindDeviceToAccount() {
        // The time zone argument is the raw offset in seconds, without daylight saving; for UTC+8
        // that is 28,800,000 ms / 1000 = "28800".
        App.getApiService()
                .bindSleepaceDevice(App.getInstance().getFamilyId(), tvDeviceid.getText().toString(), "0",
                        String.valueOf((TimeZone.getDefault().getRawOffset()/ 1000)),"1")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object response) {
                        ToastUtils.showShort(context.getString(R.string.bind_success));
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void accept(ResponseData response) {
                        // A code of 1 dismisses the dialog before the base observer handles the
                        // response.
                        if (response.getCode() == 1)
                            loadingDialog.dismiss();
                        super.accept(response);
                    }
                }, new RequestErrorHandler() {
                    @Override
                    public void accept(Throwable t) {
                        // A failed request dismisses the dialog first, then falls back to the
                        // default error handling.
                        loadingDialog.dismiss();
                        super.accept(t);
                    }
                });
    }

    public boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick is read, and its label comes from AD type 255, the
        // manufacturer-specific data in the BLE scan record.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            bleDevice = data.getParcelableExtra("extra_device");
            tvDeviceid.setText(SearchBleDeviceActivity.extractAdvertisedString(255, bleDevice.getScanRecord()));
        }
    }
}
