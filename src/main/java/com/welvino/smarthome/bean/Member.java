package com.welvino.smarthome.bean;

import java.io.Serializable;

/**
 * A member of a family: the user, the role and whether it is the signed-in user.
 */
public class Member implements Serializable {

    public Long homeId;
    public User user;
    public Role role;
    public boolean self;

    public Long getHomeId() {
        return homeId;
    }

    public void setHomeId(Long homeId) {
        this.homeId = homeId;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public boolean isSelf() {
        return self;
    }
}
