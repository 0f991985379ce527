// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The text drawn in a corner of the chart.
 */
public class Description extends ComponentBase {
}
