/*
 * Builds the ContentValues written to personalisation_option from a PersonalisationOption, holding
 * either all columns or only a chosen list, and offers chainable put methods and an update through
 * a selection. Instances are pooled: each aquire takes a released instance or builds a new one,
 * and release clears the values before returning the instance to the pool. Once released, an
 * instance may be handed to the next aquire caller, so it must not be used again.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Helper class with all the columns in the {@code personalisation_option} table.
 */
public class PersonalisationOptionContentValues extends AbstractContentValues {

    /**
     * Keeps at most ten released instances; a release when the pool is full drops the instance,
     * and SimplePool throws if the same instance is released twice while pooled.
     */
    private static final Pools.Pool<PersonalisationOptionContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance needs no reset here, because release has already cleared it.
     */
    public static PersonalisationOptionContentValues aquire() {
        PersonalisationOptionContentValues values = POOL.acquire();
        if(values == null) {
            return new PersonalisationOptionContentValues();
        }
        return values;
    }

    /**
     * Create a {@link PersonalisationOptionContentValues} instance with no values set.
     */
    public PersonalisationOptionContentValues() {
        // Four is only the initial capacity; ContentValues grows to hold all five columns.
        super(new ContentValues(4));
    }

    /**
     * A reused instance is already empty, so filling it with setValues leaves it in the same state
     * as the constructor would.
     */
    public static PersonalisationOptionContentValues aquire(PersonalisationOption dbObject) {
        PersonalisationOptionContentValues values = POOL.acquire();
        if(values == null) {
            values = new PersonalisationOptionContentValues(dbObject);
        } else {
            values.setValues(dbObject);
        }
        return values;
    }

    /**
     * Setup the values in this {@link PersonalisationOptionContentValues} to to match the passed {@link PersonalisationOption}.
     * @param dbObject the {@link PersonalisationOption} object.
     */
    public PersonalisationOptionContentValues(PersonalisationOption dbObject) {
        super(new ContentValues(4));
        setValues(dbObject);
    }

    /**
     * A null saveColumns means all columns, the same result as aquire(dbObject).
     */
    public static PersonalisationOptionContentValues aquire(PersonalisationOption dbObject, List<String> saveColumns) {
        PersonalisationOptionContentValues values = POOL.acquire();
        if(values == null) {
            values = new PersonalisationOptionContentValues(dbObject, saveColumns);
        } else if (saveColumns == null) {
            values.setValues(dbObject);
        } else {
            values.setValues(dbObject, saveColumns);
        }
        return values;
    }

    /**
     * Setup the values in this {@link PersonalisationOptionContentValues} to to match the passed columns of the {@link PersonalisationOption}.
     * @param dbObject the {@link PersonalisationOption} object.
     */
    public PersonalisationOptionContentValues(PersonalisationOption dbObject, List<String> saveColumns) {
        super(new ContentValues(4));
        if(saveColumns == null) {
            setValues(dbObject);
        } else {
            setValues(dbObject, saveColumns);
        }
    }

    /**
     * Only set the values for the columns passed.
     * @param dbObject
     * @param saveColumns
     */
    public void setValues(PersonalisationOption dbObject, List<String> saveColumns) {
        // _id is written only when it is nonzero and listed; zero marks an unsaved row, which
        // addAllContentOperations turns into an insert so the provider assigns the key.
        if (dbObject._id != 0 && saveColumns.contains(PersonalisationOptionColumns._ID)) {
            this.mContentValues.put(PersonalisationOptionColumns._ID, dbObject._id);
        }
        // Unlisted columns are left out rather than set to null, so an update keeps their stored
        // values; for example, saveColumns ["label"] yields only {label}. saveColumns must not be
        // null here.
        if (saveColumns.contains(PersonalisationOptionColumns.ID)) {
            this.mContentValues.put(PersonalisationOptionColumns.ID, dbObject.id);
        }
        if (saveColumns.contains(PersonalisationOptionColumns.TYPE)) {
            this.mContentValues.put(PersonalisationOptionColumns.TYPE, dbObject.type);
        }
        if (saveColumns.contains(PersonalisationOptionColumns.LABEL)) {
            this.mContentValues.put(PersonalisationOptionColumns.LABEL, dbObject.label);
        }
        if (saveColumns.contains(PersonalisationOptionColumns.OVERRIDDEN_LABEL)) {
            this.mContentValues.put(PersonalisationOptionColumns.OVERRIDDEN_LABEL, dbObject.overriddenLabel);
        }
    }

    /**
     * The four data columns are always written, so null fields become SQL NULL; only a zero _id is
     * left out.
     */
    public void setValues(PersonalisationOption dbObject) {
        if (dbObject._id != 0) {
            this.mContentValues.put(PersonalisationOptionColumns._ID, dbObject._id);
        }
        this.mContentValues.put(PersonalisationOptionColumns.ID, dbObject.id);
        this.mContentValues.put(PersonalisationOptionColumns.TYPE, dbObject.type);
        this.mContentValues.put(PersonalisationOptionColumns.LABEL, dbObject.label);
        this.mContentValues.put(PersonalisationOptionColumns.OVERRIDDEN_LABEL, dbObject.overriddenLabel);
    }

    public void clear() {
        this.mContentValues.clear();
    }

    /**
     * Clearing runs before the instance goes back to the pool, so the next aquire never sees stale
     * values.
     */
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    /**
     * Get the {@code personalisation_option} Uri.
     *
     * @return the Uri for this table.
     */
    public Uri uri() {
        return PersonalisationOptionColumns.CONTENT_URI;
    }

    /**
     * A null where passes no selection or arguments, leaving the provider to decide which rows an
     * unfiltered update touches; the return value is the row count the provider reports.
     */
    public int update(ContentResolver contentResolver, PersonalisationOptionSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(),
                where != null ? where.args() : null);
    }

    /**
     * Id
     * @param id
     */
    public PersonalisationOptionContentValues putId(String id) {
        mContentValues.put(PersonalisationOptionColumns.ID, id);
        return this;
    }

    /**
     * Set null value for Id.
     */
    public PersonalisationOptionContentValues putIdNull() {
        // putNull stores an explicit SQL NULL, unlike leaving the key out, which leaves the stored
        // value unchanged on update.
        mContentValues.putNull(PersonalisationOptionColumns.ID);
        return this;
    }

    /**
     * Type
     * @param type
     */
    public PersonalisationOptionContentValues putType(String type) {
        mContentValues.put(PersonalisationOptionColumns.TYPE, type);
        return this;
    }

    /**
     * Set null value for Type.
     */
    public PersonalisationOptionContentValues putTypeNull() {
        mContentValues.putNull(PersonalisationOptionColumns.TYPE);
        return this;
    }

    /**
     * Label
     * @param label
     */
    public PersonalisationOptionContentValues putLabel(String label) {
        mContentValues.put(PersonalisationOptionColumns.LABEL, label);
        return this;
    }

    /**
     * Set null value for Label.
     */
    public PersonalisationOptionContentValues putLabelNull() {
        mContentValues.putNull(PersonalisationOptionColumns.LABEL);
        return this;
    }

    /**
     * Overridden label
     * @param overriddenLabel
     */
    public PersonalisationOptionContentValues putOverriddenLabel(String overriddenLabel) {
        mContentValues.put(PersonalisationOptionColumns.OVERRIDDEN_LABEL, overriddenLabel);
        return this;
    }

    /**
     * Set null value for Overridden label.
     */
    public PersonalisationOptionContentValues putOverriddenLabelNull() {
        mContentValues.putNull(PersonalisationOptionColumns.OVERRIDDEN_LABEL);
        return this;
    }
}
