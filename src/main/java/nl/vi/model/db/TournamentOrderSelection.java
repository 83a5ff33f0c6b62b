/*
 * Builds WHERE conditions over the tournament order table and runs them as a ContentResolver query
 * yielding a TournamentOrderCursor. Each filter method appends one column condition, with the
 * column name put after getTableName(), and returns this so filters chain. acquire() takes an
 * instance from a static pool of up to a hundred and resets a reused one to an empty condition and
 * the default uri; release() hands it back. setUri() can redirect the query before query() passes
 * the built condition and arguments to the resolver, which wraps a non-null result in a cursor
 * holding this selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class TournamentOrderSelection extends AbstractSelection<TournamentOrderSelection> {

    /**
     * Keeps up to a hundred released instances; SimplePool discards extras and throws when an
     * instance already pooled is released again.
     */
    private static final Pools.Pool<TournamentOrderSelection> POOL = new Pools.SimplePool<>(100);

    private Uri uri = TournamentOrderColumns.CONTENT_URI;

    public TournamentOrderSelection() {
    }

    public static TournamentOrderSelection acquire() {

        TournamentOrderSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new TournamentOrderSelection();
        } else {
            // Empty condition with no arguments, so a reused instance carries none of its last
            // user's filters.
            selection.initialize("", null);
            // Restored here because a previous user may have called setUri().
            selection.uri = TournamentOrderColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // A cursor made by query() still refers to this instance, so the caller must finish with
        // that cursor first.
        super.release();
        POOL.release(this);
    }

    public TournamentOrderSelection(String selection) {
        super(selection);
    }

    public TournamentOrderSelection(TournamentOrderSelection selection) {
        super(selection);
    }

    // Override to return the type TournamentOrderSelection rather than AbstractSelection
    @Override
    public TournamentOrderSelection setTableName(String tableName) {
        return (TournamentOrderSelection)super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes "tournament_order." as the default qualifier; the filter methods append column
        // names directly to what this returns.
        return super.getTableName("tournament_order.");
    }

    /**
     * acquire() resets this field to the default content uri, so a pooled instance does not keep a
     * uri set by an earlier user.
     */
    public TournamentOrderSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public TournamentOrderCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {

        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // A null result from the resolver is returned as null rather than wrapped.
        return cursor == null ? null : new TournamentOrderCursor(cursor, this);
    }

    public TournamentOrderCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public TournamentOrderCursor query(ContentResolver contentResolver) {
        // Full projection with a null sort order, leaving row order to the provider.
        return query(contentResolver, TournamentOrderColumns.FULL_PROJECTION, null);
    }

    @Override
    public TournamentOrderSelection _id(long... value) {
        // Primitive values are boxed by toObjectArray before being added, unlike the String
        // filters, which pass their array straight through.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public TournamentOrderSelection tournamentId(String... value) {
        addEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public TournamentOrderSelection tournamentIdNot(String... value) {
        addNotEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public TournamentOrderSelection tournamentIdLike(String... value) {
        // Each value is used as a LIKE pattern, so callers supply their own wildcards.
        addLike(getTableName() + "tournament_id", value);
        return this;
    }

    public TournamentOrderSelection competitionId(String... value) {
        addEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentOrderSelection competitionIdNot(String... value) {
        addNotEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentOrderSelection competitionIdLike(String... value) {
        addLike(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentOrderSelection sortOrder(long... value) {
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public TournamentOrderSelection sortOrderNot(long... value) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    /**
     * Booleans are boxed the same way; with no values the varargs array is empty.
     */
    public TournamentOrderSelection active(boolean... value) {
        addEquals(getTableName() + "active", toObjectArray(value));
        return this;
    }

    public TournamentOrderSelection activeNot(boolean... value) {
        addNotEquals(getTableName() + "active", toObjectArray(value));
        return this;
    }
}
