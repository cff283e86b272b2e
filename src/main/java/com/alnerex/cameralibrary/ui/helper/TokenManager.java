package com.alnerex.cameralibrary.ui.helper;

import android.text.TextUtils;

import com.videogo.openapi.EZOpenSDK;

/**
 * Holds the EZVIZ camera cloud's access token for the signed-in account (set from the backend's
 * camera token, cleared on logout).
 */
public class TokenManager {

    private static final TokenManager INSTANCE = new TokenManager();
    private String accessToken;

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getEZAccessToken() {
        return accessToken;
    }

    /** The camera cloud's SDK, which works for the account whose token is held. */
    public static EZOpenSDK getOpenSDK() {
        return EZOpenSDK.getInstance();
    }

    public boolean isLogin() {
        return !TextUtils.isEmpty(accessToken);
    }
}
