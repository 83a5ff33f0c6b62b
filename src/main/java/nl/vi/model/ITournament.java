package nl.vi.model;

import java.io.Serializable;

/**
 * Interface to be implemented by model objects representing tournaments.
 */
public interface ITournament extends Serializable {

    String FIREBASE_KEY_TOURNAMENT_ID = "tournament_id";
    /**
     * The value is "competition_id"; the IStanding constant of the same name is "competition".
     */
    String FIREBASE_KEY_COMPETITION_ID = "competition_id";

    String getId();

    String getName();

    boolean isActive();
}
