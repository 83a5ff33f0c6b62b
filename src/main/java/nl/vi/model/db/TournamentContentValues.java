/*
 * Builds and recycles ContentValues rows for the tournament table from Tournament objects, either
 * with every column or with only the columns named in a save list. Instances come from a static
 * pool through the aquire overloads. Each overload reuses a pooled object or constructs a new one.
 * Instances go back through release, which empties the values first. Once filled, the values feed
 * update against the tournament content URI, or can be adjusted column by column through the
 * chained put methods.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class TournamentContentValues extends AbstractContentValues {

    /**
     * Holds at most ten idle instances. When the pool is empty, aquire falls back to a
     * constructor, and an instance released while ten are already held is not kept.
     */
    private static final Pools.Pool<TournamentContentValues> POOL = new Pools.SimplePool<>(10);

    public static TournamentContentValues aquire() {
        TournamentContentValues cv = POOL.acquire();
        if(cv == null) {
            cv = new TournamentContentValues();
        }
        return cv;
    }

    public TournamentContentValues() {
        super(new ContentValues(4));
    }

    /**
     * A pooled instance needs no clearing here because release empties it before returning it to
     * the pool.
     */
    public static TournamentContentValues aquire(Tournament tournament) {
        TournamentContentValues cv = POOL.acquire();
        if(cv == null) {
            cv = new TournamentContentValues(tournament);
        } else {
            cv.setValues(tournament);
        }
        return cv;
    }

    public TournamentContentValues(Tournament tournament) {
        super(new ContentValues(4));
        setValues(tournament);
    }

    public static TournamentContentValues aquire(Tournament tournament, List<String> saveColumns) {
        TournamentContentValues cv = POOL.acquire();
        if(cv == null) {
            cv = new TournamentContentValues(tournament, saveColumns);
        } else if (saveColumns != null) {
            cv.setValues(tournament, saveColumns);
        } else {
            cv.setValues(tournament);
        }
        return cv;
    }

    public TournamentContentValues(Tournament tournament, List<String> saveColumns) {
        super(new ContentValues(4));
        if (saveColumns != null) {
            setValues(tournament, saveColumns);
        } else {
            setValues(tournament);
        }
    }

    /**
     * Writes only the columns whose names appear in saveColumns; for example, ["name","live"] puts
     * just name and live. The _id column is written only if it is both listed and nonzero, so an
     * unsaved tournament never carries a row id.
     */
    public void setValues(Tournament tournament, List<String> saveColumns) {
        if (tournament._id != 0 && saveColumns.contains("_id")) {
            mContentValues.put("_id", tournament._id);
        }
        if (saveColumns.contains("id")) {
            mContentValues.put("id", tournament.id);
        }
        if (saveColumns.contains("name")) {
            mContentValues.put("name", tournament.name);
        }
        if (saveColumns.contains("competition_id")) {
            mContentValues.put("competition_id", tournament.competitionId);
        }
        if (saveColumns.contains("live")) {
            mContentValues.put("live", tournament.live);
        }
    }

    /**
     * Writes all four data columns, plus _id only when it is nonzero.
     */
    public void setValues(Tournament tournament) {
        if (tournament._id != 0) {
            mContentValues.put("_id", tournament._id);
        }
        mContentValues.put("id", tournament.id);
        mContentValues.put("name", tournament.name);
        mContentValues.put("competition_id", tournament.competitionId);
        mContentValues.put("live", tournament.live);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Values are cleared before the instance goes back to the pool, so the next aquire starts
     * empty; the instance must not be used after this call.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);

    }
    @Override
    public Uri uri() {
        return TournamentColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, TournamentSelection where) {
        // A null selection passes null for both the where clause and its arguments. The returned
        // int is the row count reported by the resolver.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public TournamentContentValues putId(String value) {
        mContentValues.put("id", value);
        return this;
    }

    public TournamentContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }

    public TournamentContentValues putName(String value) {
        mContentValues.put("name", value);
        return this;
    }

    public TournamentContentValues putNameNull() {
        mContentValues.putNull("name");
        return this;
    }

    public TournamentContentValues putCompetitionId(String value) {
        mContentValues.put("competition_id", value);
        return this;
    }

    public TournamentContentValues putCompetitionIdNull() {
        mContentValues.putNull("competition_id");
        return this;
    }

    public TournamentContentValues putLive(boolean value) {
        mContentValues.put("live", value);
        return this;
    }

    public TournamentContentValues putLiveNull() {
        mContentValues.putNull("live");
        return this;
    }
}
