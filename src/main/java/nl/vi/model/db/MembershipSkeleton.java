/*
 * Holds one membership record in public mutable fields and exposes them through the IMembership
 * getters. The getters return each field as it is, with no checks or copies.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IMembership;

public class MembershipSkeleton extends AbstractSkeleton implements IMembership {

	/**
	 * Other code writes these fields directly. The String fields start as null, and the int and
	 * long fields start at 0 until set.
	 */
	public String id;
	public int appearances;
	public String competitionId;
	public String competitionName;
	public String playerId;
	public String playerName;
	public long startDate;
	public String teamId;
	public String teamName;
	public String type;
	public String year;
	public String position;
	public int shirtNumber;
	public String positionLabel;

	@Override
	public String getId() {
		return this.id;
	}

	@Override
	public int getAppearances() {
		return this.appearances;
	}

	@Override
	public String getCompetitionId() {
		return this.competitionId;
	}

	@Override
	public String getCompetitionName() {
		return this.competitionName;
	}

	@Override
	public String getPlayerId() {
		return this.playerId;
	}

	@Override
	public String getPlayerName() {
		return this.playerName;
	}

	@Override
	public long getStartDate() {
		return this.startDate;
	}

	@Override
	public String getTeamId() {
		return this.teamId;
	}

	@Override
	public String getTeamName() {
		return this.teamName;
	}

	@Override
	public String getType() {
		return this.type;
	}

	@Override
	public String getYear() {
		return this.year;
	}

	@Override
	public String getPosition() {
		return this.position;
	}

	@Override
	public String getPositionLabel() {
		return this.positionLabel;
	}
}
