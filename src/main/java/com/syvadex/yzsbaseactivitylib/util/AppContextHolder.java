/*
 * Holds one process-wide context in a static field.
 */
package com.syvadex.yzsbaseactivitylib.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;

public final class AppContextHolder {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void  init(@NonNull Context context) {
        // Stores the application context, not the caller, so passing an Activity does not keep
        // that Activity alive.
        appContext = context.getApplicationContext();
    }
}
