package com.f.a.device;

import com.f.a.callback.CommandIds;
import com.f.a.callback.DeviceListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * A link to one device: its address and model, the transport, the connection state, and the
 * listeners told of state changes and results. Blocking requests run on the executor.
 */
public abstract class BaseConnection implements CommandIds {

    public enum TransportType {
        BLE, TCP
    }

    protected String logTag = getClass().getSimpleName();
    protected String name = logTag;
    protected TransportType transportType = TransportType.TCP;
    protected DeviceType deviceType;
    protected String deviceAddress;
    protected ConnectionState connectState = ConnectionState.DISCONNECT;
    protected final Executor executor = Executors.newSingleThreadExecutor();
    private final List<DeviceListener> deviceListeners = new CopyOnWriteArrayList<>();

    public String getDeviceAddress() {
        return deviceAddress;
    }

    public DeviceType getModel() {
        return deviceType;
    }

    public void addDeviceListener(DeviceListener listener) {
        if (listener != null && !deviceListeners.contains(listener)) {
            deviceListeners.add(listener);
        }
    }

    public ConnectionState getConnectState() {
        return connectState;
    }

    public abstract boolean isConnected();

    /**
     * Records the new state and tells every listener.
     */
    protected void onConnectionState(ConnectionState state) {
        connectState = state;
        for (DeviceListener listener : deviceListeners) {
            listener.onDeviceState(this, state);
        }
    }

    /**
     * Hands a finished command's result to every listener.
     */
    protected void notifyResult(CallbackData result) {
        for (DeviceListener listener : deviceListeners) {
            listener.onResult(result);
        }
    }
}
