/*
 * Lets the user choose how to add a device and routes each choice through its permission check
 * before opening the next screen. The Wi-Fi and Bluetooth routes need the location permission set
 * and the GPS provider on, then open their setup screens. The gateway route needs camera and
 * storage permissions, then shows a dialog offering a gallery pick or a live camera scan. Both QR
 * paths end in bindDevice, which sends the decoded text and family id to the server and, on
 * success, opens the area-setting screen with the returned device. pickerHelper and userId are set
 * in initToolbar, so the other methods rely on it having run first.
 */
package com.welvino.smarthome.activity.device;

import io.reactivex.functions.Consumer;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.AppLogger;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.bean.ResponseData;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.dialog.OperationSceneDialog;
import com.welvino.smarthome.fragment.device.ChoiceGatewayFragment;
import com.yongchun.library.utils.ImagePicker;

import java.util.ArrayList;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class AddDeviceActivity extends BaseActivity implements ImagePicker.Callback {
    /**
     * EasyPermissions.hasPermissions is true only when every entry here is granted, so the camera
     * route also needs both storage permissions.
     */
    private static final String[] cameraPermissions = new String[]{Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Shared by the Wi-Fi and Bluetooth routes; coarse location is bundled with the two storage
     * permissions and all three must be granted.
     */
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    private ImagePicker pickerHelper;
    private OperationSceneDialog sceneDialog;
    /**
     * Holds the family id read in initToolbar; bindDevice makes no request while it is zero or
     * negative.
     */
    private long userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_device;
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        topBar.setTitle(R.string.add_device);
        userId = App.getInstance().getFamilyId();
        pickerHelper = new ImagePicker(this, "com.welvino.smarthome");
        // Registering the callback is what makes gallery selections arrive in onImagesSelected.
        pickerHelper.setCallback(this);
    }

    private void startCaptureActivity() {
        Intent intent = new Intent(AddDeviceActivity.this, CaptureActivity.class);
        // Request code 1 is the value onActivityResult matches to treat the result as a scan.
        startActivityForResult(intent, 1);
    }


    @OnClick({R.id.btn_add_wifi_device, R.id.btn_zig_bee_gateway, R.id.btn_add_network, R.id.btn_add_zigbee, R.id.btn_add_bluetooth})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_wifi_device:
                openWifi();
                break;
            case R.id.btn_add_bluetooth:
                onBluetooth();
                break;
            case R.id.btn_zig_bee_gateway:
                openCameraTask();
                break;
            case R.id.btn_add_zigbee:
                com.welvino.smarthome.base.ActivityNavigator.startFragment(this, ChoiceGatewayFragment.class);

            default:
                break;
        }
    }

    /**
     * The annotation code matches the one passed to requestPermissions below, so EasyPermissions
     * calls this method again once all location permissions are granted.
     */
    @AfterPermissionGranted(445)
    private void onBluetooth() {
        if (hasLocationPermission()) {
            // If GPS is off, the user is sent to settings and must tap the button again
            // afterwards, because nothing re-runs this method when they return.
            if (isGpsEnabled()) {
                ActivityNavigator.startActivity(AddDeviceActivity.this, BleDeviceActivity.class);
            } else {
                ToastUtils.showShort(context.getString(R.string.need_open_gps));
                openLocationSettings();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.ble_location_hint),
                    445, locationPermissions);
        }
    }


    /**
     * Same flow as onBluetooth with its own request code 444 and rationale text, ending in the
     * Wi-Fi setup screen.
     */
    @AfterPermissionGranted(444)
    private void openWifi() {
        if (hasLocationPermission()) {
            if (isGpsEnabled()) {
                ActivityNavigator.startActivity(AddDeviceActivity.this, WifiDeviceActivity.class);
            } else {
                ToastUtils.showShort(context.getString(R.string.need_open_gps));
                openLocationSettings();
            }
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_about_permission),
                    444, locationPermissions);
        }
    }

    /**
     * The dialog is built on first use and kept in sceneDialog, so later calls only show it again.
     */
    private void showOperationDialog() {
        if (sceneDialog == null) {
            sceneDialog = new OperationSceneDialog(AddDeviceActivity.this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.btn_cancel:
                            break;
                        case R.id.btn_edit_scene:
                            pickerHelper.openGallery();
                            break;
                        case R.id.btn_delete_scene:
                            startCaptureActivity();
                            break;
                        default:
                            break;
                    }
                    // Dismissing after the switch closes the dialog for every button, which is why
                    // the cancel case needs no code of its own.
                    sceneDialog.dismiss();
                }
            }, 3);
        }
        sceneDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the image picker first, whatever its request code, before the scan
        // result check below.
        pickerHelper.handleActivityResult(requestCode, resultCode, data);
        //扫描二维码/条码回传
        if (requestCode == 1 && data != null) {
            //扫描结果回调
            Bundle bundle = data.getExtras();
            if (bundle == null)
                return;
            AppLogger.debug(logTag, "解析结果 ： " + bundle);
            // A result_type of 1 carries the decoded text in result_string; 2 shows the QR error
            // toast; any other value is ignored.
            if (bundle.getInt("result_type") == 1) {
                String qrCode = bundle.getString("result_string");
                AppLogger.debug(logTag, "mQrCode : " + qrCode);
                bindDevice(qrCode);
            } else if (bundle.getInt("result_type") == 2) {
                ToastUtils.showShort(this.getResources().getString(R.string.qr_code_error));
            }
        }
    }

    @Override
    public void onErrorReceived(String errorMsg) {
    }

    /**
     * Request code 123 ties the permission request to this annotated method, so a grant re-enters
     * it and shows the dialog.
     */
    @AfterPermissionGranted(123)
    public void openCameraTask() {
        if (hasCameraPermission()) {
            showOperationDialog();
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.rationale_camera_read_write),
                    123, cameraPermissions);
        }
    }

    private boolean hasCameraPermission() {
        return EasyPermissions.hasPermissions(this, cameraPermissions);
    }

    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(this, locationPermissions);
    }

    private void openLocationSettings() {
        Intent gpsIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The settings screen is started through the context field, so the new-task flag is added.
        gpsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(gpsIntent);
    }

    /**
     * Only the GPS provider counts here; a device with network-based location alone still returns
     * false.
     */
    private boolean isGpsEnabled() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private void bindDevice(String qrCode) {
        // Empty codes and missing family ids stop silently, with no toast.
        if (TextUtils.isEmpty(qrCode)) {
            return;
        }
        if (userId <= 0)
            return;
        App.getApiService()
                .scanHomeDevice(qrCode, userId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new Consumer<ResponseData<DeviceVO>>() {
                    @Override
                    public void accept(ResponseData<DeviceVO> responseData) {
                        if (responseData != null) {
                            // A code of 0 passes the returned device under the key device_vo to
                            // SetDeviceAreaActivity. A code of 1 shows the server's own message.
                            // Any other code, or a null response, shows the generic failure text.
                            // That same text is also given to RequestErrorHandler for request
                            // errors.
                            if (responseData.getCode() == 0) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("device_vo", responseData.getData());
                                ActivityNavigator.startActivity(AddDeviceActivity.this, SetDeviceAreaActivity.class, bundle);
                                ToastUtils.showShort(AddDeviceActivity.this.getResources().getString(R.string.bind_success));
                            } else if (responseData.getCode() == 1) {
                                ToastUtils.showShort(responseData.getMsg());
                            } else {
                                ToastUtils.showShort(AddDeviceActivity.this.getResources().getString(R.string.bind_failure));
                            }
                        } else {
                            ToastUtils.showShort(AddDeviceActivity.this.getResources().getString(R.string.bind_failure));
                        }
                    }
                }, new RequestErrorHandler(R.string.bind_failure));
    }

    @Override
    public void onImagesSelected(ArrayList<String> imgs) {
        // Only the first selected image is decoded, and a successful decode goes through
        // bindDevice exactly like a camera scan.
        com.uuzuche.lib_zxing.activity.CodeUtils.analyzeBitmap(imgs.get(0), new com.uuzuche.lib_zxing.activity.CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap bmp, String result) {
                bindDevice(result);
            }

            @Override
            public void onAnalyzeFailed() {
                ToastUtils.showShort(AddDeviceActivity.this.getResources().getString(R.string.qr_code_error));
            }
        });
    }

    @Override
    public void onImageCropped(String imgPath) {

    }


}
