package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code competition_favorite} table.
 */
public class CompetitionFavoriteSelection extends AbstractSelection<CompetitionFavoriteSelection>
{
	/**
	 * Holds up to 100 released selections for reuse. When the pool is full, a released instance is
	 * simply dropped.
	 */
	private static final Pools.Pool<CompetitionFavoriteSelection> POOL = new Pools.SimplePool<CompetitionFavoriteSelection>( 100 );

	private Uri uri = CompetitionFavoriteColumns.CONTENT_URI;

    public CompetitionFavoriteSelection()
    {
        super();
    }

    public CompetitionFavoriteSelection(String table)
    {
        super(table);
    }

    public CompetitionFavoriteSelection(CompetitionFavoriteSelection selection)
    {
        super(selection);
    }

    /**
     * Creates a new instance only when the pool is empty. A pooled instance is reset with
     * initialize("", null) so conditions from earlier use do not leak into the new query.
     */
    public static CompetitionFavoriteSelection acquire()
    {
		CompetitionFavoriteSelection selection = POOL.acquire();

		if (selection == null)
		{
			selection = new CompetitionFavoriteSelection();
		} else
		{
			selection.initialize( "", null );
			selection.uri = CompetitionFavoriteColumns.CONTENT_URI;
		}
		return selection;
    }

    /**
     * Once released, the caller must not touch this instance again, since acquire may hand it out
     * to someone else. Releasing the same instance twice makes SimplePool throw
     * IllegalStateException.
     */
    @Override
    public void release()
    {
        super.release();
        POOL.release( this );
    }

	/**
	 * Pre-pend the given table on every attempt of adding selection to query
	 *
	 * @param table the table name to prepend
	 *
	 * @return the selection
	 */
	@Override
	public CompetitionFavoriteSelection setTableName(String table)
	{
		return (CompetitionFavoriteSelection) super.setTableName(table);
	}

	/**
	 * Passes "competition_favorite." to the base class as the default qualifier for the column
	 * names in the conditions below.
	 */
	protected String getTableName()
	{
		return super.getTableName("competition_favorite.");
	}

	/**
	 * qurey Uri which should be queried - by default {@link CompetitionFavoriteColumns#CONTENT_URI}<br/>
	 * can be used to query the {@link CompetitionFavoriteColumns#CONTENT_URI} uri, but it is possible others are useful too
	 *
	 * @param uri the content uri to use for querying
	 *
	 * @return the {@link CompetitionFavoriteSelection}
	 */
	public CompetitionFavoriteSelection setUri(Uri uri)
	{
		this.uri = uri;
		return this;
	}
	
	@Override
	public Uri uri()
	{
		return uri;
	}

    /**
     * Query the given content resolver using this selection.
	 * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @param sortOrder How to order the rows, formatted as an SQL ORDER BY clause (excluding the ORDER BY itself).
     *                  Passing null will use the default sort order, which may be unordered.
     * @return A {@link CompetitionFavoriteCursor} object, which is positioned before the first entry, or null.
     */
    public CompetitionFavoriteCursor query(ContentResolver contentResolver, String[] projection, String sortOrder)
    {
        // The provider may return null. In that case this returns null and callers must check for
        // it. The cursor wrapper keeps a reference to this selection.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null)
        {
            return null;
        }
        return new CompetitionFavoriteCursor(cursor, this);
    }

    /**
     * Query the given content resolver using this selection.
     * @param contentResolver The content resolver to query.
     * @param projection A list of which columns to return. Passing null will return all columns, which is inefficient.
     * @return A {@link CompetitionFavoriteCursor} object, which is positioned before the first entry, or null.
     */
    public CompetitionFavoriteCursor query(ContentResolver contentResolver, String[] projection)
    {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the given content resolver using this selection.
     * @param contentResolver The content resolver to query.
     * @return A {@link CompetitionFavoriteCursor} object, which is positioned before the first entry, or null.
     */
    public CompetitionFavoriteCursor query(ContentResolver contentResolver)
    {
        return query(contentResolver, CompetitionFavoriteColumns.FULL_PROJECTION, null);
    }

    /**
     * id equal to the given value
     */
    @Override
	public CompetitionFavoriteSelection _id(long... values)
	{
		// The long values are boxed because addEquals takes objects.
		addEquals(getTableName() + "_id", toObjectArray(values));
		return this;
	}

	/**
	 * Competition ID it is linked to
	 *
	 * @param values competitionId equal to the given value
	 *
	 * @return {@link CompetitionFavoriteSelection} to add chain
	 */
	public CompetitionFavoriteSelection competitionId(String... values)
	{
		addEquals(getTableName() + "competition_id", values);

		return this;
	}

	/**
	 * Competition ID it is linked to
	 *
	 * @param values competitionId NOT equal to the given value
	 *
	 * @return {@link CompetitionFavoriteSelection} to add chain
	 */
	public CompetitionFavoriteSelection competitionIdNot(String... values)
	{
		addNotEquals(getTableName() + "competition_id", values);

		return this;
	}

	/**
	 * Competition ID it is linked to
	 *
	 * @param values competitionId simular (sql like operator) to the given values
	 *
	 * @return {@link CompetitionFavoriteSelection} to add chain
	 */
	public CompetitionFavoriteSelection competitionIdLike(String... values)
	{
		// The values are handed to addLike exactly as given.
		addLike(getTableName() + "competition_id", values);

		return this;
	}

	/**
	 * Is end-user marked it as favorite
	 *
	 * @param values isFavorite equal to the given value
	 *
	 * @return {@link CompetitionFavoriteSelection} to add chain
	 */
	public CompetitionFavoriteSelection isFavorite(boolean... values)
	{
		// The booleans are boxed in the same way as the _id values.
		addEquals(getTableName() + "is_favorite", toObjectArray(values));

		return this;
	}

	/**
	 * Is end-user marked it as favorite
	 *
	 * @param values isFavorite NOT equal to the given value
	 *
	 * @return {@link CompetitionFavoriteSelection} to add chain
	 */
	public CompetitionFavoriteSelection isFavoriteNot(boolean... values)
	{
		addNotEquals(getTableName() + "is_favorite", toObjectArray(values));

		return this;
	}
}
