/*
 * Handles taps for many screens and dialogs through one View.OnClickListener class, where a
 * constructor-supplied kind number picks the handler and target is the object that handler works
 * on. onClick switches on kind, casts target to the type that branch expects, and often switches
 * again on the tapped view's id. Branches save settings through SharedPreferences editors, log
 * Firebase Analytics events, open activities or dialogs, or forward the click to the target's own
 * onClick. The listener keeps no state besides the two final fields, so a single instance can be
 * attached to several views.
 */
package app.clicks;

import app.broadcast.receivers.PrefsUtil;

import app.ui.adapter.ProgramAdapter;
import app.ui.adapter.ControlHolder;
import app.ui.adapter.DayPickerAdapter;
import app.ui.adapter.ExerciseHolder;
import app.ui.adapter.ExercisePreviewAdapter;
import app.ui.adapter.ProgramProgressHolder;
import app.ui.adapter.ProgramAdapter3;

import app.dialog.ExerciseVideoDialog;
import app.dialog.PickerDialogFragment;
import app.dialog.RatingDialogFragment;
import app.dialog.FeedbackDialogFragment;
import app.dialog.SpeedPickerDialog;
import app.dialog.SoundSettingsDialog;
import dialog.WeightInputFragment;

import app.done.NoOpDialogClickListener;
import app.done.WorkoutDialogShowListener;
import app.done.WorkoutDeleteClickListener;

import app.ui.content.ReadyWorkoutFragment;
import app.ui.content.RestFragment;
import app.ui.content.YouTubeFragment;
import app.ui.content.ChartEventListener;

import app.workout.ExerciseSet;

import listeners.UserUpdateListener;

import com.talnotec.homeworkouts.admodule.AppOpenManager;

import app.tasks.UserSaveTask;

import helper.AdsHelper;
import repository.HistoryRepository;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.DietActivity;
import com.talnotec.homeworkouts.activity.RestTimeActivity;
import com.talnotec.homeworkouts.activity.ShoppingListActivity;
import com.talnotec.homeworkouts.activity.WeekActivity;
import com.talnotec.homeworkouts.activity.ui.food.AddFoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.FoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.LearnMoreActivity;
import com.talnotec.homeworkouts.activity.ui.food.MyFoodActivity;
import com.talnotec.homeworkouts.activity.ui.food.FavoriteFoodsFragment;
import com.talnotec.homeworkouts.activity.ui.history.HistoryActivity;
import com.talnotec.homeworkouts.activity.ui.premium.PremiumActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity;
import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment;
import com.talnotec.homeworkouts.activity.ui.weekgoal.SetGoalActivity;
import com.talnotec.homeworkouts.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.homeworkouts.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.homeworkouts.activity.ui.workout.PreviewActivity;
import com.talnotec.homeworkouts.customui.CustomPreference;
import com.talnotec.homeworkouts.activity.ui.report.ReportFragment;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.UserObject;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import androidx.appcompat.app.AlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import y0.q_2;
import androidx.fragment.app.FragmentActivity;

/* Shared click listener; kind selects which handler runs on target. */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick; it is fixed at construction, so a view that needs different
     * behaviour needs a new listener rather than a changed one.
     */
    public final int kind;
    /**
     * Host object for the handler; every branch casts it to one concrete type, so the kind and
     * target given together must agree or the cast throws ClassCastException on the first tap.
     */
    public final Object target;

    /**
     * Note the argument order: target comes first and kind second, while the fields are declared
     * the other way round.
     */
    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs the branch chosen by kind; any kind without its own case falls to the default branch,
     * which treats target as a DietActivity.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The target is read once into a local that every branch casts from.
        Object obj = this.target;
        switch (kind) {
            case 0:
                ((PremiumActivity) obj).onClick(view);
                return;
            case 1:
                // The bare getClass() calls in this method do nothing with their result, but
                // calling getClass() on a null reference throws NullPointerException, so they act
                // as null checks on the target.
                ReportFragment reportFragment = (ReportFragment) obj;
                reportFragment.getClass();
                // The three entry views all open the weight dialog, and the unit radio buttons
                // store a unit code (height 0, 1 or 2, or a weight-in-kg flag) and then redraw the
                // BMI views.
                switch (view.getId()) {
                    case R.id.btnIn /* 2131362116 */:
                    case R.id.linearParent /* 2131362127 */:
                    case R.id.txtIdeal /* 2131362858 */:
                        // The dialog is handed the fragment manager from A() under the tag
                        // "enter_weight"; kind 18 does the same through the activity's support
                        // fragment manager.
                        new WeightInputFragment().v0(reportFragment.A(), "enter_weight");
                        return;
                    case R.id.rbCm /* 2131362839 */:
                        reportFragment.prefs.setHeightUnit(0);
                        reportFragment.updateBmiViews();
                        return;
                    case R.id.rbInch /* 2131362877 */:
                        reportFragment.prefs.setHeightUnit(1);
                        reportFragment.updateBmiViews();
                        return;
                    case R.id.rbM /* 2131362888 */:
                        reportFragment.prefs.setHeightUnit(2);
                        reportFragment.updateBmiViews();
                        return;
                    case R.id.rbMale /* 2131362893 */:
                        reportFragment.prefs.setWeightInKg(true);
                        reportFragment.updateBmiViews();
                        return;
                    case R.id.rbFemale /* 2131362894 */:
                        reportFragment.prefs.setWeightInKg(false);
                        reportFragment.updateBmiViews();
                        return;
                    default:
                        return;
                }
            case 2:
                // The DEFAULT_VALUE read is never used in this branch.
                int defaultValue = SetGoalActivity.DEFAULT_VALUE;
                SetGoalActivity setGoalActivity = (SetGoalActivity) obj;
                setGoalActivity.getClass();
                // The goal and first day are logged to analytics first, and then written to
                // preferences.
                Bundle bundle = new Bundle();
                bundle.putInt("GoalOfWeek", setGoalActivity.goalOfWeek);
                bundle.putInt("FirstDayOf", setGoalActivity.firstDayOfWeek);
                FirebaseAnalytics.getInstance(setGoalActivity).a(bundle, "click_save_scr_set_goal");
                // Each key gets its own commit(), which writes synchronously, so both values are
                // stored before the activity finishes and the caller reads them.
                SharedPreferences.Editor goalEditor = setGoalActivity.preferences.editor;
                goalEditor.putInt("GOAL_OF_WEEK", setGoalActivity.goalOfWeek);
                goalEditor.commit();
                SharedPreferences.Editor firstDayEditor = setGoalActivity.preferences.editor;
                firstDayEditor.putInt("FIRST_DAY_OF_WEEK", setGoalActivity.firstDayOfWeek);
                firstDayEditor.commit();
                // The activity's own launch intent is sent back as the result data with RESULT set
                // to false.
                Intent intent = setGoalActivity.getIntent();
                intent.putExtra("RESULT", false);
                setGoalActivity.setResult(-1, intent);
                setGoalActivity.finish();
                return;
            case 3:
                int defaultState = MyWorkoutActivity.DEFAULT_STATE;
                MyWorkoutActivity myWorkoutActivity = (MyWorkoutActivity) obj;
                myWorkoutActivity.getClass();
                // Builds a dialog for creating a plan: a name field and a number picker for the
                // plan length.
                com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(myWorkoutActivity);
                LayoutInflater inflater = LayoutInflater.from(myWorkoutActivity);
                View dialogLayout = inflater.inflate(R.layout.edit_text_layout, null);
                NumberPicker np = (NumberPicker) dialogLayout.findViewById(R.id.myPicker);
                np.setSaveFromParentEnabled(false);
                np.setSaveEnabled(true);
                // The picker range is 1 to 60, starting at 28 and wrapping from 60 back to 1.
                np.setMinValue(1);
                np.setMaxValue(60);
                np.setValue(28);
                np.setDescendantFocusability(393216);
                np.setWrapSelectorWheel(true);
                EditText name = (EditText) dialogLayout.findViewById(R.id.etPlanName);
                dialogBuilder.setView(dialogLayout);
                // The Save button is given a NoOpDialogClickListener, and the show listener below
                // receives the name field, the picker, the activity and the dialog itself, so
                // whatever Save does lives in WorkoutDialogShowListener; Cancel has no listener.
                dialogBuilder.setPositiveButton(myWorkoutActivity.getString(R.string.save), new NoOpDialogClickListener(0));
                dialogBuilder.setNegativeButton(myWorkoutActivity.getString(R.string.cancel_capitalized), null);
                AlertDialog planDialog = dialogBuilder.create();
                planDialog.setOnShowListener(new WorkoutDialogShowListener(name, np, myWorkoutActivity, planDialog));
                planDialog.show();
                return;
            case 4:
                // The home screen's day cell logs a week-goal click and passes a HistoryActivity
                // intent to n0 of the adapter's fragment.
                q_2 fragment = ((DayPickerAdapter) obj).fragment;
                FirebaseAnalytics.getInstance(fragment.x()).a(new Bundle(), "click_day_in_week_goal_scr_home");
                fragment.n0(new Intent(fragment.v(), HistoryActivity.class));
                return;
            case 5:
                ExerciseHolder exerciseHolder = (ExerciseHolder) obj;
                // A holder whose b() returns -1 ignores the click, so a stale row cannot reach the
                // exercise lookups below.
                if (exerciseHolder.b() == -1) {
                    return;
                }
                int id = view.getId();
                ExercisePreviewAdapter exercisePreviewAdapter = exerciseHolder.adapter;
                switch (id) {
                    case R.id.action_button:
                        // Editing only happens while the adapter shows controls and has a
                        // PreviewActivity host; otherwise the tap is dropped.
                        if (exercisePreviewAdapter.showControls) {
                            PreviewActivity previewActivity = exercisePreviewAdapter.host;
                            if (previewActivity != null) {
                                int position = exerciseHolder.b();
                                WorkoutRoutine.RoutineExercise editedExercise = exercisePreviewAdapter.exerciseSet.getExercise(exerciseHolder.b());
                                // The position is stored on the activity before the picker opens,
                                // so the activity can later tell which row the edited exercise
                                // belongs to.
                                previewActivity.editingPosition = position;
                                PickerDialogFragment actionEditor = new PickerDialogFragment();
                                Bundle actionBundle = new Bundle();
                                actionBundle.putParcelable("ACTION", editedExercise);
                                // The routine exercise is passed in the argument bundle under
                                // "ACTION", and the dialog is added under the tag "ACTION_EDITOR".
                                actionEditor.i0(actionBundle);
                                actionEditor.v0(previewActivity.getSupportFragmentManager(), "ACTION_EDITOR");
                                return;
                            }
                            return;
                        }
                        return;
                    case R.id.delete_button:
                        // Deleting is refused when the current day holds a single exercise, so a
                        // day never ends up empty through this button.
                        if (exercisePreviewAdapter.exerciseSet.getCount() > 1) {
                            ExerciseSet exerciseSet = exercisePreviewAdapter.exerciseSet;
                            int removedPosition = exerciseHolder.b();
                            // The row is removed from the exercise list of the day selected by
                            // currentDay, and then a.f is called with that position and a count of
                            // 1.
                            WorkoutRoutine workoutRoutine = (WorkoutRoutine) exerciseSet.days.get(exerciseSet.currentDay);
                            workoutRoutine.exercises.remove(removedPosition);
                            exercisePreviewAdapter.a.f(exerciseHolder.b(), 1);
                            return;
                        }
                        // With one exercise left the user only sees a toast and nothing is
                        // removed.
                        Toast.makeText(exercisePreviewAdapter.owner, "Need at least 1 exercise", Toast.LENGTH_SHORT).show();
                        return;
                    case R.id.show_exercise_button:
                        // The row's routine exercise supplies an actionId, which getAction turns
                        // into the full Exercise passed to the detail screen as "ExerciseObject".
                        WorkoutRoutine.RoutineExercise routineExercise = exercisePreviewAdapter.exerciseSet.getExercise(exerciseHolder.b());
                        Exercise exercise = exercisePreviewAdapter.exerciseSet.getAction(routineExercise.actionId);
                        // The detail screen opens only when a host activity is set, but it is
                        // started from owner rather than from host.
                        if (exercisePreviewAdapter.host != null) {
                            Bundle bundle2 = new Bundle();
                            bundle2.putParcelable("ExerciseObject", exercise);
                            Intent intent2 = new Intent(exercisePreviewAdapter.owner, ExerciseDetailActivity.class);
                            intent2.putExtras(bundle2);
                            exercisePreviewAdapter.owner.startActivity(intent2);
                            return;
                        }
                        return;
                    default:
                        return;
                }
            case 6:
                ProgramProgressHolder programProgressHolder = (ProgramProgressHolder) obj;
                // The same -1 guard as the exercise rows; past it, b() indexes into the adapter's
                // programs list.
                if (programProgressHolder.b() == -1) {
                    return;
                }
                ProgramAdapter3 programAdapter3 = programProgressHolder.adapter;
                ProgramObject programObject = (ProgramObject) programAdapter3.programs.get(programProgressHolder.b());
                int id2 = view.getId();
                // This id opens the custom-workout editor for the program's id and sets
                // pendingRefresh on the activity first.
                if (id2 == 2131362238) {
                    MyWorkoutActivity myWorkoutActivity2 = (MyWorkoutActivity) programAdapter3.cachedObject;
                    if (myWorkoutActivity2 != null) {
                        myWorkoutActivity2.pendingRefresh = true;
                        Intent intent3 = new Intent(myWorkoutActivity2, CustomMyWorkoutActivity.class);
                        Bundle bundle3 = new Bundle();
                        bundle3.putInt("CUSTOM_ID", programObject.id);
                        intent3.putExtras(bundle3);
                        myWorkoutActivity2.startActivity(intent3);
                        return;
                    }
                    return;
                } else if (id2 == R.id.btnDelete /* 2131362026 */) {
                    MyWorkoutActivity myWorkoutActivity4 = (MyWorkoutActivity) programAdapter3.cachedObject;
                    if (myWorkoutActivity4 == null) {
                        return;
                    }
                    Bundle bundle4 = new Bundle();
                    bundle4.putParcelable("PLAN", programObject);
                    // For example, total 7 opens WeekActivity, total 1 opens a single-day screen,
                    // and total 0 or below does nothing.
                    int total = programObject.total;
                    if (total > 1) {
                        Intent intent4 = new Intent(myWorkoutActivity4, WeekActivity.class);
                        intent4.putExtras(bundle4);
                        myWorkoutActivity4.startActivity(intent4);
                        return;
                    } else if (total == 1) {
                        // A single day without exercises is a rest day
                        if (((WorkoutRoutine) myWorkoutActivity4.repository.loadPlan(programObject.plan).get(0)).exercises.size() == 0) {
                            // Day number 1 is sent to the rest screen, while the exercise preview
                            // below gets day number 0.
                            myWorkoutActivity4.pendingRefresh = true;
                            bundle4.putInt("DAY_NUMBER", 1);
                            Intent intent5 = new Intent(myWorkoutActivity4, RestTimeActivity.class);
                            intent5.putExtras(bundle4);
                            myWorkoutActivity4.startActivity(intent5);
                            return;
                        }
                        // A single day that has exercises opens the preview, again with
                        // pendingRefresh set first.
                        myWorkoutActivity4.pendingRefresh = true;
                        Intent intent6 = new Intent(myWorkoutActivity4, PreviewActivity.class);
                        bundle4.putInt("DAY_NUMBER", 0);
                        intent6.putExtras(bundle4);
                        myWorkoutActivity4.startActivity(intent6);
                        return;
                    } else {
                        return;
                    }
                } else if (id2 == R.id.btnInfo /* 2131362234 */) {
                    // The info button asks for confirmation, and only the OK button's
                    // WorkoutDeleteClickListener, given the activity and the program id, carries
                    // out the delete.
                    MyWorkoutActivity myWorkoutActivity3 = (MyWorkoutActivity) programAdapter3.cachedObject;
                    if (myWorkoutActivity3 != null) {
                        int workoutId = programObject.id;
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder2 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(myWorkoutActivity3);
                        String string = myWorkoutActivity3.getString(R.string.delete_workout_alert);
                        dialogBuilder2.setTitle(string);
                        dialogBuilder2.setNegativeButton(myWorkoutActivity3.getString(android.R.string.cancel), null);
                        dialogBuilder2.setPositiveButton(myWorkoutActivity3.getString(android.R.string.ok), new WorkoutDeleteClickListener(myWorkoutActivity3, workoutId, 0));
                        dialogBuilder2.show();
                        return;
                    }
                    return;
                }
                return;
            case 7:
                // Forwards the adapter's footer text and item list to its listener.
                ProgramAdapter programAdapter = (ProgramAdapter) obj;
                programAdapter.listener.onGroupLoaded(programAdapter.footerText, programAdapter.items);
                return;
            case 8:
                ControlHolder controlHolder = (ControlHolder) obj;
                // Rows whose b() returns -1 are ignored; otherwise b() is the row number in the
                // calendar grid.
                if (controlHolder.b() == -1) {
                    return;
                }
                // Seven cells per row, one per day of the week
                int dayIndex;
                // For example, cell_03 in row 2 gives 2 * 7 + 3 = 17, the eighteenth day counted
                // from zero.
                switch (view.getId()) {
                    case R.id.cell_00 /* 2131362058 */:
                        dayIndex = controlHolder.b() * 7;
                        break;
                    case R.id.cell_01 /* 2131362059 */:
                        dayIndex = (controlHolder.b() * 7) + 1;
                        break;
                    case R.id.cell_02 /* 2131362060 */:
                        dayIndex = (controlHolder.b() * 7) + 2;
                        break;
                    case R.id.cell_03 /* 2131362061 */:
                        dayIndex = (controlHolder.b() * 7) + 3;
                        break;
                    case R.id.cell_04 /* 2131362062 */:
                        dayIndex = (controlHolder.b() * 7) + 4;
                        break;
                    case R.id.cell_05 /* 2131362063 */:
                        dayIndex = (controlHolder.b() * 7) + 5;
                        break;
                    case R.id.cell_06 /* 2131362064 */:
                        dayIndex = (controlHolder.b() * 7) + 6;
                        break;
                    // A click from any other view maps to day 0.
                    default:
                        dayIndex = 0;
                        break;
                }
                // The week screen comes from the holder's listener; if it is null the click is
                // dropped.
                WeekActivity weekActivity = (WeekActivity) controlHolder.listener.program;
                if (weekActivity != null) {
                    int completedDays = weekActivity.completedDays;
                    // Days up to and including completedDays open directly. With completedDays 4,
                    // days 0 to 4 open and day 5 onward shows the prompt below.
                    if (dayIndex <= completedDays) {
                        weekActivity.openDay(dayIndex);
                        return;
                    }
                    // Any exception while building or showing the prompt is printed and the click
                    // ends without a dialog.
                    try {
                        com.google.android.material.dialog.MaterialAlertDialogBuilder dialogBuilder3 = new com.google.android.material.dialog.MaterialAlertDialogBuilder(weekActivity, 2132017455);
                        AlertDialog alertDialog = dialogBuilder3.create();
                        alertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        View alertLayout = LayoutInflater.from(weekActivity).inflate(R.layout.alert_complete_classic, null);
                        Button btnStart = (Button) alertLayout.findViewById(R.id.btnStart);
                        // The button is labelled with the next day in counting from one, e.g.
                        // completedDays 4 gives "Go", the day string, then 5.
                        btnStart.setText("Go " + weekActivity.getString(R.string.day) + " " + (completedDays + 1));
                        // The button's listener receives the activity, the dialog and
                        // completedDays, so it can act on that day and the dialog.
                        btnStart.setOnClickListener(new WeekDayClickListener(weekActivity, alertDialog, completedDays));
                        alertDialog.setView(alertLayout);
                        alertDialog.show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            // Kind 9 cleared a TextInputLayout's error (form.InputHolder), a FirebaseUI sign-in
            // form click merged in by R8; no screen of the app has such a field.
            case 10:
                // The preference's account listener may be null, in which case nothing happens.
                UserUpdateListener preferenceClickInfo = ((CustomPreference) obj).accountListener;
                if (preferenceClickInfo != null) {
                    switch (preferenceClickInfo.kind) {
                        case 0:
                        default:
                            SettingFragment settingFragment = preferenceClickInfo.owner;
                            // Whatever the listener's kind, the fragment logs out only when the
                            // listener's target is set; otherwise the click has no effect.
                            if (preferenceClickInfo.target != null) {
                                settingFragment.logout();
                                return;
                            }
                            settingFragment.getClass();
                            return;
                    }
                }
                return;
            case 11:
                PickerDialogFragment pickerDialogFragment = (PickerDialogFragment) obj;
                pickerDialogFragment.getClass();
                int id3 = view.getId();
                // Only two views react: next_btn closes the picker with q0 and then hands the
                // chosen action to the listener, and the view with the literal id only calls q0.
                if (id3 != 2131361955) {
                    if (id3 != R.id.next_btn) {
                        return;
                    }
                    pickerDialogFragment.q0(false, false);
                    pickerDialogFragment.listener.onActionSelected(pickerDialogFragment.action);
                    return;
                }
                pickerDialogFragment.q0(false, false);
                return;
            case 12:
                // Rating prompt: btnLater logs a close event and calls q0, while btnRate logs the
                // star count and routes on it.
                RatingDialogFragment ratingDialogFragment = (RatingDialogFragment) obj;
                ratingDialogFragment.getClass();
                int id4 = view.getId();
                if (id4 != R.id.btnLater) {
                    if (id4 != R.id.btnRate) {
                        return;
                    }
                    Bundle bundle5 = new Bundle();
                    bundle5.putInt("Rate", ratingDialogFragment.stars);
                    FirebaseAnalytics.getInstance(ratingDialogFragment.x()).a(bundle5, "click_rate_scr_pre_rating");
                    // Fewer than five stars (or more, if stars could exceed five) opens the
                    // feedback dialog instead of the store.
                    if (ratingDialogFragment.stars != 5) {
                        new FeedbackDialogFragment().v0(ratingDialogFragment.v().getSupportFragmentManager(), "rating");
                    } else {
                        FragmentActivity activity2 = ratingDialogFragment.v();
                        new SimpleDateFormat("dd/MMMM/yyyy", Locale.getDefault());
                        // IS_RATED is committed before leaving the app, so a later check of that
                        // key sees the rating as done.
                        SharedPreferences.Editor ratedEditor = PrefsUtil.getPreferences(activity2).edit();
                        ratedEditor.putBoolean("IS_RATED", true);
                        ratedEditor.commit();
                        // The app-open ad manager's disableAdResumeByClick flag is set before the
                        // store is launched.
                        AppOpenManager.getInstance().disableAdResumeByClick = true;
                        // The store page is found from this app's package name, first through a
                        // market URI.
                        Uri marketUri = Uri.parse("market://details?id=" + ratingDialogFragment.v().getPackageName());
                        Intent intent7 = new Intent("android.intent.action.VIEW", marketUri);
                        // NO_HISTORY keeps the store screen out of the back stack once the user
                        // leaves it.
                        intent7.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                        try {
                            ratingDialogFragment.n0(intent7);
                        } catch (ActivityNotFoundException e) {
                            // No store app installed: open the store page in a browser
                            ratingDialogFragment.n0(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + ratingDialogFragment.v().getPackageName())));
                        }
                    }
                    // The prompt is closed with q0 on both store and feedback paths, after the
                    // chosen screen has been launched.
                    ratingDialogFragment.q0(false, false);
                    return;
                }
                FirebaseAnalytics.getInstance(ratingDialogFragment.x()).a(new Bundle(), "click_close_scr_pre_rating");
                ratingDialogFragment.q0(false, false);
                return;
            case 13:
                FeedbackDialogFragment feedbackDialogFragment = (FeedbackDialogFragment) obj;
                feedbackDialogFragment.getClass();
                Bundle bundle6 = new Bundle();
                // The star value is cast to int, so 3.5 stars is logged as 3; the free text is
                // logged as entered, and then the dialog closes.
                bundle6.putInt("RATE", (int) ((RatingBar) feedbackDialogFragment.binding.valueView).getRating());
                bundle6.putString("Feedback", ((EditText) feedbackDialogFragment.binding.textInput).getText().toString());
                FirebaseAnalytics.getInstance(feedbackDialogFragment.x()).a(bundle6, "click_submit_scr_rating_feedback");
                feedbackDialogFragment.q0(false, false);
                return;
            case 14:
                SpeedPickerDialog speedPickerDialog = (SpeedPickerDialog) obj;
                speedPickerDialog.getClass();
                int id5 = view.getId();
                // Same two-button layout as kind 11: next_btn stores the speed and closes with p0,
                // and the view with the literal id only closes.
                if (id5 != 2131361955) {
                    if (id5 != R.id.next_btn) {
                        return;
                    }
                    AdsHelper adsHelper = speedPickerDialog.prefs;
                    // The picker's value is used as an index into speedValues, e.g. value 2 stores
                    // speedValues[2] as EXERCISE_SPEED.
                    float speed = speedPickerDialog.speedValues[((NumberPicker) speedPickerDialog.binding.primaryView).getValue()];
                    SharedPreferences.Editor editor = adsHelper.editor;
                    editor.putFloat("EXERCISE_SPEED", speed);
                    editor.commit();
                    speedPickerDialog.p0();
                    return;
                }
                speedPickerDialog.p0();
                return;
            // Sound settings only calls p0 on the dialog.
            case 15:
                ((SoundSettingsDialog) obj).p0();
                return;
            case 16:
                WeightInputFragment weightInputFragment = (WeightInputFragment) obj;
                weightInputFragment.getClass();
                switch (view.getId()) {
                    case 2131361956:
                        // This id only calls q0, discarding the input.
                        weightInputFragment.q0(false, false);
                        return;
                    // Validation order: weight first, then height. An empty or unparsable weight,
                    // or one outside 15 to 500 kg, shows "Invalid weight"; an empty, unparsable or
                    // out-of-range height shows "Invalid height".
                    case R.id.btnDone /* 2131361960 */:
                        try {
                            if (!weightInputFragment.binding.weightInput.getText().toString().isEmpty()) {
                                // When the weight setting is not in kilograms the value is scaled
                                // by 0.453592, e.g. 150 becomes about 68.04 before the 15 to 500
                                // range check.
                                float weight = Float.valueOf(weightInputFragment.binding.weightInput.getText().toString()).floatValue();
                                // pounds to kilograms
                                if (!weightInputFragment.prefs.isWeightInKg()) {
                                    weight = (float) (weight * 0.453592d);
                                }
                                if (weight >= 15.0f && weight <= 500.0f) {
                                    try {
                                        // An empty height skips this block and falls through to
                                        // the "Invalid height" toast.
                                        if (!weightInputFragment.binding.heightInput.getText().toString().isEmpty()) {
                                            float height = Float.valueOf(weightInputFragment.binding.heightInput.getText().toString()).floatValue();
                                            // feet or inches to centimetres
                                            if (weightInputFragment.prefs.getHeightUnit() == 1) {
                                                height = (float) (height * 30.48d);
                                            } else if (weightInputFragment.prefs.getHeightUnit() == 2) {
                                                height = (float) (height * 2.54d);
                                            }
                                            if (height >= 80.0f && height <= 250.0f) {
                                                AdsHelper adsHelper2 = weightInputFragment.prefs;
                                                // The weight is parsed again for storage and scaled
                                                // with 0.45359236f, a slightly different factor than
                                                // the one used for the range check.
                                                float weightKg = Float.valueOf(weightInputFragment.binding.weightInput.getText().toString()).floatValue();
                                                if (!adsHelper2.isWeightInKg()) {
                                                    weightKg *= 0.45359236f;
                                                }
                                                SharedPreferences.Editor editor2 = adsHelper2.editor;
                                                editor2.putFloat("CURRENT_WEIGHT", weightKg);
                                                editor2.commit();
                                                // The height is stored from the raw text through
                                                // saveHeight, not from the converted value that
                                                // passed the check.
                                                weightInputFragment.prefs.saveHeight(Float.valueOf(weightInputFragment.binding.heightInput.getText().toString()));
                                                ((ReportFragment) weightInputFragment.A().getPrimaryNavigationFragment()).refreshViews();
                                                // A history entry is built from the stored values:
                                                // the date is whole days since the epoch from the
                                                // current time, and the height comes from
                                                // CURRENT_HEIGHT with 175 as the default.
                                                UserObject userObject = new UserObject();
                                                userObject.setDate(TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis()));
                                                userObject.setWeight(weightInputFragment.prefs.getCurrentWeight());
                                                userObject.setHeight(weightInputFragment.prefs.sharedPreferences.getFloat("CURRENT_HEIGHT", 175.0f));
                                                HistoryRepository foodListBinding = weightInputFragment.store.userRepository;
                                                foodListBinding.getClass();
                                                // The save runs on the repository's shared executor,
                                                // so the click does not wait for it.
                                                HistoryRepository.executor.execute(new UserSaveTask(21, foodListBinding, userObject));
                                                // Charts refresh only when a listener is set, and
                                                // that listener is cast to ReportActivity, so it
                                                // must be one.
                                                ChartEventListener chartEventListener = weightInputFragment.chartListener;
                                                if (chartEventListener != null) {
                                                    ((ReportActivity) chartEventListener).refreshCharts();
                                                }
                                                // The dialog closes only after a successful save;
                                                // every failure path leaves it open with a toast.
                                                weightInputFragment.q0(false, false);
                                                return;
                                            }
                                        }
                                    } catch (NumberFormatException e) {
                                    }
                                    Toast.makeText(weightInputFragment.v(), "Invalid height", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        } catch (NumberFormatException e) {
                        }
                        Toast.makeText(weightInputFragment.v(), "Invalid weight", Toast.LENGTH_SHORT).show();
                        return;
                    // The unit buttons store the unit and then call updateUi, so the dialog's
                    // labels follow the new choice.
                    case R.id.rbCm /* 2131362839 */:
                        weightInputFragment.prefs.setHeightUnit(0);
                        weightInputFragment.updateUi();
                        return;
                    case R.id.rbInch /* 2131362877 */:
                        weightInputFragment.prefs.setHeightUnit(1);
                        weightInputFragment.updateUi();
                        return;
                    case R.id.rbM /* 2131362888 */:
                        weightInputFragment.prefs.setHeightUnit(2);
                        weightInputFragment.updateUi();
                        return;
                    case R.id.rbMale /* 2131362893 */:
                        weightInputFragment.prefs.setWeightInKg(true);
                        weightInputFragment.updateUi();
                        return;
                    case R.id.rbFemale /* 2131362894 */:
                        weightInputFragment.prefs.setWeightInKg(false);
                        weightInputFragment.updateUi();
                        return;
                    default:
                        return;
                }
            case 17:
                // The video dialog is closed with q0 and the view model's playing flag is set to
                // false.
                ExerciseVideoDialog exerciseVideoDialog = (ExerciseVideoDialog) obj;
                exerciseVideoDialog.q0(false, false);
                exerciseVideoDialog.viewModel.setPlaying(Boolean.FALSE);
                return;
            case 18:
                // Same view ids as kind 1, but here the weight dialog uses the activity's support
                // fragment manager and the refresh method is refreshViews.
                ReportFragment bmiFragment = (ReportFragment) obj;
                bmiFragment.getClass();
                switch (view.getId()) {
                    case R.id.btnIn /* 2131362116 */:
                    case R.id.linearParent /* 2131362127 */:
                    case R.id.txtIdeal /* 2131362858 */:
                        new WeightInputFragment().v0(bmiFragment.v().getSupportFragmentManager(), "enter_weight");
                        return;
                    case R.id.rbCm /* 2131362839 */:
                        bmiFragment.prefs.setHeightUnit(0);
                        bmiFragment.refreshViews();
                        return;
                    case R.id.rbInch /* 2131362877 */:
                        bmiFragment.prefs.setHeightUnit(1);
                        bmiFragment.refreshViews();
                        return;
                    case R.id.rbM /* 2131362888 */:
                        bmiFragment.prefs.setHeightUnit(2);
                        bmiFragment.refreshViews();
                        return;
                    case R.id.rbMale /* 2131362893 */:
                        // Switching the weight unit also refreshes the report charts when a
                        // listener is set, which height-unit changes do not do.
                        bmiFragment.prefs.setWeightInKg(true);
                        ChartEventListener chartEventListener2 = bmiFragment.chartListener;
                        if (chartEventListener2 != null) {
                            ((ReportActivity) chartEventListener2).refreshCharts();
                        }
                        bmiFragment.refreshViews();
                        return;
                    case R.id.rbFemale /* 2131362894 */:
                        bmiFragment.prefs.setWeightInKg(false);
                        ChartEventListener chartEventListener3 = bmiFragment.chartListener;
                        if (chartEventListener3 != null) {
                            ((ReportActivity) chartEventListener3).refreshCharts();
                        }
                        bmiFragment.refreshViews();
                        return;
                    default:
                        return;
                }
            // The ready-workout and rest screens handle their own clicks; these kinds only forward
            // the view.
            case 19:
                ((ReadyWorkoutFragment) obj).onClick(view);
                return;
            case 20:
                ((RestFragment) obj).onClick(view);
                return;
            case 21:
                YouTubeFragment youTubeFragment = (YouTubeFragment) obj;
                // An empty videoId makes the tap do nothing.
                if (!youTubeFragment.videoId.isEmpty()) {
                    // Two intents are built: one for the YouTube app URI scheme and one for the
                    // web watch page.
                    Intent intent8 = new Intent("android.intent.action.VIEW", Uri.parse("vnd.youtube:" + youTubeFragment.videoId));
                    Intent intent9 = new Intent("android.intent.action.VIEW", Uri.parse("http://www.youtube.com/watch?v=" + youTubeFragment.videoId));
                    // If no app handles the first intent, ActivityNotFoundException sends the web
                    // intent instead.
                    try {
                        youTubeFragment.n0(intent8);
                        return;
                    } catch (ActivityNotFoundException e) {
                        // No YouTube app installed: fall back to the web page
                        youTubeFragment.n0(intent9);
                        return;
                    }
                }
                return;
            // Kind 22 was a Material date picker click (datepicker.l_2) and kinds 26 to 28 were
            // Material TextInputLayout end-icon clicks (clear text, l5.j, password toggle), merged
            // in by R8; the app builds none of them and Material handles its own clicks.
            case 23:
                // The learn-more screen receives the food screen's selectedDate as "DATE".
                FoodActivity foodActivity = (FoodActivity) obj;
                foodActivity.getClass();
                FirebaseAnalytics.getInstance(foodActivity).a(new Bundle(), "click_learn_more_scr_food");
                Intent intent10 = new Intent(foodActivity, LearnMoreActivity.class);
                intent10.putExtra("DATE", foodActivity.selectedDate);
                foodActivity.startActivity(intent10);
                return;
            case 24:
                // The favorites tab and the my-food screen both open AddFoodActivity with no
                // extras.
                FavoriteFoodsFragment favoriteFoodsFragment = (FavoriteFoodsFragment) obj;
                favoriteFoodsFragment.getClass();
                favoriteFoodsFragment.startActivity(new Intent(favoriteFoodsFragment.requireActivity(), AddFoodActivity.class));
                return;
            case 25:
                MyFoodActivity myFoodActivity = (MyFoodActivity) obj;
                myFoodActivity.getClass();
                myFoodActivity.startActivity(new Intent(myFoodActivity, AddFoodActivity.class));
                return;
            // Every kind not matched above ends here, so a listener built with such a kind must be
            // given a DietActivity target; it logs a shopping-list click and opens
            // ShoppingListActivity.
            default:
                DietActivity dietActivity = (DietActivity) obj;
                dietActivity.getClass();
                FirebaseAnalytics.getInstance(dietActivity).a(new Bundle(), "click_shopping_list_scr_diet");
                dietActivity.startActivity(new Intent(dietActivity, ShoppingListActivity.class));
                return;
        }
    }
}
