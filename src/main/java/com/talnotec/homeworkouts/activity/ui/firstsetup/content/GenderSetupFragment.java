/*
 * Shows the gender choice step of the first setup, logs its screen event and stores the pick.
 * Tapping an option shows it at full opacity and dims the other to 0.3, then writes USER_GENDER
 * through the editor of userPrefs. y0 must create userPrefs before either handler runs.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.analytics.EventLogger;
import androidx.fragment.app.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.homeworkouts.R;

import helper.AdsHelper;

public class GenderSetupFragment extends q_2 {

    @BindView(R.id.lnFemale)
    public View lnFemale;

    @BindView(R.id.lnMale)
    public View lnMale;

    /**
     * Created in y0, and both click handlers write through its editor field.
     */
    public AdsHelper userPrefs;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_gender_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        userPrefs = new AdsHelper(this.J());

        EventLogger.log(FirebaseAnalytics.getInstance(this.J()), "scr_setup_gender");
    }

    @OnClick
    public void setGenderFemale() {
        lnFemale.setAlpha(1.0f);
        lnMale.setAlpha(0.3f);
        // Female is saved as the string "1" and male as "0" below, each followed by commit.
        this.userPrefs.editor.putString("USER_GENDER", String.valueOf(1));
        this.userPrefs.editor.commit();
    }

    @OnClick
    public void setGenderMale() {
        lnFemale.setAlpha(0.3f);
        lnMale.setAlpha(1.0f);
        this.userPrefs.editor.putString("USER_GENDER", String.valueOf(0));
        this.userPrefs.editor.commit();
    }
}
