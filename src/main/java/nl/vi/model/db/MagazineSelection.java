/*
 * Builds the where clause and target uri for magazine queries and runs them, returning a
 * MagazineCursor. Each filter method qualifies its column with the table name from getTableName,
 * adds an equals, not-equals or like condition through the base class and returns this, so filters
 * chain. A static pool of up to 100 instances lets callers reuse selections through acquire and
 * release.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MagazineSelection extends AbstractSelection<MagazineSelection> {
    private Uri uri = MagazineColumns.CONTENT_URI;

    public MagazineSelection() {
    }

    public MagazineSelection(String selection) {
        super(selection);
    }

    public MagazineSelection(MagazineSelection selection) {
        super(selection);
    }

    /**
     * Released selections wait here; releasing one that is already pooled makes SimplePool throw
     * IllegalStateException.
     */
    private static final Pools.Pool<MagazineSelection> POOL = new Pools.SimplePool<>(100);

    public static MagazineSelection acquire () {
        MagazineSelection selection = POOL.acquire();

        if (selection == null) {
            selection = new MagazineSelection();
        } else {
            // A pooled selection still has the previous user's filter and any uri from setUri, so
            // both are reset before it is handed out.
            selection.initialize("", null);
            selection.uri = MagazineColumns.CONTENT_URI;
        }

        return selection;
    }

    @Override
    public void release() {
        super.release();
        // After release the instance belongs to the pool and must not be used again, because
        // acquire may give it to another caller.
        POOL.release(this);
    }

    @Override
    public MagazineSelection setTableName(String aliasName) {
        return super.setTableName(aliasName);
    }

    protected String getTableName() {
        // The default qualifier matches the table name that prefixes each FULL_PROJECTION entry.
        return getTableName("magazine.");
    }

    public MagazineSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public MagazineCursor query(ContentResolver contentResolver, String[] projection, String orderBy) {
        // The query goes to uri(), so a uri set through setUri replaces the default; a null cursor
        // from the resolver gives null rather than a wrapped cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), orderBy);
        if (cursor == null) {
            return null;
        }
        // The returned cursor keeps a reference to this selection.
        return new MagazineCursor(cursor, this);
    }

    public MagazineCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public MagazineCursor query(ContentResolver contentResolver) {
        return query(contentResolver, MagazineColumns.FULL_PROJECTION, null);
    }

    @Override
    public MagazineSelection _id(long... values) {
        addEquals(getTableName() + MagazineColumns._ID, toObjectArray(values));
        return this;
    }

    public MagazineSelection id(long... values) {
        // Primitive longs are boxed by toObjectArray before reaching the base class, while the
        // title filters pass their strings as they are.
        addEquals(getTableName() + MagazineColumns.ID, toObjectArray(values));
        return this;
    }

    public MagazineSelection idNot(long... values) {
        addNotEquals(getTableName() + MagazineColumns.ID, toObjectArray(values));
        return this;
    }

    public MagazineSelection title(String... values) {
        addEquals(getTableName() + MagazineColumns.TITLE, values);
        return this;
    }

    public MagazineSelection titleNot(String... values) {
        addNotEquals(getTableName() + MagazineColumns.TITLE, values);
        return this;
    }

    public MagazineSelection titleLike(String... values) {
        addLike(getTableName() + MagazineColumns.TITLE, values);
        return this;
    }

    public MagazineSelection date(long... values) {
        addEquals(getTableName() + MagazineColumns.DATE, toObjectArray(values));
        return this;
    }

    public MagazineSelection dateNot(long... values) {
        addNotEquals(getTableName() + MagazineColumns.DATE, toObjectArray(values));
        return this;
    }

}
