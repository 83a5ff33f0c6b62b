/*
 * Turns rows of a wrapped Cursor into MatchFavorite objects by reading the _id, match_id and
 * is_favorite columns, with an optional column-name prefix. The get overloads read one row by
 * position and getAll walks every row. Both go through fromCursor, and both close the wrapped
 * cursor afterwards only when closeCursor is true.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MatchFavoriteCursor extends AbstractCursor<MatchFavorite> {

    /**
     * Put in front of every column name, so prefix "f." reads "f.match_id", while the empty
     * default reads bare names.
     */
    private String prefix = "";
    private MatchFavoriteSelection selection;

    public MatchFavoriteCursor(Cursor cursor) {
        super(cursor);
    }

    public MatchFavoriteCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public MatchFavoriteCursor(Cursor cursor, MatchFavoriteSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getMatchIdVal() {
        return getStringOrNull(prefix + "match_id");
    }

    public boolean getIsFavoriteVal() {
        return getBooleanOrNull(prefix + "is_favorite");
    }

    public MatchFavorite get() {
        // Reads the row at the current position and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    public MatchFavorite get(ContentResolver resolver, int position) {
        return get(resolver, position, 1); // resolve 1 level by default
    }

    public MatchFavorite get(ContentResolver resolver, int position, int maxLevelsToResolve) {
        return get(resolver, position, false, maxLevelsToResolve);
    }

    public MatchFavorite get(ContentResolver resolver, int position, boolean closeCursor, int maxLevelsToResolve) {
        final Cursor wrappedCursor = getWrappedCursor();

        MatchFavorite item = null;
        // moveToPosition is false outside 0..count-1, so an out-of-range position gives null
        // instead of throwing.
        if (wrappedCursor.moveToPosition(position)) {
            item = fromCursor();
        }

        if (closeCursor) wrappedCursor.close();

        return item;
    }

    public ArrayList<MatchFavorite> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<MatchFavorite> getAll(ContentResolver resolver, boolean closeCursor) {
        return getAll(resolver, closeCursor, 1); // resolve 1 level by default
    }

    public ArrayList<MatchFavorite> getAll(ContentResolver resolver, boolean closeCursor, int maxLevelsToResolve) {
        final Cursor wrappedCursor = getWrappedCursor();

        // Sized to the row count so the list need not grow while it fills.
        final ArrayList<MatchFavorite> collection = new ArrayList<>(wrappedCursor.getCount());

        // An empty cursor fails moveToFirst and yields an empty list, and after the loop the
        // cursor sits past the last row.
        if (wrappedCursor.moveToFirst()) {
            do {
                MatchFavorite item = fromCursor();

                collection.add(item);
            } while (wrappedCursor.moveToNext());
        }

        if (closeCursor) wrappedCursor.close();

        return collection;
    }

    // Creating MatchFavorite from a cursor
    protected MatchFavorite fromCursor() {
        MatchFavorite item = new MatchFavorite();
        item._id = getLongOrNull(prefix + "_id");

        // A row whose _id reads as 0 gives null without reading the other columns, and getAll adds
        // that null to its list.
        if (item._id == 0) {
            return null;
        }

        item.matchId = getStringOrNull(prefix + "match_id");

        item.isFavorite = getBooleanOrNull(prefix + "is_favorite");

        return item;
    }
}
