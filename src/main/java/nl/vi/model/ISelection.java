/*
 * One squad member of a team, either a player or a coach, with position, totals for goals,
 * assists, appearances and cards, and a sort order.
 */
package nl.vi.model;

/**
 * Interface for team selection base objects (players, coaches).
 */
public interface ISelection {

    /**
     * Type values; the assistant coach value contains a space.
     */
    String TYPE_ASSISTENT_COACH = "assistant coach";
    String TYPE_COACH = "coach";
    String TYPE_PLAYER = "player";

    /**
     * Position values are capitalised English words.
     */
    String POSITION_KEEPER = "Goalkeeper";
    String POSITION_ATTACKER = "Attacker";
    String POSITION_MIDFIELDER = "Midfielder";
    String POSITION_DEFENDER = "Defender";

    String FIREBASE_KEY_TEAM_ID = "team_id";

    String getId();

    String getTeamId();

    String getPlayerId();

    String getType();

    String getPlayerName();

    String getPosition();

    int getGoals();

    int getAssists();

    int getAppearances();

    int getYellowCards();

    int getRedCards();

    int getSortOrder();

    String getCountryFlag();
}
