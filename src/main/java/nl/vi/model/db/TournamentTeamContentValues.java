/*
 * Fills the ContentValues written for a tournament_team row, either all columns or only those
 * named in a save-column list, and reuses instances through a pool that keeps up to 10. The aquire
 * methods take a pooled instance or make a new one and fill it from a TournamentTeam. release
 * clears the values and returns the instance to the pool, so it must not be used after that. The
 * put methods set single columns, and update writes the values to rows picked by a selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class TournamentTeamContentValues extends AbstractContentValues {

    private static final Pools.Pool<TournamentTeamContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance was cleared by release, so this always returns empty values.
     */
    public static TournamentTeamContentValues aquire() {
        TournamentTeamContentValues val = POOL.acquire();
        if (val == null) {
            val = new TournamentTeamContentValues();
        }
        return val;
    }

    public TournamentTeamContentValues() {
        super(new ContentValues(3));
    }

    public static TournamentTeamContentValues aquire(TournamentTeam object) {
        TournamentTeamContentValues val = POOL.acquire();
        if (val == null) {
            val = new TournamentTeamContentValues(object);
        } else {
            // Pooled instances were cleared on release, so setValues writes into an empty map.
            val.setValues(object);
        }
        return val;
    }

    public TournamentTeamContentValues(TournamentTeam object) {
        super(new ContentValues(3));
        setValues(object);
    }

    public static TournamentTeamContentValues aquire(TournamentTeam object, List<String> saveColumns) {
        TournamentTeamContentValues val = POOL.acquire();
        if (val == null) {
            val = new TournamentTeamContentValues(object, saveColumns);
        } else {
            // A pooled instance is reused here; a null saveColumns writes all columns.
            if(saveColumns == null) {
                val.setValues(object);
            } else {
                val.setValues(object, saveColumns);
            }
        }
        return val;
    }

    public TournamentTeamContentValues(TournamentTeam object, List<String> saveColumns) {
        super(new ContentValues(3));
        if(saveColumns == null) {
            setValues(object);
        } else {
            setValues(object, saveColumns);
        }
    }

    /**
     * Columns not in saveColumns are not put, so an update leaves them unchanged: with saveColumns
     * of only team_id, the values hold just team_id. saveColumns must be non-null here. _id is
     * added only when it is listed and non-zero.
     */
    public void setValues(TournamentTeam object, List<String> saveColumns) {
        if(object._id != 0l  &&  saveColumns.contains(TournamentTeamColumns._ID)) {
            mContentValues.put(TournamentTeamColumns._ID, object._id);
        }

        if(saveColumns.contains(TournamentTeamColumns.ID)) {
            mContentValues.put(TournamentTeamColumns.ID, object.id);
        }

        if(saveColumns.contains(TournamentTeamColumns.TEAM_ID)) {
            mContentValues.put(TournamentTeamColumns.TEAM_ID, object.teamId);
        }

        if(saveColumns.contains(TournamentTeamColumns.TOURNAMENT_ID)) {
            mContentValues.put(TournamentTeamColumns.TOURNAMENT_ID, object.tournamentId);
        }
    }

    public void setValues(TournamentTeam object) {
        // An object whose _id is 0 has no stored row yet, so an insert carries no _id.
        if(object._id != 0l) {
            mContentValues.put(TournamentTeamColumns._ID, object._id);
        }

        mContentValues.put(TournamentTeamColumns.ID, object.id);
        mContentValues.put(TournamentTeamColumns.TEAM_ID, object.teamId);
        mContentValues.put(TournamentTeamColumns.TOURNAMENT_ID, object.tournamentId);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Values are cleared before the instance goes back to the pool, because the next aquire may
     * hand it to another caller.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return TournamentTeamColumns.CONTENT_URI;
    }

    public int update(ContentResolver contentResolver, TournamentTeamSelection where) {
        // A null where passes null selection and args to the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Each put returns this so several columns can be set in one chain.
     */
    public TournamentTeamContentValues putId(String value) {
        mContentValues.put(TournamentTeamColumns.ID, value);
        return this;
    }

    public TournamentTeamContentValues putIdNull() {
        mContentValues.putNull(TournamentTeamColumns.ID);
        return this;
    }

    public TournamentTeamContentValues putTeamId(String value) {
        mContentValues.put(TournamentTeamColumns.TEAM_ID, value);
        return this;
    }

    public TournamentTeamContentValues putTeamIdNull() {
        mContentValues.putNull(TournamentTeamColumns.TEAM_ID);
        return this;
    }

    public TournamentTeamContentValues putTournamentId(String value) {
        mContentValues.put(TournamentTeamColumns.TOURNAMENT_ID, value);
        return this;
    }

    public TournamentTeamContentValues putTournamentIdNull() {
        mContentValues.putNull(TournamentTeamColumns.TOURNAMENT_ID);
        return this;
    }
}
