package com.talnotec.homeworkouts.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.activity.ui.food.NutritionAdapter;

import java.io.IOException;
import java.io.InputStream;

import app.clicks.ActionClickListener;
import helper.AdsHelper;

/**
 * The 30-day diet plan: one card per day (done days marked, from prefs IS_DONE_DIET<n>), the
 * count of done days, and the shopping list button. Tapping a day opens its meals.
 */
public class DietActivity extends AppCompatActivity {

    public RecyclerView mMealRc;
    public ImageView mBanner;
    public ProgressBar mProgressDiet;
    public TextView mProgressTxt;
    public AdsHelper prefs;
    public NutritionAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet);
        new DietActivity_ViewBinding(this, getWindow().getDecorView());
        setTitle(R.string.diet_plan_title);
        prefs = AdsHelper.getInstance(this);

        try (InputStream banner = getAssets().open("demo/diet_banner.jpg")) {
            mBanner.setImageBitmap(BitmapFactory.decodeStream(banner));
        } catch (IOException e) {
            e.printStackTrace();
        }

        adapter = new NutritionAdapter(this);
        mMealRc.setLayoutManager(new LinearLayoutManager(this));
        mMealRc.setAdapter(adapter);
        showProgress();
    }

    /** Back from a day's meals (or after a reset): redraw the cards and the count. */
    @Override
    public void onRestart() {
        super.onRestart();
        adapter.e();
        showProgress();
    }

    private void showProgress() {
        int done = 0;
        for (int day = 1; day <= 30; day++) {
            if (prefs.preferences.getBoolean("IS_DONE_DIET" + day, false)) {
                done++;
            }
        }
        mProgressDiet.setMax(30);
        mProgressDiet.setProgress(done);
        mProgressTxt.setText(done + "/30");
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        getMenuInflater().inflate(R.menu.menu_diet, menu);
        return true;
    }

    /** Reset: after a confirmation ResetDialogListener 1 clears every day's done mark. */
    @Override
    public boolean onOptionsItemSelected(android.view.MenuItem item) {
        if (item.getItemId() == R.id.diet_reset) {
            new com.google.android.material.dialog.MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.food_reset_plan)
                    .setMessage(R.string.food_reset_plan_question)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, new com.talnotec.homeworkouts.activity.ui.food.ResetDialogListener(this, 1))
                    .show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** The shopping list button (ActionClickListener's DietActivity branch). */
    public void onClick() {
        new ActionClickListener(this, 27).onClick(null);
    }
}
