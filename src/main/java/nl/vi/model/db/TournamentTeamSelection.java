/*
 * Builds WHERE conditions over tournament_team and runs them as queries through a ContentResolver.
 * Each filter method adds an equals, not-equals or LIKE condition on a column prefixed by
 * getTableName and returns this, so conditions can be chained. Instances can come from a pool that
 * keeps up to 100 through acquire and go back through release. query wraps the result in a
 * TournamentTeamCursor that keeps this selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code tournament_team} table.
 */
public class TournamentTeamSelection extends AbstractSelection<TournamentTeamSelection> {
    private static final Pools.Pool<TournamentTeamSelection> POOL = new Pools.SimplePool<>(100);
    /**
     * Target of query and of uri(); setUri changes it, which is why acquire restores it on pooled
     * instances.
     */
    private Uri uri = TournamentTeamColumns.CONTENT_URI;

    public TournamentTeamSelection() {
        super();
    }

    public TournamentTeamSelection(String rawSQL) {
        super(rawSQL);
    }

    public TournamentTeamSelection(TournamentTeamSelection selection) {
        super(selection);
    }

    public static TournamentTeamSelection acquire() {
        TournamentTeamSelection val = POOL.acquire();
        if (val == null) {
            val = new TournamentTeamSelection();
        } else {
            // A pooled instance keeps what its last user set, so the base selection is initialised
            // again and the default uri restored.
            val.initialize("", null);
            val.uri = TournamentTeamColumns.CONTENT_URI;
        }
        return val;
    }

    @Override
    public void release() {
        super.release();
        // Returns the instance to the pool; the next acquire may hand it out again.
        POOL.release(this);
    }

    @Override
    public TournamentTeamSelection setTableName(String tableName) {
        return (TournamentTeamSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes tournament_team. as the default prefix; with it the conditions below name columns
        // such as tournament_team.team_id.
        return super.getTableName(TournamentTeamColumns.TABLE_NAME + ".");
    }

    public TournamentTeamSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public TournamentTeamCursor query(ContentResolver contentResolver, String[] projection, String orderBy) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), orderBy);
        // A null cursor from the resolver gives null here, so callers must check before use.
        if (cursor == null) {
            return null;
        } else {
            return new TournamentTeamCursor(cursor, this);
        }
    }

    public TournamentTeamCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public TournamentTeamCursor query(ContentResolver contentResolver) {
        return query(contentResolver, TournamentTeamColumns.FULL_PROJECTION, null);
    }

    @Override
    public TournamentTeamSelection _id(long... value) {
        // The long values are turned into an object array with toObjectArray before the condition
        // is added.
        addEquals(getTableName() + TournamentTeamColumns._ID, toObjectArray(value));
        return this;
    }

    public TournamentTeamSelection id(String... value) {
        addEquals(getTableName() + TournamentTeamColumns.ID, value);
        return this;
    }

    public TournamentTeamSelection idNot(String... value) {
        addNotEquals(getTableName() + TournamentTeamColumns.ID, value);
        return this;
    }

    public TournamentTeamSelection idLike(String... value) {
        addLike(getTableName() + TournamentTeamColumns.ID, value);
        return this;
    }

    public TournamentTeamSelection teamId(String... value) {
        addEquals(getTableName() + TournamentTeamColumns.TEAM_ID, value);
        return this;
    }

    public TournamentTeamSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + TournamentTeamColumns.TEAM_ID, value);
        return this;
    }

    public TournamentTeamSelection teamIdLike(String... value) {
        addLike(getTableName() + TournamentTeamColumns.TEAM_ID, value);
        return this;
    }

    public TournamentTeamSelection tournamentId(String... value) {
        addEquals(getTableName() + TournamentTeamColumns.TOURNAMENT_ID, value);
        return this;
    }

    public TournamentTeamSelection tournamentIdNot(String... value) {
        addNotEquals(getTableName() + TournamentTeamColumns.TOURNAMENT_ID, value);
        return this;
    }

    public TournamentTeamSelection tournamentIdLike(String... value) {
        addLike(getTableName() + TournamentTeamColumns.TOURNAMENT_ID, value);
        return this;
    }
}
