/*
 * Runs setup when a bottom-sheet dialog is shown, and kind chooses the work. Kind 0 treats
 * fragment as a SpeedPickerDialog and wires its looping preview video and speed picker. Any other
 * kind treats it as a SoundSettingsDialog and sizes and expands its sheet. The speed path shares
 * state through SpeedPickerDialog fields: videoUri and currentSpeed are set here and later read by
 * PlaybackSpeedListener and SpeedPickerListener, which reload the same video at a new speed. A
 * fragment whose class does not match kind fails with ClassCastException.
 */
package app.dialog;

import app.clicks.ActionClickListener;
import media.VideoUtils;

import android.app.Activity;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.NumberPicker;
import android.widget.VideoView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.talnotec.homeworkouts.R;

import java.util.ArrayList;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final M4.j fragment;

    public DialogShowListener(M4.j fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                SpeedPickerDialog speedPickerDialog = (SpeedPickerDialog) fragment;
                speedPickerDialog.setupBottomSheet(speedPickerDialog.bottomSheetDialog = (BottomSheetDialog) dialogInterface);
                // prefer the bundled raw video, otherwise the downloaded file
                int identifier = speedPickerDialog.x().getResources().getIdentifier("" + speedPickerDialog.exercise.video, "raw", speedPickerDialog.x().getPackageName());
                // getIdentifier returns 0 when no raw resource has that name, so 0 selects the
                // file path; with video "plank" and no such raw resource, videoUri becomes
                // "<filesDir>/plank.mp4".
                if (identifier > 0) {
                    speedPickerDialog.videoUri = "android.resource://" + speedPickerDialog.x().getPackageName() + "/" + identifier;
                } else {
                    speedPickerDialog.videoUri = speedPickerDialog.x().getFilesDir() + "/" + speedPickerDialog.exercise.video + ".mp4";
                }
                // currentSpeed must be set before the video prepares, because
                // PlaybackSpeedListener reads it in onPrepared to set the playback speed.
                speedPickerDialog.currentSpeed = speedPickerDialog.prefs.getPlaybackSpeed();
                ((VideoView) speedPickerDialog.binding.fifth).setVideoURI(Uri.parse(speedPickerDialog.videoUri));
                ((VideoView) speedPickerDialog.binding.fifth).setOnPreparedListener(new PlaybackSpeedListener(speedPickerDialog, 0));
                if (Build.VERSION.SDK_INT >= 26) {
                    VideoUtils.configure((VideoView) speedPickerDialog.binding.fifth);
                }
                ((VideoView) speedPickerDialog.binding.fifth).start();
                ((NumberPicker) speedPickerDialog.binding.fourth).setMaxValue(speedPickerDialog.speedLabels.length - 1);
                ((NumberPicker) speedPickerDialog.binding.fourth).setMinValue(0);
                // select the picker entry matching the saved speed
                float savedSpeed = speedPickerDialog.prefs.getPlaybackSpeed();
                // Linear search with exact float equality, falling back to index 0; with
                // speedValues {0.5, 1.0, 1.5}, a saved 1.5 stops at i = 2 and a saved 1.25 ends
                // with i = 0. The picker's range comes from speedLabels, and SpeedPickerListener
                // indexes speedValues by picker value, so both arrays must be the same length.
                int i = 0;
                while (true) {
                    if (i >= speedPickerDialog.speedValues.length) {
                        i = 0;
                        break;
                    } else if (savedSpeed == speedPickerDialog.speedValues[i]) {
                        break;
                    } else {
                        i++;
                    }
                }
                ((NumberPicker) speedPickerDialog.binding.fourth).setValue(i);
                ((NumberPicker) speedPickerDialog.binding.fourth).setDisplayedValues(speedPickerDialog.speedLabels);
                ((NumberPicker) speedPickerDialog.binding.fourth).setDescendantFocusability(393216);
                ((NumberPicker) speedPickerDialog.binding.fourth).setOnValueChangedListener(new SpeedPickerListener(speedPickerDialog, 1));
                ((Button) speedPickerDialog.binding.second).setOnClickListener(new ActionClickListener(speedPickerDialog, 14));
                ((Button) speedPickerDialog.binding.third).setOnClickListener(new ActionClickListener(speedPickerDialog, 14));
                return;
            default:
                M4.j soundSettingsDialog = (SoundSettingsDialog) fragment;
                View sheet = (FrameLayout) ((BottomSheetDialog) dialogInterface).findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
                // Variant 1 sets the state back to 3 whenever the sheet enters state 1, so
                // together with setState(3) below the sheet is held in that state.
                BottomSheetCallback callback = new BottomSheetCallback(behavior, 1);
                Log.w("BottomSheetBehavior",
                        "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.");
                // setBottomSheetCallback replaces every callback already registered on the
                // behavior; the warning is logged before each such call.
                behavior.setBottomSheetCallback(callback);
                // expand the sheet to 90% of the screen height
                ViewGroup.LayoutParams layoutParams = sheet.getLayoutParams();
                DisplayMetrics displayMetrics = new DisplayMetrics();
                ((Activity) soundSettingsDialog.x()).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                // The int cast truncates the float product: heightPixels 2000 gives 1800, and 1999
                // gives 1799.
                int sheetHeight = (int) (((float) displayMetrics.heightPixels) * 0.9f);
                // When the sheet has no layout params, no height is applied and setLayoutParams
                // receives null.
                if (layoutParams != null) {
                    layoutParams.height = sheetHeight;
                }
                sheet.setLayoutParams(layoutParams);
                behavior.setState(3);
                return;
        }
    }
}
