/*
 * CareerItemContentValues wraps the ContentValues of one career_item row and recycles instances
 * through a pool. aquire takes a released instance or creates one and fills it from a CareerItem;
 * release clears the map and hands the instance back. setValues copies every field or only those
 * named in a column list, and leaves _id out while it is 0 so that inserts get a provider-assigned
 * id. The put methods set or null single columns, and update writes the map to the table's URI.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class CareerItemContentValues extends AbstractContentValues {

    /**
     * Keeps up to ten released instances for reuse by the aquire methods.
     */
    private static final Pools.Pool<CareerItemContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A reused instance is empty, because release clears the map before pooling it.
     */
    public static CareerItemContentValues aquire() {
        CareerItemContentValues obj = POOL.acquire();
        return obj == null ?
                new CareerItemContentValues() :
                obj;
    }

    public CareerItemContentValues() {
        // The number only sizes the new map initially; it does not limit the number of keys.
        super(new ContentValues(10));
    }

    /**
     * Fills a reused or new instance with every column.
     */
    public static CareerItemContentValues aquire(CareerItem obj) {
        CareerItemContentValues values = POOL.acquire();
        if (values == null) {
            values = new CareerItemContentValues(obj);
        } else {
            values.setValues(obj);
        }
        return values;
    }

    public CareerItemContentValues(CareerItem obj) {
        super(new ContentValues(10));
        setValues(obj);
    }

    /**
     * A null list means every column, the same as aquire(obj).
     */
    public static CareerItemContentValues aquire(CareerItem obj, List<String> columns) {
        CareerItemContentValues values = POOL.acquire();
        if (values == null) {
            values = new CareerItemContentValues(obj, columns);
        } else if (columns == null) {
            values.setValues(obj);
        } else {
            values.setValues(obj, columns);
        }
        return values;
    }

    public CareerItemContentValues(CareerItem obj, List<String> columns) {
        super(new ContentValues(10));
        if (columns == null) {
            setValues(obj);
        } else {
            setValues(obj, columns);
        }
    }

    /**
     * The list must not be null. Only listed names are written, and _id also needs a nonzero
     * value. For example, [season, goals] with _id 7 yields just season and goals.
     */
    public void setValues(CareerItem obj, List<String> columns) {

        if (obj._id != 0 && columns.contains(CareerItemColumns._ID)) {
            mContentValues.put("_id", obj._id);
        }

        if (columns.contains(CareerItemColumns.ID)) {
            mContentValues.put(CareerItemColumns.ID, obj.id);
        }

        if (columns.contains(CareerItemColumns.SEASON)) {
            mContentValues.put(CareerItemColumns.SEASON, obj.season);
        }

        if (columns.contains(CareerItemColumns.APPEARANCES)) {
            mContentValues.put(CareerItemColumns.APPEARANCES, obj.appearances);
        }

        if (columns.contains(CareerItemColumns.PLAYER_ID)) {
            mContentValues.put(CareerItemColumns.PLAYER_ID, obj.playerId);
        }

        if (columns.contains(CareerItemColumns.PLAYER_NAME)) {
            mContentValues.put(CareerItemColumns.PLAYER_NAME, obj.playerName);
        }

        if (columns.contains(CareerItemColumns.TEAM_ID)) {
            mContentValues.put(CareerItemColumns.TEAM_ID, obj.teamId);
        }

        if (columns.contains(CareerItemColumns.TYPE)) {
            mContentValues.put(CareerItemColumns.TYPE, obj.type);
        }

        if (columns.contains(CareerItemColumns.TEAM_NAME)) {
            mContentValues.put(CareerItemColumns.TEAM_NAME, obj.teamName);
        }

        if (columns.contains(CareerItemColumns.SORT_ORDER)) {
            mContentValues.put(CareerItemColumns.SORT_ORDER, obj.sortOrder);
        }

        if (columns.contains(CareerItemColumns.GOALS)) {
            mContentValues.put(CareerItemColumns.GOALS, obj.goals);
        }

    }

    /**
     * Writes all ten data columns, and _id only when it is nonzero. An unsaved item therefore has
     * ten entries and no _id.
     */
    public void setValues(CareerItem obj) {

        if (obj._id != 0) {
            mContentValues.put(CareerItemColumns._ID, obj._id);
        }

        mContentValues.put(CareerItemColumns.ID, obj.id);

        mContentValues.put(CareerItemColumns.SEASON, obj.season);

        mContentValues.put(CareerItemColumns.APPEARANCES, obj.appearances);

        mContentValues.put(CareerItemColumns.PLAYER_ID, obj.playerId);

        mContentValues.put(CareerItemColumns.PLAYER_NAME, obj.playerName);

        mContentValues.put(CareerItemColumns.TEAM_ID, obj.teamId);

        mContentValues.put(CareerItemColumns.TYPE, obj.type);

        mContentValues.put(CareerItemColumns.TEAM_NAME, obj.teamName);

        mContentValues.put(CareerItemColumns.SORT_ORDER, obj.sortOrder);

        mContentValues.put(CareerItemColumns.GOALS, obj.goals);

    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Clears before pooling so the next aquire starts from an empty map. After release the caller
     * must stop using the instance, since a later aquire may hand it out again.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CareerItemColumns.CONTENT_URI;
    }

    public int update(ContentResolver contentResolver, CareerItemSelection where) {
        // A null where passes null for both selection and args. Returns the number of rows the
        // provider reports as updated.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }


    /**
     * Each put method replaces one column and returns this for chaining; the matching Null variant
     * stores an SQL NULL value instead of removing the key.
     */
    public CareerItemContentValues putId(String value) {
        mContentValues.put(CareerItemColumns.ID, value);
        return this;
    }

    public CareerItemContentValues putIdNull() {
        mContentValues.putNull(CareerItemColumns.ID);
        return this;
    }

    public CareerItemContentValues putSeason(String value) {
        mContentValues.put(CareerItemColumns.SEASON, value);
        return this;
    }

    public CareerItemContentValues putSeasonNull() {
        mContentValues.putNull(CareerItemColumns.SEASON);
        return this;
    }

    public CareerItemContentValues putAppearances(int value) {
        mContentValues.put(CareerItemColumns.APPEARANCES, value);
        return this;
    }

    public CareerItemContentValues putAppearancesNull() {
        mContentValues.putNull(CareerItemColumns.APPEARANCES);
        return this;
    }

    public CareerItemContentValues putPlayerId(String value) {
        mContentValues.put(CareerItemColumns.PLAYER_ID, value);
        return this;
    }

    public CareerItemContentValues putPlayerIdNull() {
        mContentValues.putNull(CareerItemColumns.PLAYER_ID);
        return this;
    }

    public CareerItemContentValues putPlayerName(String value) {
        mContentValues.put(CareerItemColumns.PLAYER_NAME, value);
        return this;
    }

    public CareerItemContentValues putPlayerNameNull() {
        mContentValues.putNull(CareerItemColumns.PLAYER_NAME);
        return this;
    }

    public CareerItemContentValues putTeamId(String value) {
        mContentValues.put(CareerItemColumns.TEAM_ID, value);
        return this;
    }

    public CareerItemContentValues putTeamIdNull() {
        mContentValues.putNull(CareerItemColumns.TEAM_ID);
        return this;
    }

    public CareerItemContentValues putType(String value) {
        mContentValues.put(CareerItemColumns.TYPE, value);
        return this;
    }

    public CareerItemContentValues putTypeNull() {
        mContentValues.putNull(CareerItemColumns.TYPE);
        return this;
    }

    public CareerItemContentValues putTeamName(String value) {
        mContentValues.put(CareerItemColumns.TEAM_NAME, value);
        return this;
    }

    public CareerItemContentValues putTeamNameNull() {
        mContentValues.putNull(CareerItemColumns.TEAM_NAME);
        return this;
    }

    /**
     * Stored as a double, matching the double returned by CareerItemCursor.getSortOrderVal.
     */
    public CareerItemContentValues putSortOrder(double value) {
        mContentValues.put(CareerItemColumns.SORT_ORDER, value);
        return this;
    }

    public CareerItemContentValues putSortOrderNull() {
        mContentValues.putNull(CareerItemColumns.SORT_ORDER);
        return this;
    }

    public CareerItemContentValues putGoals(int value) {
        mContentValues.put(CareerItemColumns.GOALS, value);
        return this;
    }

    public CareerItemContentValues putGoalsNull() {
        mContentValues.putNull(CareerItemColumns.GOALS);
        return this;
    }

}
