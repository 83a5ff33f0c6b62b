/*
 * Serializable holder that a parser fills by adding to the returned lists and calling the setters.
 * Each list is created empty here and handed out directly by its getter, so callers change the
 * stored data in place. The string fields stay null until set.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The course of a match: its events (latest first), both line-ups and the match officials and
 * venue.
 */
public class MatchDetails implements Serializable {

	/**
	 * Event codes shown in the course: goals (G, penalty PG, own OG), missed penalty PM, cards
	 * (YC, second yellow Y2C, RC) and substitutions (SI, SO).
	 */
	public static final String[] VALID_CODES = { "G", "PG", "OG", "PM", "YC", "Y2C", "RC", "SI", "SO" };

	/**
	 * One course entry. All fields are set in the constructor and there are no setters, so an
	 * event cannot change after creation. A code outside VALID_CODES is still accepted here.
	 */
	public static class Event implements Serializable {
		private String code;
		private String name;
		private String person;
		private int teamId;
		/**
		 * The minute and the extra minute are separate ints, and both read back exactly as given
		 * to the constructor.
		 */
		private int minute;
		private int minuteExtra;

		public Event(String code, String name, String person, int teamId, int minute, int minuteExtra) {
			this.code = code;
			this.name = name;
			this.person = person;
			this.teamId = teamId;
			this.minute = minute;
			this.minuteExtra = minuteExtra;
		}

		public String getCode() {
			return code;
		}

		public String getName() {
			return name;
		}

		public String getPerson() {
			return person;
		}

		public int getTeamId() {
			return teamId;
		}

		public int getMinute() {
			return minute;
		}

		public int getMinuteExtra() {
			return minuteExtra;
		}
	}

	/**
	 * Never null. Callers add events through getEvents, and the list keeps whatever order they
	 * were added in.
	 */
	private ArrayList<Event> events = new ArrayList<Event>();
	/**
	 * The two line-ups are kept in separate lists. Which side is A and which is B depends only on
	 * which list the filler adds to.
	 */
	private ArrayList<LineupPlayer> teamAlineup = new ArrayList<LineupPlayer>();
	private ArrayList<LineupPlayer> teamBlineup = new ArrayList<LineupPlayer>();
	private String stadium;
	private String city;
	/**
	 * A String, so the value is kept as received, formatting included, with no numeric parsing.
	 */
	private String attendance;
	private String referee;
	private String assistantReferee1;
	private String assistantReferee2;
	private String fourthOfficial;

	public ArrayList<Event> getEvents() {
		return events;
	}

	public ArrayList<LineupPlayer> getTeamAlineup() {
		return teamAlineup;
	}

	public ArrayList<LineupPlayer> getTeamBlineup() {
		return teamBlineup;
	}

	public String getStadium() {
		return stadium;
	}

	public void setStadium(String stadium) {
		this.stadium = stadium;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getAttendance() {
		return attendance;
	}

	public void setAttendance(String attendance) {
		this.attendance = attendance;
	}

	public String getReferee() {
		return referee;
	}

	public void setReferee(String referee) {
		this.referee = referee;
	}

	public String getAssistantReferee1() {
		return assistantReferee1;
	}

	public void setAssistantReferee1(String assistantReferee1) {
		this.assistantReferee1 = assistantReferee1;
	}

	public String getAssistantReferee2() {
		return assistantReferee2;
	}

	public void setAssistantReferee2(String assistantReferee2) {
		this.assistantReferee2 = assistantReferee2;
	}

	public String getFourthOfficial() {
		return fourthOfficial;
	}

	public void setFourthOfficial(String fourthOfficial) {
		this.fourthOfficial = fourthOfficial;
	}
}
