package nl.vi.model;

import java.io.Serializable;

/**
 * Interface for lineup objects.
 */
public interface ILineup extends IBaseDbModel, Serializable{

    /**
     * Position name compared against for substitutes; the value is capitalised, so compare
     * exactly.
     */
    String POSITION_SUB = "Substitute";

    /**
     * Same key value as IMatchEvent.FIREBASE_KEY_MATCH_ID, so the same match id field name serves
     * both.
     */
    String FIREBASE_KEY_MATCH_ID = "match_id";

    /**
     * Gets the id of the LineupItem
     * @return string representation of the id;
     */
    String getId();

    /**
     * Gets the name of the Player in this LineupItem
     * @return
     */
    String getPlayerName();

    /**
     * Gets the id of the player in this LineupItem
     * @return
     */
    String getPlayerId();

    /**
     * Gets the match id this lineup item is linked to.
     * @return
     */
    String getMatchId();

    /**
     * Gets the position of the lineup in the starting eleven
     * or the position of the substitute player.
     * @return
     */
    String getPositionName();

    /**
     * Gets the Team id this lineup item is linked to.
     * @return
     */
    String getTeamId();

    /**
     * Gets the shirt number of this lineup item.
     * @return
     */
    int getShirtNumber();

    /**
     * Order number to sort this lineup item within other lineup items
     * @return
     */
    double getSortOrder();
}
