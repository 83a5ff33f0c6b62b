/*
 * Reads Player rows out of an Android Cursor by column name, optionally adding a name prefix so
 * the same code can read aliased columns from a joined query. The single-column getters read the
 * current row. get and getAll move the wrapped cursor themselves and build Player objects through
 * fromCursor. fromCursor returns null for a row whose _id reads as 0, and the forceClose flag
 * decides whether the wrapped cursor is closed afterwards.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper that reads {@link Player} rows.
 */
public class PlayerCursor extends AbstractCursor<Player> {

    /**
     * Added in front of every column name. It is empty by default, so "first_name" is read as is;
     * with prefix "p_" the cursor reads "p_first_name".
     */
    private String prefix = "";

    public PlayerCursor(Cursor cursor) {
        super(cursor);
    }

    public PlayerCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    /**
     * Leaves prefix empty, so this cursor reads unprefixed column names.
     */
    public PlayerCursor(Cursor cursor, PlayerSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    private PlayerSelection selection;

    /**
     * Reads from the row the cursor currently points at, so the caller must first move it to a
     * valid row.
     */
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    public String getFirstNameVal() {
        return getStringOrNull(prefix + "first_name");
    }

    public String getLastNameVal() {
        return getStringOrNull(prefix + "last_name");
    }

    public String getMatchNameVal() {
        return getStringOrNull(prefix + "match_name");
    }

    public String getMiddleNameVal() {
        return getStringOrNull(prefix + "middle_name");
    }

    public String getNationalityVal() {
        return getStringOrNull(prefix + "nationality");
    }

    public String getPositionVal() {
        return getStringOrNull(prefix + "position");
    }

    public int getClubAppearancesVal() {
        return getIntOrNull(prefix + "club_appearances");
    }

    public String getClubCompetitionIdVal() {
        return getStringOrNull(prefix + "club_competition_id");
    }

    public String getClubPositionVal() {
        return getStringOrNull(prefix + "club_position");
    }

    public long getClubStartDateVal() {
        return getLongOrNull(prefix + "club_start_date");
    }

    public String getFootVal() {
        return getStringOrNull(prefix + "foot");
    }

    public int getHeightVal() {
        return getIntOrNull(prefix + "height");
    }

    public String getPlaceOfBirthVal() {
        return getStringOrNull(prefix + "place_of_birth");
    }

    public long getDateOfBirthVal() {
        return getLongOrNull(prefix + "date_of_birth");
    }

    public int getShirtNumberVal() {
        return getIntOrNull(prefix + "shirt_number");
    }

    public String getTypeVal() {
        return getStringOrNull(prefix + "type");
    }

    public int getWeightVal() {
        return getIntOrNull(prefix + "weight");
    }

    public String getClubTeamIdVal() {
        return getStringOrNull(prefix + "club_team_id");
    }

    public String getNationalTeamIdVal() {
        return getStringOrNull(prefix + "national_team_id");
    }

    public int getNationalTotalAppearancesVal() {
        return getIntOrNull(prefix + "national_total_appearances");
    }

    public String getCountryFlagVal() {
        return getStringOrNull(prefix + "country_flag");
    }

    /**
     * Get the player at the current cursor position.
     */
    public Player get() {
        // Passes the current position back into moveToPosition, so the cursor stays where it is
        // and stays open.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Reads the player at the specified cursor {@code position}, keeps cursor open.
     */
    public Player get(ContentResolver resolver, int position) {
        // Defaults cacheFlags to 1, while get() and getAll() pass 0.
        return get(resolver, position, 1);
    }

    /**
     * Reads the player at the specified cursor {@code position}, keeps cursor open.
     */
    public Player get(ContentResolver resolver, int position, int cacheFlags) {
        return get(resolver, position, false, cacheFlags);
    }

    /**
     * Reads the player at the specified cursor {@code position}, closes cursor if {@code forceClose} is set.
     */
    public Player get(ContentResolver resolver, int position, boolean forceClose, int cacheFlags) {
        // Returns null when position is outside the result set, for example -1 or getCount(), and
        // also when fromCursor rejects the row. With forceClose the cursor is closed in both cases
        // and must not be used afterwards.
        Cursor wrapped = getWrappedCursor();
        Player result = null;
        if (wrapped.moveToPosition(position))
            result = fromCursor();
        if (forceClose) {
            wrapped.close();
        }
        return result;
    }

    /**
     * Reads complete resultset, keeps cursor open.
     */
    public ArrayList<Player> getAll() {
        // Leaves the cursor open so it can be read again.
        return getAll(null, false, 0);
    }

    /**
     * Reads complete resultset, closes cursor if {@code forceClose} is set.
     */
    public ArrayList<Player> getAll(ContentResolver resolver, boolean forceClose) {
        return getAll(resolver, forceClose, 1);
    }

    /**
     * Reads complete resultset, closes cursor if {@code forceClose} is set.
     */
    public ArrayList<Player> getAll(final ContentResolver resolver, boolean forceClose, int cacheFlags) {
        // Walks every row from the first; an empty cursor gives an empty list. A row whose _id
        // reads as 0 is added as a null element, so the list size equals getCount(). After the
        // loop the cursor sits after the last row, so the single-column getters need a move before
        // reading.
        Cursor wrapped = getWrappedCursor();
        ArrayList<Player> result = new ArrayList<>(wrapped.getCount());
        if (wrapped.moveToFirst()) {
            do {
                Player r = fromCursor();

                result.add(r);
            } while (wrapped.moveToNext());
        }

        if (forceClose) {
            wrapped.close();
        }

        return result;
    }

    /**
     * Builds a Player from the current row. _id is read first, and a value of 0 returns null
     * before any other column is read. Every other column is then copied into its field using the
     * prefixed name.
     */
    protected Player fromCursor() {
        Player res = new Player();
        res._id = getLongOrNull(prefix + "_id");
        if (res._id == 0)
            return null;
        res.id = getStringOrNull(prefix + "id");
        res.firstName = getStringOrNull(prefix + "first_name");
        res.lastName = getStringOrNull(prefix + "last_name");
        res.matchName = getStringOrNull(prefix + "match_name");
        res.middleName = getStringOrNull(prefix + "middle_name");
        res.nationality = getStringOrNull(prefix + "nationality");
        res.position = getStringOrNull(prefix + "position");
        res.clubAppearances = getIntOrNull(prefix + "club_appearances");
        res.clubCompetitionId = getStringOrNull(prefix + "club_competition_id");
        res.clubPosition = getStringOrNull(prefix + "club_position");
        res.clubStartDate = getLongOrNull(prefix + "club_start_date");
        res.foot = getStringOrNull(prefix + "foot");
        res.height = getIntOrNull(prefix + "height");
        res.placeOfBirth = getStringOrNull(prefix + "place_of_birth");
        res.dateOfBirth = getLongOrNull(prefix + "date_of_birth");
        res.shirtNumber = getIntOrNull(prefix + "shirt_number");
        res.type = getStringOrNull(prefix + "type");
        res.weight = getIntOrNull(prefix + "weight");
        res.clubTeamId = getStringOrNull(prefix + "club_team_id");
        res.nationalTeamId = getStringOrNull(prefix + "national_team_id");
        res.nationalTotalAppearances = getIntOrNull(prefix + "national_total_appearances");
        res.countryFlag = getStringOrNull(prefix + "country_flag");
        return res;
    }
}
