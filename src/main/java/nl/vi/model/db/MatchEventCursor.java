package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code match_event} table.
 */
public class MatchEventCursor extends AbstractCursor<MatchEvent> {

	/**
	 * Every column is looked up as prefix plus its name, so with prefix "me_" getIdVal reads
	 * column "me_id". Left empty, the plain column names are used.
	 */
	private String prefix = "";
	private MatchEventSelection selection;

	public MatchEventCursor(Cursor cursor) {
		super(cursor);
	}

	public MatchEventCursor(Cursor cursor, String prefix) {
		super(cursor);
		this.prefix = prefix;
	}

	public MatchEventCursor(Cursor cursor, MatchEventSelection selection) {
		super(cursor);
		this.selection = selection;
	}

	/**
	 * Getter for the {@code id} column value.
	 * Can be {@code null}.
	 */
	public String getIdVal() {
		return getStringOrNull(prefix + "id");
	}

	/**
	 * Getter for the {@code date} column value.
	 */
	public long getDateVal() {
		return getLongOrNull(prefix + "date");
	}

	/**
	 * Getter for the {@code match_id} column value.
	 * Can be {@code null}.
	 */
	public String getMatchIdVal() {
		return getStringOrNull(prefix + "match_id");
	}

	/**
	 * Getter for the {@code period} column value.
	 */
	public int getPeriodVal() {
		return getIntOrNull(prefix + "period");
	}

	/**
	 * Getter for the {@code sub_in_id} column value.
	 * Can be {@code null}.
	 */
	public String getSubInIdVal() {
		return getStringOrNull(prefix + "sub_in_id");
	}

	/**
	 * Getter for the {@code sub_in_name} column value.
	 * Can be {@code null}.
	 */
	public String getSubInNameVal() {
		return getStringOrNull(prefix + "sub_in_name");
	}

	/**
	 * Getter for the {@code sub_in_shirt_number} column value.
	 */
	public int getSubInShirtNumberVal() {
		return getIntOrNull(prefix + "sub_in_shirt_number");
	}

	/**
	 * Getter for the {@code sub_off_id} column value.
	 * Can be {@code null}.
	 */
	public String getSubOffIdVal() {
		return getStringOrNull(prefix + "sub_off_id");
	}

	/**
	 * Getter for the {@code sub_off_name} column value.
	 * Can be {@code null}.
	 */
	public String getSubOffNameVal() {
		return getStringOrNull(prefix + "sub_off_name");
	}

	/**
	 * Getter for the {@code sub_off_shirt_number} column value.
	 */
	public int getSubOffShirtNumberVal() {
		return getIntOrNull(prefix + "sub_off_shirt_number");
	}

	/**
	 * Getter for the {@code match_minute} column value.
	 * Can be {@code null}.
	 */
	public String getMatchMinuteVal() {
		return getStringOrNull(prefix + "match_minute");
	}

	/**
	 * Getter for the {@code team_id} column value.
	 * Can be {@code null}.
	 */
	public String getTeamIdVal() {
		return getStringOrNull(prefix + "team_id");
	}

	/**
	 * Getter for the {@code event_type} column value.
	 * Can be {@code null}.
	 */
	public String getEventTypeVal() {
		return getStringOrNull(prefix + "event_type");
	}

	/**
	 * Getter for the {@code player_name} column value.
	 * Can be {@code null}.
	 */
	public String getPlayerNameVal() {
		return getStringOrNull(prefix + "player_name");
	}

	/**
	 * Getter for the {@code player_id} column value.
	 * Can be {@code null}.
	 */
	public String getPlayerIdVal() {
		return getStringOrNull(prefix + "player_id");
	}

	/**
	 * Getter for the {@code assist_player_name} column value.
	 * Can be {@code null}.
	 */
	public String getAssistPlayerNameVal() {
		return getStringOrNull(prefix + "assist_player_name");
	}

	/**
	 * Getter for the {@code assist_player_id} column value.
	 * Can be {@code null}.
	 */
	public String getAssistPlayerIdVal() {
		return getStringOrNull(prefix + "assist_player_id");
	}

	/**
	 * Getter for the {@code last_updated} column value.
	 */
	public long getLastUpdatedVal() {
		return getLongOrNull(prefix + "last_updated");
	}

	/**
	 * Getter for the {@code sort_order} column value.
	 */
	public double getSortOrderVal() {
		return getDoubleOrNull(prefix + "sort_order");
	}

	/**
	 * Getter for the {@code outcome} column value.
	 * Can be {@code null}.
	 */
	public String getOutcomeVal() {
		return getStringOrNull(prefix + "outcome");
	}

	/**
	 * Getter for the {@code team_penalty_number} column value.
	 */
	public int getTeamPenaltyNumberVal() {
		return getIntOrNull(prefix + "team_penalty_number");
	}

	/**
	 * Getter for the {@code score_away_penalty} column value.
	 */
	public int getScoreAwayPenaltyVal() {
		return getIntOrNull(prefix + "score_away_penalty");
	}

	/**
	 * Getter for the {@code score_home_penalty} column value.
	 */
	public int getScoreHomePenaltyVal() {
		return getIntOrNull(prefix + "score_home_penalty");
	}

	/**
	 * Reads the row at the current position and leaves the wrapped cursor open. Position -1
	 * (before the first row) or the row count (after the last) makes moveToPosition fail, so null
	 * is returned.
	 */
	public MatchEvent get() {
		return get(null, getPosition(), false, 0);
	}

	/**
	 * Same as the four-argument form with eager level 1. Eager stays false, so the wrapped cursor
	 * is not closed.
	 */
	public MatchEvent get(ContentResolver contentResolver, int position) {
		return get(contentResolver, position, 1);
	}

	public MatchEvent get(ContentResolver contentResolver, int position, int i) {
		return get(contentResolver, position, false, i);
	}

	/**
	 * Moves the wrapped cursor to position and builds one event from that row. Returns null when
	 * position is outside 0 to count - 1, or when the row's _id reads as 0. With eager set, the
	 * wrapped cursor is closed after the read, whether or not the move succeeded, and this cursor
	 * must not be read again.
	 */
	public MatchEvent get(ContentResolver contentResolver, int position, boolean eager, int eagerLvl) {
		Cursor c = getWrappedCursor();
		MatchEvent match_event;
		if (c.moveToPosition(position)) {
			match_event = fromCursor();
		} else {
			match_event = null;
		}
		if (eager) {
			c.close();
		}
		return match_event;
	}

	public ArrayList<MatchEvent> getAll(){
		return getAll(null, false, 0);
	}

	public ArrayList<MatchEvent> getAll(ContentResolver contentResolver, boolean eager) {
		return getAll(contentResolver, eager, 1);
	}

	/**
	 * Collects every row from the first onward and leaves the wrapped cursor past the last row. An
	 * empty cursor yields an empty list, never null. A row whose _id reads as 0 is added as a null
	 * entry. With eager set, the wrapped cursor is closed afterwards.
	 */
	public ArrayList<MatchEvent> getAll(ContentResolver contentResolver, boolean eager, int eagerLvl) {
		Cursor c = getWrappedCursor();
		// Sized to the row count so the list does not have to grow while it is filled.
		ArrayList<MatchEvent> all = new ArrayList<>(c.getCount());
		if (c.moveToFirst()) {
			do {
				MatchEvent match_event = fromCursor();
				all.add(match_event);
			} while (c.moveToNext());
		}
		if (eager) {
			c.close();
		}
		return all;
	}

	/**
	 * Builds an event from the current row only, so the caller must position the cursor first.
	 */
	protected MatchEvent fromCursor() {
		MatchEvent match_event = new MatchEvent();
		match_event._id = getLongOrNull(prefix + "_id");
		// An _id of 0 is taken as no stored row, so the caller gets null instead of a half-filled
		// event.
		if (match_event._id == 0L) {
			return null;
		}
		match_event.id = getStringOrNull(prefix + "id");
		match_event.date = getLongOrNull(prefix + "date");
		match_event.matchId = getStringOrNull(prefix + "match_id");
		match_event.period = getIntOrNull(prefix + "period");
		match_event.subInId = getStringOrNull(prefix + "sub_in_id");
		match_event.subInName = getStringOrNull(prefix + "sub_in_name");
		match_event.subInShirtNumber = getIntOrNull(prefix + "sub_in_shirt_number");
		match_event.subOffId = getStringOrNull(prefix + "sub_off_id");
		match_event.subOffName = getStringOrNull(prefix + "sub_off_name");
		match_event.subOffShirtNumber = getIntOrNull(prefix + "sub_off_shirt_number");
		match_event.matchMinute = getStringOrNull(prefix + "match_minute");
		match_event.teamId = getStringOrNull(prefix + "team_id");
		match_event.eventType = getStringOrNull(prefix + "event_type");
		match_event.playerName = getStringOrNull(prefix + "player_name");
		match_event.playerId = getStringOrNull(prefix + "player_id");
		match_event.assistPlayerName = getStringOrNull(prefix + "assist_player_name");
		match_event.assistPlayerId = getStringOrNull(prefix + "assist_player_id");
		match_event.lastUpdated = getLongOrNull(prefix + "last_updated");
		match_event.sortOrder = getDoubleOrNull(prefix + "sort_order");
		match_event.outcome = getStringOrNull(prefix + "outcome");
		match_event.teamPenaltyNumber = getIntOrNull(prefix + "team_penalty_number");
		match_event.scoreAwayPenalty = getIntOrNull(prefix + "score_away_penalty");
		match_event.scoreHomePenalty = getIntOrNull(prefix + "score_home_penalty");
		return match_event;
	}
}
