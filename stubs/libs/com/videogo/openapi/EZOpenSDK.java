// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
// The cloud is kept in memory: the account holds the devices added through it; there is no video.
package com.videogo.openapi;

import com.videogo.exception.BaseException;
import com.videogo.openapi.bean.EZDeviceInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Entry to the camera cloud: the account's devices and their players.
 */
public class EZOpenSDK {
    private static final EZOpenSDK instance = new EZOpenSDK();
    private final List<EZDeviceInfo> devices = new ArrayList<>();
    private final Map<String, String> verifyCodes = new HashMap<>();

    public static EZOpenSDK getInstance() {
        return instance;
    }

    /** One page (counted from 0) of the account's devices. */
    public synchronized List<EZDeviceInfo> getDeviceList(int pageIndex, int pageSize) throws BaseException {
        int from = Math.min(pageIndex * pageSize, devices.size());
        return new ArrayList<>(devices.subList(from, Math.min(from + pageSize, devices.size())));
    }

    /** The device of the account with this serial, or null. */
    public synchronized EZDeviceInfo probeDeviceInfo(String deviceSerial) throws BaseException {
        for (EZDeviceInfo device : devices) {
            if (device.getDeviceSerial().equals(deviceSerial)) return device;
        }
        return null;
    }

    /** Adds the device to the account, once; the verify code unlocks its stream. */
    public synchronized boolean addDevice(String deviceSerial, String verifyCode) throws BaseException {
        if (deviceSerial == null || deviceSerial.trim().isEmpty()) {
            throw new BaseException(400901, "device does not exist");
        }
        if (probeDeviceInfo(deviceSerial) != null) {
            throw new BaseException(120017, "device already added");
        }
        boolean encrypted = verifyCode != null && !verifyCode.isEmpty();
        verifyCodes.put(deviceSerial, verifyCode);
        return devices.add(new EZDeviceInfo(deviceSerial, encrypted ? 1 : 0));
    }

    public synchronized boolean deleteDevice(String deviceSerial) throws BaseException {
        EZDeviceInfo device = probeDeviceInfo(deviceSerial);
        verifyCodes.remove(deviceSerial);
        return device != null && devices.remove(device);
    }

    /** Whether the code unlocks the device's stream. */
    synchronized boolean checkVerifyCode(String deviceSerial, String verifyCode) {
        return verifyCode != null && verifyCode.equals(verifyCodes.get(deviceSerial));
    }

    public EZPlayer createPlayer(String deviceSerial, int cameraNo) {
        return new EZPlayer(this, deviceSerial, cameraNo);
    }

    public void releasePlayer(EZPlayer player) {
        player.release();
    }
}
