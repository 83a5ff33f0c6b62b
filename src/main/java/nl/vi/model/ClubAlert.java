/*
 * Holds one club's notification switches, one boolean per alert kind, built either empty for use
 * with the setters or from the current row of a database cursor. The cursor constructor turns each
 * integer column into a flag through getBool, so the table stores its flags as 0/1 integers.
 */
package nl.vi.model;

import android.database.Cursor;

public class ClubAlert {

	/**
	 * Ties the flags to a club; with the no-argument constructor it stays 0 until setClubId is
	 * called.
	 */
	private int clubId;
	private boolean matchStart;
	private boolean goals;
	private boolean tickets;
	private boolean substitutions;
	private boolean matchFinish;
	private boolean transfers;
	private boolean clubNews;
	private boolean lineUp;
	
	public ClubAlert() {
		
	}
	
	/**
	 * The cursor must already be on a row, and every column named here must exist in its result;
	 * getColumnIndex returns -1 for an absent name.
	 */
	public ClubAlert(Cursor c) {
		this.clubId = c.getInt(c.getColumnIndex("club_id"));
		this.matchStart = getBool(c.getInt(c.getColumnIndex("match_start")));
		this.goals = getBool(c.getInt(c.getColumnIndex("goals")));
		this.tickets = getBool(c.getInt(c.getColumnIndex("tickets")));
		this.substitutions = getBool(c.getInt(c.getColumnIndex("substitutions")));
		this.matchFinish = getBool(c.getInt(c.getColumnIndex("match_finish")));
		this.transfers = getBool(c.getInt(c.getColumnIndex("transfers")));
		this.clubNews = getBool(c.getInt(c.getColumnIndex("club_news")));
		this.lineUp = getBool(c.getInt(c.getColumnIndex("line_up")));
	}

	public int getClubId() {
		return clubId;
	}

	public void setClubId(int clubId) {
		this.clubId = clubId;
	}

	public boolean getMatchStart() {
		return matchStart;
	}

	public void setMatchStart(boolean matchStart) {
		this.matchStart = matchStart;
	}

	public boolean getGoals() {
		return goals;
	}

	public void setGoals(boolean goals) {
		this.goals = goals;
	}

	public boolean getTickets() {
		return tickets;
	}

	public void setTickets(boolean tickets) {
		this.tickets = tickets;
	}

	public boolean getSubstitutions() {
		return substitutions;
	}

	public void setSubstitutions(boolean substitutions) {
		this.substitutions = substitutions;
	}

	public boolean getMatchFinish() {
		return matchFinish;
	}

	public void setMatchFinish(boolean matchFinish) {
		this.matchFinish = matchFinish;
	}

	public boolean getTransfers() {
		return transfers;
	}

	public void setTransfers(boolean transfers) {
		this.transfers = transfers;
	}

	public boolean getClubNews() {
		return clubNews;
	}

	public void setClubNews(boolean clubNews) {
		this.clubNews = clubNews;
	}

	public boolean getLineUp() {
		return lineUp;
	}

	public void setLineUp(boolean lineUp) {
		this.lineUp = lineUp;
	}
	
	/**
	 * Only exactly 1 counts as true; 0, 2 or -1 all map to false.
	 */
	private boolean getBool(int i) {
		return i == 1 ? true : false;
	}
}
