/*
 * Wraps an AMap location client for one Context: init sets high-accuracy fixes every 30,000 ms (30
 * s) with address lookup and registers this object as the listener. requestLocation checks the
 * three location permissions and asks for them through EasyPermissions when any is missing.
 * startLocation then either starts fixes or, with GPS off, offers to open the location settings.
 * stopLocation destroys the client and nulls it; after that no fix starts again, and
 * setLocationListener throws NullPointerException.
 */
package com.welvino.smarthome.map;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.welvino.comomlib.util.GpsUtils;
import com.welvino.smarthome.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class LocationClient implements AMapLocationListener, EasyPermissions.PermissionCallbacks {
    /**
     * Created once in init and set to null by stopLocation, so every later use has to allow for
     * null.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption clientOption;
    private Context context;


    /**
     * Passes the listener straight to the AMap client, so it only works before stopLocation, while
     * locationClient is still non-null.
     */
    public void setLocationListener(AMapLocationListener locationChangedListener) {
        locationClient.setLocationListener(locationChangedListener);
    }

    public LocationClient(Context context) {
        init(context);

    }


    private void init(Context context) {
        this.context = context;
        locationClient = new AMapLocationClient(context);
        clientOption = new AMapLocationClientOption();
        locationClient.setLocationListener(this);
        /*设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式*/
        clientOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        /*设置定位间隔,单位毫秒*/
        clientOption.setInterval(30 * 1000L);
        clientOption.setNeedAddress(true);
        /*给定位客户端对象设置定位参数*/
        locationClient.setLocationOption(clientOption);
    }

    /**
     * Expects the permissions already checked by requestLocation. With GPS disabled no fix is
     * started here, not even after the user turns GPS on from the dialog.
     */
    private void startLocation() {
        if (!GpsUtils.isGpsEnabled(context)) {
            showGpsDialog();
        } else if (locationClient != null) {
            locationClient.startLocation();
        }
    }

    /**
     * The dialog is not cancelable, so the user has to pick a button. The neutral button carries
     * the confirm label and the positive button the cancel label.
     */
    private void showGpsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.warm_prompt);
        builder.setMessage(R.string.warm_prompt_gps);
        builder.setCancelable(false);
        builder.setNeutralButton(R.string.confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Settings can only be opened for a result from an Activity; with any other
                // Context the confirm button just dismisses. Request code 1000 comes back to that
                // Activity's onActivityResult.
                if (context instanceof Activity) {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    ((Activity) context).startActivityForResult(intent, 1000);
                }
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        }).show();
    }

    /**
     * 定位回调时刻,此处只是处理gps的错误消息，
     * 实际的定位回调是通过{@link #setLocationListener(AMapLocationListener)}方法传入的回调来处理的。
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null update or errorCode 0 produces no output; only a non-zero errorCode is logged,
        // under tag AmapError.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(aMapLocation.getTime());
                df.format(date);

            } else {
                /*定位失败,可在AMapLocation中获取 errorCode, errorInfo*/
                Log.e("AmapError", "location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }

    /**
     * onDestroy releases the AMap client. Nulling it makes repeated calls harmless, and
     * startLocation with GPS on then does nothing.
     */
    public void stopLocation() {
        if (locationClient != null) {
            locationClient.onDestroy();
            locationClient = null;
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the result to EasyPermissions, which calls onPermissionsGranted/Denied here and
        // reruns the @AfterPermissionGranted method once every requested permission is granted.
        // The host Activity has to forward its own permission result to this method for that to
        // happen.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Entry point for callers. With all three permissions held it starts location; otherwise it
     * requests them with code 0x101 (257). With a non-Activity Context and permissions missing, it
     * does nothing.
     */
    @AfterPermissionGranted(LOCATION_PERMISSION_REQUEST)
    public void requestLocation() {
        if (hasLocationPermission()) {
            startLocation();
        } else {
            if (context instanceof Activity) {
                EasyPermissions.requestPermissions((Activity) context, context.getString(R.string.rationale_location),
                        LOCATION_PERMISSION_REQUEST, locationPermissions);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {

    }

    private static final int LOCATION_PERMISSION_REQUEST = 0X101;
    private static final String[] locationPermissions = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS};

    /**
     * True only when every entry of locationPermissions is granted, not just one of them.
     */
    private boolean hasLocationPermission() {
        return EasyPermissions.hasPermissions(context, locationPermissions);
    }

}
