/*
 * Builds the ContentValues row for a Category: from a whole object, from an object filtered by a
 * list of column names, or key by key through the chainable put methods. It then writes that row
 * with a ContentResolver update against the category URI. Instances are recycled through a static
 * pool: the aquire methods take a pooled instance or construct a new one. release clears the
 * values before pooling, so a released instance may be handed to another caller and must not be
 * touched afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class CategoryContentValues extends AbstractContentValues {
    /**
     * SimplePool keeps at most ten released instances, and further releases are dropped. Releasing
     * an instance that is already in the pool makes SimplePool throw.
     */
    private static final Pools.Pool<CategoryContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance comes back empty, because release cleared it before pooling.
     */
    public static CategoryContentValues aquire() {
        CategoryContentValues aquired = POOL.acquire();
        if (aquired == null) {
            return new CategoryContentValues();
        } else {
            return aquired;
        }
    }
    public CategoryContentValues() {super(new ContentValues(4));}

    /**
     * A pooled instance is empty, so setValues fills it from scratch, just as the constructor does
     * for a new one.
     */
    public static CategoryContentValues aquire(Category object) {
        CategoryContentValues aquired = POOL.acquire();
        if (aquired == null) {
            return new CategoryContentValues(object);
        } else {
            aquired.setValues(object);
            return aquired;
        }
    }
    public CategoryContentValues(Category object) {
        super(new ContentValues(4));
        setValues(object);
    }

    /**
     * A null saveColumns means every column, the same as aquire(object).
     */
    public static CategoryContentValues aquire(Category object, List<String> saveColumns) {
        CategoryContentValues aquired = POOL.acquire();
        if (aquired == null) {
            return new CategoryContentValues(object, saveColumns);
        } else if (saveColumns == null) {
            aquired.setValues(object);
            return aquired;
        } else {
            aquired.setValues(object, saveColumns);
            return aquired;
        }
    }
    public CategoryContentValues(Category object, List<String> saveColumns) {
        super(new ContentValues(4));
        if (saveColumns == null) {
            setValues(object);
        } else {
            setValues(object, saveColumns);
        }
    }

    /**
     * Only keys named in saveColumns are put, and _id is put only when it is non-zero. For
     * example, saveColumns ["title", "_id"] with _id 0 yields just title. saveColumns must not be
     * null here, because contains is called on it directly.
     */
    public void setValues(Category object, List<String> saveColumns) {
        if (object._id != 0 && saveColumns.contains("_id")) {
            mContentValues.put("_id", object._id);
        }
        if (saveColumns.contains("id")) {
            mContentValues.put("id", object.id);
        }
        if (saveColumns.contains("title")) {
            mContentValues.put("title", object.title);
        }
        if (saveColumns.contains("type")) {
            mContentValues.put("type", object.type);
        }
        if (saveColumns.contains("sort_order")) {
            mContentValues.put("sort_order", object.sortOrder);
        }
    }

    /**
     * Writes every column. _id is left out while it is 0, so an object without a database id
     * carries no _id key.
     */
    public void setValues(Category object) {
        if (object._id != 0) {
            mContentValues.put("_id", object._id);
        }
        mContentValues.put("id", object.id);
        mContentValues.put("title", object.title);
        mContentValues.put("type", object.type);
        mContentValues.put("sort_order", object.sortOrder);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Clearing must happen before the pool gets the instance back, or the next aquire would
     * inherit this row's values.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CategoryColumns.CONTENT_URI;
    }

    /**
     * A null where passes null selection and args, so this call adds no row filter. The return
     * value is the row count reported by the resolver.
     */
    public int update(ContentResolver contentResolver, CategorySelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    public CategoryContentValues putId(String value) {
        mContentValues.put("id", value);
        return this;
    }
    /**
     * putNull stores an explicit NULL for the column, unlike leaving the key out, which leaves
     * that column untouched on update.
     */
    public CategoryContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }
    public CategoryContentValues putTitle(String value) {
        mContentValues.put("title", value);
        return this;
    }
    public CategoryContentValues putTitleNull() {
        mContentValues.putNull("title");
        return this;
    }
    public CategoryContentValues putType(String value) {
        mContentValues.put("type", value);
        return this;
    }
    public CategoryContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }
    public CategoryContentValues putSortOrder(int value) {
        mContentValues.put("sort_order", value);
        return this;
    }
    public CategoryContentValues putSortOrderNull() {
        mContentValues.putNull("sort_order");
        return this;
    }
}
