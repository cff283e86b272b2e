/*
 * Final step of adding an infrared remote: the user names the remote, the entry is saved against
 * the hub device, and the matching remote-control screen opens. The type, brand, version and
 * parent DeviceVO come from the launch extras. If the version is empty, onResume asks the hub for
 * it and disables the save button until an EventBus event with code 10105 supplies a non-empty
 * "version" value. Saving posts the entry, appends the returned control device to
 * device.controlDeviceList, forwards the updated DeviceVO and finishes. EventBus registration
 * happens in initToolbar and is undone in onDestroy.
 */
package com.welvino.smarthome.activity.device.detail.infrared.g2;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.ActivityNavigator;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MatchSuccessActivity extends BaseActivity {

    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.layout_bottom)
    LinearLayout layoutBottom;
    @BindView(R.id.btn_bottom)
    TextView btnBottom;
    /**
     * Hub device the remote belongs to; its homeDeviceId, deviceId and first endpoint feed both
     * requests, and it is passed on with the new control device added.
     */
    private DeviceVO device;
    private String deviceType;
    private String deviceBrand;
    /**
     * Empty until known; while empty, onResume fetches it and the save button stays disabled until
     * onBaseMessageEvent fills it in.
     */
    private String deviceVersion;

    @Override
    protected void readArguments(Bundle extras) {
        super.readArguments(extras);
        // Extras are read without checks; deviceType has to be present, since initToolbar and the
        // save callback call equals on it.
        device = (DeviceVO) extras.getSerializable("device_vo");
        deviceType = extras.getString("device_type");
        deviceBrand = extras.getString("device_brand");
        deviceVersion = extras.getString("device_version");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        EventBusUtils.register(this);
        topBar.setTitle(R.string.add_success);
        btnBottom.setText(R.string.save);
        // Prefills an editable default name by type code: "01" air condition, "02" TV, "03" TV
        // box, "05" custom, which also switches the title to add_customize. Any other code leaves
        // the field empty.
        if (deviceType.equals("01")) {
            edit.setText(R.string.air_condition);
        } else if (deviceType.equals("02")) {
            edit.setText(R.string.tv);
        } else if (deviceType.equals("03")) {
            edit.setText(R.string.tv_box_for_tv);
        } else if (deviceType.equals("05")) {
            edit.setText(R.string.customize);
            topBar.setTitle(R.string.add_customize);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume while the version is still empty, so coming back before the event
        // arrives sends another request. The custom flow passes "" and so always takes this path.
        if (TextUtils.isEmpty(deviceVersion)) {
            fetchVersion();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @OnClick(R.id.btn_bottom)
    public void onViewClicked() {
        // The name is trimmed first, so a name of only spaces counts as empty and shows a toast
        // instead of saving.
        if (TextUtils.isEmpty(edit.getText().toString().trim())) {
            ToastUtils.showShort(context.getResources().getString(R.string.ple_edit_device_name));
        } else {
            addDevice();
        }
    }

    private void addDevice() {
        // Sends type, trimmed name, brand, the hub's homeDeviceId and deviceId as strings, and the
        // version; for a custom remote the brand is "none".
        App.getApiService()
                .saveControlDeviceEntry(deviceType, edit.getText().toString().trim(), deviceBrand,
                        String.valueOf(device.homeDeviceId), String.valueOf(device.deviceId),
                        deviceVersion)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The response data is cast straight to ControlDeviceBean, so the API is
                        // expected to return that shape.
                        openControlDevice((DeviceVO.ControlDeviceBean) data);
                    }

                    public void openControlDevice(DeviceVO.ControlDeviceBean bean) {
                        Bundle bundle = new Bundle();
                        // Appended to the shared DeviceVO so the next screen gets a device whose
                        // list already holds the new remote.
                        device.controlDeviceList.add(bean);
                        bundle.putString("control_device_id", bean.controlDeviceId);
                        bundle.putString("device_type", deviceType);
                        bundle.putString("device_version", deviceVersion);
                        bundle.putSerializable("device_vo", device);
                        // Uses the same type codes as initToolbar to pick the screen; an unknown
                        // code opens nothing but still finishes below.
                        if (deviceType.equals("01")) {
                            ActivityNavigator.startActivity(MatchSuccessActivity.this, AirConditionActivity.class,
                                    bundle);
                        } else if (deviceType.equals("02")) {
                            ActivityNavigator.startActivity(MatchSuccessActivity.this, TvRemoteActivity.class, bundle);
                        } else if (deviceType.equals("03")) {
                            ActivityNavigator.startActivity(MatchSuccessActivity.this, TvBoxActivity.class, bundle);
                        } else if (deviceType.equals("05")) {
                            ActivityNavigator.startActivity(MatchSuccessActivity.this, CustomizeDeviceActivity.class,
                                    bundle);
                        }
                        // Finishing after navigation means Back from the remote screen skips this
                        // naming step.
                        MatchSuccessActivity.this.finish();
                    }
                }, new RequestErrorHandler());
    }

    private void fetchVersion() {
        // Disabled so nothing can be saved without a version; only onBaseMessageEvent enables it
        // again.
        btnBottom.setEnabled(false);
        btnBottom.setText(R.string.get_version_ing);
        // Sends "get_version_number" with argument "01" to the hub's first endpoint; the reply
        // body is ignored and the value arrives later as an event.
        App.getApiService().controlHomeDevice(device.homeDeviceId, device.deviceEndpoints
                .get(0).endpoint, "get_version_number", "01")
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object data) {
                        // The version arrives through onBaseMessageEvent.
                    }
                }, new RequestErrorHandler());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder event) {
        switch (event.getCode()) {
            case 10105:
                // Only the first changed device is checked, and only when its deviceId equals this
                // hub's deviceId; other events with this code are ignored.
                ChangeDevices mChangeDevices = (ChangeDevices) event.getData();
                if (mChangeDevices != null
                        && mChangeDevices.changeHomeDevices != null
                        && mChangeDevices.changeHomeDevices.size() > 0) {
                    if (device.deviceId.equals(
                            mChangeDevices.changeHomeDevices.get(0).deviceId)) {
                        List<DeviceVO.DeviceEndpointsBean.ProductFunctionsBean>
                                mProductFunctionsList =
                                mChangeDevices.changeHomeDevices.get(0).deviceEndpoints
                                        .get(0).productFunctions;
                        // Scans all functions of the first endpoint. Example: [power,
                        // version="1.2"] sets deviceVersion to "1.2" and restores the save button;
                        // with no non-empty "version" the button stays disabled with its loading
                        // text.
                        for (int i = 0; i < mProductFunctionsList.size(); i++) {
                            if (mProductFunctionsList.get(i).identifier.equals("version")
                                    && !TextUtils.isEmpty(mProductFunctionsList.get(i).value)

                            ) {
                                deviceVersion = mProductFunctionsList.get(i).value;
                                btnBottom.setText(R.string.save);
                                btnBottom.setEnabled(true);
                            }
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match_success;
    }
}
