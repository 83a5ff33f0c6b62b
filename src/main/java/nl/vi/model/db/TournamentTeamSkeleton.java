package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class TournamentTeamSkeleton extends AbstractSkeleton {

    public String id;

    public String teamId;

    public String tournamentId;

    /**
     * Unique id built from the team id and the tournament id.
     */
    public String getUniqueId() {
        // teamId "12" and tournamentId "7" give "12:7"; a null field shows as "null".
        return this.teamId + ":" + this.tournamentId;
    }
}
