/*
 * One entry of a tournament player ranking: rank, player and team, and a value counted per type,
 * such as goals, assists or cards.
 */
package nl.vi.model;

/**
 * Interface for ranking base objects.
 */
public interface IRanking {

    String TYPE_GOALS = "goals";
    String TYPE_ASSISTS = "assists";
    String TYPE_YELLOW_CARDS = "yellow_cards";
    String TYPE_RED_CARDS = "red_cards";

    /**
     * Key naming the tournament id field.
     */
    String FIREBASE_KEY_TOURNAMENT_ID = "tournament_id";

    String getId();

    String getTournamentId();

    int getRank();

    String getTeamId();

    String getPlayerId();

    String getPlayerName();

    int getValue();

    String getType();

    String getCountryFlag();
}
