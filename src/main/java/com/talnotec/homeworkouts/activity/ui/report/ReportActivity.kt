/*
 * Shows a report screen with a weight line chart, a burned bar chart, a standard-weight label and
 * ads that depend on premium status and feature flags. onCreate inflates the layout, checks that
 * every needed view exists, fills a ReportBinding, gets the ReportViewModel and a ProfileSettings,
 * sets up both charts, and then calls refreshCharts. refreshCharts empties the weight chart and
 * registers three ReportActivityObserver instances, numbered 0, 1 and 2, on view-model data.
 * attachBaseContext applies the stored language before any of this runs. Because binding and
 * profile are lateinit, they must be assigned before refreshCharts or onBackPressed uses them.
 */
package com.talnotec.homeworkouts.activity.ui.report

import com.github.mikephil.charting.data.Entry as ChartEntry
import A4.AdLoadCallback
import app.broadcast.receivers.PrefsUtil
import app.report.chart.ActivityCloser
import report.BannerAdListener
import app.report.chart.BurnedMarkerView
import app.report.chart.DateAxisFormatter
import app.report.chart.NumberAxisFormatter
import app.report.chart.ReportActivityObserver
import app.ui.content.ChartEventListener
import bindings.ReportBinding
import app.ads.InterstitialLoader
import config.FeatureFlags
import helper.AdsHelper as ProfileSettings
import com.github.mikephil.charting.components.MarkerView as ChartMarker
import com.github.mikephil.charting.components.Legend as LegendSettings
import com.github.mikephil.charting.components.XAxis as XAxisSettings
import com.github.mikephil.charting.components.YAxis as YAxisSettings
import chartevents.SeekBarListener
import com.github.mikephil.charting.utils.ColorTemplate as ChartColors
import com.github.mikephil.charting.utils.Utils as ChartUtils
import views.ViewFinder
import locale.LocaleHelper
import viewmodel.ReportViewModel
import com.google.android.gms.ads.AdRequest.Builder as AdRequestBuilder
import com.google.android.gms.ads.AdRequest as BannerAdRequest

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.R

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements ChartEventListener so that it can receive selections from the burned chart, which
 * registers it in onCreate; every seek bar callback is empty.
 */
@SuppressLint("NonConstantResourceId")
class ReportActivity : AppCompatActivity(), ChartEventListener, SeekBar.OnSeekBarChangeListener,
    SeekBarListener {

    /**
     * Assigned in onCreate; reading it earlier, for example in a back press before onCreate
     * finishes, throws UninitializedPropertyAccessException.
     */
    lateinit var profile: ProfileSettings
    /**
     * Comes from ViewModelProvider, so the same instance outlives configuration changes of this
     * activity.
     */
    lateinit var viewModel: ReportViewModel
    /**
     * Assigned just before setContentView; each view is stored untyped and cast back to its widget
     * type where it is used.
     */
    lateinit var binding: ReportBinding

    companion object {
        /**
         * Passed unchanged to both ActivityCloser and BannerAdListener.
         */
        const val ZERO_FLAG = 0
    }

    /**
     * A user who is not premium, with the "inter_food" flag on, gets the interstitial instead of
     * the default back handling, because return skips super. An ActivityCloser built from this
     * activity and ZERO_FLAG is handed to the show call.
     */
    override fun onBackPressed() {
        if (!profile.isPremium() && FeatureFlags.getInstance().isEnabled("inter_food")) {
            InterstitialLoader.getInstance().show(this, ActivityCloser(this, ZERO_FLAG))
            return
        }
        super.onBackPressed()
    }

    /**
     * Selections on the burned chart are ignored.
     */
    override fun onValueSelected(entry: ChartEntry?) {}

    /**
     * Each call adds three more observers tied to this activity's lifecycle; here it runs once,
     * from onCreate.
     */
    fun refreshCharts() {
        // On the first call the chart has no data yet, so the clearing step is skipped.
        if ((binding.weightChart as LineChart).data != null) {
            val weightChart = binding.weightChart as LineChart
            val chartData = weightChart.data
            val dataSets = chartData.dataSets
            // The data sets are cleared in place, then notifyDataChanged and invalidate redraw the
            // chart empty until observer 0 or 1 supplies new data.
            dataSets?.clear()
            chartData.notifyDataChanged()
            weightChart.invalidate()
        }
        (binding.weightUnitText as TextView).text = profile.weightUnit()

        // Observer number 0 watches model.liveData.
        viewModel.model.liveData.observe(this, ReportActivityObserver(this, 0))
        // Standard weight for a BMI of 22.9 at the stored height, in pounds for imperial units
        val defaultHeight = profile.prefs.getFloat("CURRENT_HEIGHT", 175f)
        var bmi = (defaultHeight / 100) * (defaultHeight / 100) * 22.9f
        if (!profile.isMetric()) bmi *= 2.20462f
        (binding.standardWeightText as TextView).text =
            getString(R.string.label_standard_bmi) + String.format(" %.1f", bmi) + profile.weightUnit()


        // Observer number 1 receives the full history.
        viewModel.history.loadAll().observe(this, ReportActivityObserver(this, 1))

        // Counts days since the epoch from UTC milliseconds, and startDay lies 120 of those days
        // earlier; observer number 2 receives that range.
        val today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        val startDay = today - 120
        viewModel.history.loadBetween(startDay, today).observe(this, ReportActivityObserver(this, 2))
    }

    /**
     * These three callbacks do nothing and exist only to satisfy SeekBar.OnSeekBarChangeListener.
     */
    override fun onProgressChanged(
        seekBar: SeekBar?,
        progress: Int,
        fromUser: Boolean
    ) {

    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * Copies the base context's configuration, including the locale set in attachBaseContext, into
     * the override but keeps the override's uiMode, so the night-mode setting survives. A null
     * configuration is passed on unchanged.
     */
    override fun applyOverrideConfiguration(configuration: Configuration?) {
        if (configuration != null) {
            val uiMode: Int = configuration.uiMode
            configuration.setTo(baseContext.resources.configuration)
            configuration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(configuration)
    }

    override fun attachBaseContext(newBase: Context?) {
        // newBase!! throws if the platform passes null.
        val lang = PrefsUtil.getPrefs(newBase!!).getString("ST_LANGUAGE", "")
        // An empty "ST_LANGUAGE" value, or one of two characters or fewer, falls back to the
        // device language; longer values are cut to their first two characters. For example,
        // "pt_BR" becomes "pt", while "en" uses the device default.
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase,
                (if (lang!!.isEmpty() || lang.length <= 2) Locale.getDefault().language else lang.substring(
                    0,
                    2
                ))
            )
        )

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate the layout and look up every required view
        val rootView = layoutInflater.inflate(2131558456, null, false)

        // Returns Nothing, so each elvis below yields a non-null view, or else throws with the
        // resource name of the missing ID.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val adView = ViewFinder.findChildViewById(rootView, 2131361886) as AdView? ?: missingView(2131361886)
        val burnedChart = ViewFinder.findChildViewById(rootView, 2131362008) as BarChart? ?: missingView(2131362008)
        val adContainer = ViewFinder.findChildViewById(rootView, 2131362289) as FrameLayout? ?: missingView(2131362289)
        val weightChart = ViewFinder.findChildViewById(rootView, 2131362300) as LineChart? ?: missingView(2131362300)
        // These two lookups only check that the views exist; their results are not kept.
        ViewFinder.findChildViewById(rootView, 2131362746) as TextView? ?: missingView(2131362746)
        ViewFinder.findChildViewById(rootView, 2131362762) as TextView? ?: missingView(2131362762)
        val weightText = ViewFinder.findChildViewById(rootView, 2131362832) as TextView? ?: missingView(2131362832)
        val weightUnitText = ViewFinder.findChildViewById(rootView, 2131362836) as TextView? ?: missingView(2131362836)
        val standardWeightText = ViewFinder.findChildViewById(rootView, 2131362879) as TextView? ?: missingView(2131362879)
        val workoutText = ViewFinder.findChildViewById(rootView, 2131362887) as TextView? ?: missingView(2131362887)
        val kcalText = ViewFinder.findChildViewById(rootView, 2131362899) as TextView? ?: missingView(2131362899)
        val timeText = ViewFinder.findChildViewById(rootView, 2131362901) as TextView? ?: missingView(2131362901)
        val bmiText = ViewFinder.findChildViewById(rootView, 2131362928) as TextView? ?: missingView(2131362928)
        val bmiStatusText = ViewFinder.findChildViewById(rootView, 2131362984) as TextView? ?: missingView(2131362984)

        // Throws ClassCastException if the inflated root is not a RelativeLayout.
        val rootLayout = rootView as RelativeLayout
        val reportBinding = ReportBinding(0)
        reportBinding.adView = adView
        reportBinding.burnedChart = burnedChart
        reportBinding.adContainer = adContainer
        reportBinding.weightChart = weightChart
        reportBinding.weightText = weightText
        reportBinding.weightUnitText = weightUnitText
        reportBinding.standardWeightText = standardWeightText
        reportBinding.workoutText = workoutText
        reportBinding.kcalText = kcalText
        reportBinding.timeText = timeText
        reportBinding.bmiText = bmiText
        reportBinding.bmiStatusText = bmiStatusText
        binding = reportBinding
        setContentView(rootLayout)

        // Passes an empty Bundle and "scr_report" to the analytics instance.
        FirebaseAnalytics.getInstance(this).a(Bundle(), "scr_report")

        // The key matches the default key that ViewModelProvider.get(Class) builds, so this
        // returns the same instance. A class without a qualified name, such as a local or
        // anonymous class, is rejected first.
        val provider = androidx.lifecycle.ViewModelProvider(this)
        val modelClass = ReportViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + className,
            modelClass.java
        )

        // Must be created before refreshCharts and the ad checks below, all of which read it.
        profile = ProfileSettings(this)
        title = getString(R.string.action_report)

        (binding.weightChart as LineChart).description.enabled = false
        (binding.weightChart as LineChart).setTouchEnabled(true)

        (binding.weightChart as LineChart).setDragDecelerationFrictionCoef(0.9f)

        (binding.weightChart as LineChart).setDragEnabled(true)
        (binding.weightChart as LineChart).setScaleEnabled(false)

        (binding.weightChart as LineChart).setDrawGridBackground(false)
        (binding.weightChart as LineChart).setHighlightPerDragEnabled(false)

        (binding.weightChart as LineChart).setPinchZoom(false)
        (binding.weightChart as LineChart).setDrawGridBackground(false)

        (binding.weightChart as LineChart).setDragEnabled(true)
        (binding.weightChart as LineChart).setScaleEnabled(false)

        (binding.weightChart as LineChart).setDrawGridBackground(false)
        (binding.weightChart as LineChart).invalidate()

        // Granularity 1 stops the axis from placing labels at fractional x values;
        // NumberAxisFormatter turns each value into label text.
        val xAxisWeight: XAxisSettings = (binding.weightChart as LineChart).getXAxis()
        xAxisWeight.position = 2
        xAxisWeight.setTextSize(10F)
        xAxisWeight.textColor = resources.getColor(2131099871)
        xAxisWeight.avoidFirstLastClipping = true
        xAxisWeight.drawGridLines = true
        xAxisWeight.granularity = 1f
        xAxisWeight.granularityEnabled = true
        xAxisWeight.setLabelCount(7)
        xAxisWeight.valueFormatter = NumberAxisFormatter(0, 0.toByte())

        val leftWeight: YAxisSettings = (binding.weightChart as LineChart).getAxisLeft()
        leftWeight.labelPosition = 1
        val defaultColor = ChartColors.getHoloBlue()
        leftWeight.textColor = Color.rgb(51, 181, 229)
        leftWeight.drawGridLines = true
        leftWeight.granularityEnabled = true
        // The offset is given in dp and converted to pixels for the current screen density.
        leftWeight.yOffset = ChartUtils.convertDpToPixel(-9f)
        // This replaces the rgb colour set above, so these labels use the same resource colour as
        // the other axes.
        leftWeight.textColor = resources.getColor(2131099871)

        val rightWeight: YAxisSettings = (binding.weightChart as LineChart).getAxisRight()
        // With the right axis off, only the left axis shows the weight scale.
        rightWeight.enabled = false

        (binding.burnedChart as BarChart).setOnChartValueSelectedListener(this)
        (binding.burnedChart as BarChart).setDrawBarShadow(false)
        (binding.burnedChart as BarChart).setDrawValueAboveBar(true)

        (binding.burnedChart as BarChart).description.enabled = false

        (binding.burnedChart as BarChart).setMaxVisibleValueCount(60)

        (binding.burnedChart as BarChart).setPinchZoom(false)
        (binding.burnedChart as BarChart).setDrawGridBackground(false)

        (binding.burnedChart as BarChart).setDragEnabled(true)
        (binding.burnedChart as BarChart).setScaleEnabled(false)

        (binding.burnedChart as BarChart).setDrawGridBackground(false)

        val xAxisBurned: XAxisSettings = (binding.burnedChart as BarChart).getXAxis()
        xAxisBurned.position = 2
        xAxisBurned.drawGridLines = false
        xAxisBurned.granularity = 1f
        xAxisBurned.granularityEnabled = true
        xAxisBurned.setLabelCount(7)
        xAxisBurned.textColor = resources.getColor(2131099871)
        // The same formatter instance is given to the marker below, so axis labels and marker text
        // use one format.
        val dateFormatter = DateAxisFormatter(0)
        xAxisBurned.valueFormatter = dateFormatter

        val axisLeftBurned: YAxisSettings = (binding.burnedChart as BarChart).getAxisLeft()
        axisLeftBurned.setLabelCount(8, false)
        axisLeftBurned.labelPosition = 1
        // Reserves 15 percent of the axis range above the tallest bar, and resetAxisMinimum lets
        // the minimum follow the data.
        axisLeftBurned.spaceTop = 15f
        axisLeftBurned.resetAxisMinimum()
        axisLeftBurned.textColor = resources.getColor(2131099871)


        val axisRightBurned: YAxisSettings = (binding.burnedChart as BarChart).getAxisRight()
        axisRightBurned.drawGridLines = false
        axisRightBurned.setLabelCount(8, false)
        axisRightBurned.textColor = resources.getColor(2131099871)
        axisRightBurned.resetAxisMinimum()

        val legendBurned: LegendSettings = (binding.burnedChart as BarChart).getLegend()
        legendBurned.verticalAlignment = 3
        legendBurned.horizontalAlignment = 1
        legendBurned.orientation = 1
        legendBurned.form = 4
        legendBurned.formSize = (9f)
        legendBurned.setTextSize(11f)
        legendBurned.xEntrySpace = (4f)
        legendBurned.textColor = resources.getColor(2131099871)
        val chartMarkerView: ChartMarker =
            BurnedMarkerView(this, dateFormatter)
        // setChartView gives the marker the chart's bounds so that it can position itself inside
        // the chart.
        chartMarkerView.setChartView(binding.burnedChart as BarChart)
        (binding.burnedChart as BarChart).setMarker(chartMarkerView)

        (binding.burnedChart as BarChart).setVisibleXRangeMaximum(10f)
        (binding.burnedChart as BarChart).invalidate()

        // Runs only after both charts are configured and profile exists.
        refreshCharts()

        // adView is hidden on every branch. A banner request is made only for a user who is not
        // premium, when isAdsEnabled holds and the "banner" flag is on. adContainer stays visible
        // only for a premium user.
        if (!profile.isPremium()) {
            if (FeatureFlags.getInstance().isEnabled("banner")) {
                (binding.adView as AdView).visibility = View.GONE
                if (!profile.isPremium() && profile.isAdsEnabled()) {
                    // Builds a banner request with the builder's defaults, and the listener is
                    // attached after the load call.
                    val requestBuilder = AdRequestBuilder()
                    val adRequest = BannerAdRequest(requestBuilder)
                    (binding.adView as AdView).a(adRequest)
                    (binding.adView as AdView).setAdListener(BannerAdListener(this, ZERO_FLAG))
                }
                (binding.adContainer as FrameLayout).visibility = View.GONE
            } else {
                (binding.adView as AdView).visibility = View.GONE
                (binding.adContainer as FrameLayout).visibility = View.GONE
            }
        } else (binding.adView as AdView).visibility = View.GONE

        // A missing "request_ads" extra counts as 0, so the interstitial loads unless the caller
        // passes another value.
        if (intent.getIntExtra("request_ads", 0) == 0) {
            // Uses the same condition as onBackPressed, so an interstitial is requested whenever a
            // back press would try to show one.
            if (!profile.isPremium() && FeatureFlags.getInstance().isEnabled("inter_food")) {
                InterstitialLoader.getInstance().load(
                    this,
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_1",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_2",
                    "YOUR_INTERSTITIAL_AD_UNIT_ID_3",
                    AdLoadCallback(7)
                )
            }
        }
    }

}
