/*
 * Wires RestFragment's views from an inflated layout. The constructor looks up each id in the
 * source view, stores the typed result in the matching fragment field and attaches click
 * forwarders. The exercise name is both a field and a click target, while skip and add-time are
 * click targets only. The three clickable views are kept in fields so that unbind can detach their
 * listeners and drop the references. For that reason unbind relies on the constructor having run
 * first.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.homeworkouts.R;

import v2.c_2;

public class RestFragment_ViewBinding implements Unbinder {
  public View exerciseNameView;
  public View skipView;
  public View addTimeView;

  public RestFragment_ViewBinding(RestFragment target, View source) {
    target.mVideoView = c_2.a(c_2.b(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", VideoView.class);
    target.mProgressCount = c_2.a(c_2.b(source, R.id.txt_workout_count, "field 'mProgressCount'"), R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    // One lookup serves both as the mExerciseName field and as the click target, so the view is
    // fetched once and reused for both.
    View view = c_2.b(source, R.id.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = c_2.a(view, R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    exerciseNameView = view;
    view.setOnClickListener(new ExerciseNameClick(target));
    target.mExerciseCount = c_2.a(c_2.b(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mRestTimeProgress = c_2.a(c_2.b(source, R.id.rest_progress, "field 'mRestTimeProgress'"), R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
    target.mBreak = c_2.a(c_2.b(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break, "field 'mBreak'", TextView.class);
    target.mAdBanner = c_2.a(c_2.b(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // Skip and add-time have no field on the fragment; only their views are kept here, for unbind.
    view = c_2.b(source, R.id.txt_skip, "method 'onClick'");
    skipView = view;
    view.setOnClickListener(new SkipClick(target));
    view = c_2.b(source, R.id.txt_add_time, "method 'onClick'");
    addTimeView = view;
    view.setOnClickListener(new AddTimeClick(target));
  }

  @Override
  public void unbind() {
    exerciseNameView.setOnClickListener(null);
    exerciseNameView = null;
    skipView.setOnClickListener(null);
    skipView = null;
    addTimeView.setOnClickListener(null);
    addTimeView = null;
  }
}
