// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart), a renderer: the members the app calls.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis or entry value into its label; subclasses override what they need.
 */
public abstract class ValueFormatter {

    /** The plain text of the value. */
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
