/*
 * Builds a MatchEvent from an FCM data map in the same way. A JSON round trip lets Gson map the
 * string values onto the public fields by key name, and create copies them across, parsing the
 * numeric ones.
 */
package nl.vi.feature.fcm.payload;

import com.google.gson.Gson;

import java.util.Map;

import nl.vi.model.db.MatchEvent;

public class MatchEventPayload {
	public String id;
	public String date;
	public String matchId;
	public String period;
	public String subInId;
	public String subInName;
	public String subInShirtNumber;
	public String subOffId;
	public String subOffName;
	public String subOffShirtNumber;
	public String matchMinute;
	public String teamId;
	public String eventType;
	public String playerName;
	public String playerId;
	public String lastUpdated;
	public String sortOrder;
	public String outcome;
	public String teamPenaltyNumber;
	public String scoreAwayPenalty;
	public String scoreHomePenalty;

	public static MatchEvent create(Gson gson, Map<String, String> data) {
		String json = gson.toJson(data);
		MatchEventPayload payload = gson.fromJson(json, MatchEventPayload.class);

		MatchEvent event = new MatchEvent();
		event.id = payload.id;
		// Each Long, Integer and Double parse here needs its key present with numeric text. A
		// missing key leaves the field null, and the parse throws NumberFormatException. So every
		// event must carry the sub shirt numbers and the penalty fields.
		event.date = Long.parseLong(payload.date);
		event.matchId = payload.matchId;
		event.period = Integer.parseInt(payload.period);
		event.subInId = payload.subInId;
		event.subInName = payload.subInName;
		event.subInShirtNumber = Integer.parseInt(payload.subInShirtNumber);
		event.subOffId = payload.subOffId;
		event.subOffName = payload.subOffName;
		event.subOffShirtNumber = Integer.parseInt(payload.subOffShirtNumber);
		// matchMinute stays text, so values that are not plain numbers pass through unchanged.
		event.matchMinute = payload.matchMinute;
		event.teamId = payload.teamId;
		event.eventType = payload.eventType;
		event.playerName = payload.playerName;
		event.playerId = payload.playerId;
		event.lastUpdated = Long.parseLong(payload.lastUpdated);
		// Parsed as a double, so "12.5" gives 12.5.
		event.sortOrder = Double.parseDouble(payload.sortOrder);
		event.outcome = payload.outcome;
		event.teamPenaltyNumber = Integer.parseInt(payload.teamPenaltyNumber);
		event.scoreAwayPenalty = Integer.parseInt(payload.scoreAwayPenalty);
		event.scoreHomePenalty = Integer.parseInt(payload.scoreHomePenalty);

		return event;
	}
}
