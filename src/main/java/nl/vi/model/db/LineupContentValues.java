package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Pooled ContentValues wrapper for the lineup table; instances returned by aquire must be released
 * once and not used afterwards.
 */
public class LineupContentValues extends AbstractContentValues {

	/**
	 * Holds at most 10 released instances; releasing the same instance twice throws
	 * IllegalStateException.
	 */
	private static final Pools.Pool<LineupContentValues> POOL = new Pools.SimplePool<LineupContentValues>(
			10);

	/**
	 * Use this method to get a pooled instance of this object. Using Aquire
	 * instance of creating a new object will reduce object creation.
	 * 
	 * @return a new or recycled instance of LineupContentValues.
	 */
	public static LineupContentValues aquire() {
		LineupContentValues pooledCV = POOL.acquire();
		return (pooledCV != null) ? pooledCV : new LineupContentValues();
	}

	public LineupContentValues() {
		super(new ContentValues(8));
	}

	public static LineupContentValues aquire(Lineup lineup) {
		LineupContentValues pooledCV = POOL.acquire();
		if (pooledCV == null) {
			pooledCV = new LineupContentValues(lineup);
		} else {
			// Instances were cleared when released, so only the values set here are present.
			pooledCV.setValues(lineup);
		}
		return pooledCV;
	}

	/**
	 * Creates a LineupContentValues object that contains all fields of the
	 * Lineup object.
	 * 
	 * @param lineup
	 *            object that needs to be saved.
	 */
	public LineupContentValues(Lineup lineup) {
		super(new ContentValues(8));
		setValues(lineup);
	}

	public static LineupContentValues aquire(Lineup lineup,
			List<String> saveColumns) {
		LineupContentValues pooledCV = POOL.acquire();
		if (pooledCV == null) {
			pooledCV = new LineupContentValues(lineup, saveColumns);
		} else if (saveColumns == null) {
			// A null list means all columns, same as aquire(lineup).
			pooledCV.setValues(lineup);
		} else {
			pooledCV.setValues(lineup, saveColumns);
		}
		return pooledCV;
	}

	/**
	 * Creates a LineupContentValues object that contains fields defined by the
	 * saveColumns list, or all fields when that list is null.
	 */
	public LineupContentValues(Lineup lineup, List<String> saveColumns) {
		super(new ContentValues(8));
		if (saveColumns == null) {
			setValues(lineup);
		} else {
			setValues(lineup, saveColumns);
		}
	}

	public void setValues(Lineup lineup, List<String> saveColumns) {

		// _id is written only when listed and nonzero; 0 means not yet stored, so the database
		// assigns one on insert.
		if (lineup._id != 0 && saveColumns.contains(LineupColumns._ID)) {
            mContentValues.put(LineupColumns._ID, lineup._id);
        }

        // Every listed column is written even when its field is null, which clears that column in
        // the row.
        if(saveColumns.contains(LineupColumns.ID)){
            mContentValues.put(LineupColumns.ID, lineup.id);
        }

        if(saveColumns.contains(LineupColumns.MATCH_ID)){
            mContentValues.put(LineupColumns.MATCH_ID, lineup.matchId);
        }

        if(saveColumns.contains(LineupColumns.PLAYER_ID)){
            mContentValues.put(LineupColumns.PLAYER_ID, lineup.playerId);
        }

        if(saveColumns.contains(LineupColumns.PLAYER_NAME)){
            mContentValues.put(LineupColumns.PLAYER_NAME, lineup.playerName);
        }

        if(saveColumns.contains(LineupColumns.TEAM_ID)){
            mContentValues.put(LineupColumns.TEAM_ID, lineup.teamId);
        }

        if(saveColumns.contains(LineupColumns.SHIRT_NUMBER)){
            mContentValues.put(LineupColumns.SHIRT_NUMBER, lineup.shirtNumber);
        }

        if(saveColumns.contains(LineupColumns.POSITION_NAME)){
            mContentValues.put(LineupColumns.POSITION_NAME, lineup.positionName);
        }

        if(saveColumns.contains(LineupColumns.SORT_ORDER)){
            mContentValues.put(LineupColumns.SORT_ORDER, lineup.sortOrder);
        }

	}

	public void setValues(Lineup lineup) {

		// Leaving _id out at 0 lets an insert get a fresh id.
		if (lineup._id != 0) {
            mContentValues.put(LineupColumns._ID, lineup._id);
        }
        // All other columns are always written, so a full save overwrites stored values with null
        // fields.
        mContentValues.put(LineupColumns.ID, lineup.id);
        mContentValues.put(LineupColumns.MATCH_ID, lineup.matchId);
        mContentValues.put(LineupColumns.PLAYER_ID, lineup.playerId);
        mContentValues.put(LineupColumns.PLAYER_NAME, lineup.playerName);
        mContentValues.put(LineupColumns.TEAM_ID, lineup.teamId);
        mContentValues.put(LineupColumns.SHIRT_NUMBER, lineup.shirtNumber);
        mContentValues.put(LineupColumns.POSITION_NAME, lineup.positionName);
        mContentValues.put(LineupColumns.SORT_ORDER, lineup.sortOrder);

	}

	/**
	 * Resets the values
	 */
	public void clear() {
		mContentValues.clear();
	}

	/**
	 * Returns this Object to the pool of LineupContentValues objects. Once
	 * returned you should not use it.
	 */
	@Override
	public void release() {
		// Values are cleared before pooling so the next aquire starts empty.
		super.release();
		clear();
		POOL.release(this);
	}

	/**
	 * Returns the URI that these values should be inserted into.
	 * 
	 * @return the content URI of the lineup table
	 */
	@Override
	public Uri uri() {
		return LineupColumns.CONTENT_URI;
	}

	/**
	 * Update row(s) using the values stored in this object and the given
	 * selection.
	 * {@link android.content.ContentResolver#update(Uri, ContentValues, String, String[])}
	 *
	 * @param cr
	 * @param where
	 * @return the number of rows updated
	 */
	public int update(ContentResolver cr, LineupSelection where) {
		// A null where updates every row in the table.
		return cr.update(uri(), values(), where == null ? null : where.sel(),
				where != null ? where.args() : null);
	}

	public LineupContentValues putId(String value) {
		mContentValues.put(LineupColumns.ID, value);
		return this;
	}

	public LineupContentValues putIdNull() {
		mContentValues.putNull(LineupColumns.ID);
		return this;
	}

	public LineupContentValues putMatchId(String value) {
		mContentValues.put(LineupColumns.MATCH_ID, value);
		return this;
	}

	public LineupContentValues putMatchIdNull() {
		mContentValues.putNull(LineupColumns.MATCH_ID);
		return this;
	}

	public LineupContentValues putPlayerId(String value) {
		mContentValues.put(LineupColumns.PLAYER_ID, value);
		return this;
	}

	public LineupContentValues putPlayerIdNull() {
		mContentValues.putNull(LineupColumns.PLAYER_ID);
		return this;
	}

	public LineupContentValues putPlayerName(String value) {
		mContentValues.put(LineupColumns.PLAYER_NAME, value);
		return this;
	}

	public LineupContentValues putPlayerNameNull() {
		mContentValues.putNull(LineupColumns.PLAYER_NAME);
		return this;
	}

	public LineupContentValues putTeamId(String value) {
		mContentValues.put(LineupColumns.TEAM_ID, value);
		return this;
	}

	public LineupContentValues putTeamIdNull() {
		mContentValues.putNull(LineupColumns.TEAM_ID);
		return this;
	}

	public LineupContentValues putShirtNumber(int value) {
		mContentValues.put(LineupColumns.SHIRT_NUMBER, value);
		return this;
	}

	public LineupContentValues putShirtNumberNull() {
		mContentValues.putNull(LineupColumns.SHIRT_NUMBER);
		return this;
	}

	public LineupContentValues putPositionName(String value) {
		mContentValues.put(LineupColumns.POSITION_NAME, value);
		return this;
	}

	public LineupContentValues putPositionNameNull() {
		mContentValues.putNull(LineupColumns.POSITION_NAME);
		return this;
	}

	public LineupContentValues putSortOrder(double value) {
		mContentValues.put(LineupColumns.SORT_ORDER, value);
		return this;
	}

	public LineupContentValues putSortOrderNull() {
		mContentValues.putNull(LineupColumns.SORT_ORDER);
		return this;
	}
}
