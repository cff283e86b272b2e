package com.f.a.callback;

import android.bluetooth.BluetoothDevice;

/**
 * 扫描Ble设备回调
 */
public interface BleScanCallback {

    /**
     * 停止扫描
     */
    void onStop();

    /**
     * 开始扫描
     */
    void onStart();

    /**
     * 扫描到设备
     */
    void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord);
}
