/*
 * Binds a ReadyFragment to its views. For each id, c_2.b is called on source with a description
 * string, c_2.a receives the result along with the expected class, and the return value is cast
 * into the fragment's field. Clickable views also get a handler object that wraps the fragment,
 * and every handler here passes the click to ReadyFragment.onClick. This object keeps those views
 * in its fields so unbind can detach their listeners, which means the constructor must finish
 * before unbind is called.
 */
package com.talnotec.homeworkouts.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.c_2;

public class ReadyFragment_ViewBinding implements Unbinder {
    /**
     * These are the nine clickable views, kept only so unbind can clear their listeners. A new
     * clickable view needs a field here and a matching line in unbind.
     */
    public View exerciseNameView;
    public View addTimeView;
    public View pauseView;
    public View previousView;
    public View nextView;
    public View doneView;
    public View speedView;
    public View settingView;
    public View rotateView;

    public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
        target.mVideoView = (VideoView) c_2.a(c_2.b(source, R.id_2.videoView, "field 'mVideoView'"), R.id_2.videoView, "field 'mVideoView'", VideoView.class);
        // The local view is reassigned before each clickable id. Within a block, the fragment
        // field, the stored view and the listener therefore all refer to the same view.
        View view = c_2.b(source, R.id_2.txt_exercise_name, "field 'mExerciseName' and method 'onClick'");
        target.mExerciseName = (TextView) c_2.a(view, R.id_2.txt_exercise_name, "field 'mExerciseName'", TextView.class);
        this.exerciseNameView = view;
        view.setOnClickListener(new ExerciseNameClick(target));
        target.mWorkoutCountDown = (TextView) c_2.a(c_2.b(source, R.id_2.txt_time, "field 'mWorkoutCountDown'"), R.id_2.txt_time, "field 'mWorkoutCountDown'", TextView.class);
        view = c_2.b(source, R.id_2.txt_add_time, "field 'mAddTime' and method 'onClick'");
        target.mAddTime = (TextView) c_2.a(view, R.id_2.txt_add_time, "field 'mAddTime'", TextView.class);
        this.addTimeView = view;
        // This uses the ReadyFragment constructor, so the handler's RestFragment field is null and
        // clicks reach ReadyFragment.onClick.
        view.setOnClickListener(new AddTimeClick(target));
        view = c_2.b(source, R.id_2.img_pause, "field 'mPause' and method 'onClick'");
        // The pause view is only type-checked, the fragment keeps no field for it
        c_2.a(view, R.id_2.img_pause, "field 'mPause'", ImageView.class);
        this.pauseView = view;
        view.setOnClickListener(new PauseClick(target));
        view = c_2.b(source, R.id_2.img_previous, "field 'mPrevious' and method 'onClick'");
        target.mPrevious = (ImageView) c_2.a(view, R.id_2.img_previous, "field 'mPrevious'", ImageView.class);
        this.previousView = view;
        view.setOnClickListener(new PreviousClick(target));
        view = c_2.b(source, R.id_2.img_next, "field 'mNext' and method 'onClick'");
        target.mNext = (ImageView) c_2.a(view, R.id_2.img_next, "field 'mNext'", ImageView.class);
        this.nextView = view;
        view.setOnClickListener(new NextClick(target));
        target.mAutoNext = (Switch) c_2.a(c_2.b(source, R.id_2.auto_next, "field 'mAutoNext'"), R.id_2.auto_next, "field 'mAutoNext'", Switch.class);
        target.mBottomProgressBar = (ProgressBar) c_2.a(c_2.b(source, R.id_2.progress_ready_bottom, "field 'mBottomProgressBar'"), R.id_2.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
        // mDone is stored as a plain View without a c_2.a class check, so the layout may use any
        // view type for this id.
        view = c_2.b(source, R.id_2.img_done_exercise, "field 'mDone' and method 'onClick'");
        target.mDone = view;
        this.doneView = view;
        view.setOnClickListener(new DoneClick(target));
        // mReadyCountLayout is also an unchecked View, and it gets no listener.
        target.mReadyCountLayout = c_2.b(source, R.id_2.ready_count_layout, "field 'mReadyCountLayout'");
        view = c_2.b(source, R.id_2.txt_speed, "field 'mSpeed' and method 'onClick'");
        target.mSpeed = (TextView) c_2.a(view, R.id_2.txt_speed, "field 'mSpeed'", TextView.class);
        this.speedView = view;
        view.setOnClickListener(new SpeedClick(target));
        target.mCountDownText = (TextView) c_2.a(c_2.b(source, R.id_2.txt_count_down, "field 'mCountDownText'"), R.id_2.txt_count_down, "field 'mCountDownText'", TextView.class);
        // The setting and rotate views get handlers but no fragment field, so the fragment only
        // sees them through onClick.
        this.settingView = c_2.b(source, R.id_2.img_setting, "method 'onClick'");
        this.settingView.setOnClickListener(new SettingClick(target));
        this.rotateView = c_2.b(source, R.id_2.img_rotate, "method 'onClick'");
        this.rotateView.setOnClickListener(new RotateClick(target));
    }

    @Override
    public void unbind() {
        // Listeners are cleared on the same nine views stored in the constructor. The references
        // are kept, so a second unbind call still finds non-null views.
        this.exerciseNameView.setOnClickListener(null);
        this.addTimeView.setOnClickListener(null);
        this.pauseView.setOnClickListener(null);
        this.previousView.setOnClickListener(null);
        this.nextView.setOnClickListener(null);
        this.doneView.setOnClickListener(null);
        this.speedView.setOnClickListener(null);
        this.settingView.setOnClickListener(null);
        this.rotateView.setOnClickListener(null);
    }
}
