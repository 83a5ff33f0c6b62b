package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code news_grid_selection} table.
 */
public class NewsGridSelectionSelection extends AbstractSelection<NewsGridSelectionSelection> {

    /**
     * Holds up to 100 released selections for reuse.
     */
    static private final Pools.Pool<NewsGridSelectionSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Defaults to the table URI. setUri changes which URI query() and uri() use.
     */
    private Uri uri = NewsGridSelectionColumns.CONTENT_URI;

    public NewsGridSelectionSelection() {
        
    }

    public NewsGridSelectionSelection(String where) {
        super(where);
    }

    public NewsGridSelectionSelection(NewsGridSelectionSelection sel) {
        super(sel);
    }

    public static NewsGridSelectionSelection acquire() {
        NewsGridSelectionSelection s = POOL.acquire();
        if (s == null) {
            s = new NewsGridSelectionSelection();
        } else {
            // A pooled selection is reset to an empty where clause with no arguments before it is
            // reused.
            s.initialize("", null);
            s.uri = NewsGridSelectionColumns.CONTENT_URI;
        }
        return s;
    }

    @Override
    public void release() {
        // The selection must not be used after release, because acquire may return it again.
        super.release();
        POOL.release(this);
    }

    /**
     * Set Table name
     *
     * @param tableName
     *
     * @return NewsGridSelectionSelection
     */
    @Override
    public NewsGridSelectionSelection setTableName(String tableName) {
        return (NewsGridSelectionSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes the default table prefix "news_grid_selection." to the base class, which column
        // names are built with.
        return super.getTableName(NewsGridSelectionColumns.TABLE_NAME + ".");
    }

    /**
     * Sets the uri this selection queries.
     * @param uri
     * @return this selection
     */
    public NewsGridSelectionSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default projection.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself). Passing {@code null} will use the default sort order, which may be unordered.
     * @return A {@code NewsGridSelectionCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public NewsGridSelectionCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor c = contentResolver.query(uri(), projection, sel(), args(),  sortOrder);
        // A null cursor from the provider gives a null return, so callers must check for it.
        if (c == null) {
            return null;
        }
        return new NewsGridSelectionCursor(c, this);
    }


    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @param projection The projection to use, or {@code null} for the default projection.
     * @return A {@code NewsGridSelectionCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public NewsGridSelectionCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }
    
    /**
     * Query the given content resolver using this selection.
     *
     * @param contentResolver The content resolver to query.
     * @return A {@code NewsGridSelectionCursor} object, which is positioned before the first entry, or {@code null}.
     */
    public NewsGridSelectionCursor query(ContentResolver contentResolver) {
        return query(contentResolver, NewsGridSelectionColumns.FULL_PROJECTION, null);
    }

    @Override
    public NewsGridSelectionSelection _id(long... _id) {
        // Matches the local row key _ID, not the "id" column. Several values can be passed in one
        // call.
        addEquals(getTableName() + NewsGridSelectionColumns._ID, toObjectArray(_id));
        return this;
    }

    public NewsGridSelectionSelection id(long... id) {
        // Matches the "id" column that getUniqueSelection uses.
        addEquals(getTableName() + NewsGridSelectionColumns.ID, toObjectArray(id));
        return this;
    }

    public NewsGridSelectionSelection idNot(long... id) {
        addNotEquals(getTableName() + NewsGridSelectionColumns.ID, toObjectArray(id));
        return this;
    }

}
