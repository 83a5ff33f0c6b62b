/*
 * Fills ContentValues for more_menu_group rows, either from a MoreMenuGroup model or through
 * chained put calls, and runs updates against the table's content URI. Instances are pooled. Each
 * aquire variant takes one from the pool or creates one, then fills it. release clears the values
 * and hands the instance back to the pool, so a caller must not keep using it afterwards. The
 * items list is stored in its column as a JSON string made by GsonHelper.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class MoreMenuGroupContentValues extends AbstractContentValues {

    /**
     * The pool keeps at most 10 released instances; releases beyond that capacity are not kept.
     */
    private static final Pools.Pool<MoreMenuGroupContentValues> POOL = new Pools.SimplePool<MoreMenuGroupContentValues>(10);
    
    public static MoreMenuGroupContentValues aquire() {
        // A pooled instance comes back unfilled and relies on release having cleared it.
        MoreMenuGroupContentValues content = POOL.acquire();
        if (content == null) {
            content = new MoreMenuGroupContentValues();
        }
        return content;
    }

    public MoreMenuGroupContentValues() {
        // The size passed in is only an initial capacity, and the map grows to hold all three
        // columns.
        super(new ContentValues(2));
    }

    public static MoreMenuGroupContentValues aquire(MoreMenuGroup model) {
        MoreMenuGroupContentValues content = POOL.acquire();
        if (content == null) {
            content = new MoreMenuGroupContentValues(model);
        }else{
            // A reused instance is filled on top of the values that release already cleared.
            content.setValues(model);
        }
        
        return content;
    }
    
    public MoreMenuGroupContentValues(MoreMenuGroup model) {
        super(new ContentValues(2));
        setValues(model);
    }

    public static MoreMenuGroupContentValues aquire(MoreMenuGroup model, List<String> saveColumns) {
        MoreMenuGroupContentValues content = POOL.acquire();
        if (content == null) {
            content = new MoreMenuGroupContentValues(model, saveColumns);
        }else if (saveColumns == null){
            content.setValues(model);
        }else{
            content.setValues(model, saveColumns);
        }
        
        return content;
    }
    
    public MoreMenuGroupContentValues(MoreMenuGroup model, List<String> saveColumns) {
        super(new ContentValues(2));
        if(saveColumns == null){
            setValues(model);
        }else{
            setValues(model, saveColumns);
        }
    }

    /**
     * Writes only the listed columns. A zero _id counts as not yet assigned and is left out even
     * when listed. A null items list is skipped rather than stored as NULL, so an update leaves
     * that column untouched.
     */
    public void setValues(MoreMenuGroup model, List<String> saveColumns) {
        if (model._id != 0 && saveColumns.contains(MoreMenuGroupColumns._ID)) {
            mContentValues.put(MoreMenuGroupColumns._ID, model._id);
        }
        if (saveColumns.contains(MoreMenuGroupColumns.NAME)) {
            mContentValues.put(MoreMenuGroupColumns.NAME, model.name);
        }
        if (saveColumns.contains(MoreMenuGroupColumns.ITEMS)) {
            if (model.items != null) {
                mContentValues.put(MoreMenuGroupColumns.ITEMS, GsonHelper.getInstance().toJson(model.items));
            }
        }
    }

    public void setValues(MoreMenuGroup model) {
        if (model._id != 0) {
            mContentValues.put(MoreMenuGroupColumns._ID, model._id);
        }
        // name is always put, even when it is null, whereas items and a zero _id are skipped.
        mContentValues.put(MoreMenuGroupColumns.NAME, model.name);
        if (model.items != null) {
            mContentValues.put(MoreMenuGroupColumns.ITEMS, GsonHelper.getInstance().toJson(model.items));
        }
    }

    public void clear(){
        mContentValues.clear();
    }

    @Override
    public void release() {
        // The values are cleared before the instance rejoins the pool, so the next aquire starts
        // empty.
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return MoreMenuGroupColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, MoreMenuGroupSelection where) {
        // A null where passes a null selection and null arguments, so the update applies to every
        // row; the return value is the count of updated rows.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public MoreMenuGroupContentValues putName(String value) {
        mContentValues.put(MoreMenuGroupColumns.NAME, value);
        return this;
    }

    public MoreMenuGroupContentValues putNameNull() {
        mContentValues.putNull(MoreMenuGroupColumns.NAME);
        return this;
    }

    public MoreMenuGroupContentValues putItems(List value) {
        // Unlike setValues, a null list here stores an explicit NULL and clears the column.
        if (value == null) {
            mContentValues.putNull(MoreMenuGroupColumns.ITEMS);
        } else {
            mContentValues.put(MoreMenuGroupColumns.ITEMS, GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public MoreMenuGroupContentValues putItemsNull() {
        mContentValues.putNull(MoreMenuGroupColumns.ITEMS);
        return this;
    }
}
