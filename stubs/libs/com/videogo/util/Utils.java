// Stand-in for the EZVIZ Open SDK (com.videogo, the camera cloud and player): the members the app calls.
package com.videogo.util;

import android.content.Context;

/**
 * Message helpers.
 */
public class Utils {

    /** The text of the string resource followed by the error code, e.g. "Play failed (380011)". */
    public static String getErrorTip(Context context, int resId, int errorCode) {
        return context.getString(resId) + " (" + errorCode + ")";
    }
}
