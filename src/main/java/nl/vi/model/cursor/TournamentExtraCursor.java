/*
 * Tournament cursor whose row mapping also copies the sort position and the active flag from the
 * sort_order and active columns.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Tournament;
import nl.vi.model.db.TournamentCursor;
import nl.vi.model.db.TournamentSelection;

public class TournamentExtraCursor extends TournamentCursor {

    public TournamentExtraCursor(Cursor cursor) {
        super(cursor);
    }

    public TournamentExtraCursor(Cursor cursor, TournamentSelection selection) {
        super(cursor, selection);
    }

    public TournamentExtraCursor(Cursor cursor, String sortOrder) {
        super(cursor, sortOrder);
    }

    @Override
    protected Tournament fromCursor() {
        Tournament item = super.fromCursor();
        // Both columns are read for every row, so any query behind this cursor must select them.
        // active is true only for a stored 1.
        item.sortOrder = getWrappedCursor().getLong(getWrappedCursor().getColumnIndex("sort_order"));
        item.active = getWrappedCursor().getInt(getWrappedCursor().getColumnIndex("active")) == 1;
        return item;
    }
}
