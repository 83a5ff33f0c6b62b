package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * ContentValues wrapper for live_match rows, recycled through a pool that holds up to 10
 * instances.
 */
public class LiveMatchContentValues extends AbstractContentValues {
    private static final Pools.Pool<LiveMatchContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance comes back in the state release left it, which is empty.
     */
    public static LiveMatchContentValues aquire() {
        LiveMatchContentValues values = POOL.acquire();
        if (values == null) {
            values = new LiveMatchContentValues();
        }
        return values;
    }

    /**
     * Create a new empty LiveMatchContentValues
     */
    public LiveMatchContentValues() {
        super(new ContentValues(1));
    }


    /**
     * A reused instance is filled by setValues. That call only puts keys, so it depends on release
     * having cleared the instance first.
     */
    public static LiveMatchContentValues aquire(LiveMatch object) {
        LiveMatchContentValues values = POOL.acquire();
        if (values == null) {
            values = new LiveMatchContentValues(object);
        } else {
            values.setValues(object);
        }
        return values;
    }

    /**
     * Create a new LiveMatchContentValues with all values from the given LiveMatch
     */
    public LiveMatchContentValues(LiveMatch object) {
        super(new ContentValues(1));
        setValues(object);
    }


    public static LiveMatchContentValues aquire(LiveMatch object, List<String> columns) {
        LiveMatchContentValues values = POOL.acquire();
        if (values == null) {
            values = new LiveMatchContentValues(object, columns);
        } else if (columns == null) {
            values.setValues(object);
        } else {
            values.setValues(object, columns);
        }
        return values;
    }

    /**
     * Create a new LiveMatchContentValues with values from the given LiveMatch
     * limited by the values in the list of columns given
     */
    public LiveMatchContentValues(LiveMatch object, List<String> columns) {
        super(new ContentValues(1));
        if (columns == null) {
            setValues(object);
        } else {
            setValues(object, columns);
        }
    }

    /**
     * Set the values from the given LiveMatch for the given columns only
     */
    public void setValues(LiveMatch object, List<String> columns) {
        // An _id of 0 marks an unsaved model, so its _id is never written. columns must be
        // non-null here.
        if (object._id != 0 && columns.contains("_id")) {
            mContentValues.put("_id", object._id);
        }
        if (columns.contains("match_id")) {
            mContentValues.put("match_id", object.matchId);
        }
    }
    /**
     * Set all values from the given LiveMatch
     */
    public void setValues(LiveMatch object) {
        // Same rule as above: an _id of 0 is left out.
        if (object._id != 0) {
            mContentValues.put("_id", object._id);
        }
        mContentValues.put("match_id", object.matchId);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Cleared before it goes back to the pool, so the next aquire starts empty.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return LiveMatchColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored in this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, LiveMatchSelection where) {
        // A null where passes no selection or arguments. Returns the number of rows the resolver
        // reports as updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public LiveMatchContentValues putMatchId(String value) {
        mContentValues.put(LiveMatchColumns.MATCH_ID, value);
        return this;
    }

    /**
     * Stores an explicit NULL. Leaving the key out instead leaves the column unchanged on update.
     */
    public LiveMatchContentValues putMatchIdNull() {
        mContentValues.putNull(LiveMatchColumns.MATCH_ID);
        return this;
    }
}
