/*
 * Shows a radio group for the push-up level and preselects the stored level. Later changes go to a
 * listener that holds this fragment.
 */
package com.talnotec.homeworkouts.activity.ui.firstsetup.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.q_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnotec.homeworkouts.R;

import helper.AdsHelper;

import setup.PushUpLevelChangeListener;

public class PushUpLevelSetupFragment extends q_2 {

    public static final int INITIAL_VALUE = 0;

    public AdsHelper userPrefs;

    @BindView(R.id.rd_push_level)
    public RadioGroup radioGroup;

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_push_up_level_setup, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        this.userPrefs = new AdsHelper(this.J());

        int pushUpLevel = userPrefs.getPushUpLevel();
        // Stored levels 1 to 3 map to child indexes 0 to 2, so level 2 checks the second button;
        // any other value, such as 0, leaves nothing checked.
        if (pushUpLevel > 0 && pushUpLevel < 4) {
            ((RadioButton) radioGroup.getChildAt(pushUpLevel-1)).setChecked(true);
        }

        // The listener is set after the preselection, so checking the stored level does not reach
        // it.
        radioGroup.setOnCheckedChangeListener(new PushUpLevelChangeListener(this));
    }
}
