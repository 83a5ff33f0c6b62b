/*
 * Team cursor whose row mapping also sets the favorite flag and, when the query selects it, the
 * tournament id. Both come from extra columns.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Team;
import nl.vi.model.db.TeamCursor;
import nl.vi.model.db.TeamSelection;

public class TeamExtraCursor extends TeamCursor {

    public TeamExtraCursor(Cursor cursor) {
        super(cursor);
    }

    public TeamExtraCursor(Cursor cursor, TeamSelection selection) {
        super(cursor, selection);
    }

    public TeamExtraCursor(Cursor cursor, String sortOrder) {
        super(cursor, sortOrder);
    }

    @Override
    protected Team fromCursor() {
        Team item = super.fromCursor();
        if (item != null) {
            item.isFavorite = getInt(getWrappedCursor().getColumnIndex("is_favorite")) == 1;

            // getColumnIndex returns -1 when the query did not select tournament_id. In that case
            // tournamentId keeps whatever the base mapping gave it.
            int tournamentIdIndex = getWrappedCursor().getColumnIndex("tournament_id");
            if (tournamentIdIndex != -1) {
                item.tournamentId = getString(tournamentIdIndex);
            }

        }
        return item;
    }
}
