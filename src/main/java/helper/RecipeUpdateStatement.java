package helper;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Clears one meal slot: deletes the Meal row of a date (argument 1) and rep (argument 2).
 */
public final class RecipeUpdateStatement extends SharedSQLiteStatement {

    public RecipeUpdateStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM Meal WHERE date = ? AND rep = ?";
    }
}
