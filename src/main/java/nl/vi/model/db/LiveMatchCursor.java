/*
 * Turns rows of a live_match query into LiveMatch objects. get reads one row by position and
 * getAll reads every row from the first; both build items in fromCursor and can close the wrapped
 * cursor afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code live_match} table.
 */
public class LiveMatchCursor extends AbstractCursor<LiveMatch> {

    private LiveMatchSelection selection;
    /**
     * Put before every column name read here, so rows whose columns were renamed with a prefix, as
     * in aliasColumnList, can still be read.
     */
    private String prefix = "";

    public LiveMatchCursor(Cursor cursor) {
        super(cursor);
    }

    public LiveMatchCursor (Cursor cursor, String prefix){
       super(cursor);
       this.prefix = prefix;
    }

    public LiveMatchCursor(Cursor cursor, LiveMatchSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Get the {@code match_id} value.
     * Can be {@code null}.
     */
    public String getMatchIdVal() {
        return getStringOrNull(prefix + LiveMatchColumns.MATCH_ID);
    }

    public LiveMatch get() {
        // Reads the row at the current position and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    public LiveMatch get(ContentResolver contentResolver, int index) {
        return get(contentResolver, index, 1);
    }

    public LiveMatch get(ContentResolver contentResolver, int index, int depth) {
        return get(contentResolver, index, false, depth);
    }

    public LiveMatch get(ContentResolver contentResolver, int index, boolean closeAfterwards, int depth) {
        Cursor c = getWrappedCursor();

        LiveMatch rv = null;
        // A position outside the rows makes moveToPosition fail, and null is returned.
        if (c.moveToPosition(index)) {
            rv = fromCursor();
        }
        if (closeAfterwards) {
            c.close();
        }
        return rv;
    }

    public ArrayList<LiveMatch> getAll() {
        return getAll (null, false, 0);
    }

    public ArrayList<LiveMatch> getAll(ContentResolver contentResolver, boolean closeAfterwards) {
        return getAll(contentResolver, closeAfterwards, 1);
    }

    public ArrayList<LiveMatch> getAll(ContentResolver contentResolver, boolean closeAfterwards, int depth) {
        Cursor c = getWrappedCursor();
        // The list starts with room for every row, so it never has to grow.
        ArrayList<LiveMatch> rv = new ArrayList<>(c.getCount());

        if (c.moveToFirst()) {
            do {
                // fromCursor can return null, and that null is added to the list as well.
                rv.add(fromCursor());
            } while (c.moveToNext());
        }

        if (closeAfterwards) {
            c.close();
        }
        return rv;
    }

    protected LiveMatch fromCursor() {
        LiveMatch item = new LiveMatch();
        item._id = getLongOrNull(prefix + LiveMatchColumns._ID);
        // A row whose _id reads as 0 gives null instead of a half-filled item, so match_id is not
        // read for it.
        if (item._id == 0){
            return null;
        }
        item.matchId = getStringOrNull(prefix + LiveMatchColumns.MATCH_ID);
        return item;
    }
}
