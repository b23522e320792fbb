package app.recipe.query;

import com.talnotec.homeworkouts.utils.RecipeDatabase_Impl;

import java.util.concurrent.Callable;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class RecipeUpdateTask implements Callable {
    public final FoodRepository owner;
    public final Long key;
    public final int status;

    public RecipeUpdateTask(FoodRepository repository, Long l, int i) {
        this.owner = repository;
        this.key = l;
        this.status = i;
    }

    @Override  // java.util.concurrent.Callable
    public final Object call() {
        FoodRepository repository = this.owner;
        SharedSQLiteStatement pool = (helper.RecipeUpdateStatement) repository.updateStatement;
        RoomDatabase db = (RecipeDatabase_Impl) repository.database;
        // The statement taken from acquire() is handed back through release() in the outer finally,
        // even when binding or executeUpdateDelete() throws.
        SupportSQLiteStatement statement = pool.acquire();
        statement.bindLong(1, key);
        statement.bindLong(2, status);
        try {
            // executeUpdateDelete() runs inside the transaction, which is marked successful only if
            // it returns normally; endTransaction() runs either way.
            db.beginTransaction();
            try {
                statement.executeUpdateDelete();
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        } finally {
            pool.release(statement);
        }
        return null;
    }
}
