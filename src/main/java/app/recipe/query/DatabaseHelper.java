/*
 * SQLiteOpenHelper whose upgrade step is driven by a second version number kept in a field. When
 * that field is nonzero, upgrading from version 21 creates the nutrition_history table, and
 * upgrading from 22 changes nothing.
 */
package app.recipe.query;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public final class DatabaseHelper extends SQLiteOpenHelper {
    /**
     * Given as the constructor's last argument, separate from the version passed to super;
     * onUpgrade switches on this value, not on its newVersion parameter.
     */
    public final int newVersion;

    public DatabaseHelper(Context context, String str, SQLiteDatabase.CursorFactory cursorFactory, int i, int i2) {
        super(context, str, cursorFactory, i);
        this.newVersion = i2;
    }

    private final void createSchema(SQLiteDatabase sQLiteDatabase) {
    }

    private final void dropSchema(SQLiteDatabase sQLiteDatabase) {
    }

    private final void migrate(SQLiteDatabase sQLiteDatabase, int i, int i2) {
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        int i = this.newVersion;
    }

    @Override  // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // A field value of 0 skips every upgrade step.
        switch (this.newVersion) {
            case 0:
                return;
            default:
                // 21 creates the table and then falls through to the shared 22 to 23 log; any
                // other old version returns early.
                switch (oldVersion) {
                    case 21:
                        // IF NOT EXISTS keeps a second run from failing when the table is already
                        // there.
                        db.execSQL("CREATE TABLE IF NOT EXISTS nutrition_history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTERGER NOT NULL,nutrition_plan TEXT,status INTEGER)");
                        Log.d("HEHE", "21 to 22");
                        break;
                    case 22:
                        break;
                    default:
                        Log.d("HEHE", "unknown oldVersion");
                        return;
                }
                Log.d("HEHE", "22 to 23");
                return;
        }
    }
}
