/*
 * One team's row in a tournament standing: rank, points, matches won, drawn and lost, goals, a
 * goal difference held as a string, and group and stage data. getTeam links the row to its ITeam.
 */
package nl.vi.model;

/**
 * Interface for objects regarding standings.
 */
public interface IStanding {

    String TYPE_STANDING = "standing";
    String TYPE_KNOCKOUT = "";

    /**
     * The competition key is "competition", unlike ITournament's "competition_id".
     */
    String FIREBASE_KEY_TOURNAMENT_ID = "tournament_id";
    String FIREBASE_KEY_COMPETITION_ID = "competition";

    String getTournamentId();

    String getId();

    String getTeamId();

    boolean isLive();

    int getPoints();

    int getMatchesPlayed();

    int getMatchesLost();

    int getMatchesWon();

    int getMatchesDrawn();

    String getGoaldifference();

    int getGoalsFor();

    int getGoalsAgainst();

    int getRank();

    boolean isWon();

    String getType();

    String getGroupName();

    ITeam getTeam();

    String getStageId();

    String getStageName();

    String getGroupId();

    String getCompetitionId();

    boolean isTournamentLive();
}
