/*
 * Base for device detail screens. It reads a DeviceVO from the "device_vo" argument, reloads its
 * detail from the API on each resume and each refresh message, and hands the result to the
 * subclass's showDevice. The field device is the shared state: loads, the right-button intent and
 * events all read or replace it. ResultHolder events, handled on the main thread, rename the
 * device, close the screen or push changed device data. EventBus registration in onCreate is
 * undone in onDestroy, which also drops pending handler messages.
 */
package com.welvino.smarthome.activity.device.detail.newversion;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.base.BaseActivity;
import com.welvino.smarthome.bean.ChangeDevices;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.callback.DeviceStatusHelper;
import com.welvino.smarthome.callback.RequestErrorHandler;
import com.welvino.smarthome.callback.ResponseObserver;
import com.welvino.smarthome.model.DeviceType;
import com.welvino.smarthome.util.EventBusUtils;
import com.welvino.smarthome.util.WeakHandler;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseDeviceActivity extends BaseActivity implements WeakHandler.Callback {

    /**
     * Optional views that a subclass layout may lack. The code here checks tvOfflineHint and
     * imgDeviceImg for null before using them.
     */
    @BindView(R.id.layout_header)
    @Nullable
    protected RelativeLayout layoutHeader;
    @BindView(R.id.img_device_img)
    @Nullable
    protected ImageView imgDeviceImg;
    @BindView(R.id.tv_device_name)
    @Nullable
    protected TextView tvDeviceName;
    @BindView(R.id.tv_device_offline_hint)
    @Nullable
    protected TextView tvOfflineHint;
    @BindView(R.id.tv_device_time)
    @Nullable
    protected TextView tvDeviceTime;
    @BindView(R.id.ll)
    @Nullable
    protected LinearLayout ll;

    /**
     * The current device. Every successful load and every matching change event replaces it, and
     * it is passed on to DeviceMoreActivity.
     */
    protected DeviceVO device;
    /**
     * Set only on the "fo4v8yth" product path, from the first airDeviceList entry.
     */
    protected String airId;
    protected String airDeviceName;
    protected String airName;
    /**
     * Delivers messages back to onMessage; onDestroy sets it to null.
     */
    WeakHandler handler = new WeakHandler(this);

    @OnClick(R.id.iv_toolbar_right)
    public void onRightClick(View view) {
        Intent intent = new Intent(context, DeviceMoreActivity.class);
        // Uses the same "device_vo" key that readArguments reads, so the next screen gets the
        // latest loaded device.
        intent.putExtra("device_vo", device);
        startActivity(intent);
    }

    @Override
    public boolean isToolbarEnabled() {
        return true;
    }

    @Override
    public void onMessage(Message msg) {
        // Message 1 reloads the device and queues itself again after 3000 ms. This gives a poll
        // every 3 s that stops only when onDestroy removes pending messages; other what values do
        // nothing.
        switch (msg.what) {
            case 1:
                Log.e("REFRESH_DATA", "REFRESH_DATA");
                loadDevice();
                handler.sendEmptyMessageDelayed(1, 3000L);
                break;
        }
    }

    @Override
    protected void readArguments(Bundle arguments) {
        super.readArguments(arguments);
        // The argument must hold a DeviceVO under "device_vo", or the cast fails.
        device = (DeviceVO) arguments.get("device_vo");
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        // For product id "fo4v8yth", the right-side text and image are hidden and the title is
        // left as is. Other products get the menu icon and the nickname as title.
        if (toolbar == null || device.productInfo.pid.equals("fo4v8yth")) {
            //进入直接隐藏
            topBar.mRightText.setVisibility(View.GONE);
            topBar.mRightImage.setVisibility(View.GONE);
        } else {
            topBar.setRightImageResource(R.drawable.menu_normal);
            topBar.setTitle(device.deviceNick);
        }
    }

    protected void loadDevice() {
        // Requests by the current device's homeDeviceId; failures go to RequestErrorHandler with
        // the request_failure string.
        App.getApiService().findDeviceDetail(device.homeDeviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver<DeviceVO>() {
                    @Override
                    public void onDataReceived(DeviceVO vo) {
                        device = vo;
                        if (tvOfflineHint != null) {
                            // The offline hint shows only when DeviceStatusHelper reports the
                            // device as not online.
                            tvOfflineHint.setVisibility(DeviceStatusHelper.isOnline(vo) ? View.GONE : View.VISIBLE);
                        }

                        if (device != null && !device.productInfo.pid.equals("fo4v8yth")) {
                            topBar.setTitle(device.deviceNick);
                        }
                        if (vo != null) {
                            // Gateways go straight to showDevice without the endpoint check below.
                            if (DeviceType.GATEWAY.getEn().equals(vo.deviceType)) {
                                //网关请求
                                if (imgDeviceImg != null) {
                                    imgDeviceImg.setVisibility(View.VISIBLE);
                                }
                                showDevice(vo);
                            } else {
                                // Non-gateway devices need endpoint 0 whose first function has
                                // data set. Otherwise nothing is shown, although device and the
                                // title were already updated above.
                                if (vo.deviceEndpoints == null || vo.deviceEndpoints.size() == 0 || vo.deviceEndpoints.get(0).productFunctions == null || vo.deviceEndpoints.get(0).productFunctions.size() == 0 || vo.deviceEndpoints.get(0).productFunctions.get(0).data == null) {
                                    return;
                                }
                                if (imgDeviceImg != null) {
                                    imgDeviceImg.setVisibility(View.VISIBLE);
                                }
                                if (device.productInfo.pid.equals("fo4v8yth")) {
                                    //隐藏右上角按钮
                                    topBar.mRightImage.setVisibility(View.GONE);
                                    topBar.mRightText.setVisibility(View.GONE);
                                    //再按airDeviceList中第一个设备的homeDeviceId请求设备详情
                                    airId = vo.airDeviceList.get(0).airId;
                                    airName = vo.airDeviceList.get(0).airName;
                                    airDeviceName = vo.airDeviceList.get(0).deviceName;

                                    App.getApiService().findDeviceDetail(Long.parseLong(vo.airDeviceList.get(0).homeDeviceId))
                                            .compose(RxSchedulers.applySchedulers())
                                            .subscribe(new ResponseObserver<DeviceVO>() {
                                                @Override
                                                public void onDataReceived(DeviceVO vo) {
                                                    // This second response replaces device and is what
                                                    // showDevice renders, not the outer response.
                                                    device = vo;
                                                    topBar.setTitle(device.deviceNick);
                                                    showDevice(device);
                                                }

                                            }, new RequestErrorHandler(R.string.request_failure));
                                } else {
                                    showDevice(vo);
                                }
                            }
                        }
                    }
                }, new RequestErrorHandler(R.string.request_failure));

    }

    protected abstract void showDevice(DeviceVO vo);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so events stop reaching a destroyed screen.
        EventBusUtils.register(this);
    }

    @Override
    protected void onResume() {
        // Reloads on every resume, including the first one after onCreate, but only when an
        // argument device exists and the activity is not finishing.
        if (!isFinishing()) {
            if (device != null) {
                loadDevice();//每次onResume 重新获取设备状态
            }
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
        // Removing all messages stops the 3 s refresh loop.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBaseMessageEvent(ResultHolder result) {
        int code = result.getCode();
        // Code 10101 carries a new nickname string, 10102 closes the screen and 10105 carries a
        // ChangeDevices; any other code is ignored.
        if (code != 10105) {
            switch (code) {
                case 10101:
                    device.deviceNick = (String) result.getData();
                    topBar.setTitle(device.deviceNick);
                    break;
                case 10102:
                    finish();
                    break;
                default:
            }
        } else {
            ChangeDevices changeDevices = (ChangeDevices) result.getData();
            GsonBuilder builder = new GsonBuilder();
            // serializeNulls makes empty fields appear as null in the log line instead of being
            // dropped.
            builder.serializeNulls();
            Gson gson = builder.create();
            Log.i(logTag, "onBaseMessageEvent: " + gson.toJson(changeDevices));
            if (changeDevices != null) {
                if (changeDevices.changeHomeDevices != null && changeDevices.changeHomeDevices.size() > 0) {
                    for (int i = 0; i < changeDevices.changeHomeDevices.size(); i++) {
                        // Only the first entry matching the current homeDeviceId is applied; the
                        // break skips any later duplicates.
                        if (device.homeDeviceId.equals(changeDevices.changeHomeDevices.get(i).homeDeviceId)) {
                            device = changeDevices.changeHomeDevices.get(i);
                            if (tvOfflineHint != null) {
                                tvOfflineHint.setVisibility(DeviceStatusHelper.isOnline(device) ? View.GONE : View.VISIBLE);
                            }
                            if (device != null) {
                                topBar.setTitle(device.deviceNick);
                            }
                            showDevice(device);
                            break;
                        }
                    }
                }
                if (changeDevices.homeDevices != null && changeDevices.homeDevices.size() > 0) {
                    for (int i = 0; i < changeDevices.homeDevices.size(); i++) {
                        // Each entry is compared with equals against the current homeDeviceId. A
                        // match closes the screen and shows the device-deleted toast.
                        if (changeDevices.homeDevices.get(i).equals(device.homeDeviceId)) {
                            finish();
                            ToastUtils.showShort(getString(R.string.device_has_delete));
                        }
                    }
                }
            }
        }
    }
}
