/*
 * Competition cursor whose row mapping also sets the favorite flag from an extra is_favorite
 * column that the query has to supply.
 */
package nl.vi.model.cursor;

import android.database.Cursor;

import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionCursor;
import nl.vi.model.db.CompetitionSelection;

public class CompetitionExtraCursor extends CompetitionCursor {


    public CompetitionExtraCursor(Cursor cursor) {
        super(cursor);
    }

    public CompetitionExtraCursor(Cursor cursor, CompetitionSelection selection) {
        super(cursor, selection);
    }

    public CompetitionExtraCursor(Cursor cursor, String sortOrder) {
        super(cursor, sortOrder);
    }

    @Override
    protected Competition fromCursor() {
        Competition item = super.fromCursor();
        if (item != null) {
            // Read directly from the wrapped cursor at its current row, where only a value of
            // exactly 1 marks a favorite. A null item skips this step.
            item.isFavorite = getWrappedCursor().getInt(getWrappedCursor().getColumnIndex("is_favorite")) == 1;
        }

        return item;
    }
}
