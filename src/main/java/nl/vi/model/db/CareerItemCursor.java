/*
 * CareerItemCursor reads career_item rows from a wrapped Cursor into CareerItem objects and looks
 * up each column by name with an optional prefix. get reads the row at one position and getAll
 * walks every row from the first; both can close the wrapped cursor afterwards. fromCursor builds
 * each item and returns null for a row whose _id reads as 0.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class CareerItemCursor extends AbstractCursor<CareerItem> {

    /**
     * Prepended to every column name looked up. For example, prefix "ci_" reads "ci_season",
     * matching CareerItemColumns.aliasColumnList("ci_").
     */
    private String prefix = "";

    private CareerItemSelection selection;

    public CareerItemCursor(Cursor cursor) {
        super(cursor);
    }


    public CareerItemCursor(Cursor cursor, String columnPrefix) {
        super(cursor);
        prefix = columnPrefix;
    }

    public CareerItemCursor(Cursor cursor, CareerItemSelection s) {
        super(cursor);
        selection = s;
    }

    public String getIdVal() {
        return getStringOrNull(prefix + CareerItemColumns.ID);
    }

    public String getSeasonVal() {
        return getStringOrNull(prefix + CareerItemColumns.SEASON);
    }

    public int getAppearancesVal() {
        return getIntOrNull(prefix + CareerItemColumns.APPEARANCES);
    }

    public String getPlayerIdVal() {
        return getStringOrNull(prefix + CareerItemColumns.PLAYER_ID);
    }

    public String getPlayerNameVal() {
        return getStringOrNull(prefix + CareerItemColumns.PLAYER_NAME);
    }

    public String getTeamIdVal() {
        return getStringOrNull(prefix + CareerItemColumns.TEAM_ID);
    }

    public String getTypeVal() {
        return getStringOrNull(prefix + CareerItemColumns.TYPE);
    }

    public String getTeamNameVal() {
        return getStringOrNull(prefix + CareerItemColumns.TEAM_NAME);
    }

    public double getSortOrderVal() {
        return getDoubleOrNull(prefix + CareerItemColumns.SORT_ORDER);
    }

    public int getGoalsVal() {
        return getIntOrNull(prefix + CareerItemColumns.GOALS);
    }

    /**
     * Reads the current row and leaves the cursor open.
     */
    public CareerItem get() {
        return get(null, getPosition(), false, 0);
    }

    public CareerItem get(ContentResolver cr, int atPosition) {
        return get(cr, atPosition, 1);
    }

    public CareerItem get(ContentResolver cr, int atPosition, int depth) {
        return get(cr, atPosition, false, depth);
    }

    /**
     * Returns null when moveToPosition fails, for example at position 0 of an empty cursor, and
     * also when fromCursor rejects the row. With closeAfter, the wrapped cursor is closed in both
     * cases.
     */
    public CareerItem get(ContentResolver cr, int atPosition, boolean closeAfter, int depth) {
        Cursor cur = getWrappedCursor();
        CareerItem item = null;

        if (cur.moveToPosition(atPosition)) {
            item = fromCursor();
        }
        if (closeAfter) {
            cur.close();
        }
        return item;
    }

    public ArrayList<CareerItem> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<CareerItem> getAll(ContentResolver cr, boolean closeAfter) {
        return getAll(cr, closeAfter, 1);
    }

    /**
     * Starts from the first row regardless of the current position. A row rejected by fromCursor
     * is added as a null entry.
     */
    public ArrayList<CareerItem> getAll(ContentResolver cr, boolean closeAfter, int depth) {

        Cursor cur = getWrappedCursor();
        ArrayList<CareerItem> items = new ArrayList<>(cur.getCount());
        if (cur.moveToFirst()) {
            do {
                items.add(fromCursor());
            } while (cur.moveToNext());
        }
        if (closeAfter) {
            cur.close();
        }
        return items;
    }

    /**
     * _id is read first; a value of 0 returns null before any other column is read.
     */
    protected CareerItem fromCursor() {
        CareerItem obj = new CareerItem();

        obj._id = getLongOrNull(prefix + CareerItemColumns._ID);

        if (obj._id == 0) {
            return null;
        }

        obj.id = getStringOrNull(prefix + CareerItemColumns.ID);

        obj.season = getStringOrNull(prefix + CareerItemColumns.SEASON);

        obj.appearances = getIntOrNull(prefix + CareerItemColumns.APPEARANCES);

        obj.playerId = getStringOrNull(prefix + CareerItemColumns.PLAYER_ID);

        obj.playerName = getStringOrNull(prefix + CareerItemColumns.PLAYER_NAME);

        obj.teamId = getStringOrNull(prefix + CareerItemColumns.TEAM_ID);

        obj.type = getStringOrNull(prefix + CareerItemColumns.TYPE);

        obj.teamName = getStringOrNull(prefix + CareerItemColumns.TEAM_NAME);

        obj.sortOrder = getDoubleOrNull(prefix + CareerItemColumns.SORT_ORDER);

        obj.goals = getIntOrNull(prefix + CareerItemColumns.GOALS);

        return obj;
    }

}
