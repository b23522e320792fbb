package app.common;

import android.util.Log;

import app.fitness.callbacks.WriteFailureListener;
import app.fitness.callbacks.WriteLogCallback;
import app.fitness.callbacks.WriteSuccessListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.talnotec.homeworkouts.model.HistoryItem;

/**
 * Backup of one history item (kind 1, from ItemCallback kind 0): once the read of
 * <uid>/history/<id> answers, an item that is not stored yet is written under its id; the write
 * is logged as "write history" (kind 2 of WriteLogCallback and of WriteFailureListener).
 */
public final class HistorySyncCallback implements ValueEventListener {
    public final int kind;
    public final DatabaseReference historyRef;
    public final HistoryItem item;

    public HistorySyncCallback(int kind, DatabaseReference historyRef, HistoryItem item) {
        this.kind = kind;
        this.historyRef = historyRef;
        this.item = item;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        if (!snapshot.exists()) {
            historyRef.child(String.valueOf(item.getId()))
                    .setValue(item)
                    .addOnSuccessListener(new WriteSuccessListener(new WriteLogCallback(2), 2))
                    .addOnFailureListener(new WriteFailureListener(2));
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
        Log.w("HAHA", "loadHistory:onCancelled", databaseError.toException());
    }
}
