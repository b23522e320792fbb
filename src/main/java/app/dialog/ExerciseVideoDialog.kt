/*
 * Shows one routine exercise in a full-screen dialog with a video, its name, a count, a progress
 * string and a close button. O fetches the shared SettingsViewModel. r0 removes the title bar and
 * reads the exercise, the routine entry and the progress from the bundle in z. P builds a
 * FrameLayout host through inflateLayout, and a0 resolves the video source into videoUri and fills
 * the views. S stops playback. A configuration change re-inflates into the view held in a0, binds
 * again and restarts videoUri. Dismissal clears the playing flag.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import app.clicks.ActionClickListener
import app.done.SettingsViewModel
import helper.AdsHelper
import media.VideoUtils
import com.talnotec.homeworkouts.model.Exercise
import com.talnotec.homeworkouts.model.WorkoutRoutine
import l9.b_2

class ExerciseVideoDialog : y0.l_2() {

    /**
     * Set only by inflateLayout; each call replaces it with bindings to the new views.
     */
    lateinit var binding: ExerciseVideoBinding
    /**
     * Shown as-is in the progress text; null leaves that text empty.
     */
    var progress: String? = null
    var exercise: Exercise? = null
    /**
     * Its time feeds the count text; a0 and onConfigurationChanged dereference it with !!, so it
     * must come from the bundle.
     */
    var action: WorkoutRoutine.RoutineExercise? = null
    lateinit var prefs: AdsHelper
    lateinit var viewModel: SettingsViewModel
    /**
     * Computed once in a0 and reused by onConfigurationChanged, so the same source is replayed
     * after re-inflation.
     */
    var videoUri: String? = null

    override fun O(bundle: Bundle?) {
        super.O(bundle)
        t0(2132018393)

        prefs = AdsHelper.getInstance(x())
        // Same owner and default-style key as the other dialogs in this package, so the instance
        // held by v() is reused.
        val provider = androidx.lifecycle.ViewModelProvider(v())
        val modelClass = SettingsViewModel::class
        val className = modelClass.qualifiedName
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
    }

    override fun P(inflater: LayoutInflater, group: ViewGroup?): View {
        val rootView = FrameLayout(v())
        inflateLayout(rootView)
        return rootView
    }

    /**
     * The nullable cast and ?. only skip a missing view; binding itself is lateinit and must
     * already be set.
     */
    override fun S() {
        super.S()
        // Stop video playback
        (binding.videoView as VideoView?)?.apply {
            stopPlayback()
        }
    }

    override fun Y() {
        super.Y()
        val dialog = C0
        if (dialog != null) {
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
    }

    /**
     * Needs both exercise and action set. When the exercise type contains "s", action.time is
     * shown as minutes and seconds, so 95 becomes "01:35"; otherwise it is a count, so 12 becomes
     * "x12". String.format uses the default locale.
     */
    override fun a0(bundle: Bundle?, view: View) {

        // getIdentifier returns 0 when no raw resource matches the exercise video; then the downloaded
        // "<video>.mp4" in the app's files directory is played.
        val resourceId = x().resources.getIdentifier("${exercise!!.video}", "raw", x().packageName)
        videoUri = if (resourceId > 0) "android.resource://${x().packageName}/$resourceId" else "${x().filesDir}/${exercise!!.video}.mp4"
        (binding.videoView as VideoView).setVideoURI(Uri.parse(videoUri))
        (binding.videoView as VideoView).setOnPreparedListener(LoopingPreparedListener(1))
        // VideoUtils.configure runs only on API 26 (Android 8.0) and newer.
        if (Build.VERSION.SDK_INT >= 26) {
            VideoUtils.configure(binding.videoView as VideoView)
        }
        (binding.videoView as VideoView).start()
        (binding.nameText as TextView).text = exercise!!.name
        (binding.countText as TextView).text = if (exercise!!.type.contains("s")) {
            "${String.format("%02d:%02d", action!!.time / 60, action!!.time % 60)}"
        } else {
            "x${action!!.time}"
        }
        (binding.progressText as TextView).text = progress
        (binding.closeButton as ImageView).setOnClickListener(ActionClickListener(this, 17))
    }

    /**
     * inflateLayout replaces the children of the view held in a0; then the texts and close button
     * are bound again and the video restarts from videoUri. Unlike a0, the prepared listener here
     * is a SpeedPreparedListener given this dialog.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        Y = true

        LayoutInflater.from(v())
        val rootView = a0 as ViewGroup
        inflateLayout(rootView)
        (binding.nameText as TextView).text = exercise!!.name
        (binding.countText as TextView).text = if (exercise!!.type.contains("s")) {
            "${String.format("%02d:%02d", action!!.time / 60, action!!.time % 60)}"
        } else {
            "x${action!!.time}"
        }
        (binding.progressText as TextView).text = progress
        (binding.videoView as VideoView).let { videoView ->
            videoView.setVideoURI(Uri.parse(videoUri))
            if (Build.VERSION.SDK_INT >= 26) {
                VideoUtils.configure(videoView)
            }
            videoView.setOnPreparedListener(SpeedPreparedListener(0, this))
            // The new VideoView starts from the beginning of the source; no position carries over
            // from the previous view.
            videoView.start()
        }
        (binding.closeButton as ImageView).setOnClickListener(ActionClickListener(this, 17))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Resets the playing flag to false after the superclass has handled the dismissal.
        viewModel.setPlaying(false)
    }

    override fun r0(bundle: Bundle?): Dialog {
        val dialog = super.r0(bundle)
        // requestFeature must come before any content is set on the window, so it runs right after
        // the superclass creates the dialog.
        dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        // If z is null, all three values stay null and a0 later throws on exercise!!.
        z?.let {
            exercise = it.getParcelable("EXERCISE")
            progress = it.getString("progress")
            action = it.getParcelable("action_object")
        }
        return dialog
    }

    /**
     * Clears parent and inflates the video layout with no parent. The layout is attached only when
     * every required view exists, and missingId tracks the view under check so the
     * NullPointerException names the first absent one. A null LinearLayout or Guideline does not
     * stop binding.
     */
    fun inflateLayout(parent: ViewGroup) {
        parent.removeAllViewsInLayout()
        val rootView = y().inflate(2131558544, null, false)
        val layout = b_2.n(rootView, 2131361936) as LinearLayout?
        val guideline = b_2.n(rootView, 2131362185) as Guideline?
        // Id of the first required view that is missing
        var missingId = 2131362267
        val closeButton = b_2.n(rootView, 2131362267) as ImageView?
        if (closeButton != null) {
            missingId = 2131362292
            // This ConstraintLayout must exist but is not kept in the binding.
            if ((b_2.n(rootView, 2131362292) as ConstraintLayout?) != null) {
                missingId = 2131362859
                val countText = b_2.n(rootView, 2131362859) as TextView?
                if (countText != null) {
                    missingId = 2131362861
                    val nameText = b_2.n(rootView, 2131362861) as TextView?
                    if (nameText != null) {
                        missingId = 2131362983
                        val progressText = b_2.n(rootView, 2131362983) as TextView?
                        if (progressText != null) {
                            missingId = 2131362993
                            val videoView = b_2.n(rootView, 2131362993) as VideoView?
                            if (videoView != null) {
                                // The root is passed as a plain View, so its type is not checked.
                                binding = ExerciseVideoBinding(rootView, closeButton, countText, nameText, progressText, videoView)
                                parent.addView(rootView)
                                return
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException if the id is unknown.
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

}
