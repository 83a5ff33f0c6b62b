package nl.vi.model;

import java.util.ArrayList;

/**
 * The competitions of one type, under the type as its section name.
 */
public class CompetitionSection {

	private String sectionName;
	private ArrayList<Competition> competitions = new ArrayList<Competition>();

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}

	public ArrayList<Competition> getCompetitions() {
		return competitions;
	}
}
