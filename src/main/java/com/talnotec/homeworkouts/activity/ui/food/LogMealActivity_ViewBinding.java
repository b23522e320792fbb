/*
 * Connects LogMealActivity to its layout. The constructor fills the activity's TextView,
 * RecyclerView, Button and container fields by id, attaches five debouncing click listeners that
 * call back into the activity, and loads recipe names from a string array resource. The binding
 * keeps its own references to the five clickable views so that unbind can detach every listener.
 * Unbind does not clear the activity's fields.
 */
package com.talnotec.homeworkouts.activity.ui.food;

import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talnotec.homeworkouts.R;

public class LogMealActivity_ViewBinding implements Unbinder {
  public View timeView;
  public View saveCustomView;
  public View doneView;
  public View cancelView;
  public View saveView;

  public LogMealActivity_ViewBinding(LogMealActivity target, View source) {
    View view;
    // findRequiredView and castView are split so the same view can be stored in the field and also
    // given a click listener; the description string appears in the error if the id is missing.
    view = Utils.findRequiredView(source, R.id.txt_time, "field 'mTimeLogMeal' and method 'showTimePicker'");
    target.mTimeLogMeal = Utils.castView(view, R.id.txt_time, "field 'mTimeLogMeal'", TextView.class);
    timeView = view;
    view.setOnClickListener(new TimeClickListener(target));
    target.mLogMealList = Utils.findRequiredViewAsType(source, R.id.rc_log_meal, "field 'mLogMealList'", RecyclerView.class);
    target.mLogCalories = Utils.findRequiredViewAsType(source, R.id.txt_log_calories, "field 'mLogCalories'", TextView.class);
    target.mNutritionLog = Utils.findRequiredViewAsType(source, R.id.txt_nutrition_log, "field 'mNutritionLog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save_custom, "field 'mSaveCustomBtn' and method 'alertSaveCustom'");
    target.mSaveCustomBtn = Utils.castView(view, R.id.btn_save_custom, "field 'mSaveCustomBtn'", Button.class);
    saveCustomView = view;
    view.setOnClickListener(new SaveCustomClickListener(target));
    view = Utils.findRequiredView(source, R.id.btn_done, "field 'mDoneBtn' and method 'onSave'");
    target.mDoneBtn = Utils.castView(view, R.id.btn_done, "field 'mDoneBtn'", Button.class);
    doneView = view;
    view.setOnClickListener(new DoneClickListener(target));
    target.mBottomLn = Utils.findRequiredView(source, R.id.ln_bottom, "field 'mBottomLn'");
    // The cancel and save views get only listeners; the activity has no fields for them.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancelEditMeal'");
    cancelView = view;
    view.setOnClickListener(new CancelClickListener(target));
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'saveEditMeal'");
    saveView = view;
    view.setOnClickListener(new SaveClickListener(target));
    // Resources come from the context of the source view.
    Resources res = source.getContext().getResources();
    target.recipes = res.getStringArray(R.array.arr_recipe);
    res.getStringArray(R.array.arr_save_change);
  }

  @Override
  public void unbind() {
    // Each listener is removed so that none of the views keeps referencing the activity through a
    // listener.
    timeView.setOnClickListener(null);
    timeView = null;
    saveCustomView.setOnClickListener(null);
    saveCustomView = null;
    doneView.setOnClickListener(null);
    doneView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    saveView.setOnClickListener(null);
    saveView = null;
  }
}
