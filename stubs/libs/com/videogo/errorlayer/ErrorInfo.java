// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.errorlayer;

/**
 * An error reported by the camera cloud or the player.
 */
public class ErrorInfo {
    public int errorCode;
    public String description;
    public String sulution;

    public ErrorInfo(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "ErrorInfo{errorCode=" + errorCode + ", description=" + description + ", sulution=" + sulution + "}";
    }
}
