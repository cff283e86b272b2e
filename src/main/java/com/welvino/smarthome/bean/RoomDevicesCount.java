/*
 * Serializable total count plus a list of FamilyRoomBean entries.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 房间对应设备数量
 */
public class RoomDevicesCount implements Serializable {

    /**
     * Set independently; nothing here keeps it equal to data.size().
     */
    public int allCounts;
    public List<FamilyRoomBean> data;

    public List<FamilyRoomBean> getData() {
        return data;
    }

    public void setData(List<FamilyRoomBean> data) {
        this.data = data;
    }
}
