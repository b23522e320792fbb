/*
 * Handles two activity results for the fitness activity, chosen by kind: 0 handles a sign-in
 * result and any other value handles a set of granted permissions. Both branches reach the
 * settings screen by taking the nav host's primary navigation fragment and casting it to
 * SettingFragment, and they skip that update when no primary fragment exists.
 */
package app.fitness.callbacks

import android.app.Activity
import android.widget.Toast
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreference
import androidx.activity.result.ActivityResultCallback
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.firebase.auth.FirebaseAuth
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity
import com.talnotec.homeworkouts.activity.ui.settings.SettingFragment

class ActivityResultHandler(val activity: FitnessActivity, val kind: Int) : ActivityResultCallback<Any?> {
    override fun onActivityResult(o: Any?) {
        when (kind) {
            0 -> {
                val result: FirebaseAuthUIAuthenticationResult = o as FirebaseAuthUIAuthenticationResult
                // On success the backup state and user data are updated only when the settings
                // fragment is found; user!! expects a current user to exist after a successful
                // sign-in.
                if (Activity.RESULT_OK == result.resultCode) {
                    val user = FirebaseAuth.getInstance().currentUser
                    val settingFragment = (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as SettingFragment?
                    if (settingFragment != null) {
                        settingFragment.updateBackupState(user)
                        activity.loadUserData(user!!.uid)
                    }
                } else {
                    // Any result code other than RESULT_OK, including a cancelled sign-in, shows
                    // the failure toast.
                    Toast.makeText(activity, activity.getString(R.string.text_sign_in_failed), Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                val permissions = o as Set<*>
                // Every required permission must be in the granted set; a partial grant counts as
                // a refusal, stores fit sync as disabled and unchecks the SYNC_FIT switch.
                if (permissions.containsAll(activity.requiredPermissions.value as Collection<*>)) {
                    Toast.makeText(activity, "granted", Toast.LENGTH_SHORT).show()
                    activity.getMyDB().setSyncFitEnabled(true)
                    activity.enableFitSync()
                } else {
                    activity.getMyDB().setSyncFitEnabled(false)
                    // Failures while finding the fragment or the switch are printed instead of
                    // thrown, after the stored setting has already been turned off.
                    try{
                        val settingFragment = (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment as SettingFragment?
                        if (settingFragment != null) {
                            (settingFragment.findPreference<SwitchPreference>("SYNC_FIT") as SwitchPreference).isChecked = false
                        }
                    } catch (e: Exception){
                        e.printStackTrace()
                    }
                }
            }
        }
    }
}
