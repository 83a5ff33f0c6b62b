/*
 * Builds WHERE clauses for the news_grid_block table through chained filter methods and runs them
 * against a content provider. Instances can be recycled through a shared pool: acquire hands out a
 * reset pooled instance or a new one, and release puts it back, so a selection must not be used
 * after release. query passes the built clause and arguments to the ContentResolver and wraps the
 * resulting cursor together with this selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code news_grid_block} table.
 */
public class NewsGridBlockSelection extends AbstractSelection<NewsGridBlockSelection> {
    /**
     * Gives the base class news_grid_block. as the default table prefix, and every filter method
     * below puts the returned value in front of its column name.
     */
    protected String getTableName() {
        return super.getTableName("news_grid_block.");
    }

    /**
     * Holds up to 100 released selections; once it is full, further releases are dropped.
     */
    private static final Pools.Pool<NewsGridBlockSelection> POOL = new Pools.SimplePool<>(100);

    public static NewsGridBlockSelection acquire() {
        NewsGridBlockSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new NewsGridBlockSelection();
        } else {
            // A pooled instance still carries its old clause and arguments, and possibly a URI
            // changed through setUri, so both are reset before reuse.
            selection.initialize("", null);
            selection.uri = NewsGridBlockColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        super.release();
        // SimplePool throws if the same instance is released again while it is still in the pool.
        POOL.release(this);
    }

    private Uri uri = NewsGridBlockColumns.CONTENT_URI;

    /**
     * Change the table name to be used in the query.
     *
     * @return this
     */
    @Override
    public NewsGridBlockSelection setTableName(String tableName) {
        // Overridden only so the call keeps returning this type for chaining.
        return super.setTableName(tableName);
    }

    /**
     * Change the URI used for the query.
     *
     * @return this
     */
    public NewsGridBlockSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public NewsGridBlockCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // A null cursor from the provider is returned as null instead of being wrapped.
        Cursor c = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (c == null) {
            return null;
        } else {
            return new NewsGridBlockCursor(c, this);
        }
    }


    public NewsGridBlockCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves the ordering to the provider.
        return query(contentResolver, projection, null);
    }


    public NewsGridBlockCursor query(ContentResolver contentResolver) {
        // Queries every column in the full projection.
        return query(contentResolver, NewsGridBlockColumns.FULL_PROJECTION, null);
    }


    public NewsGridBlockSelection() {
        super();
    }

    public NewsGridBlockSelection(String selection) {
        super(selection);
    }

    public NewsGridBlockSelection(NewsGridBlockSelection copy) {
        // Starts from the state of copy, so the two can then be filtered independently.
        super(copy);
    }

    @Override
    public NewsGridBlockSelection _id(long... value) {
        // Boxes the long ids into objects so they go through the same equality helper as the
        // string filters.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }


    /**
     * Each filter adds a condition on one column and returns this for chaining; the Not and Like
     * forms use the matching base-class helpers with the same column name.
     */
    public NewsGridBlockSelection name(String... value) {
        addEquals(getTableName() + "name", value);
        return this;
    }

    public NewsGridBlockSelection nameNot(String... value) {
        addNotEquals(getTableName() + "name", value);
        return this;
    }

    public NewsGridBlockSelection nameLike(String... value) {
        addLike(getTableName() + "name", value);
        return this;
    }



    public NewsGridBlockSelection uuid(String... value) {
        addEquals(getTableName() + "uuid", value);
        return this;
    }

    public NewsGridBlockSelection uuidNot(String... value) {
        addNotEquals(getTableName() + "uuid", value);
        return this;
    }

    public NewsGridBlockSelection uuidLike(String... value) {
        addLike(getTableName() + "uuid", value);
        return this;
    }



    public NewsGridBlockSelection path(String... value) {
        addEquals(getTableName() + "path", value);
        return this;
    }

    public NewsGridBlockSelection pathNot(String... value) {
        addNotEquals(getTableName() + "path", value);
        return this;
    }

    public NewsGridBlockSelection pathLike(String... value) {
        addLike(getTableName() + "path", value);
        return this;
    }



    public NewsGridBlockSelection nodeType(String... value) {
        addEquals(getTableName() + "node_type", value);
        return this;
    }

    public NewsGridBlockSelection nodeTypeNot(String... value) {
        addNotEquals(getTableName() + "node_type", value);
        return this;
    }

    public NewsGridBlockSelection nodeTypeLike(String... value) {
        addLike(getTableName() + "node_type", value);
        return this;
    }


}
