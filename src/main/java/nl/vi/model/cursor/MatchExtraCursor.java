/*
 * Match cursor whose row mapping also fills the favorite and notification flags from the extra
 * is_favorite and notifications_enabled columns.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Match;
import nl.vi.model.db.MatchCursor;
import nl.vi.model.db.MatchSelection;

public class MatchExtraCursor extends MatchCursor {

    public MatchExtraCursor(Cursor cursor) {
        super(cursor);
    }

    public MatchExtraCursor(Cursor cursor, MatchSelection selection) {
        super(cursor, selection);
    }

    public MatchExtraCursor(Cursor cursor, String sortOrder) {
        super(cursor, sortOrder);
    }

    @Override
    protected Match fromCursor() {
        Match item = super.fromCursor();
        // Each flag is true only for a stored 1, and each column is looked up by name again for
        // every row.
        item.isFavorite = (getInt(getWrappedCursor().getColumnIndex("is_favorite")) == 1);
        item.isNotificationsEnabled = (getInt(getWrappedCursor().getColumnIndex("notifications_enabled")) == 1);
        return item;
    }
}
