/*
 * Wraps a database cursor and turns its rows into MatchNotification objects, one row at a time or
 * all rows. The prefix is put in front of each column name, so the same class can read aliased
 * columns from a joined query. get moves to a position and builds one object, getAll walks every
 * row from the first, and both close the wrapped cursor only when asked.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MatchNotificationCursor extends AbstractCursor<MatchNotification> {

	private MatchNotificationSelection selection;
	/**
	 * Put in front of every column name read. It is empty unless the constructor sets it, for
	 * example to read columns renamed by aliasColumnList.
	 */
	private String prefix;

	public MatchNotificationCursor(Cursor cursor) {
		super(cursor);
		prefix = "";
	}

	public MatchNotificationCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}

	public MatchNotificationCursor(Cursor cursor, MatchNotificationSelection selection) {
		super(cursor);
		this.selection = selection;
		this.prefix = "";
	}

	public String getMatchIdVal() {
		return getStringOrNull(prefix + MatchNotificationColumns.MATCH_ID);
	}

	public boolean getNotificationsEnabledVal() {
		return getBooleanOrNull(prefix + MatchNotificationColumns.NOTIFICATIONS_ENABLED);
	}

	public MatchNotification get() {
		// Reads the row at the cursor's current position without moving it.
		return get(null, getPosition(), false, 0);
	}

	public MatchNotification get(ContentResolver contentResolver, int position) {
		return get(contentResolver, position, 1);
	}

	public MatchNotification get(final ContentResolver contentResolver, final int position, final int recursionDepth) {
		return get(contentResolver, position, false, recursionDepth);
	}

	public MatchNotification get(ContentResolver contentResolver, int position, boolean close, int recursionDepth) {
		final Cursor cursor = getWrappedCursor();
		MatchNotification result = null;
		// An out-of-range position, such as 0 on an empty cursor, yields null instead of throwing.
		final boolean movedToPosition = cursor.moveToPosition(position);
		if (movedToPosition) {
			result = fromCursor();
		}
		if(close){
			cursor.close();
		}

		return result;
	}

	public ArrayList<MatchNotification> getAll() {
		return getAll(null, false, 0);
	}

	public ArrayList<MatchNotification> getAll(final ContentResolver contentResolver, final boolean close) {
		return getAll(contentResolver, close, 1);
	}

	public ArrayList<MatchNotification> getAll(final ContentResolver contentResolver, boolean close, final int recursionDepth) {
		final Cursor cursor = getWrappedCursor();
		// The count only sets the initial capacity. The loop below decides which entries are
		// added.
		final ArrayList<MatchNotification> result = new ArrayList<MatchNotification>(cursor.getCount());
		final boolean movedToFirst = cursor.moveToFirst();
		if (movedToFirst) {
			do {
				// fromCursor returns null for rows whose _id reads as 0, so the list can hold null
				// entries.
				final MatchNotification item = fromCursor();
				result.add(item);
			} while (cursor.moveToNext());
		}
		if(close){
			cursor.close();
		}
		return result;
	}

	protected MatchNotification fromCursor() {
		final MatchNotification result = new MatchNotification();
		result._id = getLongOrNull(prefix + MatchNotificationColumns._ID);
		// A row whose _id reads as 0 is treated as having no row, and no other column is read.
		if(result._id == 0){
			return null;
		}
		result.matchId = getStringOrNull(prefix + MatchNotificationColumns.MATCH_ID);
		result.notificationsEnabled = getBooleanOrNull(prefix + MatchNotificationColumns.NOTIFICATIONS_ENABLED);

		return result;
	}
}
