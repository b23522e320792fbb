package app.done

import com.talnotec.homeworkouts.activity.ui.workout.DoneActivity

internal class DoneSuspendLambda(private val activity: DoneActivity) {

    // Coroutine body; suspends until the activity's call completes
    suspend fun run() {
        // run() returns only after syncWithHealthConnect completes.
        activity.syncWithHealthConnect()
    }
}
