package com.welvino.smarthome.bean;

import java.io.Serializable;

/**
 * The account: profile, login input and, after login, its tokens. Screens use the fields and
 * the getters alike.
 */
public class User implements Serializable {

    public Long userId;
    public String mobile;
    public String userName;
    public String imgPath;
    public String password;
    public String validateCode;
    /**
     * Empty for a password account; "qq" or "wechat" for a third-party sign-in.
     */
    public String accountType;
    /** Token and open id of the third-party sign-in (the open id field keeps its server name). */
    public String accessToken;
    public String oepenId;
    /** Session tokens issued at login. */
    public String access_token;
    public String refresh_token;

    public Long getId() {
        return userId;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
