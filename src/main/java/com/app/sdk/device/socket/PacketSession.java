/*
 * Runs a request/response session over a SocketConnection that it creates and listens to. request
 * builds packets with a fresh sequence, registers that sequence in responseQueue and queues the
 * encoded frames. It then polls the queue until a reply with the same sequence arrives or the
 * timeout passes. Incoming bytes reach onData on the connection's reader thread, where frames are
 * cut at the end marker, CRC-checked, parsed, joined from fragments and routed by type. When the
 * connection reports CONNECTED and autoLogin is on, a login request decides which state is passed
 * on to BaseConnection.
 */
package com.app.sdk.device.socket;

import android.os.SystemClock;

import com.f.a.callback.CommandIds;
import com.f.a.callback.DeviceDataListener;
import com.f.a.device.BaseConnection;
import com.f.a.device.CallbackData;
import com.f.a.device.ConnectionState;
import com.f.a.device.SendPackMap;
import com.sdk.core.util.ByteUtil;
import com.sdk.core.util.SdkLog;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.zip.CRC32;

public abstract class PacketSession extends BaseConnection implements DeviceDataListener {

    /**
     * Holds the bytes of the frame being received, up to 1024; a frame longer than that is lost
     * when the buffer is cleared.
     */
    private ByteBuffer receiveBuffer;
    /**
     * Fragments joined so far; it stays set after completion until a frame with fNum 0, or one
     * that does not continue it, replaces it.
     */
    private Packet partialPacket = null;
    private static final byte[] endMarker = "$_@-".getBytes();
    /**
     * Keyed by sequence: sendAndTrack registers one, onData offers completed replies under their
     * fIndex, and request peeks for it.
     */
    private SendPackMap<Packet> responseQueue;
    private SocketConnection connection;
    private boolean autoLogin = true;

    protected PacketSession() {
        connection = new SocketConnection();
        // The inner linkListener, not this object, is registered, so connection callbacks arrive
        // through its forwarding methods.
        connection.addListener(linkListener);
        responseQueue = new SendPackMap<>();
    }

    protected boolean isAutoLogin() {
        return autoLogin;
    }

    /**
     * 重置
     */
    public void reset() {
        // disconnect() announces DISCONNECT, which comes back through linkListener into
        // onConnectionState.
        Packet.packetCount = 0;
        connection.disconnect();
    }

    @Override
    protected void onConnectionState(ConnectionState state) {
        // Login runs synchronously inside the state callback. A failed login is passed on as
        // DISCONNECT, although the socket itself is left open here.
        if (state == ConnectionState.CONNECTED && isAutoLogin()) {
            if (loginBySid()) {
                state = ConnectionState.CONNECTED;
            } else {
                state = ConnectionState.DISCONNECT;
            }
        }

        super.onConnectionState(state);
    }

    public boolean loginBySid() {
        // The payload is a 0x00 byte followed by the password bytes, sent as command 0x0205 with
        // deviceType 0 and the default 3-second timeout.
        ByteBuffer bb = ByteBuffer.allocate(1024);
        bb.put((byte) 0x00);
        String password = "";
        bb.put(password.getBytes());
        CallbackData cd = request(toBytes(bb), (short) 0x0205);
        SdkLog.log(name + " login by sid cd:" + cd);
        return cd.isSuccess();
    }

    byte[] toBytes(ByteBuffer bb) {
        // Sets limit to the written length and copies that many bytes from the backing array, so
        // bb must be a heap buffer; bb's limit stays changed.
        bb.limit(bb.position());
        byte[] data = new byte[bb.limit()];
        System.arraycopy(bb.array(), 0, data, 0, data.length);
        return data;
    }

    @Override
    public ConnectionState getConnectState() {
        // Recomputed from the socket on each call, overwriting the inherited connectState.
        if (!connection.isConnected()) {
            connectState = ConnectionState.DISCONNECT;
        } else {
            connectState = ConnectionState.CONNECTED;
        }
        return connectState;
    }

    protected void sendPackets(List<Packet> packets) {
        for (Packet packet : packets) {
            // Frames are only queued; the connection's writer thread sends them later in queue
            // order.
            connection.enqueue(ByteBuffer.wrap(Packet.encode(packet)));
        }
    }

    public CallbackData request(byte[] data, short msgType) {
        return request(data, msgType, (short) 0);
    }

    public CallbackData request(short msgType) {
        return request(new byte[]{}, msgType, (short) 0);
    }

    public CallbackData request(byte[] data, short msgType, short deviceType) {
        return request(data, msgType, deviceType, (byte) 3);
    }

    public CallbackData request(byte[] data, short msgType, short deviceType, byte timeOut) {
        // These overloads fill in type 2, fIndex 0, deviceType 0 and a 3-second timeout.
        return request(data, (byte) 2, msgType, (short) 0, deviceType, timeOut);
    }

    @Override
    public boolean isConnected() {
        return connection.isConnected();
    }

    /**
     * 发送请求并等待序号相同的应答，最多等待timeOut秒
     */
    public CallbackData request(byte[] data, byte type, short msgType, short fIndex, short deviceType, byte timeOut) {

        CallbackData callbackData = new CallbackData<>();
        callbackData.setType(msgType);
        try {
            if (isConnected()) {
                // The returned key is the first fragment's sequence from nextSequence, and the
                // reply is expected under that key.
                int packetIndex = sendAndTrack(data, type, msgType, fIndex, deviceType, timeOut);
                long start = System.currentTimeMillis();
                while (true) {
                    Packet response = responseQueue.peek(packetIndex);
                    if (response != null) {
                        // The first two content bytes are the reply status. 0 means success and
                        // the whole content becomes the result; any other value becomes the status
                        // as it is.
                        short state = ByteUtil.readShort(response.getMsgContent(), 0);
                        if (state == 0) {
                            callbackData.setStatus((short) 0);
                            callbackData.setResult(response.getMsgContent());
                            byte resultType = response.getType();
                            // Reply type 3 goes to onReply and type 0 to onPush; other types are
                            // only stored as the result.
                            switch (resultType) {
                                case 3:
                                    onReply(callbackData, response);
                                    break;
                                case 0:
                                    onPush(callbackData, response);
                            }
                        } else {
                            callbackData.setStatus(state);
                        }
                        break;
                    }

                    // Polls every 10 ms. With timeOut 3 it gives up after 3000 ms, about 300
                    // polls, and sets status -2.
                    if (System.currentTimeMillis() - start < timeOut * 1000L) {
                        SystemClock.sleep(10);
                    } else {
                        callbackData.setStatus((short) -2);
                        break;
                    }
                }
            } else {
                // -1 covers both a missing connection and any exception, including the
                // IllegalStateException thrown by sendAndTrack.
                callbackData.setStatus((short) -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callbackData.setStatus((short) -1);
        }


        return callbackData;
    }

    @Override
    public void onData(byte[] bytes) {
        int capacity = bytes == null ? 0 : bytes.length;
        if (receiveBuffer == null) receiveBuffer = ByteBuffer.allocate(1024);
        for (int index = 0; index < capacity; index++) {
            byte one = bytes[index];
            // When 1024 bytes pile up without a complete frame, the buffer is cleared and those
            // bytes are dropped.
            if (!receiveBuffer.hasRemaining()) receiveBuffer.clear();
            receiveBuffer.put(one);
            // A frame end is tested only on the marker's last byte. The loop then compares the
            // three bytes before it with the rest of the marker, so a buffer ending in $_@-
            // passes.
            if (one == endMarker[endMarker.length - 1]) {
                boolean flag = receiveBuffer.position() >= endMarker.length;
                if (flag) {
                    for (int j = 1; j < endMarker.length; j++) {
                        byte endMark = endMarker[endMarker.length - 1 - j];
                        if (receiveBuffer.get(receiveBuffer.position() - 1 - j) != endMark) {
                            flag = false;
                            break;
                        }
                    }
                }

                if (flag) {
                    byte[] data = new byte[receiveBuffer.position()];
                    System.arraycopy(receiveBuffer.array(), 0, data, 0, data.length);
                    CRC32 crc32 = new CRC32();
                    // Frames of 8 bytes or fewer cannot hold the CRC plus marker, so they are
                    // discarded and receiving starts over.
                    if (data.length <= 8) {
                        receiveBuffer = ByteBuffer.allocate(1024);
                        continue;
                    }
                    crc32.update(data, 0, data.length - 8);
                    long crc = crc32.getValue();
                    long real = ByteUtil.readInt(data, data.length - 8) & 0xFFFFFFFFL;
                    // On a CRC mismatch the buffer is kept. A marker that happens to appear inside
                    // content or the CRC then does not end the frame, and bytes keep accumulating
                    // until a later marker yields a matching CRC.
                    if (crc == real) receiveBuffer = ByteBuffer.allocate(1024);
                    else continue;
                    Packet cache = Packet.parse(data);
                    if (cache == null) continue;
                    // A frame with fNum 0, or one arriving with nothing pending, starts a new
                    // message. Later frames are appended while the pending one is short of its
                    // last fragment; otherwise the frame replaces it.
                    if (partialPacket == null || cache.getFNum() == 0) {
                        partialPacket = cache;
                    } else {
                        if (partialPacket != null && partialPacket.getFNum() < partialPacket.getFCount() - 1) {
                            byte[] temp = new byte[partialPacket.getMsgContent().length + cache.getMsgContent().length];
                            System.arraycopy(partialPacket.getMsgContent(), 0, temp, 0, partialPacket.getMsgContent().length);
                            System.arraycopy(cache.getMsgContent(), 0, temp, partialPacket.getMsgContent().length, cache.getMsgContent().length);
                            partialPacket.setFNum(cache.getFNum());
                            partialPacket.setMsgContent(temp);
                        } else {
                            partialPacket = cache;
                        }
                    }

                    // Complete when fNum + 1 == fCount. With fCount 3, fragments 0, 1 and 2 are
                    // joined and the third completes it; a single frame with fCount 1 and fNum 0
                    // completes at once.
                    if (partialPacket.getFNum() + 1 == partialPacket.getFCount()) {
                        // Type 1 frames with msgType 0 are answered with a command that echoes
                        // their sequence, and other type 1 frames go to onPacket. Every other type
                        // is stored as a reply for request.
                        if (partialPacket.getType() == 1) {
                            if (partialPacket.getMsgType() == 0) {
                                // 回发序号相同的命令包
                                sendPackets(Packet.buildCommand(partialPacket.getFIndex()));
                            } else {
                                onPacket(partialPacket);
                            }
                        } else {
                            responseQueue.offer(partialPacket, partialPacket.getFIndex());
                        }
                    }
                }
            }
        }

    }


    /**
     * Hook for type 1 packets whose msgType is not 0; it is called on the reader thread.
     */
    protected void onPacket(Packet packet) {

    }

    private int sendAndTrack(byte[] data, byte type, short msgType, short index, short deviceType, byte timeOut) {
        // Only a TCP session reconnects here, to the connection's last host and port.
        if (!isConnected() && transportType == TransportType.TCP) {
            connection.connect(this);
        }
        // Stays 0 when nothing was sent. Because nextSequence never returns 0, request then waits
        // under key 0 until it times out, unless something was offered under that key.
        short ret = 0;
        try {
            if (isConnected()) {
                List<Packet> packets = Packet.buildPackets(data, type, msgType, deviceType, "");
                if (packets.size() > 0) {
                    ret = packets.get(0).getFIndex();
                    // The sequence is registered before the frames are queued, so registration
                    // always precedes any reply.
                    responseQueue.addSendPack(ret);
                }
                sendPackets(packets);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Wrapped so that request's catch turns it into status -1.
            throw new IllegalStateException(e);
        }
        return ret;
    }

    protected void onReply(CallbackData cd, Packet packet) {

    }

    protected void onPush(CallbackData cd, Packet packet) {

    }

    /**
     * Forwards the connection's data and state callbacks to this session and reports the session
     * itself as device type.
     */
    private final DeviceDataListener linkListener = new DeviceDataListener() {
        @Override
        public void onData(byte[] data) {
            PacketSession.this.onData(data);
        }

        @Override
        public void onDeviceState(CommandIds type, ConnectionState allState) {
            PacketSession.this.onConnectionState(allState);
        }

        @Override
        public CommandIds getDeviceType() {
            return PacketSession.this;
        }
    };

    /**
     * The session's own state callback does nothing; connection state arrives through linkListener
     * instead.
     */
    @Override
    public void onDeviceState(CommandIds type, ConnectionState allState) {

    }

    @Override
    public CommandIds getDeviceType() {
        return PacketSession.this;
    }
}
