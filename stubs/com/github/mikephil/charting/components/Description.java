// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

/** The small description text of a chart. */
public class Description extends ComponentBase {
    public String text = "";
}
