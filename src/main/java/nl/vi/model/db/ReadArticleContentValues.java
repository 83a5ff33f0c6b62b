/*
 * Builds the ContentValues for a read_article row, either filled from a ReadArticle in full or for
 * chosen columns, or set one field at a time with the chaining put methods. Instances come from a
 * pool of up to 10 through the aquire methods, which reuse a released instance when one is
 * available and create one otherwise. release clears the values and hands the instance back to the
 * pool, so it must not be used after that. update writes the current values to the rows matched by
 * a selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Content values for table 'read_article'
 */
public class ReadArticleContentValues extends AbstractContentValues {
    //Object pooling is used to prevent excessive object creation
    private static final Pools.Pool<ReadArticleContentValues> POOL = new Pools.SimplePool<>(10);

    public static ReadArticleContentValues aquire() {
        ReadArticleContentValues instance;

        // An instance taken from the pool was cleared in release, so this returns it empty.
        instance = POOL.acquire();
        if(instance == null) {
            instance = new ReadArticleContentValues();
        }

        return instance;
    }

    public ReadArticleContentValues() {
        // The capacity is only the starting size; ContentValues grows as needed.
        super(new ContentValues(2));
    }

    public static ReadArticleContentValues aquire(ReadArticle instance) {
        ReadArticleContentValues contentValues;

        contentValues = POOL.acquire();
        if(contentValues == null) {
            contentValues = new ReadArticleContentValues(instance);
        } else {
            contentValues.setValues(instance);
        }

        return contentValues;
    }

    public ReadArticleContentValues(ReadArticle instance) {
        super(new ContentValues(2));
        setValues(instance);
    }

    public static ReadArticleContentValues aquire(ReadArticle instance, List<String> columns) {
        ReadArticleContentValues contentValues;

        contentValues = POOL.acquire();
        if(contentValues == null) {
            contentValues = new ReadArticleContentValues(instance, columns);
        } else if (columns == null) {
            contentValues.setValues(instance);
        } else {
            contentValues.setValues(instance, columns);
        }

        return contentValues;
    }

    public ReadArticleContentValues(ReadArticle instance, List<String> columns) {
        super(new ContentValues(2));
        if(columns == null) {
            setValues(instance);
        } else {
            setValues(instance, columns);
        }
    }

    public void setValues(ReadArticle instance, List<String> columns) {
        // columns must not be null here; _id is written only when requested and not 0.
        if(instance._id != 0 && columns.contains(ReadArticleColumns._ID)) {
            mContentValues.put(ReadArticleColumns._ID, instance._id);
        }
        if(columns.contains(ReadArticleColumns.ARTICLE_ID)) {
            mContentValues.put(ReadArticleColumns.ARTICLE_ID, instance.articleId);
        }
        if(columns.contains(ReadArticleColumns.IS_READ)) {
            mContentValues.put(ReadArticleColumns.IS_READ, instance.isRead);
        }

    }

    public void setValues(ReadArticle instance) {
        /**
         * Column _id is only set when it is not 0
         */
        if(instance._id != 0) {
            // Leaving _id out when it is 0 lets the provider assign one on insert.
            mContentValues.put(ReadArticleColumns._ID, instance._id);
        }
        mContentValues.put(ReadArticleColumns.ARTICLE_ID, instance.articleId);
        mContentValues.put(ReadArticleColumns.IS_READ, instance.isRead);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Values are cleared before the instance goes back to the pool so the next aquire gets an
     * empty one; androidx SimplePool throws if the same instance is released twice and drops it
     * when the pool is full.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return ReadArticleColumns.CONTENT_URI;
    }

    /**
     * Update the rows matching the given selection with the current values
     */
    public int update(ContentResolver cr, ReadArticleSelection where) {
        // A null where passes no selection and no arguments to the resolver.
        return cr.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Set the {@link ReadArticleColumns#ARTICLE_ID}
     */
    public ReadArticleContentValues putArticleId(String value) {
        mContentValues.put(ReadArticleColumns.ARTICLE_ID, value);
        return this;
    }

    /**
     * Writes SQL NULL, which differs from leaving the column out of the values.
     */
    public ReadArticleContentValues putArticleIdNull() {
        mContentValues.putNull(ReadArticleColumns.ARTICLE_ID);
        return this;
    }

    /**
     * Set the {@link ReadArticleColumns#IS_READ}
     */
    public ReadArticleContentValues putIsRead(boolean value) {
        mContentValues.put(ReadArticleColumns.IS_READ, value);
        return this;
    }

    public ReadArticleContentValues putIsReadNull() {
        mContentValues.putNull(ReadArticleColumns.IS_READ);
        return this;
    }
}
