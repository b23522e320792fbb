/*
 * Binds a LockScreenActivity to its layout. The time and date text views are looked up,
 * type-checked and stored on the activity. Three views get click listeners: the close image calls
 * close(), and both the start button and the lock widget call goApp(). The three clickable views
 * are kept here so unbind can clear their listeners.
 */
package com.talnotec.homeworkouts.activity.ui.locknotify;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.homeworkouts.R;

import v2.ViewUtils;

public class LockScreenActivity_ViewBinding implements Unbinder {
    public View closeView;
    public View startView;
    public View lockWidgetView;

    public LockScreenActivity_ViewBinding(LockScreenActivity target, View root) {
        target.mTime = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_time, "field 'mTime'"), R.id.txt_time, "field 'mTime'", TextView.class);
        target.mDate = ViewUtils.castView(ViewUtils.findView(root, R.id.txt_date, "field 'mDate'"), R.id.txt_date, "field 'mDate'", TextView.class);
        closeView = ViewUtils.findView(root, R.id.imgClose, "method 'close'");
        closeView.setOnClickListener(new CloseClickListener(target));
        startView = ViewUtils.findView(root, R.id.btn_start, "method 'goApp'");
        startView.setOnClickListener(new StartClickListener(target));
        lockWidgetView = ViewUtils.findView(root, R.id.lnLockWidget, "method 'goApp'");
        lockWidgetView.setOnClickListener(new LockWidgetClickListener(target));
    }

    @Override
    public void unbind() {
        // There are no null checks here, so this must run at most once: it nulls each field it
        // uses.
        closeView.setOnClickListener(null);
        closeView = null;
        startView.setOnClickListener(null);
        startView = null;
        lockWidgetView.setOnClickListener(null);
        lockWidgetView = null;
    }
}
