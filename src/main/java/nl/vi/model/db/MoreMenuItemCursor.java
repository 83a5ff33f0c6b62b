/*
 * Wraps a Cursor over more_menu_item rows and maps rows to MoreMenuItem objects. fromCursor builds
 * one item from the current row. The get overloads move to a given position first, and the getAll
 * overloads walk every row. Both can close the wrapped cursor afterwards. prefix is put in front
 * of every column name so that rows from aliased joins, as built by aliasColumnList, can be read.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MoreMenuItemCursor extends AbstractCursor<MoreMenuItem> {
    /**
     * Empty unless the prefix constructor is used. It must match the alias prefix used in the
     * query.
     */
    private String prefix = "";


    private MoreMenuItemSelection selection = null;

    public MoreMenuItemCursor(Cursor cursor) {
        super(cursor);
    }
    public MoreMenuItemCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }
    public MoreMenuItemCursor(Cursor cursor, MoreMenuItemSelection selection) {
        super(cursor);
        this.selection = selection;
    }


    public String getLinkVal() {
        return this.getStringOrNull(prefix + MoreMenuItemColumns.LINK);
    }

    public String getNameVal() {
        return this.getStringOrNull(prefix + MoreMenuItemColumns.NAME);
    }

    public boolean getShowBottomMenuVal() {
        return this.getBooleanOrNull(prefix + MoreMenuItemColumns.SHOW_BOTTOM_MENU);
    }


    /**
     * Reads the row at the current position without moving the cursor or closing it.
     */
    public MoreMenuItem get() {
        return this.get(null, this.getPosition(), false, 0);
    }

    public MoreMenuItem get(ContentResolver cResolver, int pos) {
        return this.get(cResolver,pos,1);
    }


    public MoreMenuItem get(ContentResolver cResolver, int pos, int recursionLevel) {
        return this.get(cResolver, pos, false, recursionLevel);
    }

    /**
     * moveToPosition fails for an out-of-range position, which gives null. When andClose is true
     * the cursor is closed in either case, so it cannot be read afterwards.
     */
    public MoreMenuItem get(ContentResolver cResolver, int pos, boolean andClose, int recursionLevel) {
        Cursor cursor = this.getWrappedCursor();
        MoreMenuItem returnObj = null;
        if (cursor.moveToPosition(pos)) {
            returnObj = this.fromCursor();
        }
        if (andClose) {
            cursor.close();
        }
        return returnObj;
    }

    public ArrayList<MoreMenuItem> getAll() {
        return this.getAll(null, false, 0);
    }

    public ArrayList<MoreMenuItem> getAll(ContentResolver cResolver, boolean andClose) {
        return this.getAll(cResolver,andClose,1);
    }

    public ArrayList<MoreMenuItem> getAll(ContentResolver cResolver, boolean andClose, int recursionLevel) {
        Cursor cursor = this.getWrappedCursor();
        // The count only presizes the result list.
        final int COUNT = cursor.getCount();
        ArrayList<MoreMenuItem> returnObjects = new ArrayList<MoreMenuItem>(COUNT);
        // An empty cursor gives an empty list, not null. A row whose _id is 0 adds a null entry,
        // because fromCursor returns null for it.
        if (cursor.moveToFirst()) {
            do {
                returnObjects.add(fromCursor());
            } while (cursor.moveToNext());
        }

        if (andClose) {
            cursor.close();
        }

        return returnObjects;
    }

    protected MoreMenuItem fromCursor() {

        MoreMenuItem obj = new MoreMenuItem();
        obj._id = this.getLongOrNull(prefix + MoreMenuItemColumns._ID);
        // rows without an id yield no item
        if (obj._id == 0) {
            return null;
        }
        obj.link = this.getStringOrNull(prefix + MoreMenuItemColumns.LINK);
        obj.name = this.getStringOrNull(prefix + MoreMenuItemColumns.NAME);
        obj.showBottomMenu = this.getBooleanOrNull(prefix + MoreMenuItemColumns.SHOW_BOTTOM_MENU);

        return obj;
    }
}
