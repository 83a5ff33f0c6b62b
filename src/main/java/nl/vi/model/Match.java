/*
 * Holds one match from a feed and builds itself from an XML pull parser. The constructor reads the
 * match start tag's attributes for ids, names, scores, clock and status, then fills a MatchDetails
 * with venue, officials, attendance, lineups and a time-ordered event list from the child tags.
 * Date and time attributes are joined and parsed in UTC through the shared formats in Settings.
 * Accessors expose the parsed values, and compareTo orders matches by date and time.
 */
package nl.vi.model;

import java.io.IOException;
import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import nl.vi.Settings;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class Match implements Serializable, Comparable<Match> {

	/**
	 * The constructor maps the feed values Fixture, Played, Playing and Cancelled to SCHEDULED,
	 * FINISHED, LIVE and CANCELLED.
	 */
	public enum Status {
		LIVE, SCHEDULED, FINISHED, CANCELLED
	}

	private static final long serialVersionUID = 3274957360551191158L;

	private int id;

	/**
	 * Starts as the construction time, so a match whose date is missing or fails to parse keeps
	 * that instant.
	 */
	private Date datetime = new Date();

	private int gameweek;

	private int teamAid;
	private int teamBid;

	private String teamAClubId;
	private String teamBClubId;

	private int teamAscore;
	private int teamBscore;

	private String teamAname;
	private String teamAcountry;

	private String teamBname;
	private String teamBcountry;

	private int minute;

	private int extraMinute;

	private Status status;

	/**
	 * Created eagerly so the parsing constructor can write venue, officials, lineups and events
	 * into it without a null check.
	 */
	private MatchDetails matchDetails = new MatchDetails();

	/**
	 * Separate from the lineups inside matchDetails; the parsing constructor fills those and
	 * leaves these two null.
	 */
	private Lineup teamAlineup;
	private Lineup teamBlineup;

	public Match() {
	}

	/**
	 * Expects the parser at or before the match start tag and steps it with next() until it sits
	 * on the match end tag, which is left for the caller to consume. Child tags are handled by
	 * name wherever they appear before that end tag.
	 */
	public Match(XmlPullParser parser) throws XmlPullParserException, IOException {
		while (parser.getEventType() != XmlPullParser.END_TAG || !"match".equals(parser.getName())) {
			int eventType = parser.getEventType();

			if (eventType == XmlPullParser.START_TAG && "match".equals(parser.getName())) {
				String dateTime = null;

				for (int i = 0; i < parser.getAttributeCount(); i++) {
					String attrName = parser.getAttributeName(i);
					String attrValue = parser.getAttributeValue(i);

					if ("match_id".equals(attrName)) {
						this.setId(Utils.getInt(attrValue));
					} else if ("team_A_id".equals(attrName)) {
						this.setTeamAid(Utils.getInt(attrValue));
					} else if ("team_B_id".equals(attrName)) {
						this.setTeamBid(Utils.getInt(attrValue));
					} else if ("team_A_name".equals(attrName)) {
						this.setTeamAname(attrValue);
					} else if ("team_B_name".equals(attrName)) {
						this.setTeamBname(attrValue);
					} else if ("team_A_country".equals(attrName)) {
						this.setTeamAcountry(attrValue);
					} else if ("team_B_country".equals(attrName)) {
						this.setTeamBcountry(attrValue);
					} else if ("fs_A".equals(attrName)) {
						this.setTeamAscore(Utils.getInt(attrValue));
					} else if ("fs_B".equals(attrName)) {
						this.setTeamBscore(Utils.getInt(attrValue));
					} else if ("minute_extra".equals(attrName)) {
						this.setExtraMinute(Utils.getInt(attrValue));
					} else if ("minute".equals(attrName)) {
						this.setMinute(Utils.getInt(attrValue));
					} else if ("gameweek".equals(attrName)) {
						this.setGameweek(Utils.getInt(attrValue));
					} else if ("date_utc".equals(attrName)) {
						// Date and time may arrive in either order; both branches build date,
						// space, time, so the joined string always has the date first.
						if (dateTime == null) {
							dateTime = attrValue;
						} else {
							dateTime = attrValue.concat(" " + dateTime);
						}
					} else if ("time_utc".equals(attrName)) {
						if (dateTime == null) {
							dateTime = attrValue;
						} else {
							dateTime = dateTime.concat(" " + attrValue);
						}
					} else if ("status".equals(attrName)) {
						// Any other status value leaves status unset, which getStatus reports as
						// SCHEDULED.
						if ("Fixture".equals(attrValue)) {
							this.setStatus(Status.SCHEDULED);
						} else if ("Played".equals(attrValue)) {
							this.setStatus(Status.FINISHED);
						} else if ("Playing".equals(attrValue)) {
							this.setStatus(Status.LIVE);
						} else if ("Cancelled".equals(attrValue)) {
							this.setStatus(Status.CANCELLED);
						}
					}

				}

				try {
					if (dateTime != null) {
						// Strings longer than 11 characters go to the full format and the rest to
						// the short one; each format is switched to UTC first, and that zone stays
						// set on the shared Settings object afterwards.
						if (dateTime.length() > 11) {
							Settings.MATCH_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
							this.setDatetime(Settings.MATCH_DATE_FORMAT.parse(dateTime));
						} else {
							Settings.SHORT_MATCH_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("UTC"));
							this.setDatetime(Settings.SHORT_MATCH_DATE_FORMAT.parse(dateTime));
						}
					}
				} catch (ParseException e) {
					// The error is logged and datetime keeps its construction-time default.
					Debug.print("__FOOTBALLSITE__", "Unable to parse match date", dateTime);
				}
			} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("venue")) {
				this.matchDetails.setStadium(parser.getAttributeValue(null, "name"));
				this.matchDetails.setCity(parser.getAttributeValue(null, "city"));
			} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("referee")) {
				this.matchDetails.setReferee(parser.getAttributeValue(null, "name"));
			} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("assistant_referee")) {
				String name = parser.getAttributeValue(null, "name");

				// The first assistant referee fills slot one and every later one is written to
				// slot two, so with three such tags the third replaces the second.
				if (this.matchDetails.getAssistantReferee1() == null) {
					this.matchDetails.setAssistantReferee1(name);
				} else {
					this.matchDetails.setAssistantReferee2(name);
				}
			} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("fourth_official")) {
				this.matchDetails.setFourthOfficial(parser.getAttributeValue(null, "name"));
			} else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("attendance")) {
				matchDetails.setAttendance(parser.getAttributeValue(null, "value"));
			}

			else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("event")) {

				// Any exception while reading an event, such as code.equals throwing when the code
				// attribute is absent, skips just that event and parsing carries on.
				try {
					String code = parser.getAttributeValue(null, "code");
					String name = parser.getAttributeValue(null, "name");
					String person = parser.getAttributeValue(null, "person");
					int personId = Utils.getInt(parser.getAttributeValue(null, "person_id"));
					int teamId = Utils.getInt(parser.getAttributeValue(null, "team_id"));
					int minute = Utils.getInt(parser.getAttributeValue(null, "minute"));
					int minuteExtra = Utils.getInt(parser.getAttributeValue(null, "minute_extra"));

					if (code.equals("L")) {
						LineupPlayer lp = new LineupPlayer(person, personId, teamId, LineupPlayer.Type.BASE, minute, minuteExtra);

						// Team A's id must already be set from the match tag's attributes; any
						// other team id, including an unknown one, lands in team B's lineup.
						if (teamId == getTeamAid()) {
							this.matchDetails.getTeamAlineup().add(lp);
						} else {
							this.matchDetails.getTeamBlineup().add(lp);
						}
					} else if (code.equals("SUB")) {
						LineupPlayer lp = new LineupPlayer(person, personId, teamId, LineupPlayer.Type.SUB, minute, minuteExtra);

						if (teamId == getTeamAid()) {
							this.matchDetails.getTeamAlineup().add(lp);
						} else {
							this.matchDetails.getTeamBlineup().add(lp);
						}
					} else if (Utils.contains(MatchDetails.VALID_CODES, code)) {
						ArrayList<MatchDetails.Event> events = matchDetails.getEvents();

						// keep events ordered with the latest first
						int i;
						// Finds the first stored event whose minute plus extra minute is strictly
						// lower than the new one and inserts there, keeping the list latest first.
						// Example: stored totals 90, 45, 10 and a new 45 stop at index 2, so equal
						// times stay in arrival order.
						for (i = 0; i < events.size(); i++) {
							int m = events.get(i).getMinute();

							if ((m + events.get(i).getMinuteExtra()) < (minute + minuteExtra)) {
								break;
							}
						}

						events.add(i, new MatchDetails.Event(code, name, person, teamId, minute, minuteExtra));
					}

				} catch (Exception e) {
					// ignore
				}
			}

			// Advancing at the end means the first event checked is whatever the parser was
			// already on.
			parser.next();
		}
	}

	public void setStatus(Status status) {
		this.status = status;
	}

	/**
	 * Falls back to SCHEDULED while no status has been set.
	 */
	public Status getStatus() {
		return status == null ? Status.SCHEDULED : status;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Date getDatetime() {
		return datetime;
	}

	public void setDatetime(Date datetime) {
		this.datetime = datetime;
	}

	public int getGameweek() {
		return gameweek;
	}

	public void setGameweek(int gameweek) {
		this.gameweek = gameweek;
	}

	public int getTeamAid() {
		return teamAid;
	}

	public void setTeamAid(int teamAid) {
		this.teamAid = teamAid;
	}

	public void setTeamAscore(int teamAscore) {
		this.teamAscore = teamAscore;
	}

	public int getTeamAscore() {
		return teamAscore;
	}

	public String getTeamAname() {
		return teamAname;
	}

	/**
	 * Stores the name after passing it through Utils.correctClubName, so the getter need not
	 * return the raw feed value.
	 */
	public void setTeamAname(String teamAname) {
		this.teamAname = Utils.correctClubName(teamAname);
	}

	public String getTeamAcountry() {
		return teamAcountry;
	}

	public void setTeamAcountry(String teamAcountry) {
		this.teamAcountry = teamAcountry;
	}

	public int getTeamBid() {
		return teamBid;
	}

	public void setTeamBid(int teamBid) {
		this.teamBid = teamBid;
	}

	public void setTeamBscore(int teamBscore) {
		this.teamBscore = teamBscore;
	}

	public int getTeamBscore() {
		return teamBscore;
	}

	public String getTeamBname() {
		return teamBname;
	}

	public void setTeamBname(String teamBname) {
		this.teamBname = Utils.correctClubName(teamBname);
	}

	public String getTeamBcountry() {
		return teamBcountry;
	}

	public void setTeamBcountry(String teamBcountry) {
		this.teamBcountry = teamBcountry;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getMinute() {
		return this.minute;
	}

	public void setExtraMinute(int extraMinute) {
		this.extraMinute = extraMinute;
	}

	public int getExtraMinute() {
		return this.extraMinute;
	}

	public MatchDetails getMatchDetails() {
		return matchDetails;
	}

	public void setMatchDetails(MatchDetails matchDetails) {
		this.matchDetails = matchDetails;
	}

	public String getTeamAClubId() {
		return teamAClubId;
	}

	public void setTeamAClubId(String teamAClubId) {
		this.teamAClubId = teamAClubId;
	}

	public String getTeamBClubId() {
		return teamBClubId;
	}

	public void setTeamBClubId(String teamBClubId) {
		this.teamBClubId = teamBClubId;
	}

	public Lineup getTeamAlineup() {
		return teamAlineup;
	}

	public void setTeamAlineup(Lineup teamAlineup) {
		this.teamAlineup = teamAlineup;
	}

	public Lineup getTeamBlineup() {
		return teamBlineup;
	}

	public void setTeamBlineup(Lineup teamBlineup) {
		this.teamBlineup = teamBlineup;
	}

	/**
	 * Orders matches by date and time, earliest first, ignoring teams and ids.
	 */
	@Override
	public int compareTo(Match another) {
		return datetime.compareTo(another.getDatetime());
	}
}
