package app.fitness.callbacks

import android.widget.FrameLayout
import app.ads.AdsManager
import app.common.HistorySyncCallback
import com.talnotec.homeworkouts.activity.ui.workout.DoneActivity
import com.talnotec.homeworkouts.model.HistoryItem

/**
 * Kind picks the branch, and kinds above 2 add a listener to a registry.
 */
class ItemCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            // Starts one write per history item, keyed by its id as a string. An empty list starts
            // none.
            val histories = it as List<*>
            val iterator = histories.iterator()
            while (iterator.hasNext()) {
                val element = iterator.next() as HistoryItem
                val id = element.getId().toString()
                val ref = target as X5.c_2
                ref.b(id).a(HistorySyncCallback(1, ref, element))
            }
            Unit
        }
        // Prints a self-reference as text so a collection that contains itself does not recurse.
        1 -> if (it === target) "(this Collection)" else it.toString()
        2 -> {
            val nativeAd = it as O3.f_2?
            val activity = target as DoneActivity
            if (nativeAd != null) {
                AdsManager.getInstance()
                val container = activity.binding!!.container as FrameLayout
                AdsManager.showNativeAd(activity, nativeAd, 2131558664, container)
            } else {
                (activity.binding!!.container as FrameLayout).visibility = 8
            }
            Unit
        }
        else -> {
            val registry = it as e8.g
            val listener = target as e8.j
            // Adds under the registry.c lock so concurrent adds to registry.d do not race.
            synchronized(registry.c) { registry.d.add(listener) }
            Unit
        }
    }
}
