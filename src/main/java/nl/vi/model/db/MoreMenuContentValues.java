/*
 * Converts a MoreMenu into ContentValues for the more_menu table and reuses instances from a pool
 * of up to ten. aquire takes a pooled instance or builds a new one, and setValues fills it with
 * all set fields or only the listed columns. release clears it and hands it back to the pool,
 * after which the caller must not use it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class MoreMenuContentValues extends AbstractContentValues{
    private static final Pools.Pool<MoreMenuContentValues> POOL = new Pools.SimplePool<MoreMenuContentValues>(10);

    public static MoreMenuContentValues aquire(){
        MoreMenuContentValues contentValues = POOL.acquire();
        if(contentValues == null)
            contentValues = new MoreMenuContentValues();
        return contentValues;
    }

    public MoreMenuContentValues(){
        super(new ContentValues(1));
    }

    public static MoreMenuContentValues aquire(MoreMenu value){
        MoreMenuContentValues contentValues = POOL.acquire();
        if(contentValues == null)
            contentValues = new MoreMenuContentValues(value);
        else
            contentValues.setValues(value);
        return contentValues;
    }

    public MoreMenuContentValues(MoreMenu value){
        super(new ContentValues(1));
        setValues(value);
    }

    /**
     * A null column list falls back to the unfiltered setValues, because the filtered one calls
     * contains on the list.
     */
    public static MoreMenuContentValues aquire(MoreMenu value, List<String> columns){
        MoreMenuContentValues contentValues = POOL.acquire();
        if(contentValues == null)
            contentValues = new MoreMenuContentValues(value, columns);
        else if(columns == null)
            contentValues.setValues(value);
        else
            contentValues.setValues(value, columns);
        return contentValues;
    }

    public MoreMenuContentValues(MoreMenu value, List<String> columns){
        super(new ContentValues(1));
        if(columns == null)
            setValues(value);
        else
            setValues(value, columns);
    }

    public void setValues(MoreMenu value, List<String> columns){
        // Values are only added here, never removed, so a reused instance relies on release having
        // cleared it. An _id of 0 is left out so an insert lets the database assign one, and a
        // null groups list is skipped rather than written as null.
        if(value._id != 0 && columns.contains(MoreMenuColumns._ID)) {
            mContentValues.put(MoreMenuColumns._ID, value._id);
        }

        if(columns.contains(MoreMenuColumns.GROUPS) && value.groups != null) {
                mContentValues.put(MoreMenuColumns.GROUPS,
                        GsonHelper.getInstance().toJson(value.groups));
        }
    }

    public void setValues(MoreMenu value){
        if(value._id != 0) {
            mContentValues.put(MoreMenuColumns._ID, value._id);
        }
        // groups is stored as a single JSON text column built by Gson.
        if(value.groups != null) {
            mContentValues.put(MoreMenuColumns.GROUPS,
                    GsonHelper.getInstance().toJson(value.groups));
        }
    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        // Clearing before the pool takes the instance back means the next aquire starts from empty
        // values. Releasing the same instance twice makes SimplePool throw IllegalStateException.
        super.release();
        clear();
        POOL.release(this);
    }
    @Override
    public Uri uri() {
        return MoreMenuColumns.CONTENT_URI;
    }
    public int update(ContentResolver contentResolver, MoreMenuSelection where) {
        // A null where passes null selection and arguments to the provider. Returns the row count
        // that update reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }
    //<editor-fold desc="groups">
    public MoreMenuContentValues putGroups(List value) {
        // Unlike setValues, a null list here writes an explicit SQL NULL, so an update clears the
        // stored groups. Returns this for chaining.
        if(value == null)
            mContentValues.putNull(MoreMenuColumns.GROUPS);
        else
            mContentValues.put(MoreMenuColumns.GROUPS,
                    GsonHelper.getInstance().toJson(value));
        return this;
    }

    public MoreMenuContentValues putGroupsNull(){
        mContentValues.putNull(MoreMenuColumns.GROUPS);
        return this;
    }
    //</editor-fold>
}
