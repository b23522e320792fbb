package app.ui.content;

import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * A chart owner told about taps on chart entries (ReportActivity); the BMI screen keeps one to ask
 * it to redraw its charts.
 */
public interface ChartEventListener extends OnChartValueSelectedListener {
}
