/*
 * Shows the summary screen after a workout ends and records the result. attachBaseContext picks
 * the language before anything else runs, and applyOverrideConfiguration makes sure that language
 * is not replaced. onCreate inflates and checks the layout, then reads the finished workout from
 * the intent extras and fills in the title, exercise count, calories and duration. It also builds
 * eventBundle, may start a Health Connect write, plays a sound, may offer a rating dialog and sets
 * up the ad slot. userFeel changes the difficulty value in eventBundle, and onBackPressed passes
 * that bundle to analytics as its default event parameters.
 */
package com.talnotec.homeworkouts.activity.ui.workout

import androidx.health.connect.client.HealthConnectClient
import androidx.health.connect.client.records.ExerciseSessionRecord
import bindings.LockScreenBinding
import app.fitness.callbacks.ItemCallback
import app.fitness.callbacks.ObserverWrapper
import config.FeatureFlags
import databinding.ActivityDoneBinding
import app.dialog.RatingDialogFragment
import helper.AdsHelper
import app.done.DoneClickListener
import locale.LocaleHelper
import app.broadcast.receivers.PrefsUtil

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.lifecycleScope

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.homeworkouts.FitnessApplication
import com.talnotec.homeworkouts.model.HistoryItem
import com.talnotec.homeworkouts.model.ProgramObject
import com.talnotec.homeworkouts.model.WorkoutRoutine

import androidx.appcompat.app.AppCompatActivity

import java.time.Instant
import java.time.ZoneOffset

import kotlinx.coroutines.launch

@SuppressLint("NonConstantResourceId", "UseSwitchCompatOrMaterialCode")
class DoneActivity : AppCompatActivity() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set once in onCreate and read with !! afterwards, so nothing may use it before onCreate has
     * finished.
     */
    var binding: ActivityDoneBinding? = null
    var plan: WorkoutRoutine? = null
    var program: ProgramObject? = null
    /**
     * Comes from the HISTORY extra. onBackPressed and syncWithHealthConnect both read it, so the
     * screen must be started with that extra.
     */
    lateinit var mHistoryItem: HistoryItem
    var mediaPlayer: MediaPlayer? = null
    lateinit var myDB: AdsHelper
    var analytics: FirebaseAnalytics? = null
    /**
     * Starts with level_difficulty 0. userFeel overwrites that value, and onBackPressed copies the
     * bundle into analytics.
     */
    var eventBundle: Bundle? = null

    /**
     * Writes one exercise session to Health Connect, or sends the user to install the provider.
     * Any exception is printed and swallowed, so a failed sync never stops the screen.
     */
    suspend fun syncWithHealthConnect() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return

        try {
            val providerPackageName = "com.google.android.apps.healthdata"
            val status = HealthConnectClient.getSdkStatus(this, providerPackageName)
            // Status 1 only shows a toast and status 2 opens the provider's store page. Any other
            // status goes on to the write.
            if (status == 1) {
                Toast.makeText(this, "sdk UNAVAILABLE", Toast.LENGTH_SHORT).show()
            } else if (status == 2) {
                val uriString = "market://details?id=$providerPackageName&url=healthconnect%3A%2F%2Fonboarding"
                val i = Intent(Intent.ACTION_VIEW)
                // Sets the store app as the target package, so the market: link opens there
                // instead of offering a chooser.
                i.setPackage("com.android.vending")
                i.data = Uri.parse(uriString)
                i.putExtra("overlay", true)
                i.putExtra("callerId", packageName)
                startActivity(i)
            } else {
                val healthConnectClient = HealthConnectClient.getOrCreate(this)

                // Write the finished workout as a session record
                val workout = ExerciseSessionRecord(
                    Instant.ofEpochMilli(mHistoryItem.startTime),
                    ZoneOffset.UTC,
                    Instant.now(),
                    ZoneOffset.UTC,
                    mHistoryItem.name
                )
                // The session runs from the workout's start time (epoch milliseconds) to the
                // moment of the write, with both ends in UTC, and uses the workout name as its
                // title.
                healthConnectClient.insertRecords(listOf(workout))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the base context's configuration over the incoming override and keeps only its
     * uiMode. The locale chosen in attachBaseContext therefore survives while the night-mode
     * setting still applies.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        overrideConfiguration?.let { override ->
            val uiMode = override.uiMode
            override.setTo(baseContext.resources.configuration)
            override.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)
    }

    override fun attachBaseContext(newBase: Context) {
        val preferences = newBase.getSharedPreferences(PrefsUtil.getPreferencesName(newBase), Context.MODE_PRIVATE)
        val st = preferences.getString("ST_LANGUAGE", "")!!
        // Only stored values longer than two characters are used, and only their first two
        // letters, so "en_US" becomes "en". An empty or shorter value falls back to the device
        // language.
        val lang = if (st.isNotEmpty() && st.length > 2) {
            st.substring(0, 2)
        } else {
            java.util.Locale.getDefault().language
        }
        val context = LocaleHelper.updateLocale(newBase, lang)
        super.attachBaseContext(context)
    }

    override fun onBackPressed() {
        val xpAdd = mHistoryItem.duration
        // Reads mHistoryItem and analytics, so going back before onCreate has set them up would
        // throw.
        analytics!!.setSessionTimeoutDuration(xpAdd.toLong())
        // Gives analytics a copy of eventBundle, so later userFeel changes do not reach it. A null
        // eventBundle clears the defaults.
        analytics!!.setDefaultEventParameters(eventBundle?.let { Bundle(it) })
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Looks up the views of the layout; the first required view that is missing fails the screen
        fun missingView(parent: View, id: Int) =
            NullPointerException("Missing required view with ID: " + parent.resources.getResourceName(id))

        // Inflated without a parent; the checks below throw a NullPointerException naming the
        // first required view ID that is missing. Some views are only checked for presence and not
        // kept.
        val rootView = layoutInflater.inflate(2131558434, null, false)
        if (l9.b_2.n(rootView, 2131361911) as AppBarLayout? == null) throw missingView(rootView, 2131361911)
        val doneButton = l9.b_2.n(rootView, 2131361974) as Button?
            ?: throw missingView(rootView, 2131361974)
        val feelView = l9.b_2.n(rootView, 2131362031) as View?
            ?: throw missingView(rootView, 2131362031)
        val actionButton = l9.b_2.n(feelView, 2131361959) as Button?
            ?: throw missingView(feelView, 2131361959)
        val easyOption = l9.b_2.n(feelView, 2131362594) as RadioButton?
            ?: throw missingView(feelView, 2131362594)
        val hardOption = l9.b_2.n(feelView, 2131362595) as RadioButton?
            ?: throw missingView(feelView, 2131362595)
        val normalOption = l9.b_2.n(feelView, 2131362596) as RadioButton?
            ?: throw missingView(feelView, 2131362596)
        val veryEasyOption = l9.b_2.n(feelView, 2131362597) as RadioButton?
            ?: throw missingView(feelView, 2131362597)
        val veryHardOption = l9.b_2.n(feelView, 2131362598) as RadioButton?
            ?: throw missingView(feelView, 2131362598)
        if (l9.b_2.n(feelView, 2131362601) as RadioGroup? == null) throw missingView(feelView, 2131362601)
        if (l9.b_2.n(feelView, 2131362869) as TextView? == null) throw missingView(feelView, 2131362869)
        // The cast happens after its children are found, so a missing child is reported before a
        // wrong container type.
        feelView as NestedScrollView
        val feelBinding = LockScreenBinding(actionButton, easyOption, hardOption, normalOption, veryEasyOption, veryHardOption)
        if (l9.b_2.n(rootView, 2131362231) as ImageView? == null) throw missingView(rootView, 2131362231)
        val adContainer = l9.b_2.n(rootView, 2131362289) as FrameLayout?
            ?: throw missingView(rootView, 2131362289)
        if (l9.b_2.n(rootView, 2131362717) as Switch? == null) throw missingView(rootView, 2131362717)
        if (l9.b_2.n(rootView, 2131362780) as Toolbar? == null) throw missingView(rootView, 2131362780)
        if (l9.b_2.n(rootView, 2131362781) as CollapsingToolbarLayout? == null) throw missingView(rootView, 2131362781)
        val titleText = l9.b_2.n(rootView, 2131362840) as TextView?
            ?: throw missingView(rootView, 2131362840)
        if (l9.b_2.n(rootView, 2131362841) as TextView? == null) throw missingView(rootView, 2131362841)
        val exerciseCountText = l9.b_2.n(rootView, 2131362859) as TextView?
            ?: throw missingView(rootView, 2131362859)
        val caloriesText = l9.b_2.n(rootView, 2131362892) as TextView?
            ?: throw missingView(rootView, 2131362892)
        val durationText = l9.b_2.n(rootView, 2131362962) as TextView?
            ?: throw missingView(rootView, 2131362962)
        binding = ActivityDoneBinding(
            rootView as RelativeLayout, doneButton, feelBinding, adContainer,
            titleText, exerciseCountText, caloriesText, durationText
        )
        setContentView(rootView)
        setSupportActionBar(findViewById<Toolbar>(2131362780))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        eventBundle = Bundle()
        myDB = AdsHelper(this)
        analytics = FirebaseAnalytics.getInstance(this)
        val bundle = intent.extras
        if (bundle != null) {
            // PLAN_OBJECT may come back null here, but it is used with !! below, so callers must
            // pass all three extras.
            plan = bundle.getParcelable<Parcelable>("PLAN_OBJECT") as WorkoutRoutine?
            program = bundle.getParcelable<Parcelable>("PLAN") as ProgramObject
            mHistoryItem = bundle.getParcelable<Parcelable>("HISTORY") as HistoryItem
            bundle.apply {
                val bundle1 = Bundle()
                bundle1.putInt("ProgramId", program!!.id)
                bundle1.putInt("DayIndex", mHistoryItem.dayIndex)
                bundle1.putInt("Duration", mHistoryItem.duration)
                FirebaseAnalytics.getInstance(this@DoneActivity)
                    .a(bundle1, "scr_done")
            }
            // Shows one decimal in the default locale, so 12.345 becomes "12.3", or "12,3" where a
            // comma is the decimal separator.
            mHistoryItem.calories.let { binding!!.caloriesText.text = java.lang.String.format("%.1f", it.toFloat()) }
            binding!!.titleText.text = StringBuilder().append(plan!!.name).append(" Completed").toString()
            binding!!.exerciseCountText.text = "" + plan!!.exercises.size
            // realDuration is treated as seconds. For 125 this gives min 2 and sec 5, which shows
            // as " 2:05" because %2d pads to two characters.
            mHistoryItem.realDuration.let {
                val min = it / 60
                val sec = it % 60
                binding!!.durationText.text = java.lang.String.format("%2d:%02d", min, sec)
            }
            eventBundle!!.putString("program_id", program!!.id.toString())
            eventBundle!!.putString("program_name", program!!.name)
            eventBundle!!.putInt("day_index", mHistoryItem.dayIndex)
            eventBundle!!.putString("index", mHistoryItem.dayIndex.toString())
            eventBundle!!.putString("duration", mHistoryItem.duration.toString())
            eventBundle!!.putInt("level_difficulty", 0)
            // Parses the stored age string. A value that is not a number throws here and stops
            // onCreate.
            eventBundle!!.putInt("user_age", Integer.valueOf(myDB.preferences.getString("USER_AGE", "0")))
            eventBundle!!.putInt("user_gender", myDB.getUserGender())
            val hasGoogleFit = myDB.preferences.getBoolean("SYNC_GOOGLE_FIT", false)
        }

        // Checked again outside the extras block, and the sync runs on lifecycleScope, so it is
        // cancelled if the activity is destroyed.
        if (myDB.preferences.getBoolean("SYNC_GOOGLE_FIT", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            lifecycleScope.launch { syncWithHealthConnect() }
        }
        mediaPlayer?.release()
        // Music is on by default. The sound plays once at half volume, and onDestroy releases the
        // player.
        if (myDB.preferences.getBoolean("MUSIC_ON", true)) {
            mediaPlayer = MediaPlayer.create(this, 2131886356)
            mediaPlayer?.setVolume(0.5f, 0.5f)
            mediaPlayer?.setLooping(false)
            mediaPlayer?.start()
        }
        // All three must hold. For example, with IS_RATED false and IS_SHOW_RATE true, the dialog
        // appears on open counts 1, 4 and 7.
        val isShow = (!myDB.preferences.getBoolean("IS_RATED", false)
                && myDB.preferences.getBoolean("IS_SHOW_RATE", false)
                && myDB.preferences.getInt("OPEN_COUNT", 0) % 3 == 1)
        if (isShow) {
            RatingDialogFragment().v0(supportFragmentManager, "rate")
        }

        // Each control gets the same listener class with its own number, from 0 to 7, so the
        // listener can tell which one was tapped.
        binding!!.feelLayout.easyOption.setOnClickListener(DoneClickListener(this, 1))
        binding!!.feelLayout.veryEasyOption.setOnClickListener(DoneClickListener(this, 2))
        binding!!.feelLayout.normalOption.setOnClickListener(DoneClickListener(this, 3))
        binding!!.feelLayout.hardOption.setOnClickListener(DoneClickListener(this, 4))
        binding!!.feelLayout.veryHardOption.setOnClickListener(DoneClickListener(this, 5))
        binding!!.feelLayout.actionButton.setOnClickListener(DoneClickListener(this, 6))
        binding!!.doneButton.setOnClickListener(DoneClickListener(this, 7))
        // The same ID was checked for presence inside the feel layout above, so the !! only fails
        // if the layout itself changes.
        findViewById<View>(2131362869)!!.setOnClickListener(DoneClickListener(this, 0))

        // The ad slot is hidden unless ads, native ads and the native_done flag are all enabled.
        // Otherwise it waits for native ad data that the application-wide view model delivers.
        if (!myDB.isAdsEnabled() || !myDB.isNativeAdsEnabled() || !FeatureFlags.getInstance().getBoolean("native_done")) {
            binding!!.adContainer.setVisibility(View.GONE)
        } else {
            val adsViewModel = (applicationContext as FitnessApplication).viewModels
            adsViewModel.nativeAdData.observe(this, ObserverWrapper(1, ItemCallback(this, 2)))
        }
    }

    /**
     * The toolbar's up arrow closes the screen; any other item goes to the default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            finish()
            return true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        window.decorView.systemUiVisibility = 2
    }

    override fun onDestroy() {
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = 6146
        }
    }

    /**
     * Maps each option to a signed difficulty from -2 to 2: very easy -2, easy -1, normal 0, hard
     * 1, very hard 2. IDs not listed here leave the previous value in place.
     */
    fun userFeel(view: View) {
        when (view.id) {
            2131362594 -> {
                eventBundle!!.putInt("level_difficulty", -1)
            }

            2131362595 -> {
                eventBundle!!.putInt("level_difficulty", 1)
            }

            2131362596 -> {
                eventBundle!!.putInt("level_difficulty", 0)
            }

            2131362597 -> {
                eventBundle!!.putInt("level_difficulty", -2)
            }

            2131362598 -> {
                eventBundle!!.putInt("level_difficulty", 2)
            }
        }
    }
}
