/*
 * Reads the program and the day index from the launching intent and shows the day as one-based.
 * The done button raises the program's stored completed-day count through AdsHelper, then closes.
 */
package com.talnotec.homeworkouts.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.model.ProgramObject;

import helper.AdsHelper;

/**
 * Rest day of a program (extras PLAN and DAY_NUMBER, zero-based). Finishing it counts the day as
 * completed, as a finished workout day does, so the week screen moves on to the next day.
 */
public class RestTimeActivity extends AppCompatActivity {
    public ProgramObject program;
    public int dayNumber;
    public AdsHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rest_time);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        prefs = new AdsHelper(this);
        Bundle extras = getIntent().getExtras();
        // PLAN must hold a ProgramObject; its name titles the screen and its id keys the
        // completed-day count.
        program = extras.getParcelable("PLAN");
        dayNumber = extras.getInt("DAY_NUMBER", 0);
        setTitle(program.name);
        ((TextView) findViewById(R.id.txt_rest_day)).setText(getString(R.string.preview_day, dayNumber + 1));
        ((Button) findViewById(R.id.btn_rest_done)).setOnClickListener(v -> finishRestDay());
    }

    public final void finishRestDay() {
        // The count only grows. With 4 days completed, finishing rest day index 2 (day 3) leaves
        // it at 4, while day index 4 sets it to 5, so replaying an earlier day never lowers
        // progress.
        if (dayNumber + 1 > prefs.getCompletedDays(program.id)) {
            prefs.setCompletedDays(program.id, dayNumber + 1);
        }
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back and closes without marking the day.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
