/*
 * Converts between ints or shorts and big-endian byte arrays, most significant byte first. The
 * readers take a start offset and need 4 or 2 bytes from that offset onward.
 */
package com.sdk.core.util;

public class ByteUtil {

    public static int readInt(byte[] bArray, int offset) {
        // Example: the bytes 0x00 0x00 0x01 0x02 read as 258.
        int num = (bArray[offset++] & 0xff) << 24 | 0;
        num |= (bArray[offset++] & 0xff) << 16;
        num |= (bArray[offset++] & 0xff) << 8;
        num |= (bArray[offset++] & 0xff);
        return num;
    }

    public static byte[] intToBytes(int num) {
        byte[] bArray = new byte[4];
        long value = num & 0xFFFFFFFFL;
        bArray[0] = (byte) ((value >> 24) & 0xFF);
        bArray[1] = (byte) ((value >> 16) & 0xFF);
        bArray[2] = (byte) ((value >> 8) & 0xFF);
        bArray[3] = (byte) ((value >> 0) & 0xFF);
        return bArray;
    }

    public static byte[] shortToBytes(short value) {
        byte[] result = new byte[2];
        int num = value & 0xFFFF;
        result[0] = (byte) ((num >> 8) & 0xFF);
        result[1] = (byte) ((num >> 0) & 0xFF);
        return result;
    }

    public static short readShort(byte[] bArray, int offset) {
        // Example: 0xFF 0xFE gives 0xFFFE, and the cast to short turns it into -2.
        int num = ((bArray[offset++] & 0xff) << 8 | (bArray[offset++] & 0xff));
        return (short) num;
    }
}
