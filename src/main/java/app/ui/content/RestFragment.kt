/*
 * Shows a rest countdown between workout exercises: it plays the exercise video, shows the
 * exercise name, its target time or reps and a count label, and drives an ArcProgress with a
 * WorkoutCountDownTimer. The inputs come from the fragment arguments written by newInstance and
 * read back in onCreate. inflateLayout builds the views and fills binding, and every later method
 * reads views only through binding, so it must run (from onCreateView) before onViewCreated,
 * startTimer, resetUi or onConfigurationChanged. restDuration and remainingSeconds are shared by
 * startTimer, the add-time button and the layout rebuild, which use them as the arc's max and
 * current value. Clicks arrive through onClick, and skipping hands control to the hosting
 * WorkoutActivity.
 */
package app.ui.content

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import helper.AdsHelper
import analytics.AnalyticsLogger
import app.binding.RestBinding
import app.clicks.ActionClickListener
import app.dialog.ExerciseTabsDialog
import app.dialog.LoopingPreparedListener
import app.dialog.SpeedPreparedListener
import app.done.SettingsViewModel
import media.VideoUtils
import l9.b_2
import x3.g

import com.github.lzyzsd.circleprogress.ArcProgress
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity
import com.talnotec.homeworkouts.model.Exercise
import com.talnotec.homeworkouts.model.WorkoutRoutine.RoutineExercise

/**
 * The suppression covers the when over R.id values in onClick, which lint flags because resource
 * IDs are not compile-time constants in library modules.
 */
@SuppressLint("NonConstantResourceId")
class RestFragment : Fragment(), View.OnClickListener {

    /**
     * Assigned only by inflateLayout and replaced on every rebuild, so a reference held across
     * onConfigurationChanged points at detached views.
     */
    lateinit var binding: RestBinding
    /**
     * Total rest length in seconds, used as the arc maximum; each add-time tap raises it by 15.
     */
    @JvmField var restDuration = 0
    /**
     * Seconds shown as arc progress and used as the length of a restarted timer.
     */
    @JvmField var remainingSeconds = 0
    var countLabel: String? = null
    lateinit var adHelper: AdsHelper
    /**
     * Set in onAttach and cleared in onDestroyView, which is why the skip branch checks it for
     * null before use.
     */
    @JvmField var listener: RestFragmentListener? = null
    /**
     * At most one timer runs, because startTimer cancels the old one before replacing it.
     */
    @JvmField
    var countDownTimer: WorkoutCountDownTimer? = null
    /**
     * Built once in onViewCreated and reused when onConfigurationChanged or resetUi reload the
     * video.
     */
    lateinit var videoUri: String
    lateinit var viewModel: SettingsViewModel
    /**
     * Nullable, but later code dereferences both exercise and action with !!, so the arguments
     * must carry them.
     */
    var exercise: Exercise? = null
    var action: RoutineExercise? = null

    companion object {
        /**
         * The bundle keys here must match the keys read in onCreate, or the fields stay at their
         * defaults.
         */
        fun newInstance(
            exercise: Exercise,
            action: RoutineExercise,
            restTime: Int,
            count: String?
        ): RestFragment {
            val fragment = RestFragment()
            val args = Bundle()
            args.putParcelable("exercise_object", exercise)
            args.putParcelable("action_object", action)
            args.putInt("rest", restTime)
            args.putString("count", count)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts that do not implement RestFragmentListener fail fast at attach time instead of at
        // the first click.
        if (context is RestFragmentListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same SettingsViewModel instance is shared with the
        // activity and its other fragments.
        viewModel = ViewModelProvider(requireActivity()).get(SettingsViewModel::class.java)

        val args = arguments
        // With no arguments, exercise and action stay null and onViewCreated throws on its first
        // !!.
        if (args != null) {
            exercise = args.getParcelable("exercise_object")
            action = args.getParcelable("action_object")
            restDuration = args.getInt("rest")
            // Starting equal to restDuration makes the arc begin full, e.g. rest 30 gives max 30,
            // progress 30.
            remainingSeconds = restDuration
            countLabel = args.getString("count")
        }

        adHelper = AdsHelper(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View {
        // The plain FrameLayout stays the fragment's root, so inflateLayout can swap its child on
        // configuration changes without replacing the fragment view.
        val frameLayout = FrameLayout(requireActivity())
        inflateLayout(frameLayout)
        return frameLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        listener = null
        (binding.videoView as VideoView?)?.stopPlayback()
    }

    override fun onPause() {
        super.onPause()
        // Cancelling stops the countdown while the fragment is paused.
        countDownTimer?.cancel()
        (binding.videoView as VideoView).pause()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        val analytics = FirebaseAnalytics.getInstance(requireContext())
        analytics.a(Bundle(), "rest_scr_workout")

        // getIdentifier returns 0 when no raw resource has that name, which selects the file
        // fallback below.
        val resId = resources.getIdentifier(
            "${exercise!!.video}", "raw", requireContext().packageName
        )

        videoUri = if (resId > 0) {
            "android.resource://${requireContext().packageName}/$resId"
        } else {
            "${requireContext().filesDir}/${exercise!!.video}.mp4"
        }

        (binding.videoView as VideoView).setVideoURI(Uri.parse(videoUri))
        (binding.videoView as VideoView).setOnPreparedListener(LoopingPreparedListener(2))
        // VideoUtils.configure is applied only on API 26 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView as VideoView)
        }
        (binding.videoView as VideoView).start()

        (binding.nameView as TextView).setText(exercise!!.name)

        // Types containing "s" are shown as a clock, e.g. time 75 gives 75/60=1 and 75%60=15, so
        // "01:15"; other types show a count such as "x12".
        val timeText = if (exercise!!.type.contains("s")) {
            val minutes = action!!.time / 60
            val seconds = action!!.time % 60
            String.format("%02d:%02d", minutes, seconds)
        } else {
            "x" + action!!.time
        }
        (binding.timeView as TextView).setText(timeText)
        (binding.countView as TextView).setText(countLabel)

        val restTime = restDuration
        // A rest value of 123 is replaced by a 15 second countdown
        if (restTime == 123) {
            // This leaves the arc with max 16 and progress 15 at the start.
            restDuration = 16
            remainingSeconds = 15
            startTimer(15)
        } else {
            startTimer(restTime)
        }

        // Any exception from the ad checks or the request is printed and ignored, so the rest
        // screen still shows.
        try {
            if (adHelper.shouldShowAds() && adHelper.isBannerEnabled()) {
                val adRequest = g(AdRequest.Builder())
                (binding.adView as AdView).a(adRequest)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The gradient runs from x 0 to 200 pixels and from y 0 to the text size, with the three
        // colours evenly spaced because positions are null; CLAMP repeats the end colours past
        // those bounds.
        val shader = LinearGradient(
            0f, 0f, 200f,
            (binding.skipView as AppCompatTextView).textSize,
            intArrayOf(
                Color.parseColor("#3F51B5"),
                Color.parseColor("#2196F3"),
                Color.parseColor("#00BCD4")
            ),
            null,
            Shader.TileMode.CLAMP
        )
        (binding.skipView as AppCompatTextView).paint.shader = shader

        (binding.skipView as AppCompatTextView).setOnClickListener(ActionClickListener(this, 20))
        (binding.addTimeView as TextView).setOnClickListener(ActionClickListener(this, 20))
        (binding.nameView as TextView).setOnClickListener(ActionClickListener(this, 20))
    }

    /**
     * Handles clicks from the skip, add-time and name views, whose listeners are set in
     * onViewCreated and again after every rebuild.
     */
    override fun onClick(v: android.view.View) {
        when (v.id) {
            R.id.skip_view -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(requireContext()), "click_skip_rest_scr_workout")
                // Clearing the reference as well as cancelling means a later startTimer has no old
                // timer to cancel.
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
                val r = listener
                if (r != null) {
                    (r as WorkoutActivity).showReadyScreen()
                }
            }
            R.id.addTime_view -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(requireContext()), "click_add_time_rest_scr_workout")
                // For example, rest 30 with 10 seconds left becomes max 45 and progress 25, and a
                // fresh 25-second timer replaces the running one.
                restDuration += 15
                remainingSeconds += 15
                startTimer(remainingSeconds)
            }
            R.id.name_view -> {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(requireContext()), "exercise_detail_rest_scr_workout")
                // The shared ViewModel is flagged as playing before the detail dialog opens, so
                // observers of it can react while the dialog is shown.
                viewModel.setPlaying(true)
                val selectedExercise = exercise
                val exerciseTabsDialog = ExerciseTabsDialog()
                val bundle = Bundle()
                bundle.putParcelable("EXERCISE_OBJECT", selectedExercise)
                exerciseTabsDialog.arguments = bundle
                exerciseTabsDialog.show(parentFragmentManager, "demo")
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        LayoutInflater.from(requireActivity())
        // Rebuilding replaces every view and the binding, so all text, listeners, progress and
        // video setup below must be applied again; the running timer is left as is.
        inflateLayout(this.view as ViewGroup)

        (binding.nameView as TextView).setText(exercise!!.name)

        var timeText = if (exercise!!.type.contains("s")) {
            val minutes = action!!.time / 60
            val seconds = action!!.time % 60
            // Unlike onViewCreated and resetUi, this variant puts a leading space before the time
            // or count text.
            String.format(" %02d:%02d", minutes, seconds)
        } else {
            " x" + action!!.time
        }
        (binding.timeView as TextView).setText(timeText)

        (binding.progressView as ArcProgress).max = restDuration
        (binding.progressView as ArcProgress).progress = remainingSeconds
        (binding.progressView as ArcProgress).suffixText = "\""

        (binding.videoView as VideoView).setVideoURI(Uri.parse(videoUri))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView as VideoView)
        }

        (binding.videoView as VideoView).setOnPreparedListener(SpeedPreparedListener(1, this))
        (binding.countView as TextView).setText(countLabel)
        (binding.skipView as AppCompatTextView).setOnClickListener(ActionClickListener(this, 20))
        (binding.addTimeView as TextView).setOnClickListener(ActionClickListener(this, 20))
        (binding.nameView as TextView).setOnClickListener(ActionClickListener(this, 20))
        (binding.videoView as VideoView).start()
    }

    /**
     * The arc takes its max and progress from restDuration and remainingSeconds, not from
     * duration, which only sets the timer length: 15 becomes 15000 ms.
     */
    fun startTimer(duration: Int) {
        (binding.progressView as ArcProgress).max = restDuration
        (binding.progressView as ArcProgress).progress = remainingSeconds
        (binding.progressView as ArcProgress).suffixText = "\""
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
        countDownTimer = WorkoutCountDownTimer(this, duration * 1000L).also {
            it.start()
        }
    }

    fun resetUi() {
        // Restarting with remainingSeconds keeps the countdown where the fields say it is, rather
        // than at the full restDuration.
        startTimer(remainingSeconds)
        (binding.videoView as VideoView).setVideoURI(Uri.parse(videoUri))
        (binding.videoView as VideoView).setOnPreparedListener(LoopingPreparedListener(3))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView as VideoView)
        }
        (binding.videoView as VideoView).start()
        (binding.nameView as TextView).setText(exercise!!.name)

        val timeText = if (exercise!!.type.contains("s")) {
            val minutes = action!!.time / 60
            val seconds = action!!.time % 60
            String.format("%02d:%02d", minutes, seconds)
        } else {
            "x" + action!!.time
        }
        (binding.timeView as TextView).setText(timeText)
        (binding.countView as TextView).setText(countLabel)
    }

    /**
     * Inflates the rest layout detached from any parent, looks up each required view and builds a
     * RestBinding from them. Views are checked in the order ad, progress, add-time, divider, time,
     * name, skip, count and video, and the first one missing throws NullPointerException naming
     * its resource. The bottom layout, guideline and content containers are looked up but not
     * kept.
     */
    fun inflateLayout(viewGroup: ViewGroup) {
        // Clearing first leaves exactly one child, so repeated calls from onConfigurationChanged
        // do not stack layouts.
        viewGroup.removeAllViewsInLayout()
        val view = layoutInflater.inflate(R.layout.fragment_rest_workout, null, false)
        val adView = b_2.n(view, R.id.ad_view) as AdView?
        if (adView != null) {
            val linearLayout = b_2.n(view, R.id.bottom_layout) as LinearLayout?
            val guideline4 = b_2.n(view, R.id.guideline4) as Guideline?
            val constraintLayout = b_2.n(view, R.id.layout_content) as ConstraintLayout?
            val linearLayout2 = b_2.n(view, R.id.layout_rest_1) as LinearLayout?
            val linearLayout3 = b_2.n(view, R.id.ln_rest_2) as LinearLayout?
            val linearLayout4 = b_2.n(view, R.id.ln_rest_3) as LinearLayout?
            val progressView = b_2.n(view, R.id.progress_view) as ArcProgress?
            if (progressView != null) {
                val addTimeView = b_2.n(view, R.id.addTime_view) as TextView?
                if (addTimeView != null) {
                    val divider1 = b_2.n(view, R.id.divider1)
                    if (divider1 != null) {
                        val timeView = b_2.n(view, R.id.time_view) as TextView?
                        if (timeView != null) {
                            val nameView = b_2.n(view, R.id.name_view) as TextView?
                            if (nameView != null) {
                                val skipView = b_2.n(view, R.id.skip_view) as AppCompatTextView?
                                if (skipView != null) {
                                    val countView = b_2.n(view, R.id.count_view) as TextView?
                                    if (countView != null) {
                                        val videoView = b_2.n(view, R.id.video_view) as VideoView?
                                        if (videoView != null) {
                                            // The layout root must be a ConstraintLayout, or this
                                            // cast throws.
                                            val rootLayout = view as ConstraintLayout
                                            val restBinding = RestBinding()
                                            restBinding.adView = adView
                                            restBinding.progressView = progressView
                                            restBinding.addTimeView = addTimeView
                                            restBinding.divider = divider1
                                            restBinding.timeView = timeView
                                            restBinding.nameView = nameView
                                            restBinding.skipView = skipView
                                            restBinding.countView = countView
                                            restBinding.videoView = videoView
                                            binding = restBinding
                                            // The view is added only after every lookup succeeds,
                                            // so a failure leaves viewGroup empty and binding
                                            // unchanged.
                                            viewGroup.addView(rootLayout)
                                            return
                                        }
                                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.video_view)}")
                                    }
                                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.count_view)}")
                                }
                                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.skip_view)}")
                            }
                            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.name_view)}")
                        }
                        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.time_view)}")
                    }
                    throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.divider1)}")
                }
                throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.addTime_view)}")
            }
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.progress_view)}")
        }
        throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.ad_view)}")
    }
}
