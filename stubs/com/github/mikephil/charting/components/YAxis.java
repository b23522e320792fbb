// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

/** A y axis. labelPosition 1 = labels outside the chart; spaceTop = percent of headroom. */
public class YAxis extends AxisBase {
    public int labelPosition;
    public float spaceTop = 10f;
}
