package app.dialog;

/**
 * Marks a row holder that can be dragged in a preview list; SwipeCallback clears its background when
 * the drag ends.
 */
public interface DraggableViewHolder {
}
