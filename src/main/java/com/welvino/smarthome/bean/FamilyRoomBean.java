/*
 * Serializable room record with id, name, home id, icon path and device count, built on BaseBean.
 */
package com.welvino.smarthome.bean;

import com.google.gson.annotations.Expose;
import com.welvino.smarthome.selection.BaseBean;

import java.io.Serializable;

public class FamilyRoomBean extends BaseBean implements Serializable {
    @Expose
    public Long homeRoomId;
    public String roomName;
    public Long homeId;
    public String iconPath;
    public int deviceCount;

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

}
