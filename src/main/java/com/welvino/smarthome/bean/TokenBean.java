/*
 * Access and refresh tokens with an int expires_in, plus two product counts.
 */
package com.welvino.smarthome.bean;

public class TokenBean {

    public String access_token;
    public int expires_in;
    public String refresh_token;
    public int publishedProductCount;
    public int developingProductCount;
}
