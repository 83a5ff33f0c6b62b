/*
 * Wraps a database Cursor over selection rows and turns rows into Selection objects. Every column
 * read uses prefix plus the bare column name, so a cursor built with an alias prefix, like the
 * names aliasColumnList produces, reads the aliased columns. get reads the row at one position and
 * getAll reads every row, each able to close the wrapped cursor afterwards, and fromCursor maps a
 * single row.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code selection} table.
 */
public class SelectionCursor extends AbstractCursor<Selection> {

    /**
     * Prepended unchanged to each column name; with prefix sel_, the goals value is read from
     * column sel_goals.
     */
    private String prefix = "";

    private SelectionSelection selection;

    public SelectionCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * table becomes the prefix exactly as given, with no separator added.
     */
    public SelectionCursor(Cursor cursor, String table) {
        super(cursor);
        this.prefix = table;
    }

    public SelectionCursor(Cursor cursor, SelectionSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getIdVal() {
        return getStringOrNull(prefix + SelectionColumns.ID);
    }

    public int getAppearancesVal() {
        return getIntOrNull(prefix + SelectionColumns.APPEARANCES);
    }

    public int getAssistsVal() {
        return getIntOrNull(prefix + SelectionColumns.ASSISTS);
    }

    public int getGoalsVal() {
        return getIntOrNull(prefix + SelectionColumns.GOALS);
    }

    public String getPlayerIdVal() {
        return getStringOrNull(prefix + SelectionColumns.PLAYER_ID);
    }

    public String getPlayerNameVal() {
        return getStringOrNull(prefix + SelectionColumns.PLAYER_NAME);
    }

    public String getPositionVal() {
        return getStringOrNull(prefix + SelectionColumns.POSITION);
    }

    public String getTypeVal() {
        return getStringOrNull(prefix + SelectionColumns.TYPE);
    }

    public String getTeamIdVal() {
        return getStringOrNull(prefix + SelectionColumns.TEAM_ID);
    }

    public int getYellowCardsVal() {
        return getIntOrNull(prefix + SelectionColumns.YELLOW_CARDS);
    }

    public int getRedCardsVal() {
        return getIntOrNull(prefix + SelectionColumns.RED_CARDS);
    }

    public int getSortOrderVal() {
        return getIntOrNull(prefix + SelectionColumns.SORT_ORDER);
    }

    public String getCountryFlagVal() {
        return getStringOrNull(prefix + SelectionColumns.COUNTRY_FLAG);
    }

    /**
     * Get the {@code selection} value at the current cursor position.
     * Can return {@code null} if the row has no {@code _id}.
     */
    public Selection get() {
        return get(null, getPosition(), false, 0);
    }

    public Selection get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    public Selection get(ContentResolver contentResolver, int position, int limitRecursionLevel) {
        return get(contentResolver, position, false, limitRecursionLevel);
    }

    /**
     * Returns null when position is outside the cursor or the row has a zero _id. When closeCursor
     * is true the cursor is closed whether or not a row was read; otherwise it is left at
     * position.
     */
    public Selection get(ContentResolver contentResolver, int position, boolean closeCursor, int limitRecursionLevel) {
        Selection selectionObj = null;
        Cursor cursor = getWrappedCursor();
        if (cursor.moveToPosition(position)) {
            selectionObj = fromCursor();
        }

        if (closeCursor) {
            cursor.close();
        }

        return selectionObj;
    }


    public ArrayList<Selection> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Selection> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    /**
     * Starts from the first row whatever the current position and leaves the cursor past the last
     * row, and an empty cursor gives an empty list. A row with a zero _id is added as a null
     * entry, so the list size always equals the row count.
     */
    public ArrayList<Selection> getAll(ContentResolver contentResolver,
                                 boolean closeCursor, int limitRecursionLevel) {
        Cursor cursor = getWrappedCursor();
        ArrayList<Selection> selections = new ArrayList<Selection>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                selections.add(fromCursor());

            } while (cursor.moveToNext());
        }

        if (closeCursor) {
            cursor.close();
        }

        return selections;
    }

    /**
     * Reads _id first and returns null when it is zero, so no other column is read for that row;
     * otherwise every column is copied onto a new Selection.
     */
    protected Selection fromCursor() {
        Selection value = new Selection();
        value._id = getLongOrNull(prefix + SelectionColumns._ID);
        if (value._id == 0) {
            return null;
        }
        value.id = getStringOrNull(prefix + SelectionColumns.ID);
        value.appearances = getIntOrNull(prefix + SelectionColumns.APPEARANCES);
        value.assists = getIntOrNull(prefix + SelectionColumns.ASSISTS);
        value.goals = getIntOrNull(prefix + SelectionColumns.GOALS);
        value.playerId = getStringOrNull(prefix + SelectionColumns.PLAYER_ID);
        value.playerName = getStringOrNull(prefix + SelectionColumns.PLAYER_NAME);
        value.position = getStringOrNull(prefix + SelectionColumns.POSITION);
        value.type = getStringOrNull(prefix + SelectionColumns.TYPE);
        value.teamId = getStringOrNull(prefix + SelectionColumns.TEAM_ID);
        value.yellowCards = getIntOrNull(prefix + SelectionColumns.YELLOW_CARDS);
        value.redCards = getIntOrNull(prefix + SelectionColumns.RED_CARDS);
        value.sortOrder = getIntOrNull(prefix + SelectionColumns.SORT_ORDER);
        value.countryFlag = getStringOrNull(prefix + SelectionColumns.COUNTRY_FLAG);
        return value;
    }

}
