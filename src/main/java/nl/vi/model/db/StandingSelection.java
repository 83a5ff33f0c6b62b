/*
 * Builds filter conditions on the standing table and runs them through a ContentResolver,
 * returning a StandingCursor that holds this selection. Each filter method adds a condition on a
 * column qualified by getTableName, using the base-class addEquals, addNotEquals or addLike, and
 * returns this so calls can be chained. query then passes uri(), sel() and args() to the resolver.
 * Selections can be recycled through a static pool: acquire resets a pooled instance and release
 * gives it back. After release the same object may be handed to another caller, so it must not be
 * used again.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code standing} table.
 */
public class StandingSelection extends AbstractSelection<StandingSelection> {

    /**
     * Every filter column is built as this value plus the column name, for example "standing." +
     * "points" when the base overload yields its argument. The qualifier keeps column names
     * unambiguous when other tables are joined in.
     */
    protected String getTableName() {
        return super.getTableName("standing.");
    }

    public StandingSelection() { }

    public StandingSelection(String outerJoin) {
        super(outerJoin);
    }

    public StandingSelection(StandingSelection selection) {
        super(selection);
    }

    @Override
    public StandingSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    /**
     * Change the {@link Uri} used in {@link #query(ContentResolver, String[], String)}.
     */
    public StandingSelection setUri(Uri uri) {
        // A custom Uri lasts only until release: acquire puts CONTENT_URI back on any pooled
        // instance it hands out.
        mUri = uri;
        return this;
    }

    /**
     * Holds at most 100 released selections. SimplePool does no locking, so acquire and release on
     * this shared static pool need external synchronization if they are called from more than one
     * thread.
     */
    private static final Pools.Pool<StandingSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Takes a selection from the pool, or creates a new one if the pool is empty.
     * Call {@code release()} to return the object to the pool.
     */
    public static StandingSelection acquire() {
        // Returns null when the pool is empty. A fresh instance then gets its default Uri from the
        // field initializer, so only the pooled branch needs the explicit resets below.
        StandingSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new StandingSelection();
        } else {
            selection.initialize("", null);
            // Without this reset, a Uri set through setUri by the previous user would carry over
            // into the next query.
            selection.mUri = StandingColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // Base-class cleanup runs first, so the object is only offered to the next acquire
        // afterwards. Releasing the same instance twice without an acquire in between makes
        // SimplePool throw IllegalStateException. When the pool is full, the object is not kept.
        super.release();
        POOL.release(this);
    }

    /**
     * Default target for query, restored by acquire whenever a pooled instance is reused.
     */
    private Uri mUri = StandingColumns.CONTENT_URI;

    @Override
    public Uri uri() {
        return mUri;
    }

    /**
     * Execute the previously applied selection.
     * @param columns A list of which columns to result. Passing null will result all columns.
     */
    public StandingCursor query(ContentResolver resolver, String[] columns, String orderBy) {
        // The conditions gathered by the filter methods become the WHERE text and its arguments.
        // ContentResolver.query can return null, for example when no provider answers the Uri. In
        // that case this method returns null, so callers must check before using the cursor.
        Cursor cursor = resolver.query(uri(), columns, sel(), args(), orderBy);
        if (cursor == null) {
            return null;
        }

        // The cursor keeps a reference to this selection, so releasing the selection back to the
        // pool while that cursor is still in use hands a shared object to the next acquire.
        return new StandingCursor(cursor, this);
    }

    /**
     * Execute the previously applied selection.
     * @param columns A list of which columns to result. Passing null will result all columns.
     */
    public StandingCursor query(ContentResolver resolver, String[] columns) {
        // A null orderBy leaves the row order to the provider's default.
        return query(resolver, columns, null);
    }

    /**
     * Execute the previously applied selection.
     */
    public StandingCursor query(ContentResolver resolver) {
        // Requests StandingColumns.FULL_PROJECTION rather than passing null, so the column set is
        // fixed by that constant instead of by the provider.
        return query(resolver, StandingColumns.FULL_PROJECTION);
    }

    /**
     * Equals (=) an {@code _id} paramater.
     */
    @Override
    public StandingSelection _id(long... value) {
        // toObjectArray boxes the primitive varargs, because the base helpers take Object arrays;
        // text filters pass their String varargs straight through.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code id} paramater.
     */
    public StandingSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public StandingSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    /**
     * Like variants exist only for text columns. Numeric and boolean columns offer just equals and
     * not-equals.
     */
    public StandingSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    /**
     * Equals (=) an {@code competition_id} paramater.
     */
    public StandingSelection competitionId(String... value) {
        addEquals(getTableName() + "competition_id", value);
        return this;
    }

    public StandingSelection competitionIdNot(String... value) {
        addNotEquals(getTableName() + "competition_id", value);
        return this;
    }

    public StandingSelection competitionIdLike(String... value) {
        addLike(getTableName() + "competition_id", value);
        return this;
    }

    /**
     * Equals (=) an {@code goaldifference} paramater.
     */
    public StandingSelection goaldifference(String... value) {
        addEquals(getTableName() + "goaldifference", value);
        return this;
    }

    public StandingSelection goaldifferenceNot(String... value) {
        addNotEquals(getTableName() + "goaldifference", value);
        return this;
    }

    public StandingSelection goaldifferenceLike(String... value) {
        addLike(getTableName() + "goaldifference", value);
        return this;
    }

    /**
     * Equals (=) an {@code goals_against} paramater.
     */
    public StandingSelection goalsAgainst(int... value) {
        addEquals(getTableName() + "goals_against", toObjectArray(value));
        return this;
    }

    public StandingSelection goalsAgainstNot(int... value) {
        addNotEquals(getTableName() + "goals_against", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code goals_for} paramater.
     */
    public StandingSelection goalsFor(int... value) {
        addEquals(getTableName() + "goals_for", toObjectArray(value));
        return this;
    }

    public StandingSelection goalsForNot(int... value) {
        addNotEquals(getTableName() + "goals_for", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code matches_drawn} paramater.
     */
    public StandingSelection matchesDrawn(int... value) {
        addEquals(getTableName() + "matches_drawn", toObjectArray(value));
        return this;
    }

    public StandingSelection matchesDrawnNot(int... value) {
        addNotEquals(getTableName() + "matches_drawn", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code matches_lost} paramater.
     */
    public StandingSelection matchesLost(int... value) {
        addEquals(getTableName() + "matches_lost", toObjectArray(value));
        return this;
    }

    public StandingSelection matchesLostNot(int... value) {
        addNotEquals(getTableName() + "matches_lost", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code matches_won} paramater.
     */
    public StandingSelection matchesWon(int... value) {
        addEquals(getTableName() + "matches_won", toObjectArray(value));
        return this;
    }

    public StandingSelection matchesWonNot(int... value) {
        addNotEquals(getTableName() + "matches_won", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code matches_played} paramater.
     */
    public StandingSelection matchesPlayed(int... value) {
        addEquals(getTableName() + "matches_played", toObjectArray(value));
        return this;
    }

    public StandingSelection matchesPlayedNot(int... value) {
        addNotEquals(getTableName() + "matches_played", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code points} paramater.
     */
    public StandingSelection points(int... value) {
        addEquals(getTableName() + "points", toObjectArray(value));
        return this;
    }

    public StandingSelection pointsNot(int... value) {
        addNotEquals(getTableName() + "points", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code rank} paramater.
     */
    public StandingSelection rank(int... value) {
        addEquals(getTableName() + "rank", toObjectArray(value));
        return this;
    }

    public StandingSelection rankNot(int... value) {
        addNotEquals(getTableName() + "rank", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code tournament_id} paramater.
     */
    public StandingSelection tournamentId(String... value) {
        addEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public StandingSelection tournamentIdNot(String... value) {
        addNotEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public StandingSelection tournamentIdLike(String... value) {
        addLike(getTableName() + "tournament_id", value);
        return this;
    }

    /**
     * Equals (=) an {@code type} paramater.
     */
    public StandingSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public StandingSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public StandingSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    /**
     * Equals (=) an {@code team_id} paramater.
     */
    public StandingSelection teamId(String... value) {
        addEquals(getTableName() + "team_id", value);
        return this;
    }

    public StandingSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + "team_id", value);
        return this;
    }

    public StandingSelection teamIdLike(String... value) {
        addLike(getTableName() + "team_id", value);
        return this;
    }

    /**
     * Equals (=) an {@code won} paramater.
     */
    public StandingSelection won(boolean... value) {
        // The booleans are boxed in the same way as the numbers, and how they map to stored column
        // values is left to the base helpers.
        addEquals(getTableName() + "won", toObjectArray(value));
        return this;
    }

    public StandingSelection wonNot(boolean... value) {
        addNotEquals(getTableName() + "won", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code stage_id} paramater.
     */
    public StandingSelection stageId(String... value) {
        addEquals(getTableName() + "stage_id", value);
        return this;
    }

    public StandingSelection stageIdNot(String... value) {
        addNotEquals(getTableName() + "stage_id", value);
        return this;
    }

    public StandingSelection stageIdLike(String... value) {
        addLike(getTableName() + "stage_id", value);
        return this;
    }

    /**
     * Equals (=) an {@code stage_name} paramater.
     */
    public StandingSelection stageName(String... value) {
        addEquals(getTableName() + "stage_name", value);
        return this;
    }

    public StandingSelection stageNameNot(String... value) {
        addNotEquals(getTableName() + "stage_name", value);
        return this;
    }

    public StandingSelection stageNameLike(String... value) {
        addLike(getTableName() + "stage_name", value);
        return this;
    }

    /**
     * Equals (=) an {@code group_id} paramater.
     */
    public StandingSelection groupId(String... value) {
        addEquals(getTableName() + "group_id", value);
        return this;
    }

    public StandingSelection groupIdNot(String... value) {
        addNotEquals(getTableName() + "group_id", value);
        return this;
    }

    public StandingSelection groupIdLike(String... value) {
        addLike(getTableName() + "group_id", value);
        return this;
    }

    /**
     * Equals (=) an {@code group_name} paramater.
     */
    public StandingSelection groupName(String... value) {
        addEquals(getTableName() + "group_name", value);
        return this;
    }

    public StandingSelection groupNameNot(String... value) {
        addNotEquals(getTableName() + "group_name", value);
        return this;
    }

    public StandingSelection groupNameLike(String... value) {
        addLike(getTableName() + "group_name", value);
        return this;
    }

    /**
     * Equals (=) an {@code sort_order} paramater.
     */
    public StandingSelection sortOrder(long... value) {
        // Takes long values to match the long sort_order field, so filters beyond the int range
        // are possible.
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public StandingSelection sortOrderNot(long... value) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code tournament_is_live} paramater.
     */
    public StandingSelection tournamentIsLive(boolean... value) {
        addEquals(getTableName() + "tournament_is_live", toObjectArray(value));
        return this;
    }

    public StandingSelection tournamentIsLiveNot(boolean... value) {
        addNotEquals(getTableName() + "tournament_is_live", toObjectArray(value));
        return this;
    }

    /**
     * Equals (=) an {@code live} paramater.
     */
    public StandingSelection live(boolean... value) {
        // Filters on the row's own live flag, a separate column from tournament_is_live above.
        addEquals(getTableName() + "live", toObjectArray(value));
        return this;
    }

    public StandingSelection liveNot(boolean... value) {
        addNotEquals(getTableName() + "live", toObjectArray(value));
        return this;
    }

}
