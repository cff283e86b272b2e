// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x), class Utils: holds the application the other utils use.
package com.blankj.utilcode.util;

import android.app.Application;

public final class Utils {

    private static Application sApp;

    private Utils() {
    }

    /** Keeps the application; call it once from Application.onCreate. */
    public static void init(Application app) {
        sApp = app;
    }

    public static Application getApp() {
        if (sApp == null) throw new IllegalStateException("Utils.init(app) was not called");
        return sApp;
    }
}
