package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

/**
 * Plain fields of the team_favorite table
 */
public class TeamFavoriteSkeleton extends AbstractSkeleton {

    /**
     * Maps to the team_id and is_favorite columns.
     */
    public String teamId;
    public boolean isFavorite;
 
}
