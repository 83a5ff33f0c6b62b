/*
 * Builds the column values for writing a match favorite row through a ContentResolver, and reuses
 * instances from a static pool. Callers take an instance from an aquire overload and fill it from
 * a MatchFavorite or with the chainable put methods. They may then run update against the
 * MatchFavoriteColumns URI, and finally call release, which empties the values and hands the
 * instance back to the pool. An instance must not be touched after release, because the next
 * aquire may give it to another caller.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

@SuppressWarnings("unused")
public class MatchFavoriteContentValues extends AbstractContentValues {

    /**
     * SimplePool.acquire returns null when it holds no released instance, and it keeps at most ten
     * released ones.
     */
    private static final Pools.Pool<MatchFavoriteContentValues> POOL = new Pools.SimplePool<>(10);

    public static MatchFavoriteContentValues aquire() {
        MatchFavoriteContentValues sel = POOL.acquire();
        // An empty pool falls back to a new instance, so aquire never returns null.
        return sel == null ? new MatchFavoriteContentValues() : sel;
    }

    public MatchFavoriteContentValues() {
        super(new ContentValues(2));
    }

    public static MatchFavoriteContentValues aquire(MatchFavorite item) {
        MatchFavoriteContentValues sel = POOL.acquire();
        if (sel == null) {
            sel = new MatchFavoriteContentValues(item);
        } else {
            sel.setValues(item);
        }
        return sel;
    }

    public MatchFavoriteContentValues(MatchFavorite item) {
        super(new ContentValues(2));
        setValues(item);
    }

    /**
     * A null fieldMask writes every field, while a non-null mask limits writing to the column
     * names it lists.
     */
    public static MatchFavoriteContentValues aquire(MatchFavorite item, List<String> fieldMask) {
        MatchFavoriteContentValues sel = POOL.acquire();
        if (sel == null) {
            sel = new MatchFavoriteContentValues(item, fieldMask);
        } else if (fieldMask == null) {
            sel.setValues(item);
        } else {
            sel.setValues(item, fieldMask);
        }
        return sel;
    }

    public MatchFavoriteContentValues(MatchFavorite item, List<String> fieldMask) {
        super(new ContentValues(2));
        if (fieldMask == null) {
            setValues(item);
        } else {
            setValues(item, fieldMask);
        }
    }

    public void setValues(MatchFavorite item, List<String> fieldMask) {
        // This path needs a non-null mask, and both callers check for null first. Example: mask
        // ["is_favorite"] with _id 7 puts only is_favorite, so _id and match_id stay out of the
        // values.
        if (item._id != 0 && fieldMask.contains("_id")) {
            mContentValues.put("_id", item._id);
        }

        if (fieldMask.contains("match_id")) {
            mContentValues.put("match_id", item.matchId);
        }

        if (fieldMask.contains("is_favorite")) {
            mContentValues.put("is_favorite", item.isFavorite);
        }
    }

    public void setValues(MatchFavorite item) {
        // An _id of 0 counts as unset, so the key is left out instead of being written as 0.
        if (item._id != 0) {
            mContentValues.put("_id", item._id);
        }

        mContentValues.put("match_id", item.matchId);

        mContentValues.put("is_favorite", item.isFavorite);
    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        super.release();
        // setValues only adds keys, so clearing before the pool release stops one user's keys from
        // being written by the next.
        clear();
        POOL.release(this);
    }

    /**
     * Update row(s) using the values stored in this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be null).
     */
    public int update(ContentResolver contentResolver, MatchFavoriteSelection where) {
        // A null where sends no selection or arguments to the provider, and the return is the row
        // count that ContentResolver.update reports.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where == null ? null : where.args());
    }

    @Override
    public Uri uri() {
        return MatchFavoriteColumns.CONTENT_URI;
    }

    public MatchFavoriteContentValues putMatchId(String value) {
        mContentValues.put("match_id", value);
        return this;
    }

    public MatchFavoriteContentValues putMatchIdNull() {
        // putNull stores an explicit NULL, which differs from an absent key, since an absent
        // column is not written at all.
        mContentValues.putNull("match_id");
        return this;
    }

    public MatchFavoriteContentValues putIsFavorite(boolean value) {
        mContentValues.put("is_favorite", value);
        return this;
    }

    public MatchFavoriteContentValues putIsFavoriteNull() {
        mContentValues.putNull("is_favorite");
        return this;
    }
}
