/*
 * Turns a NewsGridSelection bean into the ContentValues written to the news_grid_selection table,
 * either for every column or for a chosen subset of column names, and recycles instances through a
 * shared pool. The aquire methods take a pooled instance when one is free and otherwise construct
 * one; both paths then fill it through setValues. release empties the values and hands the
 * instance back to the pool, so it must not be used afterwards. update sends the held values to
 * the provider, and the put methods set single columns while returning this for chaining.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
* Class for writing entities to the news_grid_selection table in the database.
*
 */
public class NewsGridSelectionContentValues extends AbstractContentValues {

    /**
     * Keeps at most 10 released instances; the pool does not keep instances released beyond that.
     */
    private static final Pools.Pool<NewsGridSelectionContentValues> POOL = new Pools.SimplePool<>(10);

    public static NewsGridSelectionContentValues aquire() {
        NewsGridSelectionContentValues values = POOL.acquire();
        if(values == null) values = new NewsGridSelectionContentValues();
        return values;
    }

    public NewsGridSelectionContentValues() {
        super(new ContentValues(2));
    }

    public static NewsGridSelectionContentValues aquire(NewsGridSelection bean) {
        NewsGridSelectionContentValues values = POOL.acquire();
        if(values == null) {
            values = new NewsGridSelectionContentValues(bean);
        } else {
            // A pooled instance was emptied by release before entering the pool, so only this
            // bean's columns end up in the map.
            values.setValues(bean);
        }
        return values;
    }

    public NewsGridSelectionContentValues(NewsGridSelection bean) {
        super(new ContentValues(2));
        setValues(bean);
    }

    public static NewsGridSelectionContentValues aquire(NewsGridSelection bean, List<String> saveColumns) {
        NewsGridSelectionContentValues values = POOL.acquire();
        if(values == null) {
            values = new NewsGridSelectionContentValues(bean, saveColumns);
        } else if (saveColumns == null) {
            values.setValues(bean);
        } else {
            values.setValues(bean, saveColumns);
        }
        return values;
    }

    public NewsGridSelectionContentValues(NewsGridSelection bean, List<String> saveColumns) {
        super(new ContentValues(2));
        if(saveColumns == null) {
            setValues(bean);
        } else {
            setValues(bean, saveColumns);
        }
    }

    public void setValues(NewsGridSelection bean, List<String> saveColumns) {
            // A zero _id is never written, even when listed, so a bean without a row id never puts
            // _id into the values.
            if (bean._id != 0 && saveColumns.contains(NewsGridSelectionColumns._ID)) mContentValues.put(NewsGridSelectionColumns._ID, bean._id);
            if (saveColumns.contains(NewsGridSelectionColumns.ID)) mContentValues.put(NewsGridSelectionColumns.ID, bean.id);
            // gridBlocks is stored as JSON text; a null list leaves the column out of the values
            // instead of writing NULL.
            if (saveColumns.contains(NewsGridSelectionColumns.GRID_BLOCKS) && bean.gridBlocks != null) mContentValues.put(NewsGridSelectionColumns.GRID_BLOCKS, GsonHelper.getInstance().toJson(bean.gridBlocks));
    }

    public void setValues(NewsGridSelection bean) {
            // Without a column list, id is always written, while _id and gridBlocks follow the
            // same zero and null rules as above.
            if (bean._id != 0) mContentValues.put(NewsGridSelectionColumns._ID, bean._id);
            mContentValues.put(NewsGridSelectionColumns.ID, bean.id);
            if (bean.gridBlocks != null) mContentValues.put(NewsGridSelectionColumns.GRID_BLOCKS, GsonHelper.getInstance().toJson(bean.gridBlocks));
    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        super.release();
        // Clearing before returning to the pool means the next aquire starts from an empty map.
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return NewsGridSelectionColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored in this object that match the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, NewsGridSelectionSelection where) {
        // With a null where, null is passed for both the selection and its arguments.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    
    /**
    * Sets the "id" value.
    */
    public NewsGridSelectionContentValues putId(long value) {
        mContentValues.put(NewsGridSelectionColumns.ID, value);
        return this;
    }

    public NewsGridSelectionContentValues putIdNull() {
        mContentValues.putNull(NewsGridSelectionColumns.ID);
        return this;
    }
    
    /**
    * Sets the "grid_blocks" value.
    */
    public NewsGridSelectionContentValues putGridBlocks(List value) {
        // Unlike setValues, a null list here writes an explicit NULL into the column.
        if(value == null) {
            mContentValues.putNull(NewsGridSelectionColumns.GRID_BLOCKS);
        } else {
            mContentValues.put(NewsGridSelectionColumns.GRID_BLOCKS, GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public NewsGridSelectionContentValues putGridBlocksNull() {
        mContentValues.putNull(NewsGridSelectionColumns.GRID_BLOCKS);
        return this;
    }
    
}
