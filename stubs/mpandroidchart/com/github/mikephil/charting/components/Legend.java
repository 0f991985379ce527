// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served): only the members the app calls.
package com.github.mikephil.charting.components;

/**
 * The list of data set labels and colours.
 */
public class Legend extends ComponentBase {
}
