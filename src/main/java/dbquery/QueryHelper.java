package dbquery;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * Room's query helper under the name RecipeQueryTask uses: runs the query on the database and
 * returns its cursor (copied into memory when maybeCopy asks for it).
 */
public final class QueryHelper {
    private QueryHelper() {
    }

    public static Cursor query(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy) {
        return DBUtil.query(database, query, maybeCopy);
    }
}
