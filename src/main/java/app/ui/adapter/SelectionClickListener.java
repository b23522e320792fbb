/*
 * Click listener shared by two lists, switching on kind. Kind 0 sends the item as a HistoryItem to
 * the listener of the owning HistoryAdapter. Any other kind casts the owning ProgramAdapter3's
 * cachedObject to WeekGoalFragment and passes it the item as a ProgramObject. A null listener or
 * fragment makes the click do nothing. The owner and item must match the kind, or the casts fail.
 */
package app.ui.adapter;

import android.os.Parcelable;
import android.view.View;

import com.talnotec.homeworkouts.activity.ui.weekgoal.WeekGoalFragment;
import com.talnotec.homeworkouts.model.HistoryItem;
import com.talnotec.homeworkouts.model.ProgramObject;

public final class SelectionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Parcelable item;

    public SelectionClickListener(Object owner, Parcelable obj, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                HistoryClickListener historyClickListener = ((HistoryAdapter) this.owner).listener;
                if (historyClickListener != null) {
                    historyClickListener.onHistoryItemClick((HistoryItem) this.item);
                    return;
                }
                return;
            default:
                WeekGoalFragment fragment = (WeekGoalFragment) ((ProgramAdapter3) this.owner).cachedObject;
                if (fragment != null) {
                    fragment.onProgramSelected((ProgramObject) this.item);
                    return;
                }
                return;
        }
    }
}
