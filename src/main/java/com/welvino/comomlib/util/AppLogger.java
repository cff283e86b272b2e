/*
 * Writes info and debug lines to logcat under the caller's tag.
 */
package com.welvino.comomlib.util;

import android.util.Log;

/**
 * Logcat output with a caller-given tag.
 */
public class AppLogger {

    public static void log(String tag, String msg) {
        // String.valueOf logs a null message as the text "null".
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
