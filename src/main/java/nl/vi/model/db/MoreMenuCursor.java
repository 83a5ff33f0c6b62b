/*
 * Wraps a query cursor over more_menu and turns its rows into MoreMenu objects, either one at a
 * time by position or all rows at once. Every read goes through fromCursor, which looks up columns
 * under an optional name prefix and decodes the JSON groups column into MoreMenuGroup objects.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class MoreMenuCursor extends AbstractCursor<MoreMenu>{

    /**
     * Prepended to each column name. For example, "m_" reads "m__id", the alias that
     * aliasColumnList("m_") produces.
     */
    private String prefix = "";
    private MoreMenuSelection selection;

    //<editor-fold desc="getter needs">
                private static final TypeToken<List<MoreMenuGroup>> TYPE_TOKEN_groups = new TypeToken<List<MoreMenuGroup>>(){};
    //</editor-fold>

    public MoreMenuCursor(Cursor cursor) {
        super(cursor);
    }

    public MoreMenuCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public MoreMenuCursor(Cursor cursor, MoreMenuSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Parses with the typed token, so Gson yields MoreMenuGroup objects, as in fromCursor.
     * Missing or empty text gives null.
     */
    public List getGroupsVal(){
        // Empty text counts as absent here, whereas fromCursor hands any non-null text to Gson.
        java.lang.String value = getStringOrNull(prefix + MoreMenuColumns.GROUPS);
        if(value != null && value.length() > 0) {
            // The TypeToken carries the element type, so Gson builds MoreMenuGroup objects rather
            // than generic maps.
            return GsonHelper.getInstance().fromJson(value, TYPE_TOKEN_groups.getType());
        }
        return null;
    }

    public MoreMenu get(){
        // Reads the row at the current position and does not close the cursor.
        return get(null, getPosition(), false, 0);
    }

    public MoreMenu get(final ContentResolver contentResolver, final int index){
        return get(contentResolver, index, 1);
    }

    public MoreMenu get(final ContentResolver contentResolver, final int index, final int depth){
        return get(contentResolver, index, false, depth);
    }

    public MoreMenu get(final ContentResolver contentResolver, final int index, boolean close, final int depth){
        Cursor cursor = getWrappedCursor();
        MoreMenu result = null;
        // moveToPosition returns false for an index outside 0..count-1, which yields null rather
        // than an exception.
        if(cursor.moveToPosition(index)) {
            result = fromCursor();
        }
        // Closing ends the wrapped cursor, so later get or getAll calls on this object cannot read
        // rows.
        if(close)
            cursor.close();

        return result;
    }

    public ArrayList<MoreMenu> getAll(){
        return getAll(null, false, 0);
    }

    public ArrayList<MoreMenu> getAll(final ContentResolver contentResolver, boolean close){
        return getAll(contentResolver, close, 1);
    }

    public ArrayList<MoreMenu> getAll(final ContentResolver contentResolver, boolean close, final int depth){
        Cursor cursor = getWrappedCursor();
        int count = cursor.getCount();
        ArrayList<MoreMenu> dbObjects = new ArrayList<MoreMenu>(count);
        // An empty cursor fails moveToFirst and gives an empty list. Afterwards the cursor sits
        // past the last row.
        if (cursor.moveToFirst()) {
            do {
                dbObjects.add(fromCursor());
            } while (cursor.moveToNext());
        }
        if(close)
            cursor.close();

        return dbObjects;
    }

    protected MoreMenu fromCursor(){
        final MoreMenu result = new MoreMenu();

        result._id = getLongOrNull(prefix + MoreMenuColumns._ID);

        // A row whose _id reads as 0 gives null, so getAll can contain null entries.
        if(result._id == 0){
            return null;
        }

        //<editor-fold desc="getter">
        java.lang.String groupsVal = getStringOrNull(prefix + MoreMenuColumns.GROUPS);
        if(groupsVal != null){
            result.groups = GsonHelper.getInstance().fromJson(groupsVal, TYPE_TOKEN_groups.getType());
        }

        //</editor-fold>
        return result;
    }
}
