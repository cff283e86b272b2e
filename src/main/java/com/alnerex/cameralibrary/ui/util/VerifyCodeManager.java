package com.alnerex.cameralibrary.ui.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * Keeps the verify code (the code on the camera's label that unlocks an encrypted stream) per device
 * serial.
 */
public class VerifyCodeManager {

    private static final VerifyCodeManager INSTANCE = new VerifyCodeManager();
    private static final String KEY = "verify_code_";

    public static VerifyCodeManager getInstance() {
        return INSTANCE;
    }

    public String getVerifyCode(String deviceSerial) {
        return SPUtils.getInstance().getString(KEY + deviceSerial, null);
    }

    /** A null code forgets the saved one. */
    public void saveVerifyCode(String deviceSerial, String verifyCode) {
        if (verifyCode == null) {
            SPUtils.getInstance().remove(KEY + deviceSerial);
        } else {
            SPUtils.getInstance().put(KEY + deviceSerial, verifyCode);
        }
    }
}
