// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;

/** A view shown over the chart for the selected entry. */
public interface IMarker {
    void refreshContent(Entry entry);
}
