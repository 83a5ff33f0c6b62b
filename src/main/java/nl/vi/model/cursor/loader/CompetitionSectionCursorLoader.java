/*
 * Cursor loader for competition sections. It uses the plain generated cursor because no extra
 * columns have to be mapped.
 */
package nl.vi.model.cursor.loader;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.CompetitionSectionCursor;

public class CompetitionSectionCursorLoader extends ParsedCursorLoader<CompetitionSection>  {

	public CompetitionSectionCursorLoader(Context context, Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		super(context, uri, projection, selection, selectionArgs, sortOrder);
	}

	@Override
	protected List<CompetitionSection> parse(Cursor cursor) {
		// Runs on the loader's worker thread. The list it returns travels with the cursor through
		// ParsedCursor.getItems.
		return new CompetitionSectionCursor(cursor).getAll();
	}

}
