/*
 * Fills four fields of a RescheduleProcessingFragment from source: a loading image, a progress bar
 * and two text views, each found by id and cast to its widget class. No listeners are attached and
 * the fragment is not kept, so unbind is empty and the fields stay set.
 */
package com.talnotec.homeworkouts.activity.ui.reschedule;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class RescheduleProcessingFragment_ViewBinding implements Unbinder {
  /**
   * All four views must be under source; none of the lookups depends on another, so their order
   * carries no meaning.
   */
  public RescheduleProcessingFragment_ViewBinding(RescheduleProcessingFragment target,
      View source) {
    target.mFitnessLoading = Utils.castView(Utils.findRequiredView(source, R.id.img_fitness_loading, "field 'mFitnessLoading'"), R.id.img_fitness_loading, "field 'mFitnessLoading'", ImageView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'mProgress'"), R.id.progressBar, "field 'mProgress'", ProgressBar.class);
    target.mRescheduleText = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_progess, "field 'mRescheduleText'"), R.id.txt_reschedule_progess, "field 'mRescheduleText'", TextView.class);
    target.mDownloading = Utils.castView(Utils.findRequiredView(source, R.id.txt_reschedule_downloading, "field 'mDownloading'"), R.id.txt_reschedule_downloading, "field 'mDownloading'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
