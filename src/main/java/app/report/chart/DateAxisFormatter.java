package app.report.chart;

import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Axis labels for x values that are days since the epoch: day 19000 shows as "08/01" (dd/MM).
 * Kind 0 is the report screen, kind 1 the report tab; both label the same way.
 */
public final class DateAxisFormatter extends ValueFormatter {

    public final int kind;

    public final SimpleDateFormat format = new SimpleDateFormat("dd/MM", Locale.getDefault());

    public DateAxisFormatter(int kind) {
        this.kind = kind;
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    @Override
    public String getFormattedValue(float value) {
        return format.format(new Date(TimeUnit.DAYS.toMillis((long) value)));
    }
}
