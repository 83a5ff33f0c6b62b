/*
 * Plain data holder for one lineup row: public fields carry the column values and each ILineup
 * getter returns its field as is, so callers can fill the fields directly and read them through
 * the interface.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ILineup;

public class LineupSkeleton extends AbstractSkeleton implements ILineup {
    // Columns
    public String id;
    public String matchId;
    public String playerId;
    public String playerName;
    public String teamId;
    /**
     * Primitive fields start at 0 (shirtNumber) and 0.0 (sortOrder) when never assigned, so an
     * unset value looks the same as a stored zero.
     */
    public int shirtNumber;
    public String positionName;
    public double sortOrder;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getMatchId() {
        return matchId;
    }

    @Override
    public String getPlayerId() {
        return playerId;
    }

    @Override
    public String getPlayerName() {
        return playerName;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public int getShirtNumber() {
        return shirtNumber;
    }

    @Override
    public String getPositionName() {
        return positionName;
    }

    @Override
    public double getSortOrder() {
        return sortOrder;
    }
}
