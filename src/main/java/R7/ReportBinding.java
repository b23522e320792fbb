/*
 * Holds the report tab's views for ReportFragment, which reaches them through its binding field.
 * The constructor only stores each view and looks nothing up. Other code drives them:
 * E7.AdLoadCallback toggles adView, and ReportFragmentObserver fills lineChart and barChart from
 * its observed lists.
 */
package R7;

import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.customui.BMIView;

/**
 * Views of fragment_report (the report tab): banner, BMI scale, both charts, the unit toggles and
 * the weight, height and BMI texts.
 */
public final class ReportBinding {
    public final RelativeLayout root;
    /**
     * E7.AdLoadCallback makes this VISIBLE when a banner loads and GONE when loading fails, so a
     * failed load leaves no empty slot in the tab.
     */
    public final AdView adView;
    public final BMIView bmiView;
    /**
     * ReportFragmentObserver in mode 2 draws the per-day calorie list here.
     */
    public final BarChart barChart;
    public final TextView heightText;
    public final TextView weightText;
    /**
     * ReportFragmentObserver in mode 1 draws the weight log here and passes prefs.isKg() to pick
     * the unit.
     */
    public final LineChart lineChart;
    public final TextView bmiText;
    public final TextView captionText;
    public final TextView weightUnitText;
    public final TextView cmText;
    public final TextView infoText;
    public final TextView ftText;
    public final TextView idealWeightText;
    public final TextView noteText;
    public final TextView inText;
    public final TextView kgText;
    public final TextView lbText;
    public final TextView subtitleText;
    public final TextView summaryText;
    public final TextView titleText;
    public final TextView bodyDescriptionText;
    public final TextView footerText;

    /**
     * Arguments are positional and most of them are TextView, so swapping two still compiles but
     * binds the wrong label; keep this order matched to the fields.
     */
    public ReportBinding(RelativeLayout root, AdView adView, BMIView bmiView, BarChart barChart, TextView heightText, TextView weightText, LineChart lineChart, TextView bmiText, TextView captionText, TextView weightUnitText, TextView cmText, TextView infoText, TextView ftText, TextView idealWeightText, TextView noteText, TextView inText, TextView kgText, TextView lbText, TextView subtitleText, TextView summaryText, TextView titleText, TextView bodyDescriptionText, TextView footerText) {
        this.root = root;
        this.adView = adView;
        this.bmiView = bmiView;
        this.barChart = barChart;
        this.heightText = heightText;
        this.weightText = weightText;
        this.lineChart = lineChart;
        this.bmiText = bmiText;
        this.captionText = captionText;
        this.weightUnitText = weightUnitText;
        this.cmText = cmText;
        this.infoText = infoText;
        this.ftText = ftText;
        this.idealWeightText = idealWeightText;
        this.noteText = noteText;
        this.inText = inText;
        this.kgText = kgText;
        this.lbText = lbText;
        this.subtitleText = subtitleText;
        this.summaryText = summaryText;
        this.titleText = titleText;
        this.bodyDescriptionText = bodyDescriptionText;
        this.footerText = footerText;
    }
}
