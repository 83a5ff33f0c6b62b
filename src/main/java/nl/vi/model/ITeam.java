package nl.vi.model;

import java.io.Serializable;

/**
 * Interface to be implemented by model objects representing teams.
 */
public interface ITeam extends IBaseDbModel, Serializable {
    /**
     * ElriFenSubscriptions keys its favourite teams by this id.
     */
    String getId();

    String getName();

    String getTournamentId();

    String getCode();

    boolean isFavorite();
}
