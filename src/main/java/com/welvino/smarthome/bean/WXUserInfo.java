package com.welvino.smarthome.bean;

/**
 * Profile of a signed-in third-party account.
 */
public class WXUserInfo {

    public String openid;
    public String nickname;
    public String headimgurl;
}
