// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart), a renderer: the members the app calls.
package com.github.mikephil.charting.highlight;

/**
 * A highlighted value of the chart; this stand-in draws no highlights, so it carries nothing.
 */
public class Highlight {
}
