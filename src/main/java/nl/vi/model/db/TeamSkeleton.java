/*
 * Holds a team's fields for the data layer and exposes them through ITeam. The fields are public
 * and set directly, and each getter returns its field. isFavorite is the only non-String value and
 * is false until set.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ITeam;

/**
 * Plain field holder for team data. The getters return the fields themselves, not copies.
 */
public class TeamSkeleton extends AbstractSkeleton implements ITeam {

    public String id;
    public String name;
    public String tournamentId;
    public String code;
    public boolean isFavorite;

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getName() {
        return name;
    }
    @Override
    public String getTournamentId() {
        return tournamentId;
    }
    @Override
    public String getCode() {
        return code;
    }
    @Override
    public boolean isFavorite() {
        return isFavorite;
    }
}
