// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;

/** Told which entry a tap on the chart picked. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry entry);

    default void onNothingSelected() {
    }
}
