/*
 * Shows the exercises of one workout day for a plan passed in the intent extras, with a header, a
 * reorderable list and optional level buttons. onCreate sets the layout and toolbar, then calls
 * initViews and loadAds. initViews reads the PLAN, DAY and KEY extras and loads the day and its
 * exercise list from SpeechStrings. It then builds the title and fills the header, and wires
 * ExerciseAdapter to a DayManager and a touch helper. Later drags, dialogs and level clicks change
 * the shared dayManager, settings and exerciseAdapter and then ask the adapter to redraw. loadAds
 * reads the settings object created in initViews, so initViews must run first.
 */
package com.talnotec.homeworkouts.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.o;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.a.h;
import android.support.v7.widget.aa;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.adapter.data.DayManager;
import com.talnotec.homeworkouts.adapter.recycler.ExerciseAdapter;
import com.talnotec.homeworkouts.customui.DemoDialogFragment;
import com.talnotec.homeworkouts.customui.ExerciseTouchCallback;
import com.talnotec.homeworkouts.customui.OnStartDragListener;
import com.talnotec.homeworkouts.model.Day;
import com.talnotec.homeworkouts.model.Exercise;
import com.talnotec.homeworkouts.model.WorkoutDay;
import com.talnotec.homeworkouts.model.WorkoutPlan;
import com.talnotec.homeworkouts.utils.AppSettings;
import com.talnotec.homeworkouts.utils.LocaleHelper;
import com.talnotec.homeworkouts.utils.SpeechStrings;

import java.util.List;
import java.util.Locale;

public class DemoActivity extends o implements OnStartDragListener, DemoDialogFragment.DemoDialogListener, View.OnClickListener, ExerciseAdapter.ExerciseListener {
    android.os.Bundle extras;
    /**
     * The day's data from SpeechStrings; it feeds the header counts and the demo dialog.
     */
    WorkoutDay workoutData;
    private WorkoutPlan plan;
    private Day day;
    String dataKey;
    private List<Exercise> exercises;
    RecyclerView recyclerView;
    ImageView bannerImage;
    TextView exerciseCountText, kcalText, levelText;
    Button gotoButton, push4Button, push6Button, push10Button;
    ExerciseAdapter exerciseAdapter;
    private h itemTouchHelper;
    DayManager dayManager;
    AppSettings settings;
    AdView adView;
    View levelLayout;

    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    private void initViews() {

        // Created before anything else because the level text, the calorie scaling, the level
        // buttons and loadAds all read it.
        settings = new AppSettings(this);
        extras = getIntent().getExtras();

        // The level buttons get their listeners before the extras are checked, so they are wired
        // even when setup stops early.
        levelLayout = findViewById(R.id.ln_push_level);
        push4Button = findViewById(R.id.btn_push4);
        push6Button = findViewById(R.id.btn_push6);
        push10Button = findViewById(R.id.btn_push10);
        push4Button.setOnClickListener(this);
        push6Button.setOnClickListener(this);
        push10Button.setOnClickListener(this);

        // Without extras, plan stays null, the try block below returns at once, and the header,
        // list and adapter are left unset.
        if (extras != null) {
            plan = (WorkoutPlan) extras.getParcelable("PLAN");
            day = (Day) extras.getParcelable("DAY");
            dataKey = extras.getString("KEY");
            // Both lookups go through the SpeechStrings instance for dataKey: one gives the chosen
            // day's data, the other the exercise list for the adapter.
            workoutData = SpeechStrings.getInstance(this, dataKey).getWorkoutDay(day);
            exercises = SpeechStrings.getInstance(this, dataKey).getExercises();
            // Resolves the string resource named by plan.nameKey; types 1 and 2 use it, while type
            // 3 shows nameKey itself as text.
            int resId = getResources().getIdentifier(plan.nameKey, "string", getPackageName());
            String toolBarTitle = " ";

            // Type 1 adds the challenge suffix. Type 2 adds a level suffix for levels 0 to 2, and
            // any other level keeps the single-space title. Type 3 uses the raw name, and any
            // other type also keeps the single space.
            if (plan.type == 1) {
                toolBarTitle = this.getString(resId) + " " + this.getString(R.string.txt_challenge);
            } else if (plan.type == 2) {
                switch (plan.level) {
                    case 0:
                        toolBarTitle = this.getString(resId) + " " + getString(R.string.txt_beginner);
                        break;
                    case 1:
                        toolBarTitle = this.getString(resId) + " " + getString(R.string.txt_intermediate);
                        break;
                    case 2:
                        toolBarTitle = this.getString(resId) + " " + getString(R.string.txt_advanced);
                        break;
                }
            } else if (plan.type == 3) {
                toolBarTitle = plan.nameKey;
            }

            this.setTitle(toolBarTitle.toUpperCase());
        }

        try {

            // Either missing value stops setup here. Any exception further down is printed and
            // swallowed, so fields assigned after the failing step stay null.
            if (plan == null)
                return;

            if (workoutData == null) {
                return;
            }

            gotoButton = findViewById(R.id.btn_goto);
            recyclerView = findViewById(R.id.rc_demo);
            exerciseCountText = findViewById(R.id.txt_exercise_count);
            levelText = findViewById(R.id.txt_level);
            if (plan.type == 1) {
                // Challenge plans show the day number stored in settings; all other plans show the
                // workout day's own name.
                levelText.setText(String.format(getString(R.string.txt_day_num), settings.getDayNumber()));
            } else {
                levelText.setText(workoutData.name);
            }
            kcalText = findViewById(R.id.txt_kcal);
            bannerImage = findViewById(R.id.img_banner);
            b.b.a.c_2.b(getApplicationContext()).a(Uri.parse("file:///android_asset/demo/" + plan.imageName)).a(bannerImage);
            exerciseCountText.setText("" + workoutData.exercises.size());
            // Scales the day's calories by weight / 65. For example, 120 calories at weight 78
            // gives 120 × 1.2 = 144.0, shown with one decimal in the default locale.
            kcalText.setText(String.format("%.1f", workoutData.getCalories() * (settings.getWeight() / 65f)));
            // A one-column grid lays the items out as a single vertical list.
            recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            recyclerView.setNestedScrollingEnabled(false);

            // The same DayManager is handed to the adapter, so moves made through onValuesChanged
            // are seen by the list it draws.
            dayManager = new DayManager(exercises);
            dayManager.setDay(day);
            // The boolean is true only for plan id 11, the same case that shows the level row
            // below.
            exerciseAdapter = new ExerciseAdapter(this, plan.id == 11, this, dayManager);
            exerciseAdapter.setExercises(exercises);
            recyclerView.setAdapter(exerciseAdapter);
            exerciseAdapter.setListener(this);

            // The callback wraps the adapter and is given to itemTouchHelper; onStartDrag later
            // hands view holders to this same helper.
            ExerciseTouchCallback callback = new ExerciseTouchCallback(exerciseAdapter);
            itemTouchHelper = new h(callback);
            itemTouchHelper.a(recyclerView);

            aa itemDecor = new aa(this, 1);
            itemDecor.a(getResources().getDrawable(R.drawable.custom_divider));
            recyclerView.a(itemDecor);

            gotoButton.setOnClickListener(new GotoClickListener(this));

            // Only plan 11 shows the level row and applies the saved level right away; every other
            // plan hides it.
            if (plan.id == 11) {
                levelLayout.setVisibility(View.VISIBLE);
                updateDietButtons();
            } else {
                levelLayout.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    // Highlights the button of the selected push level; any value other than 4 or 6 selects 10
    void updateDietButtons() {
        switch (settings.getDiet()) {
            case 4:
                push4Button.setBackgroundResource(R.drawable.background_button_bound);
                push6Button.setBackgroundResource(R.drawable.background_diet_none);
                push10Button.setBackgroundResource(R.drawable.background_diet_none);
                break;
            case 6:
                push4Button.setBackgroundResource(R.drawable.background_diet_none);
                push6Button.setBackgroundResource(R.drawable.background_button_bound);
                push10Button.setBackgroundResource(R.drawable.background_diet_none);
                break;
            default:
                push4Button.setBackgroundResource(R.drawable.background_diet_none);
                push6Button.setBackgroundResource(R.drawable.background_diet_none);
                push10Button.setBackgroundResource(R.drawable.background_button_bound);
                break;
        }
        // Refreshing the adapter lets the list reflect the level shown by the buttons.
        exerciseAdapter.refresh();
    }

    /**
     * Finds the ad view and hides it; a request is built and sent only when settings report ads
     * enabled and the device online.
     */
    void loadAds() {
        adView = findViewById(R.id.adView);
        adView.setVisibility(View.GONE);
        if (settings.isAdsEnabled() && settings.isOnline()) {
            com.google.android.gms.ads.c_2 adRequest = new com.google.android.gms.ads.c_2.a_2().a();
            adView.a(adRequest);
            adView.setAdListener(new DemoAdListener(this));
        }
    }

    @Override
    public void onValuesChanged(int mFromPosition, int mToPosition) {
        dayManager.updateValues(mFromPosition, mToPosition);
        exerciseAdapter.updateItem(mFromPosition);
    }

    @Override
    public void onStartDrag(RecyclerView.x viewHolder) {
        // Relies on itemTouchHelper from initViews, which stays null if setup returned early.
        itemTouchHelper.b(viewHolder);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is used only when it is longer than two characters, trimmed to its
        // first two ("de_DE" becomes "de"). Anything else, including an empty value, falls back to
        // the device language. The wrapped context then becomes the activity's base.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String currentLang = sharedPref.getString("ST_LANGUAGE", "");
        if (!currentLang.isEmpty() && currentLang.length() > 2) {
            currentLang = currentLang.substring(0, 2);
        } else {
            currentLang = Locale.getDefault().getLanguage();
        }

        super.attachBaseContext(LocaleHelper.wrapContext(newBase, currentLang));
    }

    @Override
    public void showDialog(int pos) {
        // The dialog gets the whole workout day plus the tapped position and is shown under the
        // tag "DEMO".
        final DemoDialogFragment dialogFragment = DemoDialogFragment.newInstance(workoutData, pos);
        dialogFragment.a(u(), "DEMO");
    }

    @Override
    public void onClick(View view) {
        // Maps each level button to 4, 6 or 10 and ignores any other id. The choice is saved
        // before updateDietButtons reads it back from settings.
        int value;

        switch (view.getId()) {
            case R.id.btn_push4:
                value = 4;
                break;
            case R.id.btn_push6:
                value = 6;
                break;
            case R.id.btn_push10:
                value = 10;
                break;
            default:
                return;
        }
        settings.setDiet(value);
        updateDietButtons();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_demo);

        Toolbar toolbar = findViewById(R.id.toolbar);
        a(toolbar);
        C().d(true);

        // initViews creates settings, which loadAds needs, so the order matters.
        initViews();
        loadAds();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's home/up item behaves like the back button.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void refreshExercises() {
        exerciseAdapter.refresh();
    }

}
