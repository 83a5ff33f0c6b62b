/*
 * Cursor loader that turns the query result into a model list on the background thread. Subclasses
 * supply parse, and the result comes back as a ParsedCursor that still wraps the raw cursor and
 * also holds the parsed list.
 */
package nl.vi.model.cursor.loader;

import android.content.Context;
import android.database.Cursor;
import android.database.CursorWrapper;
import android.net.Uri;

import androidx.loader.content.CursorLoader;

import java.util.List;

public abstract class ParsedCursorLoader<ParsedData> extends CursorLoader {

	ParsedCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	protected abstract List<ParsedData> parse(Cursor data);

	@Override
	public Cursor loadInBackground() {
		Cursor cursor = super.loadInBackground();

		if (cursor == null) {
			return null;
		} else {
            // Parsing happens here, off the main thread. The same cursor stays wrapped so that the
            // loader can still manage and close it.
            return new ParsedCursor<>(cursor, parse(cursor));
        }
	}

	/**
	 * Behaves as the original cursor and adds the list that parse produced for it.
	 */
	public static class ParsedCursor<ParsedData> extends CursorWrapper {
		private final List<ParsedData> items;

		ParsedCursor(Cursor cursor, List<ParsedData> items) {
			super(cursor);
			this.items = items;
		}

 	
		public List<ParsedData> getItems() {
			return items;
		}
	}
}
