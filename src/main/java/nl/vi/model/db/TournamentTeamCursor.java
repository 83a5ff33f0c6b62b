/*
 * Wraps a cursor over tournament_team rows and turns each row into a TournamentTeam. Every column
 * is read under an optional prefix, so the same code can read aliased columns such as those built
 * by aliasColumnList. get and getAll move the wrapped cursor and call fromCursor for each row,
 * closing the cursor afterwards only when asked.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code tournament_team} table.
 */
public class TournamentTeamCursor extends AbstractCursor<TournamentTeam> {
    public TournamentTeamCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * The prefix is put in front of every column name read below; a column alias of t_ makes
     * team_id read from t_team_id.
     */
    public TournamentTeamCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public TournamentTeamCursor(Cursor cursor, TournamentTeamSelection selection) {
        super(cursor);
        this.selection = selection;
    }
    /**
     * Field initializers run before the constructor body, so the prefix set by the constructor
     * above is not overwritten by this empty default.
     */
    private String prefix = "";
    private TournamentTeamSelection selection;

    public String getIdVal() {
        return getStringOrNull(prefix + TournamentTeamColumns.ID);
    }

    public String getTeamIdVal() {
        return getStringOrNull(prefix + TournamentTeamColumns.TEAM_ID);
    }

    public String getTournamentIdVal() {
        return getStringOrNull(prefix + TournamentTeamColumns.TOURNAMENT_ID);
    }

    public TournamentTeam get() {
        return get(null, getPosition(), false, 0);
    }

    public TournamentTeam get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    public TournamentTeam get(ContentResolver contentResolver, int position, int depth) {
        return get(contentResolver, position, false, depth);
    }

    /**
     * When position is out of range, moveToPosition fails and null is returned. The cursor is
     * closed when asked, whether or not a row was read.
     */
    public TournamentTeam get(ContentResolver contentResolver, int position, boolean closeCursor, int depth) {
        Cursor cursor = getWrappedCursor();
        TournamentTeam result = null;

        if(cursor.moveToPosition(position)) {
            result = fromCursor();
        }

        if(closeCursor) {
            cursor.close();
        }

        return result;
    }

    public ArrayList<TournamentTeam> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<TournamentTeam> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    public ArrayList<TournamentTeam> getAll(ContentResolver contentResolver, boolean closeCursor, int depth) {
        Cursor cursor = getWrappedCursor();

        // The list is sized from the row count; an empty cursor fails moveToFirst and yields an
        // empty list.
        ArrayList<TournamentTeam> list = new ArrayList<>(cursor.getCount());

        if(cursor.moveToFirst()) {
            do {
                list.add(fromCursor());
            } while(cursor.moveToNext());
        }
        if(closeCursor) {
            cursor.close();
        }

        return list;
    }

    /**
     * A row whose _id reads as 0 gives null, so lists built by getAll can hold null entries.
     */
    protected TournamentTeam fromCursor() {
        TournamentTeam dbObject = new TournamentTeam();
        dbObject._id = getLongOrNull(prefix + TournamentTeamColumns._ID);
        if(dbObject._id == 0) return null;
        dbObject.id = getStringOrNull(prefix + TournamentTeamColumns.ID);
        dbObject.teamId = getStringOrNull(prefix + TournamentTeamColumns.TEAM_ID);
        dbObject.tournamentId = getStringOrNull(prefix + TournamentTeamColumns.TOURNAMENT_ID);
        return dbObject;
    }
}
