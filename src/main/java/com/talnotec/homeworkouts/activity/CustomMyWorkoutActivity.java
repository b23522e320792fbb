/*
 * Shows one workout plan as an editable list of days and their exercise actions, with swipe and
 * drag-and-drop handling on a RecyclerView. onCreate loads the plan either from the my_workout
 * table by CUSTOM_ID or from the PLAN parcelable. It then parses the plan's days into a
 * PlanContainer and builds the adapter chain: PlanEditAdapter inside a swipe wrapper inside a
 * drag-and-drop wrapper. The container's day list is the shared state that the menu actions, the
 * add-exercise result and the dialog callback all change before calling a0 on the adapter. The
 * save menu item toggles the editing flag, and on one side of the toggle it writes the exported
 * days back through the PlanStore.
 */
package com.talnotec.homeworkouts.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.customui.DialogEditWorkout;

import dragdrop.DragDropManager;
import dragdrop.DragEffect;
import dragdrop.HorizontalDragEffect;
import dragdrop.VerticalDragEffect;
import dragdrop.WrappedAdapter;

import model.Exercise;
import model.WorkoutDay;
import model.WorkoutPlan;

import swipe.SwipeAdapterWrapper;
import swipe.SwipeManager;
import swipe.SwipeTouchListener;

import prefs.PrefUtils;

import recyclerutil.OrientationUtils;

import helper.LocaleContextWrapper;
import helper.PlanStore;
import helper.WorkoutDatabase;

import animators.DragItemAnimator;
import listeners.CustomWorkoutAdListener;
import listeners.PlanEditListener;
import adapters.PlanEditAdapter;
import planedit.PlanContainer;
import ads.AdRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Implements OnActionPickListener so an edit dialog can hand back a replacement action through
 * onActionPicked.
 */
public class CustomMyWorkoutActivity extends AppCompatActivity implements DialogEditWorkout.OnActionPickListener {

    @BindView(R.ViewIds.rc_custom_workout)
    public RecyclerView mRecyclerView;

    /**
     * Starts false and is passed to the adapter at construction; each press of the save item flips
     * it and pushes the new value to the adapter.
     */
    public boolean editing = false;
    /**
     * Captured in onCreateOptionsMenu; the save toggle hides it while editing is true and shows it
     * again when editing is false.
     */
    public MenuItem copyToAllItem;

    public Bundle extras;
    /**
     * Indexed directly by exercise id in onActivityResult, so each returned id must be a valid
     * position in this list.
     */
    public ArrayList exercises;
    /**
     * Days parsed from the plan's planData string; their references are copied into
     * planContainer.days, and later edits go through that list.
     */
    public ArrayList actions;
    public WorkoutPlan plan;
    /**
     * Positive values select a row of my_workout by id; zero or less, including an absent extra,
     * which Bundle.getInt reads as 0, means the plan arrived as the PLAN parcelable.
     */
    public int customId;

    public PlanEditAdapter adapter;
    public WorkoutDatabase database;
    public PlanStore repository;
    public PlanContainer planContainer;
    public AdView adView;

    /**
     * selectedDay and selectedPosition pick the action that onActionPicked replaces; dayIndex is
     * the day that onActivityResult appends to, set to 0 in onCreate.
     */
    public int selectedDay, selectedPosition, dayIndex;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            // Only the override's uiMode survives: every other setting is taken from the base
            // context's current configuration, then uiMode is put back.
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // The language handed to LocaleContextWrapper comes from the ST_LANGUAGE preference,
        // defaulting to an empty string.
        String lang = PrefUtils.getString(base, Context.MODE_PRIVATE, "ST_LANGUAGE", "");

        // Values of two characters or fewer fall back to the device language, and longer ones are
        // cut to their first two characters. So "en_US" becomes "en", while a stored "de" yields
        // Locale.getDefault().getLanguage().
        if (lang.isEmpty() || lang.length() <= 2) {
            lang = Locale.getDefault().getLanguage();
        } else {
            lang = lang.substring(0, 2);
        }
        super.attachBaseContext(LocaleContextWrapper.wrap(base, lang));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and only request code 1212 is handled; other results are
        // ignored.
        if (-1 == resultCode && requestCode == 1212) {
            Bundle bundle = data.getExtras();
            // A missing or empty ADD_ACTIONS list leaves the plan and the adapter untouched.
            final ArrayList<Integer> exerciseIds = bundle.getIntegerArrayList("ADD_ACTIONS");
            if (exerciseIds != null) {
                if (exerciseIds.size() > 0) {
                    for (int id : exerciseIds) {
                        WorkoutDay.DayAction action = new WorkoutDay.DayAction();
                        action.exerciseId = id;
                        // New actions default to a count of 30; an exercise whose duration string
                        // is blank gets 12 instead. If exercises is null, every new action keeps
                        // 30.
                        action.count = 30;
                        if (exercises != null && ((Exercise) exercises.get(id)).duration.trim().isEmpty()) {
                            action.count = 12;
                        }
                        // The position equals the day's current size, so ids are appended in
                        // order: with 3 actions already present, ids [5, 7] land at positions 3
                        // and 4.
                        action.position = ((WorkoutDay) planContainer.days.get(dayIndex)).actions.size();
                        ((WorkoutDay) planContainer.days.get(dayIndex)).actions.add(action.position, action);
                    }
                    // Called once after the whole batch, not once per added action.
                    adapter.a0();
                }
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_my_workout);
        FirebaseAnalytics.getInstance(this).a(new Bundle(), "scr_edit_my_workout");
        ButterKnife.bind(this);

        // Orientation 1 is LinearLayoutManager.VERTICAL and false means not reversed; the drag
        // effect chosen further down is picked from the list's orientation.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false));
        extras = getIntent().getExtras();
        // Creates the shared WorkoutDatabase on first use and reuses WorkoutDatabase.instance
        // after that.
        if (WorkoutDatabase.instance == null) {
            WorkoutDatabase.instance = new WorkoutDatabase(this);
        }
        this.database = WorkoutDatabase.instance;
        dayIndex = 0;
        Bundle bundle = extras;
        // Without extras nothing in this block runs: plan, adapter and planContainer stay null and
        // the list gets no adapter.
        if (bundle != null) {
            customId = bundle.getInt("CUSTOM_ID");
            FitnessApplication instance = FitnessApplication.instance;
            repository = ((FitnessApplication) getApplicationContext()).planStore;

            WorkoutPlan workoutPlan;
            int i6 = customId;
            if (i6 <= 0) {
                workoutPlan = (WorkoutPlan) extras.getParcelable("PLAN");
            } else {
                WorkoutDatabase workoutDatabase = this.database;
                workoutDatabase.getClass();
                WorkoutPlan workoutPlanMyPlan = new WorkoutPlan();
                try {
                    Cursor myPlanCursor = workoutDatabase.db.rawQuery("select * from my_workout where id =" + i6, null);
                    // If no row matches, the plan keeps WorkoutPlan's defaults. A query exception
                    // is printed and likewise leaves those defaults, and that plan is still used
                    // below.
                    if (myPlanCursor.moveToFirst()) {
                        workoutPlanMyPlan.name = myPlanCursor.getString(myPlanCursor.getColumnIndex("name"));
                        workoutPlanMyPlan.time = myPlanCursor.getString(myPlanCursor.getColumnIndex("time"));
                        workoutPlanMyPlan.planData = myPlanCursor.getString(myPlanCursor.getColumnIndex("plan"));
                        workoutPlanMyPlan.id = myPlanCursor.getInt(myPlanCursor.getColumnIndex("id"));
                        workoutPlanMyPlan.total = myPlanCursor.getInt(myPlanCursor.getColumnIndex("total"));
                        workoutPlanMyPlan.image = myPlanCursor.getString(myPlanCursor.getColumnIndex("image"));
                        // Plans read from my_workout are marked type 3 and start with progress and
                        // status 0.
                        workoutPlanMyPlan.type = 3;
                        workoutPlanMyPlan.progress = 0;
                        workoutPlanMyPlan.status = 0;
                    }
                    myPlanCursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                workoutPlan = workoutPlanMyPlan;
            }
            plan = workoutPlan;
            exercises = repository.getExercises();
            actions = repository.getDays(plan.planData);
            PlanContainer planContainer = new PlanContainer();
            this.planContainer = planContainer;
            ArrayList arrayList = this.actions;
            // Clearing first means the container holds exactly the days parsed from this plan.
            planContainer.days.clear();
            planContainer.days.addAll(arrayList);
            DragItemAnimator dragItemAnimator = new DragItemAnimator();
            DragDropManager dragDropManager = new DragDropManager();

            SwipeManager swipeManager = new SwipeManager();
            swipeManager.swipeEnabled = true;

            // The adapter receives the container and the initial editing value false, and its
            // editListener is a PlanEditListener pointing back at this activity.
            PlanEditAdapter planEditAdapter = new PlanEditAdapter(this, this.planContainer, swipeManager, exercises, this.editing);
            this.adapter = planEditAdapter;
            planEditAdapter.editListener = new PlanEditListener(this);

            // Wrap the adapter for swiping, then for drag and drop
            if (!planEditAdapter.x) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            // Each manager accepts a single wrapper; wrapping again with the same manager throws.
            if (swipeManager.wrapperAdapter != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            // Only the outermost WrappedAdapter is set on the list below; the swipe wrapper sits
            // between it and PlanEditAdapter.
            SwipeAdapterWrapper swipeAdapterWrapper = new SwipeAdapterWrapper(swipeManager, planEditAdapter, null);
            swipeManager.wrapperAdapter = swipeAdapterWrapper;
            if (!swipeAdapterWrapper.x) {
                throw new IllegalArgumentException("The passed adapter does not support stable IDs");
            }
            if (dragDropManager.wrapperAdapter != null) {
                throw new IllegalStateException("already have a wrapped adapter");
            }
            WrappedAdapter wrappedAdapter = dragDropManager.wrapperAdapter = new WrappedAdapter<>(dragDropManager, swipeAdapterWrapper);
            this.mRecyclerView.setAdapter(wrappedAdapter);
            this.mRecyclerView.setItemAnimator(dragItemAnimator);

            // Attach the drag and drop handling to the list
            RecyclerView recyclerView = this.mRecyclerView;
            // A null touch listener means this manager was released, and a manager can be attached
            // to only one RecyclerView.
            if (dragDropManager.itemTouchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (dragDropManager.recyclerView != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            dragDropManager.recyclerView = recyclerView;
            recyclerView.h(dragDropManager.scrollListener);
            RecyclerView.q_2 itemTouchListener = dragDropManager.itemTouchListener;
            dragDropManager.recyclerView.K.add(itemTouchListener);
            dragDropManager.displayDensity = dragDropManager.recyclerView.getResources().getDisplayMetrics().density;
            // scrollTouchSlop is 1.5 times the system touch slop, rounded by adding 0.5 before the
            // int cast: a slop of 8 px gives 12 + 0.5 = 12.5, stored as 12.
            dragDropManager.scrollTouchSlop = (int) ((dragDropManager.touchSlop = ViewConfiguration.get(dragDropManager.recyclerView.getContext()).getScaledTouchSlop()) * 1.5F + 0.5F);
            dragDropManager.scrollHandler = new DragDropManager.ScrollHandler(dragDropManager);
            int orientation = OrientationUtils.getOrientation(dragDropManager.recyclerView);
            // 0 selects HorizontalDragEffect and 1 selects VerticalDragEffect; any other value
            // leaves dragEffect as it was.
            if (orientation == 0) {
                dragDropManager.dragEffect = new HorizontalDragEffect(dragDropManager.recyclerView);
            } else if (orientation == 1) {
                dragDropManager.dragEffect = new VerticalDragEffect(dragDropManager.recyclerView);
            }
            DragEffect dragEffect = dragDropManager.dragEffect;
            // The started flag makes this a one-time step: both edges are created and the effect
            // is registered on the list only once.
            if (dragEffect != null && !dragEffect.started) {
                dragEffect.firstEdge = dragEffect.createEdge(0);
                dragEffect.secondEdge = dragEffect.createEdge(1);
                dragEffect.recyclerView.g(dragEffect, -1);
                dragEffect.started = true;
            }

            // Attach the swipe handling to the list
            RecyclerView swipeRecyclerView = this.mRecyclerView;
            // Swipe handling is attached after drag and drop, so its touch listener is added to K
            // after the drag-drop listener.
            SwipeTouchListener touchListener = swipeManager.touchListener;
            if (touchListener == null) {
                throw new IllegalStateException("Accessing released object");
            }
            if (swipeManager.recyclerView != null) {
                throw new IllegalStateException("RecyclerView instance has already been set");
            }
            swipeManager.recyclerView = swipeRecyclerView;
            swipeRecyclerView.K.add(touchListener);
            // Swipe uses the plain system touch slop, unlike the 1.5× value used for drag
            // scrolling.
            swipeManager.touchSlop = ViewConfiguration.get(swipeManager.recyclerView.getContext()).getScaledTouchSlop();
        }
        adView = (AdView) findViewById(R.ViewIds.adView);
        adView.setVisibility(View.GONE);
        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
        SharedPreferences sharedPreferences = getSharedPreferences(androidx.preference.e_2.a(this), 0);
        boolean z = false;
        sharedPreferences.edit();
        sharedPreferences.getBoolean("PREMIUM_MEMBER", false);
        if ((1 == 0 ? sharedPreferences.getBoolean("IS_SHOW_ADS", true) : z)
                && sharedPreferences.getBoolean("OK_SPLASH", true)) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest build = new AdRequest(builder);
            adView.a(build);
            adView.setAdListener(new CustomWorkoutAdListener(this));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // Kept so the save toggle can hide and show it; onOptionsItemSelected relies on this
        // having run first.
        this.copyToAllItem = menu.findItem(R.ViewIds.action_copy_to_all);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();

            return true;
        }
        if (itemId != R.ViewIds.action_copy_to_all) {
            if (itemId != R.ViewIds.action_save) {
                return super.onOptionsItemSelected(item);
            }
            // From the initial false, the first press flips the flag to true and takes the save
            // branch; the next press flips it back to false and takes the edit branch.
            editing ^= true;
            if (editing) {
                copyToAllItem.setVisible(false);
                item.setTitle(R.string.txt_edit);
                androidx.activity.p.d(FirebaseAnalytics.getInstance(this), "save_scr_edit_my_workout");
                // Stores this.planContainer.exportDays() against the plan's planData through the
                // repository; this happens only when the flag has just turned true.
                repository.savePlan(this.plan.planData, this.planContainer.exportDays());
                Toast.makeText(CustomMyWorkoutActivity.this, "Update plan " + this.plan.name, Toast.LENGTH_SHORT).show();
            } else {
                androidx.activity.p.d(FirebaseAnalytics.getInstance(this), "edit_scr_edit_my_workout");
                copyToAllItem.setVisible(true);
                item.setTitle(R.string.txt_save);
            }
            // The adapter receives the new flag before a0 is called on it.
            this.adapter.editing = this.editing;
            this.adapter.a0();
            return true;
        } else {
            PlanContainer planContainer = this.planContainer;
            // Starting at index 1 keeps day 0 as the source, and a single-day plan is left
            // unchanged. Each other day is cleared and then gets dayAction.clone() of every day-0
            // action in order. For example, with 7 days and 4 actions on day 0, days 1 to 6 each
            // end with 4 actions.
            for (int i8 = 1; i8 < planContainer.days.size(); i8++) {
                ((WorkoutDay) planContainer.days.get(i8)).actions.clear();
                for (WorkoutDay.DayAction dayAction : ((WorkoutDay) planContainer.days.get(0)).actions) {
                    ((WorkoutDay) planContainer.days.get(i8)).addAction(dayAction.clone());
                }
            }
            androidx.activity.p.d(FirebaseAnalytics.getInstance(this), "copy_to_all_scr_edit_my_workout");
            adapter.a0();
        }
        return true;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Applied again every time the window regains focus.
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }

    @Override
    public final void onActionPicked(WorkoutDay.DayAction dayAction) {
        ((WorkoutDay) planContainer.days.get(selectedDay)).actions.set(selectedPosition, dayAction);
        adapter.a0();

    }
}
