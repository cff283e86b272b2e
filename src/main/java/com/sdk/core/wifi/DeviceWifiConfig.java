/*
 * Runs Wi-Fi provisioning of a device as a singleton PacketSession. A caller's ResultCallback
 * waits in pendingCallbacks under command type 2 or 1, and the matching chain of device commands
 * runs once a connection reports CONNECTED. For type 2, startConfig checks the input and starts a
 * BLE scan. The scan callback then connects over UDP for EWW and NoxSA models and over BLE for the
 * rest, and the state listeners start sendDeviceInfoAndWifi. Each chain looks up per-model codes
 * in commandCodes, builds fixed-layout payloads and sends them through udpManager or the inherited
 * request path. Failures and disconnects end the command through completeCommand with a negative
 * status, and onResult removes the callback and runs it.
 */
package com.sdk.core.wifi;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.f.a.callback.BleScanCallback;
import com.f.a.callback.CommandIds;
import com.f.a.callback.DeviceDataListener;
import com.f.a.callback.DeviceListener;
import com.f.a.callback.ResultCallback;
import com.f.a.device.BaseConnection;
import com.f.a.device.CallbackData;
import com.f.a.device.ConnectionState;
import com.f.a.device.DeviceType;
import com.sdk.core.device.ble.BleManager;
import com.app.sdk.device.socket.Packet;
import com.app.sdk.device.socket.PacketSession;
import com.sdk.core.net.udp.UdpManager;
import com.sdk.core.net.udp.UdpProtocol;
import com.sdk.core.util.ByteUtil;
import com.sdk.core.util.SdkLog;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * SDK wifi配网类
 */
public class DeviceWifiConfig extends PacketSession implements DeviceListener {
    /**
     * Empty array used only as the monitor that guards creation of the singleton.
     */
    private static final byte[] lock = new byte[0];
    private static DeviceWifiConfig instance;
    private Context context;
    private BleManager bleManager;
    private UdpManager udpManager;
    private String wifiSsid;
    private String wifiPassword;
    /**
     * deviceKey and deviceIndex feed the set_net payload, and the layout they take depends on the
     * model.
     */
    private String deviceKey;
    private int deviceIndex;
    // 待结果的命令缓存
    private HashMap<Short, ResultCallback> pendingCallbacks = new HashMap<>();

    // command codes keyed by device type and operation
    private static final HashMap<String, Short> commandCodes = new HashMap<>();

    static {
        // Keys are a device type value plus an operation suffix, and the worker chains build the
        // same key from getModel(). A model with no entry makes get return null, and unboxing that
        // null to short throws NullPointerException. Most types share the set_wifi and set_net
        // codes, while NOX_SAW and EW_W use their own codes.
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWB + "_set_wifi", (short) 0x03A0);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWB + "_set_net", (short) 0x03A2);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWB + "_get_info", (short) 0x0206);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWP + "_set_wifi", (short) 0x03A0);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWP + "_set_net", (short) 0x03A2);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z4_TWP + "_get_info", (short) 0x0206);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z3 + "_set_wifi", (short) 0x03A0);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z3 + "_set_net", (short) 0x03A2);
        commandCodes.put(DeviceType.DEVICE_TYPE_Z3 + "_get_info", (short) 0x0202);
        commandCodes.put(DeviceType.DEVICE_TYPE_BIO + "_set_wifi", (short) 0x03A0);
        commandCodes.put(DeviceType.DEVICE_TYPE_BIO + "_set_net", (short) 0x03A2);
        commandCodes.put(DeviceType.DEVICE_TYPE_BIO + "_get_info", (short) 0x0202);
        commandCodes.put(DeviceType.DEVICE_TYPE_M600 + "_set_wifi", (short) 0x03A0);
        commandCodes.put(DeviceType.DEVICE_TYPE_M600 + "_set_net", (short) 0x03A2);
        commandCodes.put(DeviceType.DEVICE_TYPE_M600 + "_get_info", (short) 0x0202);
        commandCodes.put(DeviceType.DEVICE_TYPE_NOX_SAW + "_set_wifi", (short) 0x0025);
        commandCodes.put(DeviceType.DEVICE_TYPE_NOX_SAW + "_set_net", (short) 0x002B);
        commandCodes.put(DeviceType.DEVICE_TYPE_NOX_SAW + "_get_info", (short) 0x0011);
        commandCodes.put(DeviceType.DEVICE_TYPE_EW_W + "_set_wifi", (short) 0x0021);
        commandCodes.put(DeviceType.DEVICE_TYPE_EW_W + "_set_net", (short) 0x0023);
        commandCodes.put(DeviceType.DEVICE_TYPE_EW_W + "_get_info", (short) 0x0011);
    }

    /**
     * Registers stateListener for BLE events, heartbeatListener for UDP events and this object as
     * its own device listener. That way connection state from each transport reaches whichever
     * flow is pending.
     */
    private DeviceWifiConfig(Context context) {
        this.context = context;
        bleManager = BleManager.getInstance(context);
        bleManager.addListener(stateListener);
        udpManager = UdpManager.getInstance(context);
        udpManager.addListener(heartbeatListener);
        addDeviceListener(this);
    }

    /**
     * Double-checked creation under lock. Only the first caller's Context is kept, and later calls
     * ignore their argument.
     */
    public static DeviceWifiConfig getInstance(Context context) {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new DeviceWifiConfig(context);
                }
            }
        }
        return instance;
    }

    @Override
    public boolean isConnected() {
        // Over TCP the inherited session reports the state. For BLE, the transport that
        // startConfig sets, bleManager reports it.
        if (transportType == BaseConnection.TransportType.TCP) {
            return super.isConnected();
        } else {
            return bleManager.isConnected();
        }
    }

    /**
     * Scan callback for the type 2 flow. Both a match and the end of the scan lead to the same
     * choice of connection.
     */
    private final BleScanCallback bleScanListener = new BleScanCallback() {
        @Override
        public void onStart() {

        }

        @Override
        public void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord) {
            // Acts only while a type 2 configuration is pending and only for the target address.
            // Other devices seen during the scan are ignored.
            if (pendingCallbacks.containsKey((short) 2)) {
                if (device.getAddress().equals(getDeviceAddress())) {
                    SdkLog.log(logTag + " config scan-------ok");
                    // Scanning stops before connecting. EWW and NoxSA models are reached over UDP
                    // with a timeout argument of 20000, and all others over BLE with this session
                    // as the target.
                    bleManager.setScanning(false);
                    if (DeviceType.isEWW(getModel()) || DeviceType.isNoxSA(getModel())) {
                        udpManager.connect(deviceAddress, getModel(), 20000);
                    } else {
                        bleManager.connect(getDeviceAddress(), DeviceWifiConfig.this);
                    }
                }
            }
        }

        @Override
        public void onStop() {
            // The end of the scan starts the same connection as a match, so a device that never
            // showed up in the scan is still tried.
            SdkLog.log(logTag + " config scan-------fail");
            if (DeviceType.isEWW(getModel()) || DeviceType.isNoxSA(getModel())) {
                udpManager.connect(deviceAddress, getModel(), 20000);
            } else {
                bleManager.connect(getDeviceAddress(), DeviceWifiConfig.this);
            }
        }
    };

    /**
     * UDP connection events for the type 2 flow. CONNECTED starts the info, net and wifi chain
     * only if a configuration is pending, and DISCONNECT fails it with -1.
     */
    private final DeviceListener heartbeatListener = new DeviceListener() {
        @Override
        public void onDeviceState(CommandIds type, ConnectionState state) {
            SdkLog.log(logTag + " heartbreath onStateChanged state:" + state);
            if (state == ConnectionState.CONNECTED) {
                if (pendingCallbacks.containsKey((short) 2)) {
                    sendDeviceInfoAndWifi();
                }
            } else if (state == ConnectionState.DISCONNECT) {
                completeCommand((short) 2, (short) -1, null);
            }
        }

        @Override
        public void onResult(CallbackData result) {
        }
    };

    /**
     * BLE version of heartbeatListener. It also names this session as the connection and passes
     * received BLE bytes to the session's onData for parsing.
     */
    private final DeviceDataListener stateListener = new DeviceDataListener() {
        @Override
        public CommandIds getDeviceType() {
            return getConnection();
        }

        @Override
        public void onDeviceState(CommandIds type, ConnectionState state) {
            SdkLog.log(logTag + " onStateChanged state:" + state);
            if (state == ConnectionState.CONNECTED) {
                if (pendingCallbacks.containsKey((short) 2)) {
                    sendDeviceInfoAndWifi();
                }
            } else if (state == ConnectionState.DISCONNECT) {
                completeCommand((short) 2, (short) -1, null);
            }
        }

        @Override
        public void onData(byte[] data) {
            DeviceWifiConfig.this.onData(data);
        }

        public BaseConnection getConnection() {
            return DeviceWifiConfig.this;
        }
    };

    @Override
    public void onDeviceState(CommandIds type, ConnectionState state) {
        // super keeps the session's own state handling. After that, CONNECTED runs sendWifiConfig
        // only when a type 1 command is pending, and DISCONNECT fails type 1 with -1.
        super.onDeviceState(type, state);
        SdkLog.log(logTag + " onStateChanged-----state:" + state);
        if (state == ConnectionState.CONNECTED) {
            if (pendingCallbacks.containsKey((short) 1)) {
                sendWifiConfig();
            }
        } else if (state == ConnectionState.DISCONNECT) {
            completeCommand((short) 1, (short) -1, null);
        }
    }

    @Override
    public void onResult(CallbackData result) {
        // The callback is removed before it is called. A later completeCommand for the same type
        // then finds nothing pending and does nothing, so each registered callback fires at most
        // once.
        ResultCallback callback = pendingCallbacks.remove(result.getType());
        if (callback != null) {
            callback.onResult(result);
            // The type 2 flow ends by dropping the BLE link, and any other type ends with reset().
            if (result.getType() == 2) {
                bleManager.disconnect(bleManager.getAddress(), false);
            } else {
                reset();
            }
        }
    }

    public void startConfig(short deviceType, String deviceAddress, String deviceKey, int deviceIndex,
                            String wifiSsid, String wifiPassword, ResultCallback callback) {
        // Slot 2 is reserved before any check, so every early exit below can report to this
        // callback through completeCommand. A second call while one is pending is only logged, and
        // its callback is never used.
        if (!pendingCallbacks.containsKey((short) 2)) {
            pendingCallbacks.put((short) 2, callback);
            if (!bleManager.isBluetoothEnabled()) {
                completeCommand((short) 2, (short) -4, null);
                return;
            }
            this.deviceType = DeviceType.getDeviceType(deviceType);
            // The result is -5 for a malformed Bluetooth address, an empty key or SSID, or a
            // device type code that getDeviceType does not map. An empty or null password is
            // allowed.
            if (!BluetoothAdapter.checkBluetoothAddress(deviceAddress) || TextUtils.isEmpty(deviceKey)
                    || TextUtils.isEmpty(wifiSsid) || this.deviceType == null) {
                completeCommand((short) 2, (short) -5, null);
                return;
            }
            // BLE is set as the transport even for models that are later reached over UDP;
            // isConnected and sendPackets branch on this value.
            this.transportType = BaseConnection.TransportType.BLE;
            this.deviceAddress = deviceAddress;
            this.deviceKey = deviceKey;
            this.deviceIndex = deviceIndex;
            this.wifiSsid = wifiSsid;
            this.wifiPassword = wifiPassword;
            // null becomes an empty string so the payload builders can call getBytes on it.
            if (this.wifiPassword == null) this.wifiPassword = "";
            // EWW models get their own service and characteristic UUIDs before the scan.
            if (DeviceType.isEWW(getModel())) {
                bleManager.setServiceUuids("0000AE00-0000-1000-8000-00805f9b34fb",
                        "0000AE02-0000-1000-8000-00805f9b34fb", "0000AE00-0000-1000-8000-00805f9b34fb",
                        "0000AE01-0000-1000-8000-00805f9b34fb");
            }
            SdkLog.log(logTag + " config start scan-------");
            bleManager.startScan(bleScanListener);
        } else {
            SdkLog.log(logTag + " config repeat-------");
        }
    }

    private void sendWifiConfig() {
        // Type 1 chain, run on executor. The order is set_net, then get_info, then set_wifi, and
        // each result is checked before the next step. A failed step stops the chain with -3. On
        // success the set_wifi result is relabelled as type 1 and carries the DeviceInfo from
        // get_info, so the callback gets the device id and version along with the Wi-Fi status.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String key = getModel() + "_set_net";
                short netType = commandCodes.get(key);
                CallbackData netResult = buildNetFrame(netType);
                SdkLog.log(logTag + " apWiFiConfig set net:" + netResult);
                if (!netResult.isSuccess()) {
                    completeCommand((short) 1, (short) -3, null);
                    return;
                }
                key = getModel() + "_get_info";
                short type = commandCodes.get(key);
                CallbackData infoResult = queryDeviceInfo(type);
                SdkLog.log(logTag + " apWiFiConfig device info:" + infoResult);
                if (!infoResult.isSuccess()) {
                    completeCommand((short) 1, (short) -3, null);
                    return;
                }
                DeviceInfo deviceInfo = (DeviceInfo) infoResult.getResult();
                key = getModel() + "_set_wifi";
                short wifiType = commandCodes.get(key);
                CallbackData wifiResult = buildWifiFrame(wifiType);
                SdkLog.log(logTag + " apWiFiConfig set wifi:" + wifiResult);
                if (wifiResult.isSuccess()) {
                    wifiResult.setType((short) 1);
                    wifiResult.setResult(deviceInfo);
                    notifyResult(wifiResult);
                } else {
                    completeCommand((short) 1, (short) -3, null);
                }
            }
        });
    }

    private void sendDeviceInfoAndWifi() {
        // Type 2 chain, the same as sendWifiConfig except that get_info runs before set_net. Every
        // failure completes type 2 with -3.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                String key = getModel() + "_get_info";
                short type = commandCodes.get(key);
                CallbackData infoResult = queryDeviceInfo(type);
                SdkLog.log(logTag + " device info:" + infoResult);
                if (!infoResult.isSuccess()) {
                    completeCommand((short) 2, (short) -3, null);
                    return;
                }
                DeviceInfo deviceInfo = (DeviceInfo) infoResult.getResult();
                key = getModel() + "_set_net";
                short netType = commandCodes.get(key);
                CallbackData netResult = buildNetFrame(netType);
                SdkLog.log(logTag + " setNet:" + netResult);
                if (!netResult.isSuccess()) {
                    completeCommand((short) 2, (short) -3, null);
                    return;
                }
                key = getModel() + "_set_wifi";
                short wifiType = commandCodes.get(key);
                CallbackData wifiResult = buildWifiFrame(wifiType);
                // The password itself is never logged; a non-empty one shows as a fixed mask.
                SdkLog.log(logTag + " setWiFi:" + wifiResult + ",ssid:" + wifiSsid + ",pwd:"
                        + (TextUtils.isEmpty(wifiPassword) ? "" : "******"));
                if (wifiResult.isSuccess()) {
                    wifiResult.setType((short) 2);
                    wifiResult.setResult(deviceInfo);
                    notifyResult(wifiResult);
                } else {
                    completeCommand((short) 2, (short) -3, null);
                }
            }
        });
    }

    private CallbackData buildWifiFrame(short msgType) {
        byte[] rfu = new byte[]{0, 0, 0, 0};
        // The payload is 40 + 64 + 4*4 = 120 bytes. The SSID starts at 0, a has-password flag sits
        // at 33, the password starts at 34 and byte 99 is zero. Five 4-byte rfu copies then fill
        // offsets 100 to 119, ending exactly at length 120.
        int length = 40 + 64 + (rfu.length * 4);
        byte[] content = new byte[length];
        int offset = 0;
        System.arraycopy(wifiSsid.getBytes(), 0, content, offset, wifiSsid.getBytes().length);
        offset = 33;
        // The flag is 1 only for a non-empty password.
        content[offset] = !TextUtils.isEmpty(wifiPassword) ? (byte) 1 : (byte) 0;
        offset += 1;
        System.arraycopy(wifiPassword.getBytes(), 0, content, offset, wifiPassword.getBytes().length);
        offset = 99;
        content[offset] = 0;
        offset += 1;
        System.arraycopy(rfu, 0, content, offset, rfu.length);
        offset += rfu.length;
        System.arraycopy(rfu, 0, content, offset, rfu.length);
        offset += rfu.length;
        System.arraycopy(rfu, 0, content, offset, rfu.length);
        offset += rfu.length;
        System.arraycopy(rfu, 0, content, offset, rfu.length);
        offset += rfu.length;
        System.arraycopy(rfu, 0, content, offset, rfu.length);
        offset += rfu.length;
        if (DeviceType.isEWW(getModel()) || DeviceType.isNoxSA(getModel())) {
            SdkLog.log(logTag + " setWifi msgType:" + msgType + ",dType:" + getModel());
            // NoxSA payloads get a leading 0x01, which makes 121 bytes, while EWW sends the 120
            // bytes as they are. Both go over UDP with command byte 2, and the cast keeps only the
            // low byte of msgType: 0x0025 becomes 0x25.
            if (DeviceType.isNoxSA(getModel())) {
                byte[] data = new byte[content.length + 1];
                data[0] = (byte) 0x01;
                System.arraycopy(content, 0, data, 1, content.length);
                content = data;
            }
            return udpManager.sendCommand((byte) 2, (byte) msgType, content, 3000);
        } else {
            // Other models use the inherited request path.
            return request(content, msgType, (short) 0, (byte) 0x03);
        }
    }

    private CallbackData buildNetFrame(short msgType) {
        int length;
        int offset;
        if (DeviceType.isNoxSA(getModel())) {
            // NoxSA: 129 bytes, made of 0x01 followed by the device key cut to at most 128 bytes,
            // sent over UDP.
            length = 1 + 128;
            byte[] content = new byte[length];
            content[0] = 0x01;
            offset = 1;
            byte[] keyBuffer = deviceKey.getBytes();
            int keyLen = length - offset;
            System.arraycopy(keyBuffer, 0, content, offset, keyBuffer.length > keyLen ? keyLen : keyBuffer.length);
            return udpManager.sendCommand((byte) 2, (byte) msgType, content, 3000);
        } else if (DeviceType.isZ4TW(getModel())) {
            // Z4TW: 162 bytes, with a 32-byte key field, the index as two big-endian bytes at 32
            // and a 128-byte user field from 34. Z4TWB puts deviceKey in the user field and leaves
            // the key and index zero. Other Z4TW models put deviceKey in the key field along with
            // deviceIndex.
            length = 32 + 2 + 128;
            byte[] content = new byte[length];
            offset = 0;
            String keyStr = "";
            String userId = "";
            short index = 0;
            if (DeviceType.isZ4TWB(getModel())) {
                userId = deviceKey;
            } else {
                keyStr = deviceKey;
                index = (short) deviceIndex;
            }
            byte[] keyBuffer = keyStr.getBytes();
            byte[] userBuffer = userId.getBytes();
            System.arraycopy(keyBuffer, 0, content, offset, keyBuffer.length);
            offset = 32;
            System.arraycopy(ByteUtil.shortToBytes(index), 0, content, offset, 2);
            offset = 34;
            System.arraycopy(userBuffer, 0, content, offset, userBuffer.length);
            return request(content, msgType);
        } else {
            // Other models: 34 bytes, with the key from 0 and deviceIndex big-endian at 32. For
            // example, index 258 is written as 0x01 0x02. EWW sends this over UDP and the rest
            // through request.
            length = 32 + 2;
            byte[] content = new byte[length];
            offset = 0;
            byte[] keyBuffer = deviceKey.getBytes();
            System.arraycopy(keyBuffer, 0, content, offset, keyBuffer.length);
            offset = 32;
            System.arraycopy(ByteUtil.shortToBytes((short) deviceIndex), 0, content, offset, 2);
            if (DeviceType.isEWW(getModel())) {
                return udpManager.sendCommand((byte) 2, (byte) msgType, content, 3000);
            } else {
                return request(content, msgType);
            }
        }
    }

    private CallbackData queryDeviceInfo(short msgType) {
        CallbackData result;
        // UDP models send get_info with an empty body; the others use request with only the type.
        if (DeviceType.isEWW(getModel()) || DeviceType.isNoxSA(getModel())) {
            result = udpManager.sendCommand((byte) 2, (byte) msgType, new byte[0], 3000);
        } else {
            result = request(msgType);
        }
        if (result.isSuccess()) {
            DeviceInfo deviceInfo = new DeviceInfo();
            // On success the payload is replaced with a DeviceInfo, which both chains pass on to
            // the callback.
            if (DeviceType.isEWW(getModel()) || DeviceType.isNoxSA(getModel())) {
                UdpProtocol.DeviceInfoResult wifiDevice = (UdpProtocol.DeviceInfoResult) result.getResult();
                deviceInfo.setDeviceId(wifiDevice.info.deviceId);
                deviceInfo.setVersion(wifiDevice.info.version);
                result.setResult(deviceInfo);
            } else {
                Packet packet = (Packet) result.getResult();
                byte[] msgContent = packet.getMsgContent();
                if (msgContent == null || msgContent.length < 2) {
                    result.setStatus((short) -3);
                    return result;
                }
                // The first two bytes are a signed status, and 0 means success. A nonzero status
                // fails the query with -3.
                int status = ByteUtil.readShort(msgContent, 0);
                if (status == 0) {
                    int offset;
                    // In the reply, the device id starts at 16 for Z4TW and NoxSAW and at 2 for
                    // other models.
                    if (DeviceType.isZ4TW(getModel()) || DeviceType.isNoxSAW(getModel())) {
                        offset = 16;
                    } else {
                        offset = 2;
                    }
                    // After offset the reply needs 13 id bytes, one skipped byte, a 2-byte field
                    // and the 2-byte version. That is at least 20 bytes when offset is 2 and 34
                    // when it is 16; shorter replies fail with -3.
                    if (msgContent.length < offset + 13 + 1 + 2 + 2) {
                        result.setStatus((short) -3);
                        return result;
                    }
                    // The id is decoded with the platform default charset.
                    String deviceId = new String(packet.getMsgContent(), offset, 13);
                    deviceInfo.setDeviceId(deviceId);
                    offset += 13 + 1;
                    ByteUtil.readShort(packet.getMsgContent(), offset);
                    offset += 2;
                    // The version is stored in hundredths. A raw big-endian 0x00 0x7B (123)
                    // becomes 1.23 and is formatted as "1.23".
                    float version = ByteUtil.readShort(packet.getMsgContent(), offset) * 0.01f;
                    deviceInfo.setVersion(String.format("%.2f", version));
                    result.setResult(deviceInfo);
                } else {
                    result.setStatus((short) -3);
                }
            }
        }
        return result;
    }

    @Override
    protected void sendPackets(List<Packet> packets) {
        // With BLE this class splits each encoded packet itself; with any other transport the
        // inherited sender takes over.
        if (transportType == BaseConnection.TransportType.BLE) {
            for (Packet packet : packets) {
                byte[] content = Packet.encode(packet);
                SdkLog.log(logTag + " sendFrameList--------data:" + Arrays.toString(content));
                int totalSize = content.length;
                int sendSize = 0;
                int size = totalSize - sendSize;
                int position = 0;
                // each frame goes out in BLE writes of at most 20 bytes
                while (true) {
                    // size counts the bytes left and position is the next index to copy from. For
                    // example, a 45-byte frame goes out as writes of 20, 20 and 5 bytes.
                    int length = 20;
                    if (size < 20) {
                        length = size;
                    }
                    byte[] packetContent = new byte[length];
                    System.arraycopy(content, position, packetContent, 0, packetContent.length);
                    bleManager.send(packetContent, DeviceWifiConfig.this);
                    position += length;
                    size -= length;
                    if (size <= 0) {
                        break;
                    }
                }
            }
        } else {
            super.sendPackets(packets);
        }
    }

    @Override
    protected void onPush(CallbackData result, Packet packet) {
        // Fills the CallbackData for a pushed packet. The packet's content type becomes the
        // status, with 0 meaning success and any other value -3, and the message type decides what
        // the result holds.
        ByteBuffer buffer = ByteBuffer.wrap(packet.getMsgContent());
        byte buff;
        byte[] temp;
        short status = packet.getContentType();
        if (status != 0) {
            result.setStatus((short) -3);
        } else {
            result.setStatus((short) 0);
        }
        switch (packet.getMsgType()) {
            case 512:
            case 517:
                // These types also set the static Packet.packetCount from the packet's gallery
                // value, and the result is the status short.
                Packet.packetCount = packet.getGallery();
                result.setResult(status);
                break;
            case 1184:
                // Needs at least 3 bytes; the result is the byte at index 2.
                if (buffer.limit() < 3) {
                    result.setStatus((short) -3);
                    break;
                }
                ((Buffer) buffer).position(2);
                buff = buffer.get();
                result.setResult(Byte.valueOf(buff));
                break;
            case 1025:
            case 1026:
                break;
            case 1027:
                // Needs at least 18 bytes. After moving to 16 and skipping one byte, the result is
                // the byte at index 17.
                if (buffer.limit() < 18) {
                    result.setStatus((short) -3);
                    break;
                }
                ((Buffer) buffer).position(2);
                temp = new byte[14];
                buffer.get(temp, 0, temp.length);
                new String(temp);
                ((Buffer) buffer).position(16);
                buffer.get();
                buff = buffer.get();
                result.setResult(Byte.valueOf(buff));
                break;
            case 514:
                // These message types hand back the whole packet for the caller to parse.
                result.setResult(packet);
                break;
            case 929:
                result.setResult(packet);
                break;
            case 518:
                result.setResult(packet);
                break;
            case 1028:
                // Only the raw content bytes are returned.
                result.setResult(packet.getMsgContent());
                break;
            case 1044:
                break;
            default:
                // For any type not listed, the result is the status as a Short.
                result.setResult(Short.valueOf(status));
                break;
        }
    }

    private void completeCommand(short cmd, short status, Object data) {
        // Acts only while cmd is pending, so a call made after the callback has already run does
        // nothing. The CallbackData built here carries the given type, status and data into
        // notifyResult.
        if (pendingCallbacks.containsKey(cmd)) {
            CallbackData callbackData = new CallbackData();
            callbackData.setType(cmd);
            callbackData.setStatus(status);
            callbackData.setResult(data);
            notifyResult(callbackData);
        }
    }

    @Override
    public CommandIds getDeviceType() {
        return this;
    }
}
