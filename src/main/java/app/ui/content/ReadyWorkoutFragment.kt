/*
 * Runs one exercise of a workout. It works out which video to play and which spoken phrases to
 * use, then plays the demo video with either a seconds countdown or a rep counter. Button presses
 * lead to dialogs or to WorkoutActivity. O reads the arguments, looks up the view model and
 * resolves the video URI and phrase list; P builds the view tree through bindViews; a0 fills that
 * tree and starts playback. Fields such as remainingSeconds and totalSeconds keep the exercise
 * state outside the views, so onConfigurationChanged can re-inflate the layout and restore it, and
 * onCheckedChanged and updateVideoForMode can rebuild the display for the current mode.
 * cancelTimers runs before startCountdown creates a timer and on the done, next, previous and S
 * paths.
 */
package app.ui.content

import app.broadcast.receivers.CallbackTask
import helper.AdsHelper
import media.VideoUtils
import app.databinding.ReadyLayoutBinding
import app.clicks.ActionClickListener
import app.dialog.ExerciseTabsDialog
import app.dialog.ExerciseVideoDialog
import app.dialog.SoundSettingsDialog
import app.dialog.SpeedPickerDialog
import app.done.SettingsViewModel
import analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity
import com.talnotec.homeworkouts.customui.ProgressLineView
import com.talnotec.homeworkouts.model.Exercise
import com.talnotec.homeworkouts.model.WorkoutRoutine
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles every click and the auto-next switch itself, but each clickable view is wired through an
 * ActionClickListener built with the same arguments, rather than directly to this object.
 */
@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n")
class ReadyWorkoutFragment
: y0.q_2(),
    View.OnClickListener,
    CompoundButton.OnCheckedChangeListener {

    // The attached activity, accepted by N only if it implements ReportBinding and cleared in S.
    // Click handlers test it for null before casting it to WorkoutActivity, so the cast only holds
    // when the host really is a WorkoutActivity.
    @JvmField var listener: ReportBinding? = null
    // Cleared together with tickRunnable by cancelTimers; whenever handler is non-null,
    // tickRunnable must be set as well, because cancelTimers dereferences it with !!.
    @JvmField var handler: Handler? = null
    // Spoken phrase templates for the chosen language, filled in O either from the JSON asset or
    // from the built-in English list with %d and %s placeholders.
    @JvmField var phrases: ArrayList<String>? = null
    // At most one countdown is kept here; startCountdown and cancelTimers cancel and drop the
    // previous one before replacing it.
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var tickRunnable: CallbackTask? = null
    lateinit var exercise: Exercise
    lateinit var actionObject: WorkoutRoutine.RoutineExercise
    lateinit var prefs: AdsHelper
    lateinit var viewModel: SettingsViewModel
    lateinit var binding: ReadyLayoutBinding
    // Either an android.resource URI for a bundled raw video or a plain file path under filesDir,
    // decided once in O and reused every time the video is restarted.
    lateinit var videoUri: String
    // Reset to 0 each time a0 starts the video.
    @JvmField var videoPosition = 0
    // In timed mode this starts at actionObject.time and grows by 15 per add-time press. In rep
    // mode it starts at 0 and is displayed plus one, so with time 12 the counter reads 1/12.
    @JvmField var remainingSeconds = 0
    // The full length of a timed exercise, including added time, used as the progress bar maximum
    // in milliseconds; for example 60 seconds plus one add-time press gives 75, so the max is
    // 75000.
    @JvmField var totalSeconds = 0
    // Zero-based position of this exercise in the workout, read from z; it decides whether the
    // previous and next buttons are enabled and is shown plus one in the pause dialog label.
    @JvmField var progressIndex = 0
    @JvmField var totalExercises = 0
    // Reads the exercise, routine entry, position and total from z when z is present. The lateinit
    // fields exercise and actionObject are only set in that branch, so everything below, starting
    // with the video lookup, assumes z was non-null.
    override fun O(savedInstanceState: Bundle?) {
        super.O(savedInstanceState)
        if (z != null) {
            exercise = z.getParcelable<Exercise>("exercise_object")!!
            actionObject = z.getParcelable<WorkoutRoutine.RoutineExercise>("action_object")!!
            progressIndex = z.getInt("progress")
            totalExercises = z.getInt("total")
        }
        k0(false)
        // Activity-scoped view model lookup
        val provider = androidx.lifecycle.ViewModelProvider(v())
        val modelClass = SettingsViewModel::class
        // Kotlin reports no qualified name for local or anonymous classes, which cannot form that
        // key.
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$className", modelClass.java)
        // getIdentifier returns 0 when no raw resource has that name. In that case the video is
        // expected as a downloaded file instead; for example, a video named squat with no bundled
        // raw file becomes filesDir/squat.mp4.
        val resId = x().resources.getIdentifier(exercise.video + "", "raw", x().packageName)
        if (resId > 0) videoUri = "android.resource://" + x().packageName + "/" + resId else videoUri = x().filesDir.toString() + "/" + exercise.video + ".mp4"
        prefs = AdsHelper(x())
        val loader = (x().applicationContext as FitnessApplication).dataManager
        // An empty ST_TTS_LANGUAGE setting falls back to the device locale.
        val ttsLang = (loader.prefs.preferences as SharedPreferences).getString("ST_TTS_LANGUAGE", "")!!
        var resolvedLang = if (ttsLang.isEmpty()) Locale.getDefault().language else ttsLang
        // Only the two-letter language prefix is kept, so pt-BR becomes pt. A value shorter than
        // two characters becomes en.
        resolvedLang = if (resolvedLang.length >= 2) resolvedLang.substring(0, 2) else "en"
        phrases = try {
            val bundle = JSONObject(loader.readAsset("plan/v_en.json"))
            // A language missing from the JSON bundle falls back to its en array; only
            // JSONException is caught and replaced by the built-in list below.
            val phrasesJson = if (bundle.has(resolvedLang)) bundle.getJSONArray(resolvedLang) else bundle.getJSONArray("en")
            val list = ArrayList<String>()
            for (i in 0 until phrasesJson.length()) list.add(phrasesJson.getString(i))
            list
        } catch (e: JSONException) {
            e.printStackTrace()
            // Built-in English templates used when the asset cannot be parsed. Their order and
            // placeholder types must match the JSON arrays, since callers format them with %d and
            // %s.
            ArrayList<String>().apply {
                add("Next exercise in %d seconds")
                add("Exercise %s")
                add("Workout in %d seconds")
                add("Begin! %s %d times")
                add("Begin! %s in %d seconds ")
            }
        }

    }
    // Wraps the inflated layout in a FrameLayout, so bindViews always has a container that it can
    // clear and refill when the layout is inflated again.
    override fun P(inflater: LayoutInflater, container: ViewGroup?): View {
        val view = FrameLayout(v())
        bindViews(view)
        return view
    }

    // Fails immediately with a RuntimeException unless the host implements ReportBinding, so later
    // code can rely on listener being of that type.
    override fun N(activity: Context) {
        super.N(activity)
        if (activity is ReportBinding) {
            listener = activity
        } else {
            throw RuntimeException("$activity must implement OnFragmentInteractionListener")
        }
    }

    // Drops the listener, cancels any countdown or pending ticks and stops the video, so no timer
    // callback or playback outlives this point.
    override fun S() {
        Y = true
        listener = null
        cancelTimers()
        if (binding.videoView != null) binding.videoView!!.stopPlayback()
    }

    // Fills the freshly bound views and starts the exercise. The video starts, an
    // IntroCountDownTimer runs and the hint is shown; the main countdown only starts later through
    // startCountdown.
    override fun a0(savedInstanceState: Bundle?, view: View) {
        AnalyticsLogger.logScreen(FirebaseAnalytics.getInstance(x()), "ready_scr_workout")
        binding.autoNextSwitch.isChecked = prefs.isAutoNext
        // A unit string containing the letter s marks a timed exercise, and the time is shown as
        // mm:ss; for example, time 75 gives 75/60 = 1 and 75%60 = 15, so the title ends in " x
        // 01:15". Any other unit shows a rep count such as " x12".
        val timeText = if (exercise.unit.contains("s")) {
            " x " + (actionObject.time / 60).let { minutes ->
                "%02d:%02d".format(minutes, actionObject.time % 60)
            }
        } else {
            " x" + actionObject.time
        }
        binding.titleText.text = exercise.name + timeText
        totalSeconds = actionObject.time
        binding.speedText.text = prefs.speed.toString() + "x"
        binding.progressBar.progress = 0
        // Timed mode hides the done button and lets the user add time. In rep mode the done button
        // is shown only when auto-next is off, because with auto-next on the video completion
        // moves on.
        if (exercise.unit.contains("s")) {
            remainingSeconds = actionObject.time
            binding.addTimeButton.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
            binding.countText.text = "%02d:%02d".format(actionObject.time / 60, remainingSeconds % 60)
        } else {
            remainingSeconds = 0
            binding.addTimeButton.visibility = View.GONE
            binding.countText.text = "x" + actionObject.time
            binding.doneButton.visibility = if (prefs.isAutoNext) View.GONE else View.VISIBLE
        }
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView)
        }
        binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 2))
        binding.videoView.start()
        videoPosition = 0
        binding.hintText.visibility = View.VISIBLE
        countDownTimer = IntroCountDownTimer(this).also { it.start() }
        // Index 0 disables previous; indices strictly between 0 and totalExercises - 1 enable both
        // buttons. The last index matches neither branch and keeps the layout's own state; with 5
        // exercises, indices 1 to 3 enable both and index 4 is left alone.
        if (progressIndex == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        } else if (progressIndex > 0 && progressIndex < totalExercises - 1) {
            binding.previousButton.isEnabled = true
            binding.previousButton.alpha = 1f
            binding.nextButton.isEnabled = true
            binding.nextButton.alpha = 1f
        }
        // Listeners are attached after autoNextSwitch.isChecked is set above, so restoring the
        // saved value does not fire onCheckedChanged.
        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        binding.doneButton.setOnClickListener(ActionClickListener(this, 19))
        binding.previousButton.setOnClickListener(ActionClickListener(this, 19))
        binding.addTimeButton.setOnClickListener(ActionClickListener(this, 19))
        binding.nextButton.setOnClickListener(ActionClickListener(this, 19))
        binding.pauseButton.setOnClickListener(ActionClickListener(this, 19))
        binding.speedText.setOnClickListener(ActionClickListener(this, 19))
        binding.titleText.setOnClickListener(ActionClickListener(this, 19))
        binding.settingsButton.setOnClickListener(ActionClickListener(this, 19))
        binding.rotationButton.setOnClickListener(ActionClickListener(this, 19))
    }

    // Saves the switch synchronously with commit, then rebuilds playback for the new mode. In
    // timed mode the switch does not change behaviour: the video restarts and the countdown
    // resumes from remainingSeconds whether the switch is on or off.
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        val editor = prefs.editor as SharedPreferences.Editor
        editor.putBoolean("IS_AUTO_NEXT", isChecked)
        editor.commit()
        val params = Bundle()
        params.putBoolean("AutoNext", isChecked)
        FirebaseAnalytics.getInstance(x()).a(params, "change_auto_next_ready_scr_workout")
        if (exercise.unit.contains("s")) {
            binding.addTimeButton.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 0))
            binding.videoView.start()
            startCountdown(remainingSeconds)
            return
        }
        // With auto-next on in rep mode, the done and add-time buttons are hidden, the progress
        // bar counts reps up to actionObject.time, and a completion listener is attached to the
        // video. Turning it off shows done, clears the progress and removes that completion
        // listener.
        if (isChecked) {
            binding.addTimeButton.visibility = View.GONE
            binding.doneButton.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 4))
            binding.progressBar.max = actionObject.time
            binding.videoView.setOnCompletionListener(CompletionListener(this, 2))
        } else {
            binding.doneButton.visibility = View.VISIBLE
            binding.progressBar.progress = 0
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 5))
            binding.videoView.setOnCompletionListener(null)
        }
        binding.videoView.start()
    }

    // Timers are cancelled before any navigation away, so a countdown cannot fire after the
    // exercise has been left.
    override fun onClick(view: View) {
        when (view.id) {
            R.id.done_button -> {
                FirebaseAnalytics.getInstance(x()).a(Bundle(), "click_done_ready_scr_workout")
                cancelTimers()
                if (listener != null) (listener as WorkoutActivity).onExerciseFinished()
            }
            R.id.pause_button -> {
                AnalyticsLogger.logScreen(FirebaseAnalytics.getInstance(x()), "click_pause_ready_scr_workout")
                // Each dialog-opening branch sets the playing flag to true first;
                // onConfigurationChanged only restarts the video while the value read from playing
                // is false.
                viewModel.setPlaying(true)
                // Label is one-based, so progressIndex 2 of 10 reads "<list_exercise text> 3/10".
                val progress = D(R.string.list_exercise) + " " + (progressIndex + 1) + "/" + totalExercises
                val dialog = ExerciseVideoDialog()
                val args = Bundle()
                args.putParcelable("EXERCISE", exercise)
                args.putParcelable("action_object", actionObject)
                args.putString("progress", progress)
                dialog.i0(args)
                dialog.v0(A(), "Pause")
            }
            R.id.next_button -> {
                FirebaseAnalytics.getInstance(x())
                    .a(Bundle(), "click_next_ready_scr_workout")
                cancelTimers()
                if (listener != null) {
                    val activity = listener as WorkoutActivity?
                    activity!!.prefs.saveProgress(activity.program.id, activity.dayIndex, activity.currentIndex)
                    activity.onExerciseFinished()
                }
            }
            R.id.previous_button -> {
                FirebaseAnalytics.getInstance(x())
                    .a(Bundle(), "click_previous_ready_scr_workout")
                cancelTimers()
                if (listener != null) {
                    val activity1 = listener as WorkoutActivity?
                    activity1!!.prefs.saveProgress(activity1.program.id, activity1.dayIndex, activity1.currentIndex)
                    // Steps the activity back one exercise and refreshes its counter. For example,
                    // currentIndex 3 of 10 becomes 2, and the counter shows 3/10.
                    activity1.currentIndex--
                    (activity1.binding.progressLine as ProgressLineView).setProgress(activity1.currentIndex)
                    (activity1.binding.counterText as TextView).text = "${activity1.currentIndex + 1}/${activity1.totalActions}"
                    val progress = activity1.getString(R.string.list_exercise) + " " + (activity1.currentIndex + 1) + "/" + activity1.totalActions
                    // REST_TIME is stored as a string and defaults to 20. toInt throws
                    // NumberFormatException if the stored text is not a whole number.
                    val restTime = (activity1.prefs.preferences as SharedPreferences).getString("REST_TIME", "20")!!.toInt()
                    // replaceQueue replaces the queued speech, and the enqueued items follow it:
                    // the go_back phrase, then the count, the seconds word for timed exercises,
                    // then the exercise name.
                    if (activity1.prefs.isVoiceEnabled) {
                        activity1.voiceHelper!!.replaceQueue(activity1.getString(R.string.go_back))
                        activity1.voiceHelper!!.enqueue("" + activity1.currentAction.time)
                        if (activity1.currentExercise.unit.contains("s")) activity1.voiceHelper!!.enqueue(activity1.getString(R.string.voice_guide_second))
                        activity1.voiceHelper!!.enqueue(activity1.currentExercise.name)
                    }
                    val fragmentManager = activity1.supportFragmentManager
                    val transaction = fragmentManager.beginTransaction()
                    // The rest screen for the earlier exercise replaces this fragment in
                    // container under the tag "Rest".
                    transaction.replace(R.id.container, RestFragment.newInstance(activity1.currentExercise, activity1.currentAction, restTime, progress), "Rest")
                    // commitAllowingStateLoss lets the swap go ahead even if the activity's state
                    // has already been saved, at the cost of the transaction possibly being lost
                    // on restore.
                    transaction.commitAllowingStateLoss()
                }
            }
            R.id.add_time_button -> {
                FirebaseAnalytics.getInstance(x()).a(Bundle(), "click_add_time_ready_scr_workout")
                cancelTimers()
                // Adds 15 seconds to both the remaining and the total time and restarts the
                // countdown. For example, 10 of 30 seconds left becomes 25 of 45, with progress at
                // 20000 of 45000.
                remainingSeconds += 15
                totalSeconds += 15
                startCountdown(remainingSeconds)
            }
            R.id.rotation_button ->{
                FirebaseAnalytics.getInstance(x())
                    .a(Bundle(), "click_rotation_ready_scr_workout")
                // Toggles the orientation. Any requested value other than landscape, including
                // unspecified, switches to landscape.
                if (v().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    v().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    v().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }
            R.id.setting_button -> {
                AnalyticsLogger.logScreen(FirebaseAnalytics.getInstance(x()), "click_setting_ready_scr_workout")
                viewModel.setPlaying(true)
                SoundSettingsDialog().v0(A(), "sound_settings")
            }
            R.id.title_text, R.id.speed_text -> {
                AnalyticsLogger.logScreen(FirebaseAnalytics.getInstance(x()),
                    if (view.id == R.id.title_text) "click_exercise_detail_ready_scr_workout" else "click_speed_ready_scr_workout")
                viewModel.setPlaying(true)
                if (view.id == R.id.title_text) {
                    val dialog = ExerciseTabsDialog()
                    val args = Bundle()
                    args.putParcelable("EXERCISE_OBJECT", exercise)
                    dialog.i0(args)
                    dialog.v0(A(), "demo")
                } else {
                    val dialog = SpeedPickerDialog()
                    val args = Bundle()
                    args.putParcelable("EXERCISE_OBJECT", exercise)
                    dialog.i0(args)
                    dialog.v0(A(), "speed")
                }
            }
        }
    }

    // Re-inflates the layout into a0 through bindViews and restores the display from fields rather
    // than from the old views. In timed mode it shows remainingSeconds, so 95 shows 01:35, but it
    // does not start a new countdown here.
    override fun onConfigurationChanged(newConfig: Configuration) {
        Y = true
        LayoutInflater.from(v())
        bindViews(a0 as ViewGroup)
        binding.autoNextSwitch.isChecked = prefs.isAutoNext
        val timeText = if (exercise.unit.contains("s")) {
            " x " + (actionObject.time / 60).let { minutes ->
                "%02d:%02d".format(minutes, actionObject.time % 60)
            }
        } else {
            " x" + actionObject.time
        }
        binding.titleText.text = exercise.name + timeText
        binding.speedText.text = prefs.speed.toString() + "x"
        binding.videoView.setVideoURI(Uri.parse(videoUri))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView)
        }
        binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 6))
        binding.progressBar.progress = 0
        binding.hintText.visibility = View.GONE
        if (exercise.unit.contains("s")) {
            // Timed mode uses a millisecond scale for the progress bar, matching startCountdown.
            binding.progressBar.max = totalSeconds * 1000
            binding.addTimeButton.visibility = View.VISIBLE
            binding.doneButton.visibility = View.GONE
            binding.countText.text = "%02d:%02d".format(remainingSeconds / 60, remainingSeconds % 60)
        } else if (prefs.isAutoNext) {
            binding.addTimeButton.visibility = View.GONE
            binding.doneButton.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 7))
            binding.progressBar.max = actionObject.time
            binding.videoView.setOnCompletionListener(CompletionListener(this, 3))
            // Rep mode with auto-next shows the current rep and announces it again through the
            // activity, using the same plus-one rule as updateVideoForMode.
            binding.countText.text = (remainingSeconds + 1).toString() + "/" + actionObject.time
            binding.progressBar.progress = remainingSeconds + 1
            if (listener != null) (listener as WorkoutActivity).announceCount(remainingSeconds + 1)
        }
        // The video is restarted only if the playing flag is false, so it stays stopped while a
        // dialog that set the flag to true is open.
        if (viewModel != null && !(viewModel.playing.d() as Boolean)) {
            binding.videoView.start()
        }
        if (progressIndex == 0) {
            binding.previousButton.isEnabled = false
            binding.previousButton.alpha = 0.2f
        }
        binding.autoNextSwitch.setOnCheckedChangeListener(this)
        binding.doneButton.setOnClickListener(ActionClickListener(this, 19))
        binding.previousButton.setOnClickListener(ActionClickListener(this, 19))
        binding.addTimeButton.setOnClickListener(ActionClickListener(this, 19))
        binding.nextButton.setOnClickListener(ActionClickListener(this, 19))
        binding.pauseButton.setOnClickListener(ActionClickListener(this, 19))
        binding.speedText.setOnClickListener(ActionClickListener(this, 19))
        binding.titleText.setOnClickListener(ActionClickListener(this, 19))
        binding.settingsButton.setOnClickListener(ActionClickListener(this, 19))
        binding.rotationButton.setOnClickListener(ActionClickListener(this, 19))
    }

    // Cancels any running timer first, then sets the progress bar in milliseconds from the elapsed
    // time. For example, totalSeconds 60 with 45 remaining gives max 60000 and progress 15000. The
    // new timer runs for seconds * 1000 as a Long.
    fun startCountdown(seconds: Int) {
        cancelTimers()
        binding.progressBar.max = totalSeconds * 1000
        binding.progressBar.progress = (totalSeconds - remainingSeconds) * 1000
        countDownTimer = WorkoutCountDownTimer(this, seconds * 1000L)
        countDownTimer!!.start()
    }

    // Rebuilds labels and playback for the current mode without re-inflating the layout. Timed
    // exercises restart the countdown from remainingSeconds and return early, because the later
    // VideoUtils and start calls are already handled in that branch.
    fun updateVideoForMode() {
        binding.speedText.text = prefs.speed.toString() + "x"
        val timeText = if (exercise.unit.contains("s")) {
            " x " + (actionObject.time / 60).let { minutes ->
                "%02d:%02d".format(minutes, actionObject.time % 60)
            }
        } else {
            " x" + actionObject.time
        }
        binding.titleText.text = exercise.name + timeText
        binding.hintText.visibility = View.INVISIBLE
        if (exercise.unit.contains("s")) {
            binding.doneButton.visibility = View.GONE
            binding.addTimeButton.visibility = View.VISIBLE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 8))
            binding.videoView.start()
            startCountdown(remainingSeconds)
            return
        }
        // In rep mode without auto-next, the completion listener is removed, so finishing the
        // video does nothing and the user must press done.
        if (!prefs.isAutoNext) {
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 9))
            binding.videoView.setOnCompletionListener(null)
        } else {
            binding.addTimeButton.visibility = View.GONE
            binding.doneButton.visibility = View.GONE
            binding.videoView.setVideoURI(Uri.parse(videoUri))
            binding.videoView.setOnPreparedListener(PlaybackSpeedListener(this, 1))
            binding.progressBar.max = actionObject.time
            binding.videoView.setOnCompletionListener(CompletionListener(this, 0))
            binding.countText.text = (remainingSeconds + 1).toString() + "/" + actionObject.time
            binding.progressBar.progress = remainingSeconds + 1
            if (listener != null) (listener as WorkoutActivity).announceCount(remainingSeconds + 1)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            VideoUtils.configure(binding.videoView)
        }
        binding.videoView.start()
    }

    // Safe to call repeatedly: the timer and the handler are nulled after cancelling, so a second
    // call does nothing.
    fun cancelTimers() {
        countDownTimer?.cancel()
        countDownTimer = null
        handler?.let {
            // Removes both the what = 0 messages and the tick runnable, so neither can run after
            // cancelling.
            it.removeMessages(0)
            it.removeCallbacks(tickRunnable!!)
            handler = null
        }
    }

    // Clears root and inflates ready_layout into it, checking each required view in a fixed order.
    // missingId always holds the id currently being checked, so the exception at the end names the
    // first view that is absent.
    fun bindViews(root: ViewGroup) {
        // Clearing root first means a second call, as in onConfigurationChanged, replaces the old
        // layout instead of stacking a second copy beside it.
        root.removeAllViewsInLayout()
        val contentView = y().inflate(R.layout.ready_layout, null, false)
        var missingId = R.id.auto_next_switch
        val autoNextSwitch = l9.b_2.n(contentView, R.id.auto_next_switch) as Switch?
        if (autoNextSwitch != null) {
            missingId = R.id.constraint_content
            if ((l9.b_2.n(contentView, R.id.constraint_content) as ConstraintLayout?) != null) {
                missingId = R.id.done_button
                val doneButton = l9.b_2.n(contentView, R.id.done_button) as ImageView?
                if (doneButton != null) {
                    missingId = R.id.next_button
                    val nextButton = l9.b_2.n(contentView, R.id.next_button) as ImageView?
                    if (nextButton != null) {
                        missingId = R.id.pause_button
                        val pauseButton = l9.b_2.n(contentView, R.id.pause_button) as ImageView?
                        if (pauseButton != null) {
                            missingId = R.id.previous_button
                            val previousButton = l9.b_2.n(contentView, R.id.previous_button) as ImageView?
                            if (previousButton != null) {
                                missingId = R.id.rotation_button
                                val rotationButton = l9.b_2.n(contentView, R.id.rotation_button) as ImageView?
                                if (rotationButton != null) {
                                    missingId = R.id.setting_button
                                    val settingButton = l9.b_2.n(contentView, R.id.setting_button) as ImageView?
                                    if (settingButton != null) {
                                        missingId = R.id.progressBar
                                        val progressBar = l9.b_2.n(contentView, R.id.progressBar) as ProgressBar?
                                        if (progressBar != null) {
                                            missingId = R.id.video_container
                                            if ((l9.b_2.n(contentView, R.id.video_container) as LinearLayout?) != null) {
                                                missingId = R.id.add_time_button
                                                val addTimeButton = l9.b_2.n(contentView, R.id.add_time_button) as TextView?
                                                if (addTimeButton != null) {
                                                    missingId = R.id.hint_text
                                                    val hintText = l9.b_2.n(contentView, R.id.hint_text) as TextView?
                                                    if (hintText != null) {
                                                        missingId = R.id.title_text
                                                        val titleText = l9.b_2.n(contentView, R.id.title_text) as TextView?
                                                        if (titleText != null) {
                                                            missingId = R.id.speed_text
                                                            val speedText = l9.b_2.n(contentView, R.id.speed_text) as TextView?
                                                            if (speedText != null) {
                                                                missingId = R.id.countText
                                                                val countText = l9.b_2.n(contentView, R.id.countText) as TextView?
                                                                if (countText != null) {
                                                                    missingId = R.id.video_view
                                                                    val videoView = l9.b_2.n(contentView, R.id.video_view) as VideoView?
                                                                    if (videoView != null) {
                                                                        // The layout's root view must be the
                                                                        // ConstraintLayout itself; the binding keeps it
                                                                        // together with each required child.
                                                                        val constraintLayout = contentView as ConstraintLayout
                                                                        binding = ReadyLayoutBinding(
                                                                            constraintLayout,
                                                                            autoNextSwitch,
                                                                            doneButton,
                                                                            nextButton,
                                                                            pauseButton,
                                                                            previousButton,
                                                                            rotationButton,
                                                                            settingButton,
                                                                            progressBar,
                                                                            addTimeButton,
                                                                            hintText,
                                                                            titleText,
                                                                            speedText,
                                                                            countText,
                                                                            videoView
                                                                        )
                                                                        root.addView(constraintLayout)
                                                                        return
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the lookups above came back null; the resource name of
        // missingId identifies that view.
        throw NullPointerException("Missing required view with ID: ${contentView.resources.getResourceName(missingId)}")
    }
}
