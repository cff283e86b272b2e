/*
 * Token response record: access and refresh tokens, openid, scope, unionid, errcode and errmsg,
 * and two expiry fields.
 */
package com.welvino.smarthome.bean;

public class WXEnterBean<E> {

    public String access_token;
    public int expiresIn;
    public String openid;
    public String refresh_token;
    public String scope;
    public String unionid;

    /**
     * errcode is a primitive int and reads 0 when no code was set.
     */
    public int errcode;
    public String errmsg;

    /**
     * Separate from expiresIn; nothing here copies one to the other, and toString prints both.
     */
    public int expires_in;


    @Override
    public String toString() {
        return "WXEnterBean{" +
                "access_token='" + access_token + '\'' +
                ", expiresIn=" + expiresIn +
                ", openid='" + openid + '\'' +
                ", refresh_token='" + refresh_token + '\'' +
                ", scope='" + scope + '\'' +
                ", unionid='" + unionid + '\'' +
                ", errcode=" + errcode +
                ", errmsg='" + errmsg + '\'' +
                ", expires_in=" + expires_in +
                '}';
    }
}
