/*
 * Shows the current week as a row of seven days above a list of programs, and sends taps to other
 * screens. P inflates the view and fills a WeekGoalBinding. a0 then obtains the WorkoutViewModel
 * and preferences and calls updateWeekDays, so binding, viewModel and preferences must be set in
 * that order before updateWeekDays runs. updateWeekDays works out the week's first day from the
 * stored FIRST_DAY_OF_WEEK choice, builds fresh adapters for both lists and asks the repository
 * for that week's history. M runs updateWeekDays again when request code 999 returns RESULT_OK,
 * and onProgramSelected opens a screen chosen by the program's type.
 */
package com.talnotec.homeworkouts.activity.ui.weekgoal

import app.ui.adapter.DayPickerAdapter
import app.ui.adapter.ProgramAdapter3
import app.ui.adapter.ProgramListener
import databinding.WeekGoalBinding
import decoration.DividerDecoration
import helper.AdsHelper
import listener.WeekGoalClickListener
import listener.WeekGoalObserver
import views.ViewFinder as ViewLookup
import viewmodel.WorkoutViewModel
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.activity.WeekActivity
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity
import com.talnotec.homeworkouts.customui.SpanningLinearLayoutManager
import com.talnotec.homeworkouts.model.ProgramObject

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

import y0.q_2

class WeekGoalFragment : q_2(), ProgramListener {

    /**
     * Filled only by P; every later step reads its views from here, so nothing may use it before P
     * returns.
     */
    lateinit var binding: WeekGoalBinding
    lateinit var dayAdapter: DayPickerAdapter
    lateinit var goalAdapter: ProgramAdapter3
    /**
     * Set in a0 and read by updateWeekDays for the FIRST_DAY_OF_WEEK choice.
     */
    lateinit var preferences: AdsHelper
    lateinit var items: ArrayList<Any>
    /**
     * Obtained in a0; updateWeekDays reads its repository, so a0 must have run first.
     */
    lateinit var viewModel: WorkoutViewModel

    // Calendar day used as first day of the week for each stored FIRST_DAY_OF_WEEK choice
    val firstDayOfWeekMap = intArrayOf(
        Calendar.MONDAY,
        Calendar.SATURDAY,
        Calendar.SUNDAY,
        Calendar.TUESDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY
    )

    /**
     * Refreshes the week only for request code 999 with RESULT_OK; any other request code gets
     * only the superclass call.
     */
    public override fun M(requestCode: Int, resultCode: Int, data: Intent?) {
        super.M(requestCode, resultCode, data)
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                updateWeekDays()
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!")
            }
        }
    }

    /**
     * Looks up each required child of the inflated root in a fixed order and builds the binding
     * only when all are present. missingId always holds the id being checked, so the exception
     * after the chain names the first missing view. Some children are only checked for presence
     * and are not stored in the binding.
     */
    override fun P(inflater: LayoutInflater, container: ViewGroup?): View {
        val inflate = y().inflate(2131558563, null, false)
        var missingId = 2131362305
        if (ViewLookup.findChildViewById(inflate, 2131362305) as LinearLayout? != null) {
            missingId = 2131362338
            val linearLayout = ViewLookup.findChildViewById(inflate, 2131362338) as LinearLayout?
            if (linearLayout != null) {
                missingId = 2131362321
                if (ViewLookup.findChildViewById(inflate, 2131362321) as LinearLayout? != null) {
                    missingId = 2131362584
                    val recyclerView = ViewLookup.findChildViewById(inflate, 2131362584) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362591
                        val recyclerView2 = ViewLookup.findChildViewById(inflate, 2131362591) as RecyclerView?
                        if (recyclerView2 != null) {
                            missingId = 2131362762
                            if (ViewLookup.findChildViewById(inflate, 2131362762) as TextView? != null) {
                                missingId = 2131362832
                                val textView2 = ViewLookup.findChildViewById(inflate, 2131362832) as TextView?
                                if (textView2 != null) {
                                    missingId = 2131362878
                                    val textView3 = ViewLookup.findChildViewById(inflate, 2131362878) as TextView?
                                    if (textView3 != null) {
                                        missingId = 2131362901
                                        val textView4 = ViewLookup.findChildViewById(inflate, 2131362901) as TextView?
                                        if (textView4 != null) {
                                            missingId = 2131362951
                                            val textView5 = ViewLookup.findChildViewById(inflate, 2131362951) as TextView?
                                            if (textView5 != null) {
                                                missingId = 2131362984
                                                val textView6 = ViewLookup.findChildViewById(inflate, 2131362984) as TextView?
                                                if (textView6 != null) {
                                                    missingId = 2131363018
                                                    if (ViewLookup.findChildViewById(inflate, 2131363018) as CardView? != null) {
                                                        // The cast assumes the inflated root is a
                                                        // FrameLayout; any other root type fails here with a
                                                        // ClassCastException.
                                                        val frameLayout = inflate as FrameLayout
                                                        val weekGoalBinding = WeekGoalBinding()
                                                        weekGoalBinding.root = frameLayout
                                                        weekGoalBinding.layout = linearLayout
                                                        weekGoalBinding.recyclerGoals = recyclerView
                                                        weekGoalBinding.recyclerDays = recyclerView2
                                                        weekGoalBinding.label1 = textView2
                                                        weekGoalBinding.label2 = textView3
                                                        weekGoalBinding.label3 = textView4
                                                        weekGoalBinding.label4 = textView5
                                                        weekGoalBinding.label5 = textView6
                                                        binding = weekGoalBinding
                                                        return frameLayout
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached as soon as any lookup returns null; getResourceName turns missingId into a
        // resource name for the message.
        throw NullPointerException(
            "Missing required view with ID: ".plus(
                inflate.resources.getResourceName(missingId)
            )
        )
    }

    /**
     * Runs after P, so binding is ready here; it must set viewModel and preferences before
     * updateWeekDays, which reads both.
     */
    override fun a0(bundle: Bundle?, view: View) {
        val provider = androidx.lifecycle.ViewModelProvider(this)
        val modelClass = WorkoutViewModel::class
        // The key matches the one ViewModelProvider builds by default from the class name, so this
        // owner gets back the same WorkoutViewModel on each call. A class without a qualified name
        // cannot form the key, hence the throw.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel =
            provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java)
        preferences = AdsHelper(x())
        // The three listeners share one class and differ only by the integer passed along with
        // this fragment.
        binding.label3.setOnClickListener(WeekGoalClickListener(this, 0))
        binding.layout.setOnClickListener(WeekGoalClickListener(this, 1))
        binding.label4.setOnClickListener(WeekGoalClickListener(this, 2))
        updateWeekDays()
    }

    public override fun onGroupLoaded(key: String?, list: List<ProgramObject>?) {
    }

    /**
     * Type 1 opens WeekActivity and type 2 opens PreviewActivity, both with the program under
     * PLAN; any other type does nothing.
     */
    override fun onProgramSelected(programObject: ProgramObject) {
        when (programObject.type) {
            1 -> {
                val intent = Intent(v(), WeekActivity::class.java)
                val bundle = Bundle()
                bundle.putParcelable("PLAN", programObject)
                intent.putExtras(bundle)
                n0(intent)
            }

            2 -> {
                val intent2 = Intent(v(), PreviewActivity::class.java)
                val bundle2 = Bundle()
                bundle2.putParcelable("PLAN", programObject)
                // Only PreviewActivity also receives DAY_NUMBER, fixed at 0.
                bundle2.putInt("DAY_NUMBER", 0)
                intent2.putExtras(bundle2)
                n0(intent2)
            }
        }
    }

    /**
     * Records an analytics event with an empty bundle, then hands a HistoryActivity intent to n0.
     */
    fun openHistory() {
        val firebaseAnalytics =
            FirebaseAnalytics.getInstance(x())
        val bundle = Bundle()
        firebaseAnalytics.a(bundle, "click_layout_this_week_scr_home")
        val intent = Intent(v(), HistoryActivity::class.java)
        n0(intent)
    }

    /**
     * Rebuilds both lists from scratch on each call, so a repeat call from M leaves no old state
     * behind. The day strip and the history query share the same week start.
     */
    fun updateWeekDays() {
        val calendar = Calendar.getInstance()
        val todayCalendar = Calendar.getInstance()
        val weekdayFormat: DateFormat = SimpleDateFormat("EEE", Locale.getDefault())
        val dayFormat: DateFormat = SimpleDateFormat("dd", Locale.getDefault())
        // The stored index, 0 by default, picks the start day through firstDayOfWeekMap, so 0
        // means Monday.
        calendar.setFirstDayOfWeek(
            firstDayOfWeekMap[(preferences.sharedPreferences as SharedPreferences).getInt("FIRST_DAY_OF_WEEK", 0)]
        )
        // Step back to the first day of the current week
        var offset = -((calendar[Calendar.DAY_OF_WEEK] - calendar.firstDayOfWeek) % 7)
        // The remainder keeps the sign of the difference, so when the start day's number is higher
        // than today's the value turns positive and is converted here to the matching backward
        // step. Example: Saturday start (7) and Monday today (2) give 2 − 7 = −5, negated to 5,
        // which becomes −2 and lands on Saturday. A Monday start on a Wednesday gives −2 directly.
        if (offset > 0) {
            offset = -(7 - offset)
        }
        // This moves the calendar by whole days and rolls over month and year boundaries.
        calendar.add(Calendar.DATE, offset.toInt())
        val dayNumbers = ArrayList<String>()
        val dayNames = ArrayList<String>()
        val completedDays = BooleanArray(7)
        var day = 0
        var index = 0
        var todayIndex = 0
        // Taken before the loop moves the calendar, so it counts whole days since the epoch up to
        // the week's first day.
        val startDay = TimeUnit.MILLISECONDS.toDays(calendar.timeInMillis)
        while (day < 7) {
            dayNames.add(weekdayFormat.format(calendar.time))
            dayNumbers.add(dayFormat.format(calendar.time))
            // Only the day of the month is compared. Seven consecutive dates never repeat a day of
            // the month, so at most one index matches, and todayIndex stays 0 if none does.
            if (calendar[Calendar.DATE] == todayCalendar[Calendar.DATE]) {
                todayIndex = index
            }
            calendar.add(Calendar.DATE, 1)
            completedDays[index] = false
            day++
            index++
        }
        val dayPickerAdapter = DayPickerAdapter()
        dayPickerAdapter.labels = dayNames
        dayPickerAdapter.values = dayNumbers
        dayPickerAdapter.disabled = BooleanArray(10)
        dayPickerAdapter.fragment = this
        this.dayAdapter = dayPickerAdapter
        // Today's position is stored as selected and also passed to f.
        dayPickerAdapter.selected = todayIndex
        dayPickerAdapter.f(todayIndex)
        this.binding.recyclerDays.setAdapter(
            this.dayAdapter
        )
        this.binding.recyclerDays.setLayoutManager(
            SpanningLinearLayoutManager(0)
        )
        this.items = ArrayList<Any>()
        val context: Context = x()
        val programAdapter3 = ProgramAdapter3(1)
        programAdapter3.context = context
        programAdapter3.progressStore = AdsHelper(context)
        programAdapter3.cachedObject = this
        programAdapter3.programs = ArrayList<Any>()
        this.goalAdapter = programAdapter3
        // Orientation 1 is RecyclerView's vertical constant, and the list is not reversed.
        this.binding.recyclerGoals.setLayoutManager(LinearLayoutManager(x(), 1, false))
        this.binding.recyclerGoals.setAdapter(
            this.goalAdapter
        )
        // updateWeekDays can run more than once on the same RecyclerView, so the divider is added
        // only when none exists yet. Index −1 appends it.
        if (binding.recyclerGoals.itemDecorationCount == 0) {
            binding.recyclerGoals.addItemDecoration(DividerDecoration(x()), -1)
        }
        // History is requested from startDay to startDay + 7. The observer gets this fragment, the
        // same startDay and the seven-entry completedDays array.
        this.viewModel.repository.getHistoryInRange(startDay, 7L + startDay)
            .e(F(), WeekGoalObserver(this, startDay, completedDays))
        // The day strip gets its own click listener, with code 3.
        this.binding.recyclerDays.setOnClickListener(WeekGoalClickListener(this, 3))
    }
}
