package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code match_event} table.
 */
public class MatchEventSelection extends AbstractSelection<MatchEventSelection> {

	/**
	 * Shared by every MatchEventSelection. SimplePool keeps at most 100 released instances, and
	 * further releases are dropped. It does no locking, so acquire and release must not run
	 * concurrently on different threads.
	 */
	private static final Pools.Pool<MatchEventSelection> POOL = new Pools.SimplePool<>(100);
	/**
	 * Each instance starts on the table's content URI until setUri replaces it.
	 */
	private Uri uri = MatchEventColumns.CONTENT_URI;


	public MatchEventSelection() {
		super();
	}

	public MatchEventSelection(String where) {
		super(where);
	}

	public MatchEventSelection(MatchEventSelection where) {
		super(where);
	}

	/**
	 * Hands out a pooled selection when one is available and reinitializes it first. Otherwise it
	 * creates a new one. Pair each acquire with exactly one release.
	 */
	public static MatchEventSelection acquire() {
		MatchEventSelection sel = POOL.acquire();
		  if (sel == null) {
		    return new MatchEventSelection();
		  } else {
		    sel.initialize("", null);
		    sel.uri = MatchEventColumns.CONTENT_URI;
		    return sel;
		  }
	}


	/**
	 * Clears base state through super.release, then returns this object to the pool. After release
	 * the caller must drop its reference, because the next acquire may hand the same object to
	 * someone else. Releasing an instance that is already in the pool throws
	 * IllegalStateException.
	 */
	@Override
	public void release() {
		super.release();
		POOL.release(this);
	}
	

	@Override
	public MatchEventSelection setTableName(String tableName) {
		// Overridden only to narrow the return type, so calls can keep chaining on
		// MatchEventSelection. The cast relies on the base returning this object.
		return (MatchEventSelection) super.setTableName(tableName);
	}

	/**
	 * Every column filter below starts with this value. When it is "match_event.", a filter on
	 * date targets "match_event.date", which keeps the column unambiguous if other tables share
	 * the query.
	 */
	protected String getTableName() {
		return super.getTableName("match_event.");
	}

    /**
     * Changes where query sends its request and returns this for chaining.
     */
    public MatchEventSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

	@Override
	public Uri uri() {
		return uri;
	}

	/**
	* Queries the content provider specified by {@link #uri()} and wraps the
	* result in an easy to use cursor.
	* <p>
	* To get the result of the query use {@link MatchEventCursor#getAll()}
	* or {@link MatchEventCursor#get()} on the returned cursor.
	* <p>
	* Don't forget to close the cursor to free underlying resources.
	* <p>
	* You might want to use the acquire/release mechanism on the selection
	* object to keep a steady pool of pre-allocated objects.
	*
	* @param contentResolver the content resolver to use
	* @param projection a custom projection (this might result in only
	* 			partially filled model objects)
	* @param sortOrder sort the result, example: "col1 DESC"
	* @return a cursor object, simplifying object access
	*/
	public MatchEventCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
		// ContentResolver.query may return null, for instance when no provider matches the URI.
		// That null is passed straight to the caller, so check for it before use.
		Cursor c = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
		if (c == null) {
			return null;
		}
		// The caller owns the returned cursor and must close it. The cursor keeps a reference to
		// this selection.
		return new MatchEventCursor(c, this);
	}

	/**
	* Queries the content provider specified by {@link #uri()} and wraps the
	* result in an easy to use cursor.
	* <p>
	* To get the result of the query use {@link MatchEventCursor#getAll()}
	* or {@link MatchEventCursor#get()} on the returned cursor.
	* <p>
	* Don't forget to close the cursor to free underlying resources.
	* <p>
	* You might want to use the acquire/release mechanism on the selection
	* object to keep a steady pool of pre-allocated objects.
	*
	* @param contentResolver the content resolver to use
	* @param projection a custom projection (this might result in only
	* 			partially filled model objects)
	* @return a cursor object, simplifying object access
	*/
	public MatchEventCursor query(ContentResolver contentResolver, String[] projection) {
		// A null sort order leaves the row order to the provider.
		return query(contentResolver, projection, null);
	}

	/**
	* Queries the content provider specified by {@link #uri()} with the full
	* projection and wraps the result in an easy to use cursor.
	* <p>
	* To get the result of the query use {@link MatchEventCursor#getAll()}
	* or {@link MatchEventCursor#get()} on the returned cursor.
	* <p>
	* Don't forget to close the cursor to free underlying resources.
	* <p>
	* You might want to use the acquire/release mechanism on the selection
	* object to keep a steady pool of pre-allocated objects.
	*
	* @param contentResolver the content resolver to use
	* @return a cursor object, simplifying object access
	*/
	public MatchEventCursor query(ContentResolver contentResolver) {
		// The full projection includes every column fromCursor reads, so events come back
		// completely filled.
		return query(contentResolver, MatchEventColumns.FULL_PROJECTION, null);
	}

	/**
	 * Equality for the {@code _id} column/value.
	 */
	@Override
	public MatchEventSelection _id(long ...value) {
		// Primitive values are boxed through toObjectArray because addEquals takes objects. The
		// String columns below pass their array as is.
		addEquals(getTableName() + "_id", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code id} column/value.
	 */
	public MatchEventSelection id(String ...value) {
		addEquals(getTableName() + "id", value);
		return this;
	}

	/**
	 * Non equality for the {@code id} column/value.
	 */
	public MatchEventSelection idNot(String ...value) {
		addNotEquals(getTableName() + "id", value);
		return this;
	}

	/**
	 * LIKE for the {@code id} column/value.
	 */
	public MatchEventSelection idLike(String ...value) {
		// LIKE variants exist only for text columns. Numeric columns offer only equality and
		// non-equality.
		addLike(getTableName() + "id", value);
		return this;
	}

	/**
	 * Equality for the {@code date} column/value.
	 */
	public MatchEventSelection date(long ...value) {
		addEquals(getTableName() + "date", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code date} column/value.
	 */
	public MatchEventSelection dateNot(long ...value) {
		addNotEquals(getTableName() + "date", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code match_id} column/value.
	 */
	public MatchEventSelection matchId(String ...value) {
		addEquals(getTableName() + "match_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code match_id} column/value.
	 */
	public MatchEventSelection matchIdNot(String ...value) {
		addNotEquals(getTableName() + "match_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code match_id} column/value.
	 */
	public MatchEventSelection matchIdLike(String ...value) {
		addLike(getTableName() + "match_id", value);
		return this;
	}

	/**
	 * Equality for the {@code period} column/value.
	 */
	public MatchEventSelection period(int ...value) {
		addEquals(getTableName() + "period", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code period} column/value.
	 */
	public MatchEventSelection periodNot(int ...value) {
		addNotEquals(getTableName() + "period", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code sub_in_id} column/value.
	 */
	public MatchEventSelection subInId(String ...value) {
		addEquals(getTableName() + "sub_in_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code sub_in_id} column/value.
	 */
	public MatchEventSelection subInIdNot(String ...value) {
		addNotEquals(getTableName() + "sub_in_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code sub_in_id} column/value.
	 */
	public MatchEventSelection subInIdLike(String ...value) {
		addLike(getTableName() + "sub_in_id", value);
		return this;
	}

	/**
	 * Equality for the {@code sub_in_name} column/value.
	 */
	public MatchEventSelection subInName(String ...value) {
		addEquals(getTableName() + "sub_in_name", value);
		return this;
	}

	/**
	 * Non equality for the {@code sub_in_name} column/value.
	 */
	public MatchEventSelection subInNameNot(String ...value) {
		addNotEquals(getTableName() + "sub_in_name", value);
		return this;
	}

	/**
	 * LIKE for the {@code sub_in_name} column/value.
	 */
	public MatchEventSelection subInNameLike(String ...value) {
		addLike(getTableName() + "sub_in_name", value);
		return this;
	}

	/**
	 * Equality for the {@code sub_in_shirt_number} column/value.
	 */
	public MatchEventSelection subInShirtNumber(int ...value) {
		addEquals(getTableName() + "sub_in_shirt_number", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code sub_in_shirt_number} column/value.
	 */
	public MatchEventSelection subInShirtNumberNot(int ...value) {
		addNotEquals(getTableName() + "sub_in_shirt_number", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code sub_off_id} column/value.
	 */
	public MatchEventSelection subOffId(String ...value) {
		addEquals(getTableName() + "sub_off_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code sub_off_id} column/value.
	 */
	public MatchEventSelection subOffIdNot(String ...value) {
		addNotEquals(getTableName() + "sub_off_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code sub_off_id} column/value.
	 */
	public MatchEventSelection subOffIdLike(String ...value) {
		addLike(getTableName() + "sub_off_id", value);
		return this;
	}

	/**
	 * Equality for the {@code sub_off_name} column/value.
	 */
	public MatchEventSelection subOffName(String ...value) {
		addEquals(getTableName() + "sub_off_name", value);
		return this;
	}

	/**
	 * Non equality for the {@code sub_off_name} column/value.
	 */
	public MatchEventSelection subOffNameNot(String ...value) {
		addNotEquals(getTableName() + "sub_off_name", value);
		return this;
	}

	/**
	 * LIKE for the {@code sub_off_name} column/value.
	 */
	public MatchEventSelection subOffNameLike(String ...value) {
		addLike(getTableName() + "sub_off_name", value);
		return this;
	}

	/**
	 * Equality for the {@code sub_off_shirt_number} column/value.
	 */
	public MatchEventSelection subOffShirtNumber(int ...value) {
		addEquals(getTableName() + "sub_off_shirt_number", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code sub_off_shirt_number} column/value.
	 */
	public MatchEventSelection subOffShirtNumberNot(int ...value) {
		addNotEquals(getTableName() + "sub_off_shirt_number", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code match_minute} column/value.
	 */
	public MatchEventSelection matchMinute(String ...value) {
		addEquals(getTableName() + "match_minute", value);
		return this;
	}

	/**
	 * Non equality for the {@code match_minute} column/value.
	 */
	public MatchEventSelection matchMinuteNot(String ...value) {
		addNotEquals(getTableName() + "match_minute", value);
		return this;
	}

	/**
	 * LIKE for the {@code match_minute} column/value.
	 */
	public MatchEventSelection matchMinuteLike(String ...value) {
		addLike(getTableName() + "match_minute", value);
		return this;
	}

	/**
	 * Equality for the {@code team_id} column/value.
	 */
	public MatchEventSelection teamId(String ...value) {
		addEquals(getTableName() + "team_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code team_id} column/value.
	 */
	public MatchEventSelection teamIdNot(String ...value) {
		addNotEquals(getTableName() + "team_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code team_id} column/value.
	 */
	public MatchEventSelection teamIdLike(String ...value) {
		addLike(getTableName() + "team_id", value);
		return this;
	}

	/**
	 * Equality for the {@code event_type} column/value.
	 */
	public MatchEventSelection eventType(String ...value) {
		addEquals(getTableName() + "event_type", value);
		return this;
	}

	/**
	 * Non equality for the {@code event_type} column/value.
	 */
	public MatchEventSelection eventTypeNot(String ...value) {
		addNotEquals(getTableName() + "event_type", value);
		return this;
	}

	/**
	 * LIKE for the {@code event_type} column/value.
	 */
	public MatchEventSelection eventTypeLike(String ...value) {
		addLike(getTableName() + "event_type", value);
		return this;
	}

	/**
	 * Equality for the {@code player_name} column/value.
	 */
	public MatchEventSelection playerName(String ...value) {
		addEquals(getTableName() + "player_name", value);
		return this;
	}

	/**
	 * Non equality for the {@code player_name} column/value.
	 */
	public MatchEventSelection playerNameNot(String ...value) {
		addNotEquals(getTableName() + "player_name", value);
		return this;
	}

	/**
	 * LIKE for the {@code player_name} column/value.
	 */
	public MatchEventSelection playerNameLike(String ...value) {
		addLike(getTableName() + "player_name", value);
		return this;
	}

	/**
	 * Equality for the {@code player_id} column/value.
	 */
	public MatchEventSelection playerId(String ...value) {
		addEquals(getTableName() + "player_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code player_id} column/value.
	 */
	public MatchEventSelection playerIdNot(String ...value) {
		addNotEquals(getTableName() + "player_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code player_id} column/value.
	 */
	public MatchEventSelection playerIdLike(String ...value) {
		addLike(getTableName() + "player_id", value);
		return this;
	}

	/**
	 * Equality for the {@code assist_player_name} column/value.
	 */
	public MatchEventSelection assistPlayerName(String ...value) {
		addEquals(getTableName() + "assist_player_name", value);
		return this;
	}

	/**
	 * Non equality for the {@code assist_player_name} column/value.
	 */
	public MatchEventSelection assistPlayerNameNot(String ...value) {
		addNotEquals(getTableName() + "assist_player_name", value);
		return this;
	}

	/**
	 * LIKE for the {@code assist_player_name} column/value.
	 */
	public MatchEventSelection assistPlayerNameLike(String ...value) {
		addLike(getTableName() + "assist_player_name", value);
		return this;
	}

	/**
	 * Equality for the {@code assist_player_id} column/value.
	 */
	public MatchEventSelection assistPlayerId(String ...value) {
		addEquals(getTableName() + "assist_player_id", value);
		return this;
	}

	/**
	 * Non equality for the {@code assist_player_id} column/value.
	 */
	public MatchEventSelection assistPlayerIdNot(String ...value) {
		addNotEquals(getTableName() + "assist_player_id", value);
		return this;
	}

	/**
	 * LIKE for the {@code assist_player_id} column/value.
	 */
	public MatchEventSelection assistPlayerIdLike(String ...value) {
		addLike(getTableName() + "assist_player_id", value);
		return this;
	}

	/**
	 * Equality for the {@code last_updated} column/value.
	 */
	public MatchEventSelection lastUpdated(long ...value) {
		addEquals(getTableName() + "last_updated", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code last_updated} column/value.
	 */
	public MatchEventSelection lastUpdatedNot(long ...value) {
		addNotEquals(getTableName() + "last_updated", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code sort_order} column/value.
	 */
	public MatchEventSelection sortOrder(double ...value) {
		// A double matches only when it is exactly equal to the stored value.
		addEquals(getTableName() + "sort_order", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code sort_order} column/value.
	 */
	public MatchEventSelection sortOrderNot(double ...value) {
		addNotEquals(getTableName() + "sort_order", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code outcome} column/value.
	 */
	public MatchEventSelection outcome(String ...value) {
		addEquals(getTableName() + "outcome", value);
		return this;
	}

	/**
	 * Non equality for the {@code outcome} column/value.
	 */
	public MatchEventSelection outcomeNot(String ...value) {
		addNotEquals(getTableName() + "outcome", value);
		return this;
	}

	/**
	 * LIKE for the {@code outcome} column/value.
	 */
	public MatchEventSelection outcomeLike(String ...value) {
		addLike(getTableName() + "outcome", value);
		return this;
	}

	/**
	 * Equality for the {@code team_penalty_number} column/value.
	 */
	public MatchEventSelection teamPenaltyNumber(int ...value) {
		addEquals(getTableName() + "team_penalty_number", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code team_penalty_number} column/value.
	 */
	public MatchEventSelection teamPenaltyNumberNot(int ...value) {
		addNotEquals(getTableName() + "team_penalty_number", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code score_away_penalty} column/value.
	 */
	public MatchEventSelection scoreAwayPenalty(int ...value) {
		addEquals(getTableName() + "score_away_penalty", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code score_away_penalty} column/value.
	 */
	public MatchEventSelection scoreAwayPenaltyNot(int ...value) {
		addNotEquals(getTableName() + "score_away_penalty", toObjectArray(value));
		return this;
	}

	/**
	 * Equality for the {@code score_home_penalty} column/value.
	 */
	public MatchEventSelection scoreHomePenalty(int ...value) {
		addEquals(getTableName() + "score_home_penalty", toObjectArray(value));
		return this;
	}

	/**
	 * Non equality for the {@code score_home_penalty} column/value.
	 */
	public MatchEventSelection scoreHomePenaltyNot(int ...value) {
		addNotEquals(getTableName() + "score_home_penalty", toObjectArray(value));
		return this;
	}
}
