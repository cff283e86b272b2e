/*
 * Holds one parsed device reply: a status code, type, command, typed result and short payload. It
 * also holds mutable static code bases that id groups such as CommandIds count up from.
 */
package com.f.a.device;

/**
 * 设备返回的数据
 */
public class CallbackData<T> {

    /**
     * These are shared mutable counters, not constants: CommandIds increments codeBase1 while it
     * initializes, so afterwards the value no longer reads 1000.
     */
    public static short codeBase1 = 1000;
    public static short codeBase2 = 2000;
    public static short codeBase3 = 3000;
    public static short codeBase4 = 4000;
    public static short codeBase5 = 5000;
    public static short codeBase6 = 6000;

    /**
     * Starts at -3, so a new object reports failure until setStatus(0) is called.
     */
    private short status = -3;
    private short type;
    private short command;
    private T       result;
    private short[] payload;
    private byte    reserved = (byte) 255;

    /**
     * Success means the status is exactly 0; the default -3 and every other code count as failure.
     */
    public boolean isSuccess() {
        return status == 0;
    }

    /**
     * 获取数据状态码
     * @return status
     */
    public short getStatus() {
        return status;
    }

    public void setStatus(short status) {
        this.status = status;
    }

    public void setCommand(short command) {
        this.command = command;
    }

    public T getResult() {
        return result;
    }

    public short getType() {
        return type;
    }

    public void setType(short type) {
        this.type = type;
    }


    public void setResult(T result) {
        this.result = result;
    }

    public short[] getPayload() {
        return payload;
    }

    public void setPayload(short[] payload) {
        this.payload = payload;
    }

    /**
     * Leaves out command and payload.
     */
    @Override
    public String toString() {
        return "CallbackData{" +
                " status=" + status +
                ", type=" + type +
                ", result=" + result +
                '}';
    }
}
