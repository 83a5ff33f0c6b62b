/*
 * Reads lineup rows from a wrapped Cursor and builds one Lineup per row, looking up every column
 * by name with an optional alias prefix. get moves to a single position, while getAll walks from
 * the first row. Both fill objects through fromCursor and close the cursor only when asked.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class LineupCursor extends AbstractCursor<Lineup> {

	private LineupSelection selection;
	/**
	 * Empty by default, so plain column names are read. With an alias prefix such as "l_", the
	 * cursor reads columns named the way aliasColumnList produces them.
	 */
	private String prefix = "";

	public LineupCursor(Cursor cursor) {
		super(cursor);
	}

	public LineupCursor(Cursor cursor, String aliasPrefix) {
		super(cursor);
		prefix = aliasPrefix;
	}

    public LineupCursor(Cursor cursor, LineupSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getIdVal() {
        return getStringOrNull(prefix + LineupColumns.ID);
    }

    public String getMatchIdVal() {
        return getStringOrNull(prefix + LineupColumns.MATCH_ID);
    }

    public String getPlayerIdVal() {
        return getStringOrNull(prefix + LineupColumns.PLAYER_ID);
    }

    public String getPlayerNameVal() {
        return getStringOrNull(prefix + LineupColumns.PLAYER_NAME);
    }

    public String getTeamIdVal() {
        return getStringOrNull(prefix + LineupColumns.TEAM_ID);
    }

    public int getShirtNumberVal() {
        return getIntOrNull(prefix + LineupColumns.SHIRT_NUMBER);
    }

    public String getPositionNameVal() {
        return getStringOrNull(prefix + LineupColumns.POSITION_NAME);
    }

    public double getSortOrderVal() {
        return getDoubleOrNull(prefix + LineupColumns.SORT_ORDER);
    }

	public Lineup get(){
        return get(null, getPosition(), false, 0);
    }

	public Lineup get(ContentResolver cr, int position) {
		return get(cr, position, 1);
	}

	public Lineup get(ContentResolver cr, int position, int maxDepth) {
		return get(cr, position, false, maxDepth);

	}

	/**
	 * Returns null when moveToPosition fails, as for position 0 on an empty cursor, or when
	 * fromCursor rejects the row. It does not throw for an out-of-range position.
	 */
	public Lineup get(final ContentResolver cr, int position, boolean closeCursor, int maxDepth) {
		Cursor cursor = getWrappedCursor();
		Lineup lineup = null;

		if (cursor.moveToPosition(position)) {
			lineup = fromCursor();
		}

		// Once closed here, the wrapped cursor can no longer be read, so pass true only on the
		// last access.
		if (closeCursor) {
			cursor.close();
		}

		return lineup;
	}

    public ArrayList<Lineup> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Lineup> getAll(final ContentResolver cr, boolean closeCursor) {
        return getAll(cr, closeCursor, 1);
    }

    public ArrayList<Lineup> getAll(final ContentResolver cr, boolean closeCursor,
                                    int maxDepth) {
        Cursor cursor = getWrappedCursor();
        // On an empty cursor moveToFirst returns false, which gives an empty list. A row whose _id
        // reads as 0 adds a null entry.
        ArrayList<Lineup> list = new ArrayList<Lineup>(cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                list.add(fromCursor());
            } while (cursor.moveToNext());
        }


        if (closeCursor) {
            cursor.close();
        }

        return list;
    }

	protected Lineup fromCursor() {
		Lineup lineup = new Lineup();
		lineup._id = getLongOrNull(prefix + LineupColumns._ID);
		
		// A row with _id 0 yields null before any other column is read, so callers can receive
		// null for such rows.
		if (lineup._id == 0){
			return null;
		}

        lineup.id = getStringOrNull(prefix + LineupColumns.ID);
        lineup.matchId = getStringOrNull(prefix + LineupColumns.MATCH_ID);
        lineup.playerId = getStringOrNull(prefix + LineupColumns.PLAYER_ID);
        lineup.playerName = getStringOrNull(prefix + LineupColumns.PLAYER_NAME);
        lineup.teamId = getStringOrNull(prefix + LineupColumns.TEAM_ID);
        lineup.shirtNumber = getIntOrNull(prefix + LineupColumns.SHIRT_NUMBER);
        lineup.positionName = getStringOrNull(prefix + LineupColumns.POSITION_NAME);
        lineup.sortOrder = getDoubleOrNull(prefix + LineupColumns.SORT_ORDER);

		return lineup;
	}
}
