/*
 * Standing cursor that also marks whether the standing's team is a favorite, taken from an
 * is_favorite column.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Standing;
import nl.vi.model.db.StandingCursor;

public class StandingExtraCursor extends StandingCursor {
    public StandingExtraCursor(Cursor cursor) {
        super(cursor);
    }

    @Override
    protected Standing fromCursor() {
        Standing item = super.fromCursor();
        // Only a stored 1 sets the flag.
        item.isTeamFavorite = getWrappedCursor().getInt(getWrappedCursor().getColumnIndex("is_favorite")) == 1;
        return item;
    }
}
