/*
 * Holds one team's standing in a competition as public mutable fields. Most fields have a getter
 * that fulfils IStanding, so code can fill the fields directly while readers go through the
 * interface. Only sortOrder and isTeamFavorite have no getter here and are read as fields.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IStanding;
import nl.vi.model.ITeam;

public class StandingSkeleton extends AbstractSkeleton implements IStanding {

    @Override
    public String getId() {
        return id;
    }

    public String id;

    @Override
    public String getCompetitionId() {
        return competitionId;
    }

    public String competitionId;

    @Override
    public String getGoaldifference() {
        return goaldifference;
    }

    /**
     * Goal difference is kept as a String, unlike the int goalsFor and goalsAgainst; nothing in
     * this class derives one from the others.
     */
    public String goaldifference;

    @Override
    public int getGoalsAgainst() {
        return goalsAgainst;
    }

    public int goalsAgainst;

    @Override
    public int getGoalsFor() {
        return goalsFor;
    }

    public int goalsFor;

    @Override
    public int getMatchesDrawn() {
        return matchesDrawn;
    }

    public int matchesDrawn;

    @Override
    public int getMatchesLost() {
        return matchesLost;
    }

    public int matchesLost;

    @Override
    public int getMatchesWon() {
        return matchesWon;
    }

    public int matchesWon;

    @Override
    public int getMatchesPlayed() {
        return matchesPlayed;
    }

    public int matchesPlayed;

    @Override
    public int getPoints() {
        return points;
    }

    public int points;

    @Override
    public int getRank() {
        return rank;
    }

    public int rank;

    @Override
    public String getTournamentId() {
        return tournamentId;
    }

    public String tournamentId;

    @Override
    public String getType() {
        return type;
    }

    public String type;

    @Override
    public ITeam getTeam() {
        return team;
    }

    /**
     * Declared as the concrete Team but handed out by getTeam as ITeam. The separate teamId is not
     * kept in step with it here.
     */
    public Team team;

    @Override
    public String getTeamId() {
        return teamId;
    }

    public String teamId;

    @Override
    public boolean isWon() {
        return won;
    }

    public boolean won;

    @Override
    public String getStageId() {
        return stageId;
    }

    public String stageId;

    @Override
    public String getStageName() {
        return stageName;
    }

    public String stageName;

    @Override
    public String getGroupId() {
        return groupId;
    }

    public String groupId;

    @Override
    public String getGroupName() {
        return groupName;
    }

    public String groupName;

    @Override
    public boolean isTournamentLive() {
        // The getter name isTournamentLive maps to the field tournamentIsLive, so a rename has to
        // touch both.
        return tournamentIsLive;
    }

    public boolean tournamentIsLive;

    @Override
    public boolean isLive() {
        return live;
    }

    public boolean live;

    /**
     * Neither sortOrder nor isTeamFavorite is part of the IStanding getters above, so they are
     * only reachable through the field itself.
     */
    public long sortOrder;

    /**
     * Starts false explicitly, so a standing counts as not favourite until code sets it.
     */
    public boolean isTeamFavorite = false;
}
