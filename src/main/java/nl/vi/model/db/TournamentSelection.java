/*
 * Builds WHERE conditions over the tournament table and runs them as a ContentResolver query
 * yielding a TournamentCursor. Filter methods cover _id, the string columns id, name and
 * competition_id, and the boolean live, each putting the column after getTableName() and returning
 * this for chaining. acquire() draws from a static pool of up to a hundred, resetting a reused
 * instance to an empty condition and the tournament uri, and release() returns it. query() hands
 * the condition and arguments to the resolver and wraps a non-null result in a cursor that keeps
 * this selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class TournamentSelection extends AbstractSelection<TournamentSelection> {

    /**
     * Up to a hundred released instances are held; extras are dropped and a double release throws.
     */
    private static final Pools.Pool<TournamentSelection> POOL = new Pools.SimplePool<>(100);

    private Uri uri = TournamentColumns.CONTENT_URI;

    public TournamentSelection() {
    }

    public static TournamentSelection acquire() {

        TournamentSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new TournamentSelection();
        } else {
            // Clears conditions and arguments left by an earlier user of the pooled instance.
            selection.initialize("", null);
            selection.uri = TournamentColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // Once pooled the instance may be handed to another caller, so it must not be used after
        // this.
        super.release();
        POOL.release(this);
    }

    public TournamentSelection(String selection) {
        super(selection);
    }

    public TournamentSelection(TournamentSelection selection) {
        super(selection);
    }

    // Override to return the type TournamentSelection rather than AbstractSelection
    @Override
    public TournamentSelection setTableName(String tableName) {
        return (TournamentSelection)super.setTableName(tableName);
    }

    protected String getTableName() {
        // The default qualifier is "tournament_v2.", and column names are appended straight to the
        // result, giving for example "tournament_v2.name".
        return super.getTableName("tournament_v2.");
    }

    /**
     * The uri field is private and acquire() resets it to the tournament table for a pooled instance.
     */
    public TournamentSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public TournamentCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {

        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // Null from the resolver stays null; otherwise the cursor receives this selection.
        return cursor == null ? null : new TournamentCursor(cursor, this);
    }

    public TournamentCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public TournamentCursor query(ContentResolver contentResolver) {
        // All columns and a null sort order, so row order is up to the provider.
        return query(contentResolver, TournamentColumns.FULL_PROJECTION, null);
    }

    @Override
    public TournamentSelection _id(long... value) {
        // The local _id column is filtered separately from the string id column below.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public TournamentSelection id(String... value) {
        // Filters on the string id column, unlike _id above, which takes longs.
        addEquals(getTableName() + "id", value);
        return this;
    }

    public TournamentSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public TournamentSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    public TournamentSelection name(String... value) {
        addEquals(getTableName() + "name", value);
        return this;
    }

    public TournamentSelection nameNot(String... value) {
        addNotEquals(getTableName() + "name", value);
        return this;
    }

    public TournamentSelection nameLike(String... value) {
        // Values are LIKE patterns passed through as given.
        addLike(getTableName() + "name", value);
        return this;
    }

    public TournamentSelection competitionId(String... value) {
        addEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentSelection competitionIdNot(String... value) {
        addNotEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentSelection competitionIdLike(String... value) {
        addLike(getTableName() + "competition_id", value);
        return this;
    }

    public TournamentSelection live(boolean... value) {
        // Booleans are boxed by toObjectArray since the add methods take object arrays.
        addEquals(getTableName() + "live", toObjectArray(value));
        return this;
    }

    public TournamentSelection liveNot(boolean... value) {
        addNotEquals(getTableName() + "live", toObjectArray(value));
        return this;
    }
}
