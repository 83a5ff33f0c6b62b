/*
 * Turns a Competition entity into a ContentValues map keyed by column name and writes it through a
 * ContentResolver at the competition content URI. Instances come from a shared pool: aquire reuses
 * a pooled instance or builds a new one, then fills it from the entity, optionally limited to a
 * list of save columns. Callers hand an instance back with release, which clears the map before
 * pooling it, so a reused instance starts empty. The tournaments list is stored as JSON text in
 * one column and parsed back by CompetitionCursor.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

public class CompetitionContentValues extends AbstractContentValues {
    /**
     * SimplePool keeps at most ten released instances and drops any further ones; acquire returns
     * null when the pool is empty, and aquire then allocates a new instance.
     */
    private static final Pools.Pool<CompetitionContentValues> POOL = new Pools.SimplePool<>(10);

    public static CompetitionContentValues aquire() {
        CompetitionContentValues instance = POOL.acquire();
        return instance == null ? new CompetitionContentValues() : instance;
    }

    public CompetitionContentValues() {
        super(new ContentValues(6));
    }

    public static CompetitionContentValues aquire(Competition entity) {
        CompetitionContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new CompetitionContentValues(entity);
        } else {
            instance.setValues(entity);
        }
        return instance;
    }

    public CompetitionContentValues(Competition entity) {
        super(new ContentValues(6));
        setValues(entity);
    }

    /**
     * A null saveColumns means every column and is routed to the one-argument setValues, because
     * the filtered overload calls contains on the list.
     */
    public static CompetitionContentValues aquire(Competition entity, List<String> saveColumns) {
        CompetitionContentValues instance = POOL.acquire();
        if (instance == null) {
            instance = new CompetitionContentValues(entity, saveColumns);
        } else if (saveColumns == null) {
            instance.setValues(entity);
        } else {
            instance.setValues(entity, saveColumns);
        }
        return instance;
    }

    public CompetitionContentValues(Competition entity, List<String> saveColumns) {
        super(new ContentValues(6));
        if (saveColumns == null) {
            setValues(entity);
        } else {
            setValues(entity, saveColumns);
        }
    }

    /**
     * Writes only the columns named in saveColumns, which must not be null. _id is written only
     * when nonzero and tournaments only when the list is non-null, so naming either column is not
     * enough on its own. For example, saveColumns ["name", "type"] puts exactly those two keys.
     */
    @SuppressWarnings("unchecked")
    public void setValues(Competition entity, List<String> saveColumns) {
        if (entity._id != 0 && saveColumns.contains("_id")) {
            mContentValues.put("_id", entity._id);
        }
        if (saveColumns.contains("id")) {
            mContentValues.put("id", entity.id);
        }
        if (saveColumns.contains("name")) {
            mContentValues.put("name", entity.name);
        }
        if (saveColumns.contains("country")) {
            mContentValues.put("country", entity.country);
        }
        if (saveColumns.contains("country_code")) {
            mContentValues.put("country_code", entity.countryCode);
        }
        if (saveColumns.contains("type")) {
            mContentValues.put("type", entity.type);
        }
        if (saveColumns.contains("tournaments")) {
            if (entity.tournaments != null) {
                mContentValues.put("tournaments", GsonHelper.getInstance().toJson(entity.tournaments));
            }
        }
    }

    /**
     * Writes every column; the five string fields are put even when null, which stores a null
     * value, while a zero _id and a null tournaments list are skipped rather than written.
     */
    public void setValues(Competition entity) {
        if (entity._id != 0) {
            mContentValues.put("_id", entity._id);
        }
        mContentValues.put("id", entity.id);
        mContentValues.put("name", entity.name);
        mContentValues.put("country", entity.country);
        mContentValues.put("country_code", entity.countryCode);
        mContentValues.put("type", entity.type);
        if (entity.tournaments != null) {
            mContentValues.put("tournaments", GsonHelper.getInstance().toJson(entity.tournaments));
        }
    }

    /**
     * Resets all values.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * The map is cleared before the instance reaches the pool, so the next aquire never sees
     * values from this use. Don't use the instance after this call, since a later aquire may hand
     * it out again. Releasing an instance that is still pooled makes SimplePool throw
     * IllegalStateException.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CompetitionColumns.CONTENT_URI;
    }

    /**
     * With a null selection, both the where clause and its arguments are null, so the provider
     * gets an update with no row restriction.
     */
    @SuppressWarnings("unchecked")
    public int update(ContentResolver contentResolver, @Nullable CompetitionSelection selection) {
        return contentResolver.update(uri(), values(), selection == null ? null : selection.sel(), selection != null ? selection.args() : null);
    }

    /**
     * Value of the "id" string column.
     */
    public CompetitionContentValues putId(String value) {
        mContentValues.put("id", value);
        return this;
    }

    /**
     * Value of the "id" string column.
     */
    public CompetitionContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }

    /**
     * Value of the "name" string column.
     */
    public CompetitionContentValues putName(String value) {
        mContentValues.put("name", value);
        return this;
    }

    /**
     * Value of the "name" string column.
     */
    public CompetitionContentValues putNameNull() {
        mContentValues.putNull("name");
        return this;
    }

    /**
     * Value of the "country" string column.
     */
    public CompetitionContentValues putCountry(String value) {
        mContentValues.put("country", value);
        return this;
    }

    /**
     * Value of the "country" string column.
     */
    public CompetitionContentValues putCountryNull() {
        mContentValues.putNull("country");
        return this;
    }

    /**
     * Value of the "country_code" string column.
     */
    public CompetitionContentValues putCountryCode(String value) {
        mContentValues.put("country_code", value);
        return this;
    }

    /**
     * Value of the "country_code" string column.
     */
    public CompetitionContentValues putCountryCodeNull() {
        mContentValues.putNull("country_code");
        return this;
    }

    /**
     * Value of the "type" string column.
     */
    public CompetitionContentValues putType(String value) {
        mContentValues.put("type", value);
        return this;
    }

    /**
     * Value of the "type" string column.
     */
    public CompetitionContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }

    /**
     * Unlike setValues, a null list here is written explicitly as a null value instead of being
     * skipped; a non-null list is serialized to JSON with the shared Gson instance.
     */
    public CompetitionContentValues putTournaments(List value) {
        if (value == null) {
            mContentValues.putNull("tournaments");
        } else {
            mContentValues.put("tournaments", GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public CompetitionContentValues putTournamentsNull() {
        mContentValues.putNull("tournaments");
        return this;
    }

}
