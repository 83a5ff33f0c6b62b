/*
 * Builds WHERE clauses over the ranking table and runs them as queries through a ContentResolver.
 * Each filter method hands one table-qualified column and its values to AbstractSelection's
 * addEquals, addNotEquals or addLike, and query sends the accumulated sel() and args() to uri(),
 * wrapping the result in a RankingCursor. Instances come from a pool of up to a hundred via
 * acquire and return there with release; acquire clears the clause and restores the default URI,
 * so filters from a previous user do not leak. RankingContentValues.update reuses sel() and args()
 * for writes.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class RankingSelection extends AbstractSelection<RankingSelection> {

    private static final Pools.Pool<RankingSelection> POOL = new Pools.SimplePool<>(100);
    /**
     * acquire resets this field, so a URI set with setUri does not stay on a pooled instance for
     * its next user.
     */
    private Uri uri = RankingColumns.CONTENT_URI;

    /**
     * A fresh instance already has an empty clause and the default URI, so only pooled ones need
     * resetting here.
     */
    public static RankingSelection acquire() {
        RankingSelection selection = POOL.acquire();
        if (selection == null) selection = new RankingSelection();
        else {
            selection.initialize("", null);
            selection.uri = RankingColumns.CONTENT_URI;
        }
        return selection;
    }

    public RankingSelection() {}

    public RankingSelection(String selection) {
        super(selection);
    }

    public RankingSelection(RankingSelection selection) {
        super(selection);
    }

    /**
     * The base class releases its state first, then the instance joins the pool; SimplePool throws
     * if it is released twice and drops it when the pool already holds a hundred.
     */
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public RankingSelection setTableName(String tableName) {
        return (RankingSelection) super.setTableName(tableName);
    }

    /**
     * The result is prepended to the column name in every filter method below, giving names like
     * "ranking.rank" so conditions stay unambiguous in joined queries.
     */
    protected String getTableName() {
        return super.getTableName(RankingColumns.TABLE_NAME + ".");
    }

    /**
     * Changes the target for this instance only, until the next acquire resets it.
     */
    public RankingSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * A null cursor from the resolver is returned as null instead of being wrapped, so callers
     * must check for it; the wrapper keeps a reference to this selection.
     */
    public RankingCursor query(ContentResolver contentResolver, String[] projection, String orderBy) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), orderBy);
        if (cursor == null) return null;
        return new RankingCursor(cursor, this);
    }

    public RankingCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }


    /**
     * Uses the full table-qualified projection and a null sort order, leaving the row order to the
     * provider.
     */
    public RankingCursor query(ContentResolver contentResolver) {
        return query(contentResolver, RankingColumns.FULL_PROJECTION, null);
    }


    /**
     * The long values are boxed through toObjectArray because the base filter methods take object
     * arrays; rank and value below do the same for ints.
     */
    @Override
    public RankingSelection _id(long... value) {
        addEquals(getTableName() + RankingColumns._ID, toObjectArray(value));
        return this;
    }


    public RankingSelection id(String... value) {
        addEquals(getTableName() + RankingColumns.ID, value);
        return this;
    }

    public RankingSelection idNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.ID, value);
        return this;
    }


    /**
     * The values reach addLike exactly as given, so any pattern characters must already be in
     * them.
     */
    public RankingSelection idLike(String... value) {
        addLike(getTableName() + RankingColumns.ID, value);
        return this;
    }


    public RankingSelection playerId(String... value) {
        addEquals(getTableName() + RankingColumns.PLAYER_ID, value);
        return this;
    }

    public RankingSelection playerIdNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.PLAYER_ID, value);
        return this;
    }


    public RankingSelection playerIdLike(String... value) {
        addLike(getTableName() + RankingColumns.PLAYER_ID, value);
        return this;
    }


    public RankingSelection playerName(String... value) {
        addEquals(getTableName() + RankingColumns.PLAYER_NAME, value);
        return this;
    }

    public RankingSelection playerNameNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.PLAYER_NAME, value);
        return this;
    }


    public RankingSelection playerNameLike(String... value) {
        addLike(getTableName() + RankingColumns.PLAYER_NAME, value);
        return this;
    }


    /**
     * The integer columns get equals and not-equals filters but no like variant.
     */
    public RankingSelection rank(int... value) {
        addEquals(getTableName() + RankingColumns.RANK, toObjectArray(value));
        return this;
    }

    public RankingSelection rankNot(int... value) {
        addNotEquals(getTableName() + RankingColumns.RANK, toObjectArray(value));
        return this;
    }


    public RankingSelection teamId(String... value) {
        addEquals(getTableName() + RankingColumns.TEAM_ID, value);
        return this;
    }

    public RankingSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.TEAM_ID, value);
        return this;
    }


    public RankingSelection teamIdLike(String... value) {
        addLike(getTableName() + RankingColumns.TEAM_ID, value);
        return this;
    }


    public RankingSelection tournamentId(String... value) {
        addEquals(getTableName() + RankingColumns.TOURNAMENT_ID, value);
        return this;
    }

    public RankingSelection tournamentIdNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.TOURNAMENT_ID, value);
        return this;
    }


    public RankingSelection tournamentIdLike(String... value) {
        addLike(getTableName() + RankingColumns.TOURNAMENT_ID, value);
        return this;
    }


    public RankingSelection type(String... value) {
        addEquals(getTableName() + RankingColumns.TYPE, value);
        return this;
    }

    public RankingSelection typeNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.TYPE, value);
        return this;
    }


    public RankingSelection typeLike(String... value) {
        addLike(getTableName() + RankingColumns.TYPE, value);
        return this;
    }


    public RankingSelection value(int... value) {
        addEquals(getTableName() + RankingColumns.VALUE, toObjectArray(value));
        return this;
    }

    public RankingSelection valueNot(int... value) {
        addNotEquals(getTableName() + RankingColumns.VALUE, toObjectArray(value));
        return this;
    }


    public RankingSelection countryFlag(String... value) {
        addEquals(getTableName() + RankingColumns.COUNTRY_FLAG, value);
        return this;
    }

    public RankingSelection countryFlagNot(String... value) {
        addNotEquals(getTableName() + RankingColumns.COUNTRY_FLAG, value);
        return this;
    }


    public RankingSelection countryFlagLike(String... value) {
        addLike(getTableName() + RankingColumns.COUNTRY_FLAG, value);
        return this;
    }

}
