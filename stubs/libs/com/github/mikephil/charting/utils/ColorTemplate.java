// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart), a renderer: the members the app calls.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

/**
 * Colours for charts.
 */
public class ColorTemplate {

    /** The holo blue of the Android light theme. */
    public static int getHoloBlue() {
        return Color.rgb(51, 181, 229);
    }
}
