/*
 * Holds a mobile number, validation code and password, all set once through the constructor.
 */
package com.welvino.smarthome.bean.requestdata;

public class RegisterData {

    private String mobile;
    private String validateCode;
    private String password;

    public RegisterData(String mobile, String validateCode, String password) {
        this.mobile = mobile;
        this.validateCode = validateCode;
        this.password = password;
    }
}
