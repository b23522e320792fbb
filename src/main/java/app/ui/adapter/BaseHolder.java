/*
 * Base for the rows of the expandable, draggable workout list. It holds the row's action button
 * and two state objects. The expandable and draggable interfaces read and write their flags
 * through the getters and setters below, and each setter forwards straight to its state object, so
 * stored flags and the returned state always agree. Subclasses add only their own view fields.
 */
package app.ui.adapter;

import android.view.View;

import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState;
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemState;
import com.h6ah4i.android.widget.advrecyclerview.expandable.ExpandableItemViewHolder;
import com.talnotec.homeworkouts.R;

import v1.Z_2;

public abstract class BaseHolder extends Z_2 implements ExpandableItemViewHolder, DraggableItemViewHolder {
    public final View actionButton;
    public final ExpandableItemState expandState = new ExpandableItemState();
    public final DraggableItemState dragState = new DraggableItemState();
    /**
     * WorkoutItemActions sets this on every bind: the group position for day rows, the child
     * position for exercise rows.
     */
    public int index;

    public BaseHolder(View view) {
        super(view);
        // findViewById returns null when the inflated layout has no view with this id.
        this.actionButton = view.findViewById(R.id.action_button);
    }

    @Override
    public void setExpandStateFlags(int flags) {
        expandState.setFlags(flags);
    }

    @Override
    public int getExpandStateFlags() {
        return expandState.getFlags();
    }

    @Override
    public ExpandableItemState getExpandState() {
        return expandState;
    }

    @Override
    public void setDragStateFlags(int flags) {
        dragState.setFlags(flags);
    }

    @Override
    public int getDragStateFlags() {
        return dragState.getFlags();
    }

    @Override
    public DraggableItemState getDragState() {
        return dragState;
    }
}
