package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code news_selection} table.
 */
public class NewsSelectionSelection extends AbstractSelection<NewsSelectionSelection> {
    /**
     * Keeps up to 100 released selections for reuse by acquire. Releasing an instance that is
     * still in the pool throws IllegalStateException.
     */
    private static final Pools.Pool<NewsSelectionSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Defaults to the table URI. setUri replaces it for every later query on this instance.
     */
    private Uri uri = NewsSelectionColumns.CONTENT_URI;

    /**
     * Create a new NewsSelectionSelection with no args or selections in it.
     */
    public NewsSelectionSelection() { }

    /**
     * Create a new {@link NewsSelectionSelection} with a particular selection in it.
     * @param selection the selection string, like "id=5";
     */
    public NewsSelectionSelection(String selection) {
        super(selection);
    }

    /**
     * Create a new {@link NewsSelectionSelection} with the same arguments and selections as the passed selection.
     * @param other the other selection.
     */
    public NewsSelectionSelection(NewsSelectionSelection other) {
        super(other);
    }

    /**
     * Acquire a NewsSelectionSelection from the pool.
     * @return A new or reused NewsSelectionSelection.
     */
    public static NewsSelectionSelection acquire() {
        NewsSelectionSelection newsSelectionSelection = POOL.acquire();
        if (newsSelectionSelection == null) {
            newsSelectionSelection = new NewsSelectionSelection();
        } else {
            // A pooled instance still holds the selection and arguments from its last use, so it
            // is reset to empty before being handed out.
            newsSelectionSelection.initialize("", null);
            newsSelectionSelection.uri = NewsSelectionColumns.CONTENT_URI;
        }

        return newsSelectionSelection;
    }

    @Override
    public void release() {
        // After release the instance may be handed to another caller by acquire, so it must not be
        // used again.
        super.release();
        POOL.release(this);
    }

    @Override
    public NewsSelectionSelection setTableName(String table) {
        return (NewsSelectionSelection) super.setTableName(table);
    }

    protected String getTableName() {
        // Column names built below start with what this returns. The argument is this table's
        // default prefix.
        return super.getTableName("news_selection.");
    }

    /**
     * Set a different uri for this selection.
     * @param uri the new uri to use for this selection.
     * @return self.
     */
    public NewsSelectionSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    /**
     * Get the uri for this selection.
     * @return the uri for this selection.
     */
    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Query using specific projections.
     * @param contentResolver the contentResolver to use.
     * @param projection the colunmns to get.
     * @param sortOrder the sort order.
     * @return The results as a {@link NewsSelectionCursor}.
     */
    public NewsSelectionCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // A null cursor from the resolver is returned as null rather than wrapped, so callers must
        // check the result.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new NewsSelectionCursor(cursor, this);
    }

    /**
     * Query using specific projections.
     * @param contentResolver the contentResolver to use.
     * @param projection the colunmns to get.
     * @return The results as a {@link NewsSelectionCursor}.
     */
    public NewsSelectionCursor query(ContentResolver contentResolver, String[] projection) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), null);
        if (cursor == null) {
            return null;
        }
        return new NewsSelectionCursor(cursor, this);
    }

    /**
     * Query all columns.
     * @param contentResolver the contentResolver to use.
     * @return The results as a {@link NewsSelectionCursor}.
     */
    public NewsSelectionCursor query(ContentResolver contentResolver) {
        Cursor cursor = contentResolver.query(uri(), NewsSelectionColumns.FULL_PROJECTION, sel(), args(), null);
        if (cursor == null) {
            return null;
        }
        return new NewsSelectionCursor(cursor, this);
    }

    /**
     * _id matches the row key, while id and idNot below match the separate id column. Each varargs
     * value is boxed before being passed on.
     */
    public NewsSelectionSelection _id(long... _id) {
        addEquals(getTableName() + "_id", toObjectArray(_id));
        return this;
    }

    public NewsSelectionSelection id(long... id) {
        addEquals(getTableName() + "id", toObjectArray(id));
        return this;
    }

    public NewsSelectionSelection idNot(long... id) {
        addNotEquals(getTableName() + "id", toObjectArray(id));
        return this;
    }
}
