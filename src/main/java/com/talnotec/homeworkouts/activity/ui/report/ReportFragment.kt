/*
 * Builds a report screen: it inflates a layout, gathers its child views into a ReportBinding,
 * styles a line chart and a bar chart, and subscribes observers to the view model's settings, its
 * weight records and its calorie records for the last 120 days. It also shows an ideal-weight
 * line, requests an ad only when both ad checks pass, and marks the selected weight and height
 * units next to the current BMI. O sets viewModel and prefs, P sets binding, and a0 reads all
 * three, so O and P must have run before a0. updateBmiViews is the one place the unit highlights
 * and BMI widgets are redrawn, and refreshViews calls it.
 */
package com.talnotec.homeworkouts.activity.ui.report

import R7.ReportBinding
import helper.AdsHelper
import app.clicks.ActionClickListener
import E7.AdLoadCallback
import app.report.chart.DateAxisFormatter
import app.report.chart.NumberAxisFormatter
import E7.ReportFragmentObserver
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.content.SharedPreferences
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.android.gms.ads.AdView
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.customui.BMIView
import com.github.mikephil.charting.utils.Utils as ChartUtils
import views.ViewFinder
import com.google.android.gms.ads.AdRequest.Builder as AdRequestBuilder
import w1.LiveDataObserver
import w7.HistoryViewModel
import com.google.android.gms.ads.AdRequest
import y0.q_2 as Fragment
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ReportFragment : Fragment() {

    /**
     * Set only in P, and only when every required child is found; reading it earlier throws
     * because it is lateinit.
     */
    lateinit var binding                : ReportBinding
    lateinit var viewModel              : HistoryViewModel
    /**
     * Set in O from the shared instance, then replaced by a new AdsHelper each time updateBmiViews
     * runs.
     */
    lateinit var prefs                  : AdsHelper

    override fun O(bundle: Bundle?) {

        super.O(bundle)
        val provider = androidx.lifecycle.ViewModelProvider(v())
        val modelClass = HistoryViewModel::class
        // qualifiedName is null for local and anonymous classes, so such a class is rejected
        // before any lookup.
        val name = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The key follows ViewModelProvider's default-key format, so this returns the same
        // instance a plain get(HistoryViewModel::class.java) would.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$name", modelClass.java)
        prefs = AdsHelper.getInstance(x())
    }

    override fun P(
        inflater: LayoutInflater, group: ViewGroup?
    ): View {

        val view = y().inflate(2131558552, null, false)

        // Each required child is looked up in turn; the first missing id is reported
        var id = 2131361886
        // If any lookup returns null, return@run leaves the block and the throw below runs, and id
        // still holds the failing lookup's id. Example: if the third lookup fails, id is
        // 2131362008 and the message names that resource. The lookups whose results are discarded
        // still make the binding fail when their child is absent.
        run {
            val adView = ViewFinder.findChildViewById(view, id) as AdView? ?: return@run
            id = 2131361934
            val bmiView = ViewFinder.findChildViewById(view, id) as BMIView? ?: return@run
            id = 2131362008
            val barChart = ViewFinder.findChildViewById(view, id) as BarChart? ?: return@run
            id = 2131362116
            val heightText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362127
            val weightText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362300
            val lineChart = ViewFinder.findChildViewById(view, id) as LineChart? ?: return@run
            id = 2131362746
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362762
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362827
            val bmiText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362832
            val captionText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362836
            val weightUnitText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362839
            val cmText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362858
            val infoText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362877
            val ftText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362879
            val idealWeightText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362884
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362887
            val noteText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362888
            val inText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362893
            val kgText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362894
            val lbText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362899
            val subtitleText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362901
            val summaryText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362928
            val titleText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362957
            val bodyDescriptionText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362981
            ViewFinder.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131362984
            val footerText = ViewFinder.findChildViewById(view, id) as TextView? ?: return@run

            // The cast throws ClassCastException if the inflated root is not a RelativeLayout.
            val root = view as RelativeLayout
            binding = ReportBinding(
                root, adView, bmiView, barChart, heightText,
                weightText, lineChart, bmiText, captionText, weightUnitText,
                cmText, infoText, ftText, idealWeightText, noteText,
                inText, kgText, lbText, subtitleText, summaryText,
                titleText, bodyDescriptionText, footerText
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun a0(bundle: Bundle?, view: View) {

        binding.lineChart.description.enabled = false

        binding.lineChart.setTouchEnabled(true)
        binding.lineChart.setDragDecelerationFrictionCoef(0.9f)
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setHighlightPerDragEnabled(false)
        binding.lineChart.setPinchZoom(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.setDragEnabled(true)
        binding.lineChart.setScaleEnabled(false)
        binding.lineChart.setDrawGridBackground(false)
        binding.lineChart.invalidate()

        binding.lineChart.xAxis.apply {

            position = 2
            setTextSize(10f)
            textColor = this@ReportFragment.B().getColor(R.color.white)
            avoidFirstLastClipping = true
            drawGridLines = true
            granularity = 1f
            granularityEnabled = true
            setLabelCount(7)
            valueFormatter = NumberAxisFormatter(1, 0.toByte())
        }

        binding.lineChart.axisLeft.apply {

            labelPosition = 1
            textColor = Color.rgb(51, 181, 229)
            drawGridLines = true
            granularityEnabled = true
            yOffset = ChartUtils.convertDpToPixel(-9f)
            textColor = this@ReportFragment.B().getColor(R.color.white)
        }

        binding.lineChart.axisRight.apply {

            enabled = false
        }


        binding.barChart.apply {

            setDrawBarShadow(false)
            setDrawValueAboveBar(true)
            description.enabled = false
            setMaxVisibleValueCount(60)
            setPinchZoom(false)
            setDrawGridBackground(false)
            setDragEnabled(true)
            setScaleEnabled(false)
            setDrawGridBackground(false)

        }

        binding.barChart.xAxis.apply {

            position = 2
            drawGridLines = false
            granularity = 1f
            granularityEnabled = true
            setLabelCount(7)
            textColor = this@ReportFragment.B().getColor(R.color.white)
            valueFormatter = DateAxisFormatter(1)
        }

        binding.barChart.axisLeft.apply {

            setLabelCount(8, false)
            labelPosition = 1
            spaceTop = 15f
            resetAxisMinimum()
            textColor = this@ReportFragment.B().getColor(R.color.white)
        }

        binding.barChart.axisRight.apply {

            drawGridLines = false
            setLabelCount(8, false)
            textColor = this@ReportFragment.B().getColor(R.color.white)
            resetAxisMinimum()
        }

        binding.barChart.legend.apply {

            verticalAlignment = 3
            horizontalAlignment = 1
            orientation = 1
            form = 4
            formSize = 9f
            setTextSize(11f)
            xEntrySpace = 4f
            textColor = this@ReportFragment.B().getColor(R.color.white)
        }

        binding.barChart.setVisibleXRangeMaximum(10F)
        binding.barChart.invalidate()

        // An existing data object has its data sets cleared and is notified of the change, so the
        // chart is redrawn with no entries before any new records arrive.
        if (binding.lineChart.data != null) {

            val chart = binding.lineChart
            val chartData = chart.data
            chartData.dataSets?.clear()
            chartData.notifyDataChanged()
            chart.invalidate()
        }


        // This label is filled before the observers are attached, so it shows the stored unit from
        // the start.
        binding.weightUnitText.text = prefs.weightUnit()

        (viewModel.settingsState.liveData as LiveDataObserver).e(F(), ReportFragmentObserver(this, 0))

        // The stored height is divided by 100, so the default 175 becomes 1.75. With that default,
        // 1.75 × 1.75 × 22.9 = 70.13.
        val height = (prefs.preferences as SharedPreferences).getFloat("CURRENT_HEIGHT", 175f) / 100f
        val factor = 22.9f
        var bmi = height * height * factor

        // In pounds, the same example becomes 70.13 × 2.20462 ≈ 154.61, which is shown as 154.6.
        if (!prefs.isKg())
            bmi *= 2.20462f

        // "%.1f" uses the default locale, so the decimal separator may be a comma, and the string
        // resource is placed directly before the number.
        binding.idealWeightText.text = D(R.string.bmi_chart_title) + String.format(
            "%.1f",
            bmi
        ) + prefs.weightUnit()

        viewModel.repository.weightRecords().e(F(), ReportFragmentObserver(this, 1))

        // Dividing epoch milliseconds into whole days gives a day count since the epoch. The query
        // therefore spans the 120 days before today, together with today.
        val days = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().timeInMillis)
        viewModel.repository.calorieRecords(days - 120, days).e(F(), ReportFragmentObserver(this, 2))

        // The ad view starts hidden whatever the checks return, and a request is built and passed
        // to it only when both checks are true.
        binding.adView.visibility = View.GONE
        if (prefs.shouldShowAds() && prefs.canRequestAds()) {
            val adRequest: AdRequest = AdRequest(AdRequestBuilder())
            binding.adView.a(adRequest)
            binding.adView.setAdListener(AdLoadCallback(this, 1))
        }

        // This runs after the observers are registered, so the unit highlights and BMI widgets are
        // drawn from the stored preferences without waiting for any update.
        updateBmiViews()

        // All eight views get their own ActionClickListener built with the same arguments.
        binding.lbText.setOnClickListener(ActionClickListener(this, 1))
        binding.weightText.setOnClickListener(ActionClickListener(this, 1))
        binding.heightText.setOnClickListener(ActionClickListener(this, 1))
        binding.kgText.setOnClickListener(ActionClickListener(this, 1))
        binding.ftText.setOnClickListener(ActionClickListener(this, 1))
        binding.cmText.setOnClickListener(ActionClickListener(this, 1))
        binding.inText.setOnClickListener(ActionClickListener(this, 1))
        binding.infoText.setOnClickListener(ActionClickListener(this, 1))
    }

    /** The report screen that redraws its charts when the units change here (none on the tab). */
    @JvmField
    var chartListener: app.ui.content.ChartEventListener? = null

    /**
     * Redrawing is done in one place only, so both entry points show the same result.
     */
    fun refreshViews() = updateBmiViews()

    fun updateBmiViews() {

        // Any later read of prefs in this fragment uses this new instance.
        prefs = AdsHelper(x())
        //Unit

        if (prefs.isKg()) {
            binding.kgText.setBackgroundResource(R.color.pure_white)
            binding.lbText.setBackgroundResource(R.color.app_bg)
        } else {
            binding.kgText.setBackgroundResource(R.color.app_bg)
            binding.lbText.setBackgroundResource(R.color.pure_white)
        }
        // Values other than 0, 1 and 2 match no branch, so the three height backgrounds keep
        // whatever they had before.
        when (prefs.heightUnit()) {
            0 -> {
                binding.cmText.setBackgroundResource(R.color.pure_white)
                binding.inText.setBackgroundResource(R.color.app_bg)
                binding.ftText.setBackgroundResource(R.color.app_bg)
            }
            1 -> {
                binding.cmText.setBackgroundResource(R.color.app_bg)
                binding.inText.setBackgroundResource(R.color.app_bg)
                binding.ftText.setBackgroundResource(R.color.pure_white)
            }
            2 -> {
                binding.cmText.setBackgroundResource(R.color.app_bg)
                binding.inText.setBackgroundResource(R.color.pure_white)
                binding.ftText.setBackgroundResource(R.color.app_bg)
            }
        }
        //Weight

        var text: String = java.lang.String.format(
            "%.1f %s",
            prefs.currentWeight(),
            prefs.weightUnit()
        )
        var content = SpannableString(text)
        // The underline spans the whole string, from index 0 to its length.
        content.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.weightText.setText(content)

        //Height

        val height = prefs.currentHeight()
        // Any unit code other than 1 or 2, including 0, is labelled "Cm".
        val unit = when (prefs.heightUnit()) {
            1 -> "Ft"
            2 -> "In"
            else -> "Cm"
        }
        text =
            java.lang.String.format("%.1f %s", height, unit)
        content = SpannableString(text)
        content.setSpan(UnderlineSpan(), 0, text.length, 0)
        binding.heightText.setText(content)

        // invalidate follows each assignment, so the view is asked to redraw three times.
        binding.bmiView.gender = prefs.gender()
        binding.bmiView.invalidate()
        binding.bmiView.age = prefs.age()
        binding.bmiView.invalidate()
        // This reads the same stored key with the same divide-by-100 scaling as a0, not the
        // unit-converted value from currentHeight.
        binding.bmiView.height =
            (prefs.preferences as SharedPreferences).getFloat("CURRENT_HEIGHT", 175f) / 100f
        binding.bmiView.invalidate()

        // Both texts are read only after gender, age and height are assigned on the view.
        binding.bodyDescriptionText.text = binding.bmiView.getBodyDescription()
        binding.bmiText.text =
            java.lang.String.format("BMI: %.1f (Kg/m2)", binding.bmiView.getBmiValue())
    }
}
