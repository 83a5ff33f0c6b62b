/*
 * Wraps a Cursor over category rows and maps rows into Category objects. It reads every column by
 * name as prefix plus column name, so the same class can read a joined result whose category
 * columns were aliased with a prefix. The get overloads move to a position and map one row, while
 * getAll walks from the first row to the last. Either one can close the wrapped cursor afterwards.
 * contentResolver and loadLinked are passed down through the overloads but are not read by the
 * mapping.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class CategoryCursor extends AbstractCursor<Category> {
    /**
     * Empty by default, so names are read unprefixed. With prefix "cat_", for example, the title
     * is read from the column "cat_title".
     */
    private String prefix = "";
    private CategorySelection selection;

    public CategoryCursor(Cursor cursor) {
        super(cursor);
    }

    public CategoryCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public CategoryCursor(Cursor cursor, CategorySelection selection) {
        super(cursor);
        this.selection = selection;
    }

	public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    public String getTitleVal() {
        return getStringOrNull(prefix + "title");
    }

    public String getTypeVal() {
        return getStringOrNull(prefix + "type");
    }

    public int getSortOrderVal() {
        return getIntOrNull(prefix + "sort_order");
    }

	/**
	 * Maps the row at the current position without moving or closing the cursor.
	 */
	public Category get() {
        return get(null, getPosition(), false, 0);
    }
	
	public Category get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }
	
	public Category get(ContentResolver contentResolver, int position, int loadLinked) {
        return get(contentResolver, position, false, loadLinked);
    }
	
	/**
	 * Returns null when moveToPosition fails, for example position 5 in a 3-row result, or when
	 * that row maps to null. With close set, the wrapped cursor is closed even when no row was
	 * found.
	 */
	public Category get(ContentResolver contentResolver, int position, boolean close, int loadLinked) {
        Cursor cursor = getWrappedCursor();
        Category result = null;
        if (cursor.moveToPosition(position)) {
            result = fromCursor();
        }
        if (close) {
            cursor.close();
        }
        return result;
    }

    public ArrayList<Category> getAll() {
        return getAll(null, false, 0);
    }
	
	public ArrayList<Category> getAll(ContentResolver contentResolver, boolean close) {
        return getAll(contentResolver, close, 1);
    }
	
	/**
	 * The list is sized to the row count. A row mapped to null is still added, so the list can
	 * hold null entries. An empty result gives an empty list.
	 */
	public ArrayList<Category> getAll(ContentResolver contentResolver, boolean close, int loadLinked) {
        Cursor cursor = getWrappedCursor();
        ArrayList<Category> result = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                result.add(fromCursor());
            } while (cursor.moveToNext());
        }
        if (close) {
            cursor.close();
        }
        return result;
    }

    /**
     * _id is read first, and a value of 0 returns null before any other column is read. In a
     * prefixed join, that is how a row without a category comes out.
     */
    protected Category fromCursor() {
        Category category = new Category();
        category._id = getLongOrNull(prefix + "_id");
		if (category._id == 0) {
			return null;
		}
        category.id = getStringOrNull(prefix + "id");
        category.title = getStringOrNull(prefix + "title");
        category.type = getStringOrNull(prefix + "type");
        category.sortOrder = getIntOrNull(prefix + "sort_order");
        return category;
    }


}
