/*
 * Shows the policy layout under its title and closes itself when the action bar's up arrow is
 * tapped.
 */
package com.talnotec.homeworkouts.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.homeworkouts.R;

/**
 * The privacy policy (Settings > Privacy policy): a scrolling text page with an up button.
 */
public class PolicyActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        setTitle(R.string.policy_title);
        // The guard skips the up arrow when the theme gives no action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Finishing here returns to whichever screen opened the page.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
