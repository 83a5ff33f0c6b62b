/*
 * Builds the ContentValues that are written for a Repository, covering either all columns or a
 * chosen subset. Released instances are kept in a pool of up to 10 for reuse. The aquire methods
 * take a pooled instance when one is available and construct a new one otherwise. release clears
 * an instance and returns it to the pool, so a released instance must not be used again. The
 * chained put methods let callers build partial values and then apply them with update.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class RepositoryContentValues extends AbstractContentValues {

    /**
     * A pooled instance is already empty, because release clears it.
     */
    public static RepositoryContentValues aquire() {
        RepositoryContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            return new RepositoryContentValues();
        }
        return contentValues;
    }

    public RepositoryContentValues() {
        // 3 is only an initial capacity; ContentValues grows as values are added.
        super(new ContentValues(3));
    }

    public static RepositoryContentValues aquire(Repository dbObject) {
        RepositoryContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            return new RepositoryContentValues(dbObject);
        } else {
            contentValues.setValues(dbObject);
        }
        return contentValues;
    }

    public RepositoryContentValues(Repository dbObject) {
        super(new ContentValues(3));
        setValues(dbObject);
    }

    public static RepositoryContentValues aquire(Repository repository, List<String> storeColumns) {
        RepositoryContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            return new RepositoryContentValues(repository, storeColumns);
        } else if (storeColumns == null) {
            contentValues.setValues(repository);
        } else {
            contentValues.setValues(repository, storeColumns);
        }
        return contentValues;
    }

    public RepositoryContentValues(Repository repository, List<String> storeColumns) {
        super(new ContentValues(3));
        if (storeColumns == null) {
            setValues(repository);
        } else {
            setValues(repository, storeColumns);
        }
    }

    public void setValues(Repository repository, List<String> storeColumns) {
        // _id is written only when it is nonzero and listed, so an insert leaves the key to the
        // provider. For example, a new object with columns [_id, name] writes only name.
        if (repository._id != 0 && storeColumns.contains(RepositoryColumns._ID))
            mContentValues.put(RepositoryColumns._ID, repository._id);
        if (storeColumns.contains(RepositoryColumns.ID))
            mContentValues.put(RepositoryColumns.ID, repository.id);
        if (storeColumns.contains(RepositoryColumns.NAME))
            mContentValues.put(RepositoryColumns.NAME, repository.name);
        if (storeColumns.contains(RepositoryColumns.DESCRIPTION))
            mContentValues.put(RepositoryColumns.DESCRIPTION, repository.description);
    }

    public void setValues(Repository repository) {
        // An unsaved object (_id 0) writes no _id.
        if (repository._id != 0)
            mContentValues.put(RepositoryColumns._ID, repository._id);
        mContentValues.put(RepositoryColumns.ID, repository.id);
        mContentValues.put(RepositoryColumns.NAME, repository.name);
        mContentValues.put(RepositoryColumns.DESCRIPTION, repository.description);
    }

    public void clear() {
        mContentValues.clear();
    }


    private static final Pools.Pool<RepositoryContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * The values are cleared before pooling so the next aquire starts empty. SimplePool throws
     * IllegalStateException if the instance is already pooled, and a full pool drops the instance.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return RepositoryColumns.CONTENT_URI;
    }

    /**
     * A null where passes a null selection and null arguments to the provider.
     */
    public int update(ContentResolver resolver, RepositorySelection where) {
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Each put method returns this, so calls can be chained before update.
     */
    public RepositoryContentValues putId(long value) {
        mContentValues.put(RepositoryColumns.ID, value);
        return this;
    }

    public RepositoryContentValues putIdNull() {
        mContentValues.putNull(RepositoryColumns.ID);
        return this;
    }

    public RepositoryContentValues putName(String value) {
        mContentValues.put(RepositoryColumns.NAME, value);
        return this;
    }

    public RepositoryContentValues putNameNull() {
        mContentValues.putNull(RepositoryColumns.NAME);
        return this;
    }

    public RepositoryContentValues putDescription(String value) {
        mContentValues.put(RepositoryColumns.DESCRIPTION, value);
        return this;
    }

    public RepositoryContentValues putDescriptionNull() {
        mContentValues.putNull(RepositoryColumns.DESCRIPTION);
        return this;
    }
}
