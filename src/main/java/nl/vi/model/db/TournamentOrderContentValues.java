/*
 * Builds the column-to-value map used to insert or update tournament order rows through a
 * ContentResolver. Instances come from the constructors or from a static pool of up to ten. The
 * aquire overloads reuse a pooled instance when one is free and otherwise construct a new one,
 * then fill it from a TournamentOrder, either fully or only for listed columns. The put methods
 * add or overwrite single columns and return this for chaining. release() empties the map and
 * returns the instance to the pool, so a caller must stop using it afterwards; update() sends the
 * current values to the table uri.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class TournamentOrderContentValues extends AbstractContentValues {

    /**
     * Keeps at most ten released instances; SimplePool drops any released beyond that and throws
     * if an instance already in the pool is released again.
     */
    private static final Pools.Pool<TournamentOrderContentValues> POOL = new Pools.SimplePool<>(10);

    public TournamentOrderContentValues() {

        // Capacity 4 fits the four data columns; when _id is also put, the map simply grows.
        super(new ContentValues(4));
    }

    public static TournamentOrderContentValues aquire() {

        TournamentOrderContentValues contentValues = POOL.acquire();
        // A pooled instance was emptied by release(), so it starts as empty as a new one.
        return contentValues != null ? contentValues : new TournamentOrderContentValues();
    }

    public TournamentOrderContentValues(TournamentOrder object) {

        super(new ContentValues(4));
        setValues(object);
    }

    public static TournamentOrderContentValues aquire(TournamentOrder object) {

        TournamentOrderContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new TournamentOrderContentValues(object);
        } else {
            // The reused map was cleared in release(), so after this call it holds only this
            // object's columns.
            contentValues.setValues(object);
        }
        return contentValues;
    }

    public TournamentOrderContentValues(TournamentOrder object, List<String> fields) {

        super(new ContentValues(4));
        // A null field list means every column, the same result as the one-argument constructor.
        if (fields == null) {
            setValues(object);
        } else {
            setValues(object, fields);
        }
    }

    public static TournamentOrderContentValues aquire(TournamentOrder _object, List<String> _fields) {

        TournamentOrderContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new TournamentOrderContentValues(_object, _fields);
        } else if (_fields == null) {
            contentValues.setValues(_object);
        } else {
            contentValues.setValues(_object, _fields);
        }
        return contentValues;
    }

    public void setValues(TournamentOrder _object) {

        // An _id of 0 counts as unset, so the key is left out and the database can assign one; a
        // new object with _id 0 yields just the four data columns.
        if (_object._id != 0) {
            mContentValues.put("_id", _object._id);
        }
        mContentValues.put("tournament_id", _object.tournamentId);
        mContentValues.put("competition_id", _object.competitionId);
        mContentValues.put("sort_order", _object.sortOrder);
        mContentValues.put("active", _object.active);
    }

    /**
     * Expects a non-null list; each column is written only if its name is in the list.
     */
    public void setValues(TournamentOrder _object, List<String> _fields) {

        // _id needs both a nonzero value and presence in the list, while data columns only need
        // presence; a list of just "active" writes one key.
        if (_object._id != 0 && _fields.contains("_id")) {
            mContentValues.put("_id", _object._id);
        }
        if (_fields.contains("tournament_id")) {
            mContentValues.put("tournament_id", _object.tournamentId);
        }
        if (_fields.contains("competition_id")) {
            mContentValues.put("competition_id", _object.competitionId);
        }
        if (_fields.contains("sort_order")) {
            mContentValues.put("sort_order", _object.sortOrder);
        }
        if (_fields.contains("active")) {
            mContentValues.put("active", _object.active);
        }
    }

    public void clear() {
        mContentValues.clear();
    }

    @Override
    public void release() {
        // Clearing before pooling is what lets a later aquire() hand out an empty map.
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return TournamentOrderColumns.CONTENT_URI;
    }

    public int update(ContentResolver contentResolver, TournamentOrderSelection where) {
        // A null selection passes null for both the condition and its arguments; the resolver's
        // count of changed rows is returned.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    public TournamentOrderContentValues putTournamentId(String value) {
        mContentValues.put("tournament_id", value);
        return this;
    }

    public TournamentOrderContentValues putTournamentIdNull() {
        // putNull stores an explicit NULL, unlike leaving the key out, which leaves the column
        // untouched on update.
        mContentValues.putNull("tournament_id");
        return this;
    }

    public TournamentOrderContentValues putCompetitionId(String value) {
        mContentValues.put("competition_id", value);
        return this;
    }

    public TournamentOrderContentValues putCompetitionIdNull() {
        mContentValues.putNull("competition_id");
        return this;
    }

    public TournamentOrderContentValues putSortOrder(long value) {
        mContentValues.put("sort_order", value);
        return this;
    }

    public TournamentOrderContentValues putSortOrderNull() {
        mContentValues.putNull("sort_order");
        return this;
    }

    public TournamentOrderContentValues putActive(boolean value) {
        mContentValues.put("active", value);
        return this;
    }

    public TournamentOrderContentValues putActiveNull() {
        mContentValues.putNull("active");
        return this;
    }
}
