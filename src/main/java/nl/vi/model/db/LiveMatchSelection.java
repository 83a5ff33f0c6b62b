/*
 * Builds the filter and target uri for queries on the live match table, runs them through a
 * ContentResolver and wraps the result in a LiveMatchCursor. Filter methods add conditions through
 * the base class and return this, so they chain before query is called. Instances can be reused
 * through a static pool: acquire hands out a reset instance and release gives it back.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class LiveMatchSelection extends AbstractSelection<LiveMatchSelection> {
    private Uri uri = LiveMatchColumns.CONTENT_URI;

    public LiveMatchSelection() {
    }

    public LiveMatchSelection(String selection) {
        super(selection);
    }

    public LiveMatchSelection(LiveMatchSelection selection) {
        super(selection);
    }

    /**
     * Holds up to 100 released selections; releasing an instance that is already pooled makes
     * SimplePool throw IllegalStateException.
     */
    private static final Pools.Pool<LiveMatchSelection> POOL = new Pools.SimplePool<>(100);

    public static LiveMatchSelection acquire () {
        LiveMatchSelection selection = POOL.acquire();

        if (selection == null) {
            selection = new LiveMatchSelection();
        } else {
            // A pooled instance still holds the previous user's filter and any uri set through
            // setUri, so both are reset before it is handed out.
            selection.initialize("", null);
            selection.uri = LiveMatchColumns.CONTENT_URI;
        }

        return selection;
    }

    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public LiveMatchSelection setTableName(String aliasName) {
        return super.setTableName(aliasName);
    }

    protected String getTableName() {
        return getTableName("live_match.");
    }

    public LiveMatchSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public LiveMatchCursor query(ContentResolver contentResolver, String[] projection, String orderBy) {
        // ContentResolver.query can return null, and then null is passed on instead of a wrapped
        // cursor.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), orderBy);
        if (cursor == null) {
            return null;
        }
        return new LiveMatchCursor(cursor, this);
    }

    public LiveMatchCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public LiveMatchCursor query(ContentResolver contentResolver) {
        return query(contentResolver, LiveMatchColumns.FULL_PROJECTION, null);
    }

    @Override
    public LiveMatchSelection _id(long... values) {
        // Long ids are boxed with toObjectArray before addEquals, and the column is qualified with
        // the prefix from getTableName.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public LiveMatchSelection matchId(String... values) {
        addEquals(getTableName() + "match_id", values);
        return this;
    }

    public LiveMatchSelection matchIdNot(String... values) {
        addNotEquals(getTableName() + "match_id", values);
        return this;
    }

    public LiveMatchSelection matchIdLike(String... values) {
        addLike(getTableName() + "match_id", values);
        return this;
    }

}
