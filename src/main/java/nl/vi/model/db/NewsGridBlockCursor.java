/*
 * Reads news_grid_block rows from a wrapped cursor into NewsGridBlock objects. Each column is
 * looked up by the prefix plus the bare column name. The prefix defaults to "" and can be set for
 * result columns renamed with a leading string, such as the ones aliasColumnList produces. get()
 * moves to a position and getAll() walks every row, and both build objects through fromCursor().
 * The items column is parsed from JSON into a List<NewsGridItem>.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for the {@code news_grid_block} table.
 */
public class NewsGridBlockCursor extends AbstractCursor<NewsGridBlock> {
	private NewsGridBlockSelection selection;
	private String prefix = "";

	/**
	 * The TypeToken keeps the element type that Java's generic erasure would otherwise drop, so
	 * Gson can build NewsGridItem objects.
	 */
	private static final TypeToken<List<NewsGridItem>> TYPE_TOKEN_items = new TypeToken<List<NewsGridItem>>() {};

	public NewsGridBlockCursor(Cursor cursor) {
		super(cursor);
	}

	public NewsGridBlockCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}

	public NewsGridBlockCursor(Cursor cursor, NewsGridBlockSelection selection) {
		super(cursor);
		this.selection = selection;
	}

	/**
    * The human-readable name of the block.
    */
    public String getNameVal(){
       	return getStringOrNull(prefix + NewsGridBlockColumns.NAME);
    }

    /**
    * The unique id of the block, also used to retrieve this block.
    */
    public String getUuidVal(){
       	return getStringOrNull(prefix + NewsGridBlockColumns.UUID);
    }

    public String getPathVal(){
       	return getStringOrNull(prefix + NewsGridBlockColumns.PATH);
    }

    public String getNodeTypeVal(){
       	return getStringOrNull(prefix + NewsGridBlockColumns.NODE_TYPE);
    }

    /**
    * An array of items that holds information for items in a grid.
    */
    public List getItemsVal(){
		String json = getStringOrNull(prefix + NewsGridBlockColumns.ITEMS);
		// Both a null and an empty string give null, not an empty list.
		if (json == null || json.length() <= 0) return null;
		// With the element type, Gson returns typed items, as in fromCursor().
		return GsonHelper.getInstance().fromJson(json,TYPE_TOKEN_items.getType());
    }

    public NewsGridBlock get() {
		// Reads the row at the current position and leaves the cursor open.
		return get(null, getPosition(), false, 0);
	}

	public NewsGridBlock get(ContentResolver resolver, int position) {
		return get(resolver, position, 1);
	}

	public NewsGridBlock get(ContentResolver resolver, int position, int depth) {
		return get(resolver, position, false, depth);
	}

	public NewsGridBlock get(ContentResolver resolver, int position, boolean closeCursor,
			int depth) {
		NewsGridBlock ret;
		Cursor cursor = getWrappedCursor();
		// moveToPosition returns false for an out-of-range position, for example 0 on an empty
		// cursor, and the result is then null.
		if (cursor.moveToPosition(position)) {
			ret = fromCursor();
		} else {
			ret = null;
		}
		// Closes the wrapped cursor, after which this wrapper can no longer be read.
		if (closeCursor) cursor.close();
		return ret;
	}

	public ArrayList<NewsGridBlock> getAll() {
		return getAll(null, false, 0);
	}

	public ArrayList<NewsGridBlock> getAll(ContentResolver resolver, boolean closeCursor) {
		return getAll(resolver, closeCursor, 1);
	}

	public ArrayList<NewsGridBlock> getAll(ContentResolver resolver, boolean closeCursor, int depth) {
		Cursor cursor = getWrappedCursor();
		// The list is sized to the row count. It can hold null entries, because fromCursor returns
		// null for a row whose _id is 0.
		ArrayList<NewsGridBlock> items = new ArrayList<NewsGridBlock>(cursor.getCount());
		if (cursor.moveToFirst()) {
			do {
				items.add(fromCursor());
			} while(cursor.moveToNext());
		}
		if (closeCursor) cursor.close();
		return items;
	}

    protected NewsGridBlock fromCursor() {
        NewsGridBlock object = new NewsGridBlock();
        object._id = getLongOrNull(prefix + NewsGridBlockColumns._ID);
        // A row whose _id reads as 0 is treated as no row at all.
        if (object._id == 0) return null;

       	object.name = getStringOrNull(prefix + NewsGridBlockColumns.NAME);

       	object.uuid = getStringOrNull(prefix + NewsGridBlockColumns.UUID);

       	object.path = getStringOrNull(prefix + NewsGridBlockColumns.PATH);

       	object.nodeType = getStringOrNull(prefix + NewsGridBlockColumns.NODE_TYPE);

       	String itemsJson = getStringOrNull(prefix + NewsGridBlockColumns.ITEMS);
        // When the JSON is null, items keeps its default value.
        if(itemsJson != null) {
        	// Items are stored as a GSON blob
        	object.items = (List<NewsGridItem>) GsonHelper.getInstance().fromJson(itemsJson, TYPE_TOKEN_items.getType());
        }

       return object;
    }
}
