/*
 * One career row of a player: appearances and goals for a club or national team, with a sort order
 * for listing.
 */
package nl.vi.model;

/**
 * MemberShip career item
 */
public interface ICareerItem {

    String FIREBASE_KEY_PLAYER_ID = "player_id";

    /**
     * These are the same strings as the type values in IMembership.
     */
    String TYPE_CLUB = "club";
    String TYPE_NATIONAL = "national";

    String getId();

    String getPlayerId();

    String getType();

    int getAppearances();

    int getGoals();

    boolean isClub();

    boolean isNational();

    double getSortOrder();

    String getSeason();

    String getTeamId();

    String getTeamName();

    String getPlayerName();
}
