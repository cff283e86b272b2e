/*
 * Wraps the API calls that unbind, bind and rename a home device, running each on the schedulers
 * from RxSchedulers. Success goes to a ResponseObserver and failure to a RequestErrorHandler. When
 * the caller gives no observer, a default one posts a ResultHolder code through EventBusHelper.
 * The bind entry points chain from bindDevice through bindDeviceWithCallback to
 * bindDeviceWithHandlers, each filling in what the caller leaves out. Unbinding requires a
 * non-null device and a positive family id from App, and both are checked before any request is
 * made.
 */
package com.welvino.smarthome.callback;

import android.app.Activity;

import com.blankj.utilcode.util.ToastUtils;
import com.welvino.comomlib.util.RxSchedulers;
import com.welvino.smarthome.R;
import com.welvino.smarthome.base.App;
import com.welvino.smarthome.bean.DeviceVO;
import com.welvino.smarthome.util.EventBusUtils;
import com.syvadex.yzsbaseactivitylib.model.ResultHolder;
import com.syvadex.yzsbaseactivitylib.util.EventBusHelper;

public final class DeviceOperations {

    /**
     * 解绑设备
     *
     * @param activity 调用方所在的Activity
     * @param vo       设备
     */
    public static void unbindDevice(Activity activity, DeviceVO vo) {
        // Passes flag 0 and no callback, so the default observer posts code 10102, shows the
        // success toast and finishes the activity.
        unbindDeviceWithCallback(activity, vo, 0, null);
    }

    /**
     * 解绑设备
     *
     * @param activity 调用方所在的Activity
     * @param vo       设备
     * @param callback 调用者自定义回调，null的话则使用默认回调
     */
    public static void unbindDeviceWithCallback(Activity activity, DeviceVO vo, int flag,
                                                ResponseObserver callback) {
        // Both checks throw on the caller's thread before any request is sent; a family id of 0 or
        // below is rejected.
        if (vo == null) {
            throw new IllegalArgumentException("vo==null");
        }

        if (App.getInstance().getFamilyId() <= 0) {
            throw new IllegalArgumentException("familyId <= 0");
        }


        // A caller-supplied callback replaces the whole default, so the event posts, the toast and
        // finish() happen only when callback is null.
        ResponseObserver responseObserver = (callback != null ?
                callback : new ResponseObserver() {
            @Override
            public void onDataReceived(Object object) {
                EventBusHelper.getInstance().post(new ResultHolder(10102));
                EventBusUtils.postEvent(10102);
                ToastUtils.showShort(activity.getResources().getString(R.string.unbind_success));
                if (activity != null) {
                    activity.finish();
                }
            }
        });
        // Only the first endpoint is sent; a device whose endpoint list is null or empty is
        // unbound with a null endpoint.
        String endpoint = null;
        if (vo.deviceEndpoints != null && vo.deviceEndpoints.size() != 0) {
            endpoint = vo.deviceEndpoints.get(0).endpoint;
        }
        // Errors go to a RequestErrorHandler that falls back to unbind_failure text when no other
        // message is shown.
        App.getApiService().unbindHomeDevice(vo.homeDeviceId, endpoint)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(responseObserver, new RequestErrorHandler(R.string.unbind_failure));
    }

    /**
     * 绑定设备
     */
    public static void bindDevice(Long familyId, String productKey, String deviceName, String deviceId) {
        // Default success posts only code 10103 on EventBusHelper, the same as the default inside
        // bindDeviceWithHandlers.
        bindDeviceWithCallback(familyId, productKey, deviceName, deviceId, new ResponseObserver() {
            @Override
            public void onDataReceived(Object object) {
                EventBusHelper.getInstance().post(new ResultHolder(10103));
            }
        });
    }

    /**
     * 绑定设备
     *
     * @param callback 调用者自定义回调，null的话则使用默认回调
     */
    public static void bindDeviceWithCallback(Long familyId, String productKey, String deviceName,
                                              String deviceId, ResponseObserver callback) {
        // The error handler posts code 10104 first, then lets the base handler dismiss the loading
        // dialog and show the error, with operate_failure as fallback text.
        bindDeviceWithHandlers(familyId, productKey, deviceName, deviceId, callback,
                new RequestErrorHandler(R.string.operate_failure) {
                    @Override
                    public void accept(Throwable throwable) {
                        EventBusHelper.getInstance().post(new ResultHolder(10104));

                        super.accept(throwable);
                    }
                });
    }

    /**
     * 绑定设备
     *
     * @param callback     调用者自定义回调，null的话则使用默认回调
     * @param errorHandler 调用者自定义error处理
     */
    public static void bindDeviceWithHandlers(Long familyId, String productKey, String deviceName,
                                              String deviceId, ResponseObserver callback, RequestErrorHandler errorHandler) {
        // A null callback gets the same default observer that bindDevice builds, posting code
        // 10103.
        ResponseObserver responseObserver = callback != null ? callback : new ResponseObserver() {
            @Override
            public void onDataReceived(Object object) {
                EventBusHelper.getInstance().post(new ResultHolder(10103));
            }
        };

        // errorHandler is passed straight to subscribe, so it must not be null; RxJava 2 rejects a
        // null error consumer.
        App.getApiService().controlHomeDevice(familyId, productKey, deviceName, deviceId)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(responseObserver, errorHandler);
    }

    /**
     * 重命名设备
     */
    public static void renameDevice(DeviceVO vo, String name) {
        // Throws before any request if vo is null; name is sent as given, with no empty check.
        if (vo == null) {
            throw new IllegalArgumentException("vo==null");
        }

        App.getApiService().renameHomeDevice(vo.homeDeviceId, name)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ResponseObserver() {
                    @Override
                    public void onDataReceived(Object object) {
                        // Posts code 10101 carrying the new name, then shows the toast using the
                        // application's resources because no activity is held here.
                        EventBusHelper.getInstance().post(
                                new ResultHolder(10101, name));
                        ToastUtils.showShort(App.getInstance().getResources().getString(R.string.modify_success));
                    }
                }, new RequestErrorHandler(R.string.modify_failure));
    }
}
