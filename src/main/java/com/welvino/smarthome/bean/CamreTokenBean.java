/*
 * Access token string together with its expiry time as a long.
 */
package com.welvino.smarthome.bean;

public class CamreTokenBean {
    public String accessToken;
    public long expireTime;
}
