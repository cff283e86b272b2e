// Stand-in for the infrared code library cloud SDK (com.infrared.sdk.remote), an outside service: the members the app calls.
package com.infrared.sdk.remote.model;

/**
 * The cloud's answer to a request: a code and a message.
 */
public class RemoteResult {
    private final int code;
    private final String msg;

    public RemoteResult(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
