/*
 * Screen that lists the account's camera devices and adds a new one from a serial and verification
 * code. initToolbar sets up a vertical list over an empty adapter, then loadDeviceList fetches
 * page 0 (size 10) on a background thread, stores it in deviceList and sends message 1 through the
 * handler so onMessage gives the new list to the adapter. The enter button's click runs addCamera,
 * which checks both fields and starts another thread that probes the serial, adds the device and
 * toasts the new device count. Each SDK failure is shown as a toast built from the error code and
 * description.
 */
package com.welvino.smarthome.activity.device.camera;

import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceInfo;
import com.welvino.smarthome.R;
import com.welvino.smarthome.adapter.CameraListAdapter;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.util.WeakHandler;

import java.util.ArrayList;
import java.util.List;

public class AddCameraActivity extends BaseActivity implements WeakHandler.Callback {
    @BindView(R.id.et_id)
    EditText etId;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.login_tv_enter)
    TextView loginTvEnter;
    @BindView(R.id.rcl)
    RecyclerView rcl;
    /**
     * Uses this activity as its callback, so messages posted here arrive in onMessage.
     */
    WeakHandler handler = new WeakHandler(this);
    CameraListAdapter cameraAdapter;
    private List<EZDeviceInfo> deviceList;

    @Override
    public void onMessage(Message msg) {
        // Only what == 1 is handled; it reads deviceList, which the loader thread replaces before
        // sending 1.
        switch (msg.what) {
            case 1:
                cameraAdapter.setNewData(deviceList);
                break;
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_camera;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        etId.setText("YOUR_DEVICE_SERIAL");
        etPwd.setText("YOUR_VERIFY_CODE");
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcl.setLayoutManager(manager);
        // The adapter starts with an empty list so the view has an adapter before the fetch
        // returns; loadDeviceList runs last because onMessage needs cameraAdapter to exist.
        deviceList = new ArrayList<>();
        cameraAdapter = new CameraListAdapter(deviceList, this);
        rcl.setAdapter(cameraAdapter);
        loadDeviceList();
    }

    private void loadDeviceList() {

        /** 获取设备列表 */
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 获取设备列表，支持分页
                    deviceList = EZOpenSDK.getInstance().getDeviceList(0, 10);
                    // The toast appends the number of devices returned, at most 10 because the
                    // page size is 10.
                    ToastUtils.showShort(getString(R.string.find_success) + deviceList.size());
                    // Sent only after deviceList is reassigned, so onMessage hands over the
                    // fetched list and not the initial empty one.
                    handler.sendEmptyMessage(1);
                } catch (BaseException e) {
                    e.printStackTrace();
                    ToastUtils.showShort(e.getErrorCode() + getString(R.string.failure) + e.getErrorInfo()
                            .description);
                }
            }
        }.start();

    }

    @OnClick(R.id.login_tv_enter)
    public void addCamera() {
        // The serial is checked first, so if both fields are empty only the ID prompt is shown.
        if (TextUtils.isEmpty(etId.getText().toString())) {
            ToastUtils.showShort(getString(R.string.write_id));
        } else if (TextUtils.isEmpty(etPwd.getText().toString())) {
            ToastUtils.showShort(getString(R.string.login_password_hint));
        } else {
            addCameraDevice();
        }
    }

    /**
     * Nested try blocks split the errors: the inner ones cover the add and the recount, and the
     * outer one catches only a probe failure.
     */
    private void addCameraDevice() {

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // 用户发现设备
                    EZOpenSDK.getInstance().probeDeviceInfo(etId.getText().toString());
                    try {
                        // 用户添加设备
                        boolean isOk = EZOpenSDK.getInstance().addDevice(etId.getText().toString(), etPwd
                                .getText()
                                .toString());
                        // On a false result nothing is shown and the recount is skipped.
                        if (isOk) {
                            ToastUtils.showShort(getResources().getString(R.string.add_success));
                        } else {
                            return;
                        }

                    } catch (BaseException e) {
                        e.printStackTrace();
                        ToastUtils.showShort(e.getErrorCode() + getString(R.string.failure) + e.getErrorInfo()
                                .description);
                        // Returning here skips the recount after a failed add.
                        return;
                    }
                    try {
                        // The first page (index 0) of size 10. Only the count is shown, and the
                        // list view is not refreshed.
                        List<EZDeviceInfo> addedList = EZOpenSDK.getInstance().getDeviceList(0, 10);
                        ToastUtils.showShort(getString(R.string.find_success) + addedList.size());
                    } catch (BaseException e1) {
                        e1.printStackTrace();
                        ToastUtils.showShort(e1.getErrorCode() + getString(R.string.failure) + e1.getErrorInfo
                                ().description);
                    }
                } catch (BaseException e) {
                    // Only reached when probeDeviceInfo throws, because both inner blocks catch
                    // their own BaseException.
                    e.printStackTrace();
                    ToastUtils.showShort(e.getErrorCode() + getString(R.string.failure) + e.getErrorInfo()
                            .description);
                }
            }
        }.start();

    }
}
