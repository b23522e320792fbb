/*
 * Loops an exercise video in a dialog and lets a NumberPicker choose a playback speed from eleven
 * steps between 0.6x and 1.6x. O reads the exercise from the bundle in z and fetches the shared
 * SettingsViewModel and an AdsHelper. r0 attaches a DialogShowListener, and P builds a FrameLayout
 * host through inflateLayout, while a0 binds nothing. A configuration change resizes
 * bottomSheetDialog, re-inflates into the view held in a0, restarts videoUri and rebuilds the
 * picker at the speed saved in the AdsHelper. Dismissal clears the playing flag.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.NumberPicker
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.done.SettingsViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talnotec.homeworkouts.model.Exercise
import helper.AdsHelper
import media.VideoUtils
import l9.b_2

class SpeedPickerDialog : M4.j() {

    /**
     * Set only by inflateLayout; each call replaces it with bindings to the new views.
     */
    lateinit var binding: SpeedPickerBinding
    @JvmField
    var exercise: Exercise? = null
    /**
     * Supplies the saved playback speed used to preselect the picker.
     */
    lateinit var prefs: AdsHelper
    @JvmField
    var videoUri: String? = null
    lateinit var viewModel: SettingsViewModel
    /**
     * lateinit and not assigned in this class; it must be set before onConfigurationChanged passes
     * it to setupBottomSheet.
     */
    lateinit var bottomSheetDialog: BottomSheetDialog
    /**
     * Index i pairs with speedValues[i], so both arrays must keep the same length and order.
     */
    @JvmField
    val speedLabels = arrayOf("0.6x","0.7x","0.8x","0.9x","1.0x","1.1x","1.2x","1.3x","1.4x","1.5x","1.6x")
    /**
     * Compared with == against the saved speed, so a saved value must equal one of these floats
     * exactly to be preselected.
     */
    @JvmField
    val speedValues = floatArrayOf(0.6f,0.7f,0.8f, 0.9f , 1.0f ,1.1f, 1.2f,1.3f,1.4f,1.5f,1.6f)
    /**
     * Starts at 1.0f; onConfigurationChanged reads the saved speed into a local of the same name,
     * not this field.
     */
    @JvmField
    var currentSpeed = 1.0f

    override fun O(bundle: Bundle?) {
        super.O(bundle)
        t0(2132017451)
        // Without a bundle in z, exercise stays null.
        z?.let {
            exercise = it.getParcelable("EXERCISE_OBJECT")
        }
        val provider = androidx.lifecycle.ViewModelProvider(v())
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // Same owner and default-style key as the other dialogs, so the instance held by v() is
        // reused.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        prefs = AdsHelper.getInstance(x())
    }

    override fun P(inflater: LayoutInflater, group: ViewGroup?): View {
        val rootView = FrameLayout(v())
        inflateLayout(rootView)
        return rootView
    }

    /**
     * In this class the video and picker are set up only in onConfigurationChanged.
     */
    override fun a0(bundle: Bundle?, view: View) {

    }

    /**
     * setupBottomSheet runs first and needs bottomSheetDialog already assigned. Then the layout is
     * re-inflated into the view held in a0, the video restarts from videoUri, and the picker and
     * both buttons are wired again.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Y = true

        setupBottomSheet(bottomSheetDialog)

        LayoutInflater.from(v())
        val rootView = a0 as ViewGroup
        inflateLayout(rootView)

        (binding.contentView as VideoView).let { videoRef ->
            videoRef.setVideoURI(Uri.parse(videoUri))
            videoRef.setOnPreparedListener(LoopingPreparedListener(0))
            if (Build.VERSION.SDK_INT >= 26) { // Android 8.0 (API 26) and above only
                VideoUtils.configure(videoRef)
            }
            videoRef.start()

        }

        (binding.primaryView as NumberPicker).apply {
            // Indices 0 to 10 cover the eleven labels, and the range is set before value so the
            // chosen index lies inside it.
            maxValue = speedLabels.size - 1
            minValue = 0
            // For a saved 1.2f the loop stops at index 6 and the picker shows "1.2x". A value not
            // in speedValues leaves index 0, so "0.6x" is shown.
            val currentSpeed = prefs.getPlaybackSpeed()
            var currentSpeedIndex =0
            for (i in speedValues.indices) {
                if (currentSpeed == speedValues[i]) {
                    currentSpeedIndex = i
                    break
                }
            }
            value = currentSpeedIndex
            // displayedValues needs at least maxValue − minValue + 1 entries; here there are
            // exactly eleven.
            displayedValues = speedLabels
            // Blocking descendant focus keeps the picker's inner text field from taking focus, so
            // values change by scrolling rather than typing.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
            setOnValueChangedListener(SpeedPickerListener(this@SpeedPickerDialog, 0))
        }
        (binding.second as Button).setOnClickListener(app.clicks.ActionClickListener(this, 14))
        (binding.third as Button).setOnClickListener(app.clicks.ActionClickListener(this, 14))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the playing flag to false after the superclass has handled the dismissal.
        viewModel.setPlaying(false)
    }

    override fun r0(bundle: Bundle?): Dialog {
        val dialog = super.r0(bundle)
        // Attached before the dialog is returned, so the listener is in place when the dialog is
        // first shown.
        dialog.setOnShowListener(DialogShowListener(this@SpeedPickerDialog, 0))
        return dialog
    }

    /**
     * Required, in order, are two buttons, a LinearLayout, the NumberPicker, a TextView and the
     * VideoView; missingId names the first absent one in the NullPointerException. The Guideline
     * and ConstraintLayout lookups may return null without effect.
     */
    fun inflateLayout(parent: ViewGroup) {
        parent.removeAllViewsInLayout()
        val rootView = y().inflate(2131558509, null, false)
        // Id of the first required view that is missing
        var missingId = 2131361955
        val button = b_2.n(rootView, 2131361955) as Button?
        if (button != null) {
            missingId = 2131361967
            val actionButton = b_2.n(rootView, 2131361967) as Button?
            if (actionButton != null) {
                val guideline = b_2.n(rootView, 2131362185) as Guideline?
                val container = b_2.n(rootView, 2131362292) as ConstraintLayout?
                missingId = 2131362323
                if ((b_2.n(rootView, 2131362323) as LinearLayout?) != null) {
                    missingId = 2131362485
                    val picker = b_2.n(rootView, 2131362485) as NumberPicker?
                    if (picker != null) {
                        missingId = 2131362948
                        if ((b_2.n(rootView, 2131362948) as TextView?) != null) {
                            missingId = 2131362993
                            val videoView = b_2.n(rootView, 2131362993) as VideoView?
                            if (videoView != null) {
                                // Only the two buttons, the picker and the video view are kept;
                                // the LinearLayout and TextView are checked but not stored.
                                binding = SpeedPickerBinding(rootView, button, actionButton, picker, videoView)
                                parent.addView(rootView)
                                return
                            }
                        }
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    /**
     * Finds the sheet container by Material's design_bottom_sheet id and casts it to FrameLayout,
     * so a dialog without that view throws here. setBottomSheetCallback replaces every callback
     * already on the behavior with a BottomSheetCallback built from it.
     */
    fun setupBottomSheet(dialog: BottomSheetDialog) {
        val bottomSheet = dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
        bottomSheet.let {
            val behavior = BottomSheetBehavior.from(it)
            val callback = BottomSheetCallback(behavior, 0)
            // Logs this warning each time setupBottomSheet runs.
            Log.w("BottomSheetBehavior",
                "BottomSheetBehavior now supports multiple callbacks. `setBottomSheetCallback()` removes all existing callbacks, including ones set internally by library authors, which may result in unintended behavior. This may change in the future. Please use `addBottomSheetCallback()` and `removeBottomSheetCallback()` instead to set your own callbacks.")
            behavior.setBottomSheetCallback(callback)
            val layoutParams = it.layoutParams
            val displayMetrics = DisplayMetrics()
            // x() is cast to Activity, so the context must be one. With a display height of 2000
            // pixels, the sheet gets 1800.
            x().let { (it as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)

                // Bottom sheet takes 90% of the screen height
                var height = (displayMetrics.heightPixels * 0.9f).toInt()
                // If layoutParams is null no height is set, and null is assigned back below.
                layoutParams?.height = height

            }
            it.layoutParams = layoutParams
            // Opens the sheet fully at the height just set.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }



}
