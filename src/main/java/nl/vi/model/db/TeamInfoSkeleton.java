/*
 * Plain holder for one team-info record: public fields carry the values and the getters expose
 * them through ITeamInfo. rank and sortOrder are primitives, so they read 0 when never set, while
 * the String fields stay null.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ITeamInfo;

public class TeamInfoSkeleton extends AbstractSkeleton implements ITeamInfo {


    public String competitionId;

    public String competitionName;

    public String countryCode;

    public String id;

    public int rank;

    public String teamId;

    public String tournamentId;

    public long sortOrder;


    public String getId() {
        return id;
    }

    public String getCompetitionId() {
        return competitionId;
    }

    public String getCompetitionName() {
        return competitionName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public int getRank() {
        return rank;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTournamentId() {
        return tournamentId;
    }



}
