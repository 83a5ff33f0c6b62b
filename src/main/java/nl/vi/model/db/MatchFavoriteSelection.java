package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Builds a query filter on match_favorite. Each matcher returns this so calls can be chained.
 */
public class MatchFavoriteSelection extends AbstractSelection<MatchFavoriteSelection> {

    /**
     * Keeps at most 100 released instances.
     */
    private static final Pools.Pool<MatchFavoriteSelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = MatchFavoriteColumns.CONTENT_URI;

    public MatchFavoriteSelection() {
        super();
    }

    public MatchFavoriteSelection(String sel) {
        super(sel);
    }

    public MatchFavoriteSelection(MatchFavoriteSelection sel) {
        super(sel);
    }

    public static MatchFavoriteSelection acquire() {
        MatchFavoriteSelection sel = POOL.acquire();
        if (sel == null) {
            sel = new MatchFavoriteSelection();
        } else {
            // Empties the selection text and arguments left by the previous user. The uri field is
            // reset too, so a URI set with setUri does not stay on a reused instance.
            sel.initialize("", null);
            sel.uri = MatchFavoriteColumns.CONTENT_URI;
        }
        return sel;
    }

    /**
     * Do not use the instance after release. Releasing it twice while it is still pooled makes the
     * pool throw.
     */
    public void release() {
        super.release();
        POOL.release(this);
    }

    public MatchFavoriteSelection setTableName(String tableName) {
        return (MatchFavoriteSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // The value returned here is prepended to every column name in the matchers below.
        return super.getTableName("match_favorite.");
    }

    public MatchFavoriteSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    /**
     * Query for items matching above criteria
     */
    public MatchFavoriteCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver can return null, and then so does this method, so callers must check.
        final Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        // Passes this selection on to the cursor.
        return new MatchFavoriteCursor(cursor, this);
    }

    /**
     * Same as {@link #query(ContentResolver, String[], String)}, but leaves sort order null
     */
    public MatchFavoriteCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Same as {@link #query(ContentResolver, String[], String)}, but uses the table's full projection, and leaves sort order null
     */
    public MatchFavoriteCursor query(ContentResolver contentResolver) {
        return query(contentResolver, MatchFavoriteColumns.FULL_PROJECTION, null);
    }

    // -- generated matchers for all fields

    public MatchFavoriteSelection _id(long... value) {
        // Primitive values are boxed to objects for the base class matcher.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public MatchFavoriteSelection matchId(String... value) {
        addEquals(getTableName() + "match_id", value);
        return this;
    }

    public MatchFavoriteSelection matchIdNot(String... value) {
        addNotEquals(getTableName() + "match_id", value);
        return this;
    }

    public MatchFavoriteSelection matchIdLike(String... value) {
        addLike(getTableName() + "match_id", value);
        return this;
    }

    public MatchFavoriteSelection isFavorite(boolean... value) {
        addEquals(getTableName() + "is_favorite", toObjectArray(value));
        return this;
    }

    public MatchFavoriteSelection isFavoriteNot(boolean... value) {
        addNotEquals(getTableName() + "is_favorite", toObjectArray(value));
        return this;
    }

}
