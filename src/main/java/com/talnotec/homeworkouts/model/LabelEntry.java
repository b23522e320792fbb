/*
 * Immutable group of a count with a title and a subtitle.
 */
package com.talnotec.homeworkouts.model;

public final class LabelEntry {
    
    public final int count;
    public final String title;
    public final String subtitle;

    public LabelEntry(int count, String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
        this.count = count;
    }
}
