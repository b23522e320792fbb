package dbutil;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/**
 * Room's cursor helper under the name RecipeQueryTask uses: the index of a column, or an
 * exception naming the missing column.
 */
public final class FragmentManagerCompat {
    private FragmentManagerCompat() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
