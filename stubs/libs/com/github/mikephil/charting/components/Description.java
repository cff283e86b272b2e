// Stand-in for MPAndroidChart 3.1.0 (com.github.PhilJay:MPAndroidChart), a renderer: the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The chart's description label; the app only switches it off.
 */
public class Description extends ComponentBase {
}
