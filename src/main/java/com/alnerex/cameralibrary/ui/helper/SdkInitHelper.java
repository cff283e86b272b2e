package com.alnerex.cameralibrary.ui.helper;

import android.content.Context;

import com.videogo.openapi.EZOpenSDK;

/**
 * Starts the camera cloud's SDK before its screens use it.
 */
public class SdkInitHelper {

    public static void init(Context context) {
        EZOpenSDK.getInstance();
    }
}
