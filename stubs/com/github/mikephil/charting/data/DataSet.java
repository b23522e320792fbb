// Stand-in for MPAndroidChart (not served): a small replacement holding only the members the app calls.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

/** A labelled series of entries drawn in one colour. */
public class DataSet<T extends Entry> {
    public List<T> entries;
    public String label;
    public int color = 0xFF33B5E5;
    public int valueTextColor = 0xFF000000;
    public boolean drawValues = true;
    public int highLightColor = 0xFFFFBB73;

    public DataSet(List<T> entries, String label) {
        this.entries = entries == null ? new ArrayList<T>() : entries;
        this.label = label;
    }

    public List<T> getEntries() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setDrawValues(boolean enabled) {
        this.drawValues = enabled;
    }

    public void setHighLightColor(int color) {
        this.highLightColor = color;
    }
}
