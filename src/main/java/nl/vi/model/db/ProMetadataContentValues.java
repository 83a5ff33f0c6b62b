/*
 * Wraps an Android ContentValues for the pro_metadata table. It is filled either from a
 * ProMetadata object or through chained put methods, and is written back with a ContentResolver
 * update. Instances are recycled: aquire takes a pooled instance or creates a new one, and release
 * empties it and returns it to the pool, so an instance must not be used after it is released. The
 * categories array is stored as a JSON string made by the shared Gson instance.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class ProMetadataContentValues extends AbstractContentValues
{
    /**
     * Keeps at most ten released instances. Releasing an instance that is already in the pool
     * makes SimplePool throw IllegalStateException.
     */
    private static final Pools.Pool<ProMetadataContentValues> POOL = new Pools.SimplePool<>(10);
    /**
     * Pooled instances were emptied in release, so both branches hand back an empty map.
     */
    public static ProMetadataContentValues aquire()
    {
        ProMetadataContentValues cv = POOL.acquire();
        if (cv == null)
        {
            cv = new ProMetadataContentValues();

        }
        return cv;
    }
    public ProMetadataContentValues()
    {
        // The capacity of 2 is only an initial size hint; the map grows when all three columns are
        // put.
        super(new ContentValues(2));
    }
    /**
     * A pooled instance was cleared when it was released, so setValues starts from an empty map.
     */
    public static ProMetadataContentValues aquire(ProMetadata value)
    {
        ProMetadataContentValues cv = POOL.acquire();
        if (cv == null)
        {
            cv = new ProMetadataContentValues(value);
        }
        else
        {
            cv.setValues(value);
        }
        return cv;
    }
    public ProMetadataContentValues(ProMetadata value)
    {
        super(new ContentValues(2));
        setValues(value);
    }
    /**
     * A null column list means every column, the same as aquire(value).
     */
    public static ProMetadataContentValues aquire(ProMetadata value, List<String> columns)
    {
        ProMetadataContentValues cv = POOL.acquire();
        if (cv == null)
        {
            cv = new ProMetadataContentValues(value,columns);
        }
        else if (columns == null)
        {
            cv.setValues(value);
        }
        else
        {
            cv.setValues(value, columns);
        }
        return cv;
    }
    public ProMetadataContentValues(ProMetadata value, List<String> columns)
    {
        super(new ContentValues(2));
        if (columns == null)
        {
            setValues(value);
        }
        else
        {
            setValues(value, columns);
        }
    }
    /**
     * Puts only the named columns. _id is skipped when it is 0, and categories is skipped when it
     * is null, so that column is left out rather than set to NULL. full_image is put even when it
     * is null, which writes SQL NULL.
     */
    public void setValues(ProMetadata value, List<String> columns)
    {
        if (value._id != 0 && columns.contains(ProMetadataColumns._ID)) mContentValues.put(ProMetadataColumns._ID, value._id);
        if (columns.contains(ProMetadataColumns.CATEGORIES) && value.categories != null) mContentValues.put(ProMetadataColumns.CATEGORIES, GsonHelper.getInstance().toJson(value.categories));
        if (columns.contains(ProMetadataColumns.FULL_IMAGE)) mContentValues.put(ProMetadataColumns.FULL_IMAGE, value.fullImage);
    }
    public void setValues(ProMetadata value)
    {
        // Follows the same rules as the column-filtered version, applied to all three columns.
        if (value._id != 0) mContentValues.put(ProMetadataColumns._ID, value._id);
        if (value.categories != null) mContentValues.put(ProMetadataColumns.CATEGORIES, GsonHelper.getInstance().toJson(value.categories));
        mContentValues.put(ProMetadataColumns.FULL_IMAGE, value.fullImage);
    }
    public void clear()
    {
        mContentValues.clear();
    }
    @Override
    public void release()
    {
        // The base release runs first and the map is then emptied, so the instance enters the pool
        // empty and the next aquire starts clean.
        super.release();
        clear();
        POOL.release(this);
    }
    @Override
    public Uri uri()
    {
        return ProMetadataColumns.CONTENT_URI;
    }
    public int update(ContentResolver resolver, ProMetadataSelection where)
    {
        // When where is null, both the selection and its arguments are passed as null, so the
        // resolver call has no filter. The result is the resolver's count of changed rows.
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    public ProMetadataContentValues putCategories(Category[] value)
    {
        // Unlike setValues, a null array here explicitly writes NULL to the column.
        if (value == null)
        {
            mContentValues.putNull(ProMetadataColumns.CATEGORIES);
        }
        else
        {
            mContentValues.put(ProMetadataColumns.CATEGORIES, GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public ProMetadataContentValues putCategoriesNull()
    {
        mContentValues.putNull(ProMetadataColumns.CATEGORIES);
        return this;
    }
    
    public ProMetadataContentValues putFullImage(String value)
    {
        mContentValues.put(ProMetadataColumns.FULL_IMAGE, value);
        return this;
    }

    public ProMetadataContentValues putFullImageNull()
    {
        mContentValues.putNull(ProMetadataColumns.FULL_IMAGE);
        return this;
    }
    

}
