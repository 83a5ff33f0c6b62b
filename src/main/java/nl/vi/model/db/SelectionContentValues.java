/*
 * Builds the ContentValues written for a selection row, either from a whole Selection or through
 * chained putters, and recycles instances through a small pool. aquire takes a pooled instance
 * when one is free and fills it, and otherwise constructs a new one. release clears the values and
 * returns the instance to the pool, so a caller must not use it after release. setValues with a
 * column list writes only the listed columns, and update sends the values to the table URI under
 * an optional SelectionSelection filter.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class SelectionContentValues extends AbstractContentValues {

    /**
     * Holds at most ten released instances; acquire returns null when none is waiting, and
     * releasing an instance already in the pool throws IllegalStateException.
     */
    private static final Pools.Pool<SelectionContentValues> POOL = new Pools.SimplePool<SelectionContentValues>(10);

    /**
     * A pooled instance comes back empty only because release clears its values before pooling it.
     */
    public static SelectionContentValues aquire() {
        SelectionContentValues instance = POOL.acquire();
        return (instance != null) ? instance : new SelectionContentValues();
    }

    public SelectionContentValues() {
        super(new ContentValues(13));
    }

    /**
     * A pooled instance is refilled with setValues, which only adds keys; it starts empty because
     * release cleared it.
     */
    public static SelectionContentValues aquire(Selection value) {
        SelectionContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new SelectionContentValues(value);
        } else {
            instance.setValues(value);
        }
        return instance;
    }

    public SelectionContentValues(Selection value) {
        super(new ContentValues(13));
        setValues(value);
    }

    /**
     * A null column list means every column, so both the pooled and the new path send null to the
     * full setValues.
     */
    public static SelectionContentValues aquire(Selection value, List<String> columns) {
        SelectionContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new SelectionContentValues(value, columns);
        } else if (columns == null) {
            instance.setValues(value);
        } else {
            instance.setValues(value, columns);
        }
        return instance;
    }

    public SelectionContentValues(Selection value, List<String> columns) {
        super(new ContentValues(13));
        if (columns == null) {
            setValues(value);
        } else {
            setValues(value, columns);
        }
    }

    /**
     * Writes only keys named in columns, which must not be null; a column missing from the list is
     * left out of the values, not written as NULL. _ID is written only when the model has a
     * non-zero _id and the list names it. Example: columns [goals, assists] yields exactly two
     * entries, whatever else the model holds.
     */
    public void setValues(Selection value, List<String> columns) {
        if (value._id != 0 && columns.contains(SelectionColumns._ID)) {
            mContentValues.put(SelectionColumns._ID, Long.valueOf(value._id));
        }
        if (columns.contains(SelectionColumns.ID)) {
            mContentValues.put(SelectionColumns.ID, value.id);
        }
        if (columns.contains(SelectionColumns.APPEARANCES)) {
            mContentValues.put(SelectionColumns.APPEARANCES, Integer.valueOf(value.appearances));
        }
        if (columns.contains(SelectionColumns.ASSISTS)) {
            mContentValues.put(SelectionColumns.ASSISTS, Integer.valueOf(value.assists));
        }
        if (columns.contains(SelectionColumns.GOALS)) {
            mContentValues.put(SelectionColumns.GOALS, Integer.valueOf(value.goals));
        }
        if (columns.contains(SelectionColumns.PLAYER_ID)) {
            mContentValues.put(SelectionColumns.PLAYER_ID, value.playerId);
        }
        if (columns.contains(SelectionColumns.PLAYER_NAME)) {
            mContentValues.put(SelectionColumns.PLAYER_NAME, value.playerName);
        }
        if (columns.contains(SelectionColumns.POSITION)) {
            mContentValues.put(SelectionColumns.POSITION, value.position);
        }
        if (columns.contains(SelectionColumns.TYPE)) {
            mContentValues.put(SelectionColumns.TYPE, value.type);
        }
        if (columns.contains(SelectionColumns.TEAM_ID)) {
            mContentValues.put(SelectionColumns.TEAM_ID, value.teamId);
        }
        if (columns.contains(SelectionColumns.YELLOW_CARDS)) {
            mContentValues.put(SelectionColumns.YELLOW_CARDS, Integer.valueOf(value.yellowCards));
        }
        if (columns.contains(SelectionColumns.RED_CARDS)) {
            mContentValues.put(SelectionColumns.RED_CARDS, Integer.valueOf(value.redCards));
        }
        if (columns.contains(SelectionColumns.SORT_ORDER)) {
            mContentValues.put(SelectionColumns.SORT_ORDER, Integer.valueOf(value.sortOrder));
        }
        if (columns.contains(SelectionColumns.COUNTRY_FLAG)) {
            mContentValues.put(SelectionColumns.COUNTRY_FLAG, value.countryFlag);
        }
    }

    /**
     * Writes every column, but leaves _ID out when it is zero so a new row is written without one.
     * Because the instance starts empty, no stale _ID from an earlier use remains.
     */
    public void setValues(Selection value) {
        if (value._id != 0) {
            mContentValues.put(SelectionColumns._ID, Long.valueOf(value._id));
        }
        mContentValues.put(SelectionColumns.ID, value.id);
        mContentValues.put(SelectionColumns.APPEARANCES, Integer.valueOf(value.appearances));
        mContentValues.put(SelectionColumns.ASSISTS, Integer.valueOf(value.assists));
        mContentValues.put(SelectionColumns.GOALS, Integer.valueOf(value.goals));
        mContentValues.put(SelectionColumns.PLAYER_ID, value.playerId);
        mContentValues.put(SelectionColumns.PLAYER_NAME, value.playerName);
        mContentValues.put(SelectionColumns.POSITION, value.position);
        mContentValues.put(SelectionColumns.TYPE, value.type);
        mContentValues.put(SelectionColumns.TEAM_ID, value.teamId);
        mContentValues.put(SelectionColumns.YELLOW_CARDS, Integer.valueOf(value.yellowCards));
        mContentValues.put(SelectionColumns.RED_CARDS, Integer.valueOf(value.redCards));
        mContentValues.put(SelectionColumns.SORT_ORDER, Integer.valueOf(value.sortOrder));
        mContentValues.put(SelectionColumns.COUNTRY_FLAG, value.countryFlag);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * Values are cleared before the instance goes back into the pool, which the aquire methods
     * rely on for an empty start.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return SelectionColumns.CONTENT_URI;
    }

    /**
     * With where null, null selection and arguments are passed and the update has no filter;
     * returns the row count the resolver reports.
     */
    public int update(ContentResolver contentResolver, SelectionSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Each putter stores one column and returns this for chaining; putting the same column twice
     * keeps the last value.
     */
    public SelectionContentValues putId(String value) {
        mContentValues.put(SelectionColumns.ID, value);
        return this;
    }

    /**
     * The Null variants store an explicit SQL NULL, unlike leaving the key out, which keeps the
     * column out of the write.
     */
    public SelectionContentValues putIdNull() {
        mContentValues.putNull(SelectionColumns.ID);
        return this;
    }

    public SelectionContentValues putAppearances(int value) {
        mContentValues.put(SelectionColumns.APPEARANCES, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putAppearancesNull() {
        mContentValues.putNull(SelectionColumns.APPEARANCES);
        return this;
    }

    public SelectionContentValues putAssists(int value) {
        mContentValues.put(SelectionColumns.ASSISTS, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putAssistsNull() {
        mContentValues.putNull(SelectionColumns.ASSISTS);
        return this;
    }

    public SelectionContentValues putGoals(int value) {
        mContentValues.put(SelectionColumns.GOALS, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putGoalsNull() {
        mContentValues.putNull(SelectionColumns.GOALS);
        return this;
    }

    public SelectionContentValues putPlayerId(String value) {
        mContentValues.put(SelectionColumns.PLAYER_ID, value);
        return this;
    }

    public SelectionContentValues putPlayerIdNull() {
        mContentValues.putNull(SelectionColumns.PLAYER_ID);
        return this;
    }

    public SelectionContentValues putPlayerName(String value) {
        mContentValues.put(SelectionColumns.PLAYER_NAME, value);
        return this;
    }

    public SelectionContentValues putPlayerNameNull() {
        mContentValues.putNull(SelectionColumns.PLAYER_NAME);
        return this;
    }

    public SelectionContentValues putPosition(String value) {
        mContentValues.put(SelectionColumns.POSITION, value);
        return this;
    }

    public SelectionContentValues putPositionNull() {
        mContentValues.putNull(SelectionColumns.POSITION);
        return this;
    }

    public SelectionContentValues putType(String value) {
        mContentValues.put(SelectionColumns.TYPE, value);
        return this;
    }

    public SelectionContentValues putTypeNull() {
        mContentValues.putNull(SelectionColumns.TYPE);
        return this;
    }

    public SelectionContentValues putTeamId(String value) {
        mContentValues.put(SelectionColumns.TEAM_ID, value);
        return this;
    }

    public SelectionContentValues putTeamIdNull() {
        mContentValues.putNull(SelectionColumns.TEAM_ID);
        return this;
    }

    /**
     * Integer putters store the boxed value with no range check, so any int, negative counts
     * included, is written as given.
     */
    public SelectionContentValues putYellowCards(int value) {
        mContentValues.put(SelectionColumns.YELLOW_CARDS, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putYellowCardsNull() {
        mContentValues.putNull(SelectionColumns.YELLOW_CARDS);
        return this;
    }

    public SelectionContentValues putRedCards(int value) {
        mContentValues.put(SelectionColumns.RED_CARDS, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putRedCardsNull() {
        mContentValues.putNull(SelectionColumns.RED_CARDS);
        return this;
    }

    public SelectionContentValues putSortOrder(int value) {
        mContentValues.put(SelectionColumns.SORT_ORDER, Integer.valueOf(value));
        return this;
    }

    public SelectionContentValues putSortOrderNull() {
        mContentValues.putNull(SelectionColumns.SORT_ORDER);
        return this;
    }

    /**
     * As with the other string putters, a null value is stored by ContentValues as NULL.
     */
    public SelectionContentValues putCountryFlag(String value) {
        mContentValues.put(SelectionColumns.COUNTRY_FLAG, value);
        return this;
    }

    public SelectionContentValues putCountryFlagNull() {
        mContentValues.putNull(SelectionColumns.COUNTRY_FLAG);
        return this;
    }

}
