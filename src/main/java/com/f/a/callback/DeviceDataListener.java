/*
 * Combines device state and raw data callbacks with a CommandIds getter.
 */
package com.f.a.callback;

public interface DeviceDataListener extends DeviceStateCallback, DataCallback {

    CommandIds getDeviceType();

}
