/*
 * Mutable serializable bean for one standings row, filled through setters. The numeric fields read
 * 0 and type reads null until set, so code that branches on type must see it set first.
 */
package nl.vi.model;

import java.io.Serializable;

/**
 * A row of a standings table: a header row (its name is the group) or a club row.
 */
public class StandingClub implements Serializable {

	/**
	 * ResultsTable also uses this enum for its row kind, so adding a constant affects both kinds
	 * of table.
	 */
	public enum Type {
		HEADER, CLUB
	}

	private Type type;
	private int id;
	private int rank;
	private int matchesTotal;
	private int matchesWon;
	private int matchesDraw;
	private int matchesLost;
	/**
	 * Points are stored as set rather than computed from wins and draws.
	 */
	private int points;
	private int goalsPro;
	/**
	 * The counterpart of goalsPro. The difference is not stored, so a caller computes it: goalsPro
	 * 30 and goalsCon 18 give 12.
	 */
	private int goalsCon;
	private String name;

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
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

	public int getGoalsCon() {
		return goalsCon;
	}

	public void setGoalsCon(int goalsCon) {
		this.goalsCon = goalsCon;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
