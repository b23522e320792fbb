/*
 * Runs one of three callbacks picked by kind and throws IllegalArgumentException for any other
 * kind. Kind 0 pushes each history item to a child of a database reference, kind 1 formats a
 * collection element, and kind 2 shows or hides a native ad on the done screen.
 */
package app.fitness.callbacks

import android.view.View
import android.widget.FrameLayout
import app.ads.InterstitialLoader as AdsManager
import app.common.HistorySyncCallback
import com.google.firebase.database.DatabaseReference
import com.google.android.gms.ads.nativead.NativeAd
import com.talnotec.homeworkouts.R
import com.talnotec.homeworkouts.activity.ui.workout.DoneActivity
import com.talnotec.homeworkouts.model.HistoryItem

/**
 * Kind picks the branch.
 */
class ItemCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : (Any?) -> Any {
    override fun invoke(it: Any?): Any = when (kind) {
        0 -> {
            val histories = it as List<*>
            val iterator = histories.iterator()
            // An empty list returns Unit without casting target.
            while (iterator.hasNext()) {
                val element = iterator.next() as HistoryItem
                // The child key is the item's id as text, so items with the same id land on the
                // same child, and each item gets its own single-value listener holding the
                // reference and the item.
                val id = element.getId().toString()
                val ref = target as DatabaseReference
                ref.child(id).addListenerForSingleValueEvent(HistorySyncCallback(1, ref, element))
            }
            Unit
        }
        // An element that is the collection itself prints as (this Collection), so a collection
        // containing itself does not recurse; a null element prints as null.
        1 -> if (it === target) "(this Collection)" else it.toString()
        2 -> {
            val nativeAd = it as NativeAd?
            val activity = target as DoneActivity
            // A null ad sets the container to GONE, so it takes no space on the screen.
            if (nativeAd != null) {
                AdsManager.getInstance()
                val container = activity.binding!!.adContainer as FrameLayout
                AdsManager.showNativeAd(activity, nativeAd, R.layout.native_ad_view, container)
            } else {
                (activity.binding!!.adContainer as FrameLayout).visibility = View.GONE
            }
            Unit
        }
        // Kinds above 2 were a library's listener registration (e8.g/e8.j), merged in by R8;
        // that library is not in this build and no caller builds those kinds.
        else -> throw IllegalArgumentException("ItemCallback kind $kind")
    }
}
