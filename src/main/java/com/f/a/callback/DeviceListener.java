/*
 * Combines device state callbacks with parsed result callbacks in one listener.
 */
package com.f.a.callback;

public interface DeviceListener extends DeviceStateCallback, ResultCallback {
}
