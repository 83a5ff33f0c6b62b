/*
 * Builds an Android ContentValues map for one Player row, keyed by database column names, and
 * sends it to the player content URI. Instances come from a static pool through the aquire
 * overloads, or from the constructors. Both fill the map from a Player, copying either every
 * column or only the columns named in a preset list, and the chained put methods then set single
 * columns. setValues only adds or overwrites keys and never removes them, so the clear() inside
 * release() is what makes a pooled instance start empty on its next acquire.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

/**
 * Pooled content values wrapper for {@link Player} rows.
 */
public class PlayerContentValues extends AbstractContentValues {

    /**
     * Holds at most 10 released instances. Pools.SimplePool returns null from acquire when it is
     * empty, drops an instance released while it is full, and throws IllegalStateException if the
     * same instance is released while it is already pooled.
     */
    private static final Pools.Pool<PlayerContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * Takes a pooled instance if one is left and otherwise allocates a new one. Either way the map
     * is empty, because release() cleared it before pooling.
     */
    public static PlayerContentValues aquire() {
        PlayerContentValues cv = POOL.acquire();
        if (cv == null) {
            return new PlayerContentValues();
        }
        return cv;
    }

    /**
     * 22 is only the starting capacity of the backing map. The full setValues can put 23 keys, and
     * the map grows as needed.
     */
    public PlayerContentValues() {
        super(new ContentValues(22));
    }

    /**
     * Pooled form of the Player constructor: a reused instance gets every column of object,
     * exactly as a newly built one would.
     */
    public static PlayerContentValues aquire(Player object) {
        PlayerContentValues cv = POOL.acquire();
        if (cv == null) {
            return new PlayerContentValues(object);
        }
        cv.setValues(object);
        return cv;
    }

    /**
     * Copies all columns at once. Use the presets constructor to copy only some of them.
     */
    public PlayerContentValues(Player object) {
        super(new ContentValues(22));
        setValues(object);
    }

    /**
     * A null presets list means "all columns" on both the pooled path and the allocating path, so
     * callers can pass an optional column filter through unchanged.
     */
    public static PlayerContentValues aquire(Player object, List<String> presets) {
        PlayerContentValues cv = POOL.acquire();
        if (cv == null) {
            return new PlayerContentValues(object, presets);
        }
        if (presets == null) {
            cv.setValues(object);
        } else {
            cv.setValues(object, presets);
        }
        return cv;
    }

    /**
     * Handles null the same way aquire does, so the pooled and allocated paths build identical
     * maps for the same arguments.
     */
    public PlayerContentValues(Player object, List<String> presets) {
        super(new ContentValues(22));
        if (presets == null) {
            setValues(object);
        } else {
            setValues(object, presets);
        }
    }

    /**
     * Copies only the columns whose names appear in presets. presets must be non-null here,
     * because every check calls contains on it. Each check is a linear List.contains scan.
     * Example: presets ["first_name", "_id"] with object._id 0 puts only first_name; with _id 5 it
     * puts _id=5 and first_name. Keys already in the map from earlier calls stay.
     */
    public void setValues(Player object, List<String> presets) {
        // A zero _id is treated as not yet assigned, so the key is left out even when presets asks
        // for it.
        if (object._id != 0 && presets.contains("_id"))                            mContentValues.put("_id", object._id);
        // "id" is a separate column from "_id" and is copied without the zero check.
        if (presets.contains("id"))                                                mContentValues.put("id", object.id);
        if (presets.contains("first_name"))                                        mContentValues.put("first_name", object.firstName);
        if (presets.contains("last_name"))                                         mContentValues.put("last_name", object.lastName);
        if (presets.contains("match_name"))                                        mContentValues.put("match_name", object.matchName);
        if (presets.contains("middle_name"))                                       mContentValues.put("middle_name", object.middleName);
        if (presets.contains("nationality"))                                       mContentValues.put("nationality", object.nationality);
        if (presets.contains("position"))                                          mContentValues.put("position", object.position);
        if (presets.contains("club_appearances"))                                  mContentValues.put("club_appearances", object.clubAppearances);
        if (presets.contains("club_competition_id"))                               mContentValues.put("club_competition_id", object.clubCompetitionId);
        if (presets.contains("club_position"))                                     mContentValues.put("club_position", object.clubPosition);
        if (presets.contains("club_start_date"))                                   mContentValues.put("club_start_date", object.clubStartDate);
        if (presets.contains("foot"))                                              mContentValues.put("foot", object.foot);
        if (presets.contains("height"))                                            mContentValues.put("height", object.height);
        if (presets.contains("place_of_birth"))                                    mContentValues.put("place_of_birth", object.placeOfBirth);
        if (presets.contains("date_of_birth"))                                     mContentValues.put("date_of_birth", object.dateOfBirth);
        if (presets.contains("shirt_number"))                                      mContentValues.put("shirt_number", object.shirtNumber);
        if (presets.contains("type"))                                              mContentValues.put("type", object.type);
        if (presets.contains("weight"))                                            mContentValues.put("weight", object.weight);
        if (presets.contains("club_team_id"))                                      mContentValues.put("club_team_id", object.clubTeamId);
        if (presets.contains("national_team_id"))                                  mContentValues.put("national_team_id", object.nationalTeamId);
        if (presets.contains("national_total_appearances"))                        mContentValues.put("national_total_appearances", object.nationalTotalAppearances);
        if (presets.contains("country_flag"))                                      mContentValues.put("country_flag", object.countryFlag);
    }

    /**
     * Writes every column with whatever the field holds, null or zero included. The only exception
     * is a zero _id, which is skipped as in the preset variant. Existing keys are overwritten, not
     * cleared first.
     */
    public void setValues(Player object) {
        if (object._id != 0)                                                       mContentValues.put("_id", object._id);
                                                                                   // No condition applies from here on, so an update
                                                                                   // built this way sets each listed column of the
                                                                                   // matched rows to the Player's current values.
                                                                                   mContentValues.put("id", object.id);
                                                                                   mContentValues.put("first_name", object.firstName);
                                                                                   mContentValues.put("last_name", object.lastName);
                                                                                   mContentValues.put("match_name", object.matchName);
                                                                                   mContentValues.put("middle_name", object.middleName);
                                                                                   mContentValues.put("nationality", object.nationality);
                                                                                   mContentValues.put("position", object.position);
                                                                                   mContentValues.put("club_appearances", object.clubAppearances);
                                                                                   mContentValues.put("club_competition_id", object.clubCompetitionId);
                                                                                   mContentValues.put("club_position", object.clubPosition);
                                                                                   mContentValues.put("club_start_date", object.clubStartDate);
                                                                                   mContentValues.put("foot", object.foot);
                                                                                   mContentValues.put("height", object.height);
                                                                                   mContentValues.put("place_of_birth", object.placeOfBirth);
                                                                                   mContentValues.put("date_of_birth", object.dateOfBirth);
                                                                                   mContentValues.put("shirt_number", object.shirtNumber);
                                                                                   mContentValues.put("type", object.type);
                                                                                   mContentValues.put("weight", object.weight);
                                                                                   mContentValues.put("club_team_id", object.clubTeamId);
                                                                                   mContentValues.put("national_team_id", object.nationalTeamId);
                                                                                   mContentValues.put("national_total_appearances", object.nationalTotalAppearances);
                                                                                   mContentValues.put("country_flag", object.countryFlag);
    }

    /**
     * Removes every key, _id included, so the instance can be refilled for another row.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * The steps run in order: super.release(), then the map is emptied, and only then is the
     * object handed to the pool, so the next aquire never sees this row's values. After this call
     * the caller must drop its reference. Releasing it again while it is still pooled makes
     * SimplePool throw.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return PlayerColumns.CONTENT_URI;
    }

    /**
     * Returns the row count that ContentResolver.update reports. A null where sends a null
     * selection and null args, so no row filter is passed. Otherwise the selection text and its
     * bind arguments both come from the same PlayerSelection, which keeps placeholders and
     * arguments together.
     */
    public int update(ContentResolver contentResolver, PlayerSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null);
    }

    /**
     * Player id
     */
    public PlayerContentValues putId(String value) {
        // Sets the "id" column, not the "_id" key that setValues guards. Returns this so calls can
        // be chained, e.g. putId(a).putFirstName(b).
        mContentValues.put("id", value);
        return this;
    }

    /**
     * putNull stores the key with an explicit NULL, so an update clears the column. Leaving the
     * key out would instead keep the stored value unchanged.
     */
    public PlayerContentValues putIdNull() {
        mContentValues.putNull("id");
        return this;
    }

    /**
     * Player first name
     */
    public PlayerContentValues putFirstName(String value) {
        mContentValues.put("first_name", value);
        return this;
    }

    public PlayerContentValues putFirstNameNull() {
        mContentValues.putNull("first_name");
        return this;
    }

    /**
     * Player last name
     */
    public PlayerContentValues putLastName(String value) {
        mContentValues.put("last_name", value);
        return this;
    }

    public PlayerContentValues putLastNameNull() {
        mContentValues.putNull("last_name");
        return this;
    }

    /**
     * Player match name
     */
    public PlayerContentValues putMatchName(String value) {
        mContentValues.put("match_name", value);
        return this;
    }

    public PlayerContentValues putMatchNameNull() {
        mContentValues.putNull("match_name");
        return this;
    }

    /**
     * Player middle name
     */
    public PlayerContentValues putMiddleName(String value) {
        mContentValues.put("middle_name", value);
        return this;
    }

    public PlayerContentValues putMiddleNameNull() {
        mContentValues.putNull("middle_name");
        return this;
    }

    /**
     * Nationality
     */
    public PlayerContentValues putNationality(String value) {
        mContentValues.put("nationality", value);
        return this;
    }

    public PlayerContentValues putNationalityNull() {
        mContentValues.putNull("nationality");
        return this;
    }

    /**
     * Player position
     */
    public PlayerContentValues putPosition(String value) {
        mContentValues.put("position", value);
        return this;
    }

    public PlayerContentValues putPositionNull() {
        mContentValues.putNull("position");
        return this;
    }

    /**
     * clubAppearances
     */
    public PlayerContentValues putClubAppearances(int value) {
        // Stores the count as an int. To store NULL rather than 0, use putClubAppearancesNull.
        mContentValues.put("club_appearances", value);
        return this;
    }

    public PlayerContentValues putClubAppearancesNull() {
        mContentValues.putNull("club_appearances");
        return this;
    }

    /**
     * Club competition id
     */
    public PlayerContentValues putClubCompetitionId(String value) {
        mContentValues.put("club_competition_id", value);
        return this;
    }

    public PlayerContentValues putClubCompetitionIdNull() {
        mContentValues.putNull("club_competition_id");
        return this;
    }

    /**
     * Player club position
     */
    public PlayerContentValues putClubPosition(String value) {
        mContentValues.put("club_position", value);
        return this;
    }

    public PlayerContentValues putClubPositionNull() {
        mContentValues.putNull("club_position");
        return this;
    }

    /**
     * clubStartDate
     */
    public PlayerContentValues putClubStartDate(long value) {
        // The long is stored unchanged; no date conversion happens here.
        mContentValues.put("club_start_date", value);
        return this;
    }

    public PlayerContentValues putClubStartDateNull() {
        mContentValues.putNull("club_start_date");
        return this;
    }

    /**
     * Player foot
     */
    public PlayerContentValues putFoot(String value) {
        mContentValues.put("foot", value);
        return this;
    }

    public PlayerContentValues putFootNull() {
        mContentValues.putNull("foot");
        return this;
    }

    /**
     * Player height
     */
    public PlayerContentValues putHeight(int value) {
        // A later putHeightNull on the same instance replaces this value, because ContentValues
        // keeps one value per key.
        mContentValues.put("height", value);
        return this;
    }

    public PlayerContentValues putHeightNull() {
        mContentValues.putNull("height");
        return this;
    }

    /**
     * Place of birth
     */
    public PlayerContentValues putPlaceOfBirth(String value) {
        mContentValues.put("place_of_birth", value);
        return this;
    }

    public PlayerContentValues putPlaceOfBirthNull() {
        mContentValues.putNull("place_of_birth");
        return this;
    }

    /**
     * dateOfBirth
     */
    public PlayerContentValues putDateOfBirth(long value) {
        // Stored unchanged as a long, like club_start_date.
        mContentValues.put("date_of_birth", value);
        return this;
    }

    public PlayerContentValues putDateOfBirthNull() {
        mContentValues.putNull("date_of_birth");
        return this;
    }

    /**
     * Player shirt number
     */
    public PlayerContentValues putShirtNumber(int value) {
        // Stored as an int. NULL is possible only through putShirtNumberNull.
        mContentValues.put("shirt_number", value);
        return this;
    }

    public PlayerContentValues putShirtNumberNull() {
        mContentValues.putNull("shirt_number");
        return this;
    }

    /**
     * Player type
     */
    public PlayerContentValues putType(String value) {
        mContentValues.put("type", value);
        return this;
    }

    public PlayerContentValues putTypeNull() {
        mContentValues.putNull("type");
        return this;
    }

    /**
     * Player weight
     */
    public PlayerContentValues putWeight(int value) {
        mContentValues.put("weight", value);
        return this;
    }

    public PlayerContentValues putWeightNull() {
        mContentValues.putNull("weight");
        return this;
    }

    /**
     * Player clubTeamId
     */
    public PlayerContentValues putClubTeamId(String value) {
        mContentValues.put("club_team_id", value);
        return this;
    }

    public PlayerContentValues putClubTeamIdNull() {
        mContentValues.putNull("club_team_id");
        return this;
    }

    /**
     * Player national team id
     */
    public PlayerContentValues putNationalTeamId(String value) {
        mContentValues.put("national_team_id", value);
        return this;
    }

    public PlayerContentValues putNationalTeamIdNull() {
        mContentValues.putNull("national_team_id");
        return this;
    }

    /**
     * Total appearances for the national team
     */
    public PlayerContentValues putNationalTotalAppearances(int value) {
        // Stored as an int, in the same way as club_appearances.
        mContentValues.put("national_total_appearances", value);
        return this;
    }

    public PlayerContentValues putNationalTotalAppearancesNull() {
        mContentValues.putNull("national_total_appearances");
        return this;
    }

    /**
     * Flag of the country
     */
    public PlayerContentValues putCountryFlag(String value) {
        mContentValues.put("country_flag", value);
        return this;
    }

    public PlayerContentValues putCountryFlagNull() {
        // Like the other Null methods, this overwrites any earlier putCountryFlag value on this
        // instance.
        mContentValues.putNull("country_flag");
        return this;
    }
}
