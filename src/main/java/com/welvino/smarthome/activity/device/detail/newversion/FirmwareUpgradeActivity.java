/*
 * Shows a device's current firmware version and offers an upgrade when a newer version is
 * reported. readArguments takes the DeviceVO from the "device_vo" extra. initToolbar fills the
 * version texts, and it hides the new-version text and the button when newSdkVersion is empty. The
 * button sends firmwareUpgrade with the new version and the device id. On success it hides the
 * button and shows a dialog whose button dismisses it and closes the activity.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.dialog.FirmwareUpgradeDialog;

public class FirmwareUpgradeActivity extends BaseActivity {

    @BindView(R.id.current_version_tv)
    TextView currentVersionTv;
    @BindView(R.id.new_version_tv)
    TextView newVersionTv;
    @BindView(R.id.btn_upgrade)
    Button btnUpgrade;

    private FirmwareUpgradeDialog upgradeDialog;
    private DeviceVO deviceInfo;

    @Override
    protected void readArguments(Bundle bundle) {
        super.readArguments(bundle);
        // The cast yields null when the extra is absent. initToolbar and onViewClicked both check
        // for that before use.
        deviceInfo = (DeviceVO) bundle.get("device_vo");
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initToolbar() {
        super.initToolbar();

        // Without device info the texts keep their layout defaults and the button stays visible. A
        // click then does nothing, because onViewClicked returns early.
        if (deviceInfo != null) {
            currentVersionTv.setText(getResources().getString(R.string.current_firmware_version) + deviceInfo.sdkVersion);

            if (!TextUtils.isEmpty(deviceInfo.newSdkVersion)) {
                newVersionTv.setText(getResources().getString(R.string.new_version_is) + deviceInfo.newSdkVersion);
            } else {
                // INVISIBLE hides these views but keeps the space they take, so the layout does
                // not shift.
                newVersionTv.setVisibility(View.INVISIBLE);
                btnUpgrade.setVisibility(View.INVISIBLE);
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_firmware_upgrade;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }


    @SuppressLint("CheckResult")
    @OnClick(R.id.btn_upgrade)
    public void onViewClicked() {
        if (deviceInfo == null) {
            return;
        }

        // The numeric device id is sent as a string, together with the target version read from
        // the device info.
        App.getApiService().firmwareUpgrade(deviceInfo.newSdkVersion, String.valueOf(deviceInfo.deviceId))
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // Hiding the button stops a second upgrade request from being sent from
                        // this screen.
                        btnUpgrade.setVisibility(View.INVISIBLE);
                        upgradeDialog = new FirmwareUpgradeDialog(context, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The dialog is dismissed before finish, so it is not left
                                // attached to a closing activity.
                                upgradeDialog.dismiss();
                                finish();
                            }
                        });
                        upgradeDialog.show();
                    }

                    @Override
                    public void onRequestError(int requestExceptionCode, String msg) {
                        super.onRequestError(requestExceptionCode, msg);
                    }
                }, new RequestErrorHandler(R.string.request_failure));
    }
}
