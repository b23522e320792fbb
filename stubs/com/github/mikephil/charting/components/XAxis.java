// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

/** The x axis. position is kept as the app sets it (2 = bottom); labels are always drawn at the bottom. */
public class XAxis extends AxisBase {
    public int position;
    public boolean avoidFirstLastClipping;
}
