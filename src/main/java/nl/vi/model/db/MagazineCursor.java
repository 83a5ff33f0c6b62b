/*
 * Wraps a query cursor and turns its rows into Magazine objects, either one at a time or all at
 * once. An optional prefix is put before every column name, so the same code can read aliased
 * columns such as those from MagazineColumns.aliasColumnList. get and getAll close the wrapped
 * cursor only when closeCursor is true.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MagazineCursor extends AbstractCursor<Magazine> {
    private MagazineSelection selection;
    private String prefix = "";

    public MagazineCursor(Cursor cursor) {
        super(cursor);
    }

    public MagazineCursor(Cursor cursor, String prefix) {
        super(cursor);

        this.prefix = prefix;
    }

    public MagazineCursor(Cursor cursor, MagazineSelection selection) {
        super(cursor);

        this.selection = selection;
    }

    public long getIdVal() {
        return getLongOrNull(prefix + MagazineColumns.ID);
    }

    public String getTitleVal() {
        return getStringOrNull(prefix + MagazineColumns.TITLE);
    }

    public long getDateVal() {
        return getLongOrNull(prefix + MagazineColumns.DATE);
    }

    public Magazine get() {
        return get(null, getPosition(), false, 0);
    }

    public Magazine get(ContentResolver contentResolver, int index) {
        return get(contentResolver, index, 1);
    }

    public Magazine get(ContentResolver contentResolver, int index, int depth) {
        return get(contentResolver, index, false, depth);
    }

    public Magazine get(ContentResolver contentResolver, int index, boolean closeCursor, int depth) {
        Cursor cursor = getWrappedCursor();
        Magazine result = null;

        // If the index is out of range, moveToPosition fails and null is returned instead of an
        // exception.
        if (cursor.moveToPosition(index)) {
            result = fromCursor();
        }

        if (closeCursor) {
            cursor.close();
        }

        return result;
    }

    public ArrayList<Magazine> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Magazine> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    public ArrayList<Magazine> getAll(ContentResolver contentResolver, boolean closeCursor, int depth) {
        Cursor cursor = getWrappedCursor();

        // The list is sized to the row count up front; a row that fromCursor turns into null is
        // still added as a null entry.
        ArrayList<Magazine> result = new ArrayList<>(cursor.getCount());

        // moveToFirst fails on an empty cursor, which gives an empty list.
        if(cursor.moveToFirst()) {
            do {
                result.add(fromCursor());
            } while(cursor.moveToNext());
        }

        if (closeCursor) {
            cursor.close();
        }

        return result;
    }

    protected Magazine fromCursor() {
        Magazine object = new Magazine();

        object._id = getLongOrNull(prefix + MagazineColumns._ID);
        // A row whose _id reads as 0 is not treated as a stored magazine, so null is returned and
        // the other columns are left unread.
        if (object._id == 0) {
            return null;
        }
        object.id = getLongOrNull(prefix + MagazineColumns.ID);
        object.title = getStringOrNull(prefix + MagazineColumns.TITLE);
        object.date = getLongOrNull(prefix + MagazineColumns.DATE);
        
        return object;
    }
}
