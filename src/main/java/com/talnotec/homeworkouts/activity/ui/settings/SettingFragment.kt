/*
 * Builds the settings screen from a preference XML resource and routes clicks on its entries
 * through one onPreferenceClick switch keyed by preference key. Most entries open another screen,
 * dialog or system intent, and they first set AppOpenManager's disableAdResumeByClick flag. The
 * backup entry links Firebase sign-in to a CustomPreference row. onCreatePreferences and
 * updateBackupState draw the row's signed-in or signed-out state. A click on it stores BACKUP_TIME
 * and writes plan progress, diet flags and history to the Realtime Database under the user's uid.
 * A shared-preference listener handles changes to THEME and ST_LANGUAGE, and it is registered only
 * between onResume and onPause.
 */
package com.talnotec.homeworkouts.activity.ui.settings

import app.broadcast.receivers.PrefsUtil
import app.fitness.callbacks.ItemCallback
import app.fitness.callbacks.ObserverWrapper
import app.fitness.callbacks.WriteSuccessListener
import app.fitness.callbacks.WriteLogCallback
import app.fitness.callbacks.WriteFailureListener
import app.fitness.callbacks.HealthConnectFragment
import app.dialog.RatingDialogFragment
import app.dialog.PreviewHeaderFragment
import app.dialog.ProfileFragment
import helper.AdsHelper
import listeners.FragmentInteractionListener
import listeners.UserUpdateListener
import com.talnotec.homeworkouts.admodule.AppOpenManager
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.FirebaseDatabase
import config.FeatureFlags as FirebaseRemoteConfig
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.PolicyActivity
import com.talnotec.homeworkouts.activity.RecommendActivity
import com.talnotec.homeworkouts.activity.SplashActivity
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.customui.CustomPreference
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.ListPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.SwitchPreference
import androidx.preference.TwoStatePreference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Serves as the click listener for the entries wired in onCreatePreferences and as the listener
 * for shared-preference changes. Where the code needs a view model or fragment manager, the host
 * is reached through listener cast to FitnessActivity.
 */
class SettingFragment : PreferenceFragmentCompat(), Preference.OnPreferenceClickListener, SharedPreferences.OnSharedPreferenceChangeListener {
    /**
     * Set in onAttach and cleared in onDetach. Each use checks it for null, so work that needs the
     * host is skipped while the fragment is detached.
     */
    var listener: FragmentInteractionListener? = null
    /**
     * The BACK_UP row, assigned in onCreatePreferences. Later methods dereference it with !!, so
     * none of them may run before that assignment.
     */
    var backUpPreference: CustomPreference? = null
    /**
     * Reads and writes BACKUP_TIME, stored in epoch milliseconds. It is created in
     * onCreatePreferences.
     */
    var backupPrefs: AdsHelper? = null
    /**
     * Created lazily and then reused, so repeated requests show the same dialog instance. The
     * isAdded check keeps a dialog that is already showing from being shown a second time.
     */
    var logoutDialog: ProfileFragment? = null
    var loginDialog: PreviewHeaderFragment? = null
    /**
     * Formats backup times as day/month/year and hours:minutes, in the device's default locale.
     */
    val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
    /**
     * Set when a backup starts. While it is true, further BACK_UP clicks only show a waiting
     * toast.
     */
    var isBackingUp: Boolean = false

    /**
     * Fails fast with a RuntimeException unless the host context implements
     * FragmentInteractionListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is FragmentInteractionListener) {
            this.listener = context
            return
        }
        throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
    }

    override fun onDetach() {
        super.onDetach()
        this.listener = null
    }

    override fun onPause() {
        // Unregistering here pairs with the registration in onResume. THEME and ST_LANGUAGE
        // changes made while the fragment is paused are therefore not acted on.
        preferenceManager.sharedPreferences!!.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences!!.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Dispatches on the preference key and returns false in every branch, so the click is never
     * reported as consumed.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (preference.key) {
            "PRIVACY_POLICY" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                startActivity(Intent(requireActivity(), PolicyActivity::class.java))
            }
            "BACK_UP" -> {
                // There are three outcomes. With no signed-in user, the log-in dialog opens. With
                // a backup already under way, a toast is shown. Otherwise a new backup starts.
                val currentUser = FirebaseAuth.getInstance().currentUser
                if (currentUser == null) {
                    if (this.loginDialog == null) {
                        this.loginDialog = PreviewHeaderFragment()
                    }
                    if (!this.loginDialog!!.isAdded) {
                        this.loginDialog!!.show(parentFragmentManager, "log_in")
                    }
                    // Returns early, so nothing is stored or uploaded while signed out.
                    return false
                } else if (this.isBackingUp) {
                    Toast.makeText(requireContext(), getString(R.string.backup_wating), Toast.LENGTH_SHORT).show()
                } else {
                    this.isBackingUp = true
                    // The time is stored with commit and then read back for the title, so the row
                    // shows the time just saved.
                    val editor = this.backupPrefs!!.editor
                    editor.putLong("BACKUP_TIME", Calendar.getInstance().timeInMillis)
                    editor.commit()
                    this.backUpPreference!!.setTitle(
                        String.format(
                            getString(R.string.last_backup_time),
                            dateFormat.format(
                                java.lang.Long.valueOf(
                                    backupPrefs!!.prefs.getLong(
                                        "BACKUP_TIME",
                                        0L
                                    )
                                )
                            )
                        )
                    )
                    // Marks the row as signed in and gives it the user's photo; refresh redraws
                    // it.
                    backUpPreference!!.photoUrl = currentUser.photoUrl
                    backUpPreference!!.isLoggedIn = true
                    backUpPreference!!.refresh()
                    val fragmentInteractionListener: FragmentInteractionListener? = this.listener
                    if (fragmentInteractionListener != null) {
                        // This cast throws ClassCastException if the host implements the listener
                        // but is not a FitnessActivity.
                        val fitnessActivity = fragmentInteractionListener as FitnessActivity
                        val currentUser2 = FirebaseAuth.getInstance().currentUser
                        // Reads the user again and checks the remote enable_sync flag. If either
                        // check fails, only BACKUP_TIME and the row change, and no data is
                        // uploaded.
                        if (currentUser2 != null && FirebaseRemoteConfig.getInstance().getBoolean("enable_sync")) {
                            val uid: String = currentUser2.getUid()
                            val database = FirebaseDatabase.getInstance()
                            val collectionReference = database.reference.child(uid).child("programs")
                            val collectionReference2 = database.reference.child(uid).child("diet")
                            // Walks every entry of the default shared preferences and selects keys
                            // by their prefix.
                            for ((key, value) in PreferenceManager.getDefaultSharedPreferences(
                                fitnessActivity
                            ).all) {
                                if (key.startsWith("PLAN_PROGRESS_")) {
                                    // For example, key PLAN_PROGRESS_879 holding 40 gives plan id
                                    // 879 and writes 40 to <uid>/programs/879. A non-numeric
                                    // suffix throws NumberFormatException, and a value that is not
                                    // an Int throws ClassCastException.
                                    val replace = key.replace("PLAN_PROGRESS_", "").toInt()
                                    val intValue = value as Int
                                    // Only the progress of these plans is synced
                                    if (replace == 1 || replace == 1178 || replace == 879 || replace == 880 || replace == 881 || replace == 882) {
                                        // Each write runs asynchronously. Its success and failure
                                        // go to listener objects tagged 0 for programs.
                                        collectionReference
                                            .child(replace.toString())
                                            .setValue(intValue)
                                            .addOnSuccessListener(
                                                WriteSuccessListener(
                                                    WriteLogCallback(
                                                        0
                                                    ), 0
                                                )
                                            )
                                            .addOnFailureListener(
                                                WriteFailureListener(
                                                    0
                                                )
                                            )
                                    }
                                }
                                if (key.startsWith("IS_DONE_DIET")) {
                                    // For example, IS_DONE_DIET7 holding true writes true to
                                    // <uid>/diet/7. The suffix must parse as an Int and the value
                                    // must be a Boolean, or the loop throws.
                                    val dietId = key.replace("IS_DONE_DIET", "").toInt()
                                    val isDone = value as Boolean
                                    // Diet writes use tag 1 in their listeners, which separates
                                    // them from program writes.
                                    collectionReference2
                                        .child(
                                            dietId.toString()
                                        )
                                        .setValue(isDone)
                                        .addOnSuccessListener(
                                            WriteSuccessListener(
                                                WriteLogCallback(
                                                    1
                                                ), 1
                                            )
                                        )
                                        .addOnFailureListener(WriteFailureListener(1))
                                }
                            }
                            // History is written under <uid>/history by ItemCallback as the
                            // repository's observed history arrives. The !! on viewModel throws if
                            // the activity has none.
                            val collectionReference3 = database.reference.child(uid).child("history")
                            val fitnessViewModel = fitnessActivity.viewModel
                            // The history is observed with this fragment's view as lifecycle owner,
                            // so the observer is removed when the settings view is destroyed.
                            fitnessViewModel!!.repository
                                .loadHistory()
                                .observe(viewLifecycleOwner, ObserverWrapper(0, ItemCallback(collectionReference3, 0)))
                        }
                    }
                }
            }

            "SYNC_FIT" -> {
                // Below API 26 the click does nothing; onCreatePreferences also hides this row on
                // those versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppOpenManager.getInstance().disableAdResumeByClick = true
                    // Shows the HealthConnectFragment dialog and then inverts the switch's checked
                    // state. If SYNC_FIT is missing, the !! below throws.
                    val twoStatePreference = findPreference<SwitchPreference>("SYNC_FIT") as TwoStatePreference?
                    HealthConnectFragment().show(requireActivity().supportFragmentManager, "health_connect")
                    if (twoStatePreference!!.isChecked) {
                        twoStatePreference.setChecked(false)
                    } else {
                        twoStatePreference.setChecked(true)
                    }
                }
            }

            "TTS_INSTALL_VOICE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                // setPackage restricts the intent to one TTS engine package. If no activity
                // handles it, the failure is only logged.
                val intent = Intent("android.speech.tts.engine.INSTALL_TTS_DATA")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.setPackage("com.google.android.tts")
                try {
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Log.e(
                        "HAHA", "Failed to install TTS data, no acitivty found for " + intent + ")"
                    )
                }
            }

            "TTS_ENGINE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                // Any failure to open the TTS settings screen is printed and then swallowed.
                try {
                    val intent2 = Intent()
                    intent2.action = "com.android.settings.TTS_SETTINGS"
                    intent2.flags = 268435456
                    startActivity(intent2)
                } catch (e2: Exception) {
                    e2.printStackTrace()
                }
            }

            "ST_FEEDBACK" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                // SENDTO with a mailto URI offers apps that handle mail. The message body is left
                // empty.
                val intent3 = Intent("android.intent.action.SENDTO")
                intent3.data = Uri.parse("mailto:feedback@mail.example")
                intent3.putExtra("android.intent.extra.SUBJECT", "[Feedback] Home workouts")
                intent3.putExtra("android.intent.extra.TEXT", "")
                startActivity(Intent.createChooser(intent3, "Send Email"))
            }

            "ST_SHARE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                try {
                    val intent4 = Intent("android.intent.action.SEND")
                    intent4.type = "text/plain"
                    // Builds the shared store link from the running package name, so it follows
                    // the installed application id.
                    intent4.putExtra(
                        "android.intent.extra.TEXT",
                        "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                    )
                    startActivity(Intent.createChooser(intent4, "Share via"))
                } catch (e3: Exception) {
                    e3.printStackTrace()
                }
            }

            "ST_RATE" -> {
                AppOpenManager.getInstance().disableAdResumeByClick = true
                // The rating dialog is shown only while the fragment is attached, and the host
                // must be a FitnessActivity.
                val fragmentInteractionListener2: FragmentInteractionListener? = this.listener
                if (fragmentInteractionListener2 != null) {
                    RatingDialogFragment().show(
                        (fragmentInteractionListener2 as FitnessActivity).supportFragmentManager,
                        "rate"
                    )
                }
            }

            "RECOMMEND_APP" -> requireActivity().startActivity(
                Intent(
                    requireActivity(),
                    RecommendActivity::class.java
                )
            )
        }
        return false
    }

    /**
     * Reacts only to THEME and ST_LANGUAGE. Any other key, including null, is ignored.
     */
    override fun onSharedPreferenceChanged(prefs: SharedPreferences, s: String?) {
        if ("THEME" == s) {
            // Reads the value from the ListPreference, not from prefs. "dark" and "light" each
            // select their own night mode, and any other value, including null, selects the third
            // mode.
            when ((findPreference<Preference>("THEME") as ListPreference?)!!.value) {
                "dark" -> AppCompatDelegate.setDefaultNightMode(2)
                "light" -> AppCompatDelegate.setDefaultNightMode(1)
                else -> AppCompatDelegate.setDefaultNightMode(-1)
            }
        } else if ("ST_LANGUAGE" == s) {
            val fragmentInteractionListener: FragmentInteractionListener? = this.listener
            if (fragmentInteractionListener != null) {
                val context = fragmentInteractionListener as FitnessActivity
                val intent = Intent(
                    context,
                    SplashActivity::class.java
                )
                // Restarts at SplashActivity in a new task and clears the existing back stack, so
                // every screen is created again after a language change.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                context.startActivity(intent)
            }
        }
    }

    override fun onCreatePreferences(bundle: Bundle?, str: String?) {
        // Inflates the XML before any findPreference call. Each !! lookup below throws if its key
        // is absent from that resource.
        setPreferencesFromResource(R.xml.setting_preferences, str)
        PrefsUtil.getPreferences(requireContext())
        // Must be created here, before any BACK_UP click or updateBackupState call reads it.
        backupPrefs = AdsHelper(requireContext())
        findPreference<Preference>("ST_RATE")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("ST_FEEDBACK")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("ST_SHARE")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("TTS_ENGINE")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("SYNC_FIT")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("PRIVACY_POLICY")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("TTS_INSTALL_VOICE")!!.setOnPreferenceClickListener(this)
        // SYNC_FIT keeps its click listener but is hidden below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            findPreference<Preference>("SYNC_FIT")!!.isVisible = false
        }
        findPreference<Preference>("BACK_UP")!!.setOnPreferenceClickListener(this)
        findPreference<Preference>("VERSION_APP")!!.setSummary("Version App: 19.88")
        backUpPreference = findPreference<Preference>("BACK_UP") as CustomPreference?
        if (GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(requireContext()) == 0 && FirebaseRemoteConfig.getInstance()
                .getBoolean("enable_sync")
        ) {
            backUpPreference!!.isVisible = true
            val currentUser = FirebaseAuth.getInstance().currentUser
            // When signed in, the row shows the email as summary, the photo, and the last backup
            // time as title if BACKUP_TIME is positive. When signed out, the XML defaults stay.
            if (currentUser != null) {
                backUpPreference!!.setSummary(currentUser.email)
                backUpPreference!!.photoUrl = currentUser.photoUrl
                backUpPreference!!.isLoggedIn = true
                backUpPreference!!.refresh()
                if (backupPrefs!!.prefs.getLong("BACKUP_TIME", 0L) > 0) {
                    backUpPreference!!.setTitle(
                        String.format(
                            getString(R.string.last_backup_time),
                            dateFormat.format(
                                java.lang.Long.valueOf(
                                    backupPrefs!!.prefs.getLong(
                                        "BACKUP_TIME",
                                        0L
                                    )
                                )
                            )
                        )
                    )
                }
            }

            // The listener gets the user found here, which may be null, with tag 0.
            // updateBackupState later installs a replacement with tag 1.
            backUpPreference!!.accountListener = UserUpdateListener(this, currentUser, 0)
            return
        }
        backUpPreference!!.isVisible = false
    }

    /**
     * Shows the ProfileFragment dialog at most once at a time. It then redraws the backup row for
     * whoever is signed in right now, without waiting for the dialog's outcome.
     */
    fun logout() {
        if (this.logoutDialog == null) {
            this.logoutDialog = ProfileFragment()
        }
        if (!this.logoutDialog!!.isAdded) {
            this.logoutDialog!!.show(parentFragmentManager, "logout")
        }
        updateBackupState(FirebaseAuth.getInstance().currentUser)
    }

    /**
     * Draws the backup row for a user or for the signed-out state, then replaces its account
     * listener. It relies on backUpPreference and backupPrefs having been set in
     * onCreatePreferences.
     */
    fun updateBackupState(firebaseUser: FirebaseUser?) {
        if (firebaseUser != null) {
            backUpPreference!!.setSummary(firebaseUser.email)
            // Refreshing a signed-in state shows the stored BACKUP_TIME; a stored 0 keeps the
            // default title.
            if (backupPrefs!!.prefs.getLong("BACKUP_TIME", 0L) > 0) {
                backUpPreference!!.setTitle(
                    String.format(
                        getString(R.string.last_backup_time),
                        dateFormat.format(
                            java.lang.Long.valueOf(
                                backupPrefs!!.prefs.getLong(
                                    "BACKUP_TIME",
                                    0L
                                )
                            )
                        )
                    )
                )
            } else {
                backUpPreference!!.setTitle(getString(R.string.backup_title))
            }
            backUpPreference!!.photoUrl = firebaseUser.photoUrl
            backUpPreference!!.isLoggedIn = true
            backUpPreference!!.refresh()
        } else {
            // When signed out, every field is reset to its default, so a previous user's email,
            // photo and backup time do not stay on screen.
            backUpPreference!!.setSummary(getString(R.string.backup_summary))
            backUpPreference!!.setTitle(getString(R.string.backup_title))
            backUpPreference!!.photoUrl = null
            backUpPreference!!.isLoggedIn = false
            backUpPreference!!.refresh()
        }

        backUpPreference!!.accountListener = UserUpdateListener(this, firebaseUser, 1)
    }
}
