/*
 * Input filter that cancels any edit whose resulting text does not parse as a float between 0 and
 * the given maximum, bounds included.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.text.InputFilter;
import android.text.Spanned;

public final class RangeInputFilter implements InputFilter {
    public final float min, max;

    public RangeInputFilter(String max) {
        this.min = Float.parseFloat("0");
        // A max that cannot be parsed as a float throws NumberFormatException here, at
        // construction.
        this.max = Float.parseFloat(max);
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        try {

            // Builds the text as it would be after the edit. For example, typing 5 after 12 with
            // max 100 gives 125, which is over the limit, so the edit is blocked.
            float input = Float.parseFloat(dest.subSequence(0, dstart)
                    + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length()));

            // The bounds may come in either order, so a negative max such as -10 allows the range
            // from -10 to 0.
            boolean isInRange = (max > min)
                    ? (input >= min && input <= max)
                    : (input >= max && input <= min);

            if (isInRange) return null;

        } catch (NumberFormatException ignored) {
        }

        // Returning an empty string cancels the edit, while null keeps it. Text that would become
        // empty fails to parse, so the last character cannot be deleted.
        return "";
    }
}
