package com.welvino.smarthome.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * A message of the message center or a device's record list.
 */
public class MessageData implements Serializable, MultiItemEntity {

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

    /**
     * A content row of the message centre's list (type 2).
     */
    @Override
    public int getItemType() {
        return 2;
    }
}
