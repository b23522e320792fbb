/*
 * Takes a list of history items and writes each item's name and calories to the debug log under
 * the HAHA tag, changing no state.
 */
package app.done;

import android.util.Log;

import androidx.lifecycle.I_2;

import com.talnotec.homeworkouts.activity.ui.workout.WorkoutActivity;
import com.talnotec.homeworkouts.model.HistoryItem;

import java.util.Iterator;
import java.util.List;

public final class HistoryLogObserver implements I_2 {
    @Override
    public final void b(Object obj) {
        // The argument must be a List of HistoryItem, or the casts throw ClassCastException.
        List list = (List) obj;
        int i = WorkoutActivity.DEFAULT_INDEX;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HistoryItem historyItem = (HistoryItem) it.next();
            Log.d("HAHA", " name:" + historyItem.getName() + " calories:" + historyItem.getCalories());
        }
    }
}
