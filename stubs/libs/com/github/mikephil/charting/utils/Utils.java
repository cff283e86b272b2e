// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart): the members the in-tree ViewPortHandler copy calls.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;

/**
 * Unit conversion for chart drawing.
 */
public class Utils {

    /** Density-independent pixels to screen pixels, by the system display density. */
    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
