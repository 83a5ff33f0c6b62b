/*
 * Wraps a query cursor over repository rows and turns each row into a Repository. Columns are read
 * by name with an optional prefix, so the same code reads aliased columns such as those from
 * aliasColumnList. get reads one position and getAll walks every row, and either can close the
 * wrapped cursor when asked.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class RepositoryCursor extends AbstractCursor<Repository> {
	private RepositorySelection selection;
	/**
	 * An empty prefix reads plain column names, while "r_" would read "r_name" and so on.
	 */
	private String prefix = "";

	public RepositoryCursor(Cursor cursor) {
		super(cursor);
	}


	public RepositoryCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}


	public RepositoryCursor(Cursor cursor, RepositorySelection selection) {
		super(cursor);
		this.selection = selection;
	}

	public long getIdVal() {
		return getLongOrNull(prefix + RepositoryColumns.ID);
	}


	public String getNameVal() {
		return getStringOrNull(prefix + RepositoryColumns.NAME);
	}


	public String getDescriptionVal() {
		return getStringOrNull(prefix + RepositoryColumns.DESCRIPTION);
	}

	/**
	 * The row is read at the current position; before the first row this gives null.
	 */
	public Repository get() {
		return get(null, getPosition(), false, 0);
	}

	public Repository get(ContentResolver cr, int index) {
		return get(cr, index, 1);
	}

	public Repository get(ContentResolver cr, int index, int depth) {
		return get(cr, index, false, depth);
	}

	public Repository get(ContentResolver cr, int index, boolean closeCursor, int depth) {
		Repository result = null;
		Cursor c = getWrappedCursor();

		// An out-of-range index makes moveToPosition return false, so the result is null rather
		// than an exception.
		if (c.moveToPosition(index)) {
			result = fromCursor();
		}
		if (closeCursor) {
			c.close();
		}
		return result;
	}

	public ArrayList<Repository> getAll() {
		return getAll(null, false, 0);
	}


	public ArrayList<Repository> getAll(ContentResolver cr, boolean closeCursor) {
		return getAll(cr, closeCursor, 1);
	}


	public ArrayList<Repository> getAll(ContentResolver cr, boolean closeCursor, int depth) {
		Cursor c = getWrappedCursor();
		ArrayList<Repository> all = new ArrayList<Repository>(c.getCount());
		if (c.moveToFirst()) {
			do {
				// fromCursor can return null, so the list may contain null entries.
				all.add(fromCursor());
			} while (c.moveToNext());
		}

		if (closeCursor) {
			c.close();
		}
		return all;
	}


	protected Repository fromCursor() {
		Repository r = new Repository();
		// A row whose _id reads as 0 yields null instead of an object.
		if ((r._id = getLongOrNull(prefix + RepositoryColumns._ID)) == 0) return null;
		r.id = getLongOrNull(prefix + RepositoryColumns.ID);
		r.name = getStringOrNull(prefix + RepositoryColumns.NAME);
		r.description = getStringOrNull(prefix + RepositoryColumns.DESCRIPTION);
		return r;
	}

}
