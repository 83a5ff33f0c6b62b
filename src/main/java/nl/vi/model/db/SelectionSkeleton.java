/*
 * Holds one selection record's values in public fields and returns them through the ISelection
 * getters, unchanged and without copying. Int counts default to 0 when never set, so a missing
 * count reads as zero rather than absent. String fields default to null.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ISelection;

public class SelectionSkeleton extends AbstractSkeleton implements ISelection {

    public String id;
    public int appearances;
    public int assists;
    public int goals;
    public String playerId;
    public String playerName;
    public String position;
    public String type;
    public String teamId;
    public int yellowCards;
    public int redCards;
    public int sortOrder;
    public String countryFlag;
    


    /**
     * Each getter returns its field as it is, with no fallback applied, so a caller can get null
     * from any String getter.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getAppearances() {
        return appearances;
    }

    @Override
    public int getAssists() {
        return assists;
    }

    @Override
    public int getGoals() {
        return goals;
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
    public String getPosition() {
        return position;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getTeamId() {
        return teamId;
    }

    @Override
    public int getYellowCards() {
        return yellowCards;
    }

    @Override
    public int getRedCards() {
        return redCards;
    }

    @Override
    public int getSortOrder() {
        return sortOrder;
    }

    @Override
    public String getCountryFlag() {
        return countryFlag;
    }


}
