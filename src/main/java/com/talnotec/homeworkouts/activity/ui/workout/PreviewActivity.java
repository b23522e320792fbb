package com.talnotec.homeworkouts.activity.ui.workout;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.dialog.ActionListener;
import app.dialog.SwipeCallback;
import app.dialog.UnlockTrainingDialog;
import app.dialog.UnlockTrainingListener;
import app.done.PreviewClickListener;
import app.done.PreviewDialogClickListener;
import app.done.RadioCheckListener;
import app.recipe.query.ContentLoader;
import app.ui.adapter.ExercisePreviewAdapter;
import app.workout.ExerciseSet;

import com.talnotec.homeworkouts.FitnessApplication;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.ProgramObject;
import com.talnotec.homeworkouts.model.WorkoutRoutine;

import databinding.ActivityPreviewBinding;

import helper.AdsHelper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Preview of one day of a program (extras PLAN and DAY_NUMBER): its exercises with count and
 * estimated kcal, a difficulty choice, and buttons to start (from the saved position or from the
 * beginning) or reschedule. In edit mode a row's count can be changed, a row removed (one must
 * stay) or dragged. Starting passes PLAN, PLAN_OBJECT (the day as shown), DAY_NUMBER and START to
 * WorkoutActivity.
 */
public class PreviewActivity extends AppCompatActivity implements ActionListener, UnlockTrainingListener {
    public static final int zero = 0;

    public ActivityPreviewBinding binding;
    public Bundle extras;
    public ProgramObject program;
    public int dayNumber;
    public ContentLoader repository;
    public AdsHelper prefs;
    public ExerciseSet workoutData;
    public ExercisePreviewAdapter adapter;
    public androidx.recyclerview.widget.ItemTouchHelper itemTouchHelper;
    // Row whose count is being edited in the picker; onActionSelected writes the result there.
    public int editingPosition;
    // Resume index saved by WorkoutActivity when the day was quit part way.
    public int savedProgress;
    // Set before leaving for the workout or rescheduling, so onResume reloads the day.
    public boolean needsReload = false;
    // Set before opening the Wi-Fi picker from the no-internet dialog.
    public boolean pendingRefresh = false;
    public UnlockTrainingDialog unlockDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = new ActivityPreviewBinding((RelativeLayout) getLayoutInflater().inflate(R.layout.activity_preview, null, false));
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        prefs = new AdsHelper(this);
        repository = ((FitnessApplication) getApplicationContext()).contentLoader;
        extras = getIntent().getExtras();
        program = extras.getParcelable("PLAN");
        dayNumber = extras.getInt("DAY_NUMBER", 0);
        setTitle(program.name);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setNestedScrollingEnabled(false);
        loadDay();

        int difficulty = workoutData.difficulty;
        binding.difficultyGroup.check(difficulty == 1 ? R.id.btn_difficulty_easy : difficulty == 3 ? R.id.btn_difficulty_hard : R.id.btn_difficulty_normal);
        binding.difficultyGroup.setOnCheckedChangeListener(new RadioCheckListener(this, 0));
        binding.startButton.setOnClickListener(new PreviewClickListener(this, 0));
        binding.restartButton.setOnClickListener(new PreviewClickListener(this, 0));
        binding.rescheduleButton.setOnClickListener(new PreviewClickListener(this, 1));
        binding.downloadContainer.setOnClickListener(v -> downloadVideos());

        // A premium program stays locked for a user who is not a premium member.
        if (program.premium != 0 && !PreferenceManager.getDefaultSharedPreferences(this).getBoolean("PREMIUM_MEMBER", false)) {
            unlockDialog = new UnlockTrainingDialog();
            unlockDialog.show(getSupportFragmentManager(), "UNLOCK_TRAINING");
        }
    }

    // (Re)reads the plan, the catalogue and the saved resume point, and rebuilds the list.
    public final void loadDay() {
        ArrayList days = repository.loadPlan(program.plan);
        ArrayList actions = repository.loadExercises();
        workoutData = new ExerciseSet(days, dayNumber, actions, prefs.getDifficulty());
        String dayName = workoutData.getRoutine().name;
        binding.dayText.setText(dayName == null || dayName.isEmpty() ? getString(R.string.preview_day, dayNumber + 1) : dayName);
        savedProgress = prefs.getSavedProgress(program.id, dayNumber);
        if (savedProgress < 0 || savedProgress >= workoutData.getCount()) {
            savedProgress = 0;
        }
        binding.restartButton.setVisibility(savedProgress > 0 ? View.VISIBLE : View.GONE);
        boolean showControls = adapter != null && adapter.showControls;
        adapter = new ExercisePreviewAdapter(this, this, this, workoutData);
        adapter.showControls = showControls;
        binding.recyclerView.setAdapter(adapter);
        // A deleted row (ActionClickListener kind 5) changes the count and kcal shown.
        adapter.registerAdapterDataObserver(new androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                refreshSummary();
            }
        });
        itemTouchHelper = new androidx.recyclerview.widget.ItemTouchHelper(new SwipeCallback(adapter));
        itemTouchHelper.attachToRecyclerView(binding.recyclerView);
        refreshSummary();
    }

    // Exercise count and kcal of the day as listed. A timed exercise counts its seconds and a reps
    // exercise 2 s a rep; kcal follow WorkoutActivity: seconds / 3600 * 800 * weight / 65.
    public final void refreshSummary() {
        int count = workoutData.getCount();
        int seconds = 0;
        for (int i = 0; i < count; i++) {
            WorkoutRoutine.RoutineExercise routineExercise = workoutData.getExercise(i);
            Exercise action = workoutData.getAction(routineExercise.actionId);
            seconds += action.unit.contains("s") ? routineExercise.time : routineExercise.time * 2;
        }
        binding.countText.setText(String.valueOf(count));
        float kcal = seconds / 3600f * 800f * prefs.getWeight() / 65f;
        binding.kcalText.setText(String.format(Locale.getDefault(), "%.1f", kcal));
    }

    public final void startWorkout() {
        needsReload = true;
        extras.putInt("DAY_NUMBER", dayNumber);
        extras.putParcelable("PLAN_OBJECT", workoutData.getRoutine());
        Intent intent = new Intent(this, WorkoutActivity.class);
        intent.putExtras(extras);
        startActivity(intent);
    }

    // The day's exercise videos missing from filesDir (one zip each on the media host, holding
    // <video>.mp4), fetched by DownloadAndUnzipWorker; PreviewDownloadObserver shows the progress.
    public final void downloadVideos() {
        ArrayList<String> videos = new ArrayList<>();
        ArrayList<String> urls = new ArrayList<>();
        for (int i = 0; i < workoutData.getCount(); i++) {
            String video = workoutData.getAction(workoutData.getExercise(i).actionId).video;
            if (!videos.contains(video) && !new java.io.File(getFilesDir(), video + ".mp4").exists()) {
                videos.add(video);
                urls.add("https://fitness-media.example/new_workout/video/" + video + ".zip");
            }
        }
        if (videos.isEmpty()) {
            return;
        }
        binding.downloadContainer.setEnabled(false);
        binding.progressBar.setMax(videos.size());
        androidx.work.OneTimeWorkRequest request = new androidx.work.OneTimeWorkRequest.Builder(com.talnotec.homeworkouts.utils.DownloadAndUnzipWorker.class)
                .setInputData(new androidx.work.Data.Builder().putStringArray("video_urls", urls.toArray(new String[0])).build())
                .build();
        androidx.work.WorkManager workManager = androidx.work.WorkManager.getInstance(this);
        workManager.enqueue(request);
        workManager.getWorkInfoByIdLiveData(request.getId()).observe(this, new app.done.PreviewDownloadObserver(this, videos));
    }

    public final void showNoInternetDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.preview_no_internet)
                .setPositiveButton(R.string.preview_wifi_settings, new PreviewDialogClickListener(this, 0))
                .setNegativeButton(android.R.string.cancel, new PreviewDialogClickListener(this, 1))
                .show();
    }

    // The picker's result for the row at editingPosition.
    @Override
    public final void onActionSelected(WorkoutRoutine.RoutineExercise routineExercise) {
        workoutData.getRoutine().exercises.set(editingPosition, routineExercise);
        adapter.notifyDataSetChanged();
        refreshSummary();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the premium screen as a member: the program is unlocked.
        if (requestCode == 1112 && data != null && data.getBooleanExtra("PREMIUM_MEMBER", false) && unlockDialog != null) {
            unlockDialog.dismiss();
            unlockDialog = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_preview, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (item.getItemId() == R.id.action_edit) {
            // Toggles the drag handles, delete buttons and count editing of the rows.
            adapter.showControls = !adapter.showControls;
            item.setTitle(adapter.showControls ? R.string.preview_save : R.string.preview_edit);
            adapter.notifyDataSetChanged();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needsReload || pendingRefresh) {
            needsReload = false;
            pendingRefresh = false;
            loadDay();
        }
    }
}
