/*
 * Reads news_column rows from a wrapped cursor into NewsColumn objects, one at a time or all at
 * once. Every column name is looked up with the prefix prepended, so the same code reads a plain
 * query or one whose columns were aliased by aliasColumnList with that prefix. All row reads go
 * through fromCursor.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code news_column} table.
 */
public class NewsColumnCursor extends AbstractCursor<NewsColumn> {
    private NewsColumnSelection selection;
	/**
	 * Empty by default; with prefix "nc_" the title is read from column nc_title, the name
	 * aliasColumnList("nc_") gives it.
	 */
	private String prefix = "";

	public NewsColumnCursor(Cursor cursor) {
		super(cursor);
	}

	public NewsColumnCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}

	public NewsColumnCursor(Cursor cursor, NewsColumnSelection selection) {
		super(cursor);
        this.selection = selection;
	}

	/**
	 * Get the {@code id} value.
	 */
	public long getIdVal() {
        return getLongOrNull(prefix + NewsColumnColumns.ID);
	}

	/**
	 * Get the {@code title} value.
	 * The value can be {@code null}.
	 */
	@Nullable
	public String getTitleVal() {
        return getStringOrNull(prefix + NewsColumnColumns.TITLE);
	}

	/**
	 * Get the {@code date} value.
	 */
	public long getDateVal() {
        return getLongOrNull(prefix + NewsColumnColumns.DATE);
	}

	/**
	 * Get the {@code image} value.
	 * The value can be {@code null}.
	 */
	@Nullable
	public String getImageVal() {
        return getStringOrNull(prefix + NewsColumnColumns.IMAGE);
	}

	/**
	 * Get the {@code url} value.
	 * The value can be {@code null}.
	 */
	@Nullable
	public String getUrlVal() {
        return getStringOrNull(prefix + NewsColumnColumns.URL);
	}

	/**
	 * Get the {@code type} value.
	 * The value can be {@code null}.
	 */
	@Nullable
	public String getTypeVal() {
        return getStringOrNull(prefix + NewsColumnColumns.TYPE);
	}

	public NewsColumn get() {
        // Reads the row at the cursor's current position and leaves the cursor open.
        return get(null, getPosition(), false, 0);
	}

	public NewsColumn get(@Nullable ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
	}

	public NewsColumn get(@Nullable ContentResolver contentResolver, int position, int depth) {
		return get(contentResolver, position, false, depth);
	}

	public NewsColumn get(@Nullable ContentResolver contentResolver, int position, boolean close, int depth) {
        Cursor cursor = getWrappedCursor();
        // The result is null both when position is outside the rows and when fromCursor rejects
        // the row; with close set, the wrapped cursor is closed after reading.
        NewsColumn ret = cursor.moveToPosition(position) ? fromCursor() : null;
        if (close) {
            cursor.close();
        }
        return ret;
    }

	public ArrayList<NewsColumn> getAll() {
        return getAll(null, false, 0);
	}

	public ArrayList<NewsColumn> getAll(@Nullable ContentResolver contentResolver, boolean close) {
        return getAll(contentResolver, close, 1);
	}

	public ArrayList<NewsColumn> getAll(@Nullable ContentResolver contentResolver, boolean close, int depth) {
        Cursor cursor = getWrappedCursor();
        // The list is sized to the row count and gets one entry per row, so a row that fromCursor
        // rejects appears as a null element rather than being skipped; an empty cursor gives an
        // empty list.
        ArrayList<NewsColumn> items = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                NewsColumn model = fromCursor();
                items.add(model);
            } while (cursor.moveToNext());
        }

        if (close) {
            cursor.close();
        }
        return items;
	}

	@Nullable
	protected NewsColumn fromCursor() {
        NewsColumn ret = new NewsColumn();
		ret._id = getLongOrNull(prefix + NewsColumnColumns._ID);
		// An _id of 0 makes the whole row read as null, and no other column is read.
		if (ret._id == 0) {
			return null;
		}
		ret.id = getLongOrNull(prefix + NewsColumnColumns.ID);
		ret.title = getStringOrNull(prefix + NewsColumnColumns.TITLE);
		ret.date = getLongOrNull(prefix + NewsColumnColumns.DATE);
		ret.image = getStringOrNull(prefix + NewsColumnColumns.IMAGE);
		ret.url = getStringOrNull(prefix + NewsColumnColumns.URL);
		ret.type = getStringOrNull(prefix + NewsColumnColumns.TYPE);
        return ret;
	}
}
