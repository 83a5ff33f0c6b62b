package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code personalisation_option} table.
 */
public class PersonalisationOptionSelection extends AbstractSelection<PersonalisationOptionSelection> {
    /**
     * Holds at most 100 released selections; further releases while it is full are dropped and
     * left to the garbage collector. Releasing an instance that is already pooled throws, and
     * SimplePool does no locking, so acquire and release must stay on one thread.
     */
    private static final Pools.Pool<PersonalisationOptionSelection> POOL = new Pools.SimplePool<>(100);

    public PersonalisationOptionSelection() {
        super();
    }
    
    public PersonalisationOptionSelection(String tableRef) {
        super(tableRef);
    }
    
    public PersonalisationOptionSelection(PersonalisationOptionSelection other) {
        super(other);
    }
    
    /**
     * Pair each acquire with exactly one release and stop using the selection after release.
     */
    public static PersonalisationOptionSelection acquire() {
        PersonalisationOptionSelection selection = POOL.acquire();
        if(selection == null) {
            selection = new PersonalisationOptionSelection();
        } else {
            // A pooled instance still carries the table reference and state from its last use, so
            // it is reinitialised before being handed out again.
            selection.initialize("", null);
            selection.uri = PersonalisationOptionColumns.CONTENT_URI;
        }
        
        return selection;
    }

    @Override
    public void release() {
        // The base class cleans up before the instance goes back into the pool, so a later acquire
        // never gets a half-released selection.
        super.release();
        POOL.release(this);
    }

    @Override
    public PersonalisationOptionSelection setTableName(String tableRef) {
        return super.setTableName(tableRef);
    }

    protected String getTableName() {
        // The default prefix ends in a dot because each filter appends a bare column name, e.g.
        // "personalisation_option." + "type".
        return super.getTableName("personalisation_option.");
    }
    

    private Uri uri = PersonalisationOptionColumns.CONTENT_URI;

    /**
     * Change the {@link Uri} that this selection targets. (Default value
     * is {@link PersonalisationOptionColumns#CONTENT_URI}.)
     */
    public PersonalisationOptionSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    /**
     * Query the given {@link ContentResolver} using this selection.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which {@link PersonalisationOptionColumns} to include in the cursor.
     *                   If null all columns are included.
     */
    public PersonalisationOptionCursor query(ContentResolver contentResolver, String[] projection, String sort) {
        // Returns null when the resolver gives no cursor, so callers must check for null. The
        // cursor is built with this selection.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sort);
        if (cursor == null) return null;
        return new PersonalisationOptionCursor(cursor, this);
    }

    /**
     * Query the given {@link ContentResolver} using this selection.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which {@link PersonalisationOptionColumns} to include in the cursor.
     *                   If null all columns are included.
     */
    public PersonalisationOptionCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Equivalent of calling {@link #query(ContentResolver, String[])} with projection {@link PersonalisationOptionColumns#FULL_PROJECTION}.
     */
    public PersonalisationOptionCursor query(ContentResolver contentResolver) {
        return query(contentResolver, PersonalisationOptionColumns.FULL_PROJECTION, null);
    }


    @Override
    public PersonalisationOptionSelection _id(long... value) {
        // The long varargs are boxed because addEquals takes objects. This matches the numeric _id
        // key, not the text "id" column below.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }
    
    public PersonalisationOptionSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public PersonalisationOptionSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public PersonalisationOptionSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    public PersonalisationOptionSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public PersonalisationOptionSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public PersonalisationOptionSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    public PersonalisationOptionSelection label(String... value) {
        addEquals(getTableName() + "label", value);
        return this;
    }

    public PersonalisationOptionSelection labelNot(String... value) {
        addNotEquals(getTableName() + "label", value);
        return this;
    }

    public PersonalisationOptionSelection labelLike(String... value) {
        addLike(getTableName() + "label", value);
        return this;
    }

    public PersonalisationOptionSelection overriddenLabel(String... value) {
        addEquals(getTableName() + "overridden_label", value);
        return this;
    }

    public PersonalisationOptionSelection overriddenLabelNot(String... value) {
        addNotEquals(getTableName() + "overridden_label", value);
        return this;
    }

    public PersonalisationOptionSelection overriddenLabelLike(String... value) {
        addLike(getTableName() + "overridden_label", value);
        return this;
    }

}
