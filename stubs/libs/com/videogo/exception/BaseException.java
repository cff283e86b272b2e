// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.exception;

import com.videogo.errorlayer.ErrorInfo;

/**
 * Thrown by the SDK's cloud calls; it carries the ErrorInfo.
 */
public class BaseException extends Exception {
    private final ErrorInfo errorInfo;

    public BaseException(int errorCode, String description) {
        super(description + " (" + errorCode + ")");
        errorInfo = new ErrorInfo(errorCode, description);
    }

    public int getErrorCode() {
        return errorInfo.errorCode;
    }

    public ErrorInfo getErrorInfo() {
        return errorInfo;
    }

    /** The ErrorInfo, as an Object. */
    public Object getObject() {
        return errorInfo;
    }
}
