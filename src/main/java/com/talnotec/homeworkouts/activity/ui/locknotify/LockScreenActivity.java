/*
 * Shows a screen that can appear over the lock screen. onCreate inflates the layout, checks each
 * required child view and builds a LockScreenBinding. It then makes the window show when locked,
 * posts a ShowLockRunnable and wires LockClickListener modes 0, 1 and 2 to the icon, the unlock
 * text and the action layout. restartToSplash leaves this screen for SplashActivity in a fresh
 * task. The Handler created in onCreate is shared with onDestroy, which drops anything still
 * pending. Each regain of focus re-applies immersive flags.
 */
package com.talnotec.homeworkouts.activity.ui.locknotify;

import lockviews.LockScreenBinding;

import shared.WindowFlagsHelper;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnotec.homeworkouts.activity.SplashActivity;

import runnables.ShowLockRunnable;

import compat.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import views.ViewFinder;

import keyguard.KeyguardHelper;

import lockactions.LockClickListener;

public class LockScreenActivity extends BaseActivity {

    public static final int DEFAULT_STATE = 0;

    public LockScreenBinding binding;

    /**
     * HH is a 24-hour field, so 2:05 pm renders as 14:05. Both formats take the device locale
     * once, when the activity is constructed.
     */
    public final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault());
    /**
     * Created in onCreate and nulled in onDestroy, so it is only non-null while the activity is
     * alive.
     */
    public Handler handler;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131558447, null, false);
        // Looks up every required child view; the first one missing is reported by its id
        LockScreenBinding created = null;
        // missingId is moved forward before each lookup, so when the chain stops it names the
        // first absent view. Four of the nine views are only checked for presence and are not kept
        // in the binding.
        int missingId = 2131361976;
        TextView unlockText = (TextView) ViewFinder.findChildViewById(view, 2131361976);
        if (unlockText != null) {
            missingId = 2131362218;
            if ((ImageView) ViewFinder.findChildViewById(view, 2131362218) != null) {
                missingId = 2131362222;
                ImageView iconImage = (ImageView) ViewFinder.findChildViewById(view, 2131362222);
                if (iconImage != null) {
                    missingId = 2131362319;
                    LinearLayout actionLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131362319);
                    if (actionLayout != null) {
                        missingId = 2131362753;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131362753) != null) {
                            missingId = 2131362754;
                            if ((TextView) ViewFinder.findChildViewById(view, 2131362754) != null) {
                                missingId = 2131362755;
                                if ((TextView) ViewFinder.findChildViewById(view, 2131362755) != null) {
                                    missingId = 2131362845;
                                    TextView timeText = (TextView) ViewFinder.findChildViewById(view, 2131362845);
                                    if (timeText != null) {
                                        missingId = 2131362961;
                                        TextView dateText = (TextView) ViewFinder.findChildViewById(view, 2131362961);
                                        if (dateText != null) {
                                            created = new LockScreenBinding((LinearLayout) view, unlockText, iconImage,
                                                    actionLayout, timeText, dateText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // created stays null only when some lookup failed; getResourceName turns the numeric id
        // into its resource name for the message.
        if (created == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(view.getResources().getResourceName(missingId)));
        }
        binding = created;
        // API 27 and above go through WindowFlagsHelper; older releases add FLAG_SHOW_WHEN_LOCKED
        // to the window directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            WindowFlagsHelper.showWhenLocked(this);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        }
        setContentView(binding.root);

        // A Handler built with no arguments uses the looper of the calling thread, here the main
        // thread, so the runnable runs on a later loop pass after onCreate returns.
        handler = new Handler();
        handler.post(new ShowLockRunnable(this, 22));

        // All three listeners share this activity, and the number passed with it selects the
        // action.
        binding.iconImage.setOnClickListener(new LockClickListener(this, 0));
        binding.unlockText.setOnClickListener(new LockClickListener(this, 1));
        binding.actionLayout.setOnClickListener(new LockClickListener(this, 2));
    }

    public final void restartToSplash() {
        Intent intent = new Intent(this, SplashActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the splash screen the root of a new task and
        // removes the activities left in the old one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // finish only marks the activity for closing, so getSystemService and startActivity below
        // still work on it.
        finish();
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        // The keyguard request is made only on API 26 and above; older releases start the splash
        // screen without it.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            KeyguardHelper.requestDismissKeyguard(keyguardManager, this);
        }
        startActivity(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Passing null removes every pending post and message, including the ShowLockRunnable
            // if it has not run yet.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Re-applied each time the window regains focus, so the navigation bar is hidden again
        // once focus returns.
        if (hasFocus) {
            getWindow().
                    getDecorView().
                    setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_IMMERSIVE
                                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    );
        }
    }
}
