/*
 * Receives raw byte data delivered from a device.
 */
package com.f.a.callback;

/**
 * <p>设备数据回调接口</p>
 */
public interface DataCallback {

    void onData(byte[] data);
}
