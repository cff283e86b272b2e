/*
 * Connection states, each carrying a byte code from getValue: connected 0, connecting 1,
 * disconnected 2.
 */
package com.f.a.device;

/**
 * 连接状态
 */
public enum ConnectionState {

    CONNECTED((byte) 0),
    CONNECTING((byte) 1),
    DISCONNECT((byte) 2);


    private byte value;

    public byte getValue() {
        return value;
    }

    ConnectionState(byte value) {
        this.value = value;
    }
}
