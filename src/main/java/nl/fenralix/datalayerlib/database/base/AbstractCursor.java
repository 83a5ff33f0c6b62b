/*
 * Wraps a Cursor with typed getters that look columns up by name, caching each name's index in a
 * map so that reads on later rows skip the lookup. The int, long, float, double and boolean
 * getters turn a SQL NULL into a default value (0 for numbers, false for booleans), while the
 * string, short and date getters return null.
 */
package nl.fenralix.datalayerlib.database.base;

import android.database.Cursor;
import android.database.CursorWrapper;

import java.util.Date;
import java.util.HashMap;

public abstract class AbstractCursor<T> extends CursorWrapper {

    private HashMap<String, Integer> mColumnIndexes;

    public AbstractCursor(Cursor cursor) {
        super(cursor);
        mColumnIndexes = new HashMap<>();
    }

    /**
     * getLongOrNull returns 0L for NULL, so the unboxing here never meets null and a missing id
     * reads as 0.
     */
    public long getDbId() {
        return getLongOrNull("_id");
    }

    /**
     * The first call for a name asks the wrapped cursor and stores the index it returns.
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent, and nothing
     * is cached in that case.
     */
    protected int getCachedColumnIndexOrThrow(String columnName) {
        Integer columnIndex = mColumnIndexes.get(columnName);
        if (columnIndex == null) {
            columnIndex = getColumnIndexOrThrow(columnName);
            mColumnIndexes.put(columnName, columnIndex);
        }
        return columnIndex;
    }

    public String getStringOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return null;
        } else {
            return getString(columnIndex);
        }
    }

    public Integer getIntOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return 0;
        } else {
            return getInt(columnIndex);
        }
    }

    public Long getLongOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return 0L;
        } else {
            return getLong(columnIndex);
        }
    }

    public Float getFloatOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return 0F;
        } else {
            return getFloat(columnIndex);
        }
    }

    public Double getDoubleOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return 0.0D;
        } else {
            return getDouble(columnIndex);
        }
    }

    public Boolean getBooleanOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return false;
        } else {
            // The value is stored as an integer, so any nonzero value, for example 2, reads as
            // true.
            return getInt(columnIndex) != 0;
        }
    }

    public Short getShortOrNull(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return null;
        } else {
            return getShort(columnIndex);
        }
    }

    public Date getDate(String columnName) {
        Integer columnIndex = getCachedColumnIndexOrThrow(columnName);
        if (isNull(columnIndex)) {
            return null;
        } else {
            // The column value is taken as milliseconds since the epoch, which is what Date(long)
            // expects.
            return new Date(getLong(columnIndex));
        }
    }

}
