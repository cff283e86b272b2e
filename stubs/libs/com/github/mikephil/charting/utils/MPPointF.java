// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart): the members the in-tree ViewPortHandler copy calls.
package com.github.mikephil.charting.utils;

/**
 * A point in chart pixels.
 */
public class MPPointF {
    public float x;
    public float y;

    public static MPPointF getInstance(float x, float y) {
        MPPointF point = new MPPointF();
        point.x = x;
        point.y = y;
        return point;
    }
}
