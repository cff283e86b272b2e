// Stand-in for AndroidUtilCode (com.blankj:utilcode 1.x), class LogUtils: logs to android.util.Log, tagged with the caller's class.
package com.blankj.utilcode.util;

import android.util.Log;

import java.util.Arrays;

public final class LogUtils {

    private LogUtils() {
    }

    public static void d(Object... contents) {
        log(Log.DEBUG, contents);
    }

    public static void i(Object... contents) {
        log(Log.INFO, contents);
    }

    public static void e(Object... contents) {
        log(Log.ERROR, contents);
    }

    private static void log(int priority, Object[] contents) {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String tag = caller.getClassName().substring(caller.getClassName().lastIndexOf('.') + 1);
        String msg = contents == null ? "null"
                : contents.length == 1 ? String.valueOf(contents[0]) : Arrays.toString(contents);
        // Prints the bare message, without the bordered header of thread and caller lines the
        // library adds by default.
        Log.println(priority, tag, msg);
    }
}
