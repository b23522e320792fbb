package app.services

import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseException
import com.google.firebase.database.ValueEventListener
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity

/**
 * The app's own role of TaggedHolder (its onDataChange/onCancelled): restores the synced plan
 * progress read from <uid>/programs into the activity's progress model. TaggedHolder itself is an
 * R8 merge with ads, measurement and crash-reporting internals and stays out of the build.
 */
class UserProgressListener(@JvmField val target: FitnessActivity) : ValueEventListener {
    override fun onCancelled(databaseError: DatabaseError) {
        Log.w(
            "HAHA",
            "loadUserProgress:onCancelled",
            DatabaseException("Firebase Database error: " + databaseError.message)
        )
    }

    /**
     * Each child key is parsed as an integer (the program id SettingFragment backed up). A
     * non-numeric key throws NumberFormatException and stops the loop. Children without an
     * integer value are skipped.
     */
    override fun onDataChange(snapshot: DataSnapshot) {
        for (child in snapshot.children) {
            val ref = snapshot.ref.child(child.key!!)
            val value = child.getValue(Int::class.javaObjectType)
            val key = ref.key
            val day = Integer.parseInt(key!!)
            if (value != null) {
                target.progressModel().updateProgress(day, value)
            }
        }
    }
}
