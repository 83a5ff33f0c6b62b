/*
 * Builds a pooled WHERE clause over the more_menu table in the same way as MoreMenuItemSelection.
 * It offers only an _id filter, and query wraps the result in a MoreMenuCursor. uri defaults to
 * MoreMenuColumns.CONTENT_URI, and acquire restores it when an instance is reused.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MoreMenuSelection extends AbstractSelection<MoreMenuSelection> {
    /**
     * Keeps at most 100 idle instances, and releasing the same one twice throws
     * IllegalStateException.
     */
    private static final Pools.Pool<MoreMenuSelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = MoreMenuColumns.CONTENT_URI;

    public MoreMenuSelection() {
        super();
    }

    public MoreMenuSelection(String detectedTableName) {
        super(detectedTableName);
    }

    public MoreMenuSelection(MoreMenuSelection other) {
        super(other);
    }

    public static MoreMenuSelection acquire() {
        MoreMenuSelection rtn = POOL.acquire();
        if (rtn == null) {
            rtn = new MoreMenuSelection();
        } else {
            // Clears the state from the previous use, including a uri changed by setUri.
            rtn.initialize("", null);
            rtn.uri = MoreMenuColumns.CONTENT_URI;
        }
        return rtn;
    }

    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public MoreMenuSelection setTableName(String name) {
        return super.setTableName(name);
    }

    protected String getTableName() {
        // The literal "more_menu." has to match the table that MoreMenuColumns names.
        return super.getTableName("more_menu.");
    }

    public MoreMenuSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    public MoreMenuCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The resolver may return null, and that null is passed on. A real cursor is wrapped
        // together with this selection.
        Cursor cursor = contentResolver.query(uri(), projection, this.sel(), this.args(), sortOrder);
        if (cursor == null) {
            return null;
        } else {
            return new MoreMenuCursor(cursor, this);
        }
    }

    public MoreMenuCursor query(ContentResolver contentResolver, String[] projection) {
        return this.query(contentResolver, projection, null);
    }

    public MoreMenuCursor query(ContentResolver contentResolver) {
        return this.query(contentResolver, MoreMenuColumns.FULL_PROJECTION);
    }
    public MoreMenuSelection _id(long... values) {
        // The ids are boxed for the base addEquals, which compares them against "more_menu._id"
        // when the table prefix is used.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

}
