/*
 * Shows a workout summary and a weight history chart. onCreate runs loadSummary, refreshData and
 * loadAds in that order. loadSummary creates the settings and database, finds the views, and sums
 * every saved workout into total time, calories and count. It then calls setupChart, which assigns
 * and styles the chart. refreshData needs all of these: it plots the weight records against their
 * day numbers and fills the highest, lowest, recent and good weight texts. When BMIFragment
 * reports a weight change through onWeightChanged, only refreshData runs again, so the workout
 * totals are not recomputed.
 */
package com.talnotec.homeworkouts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.o;
import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.fragment.BMIFragment;
import com.talnotec.homeworkouts.model.SaveHistoryEvent;
import com.talnotec.homeworkouts.model.WeightRecord;
import com.talnotec.homeworkouts.utils.AppSettings;
import com.talnotec.homeworkouts.utils.LocaleHelper;
import com.talnotec.homeworkouts.utils.WorkoutDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ReportActivity extends o implements BMIFragment.OnWeightChangeListener {

    private LineChart chart;
    private TextView chartYLabel, highestWeightText, lowestWeightText, goodWeightText, recentWeightText;
    AdView adView;
    AppSettings settings;
    WorkoutDatabase database;
    /**
     * Reloaded from the database on every refreshData call.
     */
    List<WeightRecord> weightRecords;
    List<SaveHistoryEvent> workoutRecords;

    /** setup chart style and axes **/
    private void setupChart() {
        // The chart field is first assigned here, so refreshData cannot run before setupChart.
        chart = findViewById(R.id.line_chart);
        chart.getDescription().a(false);
        chart.setTouchEnabled(true);
        chart.setDragDecelerationFrictionCoef(0.9f);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        chart.setHighlightPerDragEnabled(false);
        chart.setBackgroundColor(Color.WHITE);
        chart.a(10f, 10f, 10f, 10f);
        chart.invalidate();

        /** X-Axis Style **/
        b.c.a.a.c.i xAxis = chart.getXAxis();
        xAxis.a(b.c.a.a.c.i.a_2.BOTTOM_INSIDE);
        xAxis.a(10f);
        xAxis.a(Color.RED);
        xAxis.c(false);
        xAxis.d(true);
        xAxis.a(getResources().getColor(R.color.Black));
        xAxis.b(true);
        xAxis.c(1f);
        // The x values placed on this axis are the day numbers that refreshData takes from the
        // records' dates.
        xAxis.a(new DateAxisFormatter(this));

        /** Y-Axis Style **/
        b.c.a.a.c.j yAxis = chart.getAxisLeft();

        yAxis.a(b.c.a.a.c.j.b_2.INSIDE_CHART);
        yAxis.a(b.c.a.a.k.a_2.a());

        yAxis.d(true);
        yAxis.e(true);
        yAxis.b(-9f);
        yAxis.a(getResources().getColor(R.color.Black));
        b.c.a.a.c.j rightAxis = chart.getAxisRight();
        rightAxis.a(false);

    }

    private void refreshData(){

        // On repeat calls, such as from onWeightChanged, the chart already holds data and
        // chart.e() is called before the new data set replaces it.
        if (chart.getData() != null) {
            chart.e();
        }

        chartYLabel.setText(settings.getWeightUnit());
        weightRecords = database.getWeightRecords();

        // An empty history gets one in-memory record for today at 65 and 175. This keeps the plot
        // non-empty and gives the last-record lookups below an element.
        if (weightRecords.size() == 0){
            WeightRecord record = new WeightRecord();
            // Days since the epoch: 86,400,000 ms gives 1. This matches the whole-day x values of
            // stored records.
            record.date = (int) TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
            record.weight = 65.0f;
            record.height = 175.0f;
            weightRecords.add(record);
        }

        // Starting at 0 and 1000 lets the first record set both bounds; with one record of 70,
        // both become 70.
        float maxWeight = 0, minWeight = 1000;
        ArrayList<b.c.a.a.d.j> values = new ArrayList<>();
        float xValue;

        for (int i = 0; i < weightRecords.size(); i++) {
            float yValue = weightRecords.get(i).weight;
            // In non-metric mode each point is multiplied by 2.20462 before min and max are taken,
            // so 70 becomes 154.32 on the chart and in the texts.
            if (!settings.isMetric()){
                yValue = weightRecords.get(i).weight * 2.20462f;
            }

            if (yValue > maxWeight)
                maxWeight = yValue;

            if (yValue < minWeight)
                minWeight = yValue;

            // Points are added in the order the database returned the records.
            xValue = (float) weightRecords.get(i).date;

            values.add(new b.c.a.a.d.j(xValue, yValue));
        }

        b.c.a.a.d.l dataSet = new b.c.a.a.d.l(values, "");
        dataSet.a(b.c.a.a.c.j.a_2.RIGHT);
        dataSet.f(getResources().getColor(R.color.colorWorkout));
        dataSet.a(getResources().getColor(R.color.Red));
        dataSet.c(2f);
        dataSet.c(true);
        dataSet.a(true);
        dataSet.h(100);
        dataSet.i(getResources().getColor(R.color.Red));
        dataSet.g(getResources().getColor(R.color.DarkGreen));
        dataSet.b(true);

        b.c.a.a.d.g<b.c.a.a.g.b.e> data = new b.c.a.a.d.k(dataSet);
        data.b(Color.RED);
        data.a(9f);

        chart.setData(data);
        // At most 20 x units, that is 20 days, are visible at once, and the view is then moved to
        // the last record's date.
        chart.setVisibleXRangeMaximum(20);
        chart.a(weightRecords.get(weightRecords.size() - 1).date);

        // The good weight is height squared times 22.9, taken from settings rather than the
        // record. A height of 1.75 gives 1.75 × 1.75 × 22.9 ≈ 70.13, and in non-metric mode that
        // is multiplied by 2.20462.
        float sizeFactor = settings.getHeight();
        float goodWeight = sizeFactor * sizeFactor * 22.9f;
        // The recent weight is the last record in list order; non-metric mode takes it from
        // getWeightInPounds instead of the multiplier used for the points.
        float currentWeight = weightRecords.get(weightRecords.size() - 1).weight;

        if (!settings.isMetric()){
            goodWeight *= 2.20462f;
            currentWeight = weightRecords.get(weightRecords.size() - 1).getWeightInPounds();
        }

        // Each text is formatted from its resource with the value and the unit string from
        // settings.
        goodWeightText.setText(String.format(getString(R.string.txt_good_weight), goodWeight, settings.getWeightUnit()));
        recentWeightText.setText(String.format(getString(R.string.txt_recent_weight), currentWeight, settings.getWeightUnit()));
        lowestWeightText.setText(String.format(getString(R.string.txt_lowest_weight), minWeight, settings.getWeightUnit()));
        highestWeightText.setText(String.format(getString(R.string.txt_highest_weight), maxWeight, settings.getWeightUnit()));
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private void loadSummary(){

        // Later steps depend on settings and database: refreshData reads both and loadAds reads
        // settings.
        settings = new AppSettings(this);
        database = WorkoutDatabase.getInstance(this, "workout.db");

        chartYLabel = findViewById(R.id.txt_chart_y);
        highestWeightText = findViewById(R.id.txt_highest_weight);
        lowestWeightText = findViewById(R.id.txt_lowest_weight);
        goodWeightText = findViewById(R.id.txt_good_weight);
        recentWeightText = findViewById(R.id.txt_recent_weight);
        TextView minText = findViewById(R.id.txt_minute);
        TextView workoutText = findViewById(R.id.txt_workout_n);
        TextView calText = findViewById(R.id.txt_calories);
        TextView secText = findViewById(R.id.txt_seconds);

        workoutRecords = database.getWorkoutRecords();

        int totalCal = 0, totalSec = 0, count = 0;
        // Each event adds its workout day's time in seconds and its calories; count ends at the
        // number of records.
        for(SaveHistoryEvent event: workoutRecords) {
            Date date = new Date(Long.valueOf(event.date));
            totalSec += event.getWorkoutDay().getWorkoutTime();
            totalCal += event.calories;
            count++;
        }

        // Splits seconds into hours, minutes and seconds: 3725 gives 1, 2 and 5, shown as
        // "01:02:05s".
        int hr = totalSec / 3600;
        int min = totalSec % 3600 / 60;
        int sec = totalSec % 60;

        minText.setText(String.format("%02d:%02d:%02ds",hr,min, sec));
        calText.setText(String.format("%d",totalCal));
        workoutText.setText("" + count);

        // Called last so the chart exists before onCreate calls refreshData.
        setupChart();
    }

    void loadAds(){

        // The ad view is hidden first; a request is sent only when ads are enabled and the device
        // is online.
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        if(settings.isAdsEnabled() && settings.isOnline()) {
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2().a();
            adView.a(adRequest);
            adView.setAdListener(new ReportAdListener(this));
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // A stored language longer than two characters is cut to two ("en_US" becomes "en"). Any
        // other value uses the device language.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String currentLang = sharedPref.getString("ST_LANGUAGE", "");
        if (!currentLang.isEmpty() && currentLang.length() > 2){
            currentLang = currentLang.substring(0,2);
        }else {
            currentLang = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(LocaleHelper.wrapContext(newBase, currentLang));
    }

    @Override
    public void onWeightChanged() {
        // Rebuilds only the chart and the weight texts from a fresh database read.
        refreshData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        // Must come before refreshData, which needs the settings, database, views and chart set up
        // here.
        loadSummary();
        refreshData();
        loadAds();
    }

}
