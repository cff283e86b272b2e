/*
 * Frames messages for a socket protocol. buildPackets splits a payload into one or more Packet
 * fragments that share a sequence number. encode turns each one into header, optional extension
 * shorts, command word, content, CRC32 and the end marker "$_@-", and parse reads a received frame
 * back into a Packet. A non-zero deviceType switches the extension on: createPacket then sets
 * extFlag to (short) -15536, encode writes both shorts, and parse recognises that value in bytes
 * 13-14 and reads them back. Every packet built without an explicit fIndex draws from the one
 * static sequence counter.
 */
package com.app.sdk.device.socket;

import android.text.TextUtils;

import com.f.a.device.RingBuffer;
import com.sdk.core.util.ByteUtil;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.CRC32;

/**
 * <b>通讯协议:</b><table>
 * <tr><td> verCode  </td><td> 1字节</td><td>版本</td></tr>
 * <tr><td> from     </td><td> 1字节</td><td>标识</td></tr>
 * <tr><td> Gallery  </td><td> 4字节</td><td>字符串的hashcode</td></tr>
 * <tr><td> Type     </td><td> 1字节</td><td>包的类型</td></tr>
 * <tr><td> fCount   </td><td> 2字节</td><td>分包总数</td></tr>
 * <tr><td> fNumber  </td><td> 2字节</td><td>包号</td></tr>
 * <tr><td> fXuHao   </td><td> 2字节</td><td>序号</td></tr>
 * <tr><td> extFlag   </td><td> 2字节</td><td>扩展标识(可选)</td></tr>
 * <tr><td> deviceType  </td><td> 2字节</td><td>设备类型(可选)</td></tr>
 * <tr><td> ProgrammNo </td><td> 2字节</td><td>命令字</td></tr>
 * <tr><td> msgContent </td><td> N字节</td><td>消息内容</td></tr>
 * <tr><td> CRC32      </td><td> 4字节</td><td>CRC32校验码</td></tr>
 * <tr><td> end        </td><td>4个字节($_@-)</td><td> 结束标识</td></tr>
 * </table>
 *
 */
public class Packet {


    /**
     * Written into byte 1 of every encoded frame and copied into from by createPacket.
     */
    public static byte protocolVersion = 0x01;

    /**
     * Byte 0 of the frame; createPacket always sets it to 0x00.
     */
    private byte versionCode;// 1个字节

    /**
     * parse reads this from byte 1, but encode writes protocolVersion in that position instead of
     * this field.
     */
    private byte from;// 1个字节

    public int gallery;// 4个字节

    private byte type;// 1个字节

    private short fCount;// 分包总数 2个字节

    private short fNum;// 包号 2个字节

    private short fIndex;// 序号 2个字节

    /**
     * encode emits this and deviceType only when each is non-zero, so both are absent from frames
     * built with deviceType 0.
     */
    private short extFlag; // 扩展指示位

    private short deviceType;

    private short msgType;// 命令字 2个字节

    /**
     * Filled only by parse, from the first two content bytes when there are at least two.
     */
    private short contentType; // 消息内容类型 2字节

    private byte[] msgContent;// 消息内容 N个字节


    /**
     * Starts at 0, so the first value handed out by nextSequence is 1.
     */
    private static short sequence;// 当前的序列号

    public static int packetCount;


    /**
     * the sequence will be automatically increased.
     */
    public static short nextSequence() {
        sequence++;
        // Incrementing 32767 wraps to -32768, which is reset to 1, so returned values stay in
        // 1..32767 and 0 is never returned.
        if (sequence < 0) sequence = 0x01;
        return sequence;
    }

    /**
     * Needs a non-null msgContent, whose length is read unconditionally; createPacket always
     * supplies at least an empty array.
     */
    public static byte[] encode(Packet packet) {
        List<Byte> bytes = new ArrayList<>();
        bytes.add(packet.versionCode);
        bytes.add(protocolVersion); 
        appendInt(packet.gallery, bytes);
        bytes.add(packet.type);
        appendShort(packet.fCount, bytes);
        appendShort(packet.fNum, bytes);
        appendShort(packet.getFIndex(), bytes);
        // A packet with a device type gets 4 extra bytes here; without one the command word
        // follows the 13 header bytes directly.
        if (packet.getExtFlag() != 0) {
            appendShort(packet.getExtFlag(), bytes);
        }

        if (packet.getDeviceType() != 0) {

            appendShort(packet.getDeviceType(), bytes);

        }
        appendShort(packet.msgType, bytes);
        for (int i = 0; i < packet.msgContent.length; i++) {
            bytes.add(packet.msgContent[i]);
        }
        // The checksum covers every byte written so far, from versionCode through the content, and
        // the CRC32 and end marker are appended after it.
        CRC32 crc32 = new CRC32();
        byte[] buf = new byte[bytes.size()];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = bytes.get(i);
        }
        crc32.update(buf);
        // The mask keeps the unsigned 32-bit value, and the cast back to int keeps the same bits
        // for appendInt.
        long value = crc32.getValue() & 0xFFFFFFFFL;
        appendInt((int) value, bytes);
        // Frame length is 13 + 4 when a device type is set + 2 + content + 4 + 4, so 5 content
        // bytes without a device type give 28 bytes.
        byte[] flag = "$_@-".getBytes();
        for (int i = 0; i < flag.length; i++) {
            bytes.add(flag[i]);
        }
        buf = new byte[bytes.size()];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = bytes.get(i);
        }
        return buf;
    }

    /**
     * builds packets using the next sequence number.
     *
     * @return packets
     */
    public static List<Packet> buildPackets(byte[] data, byte type, short msgType, short deviceType, String mac) {
        // Each call consumes a fresh sequence, and every fragment of the payload carries it as
        // fIndex.
        return buildPackets(data, type, msgType, deviceType, nextSequence(), mac);
    }


    public static List<Packet> buildPackets(byte[] data, byte type, short msgType, short deviceType, short fIndex, String mac) {
        List<ByteBuffer> buffers = new ArrayList<>();
        // 按分隔标识的位置将数据分段
        RingBuffer ring = new RingBuffer(4);
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < data.length; i++) {
            byte da = data[i];
            ring.write(da);
            // Only a full four-byte window is tested. On a match the split point i - 2 is stored
            // and the ring cleared, so the next match starts from fresh bytes; otherwise one byte
            // is read out before the next write.
            if (ring.isFull()) {
                if (ring.matchDelimiter()) {
                    indices.add(i - 2);
                    ring.clear();
                } else {
                    ring.read();
                }
            }
        }
        // Segments are [prev, index): a match found at i = 5 stores index 3, so 10 bytes split
        // into bytes 0..2 and 3..9.
        int prev = 0;
        for (int i = 0; i < indices.size(); i++) {
            int index = indices.get(i);
            ByteBuffer buffer = ByteBuffer.allocate(index - prev);
            buffer.position(0);
            buffer.put(data, prev, index - prev);
            buffers.add(buffer);
            prev = index;
        }

        // The tail after the last split point, or the whole array when nothing matched, becomes
        // the final segment; empty data adds nothing here.
        if (prev < data.length) {
            ByteBuffer buffer = ByteBuffer.allocateDirect(data.length - prev);
            buffer.position(0);
            buffer.put(data, prev, data.length - prev);
            buffers.add(buffer);
        }

        List<Packet> packets = new ArrayList<>();
        int len = buffers.size();
        if (len > 0) {
            // fNum counts from 0 and fCount is the segment total, so the receiver's fNum + 1 ==
            // fCount test marks the last fragment.
            for (short i = 0; i < len; i++) {
                packets.add(createPacket(deviceType, mac, type, msgType, fIndex, buffers.get(i), (short) len, i));
            }
        } else {
            // Empty data still yields one packet with fCount 1, fNum 0 and empty content, so a
            // request always sends at least one frame.
            packets.add(createPacket(deviceType, mac, type, msgType, fIndex, null, (short) 1, (short) 0));
        }
        return packets;
    }

    private static Packet createPacket(short deviceType, String mac, byte type, short msgType, short fxuHao, ByteBuffer buffer, short fCount, short fNum) {
        Packet packet = new Packet();
        // Both extension fields are set together so encode writes the layout that parse expects.
        if (deviceType != 0) {
            packet.setDeviceType(deviceType);
            packet.setExtFlag((short) -15536);
        }

        packet.setFIndex(fxuHao);
        packet.setFCount(fCount);
        packet.setFNum(fNum);
        packet.setFrom(protocolVersion);
        if (!TextUtils.isEmpty(mac)) {
            packet.setGallery(mac.hashCode());
        } else {
            packet.setGallery(0);
        }

        byte[] bytes;
        if (buffer != null) {
            // limit() is read before flip: after the put, both position and limit equal the
            // capacity, which is the segment length. flip then rewinds to 0 for the get() loop,
            // which works for the direct tail buffer as well as the heap ones.
            bytes = new byte[buffer.limit()];
            buffer.flip();
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = buffer.get();
            }
        } else {
            bytes = new byte[]{};
        }
        packet.setMsgContent(bytes);
        packet.setMsgType(msgType);
        packet.setType(type);
        packet.setVersionCode((byte) 0x00);
        return packet;
    }

    public static void appendInt(int value, List<Byte> data) {
        byte[] bytes = ByteUtil.intToBytes(value);
        for (int i = 0; i < bytes.length; i++) {
            data.add(bytes[i]);
        }
    }

    public static void appendShort(short sh, List<Byte> data) {
        byte[] bytes = ByteUtil.shortToBytes(sh);
        for (int i = 0; i < bytes.length; i++) {
            data.add(bytes[i]);
        }
    }

    public static Packet parse(byte[] data) {
        // 头部13字节 + 命令字2字节 + CRC32 4字节 + 结束标识4字节
        if (data == null || data.length < 23) {
            return null;
        }
        int index = 0;
        Packet packet = new Packet();
        packet.setVersionCode(data[index++]);//0
        packet.setFrom(data[index++]);//1
        packet.setGallery(ByteUtil.readInt(data, index));
        index += 4;//2-5
        packet.setType(data[index++]);//6
        packet.setFCount(ByteUtil.readShort(data, index));
        index += 2;//7-8
        packet.setFNum(ByteUtil.readShort(data, index));
        index += 2;//9-10
        packet.setFIndex(ByteUtil.readShort(data, index));
        index += 2;//11-12


        // Bytes 13-14 hold either the extension flag or the command word. The value -15536 selects
        // the extended layout, which needs 4 more bytes, hence the 27-byte minimum.
        if (ByteUtil.readShort(data, index) == (short) -15536) {
            if (data.length < 27) {
                return null;
            }
            index+=2;//13-14
            packet.setDeviceType(ByteUtil.readShort(data, index));
            index += 2;//15-16
            packet.setExtFlag((short) -15536);
            packet.setMsgType(ByteUtil.readShort(data, index));
            index += 2;//17-18

            // Content runs from byte 19 up to the last 8 bytes; parse neither checks nor keeps the
            // CRC and marker, so a 27-byte extended frame has empty content.
            byte[] buf = new byte[data.length - index - 8];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = data[i + index];
            }

            // contentType only mirrors the first two content bytes; the content array still
            // includes them.
            if (buf.length >= 2) {
                packet.contentType = ByteUtil.readShort(buf, 0);
            }

            packet.setMsgContent(buf);

        } else {
            packet.setMsgType(ByteUtil.readShort(data, index));//13-14

            index += 2;

            // Without the extension, content starts at byte 15, so its length is data.length - 23.
            byte[] buf = new byte[data.length - index - 8];
            for (int i = 0; i < buf.length; i++) {
                buf[i] = data[i + index];
            }

            if (buf.length >= 2) {
                packet.contentType = ByteUtil.readShort(buf, 0);
            }
            packet.setMsgContent(buf);

        }
        return packet;
    }

    /**
     * create a command request packet .
     *
     * @return packet
     */

    public static List<Packet> buildCommand(short type) {
        // The argument becomes the packet's fIndex, not its type. The frame carries two zero
        // content bytes, type 0, msgType 0, no device type and gallery 0, and PacketSession uses
        // it to echo a received sequence.
        return buildPackets(ByteUtil.shortToBytes((short) 0),
                (byte) 0, (short) 0, (short) 0, type,"");
    }


    public void setVersionCode(byte versionCode) {
        this.versionCode = versionCode;
    }

    public void setFrom(byte from) {
        this.from = from;
    }

    public int getGallery() {
        return gallery;
    }

    public void setGallery(int gallery) {
        this.gallery = gallery;
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public short getFCount() {
        return fCount;
    }

    public void setFCount(short fCount) {
        this.fCount = fCount;
    }

    public short getFNum() {
        return fNum;
    }

    public void setFNum(short fNum) {
        this.fNum = fNum;
    }

    public short getFIndex() {
        return fIndex;
    }

    public void setFIndex(short fIndex) {
        this.fIndex = fIndex;
    }

    public short getMsgType() {
        return msgType;
    }

    public void setMsgType(short msgType) {
        this.msgType = msgType;
    }

    public byte[] getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(byte[] msgContent) {
        this.msgContent = msgContent;
    }

    @Override
    public String toString() {
        // Integer.toHexString sign-extends shorts, so msgType (short) 0x8001 prints as ffff8001.
        String sb = "{" +
                "verCode:" + versionCode +
                ",from:" + from +
                ",gallery:" + gallery +
                ",type:" + type +
                ",fCount:" + fCount +
                ",fNum:" + fNum +
                ",fXuHao:" + fIndex +
                ",msgType:0x" + Integer.toHexString(msgType) +
                ",deviceType:0x" + Integer.toHexString(deviceType) +
                ",msgContent:" + Arrays.toString(msgContent) +
                '}';
        return sb;
    }

    public short getExtFlag() {
        return extFlag;
    }

    public void setExtFlag(short extFlag) {
        this.extFlag = extFlag;
    }

    public short getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(short deviceType) {
        this.deviceType = deviceType;
    }

    public short getContentType() {
        return contentType;
    }
}
