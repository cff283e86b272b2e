package com.welvino.smarthome.bean;

/**
 * Login answer: the user with its tokens, or code 100001 when a third-party account has no
 * phone number bound yet.
 */
public class LoginUserData {

    public int code;
    public User user;

    public User getUser() {
        return user;
    }
}
