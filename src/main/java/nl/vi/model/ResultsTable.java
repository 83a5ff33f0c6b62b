/*
 * Mutable serializable bean filled only through setters. The row kind reuses StandingClub.Type, so
 * a HEADER or CLUB value means the same here as in a StandingClub row. Every int reads 0 and every
 * reference reads null until it is set.
 */
package nl.vi.model;

import java.io.Serializable;

/**
 * A row of an amateur standings table: a header row carrying the table type, or a club row.
 */
public class ResultsTable implements Serializable {
	private StandingClub.Type type;
	private String tableType;
	/**
	 * Club ids are strings here, unlike the int ids of StandingClub, so the two row types cannot
	 * share id comparisons directly.
	 */
	private String clubId;
	private String clubName;
	private int rank;
	/**
	 * Each count is stored exactly as set. None is derived from or checked against the others, so
	 * a filler must keep them consistent itself.
	 */
	private int matchesTotal;
	private int matchesWon;
	private int matchesDraw;
	private int matchesLost;
	private int points;
	private int goalsPro;
	/**
	 * This plays the part of StandingClub's goalsCon. Goal difference is not stored: with goalsPro
	 * 25 and goalsAgainst 12, a caller computes 13.
	 */
	private int goalsAgainst;

	public StandingClub.Type getType() {
		return type;
	}

	public void setType(StandingClub.Type type) {
		this.type = type;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getClubId() {
		return clubId;
	}

	public void setClubId(String clubId) {
		this.clubId = clubId;
	}

	public String getClubName() {
		return clubName;
	}

	public void setClubName(String clubName) {
		this.clubName = clubName;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}

	public int getMatchesTotal() {
		return matchesTotal;
	}

	public void setMatchesTotal(int matchesTotal) {
		this.matchesTotal = matchesTotal;
	}

	public int getMatchesWon() {
		return matchesWon;
	}

	public void setMatchesWon(int matchesWon) {
		this.matchesWon = matchesWon;
	}

	public int getMatchesDraw() {
		return matchesDraw;
	}

	public void setMatchesDraw(int matchesDraw) {
		this.matchesDraw = matchesDraw;
	}

	public int getMatchesLost() {
		return matchesLost;
	}

	public void setMatchesLost(int matchesLost) {
		this.matchesLost = matchesLost;
	}

	public int getPoints() {
		return points;
	}

	public void setPoints(int points) {
		this.points = points;
	}

	public int getGoalsPro() {
		return goalsPro;
	}

	public void setGoalsPro(int goalsPro) {
		this.goalsPro = goalsPro;
	}

	public int getGoalsAgainst() {
		return goalsAgainst;
	}

	public void setGoalsAgainst(int goalsAgainst) {
		this.goalsAgainst = goalsAgainst;
	}
}
