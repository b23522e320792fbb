/*
 * Shows the user's current week and workout-plan goals. After the view is inflated and bound, y0
 * creates the GoalViewModel and preferences, then calls refreshWeekDays. That method builds seven
 * day labels starting from the configured first day of the week, marks today, sets up both lists
 * and subscribes to the stored days in that window. The minutes text and week layout lead to
 * history. The set-goal text opens SetGoalActivity for request 999, and an OK result rebuilds the
 * week. Plan clicks open a screen chosen by plan type.
 */
package com.talnotec.homeworkouts.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cf.PlanClickListener;
import cf.WeekDaysObserver;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.PreviewActivity;
import com.talnotec.homeworkouts.activity.SetGoalActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.customui.SpanningLinearLayoutManager;

import df.WorkoutPlan;

import hf.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import ne.GoalViewModel;

import sa.IndexedClickListener;

import xe.ExploreListener;
import xe.ProgramGoalAdapter;
import xe.WeekAdapter;

public class WeekGoalFragment extends Fragment implements PlanClickListener, ExploreListener {

    @BindView(R.id.rc_week_goal)
    public RecyclerView rcWeekGoal;

    @BindView(R.id.rc_program_goal)
    public RecyclerView rcProgramGoal;

    @BindView(R.id.txt_goal_progress)
    public TextView tvGoalProgress;

    @BindView(R.id.txt_minute)
    public TextView mMinutes;

    @BindView(R.id.txt_workout_n)
    public TextView mWorkouts;

    @BindView(R.id.txt_calories)
    public TextView mCalories;

    public static final int DEFAULT_VALUE = 0;

    public GoalViewModel viewModel;
    public ArrayList programs;
    public WeekAdapter weekAdapter;
    public ProgramGoalAdapter programGoalAdapter;
    public AppPreferences settings;

    /**
     * Maps the stored FIRST_DAY_OF_WEEK index to a Calendar constant: 0 selects MONDAY, 1
     * SATURDAY, 2 SUNDAY and so on. Any index of 7 or more would fall outside this array.
     */
    public int[] dayOrder = {Calendar.MONDAY, Calendar.SATURDAY, Calendar.SUNDAY, Calendar.TUESDAY,
            Calendar.WEDNESDAY, Calendar.THURSDAY, Calendar.FRIDAY};

    @Override
    public void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_week_goal, container, false);
        ButterKnife.a(view, this);

        return view;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void y0(Bundle savedInstanceState, View view) {
        // viewModel and settings must both be set before refreshWeekDays runs, because it reads
        // both.
        viewModel = new ViewModelProvider(this).get(GoalViewModel.class);
        settings = new AppPreferences(J());

        refreshWeekDays();
    }

    @OnClick({R.id.txt_minute,
            R.id.ln_week,
            })
    public void goHistory() {
        FirebaseAnalytics.getInstance(J()).a(
                new Bundle(),
                "click_layout_this_week_scr_home");
        Intent intent = new Intent(H(), HistoryActivity.class);
        M0(intent);
    }

    @OnClick(R.id.txt_set_goal)
    public void setGoal(){
        FirebaseAnalytics.getInstance(J()).a(
                new Bundle(),
                "click_txt_set_goal_scr_home");
        Intent intent = new Intent(H(), SetGoalActivity.class);
        // Request code 999 is matched in onActivityResult, so changing it here requires changing
        // it there too.
        startActivityForResult(intent, 999);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result from the set-goal screen rebuilds the week; any other result is just
        // logged.
        if (requestCode == 999){
            if (resultCode == Activity.RESULT_OK){
                refreshWeekDays();
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!");
            }
        }

    }

    /**
     * Each call rebuilds the screen: new adapters replace the old ones, and a new observer is
     * registered for the current week's day range.
     */
    public final void refreshWeekDays() {
        Calendar weekDay = Calendar.getInstance();
        Calendar today = Calendar.getInstance();
        SimpleDateFormat dayName = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat dayNum = new SimpleDateFormat("dd", Locale.getDefault());

        // If the preference has never been set, index 0 applies, so the week starts on Monday.
        weekDay.setFirstDayOfWeek(dayOrder[settings.preferences.getInt("FIRST_DAY_OF_WEEK", 0)]);
        // Java's % keeps the sign of the dividend. The offset is therefore zero or negative when
        // today's Calendar number is at or after the first day's number, and positive when it is
        // before. For example, first day Monday (2) and today Wednesday (4) gives -2.
        int daySubtract = -((weekDay.get(Calendar.DAY_OF_WEEK) - weekDay.getFirstDayOfWeek()) % 7);

        // A positive offset becomes a backward step over the rest of the week. For example, first
        // day Monday (2) and today Sunday (1) gives 1, then -(7-1) = -6, which lands on the
        // previous Monday.
        if (daySubtract>0)
            daySubtract = -(7 - daySubtract);
        weekDay.add(Calendar.DAY_OF_MONTH, daySubtract);

        // create list week days
        ArrayList<String> days = new ArrayList<>(), dayNums = new ArrayList<>();
        // DEFAULT_VALUE is only a starting value; the loop always finds today, because the window
        // starts at most six days before it.
        int todayPos = DEFAULT_VALUE;
        boolean[] checkedDays = {false,false,false,false,false,false,false};
        // This counts whole days since the epoch from the week's first-day milliseconds, taken
        // before the loop moves weekDay forward. The day query below covers that day through seven
        // days later.
        long flag = TimeUnit.MILLISECONDS.toDays(weekDay.getTimeInMillis());
        for (int i = 0; i < 7; i++) {
            days.add(dayName.format(weekDay.getTime()));
            dayNums.add(dayNum.format(weekDay.getTime()));

            // Comparing the day of month alone is enough, because seven consecutive days never
            // repeat a day-of-month value.
            if (weekDay.get(Calendar.DAY_OF_MONTH) == today.get(Calendar.DAY_OF_MONTH)) {
                todayPos = i;
            }

            weekDay.add(Calendar.DAY_OF_MONTH, 1);
            checkedDays[i] = false;
        }
        //Load week days
        weekAdapter = new WeekAdapter(days, dayNums, this);
        weekAdapter.selectedPosition = todayPos;
        weekAdapter.selectPosition(todayPos);
        rcWeekGoal.setAdapter(weekAdapter);
        rcWeekGoal.setLayoutManager(new SpanningLinearLayoutManager());

        //load Program data
        programs = new ArrayList<WorkoutPlan>();
        programGoalAdapter = new ProgramGoalAdapter(J(), this);
        rcProgramGoal.setLayoutManager(new LinearLayoutManager(J(), LinearLayoutManager.VERTICAL, false));
        rcProgramGoal.setAdapter(programGoalAdapter);
        rcProgramGoal.g(new i_2(J()), -1);

        //Observe change workout of week
        viewModel.repository.dao.getDaysBetween(flag, 7L + flag).e(this.S(), new WeekDaysObserver(WeekGoalFragment.this, flag, checkedDays));

        rcWeekGoal.setOnClickListener(new IndexedClickListener(1, this));
    }

    @Override
    public void onPlanClick(WorkoutPlan plan) {
        Intent i;
        Bundle bundle;
        // Type 1 plans open WeekActivity with the plan, and type 2 plans open PreviewActivity at
        // day 0. Any other type returns early and starts nothing.
        if (plan.type == 1) {
            i = new Intent(H(), WeekActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
        } else if (plan.type == 2) {
            i = new Intent(H(), PreviewActivity.class);
            bundle = new Bundle();
            bundle.putParcelable("PLAN", plan);
            bundle.putInt("DAY_NUMBER", 0);
        } else {
            return;
        }
        i.putExtras(bundle);

        M0(i);
    }

    @Override
    public void onPlansChanged(String id, List<WorkoutPlan> plans) {

    }
}
