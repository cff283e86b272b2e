/*
 * Circular byte queue whose read and write indexes wrap modulo the array length, with one slot
 * always kept empty so that full and empty can be told apart. matchDelimiter slides a window over
 * the queue to spot a delimiter byte sequence.
 */
package com.f.a.device;

public class RingBuffer {

    public int readPos, writePos;
    public byte[] buffer;
    private int capacity;

    private byte[] delimiter;

    public RingBuffer(int capacity) {
        this.capacity = capacity;
        buffer = new byte[capacity];
        delimiter = "$_@-".getBytes();
    }

    public int getLength() {
        return buffer != null ? buffer.length : 0;
    }

    public void clear() {
        readPos = writePos = 0;
        int length = getLength();
        for (int i = 0; i < length; i++) {
            buffer[i] = (byte) 0;
        }
    }

    /**
     * With length 4, readPos 0 and writePos 3, (3 + 1) % 4 == 0, so the queue counts as full after
     * 3 bytes.
     */
    public boolean isFull() {
        return (writePos + 1) % getLength() == readPos;
    }

    public boolean isEmpty() {
        return writePos == readPos;
    }

    /**
     * The index is relative to readPos and wraps; with length 5, readPos 3 and index 3 it reads
     * buffer[1].
     */
    public byte peekAt(int index) {
        //                 头指针  索引           长度
        return buffer[(readPos + index) % getLength()];
    }


    /**
     * Returns the byte as 0 to 255, so a stored -1 reads as 255; 0xFFFF means the queue was empty.
     */
    public int read() {
        if (!isEmpty()) {
            byte retData = buffer[readPos];
            // 更新读指针
            readPos = (readPos + 1) % getLength();
            return (retData & 0xFF);
        }
        return 0xFFFF;
    }


    public void write(byte buf) {
        // A byte written while full is dropped without notice.
        if (!isFull()) {
            // 数据写入缓冲区
            buffer[writePos] = buf;
            // 更新写指针
            writePos = (writePos + 1) % getLength();
        }
    }


    /**
     * Only tests once full; on a mismatch it drops the oldest byte, so the next write shifts the
     * window by one.
     */
    public boolean matchDelimiter() {
        if (!isFull()) {
            return false;
        }

        for (int i = 0; i < capacity; i++) {
            if (peekAt(i) != delimiter[i]) {
                // 释放一个byte
                read();
                return false;
            }
        }
        return true;
    }

}
