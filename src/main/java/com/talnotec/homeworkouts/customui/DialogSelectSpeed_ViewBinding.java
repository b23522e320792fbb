/*
 * Wires a DialogSelectSpeed to its inflated view. It assigns mSpeedNpk and mVideoView from source
 * by view id and gives the cancel and OK buttons separate listener objects built with the target.
 * The buttons are kept only so that unbind can detach those listeners.
 */
package com.talnotec.homeworkouts.customui;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.VideoView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.Utils;

public class DialogSelectSpeed_ViewBinding implements Unbinder {
    public View btnCancel;
    public View btnOk;

    public DialogSelectSpeed_ViewBinding(DialogSelectSpeed target, View source) {
        target.mSpeedNpk = Utils.a(Utils.b(source, R.ViewIds.npk_speed, "field 'mSpeedNpk'"), R.ViewIds.npk_speed, "field 'mSpeedNpk'", NumberPicker.class);
        target.mVideoView = Utils.a(Utils.b(source, R.ViewIds.videoView, "field 'mVideoView'"), R.ViewIds.videoView, "field 'mVideoView'", VideoView.class);
        addOnClickListener(source, target);
    }

    private void addOnClickListener(View source, final DialogSelectSpeed target) {
        btnCancel = Utils.b(source, R.ViewIds.btn_cancel, "method 'onClick'");
        btnCancel.setOnClickListener(new CancelClickListener(target));
        btnOk = Utils.b(source, R.ViewIds.btn_ok, "method 'onClick'");
        btnOk.setOnClickListener(new OkClickListener(target));
    }

    @Override
    public void unbind() {
        // Clears both listeners and references and leaves the target's picker and video fields as
        // they are. unbind must run only once, since a second call would dereference null buttons.
        btnCancel.setOnClickListener(null);
        btnCancel = null;
        btnOk.setOnClickListener(null);
        btnOk = null;
    }
}
