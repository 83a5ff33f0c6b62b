/*
 * A player's membership of a team, with position, start date, appearances and competition. The
 * type constants are the same strings as in ICareerItem.
 */
package nl.vi.model;

/**
 * Base Interface for membership on team members
 */
public interface IMembership {

    /**
     * Key naming the player id field.
     */
    String FIREBASE_KEY_PLAYER_ID = "player_id";

    String TYPE_CLUB = "club";
    String TYPE_NATIONAL = "national";

    String getId();

    String getTeamId();

    String getPlayerId();

    String getType();

    String getTeamName();

    String getPlayerName();

    String getPosition();

    long getStartDate();

    int getAppearances();

    String getCompetitionId();

    String getCompetitionName();

    String getYear();

    String getPositionLabel();
}
