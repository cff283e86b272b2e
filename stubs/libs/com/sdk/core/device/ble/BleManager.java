// Stand-in for the sleep-belt vendor SDK's BLE transport (com.sdk.core.device.ble), over android.bluetooth:
// the members the app's Wi-Fi configuration (DeviceWifiConfig) calls. It scans, opens a GATT link, writes bytes
// in order and hands notified bytes to the listeners; the packet protocol stays in the in-tree session classes.
package com.sdk.core.device.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.f.a.callback.BleScanCallback;
import com.f.a.callback.DeviceDataListener;
import com.f.a.device.BaseConnection;
import com.f.a.device.ConnectionState;

import java.util.ArrayDeque;
import java.util.List;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * One BLE link at a time, shared by the SDK's sessions.
 */
public class BleManager {
    /** A scan stops by itself after this many milliseconds. */
    private static final long SCAN_TIMEOUT = 10000;
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static BleManager instance;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<DeviceDataListener> listeners = new CopyOnWriteArrayList<>();
    private final Queue<byte[]> writeQueue = new ArrayDeque<>();
    private final Runnable scanTimeout = new Runnable() {
        @Override
        public void run() {
            BleScanCallback callback = scanCallback;
            setScanning(false);
            if (callback != null) callback.onStop();
        }
    };
    private BluetoothAdapter.LeScanCallback leScanCallback;
    private BleScanCallback scanCallback;
    private UUID[] serviceUuids;
    private BluetoothGatt gatt;
    private BluetoothGattCharacteristic writeCharacteristic;
    private BaseConnection owner;
    private String address;
    private boolean connected;
    private boolean writing;

    private BleManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized BleManager getInstance(Context context) {
        if (instance == null) instance = new BleManager(context);
        return instance;
    }

    public void addListener(DeviceDataListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** The UUIDs of the write service and characteristic, then of the notify service and characteristic. */
    public void setServiceUuids(String writeService, String writeCharacteristic, String notifyService,
                                String notifyCharacteristic) {
        serviceUuids = new UUID[]{UUID.fromString(writeService), UUID.fromString(writeCharacteristic),
                UUID.fromString(notifyService), UUID.fromString(notifyCharacteristic)};
    }

    /** Scans for every device, reporting each sighting, until setScanning(false) or the time-out (then onStop). */
    public synchronized void startScan(final BleScanCallback callback) {
        setScanning(false);
        if (!isBluetoothEnabled()) {
            callback.onStop();
            return;
        }
        scanCallback = callback;
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
                if (scanCallback == callback) callback.onDeviceFound(device, rssi, scanRecord);
            }
        };
        callback.onStart();
        BluetoothAdapter.getDefaultAdapter().startLeScan(leScanCallback);
        mainHandler.postDelayed(scanTimeout, SCAN_TIMEOUT);
    }

    /** false stops a running scan without calling onStop. */
    public synchronized void setScanning(boolean scanning) {
        if (scanning || leScanCallback == null) return;
        mainHandler.removeCallbacks(scanTimeout);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) adapter.stopLeScan(leScanCallback);
        leScanCallback = null;
        scanCallback = null;
    }

    /** Opens the link to the device for the session; the listeners hear CONNECTED once it can carry data. */
    public synchronized void connect(String address, BaseConnection connection) {
        disconnect(this.address, false);
        this.address = address;
        owner = connection;
        notifyState(ConnectionState.CONNECTING);
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
        gatt = device.connectGatt(context, false, gattCallback);
    }

    public synchronized void disconnect(String address, boolean notify) {
        if (gatt == null || address == null || !address.equals(this.address)) return;
        // cleared first: the link may report its end at once, and then it is no longer this one
        BluetoothGatt link = gatt;
        gatt = null;
        link.disconnect();
        link.close();
        writeCharacteristic = null;
        writeQueue.clear();
        writing = false;
        connected = false;
        if (notify) notifyState(ConnectionState.DISCONNECT);
    }

    public String getAddress() {
        return address;
    }

    public boolean isConnected() {
        return connected;
    }

    /** Queues the bytes for the device; they are written one piece after another. */
    public synchronized void send(byte[] data, BaseConnection connection) {
        if (!connected) return;
        writeQueue.add(data);
        writeNext();
    }

    @SuppressWarnings("deprecation")
    private synchronized void writeNext() {
        if (writing || gatt == null || writeCharacteristic == null || writeQueue.isEmpty()) return;
        writeCharacteristic.setValue(writeQueue.poll());
        // set first: the write may be reported done before writeCharacteristic returns
        writing = true;
        if (!gatt.writeCharacteristic(writeCharacteristic)) writing = false;
    }

    private void notifyState(ConnectionState state) {
        for (DeviceDataListener listener : listeners) {
            listener.onDeviceState(owner, state);
        }
    }

    /** The characteristic with the given UUID, else the first one of any service that has the property. */
    private BluetoothGattCharacteristic find(BluetoothGatt gatt, int index, int property) {
        if (serviceUuids != null) {
            BluetoothGattService service = gatt.getService(serviceUuids[index]);
            if (service != null && service.getCharacteristic(serviceUuids[index + 1]) != null) {
                return service.getCharacteristic(serviceUuids[index + 1]);
            }
        }
        for (BluetoothGattService service : gatt.getServices()) {
            for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                if ((characteristic.getProperties() & property) != 0) return characteristic;
            }
        }
        return null;
    }

    private void onLinkUp() {
        synchronized (this) {
            connected = true;
        }
        notifyState(ConnectionState.CONNECTED);
    }

    private final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                g.discoverServices();
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED && g == gatt) {
                disconnect(address, true);
            }
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onServicesDiscovered(BluetoothGatt g, int status) {
            writeCharacteristic = find(g, 0, BluetoothGattCharacteristic.PROPERTY_WRITE
                    | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE);
            BluetoothGattCharacteristic notify = find(g, 2, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
            if (writeCharacteristic == null || notify == null) {
                disconnect(address, true);
                return;
            }
            g.setCharacteristicNotification(notify, true);
            BluetoothGattDescriptor config = notify.getDescriptor(CLIENT_CONFIG);
            if (config == null) {
                onLinkUp();
                return;
            }
            config.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            g.writeDescriptor(config);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
            onLinkUp();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
            synchronized (BleManager.this) {
                writing = false;
            }
            writeNext();
        }

        @Override
        @SuppressWarnings("deprecation")
        public void onCharacteristicChanged(BluetoothGatt g, BluetoothGattCharacteristic characteristic) {
            byte[] data = characteristic.getValue();
            for (DeviceDataListener listener : listeners) {
                listener.onData(data);
            }
        }
    };
}
