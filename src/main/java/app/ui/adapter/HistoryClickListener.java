/*
 * Callback for a tap on a history row, receiving that row's item.
 */
package app.ui.adapter;

import com.talnotec.homeworkouts.model.HistoryItem;

public interface HistoryClickListener {
    void onHistoryItemClick(HistoryItem historyItem);
}
