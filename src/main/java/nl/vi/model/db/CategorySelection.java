/*
 * Fluent builder for a WHERE clause over category columns. Each method adds an equals, not-equals
 * or LIKE condition through the base class, and query runs it through a ContentResolver to produce
 * a CategoryCursor. Column names are qualified through getTableName, which hands "category." to
 * the base. Instances are pooled: acquire reinitializes a pooled one and resets its URI, and
 * release returns it to the pool. The target URI defaults to the category content URI and can be
 * replaced with setUri.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class CategorySelection extends AbstractSelection<CategorySelection> {
    /**
     * Up to a hundred released selections are kept for reuse.
     */
    private static final Pools.Pool<CategorySelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = CategoryColumns.CONTENT_URI;
    public CategorySelection() {}
    public CategorySelection(String tbl) {
        super(tbl);
    }
    public CategorySelection(CategorySelection tbl) {
        super(tbl);
    }

    /**
     * The URI must be reset on reuse, because an earlier holder may have changed it with setUri
     * and the field initializer runs only on construction.
     */
    public static CategorySelection acquire() {
        CategorySelection aquired = POOL.acquire();
        if (aquired == null) {
            return new CategorySelection();
        } else {
            aquired.initialize("", null);
            aquired.uri = CategoryColumns.CONTENT_URI;
            return aquired;
        }
    }
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }
    @Override
    public CategorySelection setTableName(String tblName) {
        return super.setTableName(tblName);
    }

    /**
     * The base receives "category." and decides the final column qualifier, so every condition
     * below is built from its result.
     */
    protected String getTableName() {
        return super.getTableName("category.");
    }

    public CategorySelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Returns null when the provider returns no cursor. The resulting cursor keeps a reference to
     * this selection.
     */
    public CategoryCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(),projection,sel(),args(),sortOrder);
        if (cursor == null) {
            return null;
        } else {
            return new CategoryCursor(cursor, this);
        }
    }

    public CategoryCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public CategoryCursor query(ContentResolver contentResolver) {
        // Uses the full category projection and passes a null sort order.
        return query(contentResolver, CategoryColumns.FULL_PROJECTION, null);
    }

    /**
     * long values are boxed with toObjectArray because addEquals takes objects.
     */
    @Override
    public CategorySelection _id(long... values) {
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public CategorySelection id(String... values) {
        addEquals(getTableName() + "id", values);
        return this;
    }

    public CategorySelection idNot(String... values) {
        addNotEquals(getTableName() + "id", values);
        return this;
    }

    public CategorySelection idLike(String... values) {
        addLike(getTableName() + "id", values);
        return this;
    }
    
    public CategorySelection title(String... values) {
        addEquals(getTableName() + "title", values);
        return this;
    }

    public CategorySelection titleNot(String... values) {
        addNotEquals(getTableName() + "title", values);
        return this;
    }

    public CategorySelection titleLike(String... values) {
        addLike(getTableName() + "title", values);
        return this;
    }
    
    public CategorySelection type(String... values) {
        addEquals(getTableName() + "type", values);
        return this;
    }

    public CategorySelection typeNot(String... values) {
        addNotEquals(getTableName() + "type", values);
        return this;
    }

    public CategorySelection typeLike(String... values) {
        addLike(getTableName() + "type", values);
        return this;
    }
    
    /**
     * int values are boxed the same way. sort_order offers equals and not-equals but no LIKE.
     */
    public CategorySelection sortOrder(int... values) {
        addEquals(getTableName() + "sort_order", toObjectArray(values));
        return this;
    }

    public CategorySelection sortOrderNot(int... values) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(values));
        return this;
    }
    
}
