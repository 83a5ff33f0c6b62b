/*
 * Mutable serializable bean pairing a club's details with a list of Season objects. The list
 * starts empty, and getCompetitions returns the live list, so callers fill it in place. Unlike
 * Season, the soccer-type accessors are spelled getSoccertype and setSoccertype.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An amateur club and the competition seasons it plays in, as stored in the local database.
 */
public class SeasonClub implements Serializable {
	private String clubId;
	private String clubName;
	private String competitionId;
	private String competitionName;
	private String indication;
	private String areaId;
	private String areaName;
	private String format;
	/**
	 * Season's enums are reused, so club and season records draw from the same value sets.
	 */
	private Season.SoccerType soccertype;
	private Season.Type type;
	/**
	 * Never null. With no setter, the same list object stays with the club for its whole life, and
	 * references taken from the getter stay current.
	 */
	private ArrayList<Season> competitions = new ArrayList<Season>();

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

	public String getCompetitionId() {
		return competitionId;
	}

	public void setCompetitionId(String competitionId) {
		this.competitionId = competitionId;
	}

	public String getCompetitionName() {
		return competitionName;
	}

	public void setCompetitionName(String competitionName) {
		this.competitionName = competitionName;
	}

	public String getIndication() {
		return indication;
	}

	public void setIndication(String indication) {
		this.indication = indication;
	}

	public String getAreaId() {
		return areaId;
	}

	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public Season.SoccerType getSoccertype() {
		return soccertype;
	}

	public void setSoccertype(Season.SoccerType soccertype) {
		this.soccertype = soccertype;
	}

	public Season.Type getType() {
		return type;
	}

	public void setType(Season.Type type) {
		this.type = type;
	}

	/**
	 * The club name, which the search filter matches on.
	 */
	@Override
	public String toString() {
		// Returns the field itself, which is null if setClubName was never called.
		return clubName;
	}

	public ArrayList<Season> getCompetitions() {
		return competitions;
	}
}
