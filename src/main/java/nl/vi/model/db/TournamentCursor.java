/*
 * Reads tournament rows from a wrapped database cursor into Tournament objects, one at a time by
 * position or all at once. An optional prefix is prepended to every column name, so the same
 * reader works on aliased columns from a joined query. Both get and getAll go through fromCursor,
 * which reads the row at the current cursor position.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code tournament} table.
 */
public  class TournamentCursor extends AbstractCursor<Tournament> {
    private TournamentSelection selection;
    /**
     * Empty by default, so plain column names are read. When set, it must match the alias prefix
     * used in the query's projection.
     */
    private String prefix = "";

    public TournamentCursor(Cursor cursor) {
        super(cursor);
    }

    public TournamentCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public TournamentCursor(Cursor cursor, TournamentSelection selection) {
        super(cursor);
        this.selection = selection;
    }
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    public String getNameVal() {
        return getStringOrNull(prefix + "name");
    }

    public String getCompetitionIdVal() {
        return getStringOrNull(prefix + "competition_id");
    }

    public boolean getLiveVal() {
        return getBooleanOrNull(prefix + "live");
    }


    /**
     * Reads whatever row the cursor currently points to, without moving or closing it.
     */
    public Tournament get() {
        return get(null, getPosition(), false, 0);
    }

    public Tournament get(ContentResolver r, int position) {
        return get(r, position, 1);
    }

    public Tournament get(ContentResolver r, int position, int fetchDepth) {
        return get(r, position, false, fetchDepth);
    }

    /**
     * Moves to position first; if that position is outside the cursor, the result is null. With
     * close set, the wrapped cursor is closed even when no row was found.
     */
    public Tournament get(ContentResolver r, int position, boolean close, int fetchDepth) {
        Tournament obj = null;
        Cursor cursor = getWrappedCursor();
        if (cursor.moveToPosition(position)) {
            obj = fromCursor();
        }
        if (close) {
            cursor.close();
        }
        return obj;
    }

    public ArrayList<Tournament> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Tournament> getAll(ContentResolver r, boolean close) {
        return getAll(r, close, 1);
    }

    public ArrayList<Tournament> getAll(ContentResolver r, boolean close, int fetchDepth) {
        Cursor cursor = getWrappedCursor();
        // Iterates from the first row and leaves the cursor past the last one; an empty cursor
        // yields an empty list. Rows that fromCursor turns into null are still added as null
        // entries.
        ArrayList<Tournament> list = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                Tournament obj = fromCursor();
                list.add(obj);
            } while (cursor.moveToNext());
        }
        if (close) {
            cursor.close();
        }
        return list;
    }

    protected Tournament fromCursor() {
        Tournament object = new Tournament();
        object._id = getLongOrNull(prefix + "_id");
        // A zero _id is taken as no row, so null is returned and the remaining columns are not
        // read.
        if(object._id == 0) {
            return null;
        }
        object.id = getStringOrNull(prefix + "id");
        object.name = getStringOrNull(prefix + "name");
        object.competitionId = getStringOrNull(prefix + "competition_id");
        object.live = getBooleanOrNull(prefix + "live");
        return object;
    }
}
