package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Builds the WHERE clause and arguments for pro_grid_selection queries. Instances can be pooled,
 * up to 100 kept.
 */
public class ProGridSelectionSelection extends AbstractSelection<ProGridSelectionSelection> {
    private static final Pools.Pool<ProGridSelectionSelection> POOL = new Pools.SimplePool<ProGridSelectionSelection>(100);
    public ProGridSelectionSelection() {

    }

    public static ProGridSelectionSelection acquire() {
        ProGridSelectionSelection inst = POOL.acquire();
        if(inst == null) {
            inst = new ProGridSelectionSelection();
        } else {
            // A reused instance is reinitialized so that filters from its previous user are not
            // carried over.
            inst.initialize("", null);
            inst.uri = ProGridSelectionColumns.CONTENT_URI;
        }
        return inst;
    }

    /** Returns the Selection instance to the pool for re-use. */
    @Override
    public void release() {
        super.release();
        // After release the instance may be handed to another caller, so it must not be used
        // again.
        POOL.release(ProGridSelectionSelection.this);
    }

    public ProGridSelectionSelection(final String table) {
        super(table);
    }

    @Override
    public ProGridSelectionSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    protected String getTableName() {
        // Every column filter below is built from this table name plus the column name.
        return super.getTableName("pro_grid_selection.");
    }

    /**
     * Defaults to the table's content URI. setUri changes only where this selection queries.
     */
    private Uri uri = ProGridSelectionColumns.CONTENT_URI;

    public ProGridSelectionSelection(ProGridSelectionSelection selection) {
        super(selection);
    }

    /**
     * Changes the URI of the content provider on which the query will be executed.
     * @param uri What the uri needs to be changed to
     *
     * @return ProGridSelectionSelection The selection to allow for chaining
     */
    public ProGridSelectionSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }


    public ProGridSelectionCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // A null cursor from the provider is passed through as null.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        // The returned cursor keeps a reference to this selection.
        return new ProGridSelectionCursor(cursor, ProGridSelectionSelection.this);
    }

        /**
         * Query the given content provider for records
         * that match the selection criteria. You must provide a projection
         * since the model has a lot of columns and you usually only need a few of them.
         *
         * @param contentResolver The content resolver to perform the query on.
         * @param projection      A list of which columns to return. Passing null will
         *                        return all columns, which is inefficient. This should be set to one of the *Columns statics.
         *
         * @return A {@link ProGridSelectionCursor} object, which is positioned before the first entry, or null
         * @see ProGridSelectionCursor
         */

            public ProGridSelectionCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }/**
     * The default is to just return all fields.
     */
    public ProGridSelectionCursor query(ContentResolver contentResolver) {
        // Uses the full projection, so every column is loaded.
        return query(contentResolver, ProGridSelectionColumns.FULL_PROJECTION, null);
    }

    @Override
    public ProGridSelectionSelection _id(long... values) {
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }


    /**
     * Each filter method appends to the clause and returns this for chaining. The Not variants add
     * inequality conditions.
     */
    public ProGridSelectionSelection before(long... value) {
        addEquals(getTableName() + "before", toObjectArray(value));
        return this;
    }
    public ProGridSelectionSelection beforeNot(long... value) {
        addNotEquals(getTableName() + "before", toObjectArray(value));
        return this;
    }

    public ProGridSelectionSelection type(int... value) {
        addEquals(getTableName() + "type", toObjectArray(value));
        return this;
    }
    public ProGridSelectionSelection typeNot(int... value) {
        addNotEquals(getTableName() + "type", toObjectArray(value));
        return this;
    }

    public ProGridSelectionSelection offset(int... value) {
        addEquals(getTableName() + "offset", toObjectArray(value));
        return this;
    }
    public ProGridSelectionSelection offsetNot(int... value) {
        addNotEquals(getTableName() + "offset", toObjectArray(value));
        return this;
    }
}
