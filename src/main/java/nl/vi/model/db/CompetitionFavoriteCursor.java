/*
 * Reads rows of the competition_favorite table from a wrapped Android Cursor into
 * CompetitionFavorite objects. Every object is built by fromCursor, which reads the current row's
 * columns by name, so the wrapped cursor must be positioned first. get moves to one index and
 * getAll walks every row from the first. Callers choose whether the wrapped cursor is closed
 * afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code competition_favorite} table.
 */
public class CompetitionFavoriteCursor extends AbstractCursor<CompetitionFavorite>
{
	/**
	 * Prepended to every column name read, so a cursor over aliased columns such as
	 * p_competition_id can be read with prefix p_; empty means plain names.
	 */
	private String prefix = "";
	private CompetitionFavoriteSelection selection = null;

	public CompetitionFavoriteCursor(Cursor cursor)
	{
		super(cursor);
	}

	public CompetitionFavoriteCursor(Cursor cursor, String withPrefix)
	{
		super(cursor);
		prefix = withPrefix;
	}

	public CompetitionFavoriteCursor(Cursor cursor, CompetitionFavoriteSelection selection)
	{
		super(cursor);
		this.selection = selection;
	}

	/**
	 * Competition ID it is linked to
	 * Can be {@code null}.
	 */
	public String getCompetitionIdVal()
	{
		return getStringOrNull(prefix + "competition_id");
	}

	/**
	 * Is end-user marked it as favorite
	 */
	public boolean getIsFavoriteVal()
	{
		return getBooleanOrNull(prefix + "is_favorite");
	}

	public CompetitionFavorite get()
	{
		// Reads the row the wrapped cursor is already on, without closing it.
		return get(null, getPosition(),false, 0);
	}

	public CompetitionFavorite get(ContentResolver resolver, int index)
	{
		return get(resolver, index, 1);
	}

	public CompetitionFavorite get(ContentResolver resolver, int index, int flags)
	{
		return get(resolver, index, false, flags);
	}

	public CompetitionFavorite get(ContentResolver resolver, int index, boolean autoClose, int flags)
	{
		Cursor cursor = getWrappedCursor();
		// Yields null when the index is outside the rows, because moveToPosition then returns
		// false.
		CompetitionFavorite ret = cursor.moveToPosition(index) ? fromCursor() : null;
		// A closed cursor can no longer be read, so autoClose suits only a final read.
		if (autoClose) cursor.close();
		return ret;
	}

	public ArrayList<CompetitionFavorite> getAll()
	{
		return getAll(null, false,0);
	}

	public ArrayList<CompetitionFavorite> getAll(ContentResolver resolver, boolean autoClose)
	{
		return getAll(resolver, autoClose, 1);
	}

	public ArrayList<CompetitionFavorite> getAll(ContentResolver resolver, boolean autoClose, int flags)
	{

		Cursor cursor = getWrappedCursor();

		ArrayList<CompetitionFavorite> result = new ArrayList<CompetitionFavorite>(cursor.getCount());
		// Always starts from the first row, whatever the current position, and leaves the cursor
		// past the last row afterwards.
		if (cursor.moveToFirst())
			do
			{
				result.add(fromCursor());
			}
			while (cursor.moveToNext());
		if (autoClose) cursor.close();

		return result;
	}

	protected CompetitionFavorite fromCursor()
	{
		CompetitionFavorite competitionFavorite = new CompetitionFavorite();
		competitionFavorite._id = getLongOrNull(prefix + "_id");

		if (competitionFavorite._id == 0) // rows without an id are skipped
			return null;
		competitionFavorite.competitionId = getStringOrNull(prefix + "competition_id");
		competitionFavorite.isFavorite = getBooleanOrNull(prefix + "is_favorite");
		return competitionFavorite;
	}

}
