/*
 * Public fields, assigned directly with no setters or checks, back the IRanking getters one to
 * one. The ids and the flag are strings that read null until set, while rank and value are ints
 * that read 0.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IRanking;

/**
 * Plain field holder for ranking data. The getters return the fields themselves, not copies.
 */
public class RankingSkeleton extends AbstractSkeleton implements IRanking {

    public String id;
    public String tournamentId;
    /**
     * Stored exactly as assigned. Equal values in value do not change it, so ties keep whatever
     * ranks were written.
     */
    public int rank;
    public String teamId;
    public String playerId;
    public String playerName;
    /**
     * A plain int copied straight from the field, with no range check or scaling.
     */
    public int value;
    public String type;
    public String countryFlag;

    @Override
    public String getId() {
        return id;
    }
    @Override
    public String getTournamentId() {
        return tournamentId;
    }
    @Override
    public int getRank() {
        return rank;
    }
    @Override
    public String getTeamId() {
        return teamId;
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
    public int getValue() {
        return value;
    }
    @Override
    public String getType() {
        return type;
    }
    @Override
    public String getCountryFlag() {
        return countryFlag;
    }
}
