/*
 * Holds one career entry in public fields and exposes them through the ICareerItem getters,
 * deriving isClub and isNational from the type string.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ICareerItem;

public class CareerItemSkeleton extends AbstractSkeleton implements ICareerItem {
    public String id;
    public String season;
    public int appearances;
    public String playerId;
    public String playerName;
    public String teamId;
    public String type;
    public String teamName;
    public double sortOrder;
    public int goals;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getSeason() {
        return season;
    }

    @Override
    public int getAppearances() {
        return appearances;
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
    public String getType() {
        return type;
    }

    @Override
    public String getTeamName() {
        return teamName;
    }

    @Override
    public double getSortOrder() {
        return sortOrder;
    }

    @Override
    public int getGoals() {
        return goals;
    }

    @Override
    public boolean isClub() {
        // The comparison is exact and case-sensitive, so a type of "Club" or null makes both
        // isClub and isNational false.
        return "club".equals(type);
    }

    @Override
    public boolean isNational() {
        return "national".equals(type);
    }
}
