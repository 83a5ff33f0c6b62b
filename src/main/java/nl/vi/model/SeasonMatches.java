/*
 * Holds a competition id and its Match list. The list starts empty, but setMatches replaces it, so
 * a list fetched earlier from getMatches no longer reflects the object after that call.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The matches of one amateur competition season.
 */
public class SeasonMatches implements Serializable {
	private String competitionId;
	private ArrayList<Match> matches = new ArrayList<Match>();

	public String getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public ArrayList<Match> getMatches() {
		return matches;
	}

	public void setMatches(ArrayList<Match> matches) {
		this.matches = matches;
	}
}
