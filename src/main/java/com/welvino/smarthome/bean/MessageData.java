package com.welvino.smarthome.bean;

import java.io.Serializable;

/**
 * A message of the message center or a device's record list.
 */
public class MessageData implements Serializable {

    public String title;
    public String content;
    /**
     * Milliseconds since the epoch.
     */
    public long updateTime;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getUpdateTime() {
        return updateTime;
    }
}
