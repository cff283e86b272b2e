// Stand-in for FastBle 2.3 (com.clj.fastble:FastBleLib) over android.bluetooth: the members the app calls.
package com.clj.fastble.callback;

import com.clj.fastble.data.BleDevice;

import java.util.List;

/**
 * Told of a scan's start, each new matching device, and the end with all devices found. Called on the main thread.
 */
public abstract class BleScanCallback {

    /** success is false when the scan could not start (Bluetooth off, or a scan already running). */
    public abstract void onScanStarted(boolean success);

    public abstract void onScanning(BleDevice bleDevice);

    public abstract void onScanFinished(List<BleDevice> scanResultList);
}
