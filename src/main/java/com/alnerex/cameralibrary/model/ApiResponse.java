package com.alnerex.cameralibrary.model;

/**
 * The backend's answer to a camera call: code (0 success), msg and data.
 */
public class ApiResponse<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
