/*
 * Lets the user edit a workout plan made of several routines, each a list of exercises, shown in a
 * RecyclerView whose groups expand and whose items can be dragged. onCreate takes the plan from a
 * my_workout row when the CUSTOM_ID extra is positive, or otherwise from the PLAN parcelable
 * extra. It loads the exercise catalog and the plan's routines through the application's
 * ContentLoader and copies the routines into a RoutineHolder that the WorkoutItemActions adapter
 * shares. Later changes all work on that holder in place: onActionSelected replaces one exercise,
 * onActivityResult appends chosen exercises, and the menu copies the first routine to the others
 * or toggles editing and saves. Each change is followed by a call on the adapter.
 */
package com.talnotec.homeworkouts.activity.ui.workout;

import app.broadcast.receivers.PrefsUtil;

import app.dialog.ActionListener;

import app.recipe.query.ContentLoader;

import app.ui.adapter.WorkoutItemActions;

import app.report.chart.AdLoadCallback;

import databinding.WorkoutBinding;

import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;

import routine.RoutineHolder;

import bindings.FragmentVideoBinding;

import storage.DataManager;

import helper.AdsHelper;

import analytics.AnalyticsLogger;

import views.ViewFinder;

import locale.LocaleHelper;


import compat.BaseActivity;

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
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class CustomMyWorkoutActivity extends BaseActivity implements ActionListener {

    public WorkoutBinding binding;
    public WorkoutItemActions adapter;
    public DataManager dbHelper;
    /**
     * Starts false; the save action flips it, and its value is copied to the adapter's locked flag
     * on each press.
     */
    public boolean editMode = false;
    /**
     * onActionSelected reads groupIndex and itemIndex as the routine and the exercise slot to
     * replace; onActivityResult appends to the routine at dayIndex, which onCreate sets to 0.
     */
    public int itemIndex, groupIndex, dayIndex;
    public ContentLoader repository;
    /**
     * Routines returned by loadPlan; their references are copied into exerciseData.routines, so
     * both lists point to the same routine objects.
     */
    public ArrayList planItems;
    /**
     * Exercise catalog indexed by action ID; onActivityResult reads an entry's unit to choose the
     * default time.
     */
    public ArrayList exercises;
    public MenuItem editMenuItem;
    /**
     * Passed to the adapter as workoutModel, so edits made here in place are what the adapter
     * reads.
     */
    public RoutineHolder exerciseData;
    public ProgramObject program;
    /**
     * A positive value selects a row of the my_workout table; 0, which getInt also returns when
     * the key is absent, selects the PLAN extra instead.
     */
    public int customId;
    public Bundle extras;
    public AdView adView;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        String language = PrefsUtil.getDefaultPreferences(newBase).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language));
    }

    @Override
    public final void onActionSelected(WorkoutRoutine.RoutineExercise routineExercise) {
        RoutineHolder exerciseData = this.exerciseData;
        int i = this.groupIndex;
        int i2 = this.itemIndex;
        ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.set(i2, routineExercise);
        this.adapter.e();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, and only that result for request code 1212 is handled; the
        // Intent and its extras must then be present, because both are dereferenced.
        if (resultCode == -1 && requestCode == 1212) {
            ArrayList<Integer> extra = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            // A missing or empty ADD_ACTIONS list leaves the routines unchanged and skips the
            // adapter call.
            if (extra != null && extra.size() > 0) {
                for (Integer intValue : extra) {
                    WorkoutRoutine.RoutineExercise routineExercise = new WorkoutRoutine.RoutineExercise();
                    int intValue2 = routineExercise.actionId = intValue;
                    // The action ID is also the index into exercises, so it must be in range. An
                    // entry with a blank unit (a reps exercise) gets 12 instead of 30.
                    routineExercise.time = 30;
                    ArrayList arrayList2 = this.exercises;
                    if (arrayList2 != null && ((Exercise) arrayList2.get(intValue2)).unit.trim().isEmpty()) {
                        routineExercise.time = 12;
                    }
                    RoutineHolder exerciseData = this.exerciseData;
                    int i = this.dayIndex;
                    // The new index is the routine's current size, so the add appends: in a
                    // routine with 4 exercises the first new one goes to 4 and the next to 5, and
                    // each one stores its own position in index.
                    int index = routineExercise.index = ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.size();
                    ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.add(index, routineExercise);
                }
                // The adapter is called once after the whole batch, not once per added exercise.
                this.adapter.e();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean adsEnabled = false;
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(R.layout.activity_custom_my_workout, null, false);
        // missingId starts at the ad view and moves to the RecyclerView ID only after the ad view
        // has been found, so the exception names the first view that is missing.
        int missingId = R.id.adView;
        if ((AdView) ViewFinder.findChildViewById(view, R.id.adView) != null) {
            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.rc_custom_workout);
            if (recycler != null) {
                RelativeLayout layout = (RelativeLayout) view;
                this.binding = new WorkoutBinding(layout, recycler);
                setContentView(layout);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

                AnalyticsLogger.logEvent(firebaseAnalytics, "scr_edit_my_workout");
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
                this.extras = getIntent().getExtras();
                this.dbHelper = DataManager.getInstance(this);
                this.dayIndex = 0;
                // Without extras, loading and adapter setup are skipped entirely; program,
                // exerciseData and adapter then stay null and the list shows nothing.
                if (this.extras != null) {
                    this.customId = this.extras.getInt("CUSTOM_ID");
                    // The loader comes from the application context, which must be a
                    // FitnessApplication for this cast to succeed.
                    this.repository = ((FitnessApplication) getApplicationContext()).dataManager;
                    int i = this.customId;
                    if (i > 0) {
                        DataManager helper = this.dbHelper;
                        ProgramObject object = new ProgramObject();
                        try {
                            Cursor cursor = helper.db
                                    .rawQuery("select * from my_workout where id =" + i, null);
                            if (cursor.moveToFirst()) {
                                object.name = cursor.getString(cursor.getColumnIndex("name"));
                                object.time = cursor.getString(cursor.getColumnIndex("time"));
                                object.plan = cursor.getString(cursor.getColumnIndex("plan"));
                                object.id = cursor.getInt(cursor.getColumnIndex("id"));
                                object.total = cursor.getInt(cursor.getColumnIndex("total"));
                                object.image = cursor.getString(cursor.getColumnIndex("image"));
                                // Rows from this table get type 3, level 0 and premium 0 as fixed
                                // values; none of these three is read from a column.
                                object.type = 3;
                                object.level = 0;
                                object.premium = 0;
                            }
                            cursor.close();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        this.program = object;
                    } else {
                        // The PLAN extra must hold a ProgramObject, because its plan field is read
                        // right after.
                        this.program = (ProgramObject) this.extras.getParcelable("PLAN");
                    }
                    this.exercises = this.repository.loadExercises();
                    this.planItems = this.repository.loadPlan(this.program.plan);
                    this.exerciseData = new RoutineHolder();
                    // The holder is cleared first, so it contains exactly the loaded routines in
                    // plan order.
                    this.exerciseData.routines.clear();
                    this.exerciseData.routines.addAll(this.planItems);

                    DraggableItemAnimator draggableItemAnimator = new DraggableItemAnimator();
                    draggableItemAnimator.setSupportsChangeAnimations(false);
                    RecyclerViewDragDropManager dragDropManager = new RecyclerViewDragDropManager();
                    // No saved state is restored, since null is passed, and every group starts
                    // expanded.
                    RecyclerViewExpandableItemManager dragDropManager2 = new RecyclerViewExpandableItemManager(null);
                    dragDropManager2.setDefaultGroupsExpandedState(true);
                    RoutineHolder exerciseData = this.exerciseData;
                    ArrayList list = this.exercises;
                    boolean z = this.editMode;
                    WorkoutItemActions workoutItemActions = new WorkoutItemActions();
                    // Stable IDs let RecyclerView keep track of each item across refreshes and
                    // moves.
                    workoutItemActions.setHasStableIds(true);
                    workoutItemActions.workoutModel = exerciseData;
                    workoutItemActions.selectionState = dragDropManager2;
                    workoutItemActions.activity = this;
                    workoutItemActions.items = list;
                    // The adapter's locked flag starts equal to editMode, which is false at this
                    // point.
                    workoutItemActions.locked = z;
                    AdsHelper.getInstance(this);
                    this.adapter = workoutItemActions;
                    workoutItemActions.activityHolder = new FragmentVideoBinding(this, 14);
                    // Wrapping order is fixed: item adapter, then the expandable wrapper, then the
                    // draggable wrapper. Only the outermost wrapper is attached to the RecyclerView.
                    RecyclerView.Adapter wrappedAdapter = dragDropManager.createWrappedAdapter(dragDropManager2.createWrappedAdapter(workoutItemActions));
                    this.binding.recyclerView.setAdapter(wrappedAdapter);
                    this.binding.recyclerView.setItemAnimator(draggableItemAnimator);
                    // Both managers attach to the same RecyclerView, after the wrapped adapter and
                    // the draggable animator have been set on it.
                    dragDropManager.attachRecyclerView(this.binding.recyclerView);
                    dragDropManager2.attachRecyclerView(this.binding.recyclerView);
                }
                // The ad view stays hidden unless the ad branch below runs.
                this.adView = (AdView) findViewById(R.id.adView);
                adView.setVisibility(View.GONE);
                Locale locale = Locale.getDefault();
                new SimpleDateFormat("dd/MMMM/yyyy", locale);
                SharedPreferences sharedPreferences = getSharedPreferences(PrefsUtil.getPreferencesName(this), 0);
                sharedPreferences.edit();
                sharedPreferences.getBoolean("PREMIUM_MEMBER", false);
                // The first operand is always false, so no ad is ever requested.
                if ((1 == 0 ? sharedPreferences.getBoolean("IS_SHOW_ADS", true) : adsEnabled)
                        && sharedPreferences.getBoolean("OK_SPLASH", true)) {
                    AdRequest.Builder requestBuilder = new AdRequest.Builder();
                    x3.g request = new x3.g(requestBuilder);
                    adView.a(request);
                    adView.setAdListener(new AdLoadCallback(this, 3));
                }
                return;
            }
            missingId = R.id.rc_custom_workout;
        }
        // getResourceName gives the full package:type/entry name of the missing ID for the
        // exception text.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_custom_workout, menu);
        // The copy-to-all item is kept in a field so the save action can hide or show it.
        MenuItem findItem = menu.findItem(R.id.action_copy_to_all);
        this.editMenuItem = findItem;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_copy_to_all:
                RoutineHolder exerciseData2 = this.exerciseData;
                // Routine 0 is the source: every later routine is cleared and refilled, in the
                // same order, with the clone() results of routine 0's exercises. With 7 routines,
                // routines 1 to 6 change; with a single routine the loop does nothing.
                for (int i = 1; i < exerciseData2.routines.size(); i++) {
                    ((WorkoutRoutine) exerciseData2.routines.get(i)).exercises.clear();
                    for (WorkoutRoutine.RoutineExercise exercise : ((WorkoutRoutine) exerciseData2.routines.get(0)).exercises) {
                        ((WorkoutRoutine) exerciseData2.routines.get(i)).addExercise(exercise.clone());
                    }
                }
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "copy_to_all_scr_edit_my_workout");
                this.adapter.e();
                return true;
            case R.id.action_save:
                // From false, a press sets editMode true, hides the copy item, relabels this item
                // with txt_edit and saves. From true, a press sets editMode false, shows the copy
                // item again and relabels this item with save.
                boolean previousEditMode = this.editMode;
                this.editMode = !previousEditMode;
                if (!previousEditMode) {
                    this.editMenuItem.setVisible(false);
                    menuItem.setTitle(R.string.txt_edit);
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "save_scr_edit_my_workout");
                    // The serialized holder is passed to savePlan under program.plan, the same key
                    // that loadPlan read in onCreate.
                    this.repository.savePlan(this.program.plan, this.exerciseData.serialize());
                    Toast.makeText(this, "Update plan " + this.program.name, Toast.LENGTH_SHORT).show();
                } else {
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "edit_scr_edit_my_workout");
                    this.editMenuItem.setVisible(true);
                    menuItem.setTitle(R.string.save);
                }
                // Both branches end here, so after each press the adapter's locked flag matches
                // editMode.
                this.adapter.locked = this.editMode;
                this.adapter.e();
                return true;
            // The home (up) button behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
        if (z) {
            // The system UI flags are reapplied whenever the window regains focus, for example
            // after a dialog closes.
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
