package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MatchCalendarCursor extends AbstractCursor<MatchCalendar> {

    private MatchCalendarSelection selection;
    /**
     * Prepended to every column name read, so joined rows can be read under alias names such as
     * those built by MatchCalendarColumns.aliasColumnList.
     */
    private String prefix = "";

    public MatchCalendarCursor(Cursor cursor) {
        super(cursor);
    }

    public MatchCalendarCursor(Cursor cursor, String tablePrefix) {
        super(cursor);
        prefix = tablePrefix;
    }

    public MatchCalendarCursor(Cursor cursor, MatchCalendarSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getIdVal() {
        return getStringOrNull(prefix + MatchCalendarColumns.ID);
    }

    public long getDateVal() {
        return getLongOrNull(prefix + MatchCalendarColumns.DATE);
    }


    /**
     * Return a MatchCalendar instance at the current cursor position
     */
    public MatchCalendar get() {
        // Reads the row at the current position and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Return a MatchCalendar instance at the given position
     *
     * @param contentResolver The resolver to do the inner queries with.
     * @param position        The position for which the MatchCalendar needs to be generated.
     * @return A {@link MatchCalendar} at the index position of the provided cursor
     */
    public MatchCalendar get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    /**
     * Return a MatchCalendar instance at the given position
     *
     * @param contentResolver The resolver to do the inner queries with.
     * @param position        The position for which the MatchCalendar needs to be generated.
     * @param depth           The maximum depth to traverse in order to find relations.
     * @return A {@link MatchCalendar} at the requested position.
     */
    public MatchCalendar get(ContentResolver contentResolver, int position, int depth) {
        return get(contentResolver, position, false, depth);
    }

    /**
     * Return a MatchCalendar instance at the given position
     *
     * @param contentResolver The resolver.
     * @param position        The index to move the cursor to.
     * @param closeCursor     Whether or not to close the original cursor after the method completes.
     * @param depth           The maximum depth to traverse in order to find relations.
     * @return A {@link MatchCalendar} at the requested position.
     */
    public MatchCalendar get(ContentResolver contentResolver, int position, boolean closeCursor, int depth) {
        MatchCalendar object = null;
        Cursor c = getWrappedCursor();
        // A position outside the rows makes moveToPosition fail, so null is returned instead of an
        // exception.
        if (c.moveToPosition(position)) {
            object = fromCursor();
        }
        // When closeCursor is false the caller still owns the cursor and must close it.
        if (closeCursor) {
            c.close();
        }

        return object;
    }

    /**
     * Return an ArrayList of all the MatchCalendar entries. Note: This function will reset all cursor positions!
     */
    public ArrayList<MatchCalendar> getAll() {
        return getAll(null, false, 0);
    }

    /**
     * Return an ArrayList of all the MatchCalendar entries. Note: This function will reset all cursor positions!
     *
     * @param contentResolver The ContentResolver used for relations.
     * @param closeCursor     Whether or not to close the original cursor after executing this method.
     * @return An ArrayList of {@link MatchCalendar}
     */
    public ArrayList<MatchCalendar> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    /**
     * Return an ArrayList of all the MatchCalendar entries. Note: This function will reset all cursor positions!
     *
     * @param contentResolver The ContentResolver used for relations.
     * @param closeCursor     Whether or not to close the original cursor after executing this method.
     * @param depth           The maximum depth to traverse in order to find relations.
     * @return An ArrayList of {@link MatchCalendar}
     */
    public ArrayList<MatchCalendar> getAll(ContentResolver contentResolver, boolean closeCursor, int depth) {
        Cursor cursor = getWrappedCursor();
        // Sized from the row count; on an empty cursor moveToFirst fails and the list stays empty.
        ArrayList<MatchCalendar> objects = new ArrayList<MatchCalendar>(cursor.getCount());
        //return all the entries

        if (cursor.moveToFirst()) {
            do {
                MatchCalendar object = fromCursor();
                objects.add(object);
            } while (cursor.moveToNext());
        }
        if (closeCursor) {
            cursor.close();
        }
        return objects;
    }

    protected MatchCalendar fromCursor() {
        MatchCalendar object = new MatchCalendar();
        object._id = getLongOrNull(prefix + MatchCalendarColumns._ID);
        // A zero _id is taken to mean the row holds no object, so null is returned without reading
        // the other columns; getAll adds that null to its list.
        if (object._id == 0L) {
            //the object is empty.
            return null;
        }
        object.id = getStringOrNull(prefix + MatchCalendarColumns.ID);
        object.date = getLongOrNull(prefix + MatchCalendarColumns.DATE);

        return object;
    }
}
