/*
 * Turns a Ranking into ContentValues keyed by the RankingColumns names and sends them to the
 * ranking URI. Instances come from a pool of up to ten through the aquire methods, are filled from
 * a whole Ranking, from a chosen column list, or field by field with the chainable put methods,
 * and return to the pool through release, which empties them first. update passes the collected
 * values with a selection's clause and arguments to the ContentResolver. After release an instance
 * may be handed to another caller, so it must not be used again.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class RankingContentValues extends AbstractContentValues {

	private static final Pools.Pool<RankingContentValues> POOL = new Pools.SimplePool<RankingContentValues>(10);

	/**
	 * Takes a released instance when the pool has one, otherwise allocates; pooled instances were
	 * emptied in release, so either way the map starts empty.
	 */
	public static RankingContentValues aquire() {
		RankingContentValues contentValues = POOL.acquire();
		return contentValues != null ? contentValues : new RankingContentValues();
	}

	public RankingContentValues() {
		super(new ContentValues(9));
	}

	/**
	 * A pooled instance is refilled with setValues, which only adds keys and so relies on release
	 * having cleared it.
	 */
	public static RankingContentValues aquire(Ranking ranking) {
		RankingContentValues contentValues = POOL.acquire();
		if (contentValues == null) {
			contentValues = new RankingContentValues(ranking);
		} else {
			contentValues.setValues(ranking);
		}
		return contentValues;
	}

	public RankingContentValues(Ranking ranking) {
		super(new ContentValues(9));
		setValues(ranking);
	}

	/**
	 * A null column list means every column, matching the constructor below; setValues(ranking,
	 * columns) itself would throw on columns.contains with null.
	 */
	public static RankingContentValues aquire(Ranking ranking, List<String> columns) {
		RankingContentValues contentValues = POOL.acquire();
		if (contentValues == null) {
			contentValues = new RankingContentValues(ranking, columns);
		} else if (columns == null) {
			contentValues.setValues(ranking);
		} else {
			contentValues.setValues(ranking, columns);
		}
		return contentValues;
	}

	public RankingContentValues(Ranking ranking, List<String> columns) {
		super(new ContentValues(9));
		if (columns == null) {
			setValues(ranking);
		} else {
			setValues(ranking, columns);
		}
	}

	/**
	 * Writes only the listed columns, given as bare names such as RankingColumns.RANK; names that
	 * are not among the ten are ignored, and keys already in the map that are not listed stay as
	 * they were. For example, the list [rank, value] puts just those two entries. A _id of 0 is
	 * left out even when listed.
	 */
	public void setValues(Ranking ranking, List<String> columns) {
		if (ranking._id != 0 && columns.contains(RankingColumns._ID)) {
			mContentValues.put(RankingColumns._ID, ranking._id);
		}
		if (columns.contains(RankingColumns.ID)) {
			mContentValues.put(RankingColumns.ID, ranking.id);
		}
		if (columns.contains(RankingColumns.PLAYER_ID)) {
			mContentValues.put(RankingColumns.PLAYER_ID, ranking.playerId);
		}
		if (columns.contains(RankingColumns.PLAYER_NAME)) {
			mContentValues.put(RankingColumns.PLAYER_NAME, ranking.playerName);
		}
		if (columns.contains(RankingColumns.RANK)) {
			mContentValues.put(RankingColumns.RANK, ranking.rank);
		}
		if (columns.contains(RankingColumns.TEAM_ID)) {
			mContentValues.put(RankingColumns.TEAM_ID, ranking.teamId);
		}
		if (columns.contains(RankingColumns.TOURNAMENT_ID)) {
			mContentValues.put(RankingColumns.TOURNAMENT_ID, ranking.tournamentId);
		}
		if (columns.contains(RankingColumns.TYPE)) {
			mContentValues.put(RankingColumns.TYPE, ranking.type);
		}
		if (columns.contains(RankingColumns.VALUE)) {
			mContentValues.put(RankingColumns.VALUE, ranking.value);
		}
		if (columns.contains(RankingColumns.COUNTRY_FLAG)) {
			mContentValues.put(RankingColumns.COUNTRY_FLAG, ranking.countryFlag);
		}
	}

	public void setValues(Ranking ranking) {
		// A _id of 0 is not written, so the map then holds nine entries instead of ten.
		if (ranking._id != 0) {
			mContentValues.put(RankingColumns._ID, ranking._id);
		}
		mContentValues.put(RankingColumns.ID, ranking.id);
		mContentValues.put(RankingColumns.PLAYER_ID, ranking.playerId);
		mContentValues.put(RankingColumns.PLAYER_NAME, ranking.playerName);
		mContentValues.put(RankingColumns.RANK, ranking.rank);
		mContentValues.put(RankingColumns.TEAM_ID, ranking.teamId);
		mContentValues.put(RankingColumns.TOURNAMENT_ID, ranking.tournamentId);
		mContentValues.put(RankingColumns.TYPE, ranking.type);
		mContentValues.put(RankingColumns.VALUE, ranking.value);
		mContentValues.put(RankingColumns.COUNTRY_FLAG, ranking.countryFlag);
	}

	public void clear() {
		mContentValues.clear();
	}
	
	/**
	 * The map is emptied before the instance goes back to the pool, so the next aquire gets no
	 * leftover values; SimplePool throws if this instance is already pooled and drops it if the
	 * pool already holds ten.
	 */
	@Override
	public void release() {
		super.release();
		clear();
		POOL.release(this);
	}

	@Override
	public Uri uri() {
		return RankingColumns.CONTENT_URI;
	}
	/**
	 * A null where sends null for both the clause and its arguments; the result is the resolver's
	 * count of updated rows.
	 */
	public int update(ContentResolver contentResolver, RankingSelection where) {
		return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
	}


	public RankingContentValues putId(String value) {
		mContentValues.put(RankingColumns.ID, value);
		return this;
	}

	/**
	 * putNull stores an explicit NULL, which differs from leaving the key out: an update then
	 * writes NULL instead of keeping the old value.
	 */
	public RankingContentValues putIdNull() {
		mContentValues.putNull(RankingColumns.ID);
		return this;
	}

	public RankingContentValues putPlayerId(String value) {
		mContentValues.put(RankingColumns.PLAYER_ID, value);
		return this;
	}

	public RankingContentValues putPlayerIdNull() {
		mContentValues.putNull(RankingColumns.PLAYER_ID);
		return this;
	}

	public RankingContentValues putPlayerName(String value) {
		mContentValues.put(RankingColumns.PLAYER_NAME, value);
		return this;
	}

	public RankingContentValues putPlayerNameNull() {
		mContentValues.putNull(RankingColumns.PLAYER_NAME);
		return this;
	}

	/**
	 * The int is boxed to Integer; putRankNull is the only way to store NULL in this column.
	 */
	public RankingContentValues putRank(int value) {
		mContentValues.put(RankingColumns.RANK, value);
		return this;
	}

	public RankingContentValues putRankNull() {
		mContentValues.putNull(RankingColumns.RANK);
		return this;
	}

	public RankingContentValues putTeamId(String value) {
		mContentValues.put(RankingColumns.TEAM_ID, value);
		return this;
	}

	public RankingContentValues putTeamIdNull() {
		mContentValues.putNull(RankingColumns.TEAM_ID);
		return this;
	}

	public RankingContentValues putTournamentId(String value) {
		mContentValues.put(RankingColumns.TOURNAMENT_ID, value);
		return this;
	}

	public RankingContentValues putTournamentIdNull() {
		mContentValues.putNull(RankingColumns.TOURNAMENT_ID);
		return this;
	}

	public RankingContentValues putType(String value) {
		mContentValues.put(RankingColumns.TYPE, value);
		return this;
	}

	public RankingContentValues putTypeNull() {
		mContentValues.putNull(RankingColumns.TYPE);
		return this;
	}

	public RankingContentValues putValue(int value) {
		mContentValues.put(RankingColumns.VALUE, value);
		return this;
	}

	public RankingContentValues putValueNull() {
		mContentValues.putNull(RankingColumns.VALUE);
		return this;
	}

	public RankingContentValues putCountryFlag(String value) {
		mContentValues.put(RankingColumns.COUNTRY_FLAG, value);
		return this;
	}

	public RankingContentValues putCountryFlagNull() {
		mContentValues.putNull(RankingColumns.COUNTRY_FLAG);
		return this;
	}

}
