package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code personalisation_option} table.
 */
public class PersonalisationOptionCursor extends AbstractCursor<PersonalisationOption> {

    /**
     * Put in front of every column name, for rows whose columns were aliased. For example, alias
     * "po_" from aliasColumnList needs prefix "po_".
     */
    private String prefix = "";
    private PersonalisationOptionSelection selection;

    public PersonalisationOptionCursor(Cursor cursor) {
        super(cursor);
    }

    public PersonalisationOptionCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public PersonalisationOptionCursor(Cursor cursor, PersonalisationOptionSelection selection) {
        super(cursor);
        this.selection = selection;
    }


    /**
     * Id
     */
    public String getIdVal() {
        return getStringOrNull(prefix + PersonalisationOptionColumns.ID);
    }

    /**
     * Type
     */
    public String getTypeVal() {
        return getStringOrNull(prefix + PersonalisationOptionColumns.TYPE);
    }

    /**
     * Label
     */
    public String getLabelVal() {
        return getStringOrNull(prefix + PersonalisationOptionColumns.LABEL);
    }

    /**
     * Overridden label
     */
    public String getOverriddenLabelVal() {
        return getStringOrNull(prefix + PersonalisationOptionColumns.OVERRIDDEN_LABEL);
    }

    /**
     * Get the {@link PersonalisationOption} at the current cursor position.
     *
     * @return The {@link PersonalisationOption} at the current cursor position.
     */
    public PersonalisationOption get() {
        // Reads the current row without moving or closing the cursor, with no resolver and data
        // mode 0.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Get the {@link PersonalisationOption} at the given cursor position.
     *
     * @param contentResolver the contentResolver to run db operations on.
     * @param index           the position to move to.
     * @return The {@link PersonalisationOption} at the given cursor position.
     */
    public PersonalisationOption get(ContentResolver contentResolver, int index) {
        return get(contentResolver, index, 1);
    }

    /**
     * Get the {@link PersonalisationOption} at the given cursor position.
     *
     * @param contentResolver the contentResolver to run db operations on.
     * @param index           the position to move to.
     * @param datamode        the mode to use.
     * @return The {@link PersonalisationOption} at the given cursor position.
     */
    public PersonalisationOption get(ContentResolver contentResolver, int index, int datamode) {
        return get(contentResolver, index, false, datamode);
    }

    /**
     * Get the {@link PersonalisationOption} at the given cursor position.
     *
     * @param contentResolver the contentResolver to run db operations on.
     * @param closeCursor     whether the cursor should be closed after this operation.
     * @param index           the position to move to.
     * @param datamode        the mode to use.
     * @return The {@link PersonalisationOption} at the given cursor position, or null if the position can't be reached.
     */
    public PersonalisationOption get(ContentResolver contentResolver, int index, boolean closeCursor, int datamode) {
        // Null when the index is outside the cursor or the row has no _id. The cursor is closed
        // only when asked, even if no item was found.
        PersonalisationOption item = null;
        Cursor wrapped = getWrappedCursor();
        if (wrapped.moveToPosition(index)) {
            item = fromCursor();
        }
        if (closeCursor) {
            wrapped.close();
        }
        return item;
    }

    /**
     * Get all {@link PersonalisationOption} from the cursor.
     *
     * @return a list of all {@link PersonalisationOption} from the cursor.
     */
    public ArrayList<PersonalisationOption> getAll() {
        return getAll(null, false, 0);
    }

    /**
     * Get all {@link PersonalisationOption} from the cursor.
     *
     * @param contentResolver the contentResolver to run db operations on.
     * @param closeCursor     whether the cursor should be closed after this operation.
     * @return a list of all {@link PersonalisationOption} from the cursor.
     */
    public ArrayList<PersonalisationOption> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    /**
     * Get all {@link PersonalisationOption} from the cursor.
     *
     * @param contentResolver the contentResolver to run db operations on.
     * @param closeCursor     whether the cursor should be closed after this operation.
     * @param datamode        the mode to use.
     * @return a list of all {@link PersonalisationOption} from the cursor.
     */
    public ArrayList<PersonalisationOption> getAll(ContentResolver contentResolver, boolean closeCursor, int datamode) {
        Cursor wrappedCursor = getWrappedCursor();
        // Sized to the row count. A row whose _id reads as 0 adds a null entry, so the list length
        // always equals the number of rows.
        ArrayList<PersonalisationOption> ret = new ArrayList<PersonalisationOption>(wrappedCursor.getCount());

        // moveToFirst is false on an empty cursor, which gives an empty list.
        if (wrappedCursor.moveToFirst()) {
            do {
                PersonalisationOption item = fromCursor();
                ret.add(item);
            } while (wrappedCursor.moveToNext());
        }

        if (closeCursor) {
            wrappedCursor.close();
        }
        
        return ret;
    }

    /**
     * Get the DataBaseModel from this cursor, or null if the row has no db id.
     */
    protected PersonalisationOption fromCursor() {
        PersonalisationOption dbObject = new PersonalisationOption();

        dbObject._id = getLongOrNull(prefix + PersonalisationOptionColumns._ID);
        // A row whose _id reads as 0 gives null instead of a partly filled object.
        if(dbObject._id == 0) {
            return null;
        }
        dbObject.id = getStringOrNull(prefix + PersonalisationOptionColumns.ID);
        dbObject.type = getStringOrNull(prefix + PersonalisationOptionColumns.TYPE);
        dbObject.label = getStringOrNull(prefix + PersonalisationOptionColumns.LABEL);
        dbObject.overriddenLabel = getStringOrNull(prefix + PersonalisationOptionColumns.OVERRIDDEN_LABEL);
        return dbObject;
    }
}
