// Stand-in for the sleep-belt vendor SDK's UDP transport (com.sdk.core.net.udp), used to configure the Wi-Fi
// models (EW-W, Nox SA): the members the app's Wi-Fi configuration calls. The UDP protocol is not part of this
// build and no device answers it here, so a link is never made: connect reports DISCONNECT once its time-out has
// passed, and commands fail with status -1 (not connected).
package com.sdk.core.net.udp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.f.a.callback.DeviceListener;
import com.f.a.device.CallbackData;
import com.f.a.device.ConnectionState;
import com.f.a.device.DeviceType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The UDP link to a Wi-Fi device.
 */
public class UdpManager {
    private static UdpManager instance;
    private final List<DeviceListener> listeners = new CopyOnWriteArrayList<>();

    public static synchronized UdpManager getInstance(Context context) {
        if (instance == null) instance = new UdpManager();
        return instance;
    }

    public void addListener(DeviceListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    /** Tries to reach the device at the address within the time-out; the listeners hear the outcome. */
    public void connect(String address, DeviceType model, int timeout) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                for (DeviceListener listener : listeners) {
                    listener.onDeviceState(null, ConnectionState.DISCONNECT);
                }
            }
        }, timeout);
    }

    /** Sends a command and waits up to the time-out for the reply. */
    public CallbackData sendCommand(byte type, byte msgType, byte[] content, int timeout) {
        CallbackData result = new CallbackData();
        result.setType(msgType);
        result.setStatus((short) -1);
        return result;
    }
}
