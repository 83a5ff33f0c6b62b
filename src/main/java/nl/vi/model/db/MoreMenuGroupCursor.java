/*
 * Wraps a Cursor over more_menu_group rows and turns rows into MoreMenuGroup models. Every column
 * lookup is prefixed with prefix, so the same class can read aliased columns such as those built
 * by aliasColumnList. get reads the row at one position, getAll walks every row, and both can
 * close the wrapped cursor afterwards. The items column holds JSON that is parsed back into a list
 * of MoreMenuItem.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class MoreMenuGroupCursor extends AbstractCursor<MoreMenuGroup> {
    
    private MoreMenuGroupSelection selection;
    /**
     * Defaults to no prefix. With "g_", for example, getNameVal reads the column "g_name".
     */
    private String prefix = "";
    public MoreMenuGroupCursor(Cursor cursor) {
        super(cursor);
    }
    
    public MoreMenuGroupCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public MoreMenuGroupCursor(Cursor cursor, MoreMenuGroupSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * The anonymous subclass captures the generic list type so that Gson builds MoreMenuItem
     * elements rather than maps.
     */
    private static final TypeToken<List<MoreMenuItem>> TYPE_TOKEN_items = new TypeToken<List<MoreMenuItem>>() {};
    /**
     * Get the {@code name} value.
     */
    public String getNameVal() {
        return getStringOrNull(prefix+MoreMenuGroupColumns.NAME);
    }

    /**
     * Get the {@code items} value.
     * Can be {@code null}.
     */
    public List getItemsVal() {
        // An empty or null string yields null. Parsing with the typed token gives MoreMenuItem
        // elements.
        String json = getStringOrNull(prefix+MoreMenuGroupColumns.ITEMS);
        if (json == null || json.length() <= 0) {
            return null;
        }
        return GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_items.getType());
    }

    public MoreMenuGroup get() {
        // Reads the row the cursor is already on and leaves the cursor open.
        return get(null, getPosition(), false, 0);
    }

    public MoreMenuGroup get(ContentResolver cr, int position) {
        return get(cr, position, 1);
    }

    public MoreMenuGroup get(ContentResolver cr, int position, int level) {
        return get(cr, position, false, level);
    }

    public MoreMenuGroup get(ContentResolver cr, int position, boolean closeAfterwards, int level) {
        Cursor cursor = getWrappedCursor();
        MoreMenuGroup model = null;
        // moveToPosition fails for an out-of-range position, and the result is then null. When
        // requested, the cursor is still closed even though no model was read.
        if (cursor.moveToPosition(position)) {
            model = fromCursor();
        }
        if (closeAfterwards) {
            cursor.close();
        }
        return model;
    }

    public ArrayList<MoreMenuGroup> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<MoreMenuGroup> getAll(ContentResolver cr, boolean closeAfterwards) {
        return getAll(cr, closeAfterwards, 1);
    }

    public ArrayList<MoreMenuGroup> getAll(ContentResolver cr, boolean closeAfterwards, int level) {
        Cursor cursor = getWrappedCursor();
        // The list is sized to the row count. An empty cursor fails moveToFirst and yields an
        // empty list.
        ArrayList<MoreMenuGroup> boxList = new ArrayList<MoreMenuGroup>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                // A row whose _id is 0 adds a null entry, because fromCursor returns null for it.
                boxList.add(fromCursor());
            } while (cursor.moveToNext());
        }

        if (closeAfterwards) {
            cursor.close();
        }

        return boxList;
    }

    /**
     * Get a {@link MoreMenuGroup} object from the current row
     *
     * @return The {@link MoreMenuGroup} object
     */
    protected MoreMenuGroup fromCursor(){
        MoreMenuGroup model = new MoreMenuGroup();
        model._id = getLongOrNull(prefix+MoreMenuGroupColumns._ID);
        // An _id of 0 makes the row count as having no record, and no model is returned.
        if(model._id == 0){
            return null;
        }
        model.name = getStringOrNull(prefix+MoreMenuGroupColumns.NAME);
        String stringOrNull = getStringOrNull(prefix+MoreMenuGroupColumns.ITEMS);
        // A NULL items column leaves model.items at its default value.
        if (stringOrNull != null) {
            model.items = GsonHelper.getInstance().fromJson(stringOrNull, TYPE_TOKEN_items.getType());
        }
        return model;
    }
    
}
