/*
 * Collects column values for more_menu_item rows in a ContentValues, with instances reused through
 * a pool. A caller takes one through aquire, fills it from a MoreMenuItem or through the chained
 * put methods, and writes it, for example with update and a MoreMenuItemSelection. It then calls
 * release, which clears the values and returns the instance to the pool. mContentValues is
 * inherited from AbstractContentValues, and each method here reads or writes it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MoreMenuItemContentValues extends AbstractContentValues {
    /**
     * Keeps at most ten idle instances. Pools.SimplePool throws IllegalStateException if the same
     * instance is released twice.
     */
    private static final Pools.Pool<MoreMenuItemContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance comes back empty because release cleared it. Otherwise a new empty one is
     * built.
     */
    public static MoreMenuItemContentValues aquire() {
        MoreMenuItemContentValues rtn = POOL.acquire();
        if (rtn == null) {
            rtn = new MoreMenuItemContentValues();
        }
        return rtn;
    }

    @Override
    public void release() {
        super.release();
        // Values must be cleared before pooling, or the next aquire would hand out stale column
        // values. After release, the caller must not touch the instance.
        this.clear();
        POOL.release(this);
    }

    public MoreMenuItemContentValues() {
        super(new ContentValues(3));
    }

    public static MoreMenuItemContentValues aquire(MoreMenuItem from) {
        MoreMenuItemContentValues rtn = POOL.acquire();
        if (rtn == null) {
            rtn = new MoreMenuItemContentValues(from);
        } else {
            rtn.setValues(from);
        }
        return rtn;
    }

    public MoreMenuItemContentValues(MoreMenuItem from) {
        super(new ContentValues(3));
        this.setValues(from);
    }


    /**
     * A null column list means every column, the same as aquire(from).
     */
    public static MoreMenuItemContentValues aquire(MoreMenuItem from, List<String> columns) {
        MoreMenuItemContentValues rtn = POOL.acquire();
        if (rtn == null) {
            rtn = new MoreMenuItemContentValues(from, columns);
        } else if (columns == null) {
            rtn.setValues(from);
        } else {
            rtn.setValues(from, columns);
        }
        return rtn;
    }

    public MoreMenuItemContentValues(MoreMenuItem from, List<String> columns) {
        super(new ContentValues(3));
        if (columns == null) {
            this.setValues(from);
        } else {
            this.setValues(from, columns);
        }
    }

    public void setValues(MoreMenuItem values, List<String> columns) {
        // An _id of 0 is treated as unset and left out, even when _ID is listed. For example, an
        // item with _id 0 and columns [_id, name] yields only name.
        if (values._id != 0 && columns.contains(MoreMenuItemColumns._ID)) {
            this.mContentValues.put(MoreMenuItemColumns._ID, values._id);
        }
        if (columns.contains(MoreMenuItemColumns.LINK)) {
            this.mContentValues.put(MoreMenuItemColumns.LINK, values.link);
        }
        if (columns.contains(MoreMenuItemColumns.NAME)) {
            this.mContentValues.put(MoreMenuItemColumns.NAME, values.name);
        }
        if (columns.contains(MoreMenuItemColumns.SHOW_BOTTOM_MENU)) {
            this.mContentValues.put(MoreMenuItemColumns.SHOW_BOTTOM_MENU, values.showBottomMenu);
        }
    }

    /**
     * Writes all three data columns every time. Null strings go in as explicit nulls, and _id is
     * skipped when it is 0.
     */
    public void setValues(MoreMenuItem values) {
        if (values._id != 0) {
            this.mContentValues.put(MoreMenuItemColumns._ID, values._id);
        }
        this.mContentValues.put(MoreMenuItemColumns.LINK, values.link);
        this.mContentValues.put(MoreMenuItemColumns.NAME, values.name);
        this.mContentValues.put(MoreMenuItemColumns.SHOW_BOTTOM_MENU, values.showBottomMenu);
    }


    public void clear() {
        this.mContentValues.clear();
    }

    @Override
    public Uri uri() {
        return MoreMenuItemColumns.CONTENT_URI;
    }

    /**
     * A null where passes null selection and args, which the ContentResolver contract treats as no
     * filter. Returns the number of rows the provider reports as updated.
     */
    public int update(ContentResolver contentResolver, MoreMenuItemSelection where) {
        return contentResolver.update(
            uri(),
            this.values(),
            where == null ? null : where.sel(),
            where == null ? null : where.args()
        );
    }
    /**
     * Each put method returns this so calls can be chained.
     */
    public MoreMenuItemContentValues putLink(String value) {
        this.mContentValues.put(MoreMenuItemColumns.LINK, value);
        return this;
    }

    public MoreMenuItemContentValues putLinkNull() {
        this.mContentValues.putNull(MoreMenuItemColumns.LINK);
        return this;
    }

    public MoreMenuItemContentValues putName(String value) {
        this.mContentValues.put(MoreMenuItemColumns.NAME, value);
        return this;
    }

    public MoreMenuItemContentValues putNameNull() {
        this.mContentValues.putNull(MoreMenuItemColumns.NAME);
        return this;
    }

    public MoreMenuItemContentValues putShowBottomMenu(boolean value) {
        this.mContentValues.put(MoreMenuItemColumns.SHOW_BOTTOM_MENU, value);
        return this;
    }

    public MoreMenuItemContentValues putShowBottomMenuNull() {
        this.mContentValues.putNull(MoreMenuItemColumns.SHOW_BOTTOM_MENU);
        return this;
    }
}
