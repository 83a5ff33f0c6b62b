/*
 * Builds a WHERE clause over the match_calendar table and runs it through a ContentResolver,
 * wrapping the result in a MatchCalendarCursor. Each filter method adds a condition on a
 * table-prefixed column name and returns this, so calls chain. Instances can come from a shared
 * pool: acquire reuses a released selection or creates a new one, and release hands the selection
 * back, after which the caller must not keep using it. The target URI starts as
 * MatchCalendarColumns.CONTENT_URI and setUri can replace it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MatchCalendarSelection extends AbstractSelection<MatchCalendarSelection> {
    /**
     * SimplePool keeps at most 100 released instances and drops any release beyond that; releasing
     * an instance that is already in the pool throws IllegalStateException.
     */
    private static final Pools.Pool<MatchCalendarSelection> POOL = new Pools.SimplePool<>(100);

    private Uri uri = MatchCalendarColumns.CONTENT_URI;

    public MatchCalendarSelection() {
        super();
    }

    public MatchCalendarSelection(String whereClause) {
        super(whereClause);
    }

    public MatchCalendarSelection(MatchCalendarSelection where) {
        super(where);
    }

    public static MatchCalendarSelection acquire() {
        MatchCalendarSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new MatchCalendarSelection();
        } else {
            // uri is reset too, so a value set by setUri before release does not stay on the reused
            // selection.
            selection.initialize("", null);
            selection.uri = MatchCalendarColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // Base state is released before the instance becomes available to acquire again.
        super.release();
        POOL.release(this);
    }

    @Override
    public MatchCalendarSelection setTableName(String newName) {
        return (MatchCalendarSelection) super.setTableName(newName);
    }

    protected String getTableName() {
        return super.getTableName("match_calendar.");
    }

    public MatchCalendarSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public MatchCalendarCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // The clause and its arguments come from the conditions added so far; the sort order
        // passes straight through to the resolver.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The resolver can return null, so callers must check for null before using the cursor.
        if (cursor == null) {
            return null;
        }
        return new MatchCalendarCursor(cursor, this);
    }

    public MatchCalendarCursor query(ContentResolver contentResolver, String[] projection) {
        // Without a sort order the resolver's default ordering applies.
        return query(contentResolver, projection, null);
    }

    public MatchCalendarCursor query(ContentResolver contentResolver) {
        // Requests every column from MatchCalendarColumns.FULL_PROJECTION.
        return query(contentResolver, MatchCalendarColumns.FULL_PROJECTION, null);
    }

    @Override
    public MatchCalendarSelection _id(long... values) {
        // The long varargs are boxed with toObjectArray before being passed on, as date and
        // dateNot do below.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public MatchCalendarSelection id(String... values) {
        addEquals(getTableName() + "id", values);
        return this;
    }

    public MatchCalendarSelection idNot(String... values) {
        addNotEquals(getTableName() + "id", values);
        return this;
    }

    public MatchCalendarSelection idLike(String... values) {
        addLike(getTableName() + "id", values);
        return this;
    }

    public MatchCalendarSelection date(long... values) {
        addEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

    public MatchCalendarSelection dateNot(long... values) {
        addNotEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

}
