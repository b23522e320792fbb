package app.report.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Axis labels that are plain whole numbers (x values counted 1, 2, 3...). Kind 0 is the report
 * screen, kind 1 the report tab; the byte argument is unused by both.
 */
public final class NumberAxisFormatter extends ValueFormatter {

    public final int kind;

    public NumberAxisFormatter(int kind, byte unused) {
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        return String.valueOf(Math.round(value));
    }
}
