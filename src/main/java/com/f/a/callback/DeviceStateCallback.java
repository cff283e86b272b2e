/*
 * Reports connection state changes tagged with a CommandIds value.
 */
package com.f.a.callback;

import com.f.a.device.ConnectionState;

/**
 * 设备状态回调接口
 */
public interface DeviceStateCallback {

    void onDeviceState(CommandIds ids, ConnectionState state);
}
