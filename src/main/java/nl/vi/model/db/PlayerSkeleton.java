/*
 * Holds one player row as public mutable fields and exposes a subset of them through the IPlayer
 * getters.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IPlayer;

/**
 * Data model for the {@code player} table.
 */
public class PlayerSkeleton extends AbstractSkeleton
        implements IPlayer {

    /**
     * Position labels kept as constants; position and clubPosition are plain Strings, so nothing
     * in this class limits them to these four values.
     */
    public static final String POSITION_ATTACKER = "Attacker";
    public static final String POSITION_DEFENDER = "Defender";
    public static final String POSITION_GOALKEEPER = "Goalkeeper";
    public static final String POSITION_MIDFIELDER = "Midfielder";

    /**
     * Fields are public and written directly, with no validation; the int and long fields are 0
     * until set.
     */
    public String clubPosition;
    public int clubAppearances;
    public String clubCompetitionId;
    public long clubStartDate;
    public String type;
    public String clubTeamId;
    public String countryFlag;
    public String firstName;
    public long dateOfBirth;
    public String nationality;
    public int height;
    public String matchName;
    public String middleName;
    public String placeOfBirth;
    public String position;
    public int weight;
    public String id;
    public String foot;
    public int shirtNumber;
    public String nationalTeamId;
    public String lastName;
    public int nationalTotalAppearances;

    /**
     * Only eight fields have IPlayer getters; the rest, such as height or shirtNumber, are read
     * through the public fields.
     */
    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getFirstName() {
        return firstName;
    }

    @Override
    public String getLastName() {
        return lastName;
    }

    @Override
    public String getMatchName() {
        return matchName;
    }

    @Override
    public String getMiddleName() {
        return middleName;
    }

    @Override
    public String getNationality() {
        return nationality;
    }

    @Override
    public String getPosition() {
        return position;
    }

    @Override
    public String getCountryFlag() {
        return countryFlag;
    }
}
