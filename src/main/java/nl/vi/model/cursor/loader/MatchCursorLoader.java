/*
 * Cursor loader for matches. It parses rows through MatchExtraCursor so each match carries its
 * favorite and notification flags.
 */
package nl.vi.model.cursor.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import nl.vi.model.cursor.MatchExtraCursor;
import nl.vi.model.db.Match;

public class MatchCursorLoader extends ParsedCursorLoader<Match>  {

	public MatchCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	protected List<Match> parse(Cursor cursor) {
        // Every row is mapped here on the worker thread, so the UI receives ready-made Match
        // objects.
        return new MatchExtraCursor(cursor).getAll();
	}

}
