package com.talnotec.homeworkouts.activity.ui.workout;

import app.broadcast.receivers.PrefsUtil;

import app.dialog.ActionListener;

import app.recipe.query.ContentLoader;

import app.ui.adapter.WorkoutItemActions;

import app.report.chart.AdLoadCallback;

import databinding.WorkoutBinding;

import animator.AnimationManager;
import animator.DragItemAnimator;

import dragdrop.DragDropManager;
import dragdrop.DragHandler;
import dragdrop.DraggableWrapperAdapter;
import dragdrop.EdgeEffectDecorator;
import dragdrop.ScrollingBehavior;

import expandable.ExpandableDraggableItemAdapterWrapper;
import expandable.ExpandableItemManager;
import expandable.ExpandablePositionTranslator;

import expandableadapter.ExpandableItemAdapter;

import routine.RoutineHolder;

import bindings.FragmentVideoBinding;

import db.DbHelper;

import helpers.AdsHelper;

import analytics.AnalyticsLogger;

import views.ViewFinder;

import locale.LocaleHelper;

import builders.AdRequestBuilder;

import ads.AdLoadRequest;

import base.BaseActivity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Edits a custom workout plan made of per-day routines. The list supports expand and drag. Day 0
 * can be copied to all days, and the plan is saved under program.plan.
 */
public class CustomMyWorkoutActivity extends BaseActivity implements ActionListener {

    public WorkoutBinding binding;
    public WorkoutItemActions adapter;
    public DbHelper dbHelper;
    public boolean editMode = false;
    public int itemIndex, groupIndex, dayIndex;
    public ContentLoader repository;
    public ArrayList planItems;
    public ArrayList exercises;
    public MenuItem editMenuItem;
    public RoutineHolder exerciseData;
    public ProgramObject program;
    public int customId;
    public Bundle extras;
    public AdView adView;

    @Override
    public final void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // Only uiMode is taken from the override; every other setting is reset to the base
        // context's configuration.
        if (overrideConfiguration != null) {
            int uiMode = overrideConfiguration.uiMode;
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration());
            overrideConfiguration.uiMode = uiMode;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    @Override
    public final void attachBaseContext(Context newBase) {
        // Values longer than two characters are cut to their first two, e.g. "en_US" gives "en".
        // Other values fall back to the device language.
        String language = PrefsUtil.getDefaultPreferences(newBase).getString("ST_LANGUAGE", "");
        if (!language.isEmpty() && language.length() > 2) {
            language = language.substring(0, 2);
        } else {
            language = Locale.getDefault().getLanguage();
        }
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, language));
    }

    @Override
    public final void replaceSet(WorkoutRoutine.RoutineExercise routineExercise) {
        RoutineHolder exerciseData = this.exerciseData;
        int i = this.groupIndex;
        int i2 = this.itemIndex;
        ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.set(i2, routineExercise);
        this.adapter.e();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 1212 with RESULT_OK (-1); data is then read without a null check.
        if (resultCode == -1 && requestCode == 1212) {
            // Each ID in ADD_ACTIONS becomes a new exercise appended to the day at dayIndex. A
            // null or empty list adds nothing and skips the refresh.
            ArrayList<Integer> extra = data.getExtras().getIntegerArrayList("ADD_ACTIONS");
            if (extra != null && extra.size() > 0) {
                for (Integer intValue : extra) {
                    WorkoutRoutine.RoutineExercise routineExercise = new WorkoutRoutine.RoutineExercise();
                    int intValue2 = routineExercise.actionId = intValue;
                    // The action ID is also the index into exercises, so it must be in range. An
                    // entry with a blank name gets 12 instead of 30, e.g. ID 4 with name "  " gets
                    // 12.
                    routineExercise.time = 30;
                    ArrayList arrayList2 = this.exercises;
                    if (arrayList2 != null && ((Exercise) arrayList2.get(intValue2)).name.trim().isEmpty()) {
                        routineExercise.time = 12;
                    }
                    RoutineHolder exerciseData = this.exerciseData;
                    int i = this.dayIndex;
                    // The new index equals the current size, so the exercise is appended and its
                    // index matches its position, e.g. 3 existing exercises give index 3.
                    int index = routineExercise.index = ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.size();
                    ((WorkoutRoutine) exerciseData.routines.get(i)).exercises.add(index, routineExercise);
                }
                // One refresh after the whole batch, not one per added exercise.
                this.adapter.e();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean adsEnabled = false;
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558431, null, false);
        // Same first-missing-view tracking as in the other screens: missingId names the view being
        // checked.
        int missingId = 2131361886;
        if ((AdView) ViewFinder.findChildViewById(view, 2131361886) != null) {
            RecyclerView recycler = (RecyclerView) ViewFinder.findChildViewById(view, 2131362561);
            if (recycler != null) {
                RelativeLayout layout = (RelativeLayout) view;
                this.binding = new WorkoutBinding(layout, recycler);
                setContentView(layout);
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

                AnalyticsLogger.logEvent(firebaseAnalytics, "scr_edit_my_workout");
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(1));
                this.extras = getIntent().getExtras();
                this.dbHelper = DbHelper.getInstance(this);
                // Added exercises go to the first day.
                this.dayIndex = 0;
                // All plan and list setup needs extras. Without them only the ad view is
                // configured.
                if (this.extras != null) {
                    this.customId = this.extras.getInt("CUSTOM_ID");
                    this.repository = ((FitnessApplication) getApplicationContext()).dataManager;
                    int i = this.customId;
                    // A missing CUSTOM_ID reads as 0 and takes the PLAN parcelable branch. A
                    // positive ID loads the row from my_workout.
                    if (i > 0) {
                        DbHelper helper = this.dbHelper;
                        ProgramObject object = new ProgramObject();
                        try {
                            Cursor cursor = ((SQLiteDatabase) helper.database)
                                    .rawQuery("select * from my_workout where id =" + i, null);
                            // When no row matches or the query fails, the program keeps its
                            // default field values.
                            if (cursor.moveToFirst()) {
                                object.name = cursor.getString(cursor.getColumnIndex("name"));
                                object.time = cursor.getString(cursor.getColumnIndex("time"));
                                object.plan = cursor.getString(cursor.getColumnIndex("plan"));
                                object.id = cursor.getInt(cursor.getColumnIndex("id"));
                                object.total = cursor.getInt(cursor.getColumnIndex("total"));
                                object.image = cursor.getString(cursor.getColumnIndex("image"));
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
                        this.program = (ProgramObject) this.extras.getParcelable("PLAN");
                    }
                    this.exercises = this.repository.loadExercises();
                    // program.plan is the key for both loading here and savePlan in the options
                    // menu.
                    this.planItems = this.repository.loadPlan(this.program.plan);
                    this.exerciseData = new RoutineHolder();
                    // Clear before addAll so the holder contains exactly the loaded routines.
                    this.exerciseData.routines.clear();
                    this.exerciseData.routines.addAll(this.planItems);

                    DragItemAnimator draggableItemAnimator = new DragItemAnimator();
                    draggableItemAnimator.addAnimationManager = new AnimationManager(draggableItemAnimator, 0);
                    draggableItemAnimator.removeAnimationManager = new AnimationManager(draggableItemAnimator, 3);
                    draggableItemAnimator.changeAnimationManager = new AnimationManager(draggableItemAnimator, 1);
                    draggableItemAnimator.moveAnimationManager = new AnimationManager(draggableItemAnimator, 2);
                    draggableItemAnimator.changeAnimationsEnabled = false;
                    if (draggableItemAnimator.removeAnimationManager == null || draggableItemAnimator.addAnimationManager == null
                            || draggableItemAnimator.changeAnimationManager == null) {
                        throw new IllegalStateException("setup incomplete");
                    }
                    DragDropManager dragDropManager = new DragDropManager();
                    ExpandableItemManager dragDropManager2 = new ExpandableItemManager();
                    // -1 means no item is currently touched.
                    dragDropManager2.touchedItemId = -1L;
                    ScrollingBehavior scrollingBehavior = new ScrollingBehavior(dragDropManager2, 1);
                    dragDropManager2.defaultGroupsExpanded = true;
                    RoutineHolder exerciseData = this.exerciseData;
                    ArrayList list = this.exercises;
                    boolean z = this.editMode;
                    WorkoutItemActions workoutItemActions = new WorkoutItemActions();
                    workoutItemActions.r(true);
                    workoutItemActions.workoutModel = exerciseData;
                    workoutItemActions.selectionState = dragDropManager2;
                    workoutItemActions.activity = this;
                    workoutItemActions.items = list;
                    // The adapter is unlocked at start because editMode begins false. The options
                    // menu keeps locked equal to editMode.
                    workoutItemActions.locked = z;
                    AdsHelper.getInstance(this);
                    this.adapter = workoutItemActions;
                    workoutItemActions.activityHolder = new FragmentVideoBinding(this, 14);
                    // Wrapping order is fixed: item adapter, then the expandable drag wrapper,
                    // then the draggable wrapper. Only the outermost wrapper is attached to the
                    // RecyclerView.
                    if (!workoutItemActions.b) {
                        throw new IllegalArgumentException("The passed adapter does not support stable IDs");
                    } else if (dragDropManager2.wrapperAdapter == null) {
                        ExpandableDraggableItemAdapterWrapper expandableDraggableItemAdapterWrapper = new ExpandableDraggableItemAdapterWrapper(workoutItemActions);
                        // -1 marks no drag range and no saved start position.
                        expandableDraggableItemAdapterWrapper.draggingGroupRangeStart = -1;
                        expandableDraggableItemAdapterWrapper.draggingGroupRangeEnd = -1;
                        expandableDraggableItemAdapterWrapper.draggingChildRangeStart = -1;
                        expandableDraggableItemAdapterWrapper.draggingChildRangeEnd = -1;
                        expandableDraggableItemAdapterWrapper.savedFromGroupPosition = -1;
                        expandableDraggableItemAdapterWrapper.savedFromChildPosition = -1;

                        ExpandableItemAdapter modelAdapter = (ExpandableItemAdapter) ViewFinder.findWrappedAdapter(workoutItemActions);
                        expandableDraggableItemAdapterWrapper.expandableAdapter = modelAdapter;
                        if (modelAdapter == null) {
                            throw new IllegalArgumentException("adapter does not implement ExpandableItemAdapter");
                        }
                        expandableDraggableItemAdapterWrapper.itemManager = dragDropManager2;
                        ExpandablePositionTranslator positionTranslator = new ExpandablePositionTranslator();
                        positionTranslator.lastPosition = -1;
                        expandableDraggableItemAdapterWrapper.positionTranslator = positionTranslator;
                        // The translator is built from the model adapter after that adapter is
                        // attached to the wrapper.
                        positionTranslator.build(modelAdapter);
                        dragDropManager2.wrapperAdapter = expandableDraggableItemAdapterWrapper;

                        if (!expandableDraggableItemAdapterWrapper.b) {
                            throw new IllegalArgumentException("The passed adapter does not support stable IDs");
                        }
                        else if (dragDropManager.wrapperAdapter != null) {
                            throw new IllegalStateException("already have a wrapped adapter");
                        }
                        else {
                            DraggableWrapperAdapter adapter = new DraggableWrapperAdapter(expandableDraggableItemAdapterWrapper);
                            adapter.draggingItemInitialPosition = -1;
                            adapter.draggingItemCurrentPosition = -1;
                            adapter.dragDropManager = dragDropManager;
                            dragDropManager.wrapperAdapter = adapter;
                            this.binding.recyclerView.setAdapter(adapter);
                            this.binding.recyclerView.setItemAnimator(draggableItemAnimator);
                            // A released manager has no touch listener and cannot be attached.
                            ScrollingBehavior itemTouchListener = dragDropManager.itemTouchListener;
                            if (itemTouchListener == null) {
                                throw new IllegalStateException("Accessing released object");
                            }
                            else if (dragDropManager.recyclerView != null) {
                                throw new IllegalStateException("RecyclerView instance has already been set");
                            }
                            else {
                                dragDropManager.recyclerView = this.binding.recyclerView;
                                this.binding.recyclerView.h(dragDropManager.scrollListener);
                                dragDropManager.recyclerView.H.add(itemTouchListener);
                                dragDropManager.displayDensity = dragDropManager.recyclerView.getResources().getDisplayMetrics().density;
                                dragDropManager.touchSlop = ViewConfiguration.get(dragDropManager.recyclerView.getContext()).getScaledTouchSlop();
                                // Drag scrolling needs one and a half touch slops, rounded, e.g.
                                // slop 15 gives 22.5 + 0.5 = 23.
                                int i2 = (int) ((dragDropManager.touchSlop * 1.5f) + 0.5f);
                                dragDropManager.scrollTouchSlop = i2;
                                DragHandler dragHandler = new DragHandler();
                                dragHandler.manager = dragDropManager;
                                dragDropManager.dragHandler = dragHandler;
                                // Only values 0 and 1 create an edge decorator. Any other value
                                // leaves it null, and the start block below is skipped.
                                int orientation = com.bumptech.glide.c_2.C(dragDropManager.recyclerView);
                                if (orientation == 0) {
                                    RecyclerView recyclerView = dragDropManager.recyclerView;
                                    dragDropManager.edgeEffectDecorator = new EdgeEffectDecorator(recyclerView, 0);
                                }
                                else if (orientation == 1) {
                                    RecyclerView recyclerView2 = dragDropManager.recyclerView;
                                    dragDropManager.edgeEffectDecorator = new EdgeEffectDecorator(recyclerView2, 1);
                                }
                                EdgeEffectDecorator recyclerViewAutoScrollerWrapper = dragDropManager.edgeEffectDecorator;
                                // The started flag stops the decoration from being added a second
                                // time.
                                if (recyclerViewAutoScrollerWrapper != null && !recyclerViewAutoScrollerWrapper.started) {
                                    recyclerViewAutoScrollerWrapper.firstEdgeEffect = recyclerViewAutoScrollerWrapper.createEdgeEffect(0);
                                    recyclerViewAutoScrollerWrapper.secondEdgeEffect = recyclerViewAutoScrollerWrapper.createEdgeEffect(1);
                                    recyclerViewAutoScrollerWrapper.recyclerView.g(recyclerViewAutoScrollerWrapper, -1);
                                    recyclerViewAutoScrollerWrapper.started = true;
                                }
                                RecyclerView recyclerView3 = this.binding.recyclerView;
                                // The expandable manager gets the same RecyclerView with its own
                                // touch listener and slop, separate from the drag manager.
                                if (dragDropManager2.recyclerView != null) {
                                    throw new IllegalStateException("RecyclerView instance has already been set");
                                }
                                else {
                                    dragDropManager2.recyclerView = recyclerView3;
                                    recyclerView3.H.add(scrollingBehavior);
                                    dragDropManager2.touchSlop = ViewConfiguration.get(dragDropManager2.recyclerView.getContext()).getScaledTouchSlop();
                                }
                            }
                        }
                    }
                    else {
                        throw new IllegalStateException("already have a wrapped adapter");
                    }
                }
                this.adView = (AdView) findViewById(2131361886);
                // The ad view stays hidden unless an ad request is made below.
                adView.setVisibility(View.GONE);
                Locale locale = Locale.getDefault();
                new SimpleDateFormat("dd/MMMM/yyyy", locale);
                SharedPreferences sharedPreferences = getSharedPreferences(PrefsUtil.getPreferencesName(this), 0);
                sharedPreferences.edit();
                sharedPreferences.getBoolean("PREMIUM_MEMBER", false);
                // The first operand is always false, so no ad is ever requested.
                if ((1 == 0 ? sharedPreferences.getBoolean("IS_SHOW_ADS", true) : adsEnabled)
                        && sharedPreferences.getBoolean("OK_SPLASH", true)) {
                    AdRequestBuilder requestBuilder = new AdRequestBuilder(14);
                    AdLoadRequest request = new AdLoadRequest(requestBuilder);
                    adView.a(request);
                    adView.setAdListener(new AdLoadCallback(this, 3));
                }
                return;
            }
            missingId = 2131362561;
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689477, menu);
        // This is the same item that is handled as copy-to-all below. The edit toggle hides and
        // shows it.
        MenuItem findItem = menu.findItem(2131361856);
        this.editMenuItem = findItem;
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case 2131361856:
                // Replaces every other day's exercises with clones of day 0's. With only one
                // routine nothing changes.
                RoutineHolder exerciseData2 = this.exerciseData;
                for (int i = 1; i < exerciseData2.routines.size(); i++) {
                    ((WorkoutRoutine) exerciseData2.routines.get(i)).exercises.clear();
                    for (WorkoutRoutine.RoutineExercise exercise : ((WorkoutRoutine) exerciseData2.routines.get(0)).exercises) {
                        ((WorkoutRoutine) exerciseData2.routines.get(i)).addExercise(exercise.clone());
                    }
                }
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "copy_to_all_scr_edit_my_workout");
                this.adapter.e();
                return true;
            case 2131361878:
                // Switching editMode from false to true hides the copy item and saves the plan;
                // switching back shows the copy item again.
                boolean previousEditMode = this.editMode;
                this.editMode = !previousEditMode;
                if (!previousEditMode) {
                    this.editMenuItem.setVisible(false);
                    menuItem.setTitle(2131952055);
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "save_scr_edit_my_workout");
                    // Saved under the same key onCreate loaded it from.
                    this.repository.savePlan(this.program.plan, this.exerciseData.serialize());
                    Toast.makeText(this, "Update plan " + this.program.name, Toast.LENGTH_SHORT).show();
                } else {
                    AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(this), "edit_scr_edit_my_workout");
                    this.editMenuItem.setVisible(true);
                    menuItem.setTitle(2131952216);
                }
                // Keeps the adapter's lock equal to editMode after each toggle.
                this.adapter.locked = this.editMode;
                this.adapter.e();
                return true;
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
            // Reapplied on every focus gain, so the flags are set again each time the window gets
            // focus back.
            getWindow().getDecorView().setSystemUiVisibility(6146);
        }
    }
}
