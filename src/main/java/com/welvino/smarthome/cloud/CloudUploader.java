package com.welvino.smarthome.cloud;

import com.welvino.smarthome.bean.event.UploadResult;
import com.welvino.smarthome.util.EventBusUtils;

import java.io.File;

/**
 * Stand-in for the outside image storage service (a cloud object store the app uploads avatars
 * to). The app's own backend declares no image upload, so the image stays on this device: the
 * result carries the local file's path, which the app's ImageLoader loads as a file. As with a
 * real upload, the outcome is posted on the event bus as ResultHolder code 1000: status 1 with
 * the address, or -1 when the file is missing.
 */
public class CloudUploader {

    private static final CloudUploader INSTANCE = new CloudUploader();

    public static CloudUploader getInstance() {
        return INSTANCE;
    }

    public void uploadImage(String path) {
        File file = new File(path);
        UploadResult result = file.isFile()
                ? new UploadResult(1, file.getAbsolutePath())
                : new UploadResult(-1, null);
        EventBusUtils.postEvent(1000, result);
    }
}
