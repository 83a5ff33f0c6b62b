/*
 * Reads tournament order rows from a wrapped Cursor into TournamentOrder objects. Every column
 * name is built as prefix plus column, so the prefix constructor can read a result whose columns
 * carry a qualifier; the default prefix is empty. get() reads one row at a position and getAll()
 * walks all rows from the first, both building objects through fromCursor(). The ContentResolver
 * and depth arguments are carried through the overloads but not read by this reading, and the
 * boolean flags close the wrapped cursor once reading ends.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class TournamentOrderCursor extends AbstractCursor<TournamentOrder> {

    /**
     * Set only by the constructor that a selection's query() uses, keeping a reference to that
     * selection.
     */
    private TournamentOrderSelection selection;
    /**
     * Empty by default so names match the plain columns; with prefix "t_" the tournament id is
     * read from "t_tournament_id".
     */
    private String prefix = "";

    public TournamentOrderCursor(Cursor cursor) {
        super(cursor);
    }

    public TournamentOrderCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public TournamentOrderCursor(Cursor cursor, TournamentOrderSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getTournamentIdVal() {
        return getStringOrNull(prefix + "tournament_id");
    }

    public String getCompetitionIdVal() {
        return getStringOrNull(prefix + "competition_id");
    }

    public long getSortOrderVal() {
        return getLongOrNull(prefix + "sort_order");
    }

    public boolean getActiveVal() {
        return getBooleanOrNull(prefix + "active");
    }

    public TournamentOrder get() {
        // Reads the row at the cursor's current position and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    public TournamentOrder get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    public TournamentOrder get(ContentResolver contentResolver, int position, int followDepth) {
        return get(contentResolver, position, false, followDepth);
    }

    public TournamentOrder get(ContentResolver contentResolver, int position, boolean lockRecord, int followDepth) {

        Cursor cursor = getWrappedCursor();
        // A position outside the rows makes moveToPosition fail and returns null; a row with _id 0
        // also gives null.
        TournamentOrder object = cursor.moveToPosition(position) ? fromCursor() : null;
        // With lockRecord true the wrapped cursor is closed after this single read, so no later
        // read can use it.
        if (lockRecord) {
            cursor.close();
        }
        return object;
    }

    public ArrayList<TournamentOrder> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<TournamentOrder> getAll(ContentResolver contentResolver, boolean followRelations) {
        return getAll(contentResolver, followRelations, 1);
    }

    public ArrayList<TournamentOrder> getAll(ContentResolver contentResolver, boolean followRelations, int followDepth) {

        Cursor cursor = getWrappedCursor();
        // An empty cursor fails moveToFirst, skips the loop and returns an empty list.
        ArrayList<TournamentOrder> list = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                TournamentOrder object = fromCursor();
                // A null from fromCursor() is added as is, so the list length always equals the
                // number of rows.
                list.add(object);
            } while (cursor.moveToNext());
        }
        // followRelations true closes the wrapped cursor after every row is read.
        if (followRelations) {
            cursor.close();
        }
        return list;
    }

    // Called by get() and getAll(); returns null for a row without _id
    protected TournamentOrder fromCursor() {

        TournamentOrder object = new TournamentOrder();
        // _id is read first so a row without one costs no further column reads.
        object._id = getLongOrNull(prefix + "_id");
        if (object._id == 0) {
            return null;
        }
        object.tournamentId = getStringOrNull(prefix + "tournament_id");
        object.competitionId = getStringOrNull(prefix + "competition_id");
        object.sortOrder = getLongOrNull(prefix + "sort_order");
        object.active = getBooleanOrNull(prefix + "active");
        return object;
    }
}
