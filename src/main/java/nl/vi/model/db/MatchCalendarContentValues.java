/*
 * Builds the ContentValues for one MatchCalendar row, holding either every column or only the
 * named ones, and recycles instances through a pool of up to ten. Each aquire method takes a
 * pooled instance when one is free and otherwise constructs one. release empties the values and
 * returns the instance to the pool, where a later aquire may refill it. The put methods set single
 * columns and return this, so calls can be chained.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MatchCalendarContentValues extends AbstractContentValues {

    private static final Pools.Pool<MatchCalendarContentValues> POOL =
            new Pools.SimplePool<>(10);

    /**
     * A pooled instance comes back empty, because release clears it before pooling it.
     */
    public static MatchCalendarContentValues aquire() {
        MatchCalendarContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new MatchCalendarContentValues();
        }

        return instance;
    }

    public MatchCalendarContentValues() {
        super(new ContentValues(2));
    }

    public static MatchCalendarContentValues aquire(MatchCalendar object) {
        MatchCalendarContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new MatchCalendarContentValues(object);
        } else {
            instance.setValues(object);
        }

        return instance;
    }

    public MatchCalendarContentValues(MatchCalendar object) {
        super(new ContentValues(2));
        setValues(object);
    }

    public static MatchCalendarContentValues aquire(MatchCalendar object, List<String> fields) {
        MatchCalendarContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new MatchCalendarContentValues(object, fields);
        } else if (fields == null) {
            instance.setValues(object);
        } else {
            instance.setValues(object, fields);
        }

        return instance;
    }

    public MatchCalendarContentValues(MatchCalendar object, List<String> fields) {
        super(new ContentValues(2));
        if (fields == null) {
            setValues(object);
        } else {
            setValues(object, fields);
        }
    }

    public void setValues(MatchCalendar object, List<String> fields) {
        // fields must not be null. Only listed columns are written, and _id is written only when
        // it is nonzero. For example, fields [_ID, DATE] with _id 0 puts only date, while fields
        // [DATE] with _id 5 also puts only date.
        if (object._id != 0L && fields.contains(MatchCalendarColumns._ID)) {
            mContentValues.put(MatchCalendarColumns._ID, object._id);
        }

        if (fields.contains(MatchCalendarColumns.ID)) {
            mContentValues.put(MatchCalendarColumns.ID, object.id);
        }

        if (fields.contains(MatchCalendarColumns.DATE)) {
            mContentValues.put(MatchCalendarColumns.DATE, object.date);
        }

    }

    public void setValues(MatchCalendar object) {
        // _id is left out when it is 0, which Match saving treats as a new row to insert; id and
        // date are always written, even when id is null.
        if (object._id != 0L) {
            mContentValues.put(MatchCalendarColumns._ID, object._id);
        }

        mContentValues.put(MatchCalendarColumns.ID, object.id);
        mContentValues.put(MatchCalendarColumns.DATE, object.date);

    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        super.release();
        // Values are cleared before the instance re-enters the pool, so the next aquire starts
        // from an empty set.
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return MatchCalendarColumns.CONTENT_URI;
    }

    public int update(ContentResolver resolver, MatchCalendarSelection selection) {
        // A null selection passes null where and args to ContentResolver.update, which matches
        // every row in the table; the return value is the number of rows changed.
        return resolver.update(uri(), values(), selection == null ? null : selection.sel(), selection == null ? null : selection.args());
    }

    public MatchCalendarContentValues putId(String value) {
        mContentValues.put(MatchCalendarColumns.ID, value);
        return this;
    }

    /**
     * This stores an explicit NULL, unlike leaving the key out, which leaves the column untouched
     * on update.
     */
    public MatchCalendarContentValues putIdNull() {
        mContentValues.putNull(MatchCalendarColumns.ID);
        return this;
    }

    public MatchCalendarContentValues putDate(long value) {
        mContentValues.put(MatchCalendarColumns.DATE, value);
        return this;
    }

    public MatchCalendarContentValues putDateNull() {
        mContentValues.putNull(MatchCalendarColumns.DATE);
        return this;
    }

}
