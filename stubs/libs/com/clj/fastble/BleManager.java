// Stand-in for FastBle 2.3 (com.clj.fastble:FastBleLib) over android.bluetooth: the members the app calls.
package com.clj.fastble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans for BLE devices by the rule set with initScanRule, reporting each device once per scan.
 */
public class BleManager {
    private static final BleManager instance = new BleManager();
    private Handler mainHandler;
    private final List<BleDevice> found = new ArrayList<>();
    private BleScanRuleConfig rule = new BleScanRuleConfig.Builder().build();
    private BleScanCallback callback;
    private BluetoothAdapter.LeScanCallback leScanCallback;

    public static BleManager getInstance() {
        return instance;
    }

    public void initScanRule(BleScanRuleConfig config) {
        rule = config;
    }

    /** Starts a scan that ends after the rule's time-out with onScanFinished. */
    public void scan(BleScanCallback callback) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (leScanCallback != null || adapter == null || !adapter.isEnabled()) {
            callback.onScanStarted(false);
            return;
        }
        this.callback = callback;
        mainHandler = new Handler(Looper.getMainLooper());
        found.clear();
        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFound(new BleDevice(device, rssi, scanRecord, SystemClock.elapsedRealtimeNanos()));
                    }
                });
            }
        };
        boolean started = adapter.startLeScan(leScanCallback);
        if (!started) {
            leScanCallback = null;
        } else if (rule.getScanTimeOut() > 0) {
            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    stopScan();
                }
            }, rule.getScanTimeOut());
        }
        callback.onScanStarted(started);
    }

    private void onFound(BleDevice device) {
        if (leScanCallback == null || !matches(device.getName())) {
            return;
        }
        for (BleDevice known : found) {
            if (known.getDevice().equals(device.getDevice())) return;
        }
        found.add(device);
        callback.onScanning(device);
    }

    /**
     * Only device names are checked here, whereas the library's scan rule also filters by service
     * UUIDs and MAC address.
     */
    private boolean matches(String name) {
        String[] names = rule.getDeviceNames();
        if (names == null || names.length == 0) return true;
        if (name == null) return false;
        for (String wanted : names) {
            if (rule.isFuzzy() ? name.contains(wanted) : name.equals(wanted)) return true;
        }
        return false;
    }

    /**
     * This is private here, so a scan ends only at its time-out, whereas the library offers
     * cancelScan to stop a scan early.
     */
    private void stopScan() {
        if (leScanCallback == null) return;
        BluetoothAdapter.getDefaultAdapter().stopLeScan(leScanCallback);
        leScanCallback = null;
        callback.onScanFinished(new ArrayList<>(found));
    }
}
