/*
 * Serializable role with an id and a permission name.
 */
package com.welvino.smarthome.bean;

import java.io.Serializable;

public class Role implements Serializable {

    /**
     * Starts at 100000 until setId changes it; being Integer, setId(null) is accepted and getId
     * then returns null.
     */
    private Integer homeRoleId = 100000;
    private String permName;


    public Integer getId() {
        return homeRoleId;
    }

    public void setId(Integer homeRoleId) {
        this.homeRoleId = homeRoleId;
    }

    public String getPermName() {
        return permName;
    }

    public void setPermName(String permName) {
        this.permName = permName;
    }
}
