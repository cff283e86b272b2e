/*
 * Converts density-independent pixels to pixels using the system display density.
 */
package com.syvadex.yzsbaseactivitylib.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dpValue) {
        //乘以此值为px，除以此值为dp
        float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }
}
