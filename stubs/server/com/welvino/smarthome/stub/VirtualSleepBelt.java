/*
 * Stand-in for a sleep belt (the sleep-belt vendor's Z3) waiting for its Wi-Fi set-up, on Robolectric's
 * Bluetooth: once the app has opened a GATT link to it, it offers a write and a notify characteristic and
 * answers the vendor SDK's set-up packets (device info, server address, Wi-Fi network) as the belt does,
 * keeping what it was told.
 */
package com.welvino.smarthome.stub;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import com.app.sdk.device.socket.Packet;
import com.sdk.core.util.ByteUtil;

import org.robolectric.shadows.ShadowBluetoothGatt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.UUID;

/** A belt with its 13-character device id; host, port, ssid and password are what the app sent it. */
public class VirtualSleepBelt extends BluetoothGattCallback {
    private static final byte[] END = "$_@-".getBytes(StandardCharsets.US_ASCII);
    public final String deviceId;
    public volatile String host, ssid, password;
    public volatile int port;
    private final ByteArrayOutputStream received = new ByteArrayOutputStream();
    private BluetoothGattCallback app;
    private BluetoothGattCharacteristic notify;

    public VirtualSleepBelt(String deviceId) {
        this.deviceId = deviceId;
    }

    /** Serves the GATT link the app has just opened to the device, and reports it connected. */
    public void attach(BluetoothDevice device) {
        List<BluetoothGatt> gatts = shadowOf(device).getBluetoothGatts();
        ShadowBluetoothGatt gatt = shadowOf(gatts.get(gatts.size() - 1));
        BluetoothGattService service = new BluetoothGattService(UUID.randomUUID(), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        notify = new BluetoothGattCharacteristic(UUID.randomUUID(),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        service.addCharacteristic(notify);
        gatt.addDiscoverableService(service);
        app = gatt.getGattCallback();
        gatt.setGattCallback(this);
        gatt.notifyConnection(device.getAddress());
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        app.onConnectionStateChange(gatt, status, newState);
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        app.onServicesDiscovered(gatt, status);
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
        app.onDescriptorWrite(gatt, descriptor, status);
    }

    /** Each write is a piece of a packet; a whole packet gets its answer on the notify characteristic. */
    @Override
    @SuppressWarnings("deprecation")
    public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
        byte[] piece = characteristic.getValue();
        received.write(piece, 0, piece.length);
        byte[] all = received.toByteArray();
        if (endsWithMarker(all)) {
            received.reset();
            Packet p = Packet.parse(all);
            if (p != null) {
                notify.setValue(Packet.encode(Packet.buildPackets(answer(p), (byte) 0, p.getMsgType(), (short) 0,
                        p.getFIndex(), "").get(0)));
                app.onCharacteristicChanged(gatt, notify);
            }
        }
        app.onCharacteristicWrite(gatt, characteristic, status);
    }

    private static boolean endsWithMarker(byte[] b) {
        if (b.length < END.length) return false;
        for (int i = 0; i < END.length; i++) if (b[b.length - END.length + i] != END[i]) return false;
        return true;
    }

    /** Status 0 first; device info (0x0202) adds the id and the firmware version in hundredths. */
    private byte[] answer(Packet p) {
        byte[] in = p.getMsgContent();
        switch (p.getMsgType()) {
            case 0x0202:
                byte[] info = new byte[2 + 13 + 1 + 2 + 2];
                System.arraycopy(deviceId.getBytes(StandardCharsets.US_ASCII), 0, info, 2, 13);
                System.arraycopy(ByteUtil.shortToBytes((short) 123), 0, info, 18, 2);
                return info;
            case 0x03A2:
                host = text(in, 0, 32);
                port = ByteUtil.readShort(in, 32) & 0xFFFF;
                return new byte[2];
            case 0x03A0:
                ssid = text(in, 0, 33);
                password = in[33] == 1 ? text(in, 34, 65) : "";
                return new byte[2];
            default:
                return new byte[]{0, 1};
        }
    }

    private static String text(byte[] b, int from, int max) {
        int end = from;
        while (end < from + max && end < b.length && b[end] != 0) end++;
        return new String(b, from, end - from, StandardCharsets.UTF_8);
    }
}
