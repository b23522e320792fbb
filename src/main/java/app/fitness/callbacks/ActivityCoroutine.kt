package app.fitness.callbacks

import U8.C_2
import com.talnotec.homeworkouts.activity.ui.main.FitnessActivity

/**
 * Coroutine body that hands the client to [FitnessActivity.processHealthClient].
 */
class ActivityCoroutine(
    private val activity: FitnessActivity,
    private val client: A0.c_2,
) : suspend (C_2) -> Unit {
    /**
     * The scope is unused, and the activity does all the work.
     */
    override suspend fun invoke(scope: C_2) {
        activity.processHealthClient(client)
    }
}
