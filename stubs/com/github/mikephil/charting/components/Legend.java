// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

/** The legend under or beside a chart (alignments and form as numbers, as the app sets them). */
public class Legend extends ComponentBase {
    public int verticalAlignment;
    public int horizontalAlignment;
    public int orientation;
    public int form;
    public float formSize = 8f;
    public float xEntrySpace = 6f;
}
