/*
 * Receives parsed device results wrapped in a CallbackData of type T.
 */
package com.f.a.callback;

import com.f.a.device.CallbackData;

/**
 * <p>设备数据解析后的结果回调接口</p>
 */
public interface ResultCallback<T> {

    void onResult(CallbackData<T> callbackData);
}
