/*
 * Turns a CompetitionFavorite into a ContentValues map for the competition_favorite table, keyed
 * by the names in CompetitionFavoriteColumns. Instances are pooled as for competitions: aquire
 * reuses a released instance or creates one, then fills it from the entity, optionally limited to
 * save columns. release clears the map before pooling. CompetitionFavorite puts these values into
 * its insert or update operation and reads competition_id back from them to build its unique
 * selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class CompetitionFavoriteContentValues extends AbstractContentValues {
    /**
     * Up to ten released instances are kept; acquire returns null when none are pooled, and aquire
     * then allocates.
     */
    private static final Pools.Pool<CompetitionFavoriteContentValues> POOL = new Pools.SimplePool<>(10);

    public static CompetitionFavoriteContentValues aquire() {
        CompetitionFavoriteContentValues instance = POOL.acquire();
        return instance == null ? new CompetitionFavoriteContentValues() : instance;
    }

    public CompetitionFavoriteContentValues() {
        super(new ContentValues(2));
    }

    public static CompetitionFavoriteContentValues aquire(CompetitionFavorite entity) {
        CompetitionFavoriteContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new CompetitionFavoriteContentValues(entity);
        } else {
            instance.setValues(entity);
        }
        return instance;
    }

    public CompetitionFavoriteContentValues(CompetitionFavorite entity) {
        super(new ContentValues(2));
        setValues(entity);
    }

    /**
     * A null saveColumns means every column and goes to the one-argument setValues, since the
     * filtered overload calls contains on the list.
     */
    public static CompetitionFavoriteContentValues aquire(CompetitionFavorite entity, List<String> saveColumns) {
        CompetitionFavoriteContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new CompetitionFavoriteContentValues(entity, saveColumns);
        } else if (saveColumns == null) {
            instance.setValues(entity);
        } else {
            instance.setValues(entity, saveColumns);
        }
        return instance;
    }

    public CompetitionFavoriteContentValues(CompetitionFavorite entity, List<String> saveColumns) {
        super(new ContentValues(2));
        if (saveColumns == null) {
            setValues(entity);
        } else {
            setValues(entity, saveColumns);
        }
    }

    /**
     * saveColumns must not be null. _id is written only when nonzero, even if listed:
     * CompetitionFavorite inserts when _id is 0 and otherwise updates by _id. If competition_id is
     * not listed, getUniqueSelection in CompetitionFavorite gets null for it.
     */
    @SuppressWarnings("unchecked")
    public void setValues(CompetitionFavorite entity, List<String> saveColumns) {
        if (entity._id != 0 && saveColumns.contains(CompetitionFavoriteColumns._ID)) {
            mContentValues.put(CompetitionFavoriteColumns._ID, entity._id);
        }
        if (saveColumns.contains(CompetitionFavoriteColumns.COMPETITION_ID)) {
            mContentValues.put(CompetitionFavoriteColumns.COMPETITION_ID, entity.competitionId);
        }
        if (saveColumns.contains(CompetitionFavoriteColumns.IS_FAVORITE)) {
            mContentValues.put(CompetitionFavoriteColumns.IS_FAVORITE, entity.isFavorite);
        }
    }

    /**
     * Writes competition_id and is_favorite every time, putting competition_id even when it is
     * null.
     */
    public void setValues(CompetitionFavorite entity) {
        if (entity._id != 0) {
            mContentValues.put(CompetitionFavoriteColumns._ID, entity._id);
        }
        mContentValues.put(CompetitionFavoriteColumns.COMPETITION_ID, entity.competitionId);
        mContentValues.put(CompetitionFavoriteColumns.IS_FAVORITE, entity.isFavorite);
    }

    /**
     * Resets all values.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * Clearing before pooling means the next aquire starts from an empty map. SimplePool throws
     * IllegalStateException if an instance still in the pool is released again.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CompetitionFavoriteColumns.CONTENT_URI;
    }

    @SuppressWarnings("unchecked")
    public int update(ContentResolver contentResolver, @Nullable CompetitionFavoriteSelection selection) {
        return contentResolver.update(uri(), values(), selection == null ? null : selection.sel(), selection != null ? selection.args() : null);
    }

    /**
     * Value of the "competition_id" string column.
     */
    public CompetitionFavoriteContentValues putCompetitionId(String value) {
        mContentValues.put(CompetitionFavoriteColumns.COMPETITION_ID, value);
        return this;
    }

    /**
     * Value of the "competition_id" string column.
     */
    public CompetitionFavoriteContentValues putCompetitionIdNull() {
        mContentValues.putNull(CompetitionFavoriteColumns.COMPETITION_ID);
        return this;
    }

    /**
     * The boolean goes into the map as a Boolean; use putIsFavoriteNull to store a null instead.
     */
    public CompetitionFavoriteContentValues putIsFavorite(boolean value) {
        mContentValues.put(CompetitionFavoriteColumns.IS_FAVORITE, value);
        return this;
    }

    public CompetitionFavoriteContentValues putIsFavoriteNull() {
        mContentValues.putNull(CompetitionFavoriteColumns.IS_FAVORITE);
        return this;
    }

}
