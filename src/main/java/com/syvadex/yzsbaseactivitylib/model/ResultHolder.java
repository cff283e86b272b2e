/*
 * Pairs an int code with an optional payload; the one-argument constructor leaves data null, and
 * neither value can change later.
 */
package com.syvadex.yzsbaseactivitylib.model;

public class ResultHolder<T> {

    private int code = -1;
    private  T data;

    public ResultHolder(int code) {
        this.code = code;
    }

    public ResultHolder(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
