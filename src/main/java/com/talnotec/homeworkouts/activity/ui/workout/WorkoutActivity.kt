/*
 * Runs one workout session by alternating the fragment in the container between a rest preview
 * (RestFragment) and an exercise screen (ReadyWorkoutFragment) for each step of the routine.
 * onCreate reads the routine, program, day and start index from the intent, sets up voice prompts
 * and shows the first preview. showReadyScreen then starts timing a step, and onExerciseFinished
 * closes it and either moves on or ends the session. Those two methods, announceCount and
 * updateProgress all share currentIndex, startTime, pausedDuration and historyItem. When the last
 * step ends, or the user confirms quitting, the history item gets its duration and calories and is
 * saved on the database executor, and day progress is stored in the preferences.
 */
package com.talnotec.homeworkouts.activity.ui.workout

import analytics.AnalyticsLogger
import app.broadcast.receivers.CallbackTask
import app.broadcast.receivers.PrefsUtil
import app.ads.AudioAppManager
import databinding.ActivityWorkoutBinding
import com.google.firebase.database.FirebaseDatabase
import config.FeatureFlags
import app.done.DialogDismissHandler
import app.done.HistoryLogObserver
import app.done.NativeAdCallback
import app.done.SettingsViewModel
import app.done.WorkoutStateObserver
import app.ads.InterstitialLoader
import locale.LocaleHelper
import app.network.NetworkUtils
import app.recipe.query.TtsInitListener
import helper.AdsHelper
import app.tasks.UserSaveTask
import app.ui.content.ReadyWorkoutFragment
import app.ui.content.ReportBinding
import app.ui.content.RestFragment
import app.ui.content.RestFragmentListener
import views.ViewFinder
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.speech.tts.TextToSpeech
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.activity.ui.report.ReportActivity
import com.talnotec.homeworkouts.customui.ProgressLineView
import com.talnotec.homeworkouts.model.Exercise
import com.talnotec.homeworkouts.model.HistoryItem
import com.talnotec.homeworkouts.model.ProgramObject
import com.talnotec.homeworkouts.model.WorkoutRoutine
import com.talnotec.homeworkouts.utils.HistoryDatabase
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class WorkoutActivity : AppCompatActivity(), RestFragmentListener, ReportBinding, View.OnClickListener {
    /**
     * Position in plan.exercises. It starts from the intent's START value, is reset to 0 in
     * onCreate when out of range, and is advanced only by onExerciseFinished.
     */
    var currentIndex = 0
    /**
     * Background music. onResume creates it again and onPause and onDestroy release it.
     */
    @JvmField
    var musicPlayer: MediaPlayer? = null
    /**
     * Short sound clips: a tick when a step starts and an end sound when it finishes. The previous
     * clip is released before each new one is created.
     */
    var ringPlayer: MediaPlayer? = null
    /**
     * Set to plan.exercises.size in onCreate, so the last valid index is totalActions - 1.
     */
    var totalActions = 0
    @JvmField
    var elapsedTime: Long = 0
    /**
     * Subtracted from wall-clock time when the step duration is computed. It is zeroed here at
     * both the start and the end of each step.
     */
    @JvmField
    var pausedDuration: Long = 0
    /**
     * Wall-clock millis at which the current step began, set in showReadyScreen.
     */
    var startTime: Long = 0
    lateinit var binding: ActivityWorkoutBinding
    /**
     * True from showReadyScreen or announceCount until onExerciseFinished clears it.
     */
    @JvmField
    var isExercising: Boolean = false
    /**
     * Exercise catalog, indexed by each routine step's actionId.
     */
    lateinit var exercises: ArrayList<Exercise>
    lateinit var viewModel: SettingsViewModel
    lateinit var historyItem: HistoryItem
    lateinit var quitDialog: Dialog
    /**
     * Pattern of day/month/year plus 24-hour time in the device default locale, used for the
     * history item's start text.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    lateinit var prefs: AdsHelper
    lateinit var program : ProgramObject
    @JvmField
    var voiceHelper : AudioAppManager? = null
    lateinit var plan: WorkoutRoutine
    var dayIndex = 0
    /**
     * Intent extras are kept so that the finishing path can forward them to DoneActivity with
     * HISTORY added.
     */
    var extras: Bundle? = null

    /**
     * Routine step at currentIndex. Access throws if the index is outside plan.exercises.
     */
    val currentAction: WorkoutRoutine.RoutineExercise
        get() = plan.exercises[currentIndex]

    /**
     * Two-step lookup: the routine step's actionId is an index into the exercise catalog. For
     * example, a step with actionId 7 resolves to exercises[7].
     */
    val currentExercise: Exercise
        get() {
            val action = plan.exercises[currentIndex]
            val info = exercises[action.actionId]
            return info
        }


    /**
     * Closes the current step. The elapsed time is the wall clock minus startTime minus
     * pausedDuration, in whole seconds. For example, now − start = 45,500 ms with 5,000 ms paused
     * gives 40,500 / 1000 = 40 s added to the history item. It then either advances to a rest
     * preview or completes the session.
     */
    fun onExerciseFinished() {
        if (ringPlayer != null) ringPlayer!!.release()
        val diff = (Calendar.getInstance().timeInMillis - startTime - pausedDuration) / 1000
        // abs turns a negative difference into a positive count rather than subtracting time.
        val timeDiff = abs(diff).toInt()
        historyItem.addDurationTime(timeDiff)
        pausedDuration = 0
        isExercising = false
        if (prefs.preferences.getBoolean("RING_ON", true)) {
            ringPlayer = MediaPlayer.create(this@WorkoutActivity ,R.raw.end)
            ringPlayer!!.setVolume(0.6f, 0.6f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }
        // A next step exists only below the last index. With 10 steps, index 8 advances to 9 and
        // rests, while index 9 takes the completion branch.
        if (currentIndex < (totalActions - 1)) {
            currentIndex += 1
            (binding.progressLine as ProgressLineView).setProgress(currentIndex)
            val mExercise = currentExercise
            (binding.counterText as TextView).text =
                "${currentIndex + 1}/${totalActions}"
            val status = getString(R.string.next_preview) +
                    " " + (currentIndex + 1) + "/" + totalActions
            // The rest length is stored as a string with "20" as default, and toInt throws on a
            // non-numeric value.
            val restTime = prefs.preferences.getString("REST_TIME", "20")!!.toInt()
            // replaceQueue drops pending prompts before the rest cue. The next step's time
            // follows, the word for seconds only when its unit contains "s", then its name.
            if (prefs.isVoiceOn()) {
                voiceHelper!!.replaceQueue(getString(R.string.rest) )
                voiceHelper!!.enqueue("" + currentAction.time)
                if (currentExercise.unit.contains("s")) {
                    voiceHelper!!.enqueue(getString(R.string.second))
                }
                voiceHelper!!.enqueue(currentExercise.name)
            }

            val restFragment = RestFragment.newInstance(
                mExercise,
                plan.exercises[currentIndex],
                restTime,
                status
            )
            // allowStateLoss lets the swap go through even if the activity state has already been
            // saved.
            supportFragmentManager.commit(allowStateLoss = true) {
                replace(R.id.container, restFragment, "Rest")
            }


        } else {
            // On completion the day's stored step index goes back to 0 and its percent is set to
            // 1.0.
            prefs.saveProgress(program.id, dayIndex, 0)
            prefs.saveProgressPercent(1.0F, program.id, dayIndex)
            historyItem.setEndTime(Calendar.getInstance().timeInMillis)
            // Calories are duration hours × 800, scaled by weight / 65, with the duration read as
            // seconds. For example, 1800 s at weight 65 gives 0.5 × 800 × 1 = 400.
            val ratePerHour = (800).toFloat()
            var calories = (historyItem.getDuration() / 3600f) * ratePerHour
            calories = (prefs.weight!! / 65f) * calories
            historyItem.setCalories(calories.toInt())
            historyItem.setPassed(true)
            // The history record is written on the database executor instead of the main thread.
            HistoryDatabase.databaseExecutor.execute(UserSaveTask(20, viewModel.repository, historyItem))

            // For program type 1 the completed-day count is raised and, only if a user is signed
            // in, also written to Firebase Realtime Database under uid/programs/programId.
            if (dayIndex + 1 > prefs.getCompletedDays(program.id)) {
                if (program.type == 1) {
                    prefs.setCompletedDays(program.id, dayIndex + 1)
                        FirebaseAuth.getInstance().currentUser?.let { user ->
                            FirebaseDatabase.getInstance().getReference()
                                .child(user.uid)
                                .child("programs")
                                .child(program.id.toString())
                                .setValue(dayIndex + 1)
                        }
                }
            }
            // Raises the completed-day count for any program type. For type 1 the block above has
            // already raised it, so this check no longer passes.
            if (dayIndex + 1 > prefs.getCompletedDays(program.id)) {
                prefs.setCompletedDays(program.id, dayIndex + 1)
            }
            // Three activities are started in order, and DoneActivity, started last, gets the
            // original extras plus HISTORY. This activity then finishes.
            val mainIntent = Intent(this, FitnessActivity::class.java)
            this.startActivity(mainIntent)
            this.startActivity(Intent(this, ReportActivity::class.java))
            val intent = Intent(this, DoneActivity::class.java)
            extras!!.putParcelable("HISTORY", historyItem)
            intent.putExtras(extras!!)
            this.startActivity(intent)
            this@WorkoutActivity.finish()
        }
    }

    /**
     * Both getters build a new callback on every access. They differ only in the second argument.
     */
    private val priorityNativeTiered: NativeAdCallback
        get() = NativeAdCallback(this@WorkoutActivity, 0)
    private val normalNative: NativeAdCallback
        get() = NativeAdCallback(this@WorkoutActivity, 1)

    /**
     * Starts timing the current step. It marks exercising, clears paused time, records startTime,
     * plays the tick when RING_ON is set and queues the start prompt. It then shows
     * ReadyWorkoutFragment with the exercise, the routine step, the index and the total as
     * arguments.
     */
    fun showReadyScreen() {
        isExercising = true
        pausedDuration = 0L
        startTime = Calendar.getInstance().timeInMillis
        if (prefs.preferences.getBoolean("RING_ON", true)) {
            if (ringPlayer != null) ringPlayer!!.release()
            ringPlayer = MediaPlayer.create(this@WorkoutActivity, R.raw.tick)
            ringPlayer!!.setVolume(0.5f, 0.5f)
            ringPlayer!!.isLooping = false
            ringPlayer!!.start()
        }
        val exerciseInfo = exercises[plan.exercises[currentIndex].actionId]

        if (prefs.isVoiceOn()) {
            voiceHelper!!.replaceQueue(getString(R.string.start))
            voiceHelper!!.enqueue("" + currentAction.time)
            if (currentExercise.unit.contains("s")) {
                voiceHelper!!.enqueue(getString(R.string.second))
            }
            voiceHelper!!.enqueue(exerciseInfo.name)
        }
        val readyFragment = ReadyWorkoutFragment()
        val args = Bundle()
        args.putParcelable("exercise_object", exerciseInfo)
        args.putParcelable("action_object", plan.exercises[currentIndex])
        args.putInt("progress", currentIndex)
        args.putInt("total", totalActions)
        readyFragment.arguments = args
        supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container,
                readyFragment,
                "Ready"
            )
        }
    }
    /**
     * Handles the back button and the two quit-dialog buttons. The back button logs an event and
     * goes through onBackPressed, so it opens the dialog rather than leaving at once.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back_btn -> {
                val bundle = Bundle()
                FirebaseAnalytics.getInstance(this@WorkoutActivity).logEvent("back_scr_workout", bundle);

                onBackPressed()
            }
            R.id.btnQuit -> {
                AnalyticsLogger.logEvent(
                    FirebaseAnalytics.getInstance(this@WorkoutActivity),
                    "quit_ok_scr_workout"
                )

                // Quitting ends the session as not passed. It uses the same calorie formula as
                // completion, saves the history record and stores partial progress for the day.
                quitDialog.dismiss()
                viewModel.setPlaying(false)
                historyItem.setEndTime(Calendar.getInstance().timeInMillis)
                historyItem.setPassed(false)
                var calories =
                    (historyItem.getDuration() / 3600f) * (800).toFloat()
                calories = (prefs.weight!! / 65f) * calories
                historyItem.setCalories(calories.toInt())

                HistoryDatabase.databaseExecutor.execute(UserSaveTask(20, viewModel.repository, historyItem))

                // Partial progress is the fraction of steps reached. For example, index 3 of 10
                // gives 0.3, and the index itself is stored as well.
                val percentage = currentIndex.toFloat() / totalActions
                prefs.saveProgress(program.id, dayIndex, currentIndex)
                Log.d("HAHA" ,"save percent =" + percentage)
                prefs.saveProgressPercent(percentage, program.id, dayIndex)

                // An interstitial is shown only when online, ads are enabled, flag
                // intersitial_start is on and start_before is off. Otherwise the activity finishes
                // here, while the ad branch does not call finish in this method.
                if (NetworkUtils.isConnected()
                    && prefs.isAdsEnabled() 
                    && FeatureFlags.getInstance()
                        .isEnabled("intersitial_start")
                    && !FeatureFlags.getInstance()
                        .isEnabled("start_before")
                ) {

                    InterstitialLoader.getInstance()
                        .show(this@WorkoutActivity , NativeAdCallback(this@WorkoutActivity, 2))
                } else {
                    this@WorkoutActivity.finish()
                }
            }
            // Cancel closes the dialog, clears the playing flag and refreshes whichever of the
            // Rest or Ready fragments is present. Lookup or cast failures are printed, not
            // rethrown.
            R.id.btnCancel -> {
                quitDialog.dismiss()
                viewModel.setPlaying(false)
                try {
                    val fragment =
                        supportFragmentManager.findFragmentByTag("Rest") as RestFragment?
                    fragment?.resetUi()
                    val readyFragment = supportFragmentManager.findFragmentByTag("Ready") as ReadyWorkoutFragment?
                    readyFragment?.updateVideoForMode()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Replaces the requested override with the base context's configuration and keeps only the
     * requested uiMode. A null override is passed through unchanged.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(baseContext.resources.configuration)
            overrideConfiguration.uiMode = uiMode
        }

        super.applyOverrideConfiguration(overrideConfiguration)
    }

    /**
     * Picks the UI language from ST_LANGUAGE. A value longer than two characters is cut to its
     * first two, for example en_US becomes en. Otherwise the device default language is used.
     */
    override fun attachBaseContext(base: Context) {
        val prefs = PrefsUtil.getPrefs(base)
        var language = prefs.getString("ST_LANGUAGE", "")
        if (language!!.isNotEmpty() && language.length > 2) {
            language = language.substring(0, 2)
        } else {
            language = Locale.getDefault().language
        }
        super.attachBaseContext(LocaleHelper.wrapContext(base, language))
    }

    /**
     * Redraws the counter and the progress line from the current index after a configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        (binding.counterText as TextView).text = "${currentIndex + 1}/${totalActions}"
        (binding.progressLine as ProgressLineView).setProgress(currentIndex)
    }

    /**
     * Stops and shuts down text-to-speech, removes the pending queue task from its handler and
     * releases the voice player and the music player.
     */
    override fun onDestroy() {
        if (voiceHelper != null) {
            (voiceHelper!!.tts as TextToSpeech?)?.apply {
                stop()
                shutdown()
            }
            (voiceHelper!!.cache as Handler?)?.removeCallbacks(voiceHelper!!.extras as CallbackTask)
            (voiceHelper!!.mediaPlayer as MediaPlayer?)?.release()
        }
        if (musicPlayer != null) musicPlayer!!.release()

        super.onDestroy()
    }

    /**
     * Releases both players. While steps remain it sets the playing flag to true, the same value
     * that showing the quit dialog sets.
     */
    override fun onPause() {
        super.onPause()
        if (musicPlayer != null) musicPlayer?.release()
        if (ringPlayer != null) ringPlayer?.release()
        if (currentIndex < totalActions) viewModel.setPlaying(true)
    }

    /**
     * Recreates the looping music from the raw resource named by BACK_GROUND_MUSIC (default
     * song_1) at the stored volume. The flag returns to false only when the quit dialog is not
     * showing.
     */
    override fun onResume() {
        super.onResume()
        if (prefs.preferences.getBoolean("MUSIC_ON", true)) {
            if (musicPlayer != null) musicPlayer?.release()
            musicPlayer = MediaPlayer.create(
                this,
                resources.getIdentifier(
                    prefs.preferences.getString("BACK_GROUND_MUSIC", "song_1"),
                    "raw",
                    packageName
                )
            )
            musicPlayer!!.isLooping = true
            musicPlayer!!.setVolume(prefs.volume!!, prefs.volume!!)
            musicPlayer!!.start()
        }
        if (currentIndex < totalActions && !quitDialog.isShowing) viewModel.setPlaying(false)
    }

    /**
     * Reapplies sticky immersive full screen each time the window regains focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    // Builds the exception for a required child view that the layout lacks
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * Builds the view binding by hand, reads the session from the intent extras, sets up voice
     * prompts, shows the first rest preview, starts the history record, builds the quit dialog and
     * may start loading a native ad. The intent must carry PLAN_OBJECT and PLAN, or the later
     * reads of plan and program throw.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_workout, null, false)
        // Every required child view is looked up in order; the first missing one aborts
        val container = ViewFinder.findChildViewById(view, R.id.container) as FrameLayout?
            ?: throw missingViewError(view, R.id.container)
        if ((ViewFinder.findChildViewById(view, R.id.back_btn) as ImageView?) == null) {
            throw missingViewError(view, R.id.back_btn)
        }
        val backgroundImage = ViewFinder.findChildViewById(view, R.id.img_workout_background) as ImageView?
            ?: throw missingViewError(view, R.id.img_workout_background)
        if ((ViewFinder.findChildViewById(view, R.id.main_layout) as RelativeLayout?) == null) {
            throw missingViewError(view, R.id.main_layout)
        }
        val counterText = ViewFinder.findChildViewById(view, R.id.txt_counter) as TextView?
            ?: throw missingViewError(view, R.id.txt_counter)
        val progressLine = ViewFinder.findChildViewById(view, R.id.workout_progress) as ProgressLineView?
            ?: throw missingViewError(view, R.id.workout_progress)
        val root = view as FrameLayout
        binding = ActivityWorkoutBinding(root, container, backgroundImage, counterText, progressLine)
        setContentView(root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        prefs = AdsHelper(this)
        viewModel =
            ViewModelProvider(this).get(SettingsViewModel::class.java)
        viewModel.repository.loadAll().observe(this, HistoryLogObserver())
        val extras = intent.extras
        this.extras = extras
        if (extras != null) {
            plan = extras.getParcelable<Parcelable>("PLAN_OBJECT") as WorkoutRoutine

            program = extras.getParcelable<Parcelable>("PLAN") as ProgramObject
            dayIndex = extras.getInt("DAY_NUMBER", 0)
            currentIndex = extras.getInt("START")
            exercises = (applicationContext as FitnessApplication).dataManager.loadExercises() as ArrayList<Exercise>
            val bundle = Bundle()
            bundle.putInt("ProgramId" , program.id)
            bundle.putInt("DayIndex", dayIndex)
            FirebaseAnalytics.getInstance(this@WorkoutActivity).logEvent("scr_workout", bundle);
        }
        // The crash keys record the raw START value before it is clamped on the next line.
        totalActions = plan.exercises.size
        val crashlytics = FirebaseCrashlytics.getInstance()
        crashlytics.setCustomKey("PROGRAM_TOTAL_COUNT", totalActions)
        crashlytics.setCustomKey("PROGRAM_CURRENT_COUNT", currentIndex)
        // A start index at or past the end restarts the routine at step 0.
        if (currentIndex >= totalActions) currentIndex = 0
        Glide.with(this.applicationContext)
            .load(R.drawable.bg_stop)
            .into(binding.backgroundImage as ImageView)
        findViewById<View>(R.id.back_btn)!!.setOnClickListener(this)
        (binding.progressLine as ProgressLineView).setProgress(currentIndex)
        (binding.progressLine as ProgressLineView).setMax(totalActions)

        // Voice prompts: speech queue, media player and text-to-speech engine,
        // with the queue task first run after a short delay
        val language = prefs.language
        // The voice manager gets a queue, a media player, a handler and a text-to-speech engine
        // for the stored language. Its queue task is first run 500 ms later.
        val manager = AudioAppManager(0)
        manager.ttsEnabled = false
        manager.voiceGender = 0
        val queueTask = CallbackTask(manager, 21)
        manager.extras = queueTask
        val handler = Handler()
        manager.cache = handler
        manager.activity = this
        manager.queue = ArrayList<String>()
        manager.mediaPlayer = MediaPlayer()
        manager.currentIndex = 0
        manager.tts = TextToSpeech(this, TtsInitListener(manager, language))
        manager.locale = Locale(language)
        handler.postDelayed(queueTask, 500L)
        voiceHelper = manager
        // VOICE_ID is stored as a string with "2" as default, and Integer.valueOf throws on a
        // non-numeric value.
        voiceHelper!!.voiceGender = Integer.valueOf(prefs.preferences.getString("VOICE_ID", "2"))

        isExercising = false
        (binding.counterText as TextView).text = "${currentIndex + 1}/${totalActions}"
        // The preview status reads as the next-preview label plus position, for example "… 1/10"
        // at index 0.
        val text = getString(R.string.next_preview) +
                " " + (currentIndex + 1) + "/" + totalActions
        if (prefs.isVoiceOn()) {
            voiceHelper!!.replaceQueue(getString(R.string.get_ready) )
            voiceHelper!!.enqueue("" + currentAction.time)

            if (currentExercise.unit.contains("s")) {
                voiceHelper!!.enqueue(getString(R.string.second))
            }
            voiceHelper!!.enqueue(currentExercise.name)
        }

        supportFragmentManager.commit(allowStateLoss = true) {
            replace(
                R.id.container,
                RestFragment.newInstance(
                    exercises[plan.exercises[currentIndex].actionId],
                    plan.exercises[currentIndex],
                    123,
                    text
                ),
                "Rest"
            )
        }
        // Each of five settings LiveData fields is observed by a WorkoutStateObserver with its own
        // code from 0 to 4.
        viewModel.playing!!.observe(this, WorkoutStateObserver(this, 0))
        viewModel.musicOn!!.observe(this, WorkoutStateObserver(this, 3))
        viewModel.volume!!.observe(this, WorkoutStateObserver(this, 2))
        viewModel.backgroundMusic!!.observe(this, WorkoutStateObserver(this, 1))
        viewModel.voiceId!!.observe(this, WorkoutStateObserver(this, 4))
        // Program type 2 names the record by level and other types by day number dayIndex + 1. The
        // date is whole days since the epoch, so 86,400,000 ms becomes 1.
        historyItem = HistoryItem()
        if (program.type == 2) {
            historyItem.setName(program.name +" - Level " +
                    program.level)
        } else {
            historyItem.setName(program.name +" - " + getString(R.string.day_no) + " " + (dayIndex + 1))
        }
        historyItem.setStartTime(Calendar.getInstance().timeInMillis)
        historyItem.setDate(
            TimeUnit.MILLISECONDS.toDays(
                Calendar.getInstance().timeInMillis
            )
        )
        historyItem.setStart(dateFormat.format(Calendar.getInstance().timeInMillis))
        historyItem.setProgramId(program.id)
        historyItem.setDayIndex(dayIndex)
        // Both dialog buttons route to onClick, and dismissal goes to DialogDismissHandler.
        quitDialog = Dialog(this)
        val quitView = LayoutInflater.from(this).inflate(R.layout.dialog_quit_workout, null)
        quitView.findViewById<View>(R.id.btnQuit)!!.setOnClickListener(this)
        quitView.findViewById<View>(R.id.btnCancel)!!.setOnClickListener(this)
        quitDialog.setContentView(quitView)
        quitDialog.setOnDismissListener(
            DialogDismissHandler(
                this, 0
            )
        )
        // A native ad loads only with ads enabled, consent given and flag native_done on.
        // enable_high_medium selects the three-unit load with the tiered callback, and otherwise
        // one unit is loaded with the normal callback.
        if (prefs.isAdsEnabled() && prefs.isConsentGiven() && FeatureFlags.getInstance()
                .isEnabled("native_done")
        ) {
            Log.d("WorkoutActivity", "start load Native ad result")
            if (FeatureFlags.getInstance().isEnabled("enable_high_medium")) {
                InterstitialLoader.getInstance()
                InterstitialLoader.loadNativeAds(
                    this,
                    "ca-app-pub-0000000000000000/1111111111", "ca-app-pub-0000000000000000/2222222222", "ca-app-pub-0000000000000000/3333333333", priorityNativeTiered
                )
            } else {
                InterstitialLoader.getInstance()
                InterstitialLoader.loadNativeAd(
                    this,
                    "ca-app-pub-0000000000000000/3333333333", normalNative
                )
            }
        }
    }

    /**
     * The first back press opens the quit dialog and sets the playing flag. A press while it is
     * showing falls through to the default behaviour.
     */
    override fun onBackPressed() {
        if (!quitDialog.isShowing) {
            viewModel.setPlaying(true)
            quitDialog.show()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Adds the step's fraction to the index. For example, index 2 at half done draws 2.5 on a
     * scale of totalActions.
     */
    fun updateProgress(percent: Float) {
        (binding.progressLine as ProgressLineView).setProgress(currentIndex + percent)
    }

    /**
     * Speaks countdown values. An empty unit speaks every value passed in. Otherwise it speaks the
     * halfway cue at time / 2 (integer division, so 31 gives 15), every positive multiple of 10,
     * and 3, 2, 1. For a 60 s step, seconds 30 queues both the halfway cue and "30".
     */
    fun announceCount(seconds: Int) {
        isExercising = true
        if (prefs.isVoiceOn()) {
            if (currentExercise.unit.isEmpty()) {
                voiceHelper!!.enqueue("" + seconds)
            } else {
                if (seconds == currentAction.time / 2) {
                    voiceHelper!!.enqueue(getString(R.string.halfway_there))
                }
                if (seconds % 10 == 0 && seconds > 0) {
                    voiceHelper!!.enqueue("" + seconds)
                }
                if (seconds < 4 && seconds > 0) {
                    voiceHelper!!.enqueue("" + seconds)
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
