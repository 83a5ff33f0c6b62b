/*
 * Mutable serializable bean for one competition season, identified by string ids and filled only
 * through setters. Each of its two enums holds a single value, CLUB and DEFAULT. SeasonClub reuses
 * both enums for its own type fields, so changing them affects clubs too.
 */
package nl.vi.model;

import java.io.Serializable;

/**
 * An amateur competition season, as stored in the local database.
 */
public class Season implements Serializable {

	/**
	 * CLUB is the only constant, so a stored type reads back as CLUB or as null when never set.
	 */
	public enum Type {
		CLUB
	}

	public enum SoccerType {
		DEFAULT
	}

	/**
	 * All ids are strings, kept as given with no numeric conversion, so comparisons must use
	 * equals.
	 */
	private String seasonId;
	private String seasonName;
	private String competitionId;
	private String competitionName;
	private String indication;
	private String areaId;
	private String areaName;
	private String format;
	/**
	 * Null until setSoccerType is called; no DEFAULT is filled in automatically.
	 */
	private SoccerType soccerType;
	private Type type;

	public String getSeasonId() {
		return seasonId;
	}

	public void setSeasonId(String seasonId) {
		this.seasonId = seasonId;
	}

	public String getSeasonName() {
		return seasonName;
	}

	public void setSeasonName(String seasonName) {
		this.seasonName = seasonName;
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

	public SoccerType getSoccerType() {
		return soccerType;
	}

	public void setSoccerType(SoccerType soccerType) {
		this.soccerType = soccerType;
	}

	public Type getType() {
		return type;
	}

	public void setType(Type type) {
		this.type = type;
	}
}
