package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class TeamFavoriteCursor extends AbstractCursor<TeamFavorite> {

    /**
     * An empty prefix reads plain column names. A prefix matches aliased columns, such as those
     * from aliasColumnList.
     */
    private String prefix = "";
    private TeamFavoriteSelection selection;

    public TeamFavoriteCursor(Cursor cursor) {
        super(cursor);
    }

    public TeamFavoriteCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public TeamFavoriteCursor(Cursor cursor, TeamFavoriteSelection selection) {
        super(cursor);
        this.selection = selection;
    }

        public String getTeamIdVal() {
        return getStringOrNull(prefix + TeamFavoriteColumns.TEAM_ID);
    }

    public boolean getIsFavoriteVal() {
        return getBooleanOrNull(prefix + TeamFavoriteColumns.IS_FAVORITE);
    }

    public TeamFavorite get() {
        // Reads the current row and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Will return the new Model object from the given position.
     * Returns null when the position can't be reached or the row has no valid _id.
     *
     * @param contentResolver the content resolver
     * @param id              the position to query
     * @return null at error, a new object otherwise
     */
    public TeamFavorite get(ContentResolver contentResolver, int id) {
        return get(contentResolver, id, 1);
    }

    /**
     * Will return the new Model object from the given position.
     * Returns null when the position can't be reached or the row has no valid _id.
     *
     * @param contentResolver    the content resolver
     * @param id                 the position to query
     * @param direction          the load direction
     * @return null at error, a new object otherwise
     */
    public TeamFavorite get(ContentResolver contentResolver, int id, int direction) {
        return get(contentResolver, id, false, direction);
    }

    /**
     * Will return the new Model object from the given position.
     * Returns null when the position can't be reached or the row has no valid _id.
     *
     * @param contentResolver        the content resolver
     * @param id                     the position to query
     * @param wasQueriedFromSkeleton closes the wrapped cursor afterwards when true
     * @param currentDirection       the load direction
     * @return
     */
    public TeamFavorite get(ContentResolver contentResolver, int id, boolean wasQueriedFromSkeleton, int currentDirection) {
        TeamFavorite result = null;
        Cursor cursor = getWrappedCursor();
        // A position out of range gives null and does not throw.
        if (cursor.moveToPosition(id)) {
            result = fromCursor();
        }
        // Closes the wrapped cursor, so this cursor is no longer usable afterwards.
        if(wasQueriedFromSkeleton) {
            cursor.close();
        }
        return result;
    }

    public ArrayList<TeamFavorite> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<TeamFavorite> getAll(ContentResolver contentResolver, boolean wasQueriedFromSkeleton) {
        return getAll(contentResolver, wasQueriedFromSkeleton, 1);
    }

    /**
     * Will parse all the rows from the cursor to Model objects. Make sure to have a cursor that isn't too large for iteration.
     *
     * @param contentResolver        the content resolver
     * @param wasQueriedFromSkeleton closes the wrapped cursor afterwards when true
     * @param direction              the load direction
     * @return
     */
    public ArrayList<TeamFavorite> getAll(ContentResolver contentResolver, boolean wasQueriedFromSkeleton, int direction) {
        Cursor cursor = getWrappedCursor();
        // Sized to the row count, so this reads the whole result into memory.
        ArrayList<TeamFavorite> result = new ArrayList<>(cursor.getCount());

        boolean valid = cursor.moveToFirst();
        if (valid) {
            do {
                // fromCursor can return null, so the list may hold null entries for rows without a
                // valid _id.
                result.add(fromCursor());
            } while (cursor.moveToNext());
        }
        // The cursor is left open unless this is true, and then the caller must close it.
        if(wasQueriedFromSkeleton) {
            cursor.close();
        }
        return result;
    }    

    protected TeamFavorite fromCursor() {
        TeamFavorite obj = new TeamFavorite();

        // A zero _id marks the row as empty, so no model is built for it.
        obj._id = getLongOrNull(prefix + TeamFavoriteColumns._ID);
        if(obj._id == 0) {
            //No valid row id, so there is no object at this position
            return null;
        }
        obj.teamId = getStringOrNull(prefix + TeamFavoriteColumns.TEAM_ID);
        obj.isFavorite = getBooleanOrNull(prefix + TeamFavoriteColumns.IS_FAVORITE);

        return obj;
    }

}
