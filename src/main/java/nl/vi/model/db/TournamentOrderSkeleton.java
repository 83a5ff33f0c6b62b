/*
 * Holds the four plain data fields of a tournament order row, with no behavior.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;

public class TournamentOrderSkeleton extends AbstractSkeleton {

    public String tournamentId;
    public String competitionId;
    public long sortOrder;
    public boolean active;
}
