/*
 * Builds a WHERE clause over more_menu_item and runs it through a ContentResolver. Each filter
 * method adds a condition on a column name prefixed by getTableName, using the base addEquals,
 * addNotEquals or addLike, and returns this so calls can chain. query sends sel() and args() to
 * uri, which defaults to the table's content URI. Instances come from a pool of up to 100 through
 * acquire and go back through release.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MoreMenuItemSelection extends AbstractSelection<MoreMenuItemSelection> {
    private static final Pools.Pool<MoreMenuItemSelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = MoreMenuItemColumns.CONTENT_URI;

    public MoreMenuItemSelection() {
        super();
    }

    public MoreMenuItemSelection(String detectedTableName) {
        super(detectedTableName);
    }

    public MoreMenuItemSelection(MoreMenuItemSelection other) {
        super(other);
    }

    public static MoreMenuItemSelection acquire() {
        MoreMenuItemSelection rtn = POOL.acquire();
        if (rtn == null) {
            rtn = new MoreMenuItemSelection();
        } else {
            // A pooled instance is reset with initialize, and its uri is restored because setUri
            // may have changed it on an earlier use.
            rtn.initialize("", null);
            rtn.uri = MoreMenuItemColumns.CONTENT_URI;
        }
        return rtn;
    }

    @Override
    public void release() {
        super.release();
        // After release, the caller must not use the instance. Releasing it twice makes SimplePool
        // throw IllegalStateException.
        POOL.release(this);
    }

    @Override
    public MoreMenuItemSelection setTableName(String name) {
        return super.setTableName(name);
    }

    protected String getTableName() {
        // Gives "more_menu_item." to the base method, so the columns below can come out as, for
        // example, "more_menu_item.link".
        return super.getTableName(MoreMenuItemColumns.TABLE_NAME + ".");
    }

    public MoreMenuItemSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    public MoreMenuItemCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver may return null, and that null is passed on, so callers have to check for
        // it.
        Cursor cursor = contentResolver.query(uri(), projection, this.sel(), this.args(), sortOrder);
        if (cursor == null) {
            return null;
        } else {
            return new MoreMenuItemCursor(cursor, this);
        }
    }

    public MoreMenuItemCursor query(ContentResolver contentResolver, String[] projection) {
        return this.query(contentResolver, projection, null);
    }

    public MoreMenuItemCursor query(ContentResolver contentResolver) {
        return this.query(contentResolver, MoreMenuItemColumns.FULL_PROJECTION);
    }
    /**
     * toObjectArray boxes the primitive ids for the base addEquals.
     */
    public MoreMenuItemSelection _id(long... values) {
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public MoreMenuItemSelection link(String... value) {
        addEquals(getTableName() + "link", value);
        return this;
    }

    public MoreMenuItemSelection linkNot(String... value) {
        addNotEquals(getTableName() + "link", value);
        return this;
    }

    public MoreMenuItemSelection linkLike(String... values) {
        addLike(getTableName() + "link", values);
        return this;
    }

    public MoreMenuItemSelection name(String... value) {
        addEquals(getTableName() + "name", value);
        return this;
    }

    public MoreMenuItemSelection nameNot(String... value) {
        addNotEquals(getTableName() + "name", value);
        return this;
    }

    public MoreMenuItemSelection nameLike(String... values) {
        addLike(getTableName() + "name", values);
        return this;
    }

    /**
     * The booleans are boxed the same way, and how they are stored is left to the base class.
     */
    public MoreMenuItemSelection showBottomMenu(boolean... values) {
        addEquals(getTableName() + "show_bottom_menu", toObjectArray(values));
        return this;
    }

    public MoreMenuItemSelection showBottomMenuNot(boolean... values) {
        addNotEquals(getTableName() + "show_bottom_menu", toObjectArray(values));
        return this;
    }

}
