package com.talnotec.homeworkouts.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talnotec.homeworkouts.R;

/**
 * "Recommended apps" page named by Settings (its RECOMMEND_APP row has no click listener, so
 * nothing opens it yet): a titled empty page.
 */
public class RecommendActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.recommend_title);
    }
}
