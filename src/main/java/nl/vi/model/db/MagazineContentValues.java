/*
 * Holds the ContentValues for one magazine row, filled from a Magazine either fully or for a
 * chosen list of columns, and can write them with an update. Instances come from a static pool of
 * 10 through the aquire methods and return through release, which clears them first, so a reused
 * instance starts empty. The put methods set single columns and return this for chaining.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MagazineContentValues extends AbstractContentValues {

    private static final Pools.Pool<MagazineContentValues> POOL = new Pools.SimplePool<>(10);

    public static MagazineContentValues aquire() {
        MagazineContentValues values = POOL.acquire();
        return values == null
                ? new MagazineContentValues()
                : values;
    }

    public MagazineContentValues() {
        // An initial capacity of 3 covers id, title and date; _id is added only for stored rows.
        super(new ContentValues(3));
    }

    public static MagazineContentValues aquire(Magazine object) {
        MagazineContentValues values = POOL.acquire();

        if(values == null) {
            return new MagazineContentValues(object);
        } else {
            // A pooled instance was cleared on release, so this fills it from scratch.
            values.setValues(object);
        }

        return values;
    }

    public MagazineContentValues(Magazine object) {
        super(new ContentValues(3));
        setValues(object);
    }
    
    public static MagazineContentValues aquire(Magazine object, List<String> columns) {
        MagazineContentValues values = POOL.acquire();

        if(values == null) {
            return new MagazineContentValues(object, columns);
        } else if (columns == null) {
            values.setValues(object);
        } else {
            values.setValues(object, columns);
        }

        return values;
    }

    public MagazineContentValues(Magazine object, List<String> columns) {
        super(new ContentValues(3));

        if(columns == null){
            setValues(object);
        }
        else {
            setValues(object, columns);
        }
    }
    
    public void setValues(Magazine object, List<String> columns) {

        // _id is written only for a stored row whose column list asks for it; a new object has _id
        // 0, and leaving the column out keeps a zero _id out of an insert.
        if (object._id != 0 && columns.contains(MagazineColumns._ID)) {
            mContentValues.put(MagazineColumns._ID, object._id);
        }
        if (columns.contains(MagazineColumns.ID)) {
            mContentValues.put(MagazineColumns.ID, object.id);
        }
        if (columns.contains(MagazineColumns.TITLE)) {
            mContentValues.put(MagazineColumns.TITLE, object.title);
        }
        if (columns.contains(MagazineColumns.DATE)) {
            mContentValues.put(MagazineColumns.DATE, object.date);
        }
    }

    public void setValues(Magazine object) {
        // The same zero _id rule holds here, while id, title and date are always put.
        if (object._id != 0) {
            mContentValues.put(MagazineColumns._ID, object._id);
        }
        mContentValues.put(MagazineColumns.ID, object.id);
        mContentValues.put(MagazineColumns.TITLE, object.title);
        mContentValues.put(MagazineColumns.DATE, object.date);
    }


    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        // The base release runs first, then the values are cleared before pooling, so the next
        // caller does not see this row's data.
        super.release();

        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return MagazineColumns.CONTENT_URI;
    }

    public int update(ContentResolver contentResolver, MagazineSelection selection) {
        // A null selection passes null for both the where clause and its arguments.
        return contentResolver.update(uri(), values(), selection == null ? null : selection.sel(), selection != null ? selection.args() : null);
    }

    
    /**
     * Like the other put methods, this replaces any value already set for the column.
     */
    public MagazineContentValues putId(long value) {
        mContentValues.put(MagazineColumns.ID, value);

        return this;
    }

    public MagazineContentValues putIdNull() {
        mContentValues.putNull(MagazineColumns.ID);
        return this;
    }

    public MagazineContentValues putTitle(String value) {
        mContentValues.put(MagazineColumns.TITLE, value);

        return this;
    }

    public MagazineContentValues putTitleNull() {
        mContentValues.putNull(MagazineColumns.TITLE);
        return this;
    }

    public MagazineContentValues putDate(long value) {
        mContentValues.put(MagazineColumns.DATE, value);

        return this;
    }

    public MagazineContentValues putDateNull() {
        mContentValues.putNull(MagazineColumns.DATE);
        return this;
    }

}
