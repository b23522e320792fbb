/*
 * Shows an exercise demonstration in a full-screen dialog: the exercise's name and description sit
 * above a two-tab pager with an animation page and a video page. onCreateDialog fetches the shared
 * view model and reads the Parcelable under "EXERCISE_OBJECT" from the bundle in C. y0 then fills
 * the bound views and links the pager to the tab layout, so exercise must already be set when y0
 * runs. On a configuration change the layout is inflated again into the same container, rebound
 * and refilled the same way. Every onDismiss clears the dialog-shown flag on the shared view
 * model.
 */
package com.talnotec.homeworkouts.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.q0_2;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.homeworkouts.R;
import com.talnotec.homeworkouts.fragment.VideoDemoFragment;

import model.Exercise;
import options.LoadOptions;
import video.VideoFragment;
import viewmodel.SharedViewModel;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {
    public Exercise exercise;
    public SharedViewModel viewModel;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_description)
    public TextView mExerciseDescription;
    @BindView(R.id.tabLayout)
    public TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    public ViewPager mViewPager;


    public DialogDemoWorkout() {
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog onCreateDialog = super.onCreateDialog(bundle);
        viewModel = new ViewModelProvider(H()).get(SharedViewModel.class);
        // Callers must supply EXERCISE_OBJECT, because y0 and onConfigurationChanged read exercise
        // fields without a null check.
        if (C != null) {
            exercise = C.getParcelable("EXERCISE_OBJECT");
        }
        return onCreateDialog;
    }

    @Override
    public final void f0(Bundle savedInstanceState) {
        super.f0(savedInstanceState);
        S0(R.style.full_screen_dialog);
        J0(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh FrameLayout is the root. inflate with a non-null root attaches the layout and
        // returns that root, so v and rootView are the same view, and the root is what gets
        // returned.
        ViewGroup rootView = new FrameLayout(H());
        rootView.removeAllViewsInLayout();
        View v = inflater.inflate(R.layout.dialog_demo_layout, rootView);
        ButterKnife.a(v,this);
        return rootView;
    }

    @Override
    public final void l0() {
        if (H0 != null && O()) {
            H0.setDismissMessage(null);
        }
        super.l0();
    }

    @Override
    public final void m0() {
        super.m0();
    }
    @OnClick()
    @Override
    public void onClick(View v) {
        // Only the close button's id leads to P0(false, false); clicks from any other view are
        // ignored.
        if (v.getId() == R.id.btn_close) {
            P0(false, false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        ViewGroup viewContainer;
        LayoutInflater inflater = LayoutInflater.from(H());
        viewContainer = (ViewGroup) d0_3;
        // The old content is cleared first so the new inflation replaces the layout instead of
        // stacking a second copy inside the container.
        viewContainer.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.dialog_demo_layout, viewContainer);
        // Rebinding points the annotated fields at the newly inflated views; until then they still
        // refer to the views just removed.
        ButterKnife.a(view,this);
        // The replaced ViewPager has no adapter, so a new one is built and the tabs are linked
        // again, just as in y0.
        ExercisePagerAdapter pagerAdapter = new ExercisePagerAdapter(I());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        new LoadOptions().build();
        String name = exercise.title.toLowerCase();
        name = name.replaceAll(" ", "_");
        b0_2 = true;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is reset whenever onDismiss runs, not only after the close button.
        viewModel.setDialogShown(false);
    }
    /**
     * Two-page adapter built on the enclosing dialog's exercise: c gives the page count, e the tab
     * title and l the page fragment.
     */
    public final class ExercisePagerAdapter extends q0_2 {
        public ExercisePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final int c() {
            return 2;
        }

        @Override
        public final CharSequence e(int position) {
            // Position 0 is titled "Animation" and any other position "Video", matching the two
            // pages reported by c.
            if (position == 0) {
                return "Animation";
            } else {
                return "Video";
            }
        }

        @Override
        public final Fragment l(int position) {
            Fragment fragment;
            // The default branch handles position 0: it builds a VideoDemoFragment with
            // exercise.videoDemo under "video_demo". Position 1 builds a VideoFragment with
            // exercise.video under "param1". Each fragment gets its own new Bundle.
            switch (position) {
                default:
                    String videoUrl = exercise.videoDemo;
                    fragment = new VideoDemoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("video_demo", videoUrl);
                    fragment.H0(bundle);
                    break;
                case 1:
                    String imageUrl = exercise.video;
                    fragment = new VideoFragment();
                    final Bundle b = new Bundle();
                    b.putString("param1", imageUrl);
                    fragment.H0(b);
                    break;
            }
            return fragment;
        }
    }

    @Override
    public final void v0() {
        super.v0();
        Dialog dialog = H0;
        if (dialog != null) {
            // -1 for both width and height is ViewGroup.LayoutParams.MATCH_PARENT, so the window
            // fills the screen; the null check skips this when there is no dialog.
            dialog.getWindow().setLayout(-1, -1);
        }
    }

    @Override
    public final void y0(Bundle savedInstanceState, View view) {
        // setupWithViewPager takes the tab titles from the adapter's e, so the adapter must be set
        // on the pager first.
        ExercisePagerAdapter pagerAdapter = new ExercisePagerAdapter(I());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);
        new LoadOptions().build();
        String name = exercise.title.toLowerCase();
        name = name.replaceAll(" ", "_");
    }
}
