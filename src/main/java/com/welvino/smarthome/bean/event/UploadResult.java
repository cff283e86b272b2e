package com.welvino.smarthome.bean.event;

/**
 * Outcome of an image upload: status 1 with the image's url, or -1 on failure.
 */
public class UploadResult {

    private final int status;
    private final String url;

    public UploadResult(int status, String url) {
        this.status = status;
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public String getUrl() {
        return url;
    }
}
