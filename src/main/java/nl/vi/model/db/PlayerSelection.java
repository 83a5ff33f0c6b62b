/*
 * Builds SQL selection filters on the player table and runs them through a ContentResolver,
 * returning a PlayerCursor. Instances are recycled through a fixed-size pool. acquire hands out a
 * reset instance, each filter method appends one condition and returns the same object for
 * chaining, query runs it, and release returns it to the pool. Every filter builds its column name
 * by appending the bare column to what getTableName produces, so all conditions are qualified the
 * same way. String columns get equals, not-equals and LIKE variants, while int and long columns
 * get only equals and not-equals, boxed through toObjectArray before being handed to the base
 * class.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code player} table.
 */
public class PlayerSelection extends AbstractSelection<PlayerSelection> {
    /**
     * Shared by every caller of acquire and release. SimplePool keeps at most 100 released
     * instances and is not synchronized, so acquire and release must not race across threads.
     */
    private static final Pools.Pool<PlayerSelection> POOL = new Pools.SimplePool<>(100);
    /**
     * Queries go to the player content URI unless setUri changes it. This field is private to this
     * class and acquire resets it, so a URI set with setUri does not stay on the instance after
     * it is released and acquired again.
     */
    private Uri uri = PlayerColumns.CONTENT_URI;

    /**
     * Used by acquire when the pool has nothing to give; the instance starts with the base class
     * defaults and the player content URI.
     */
    public PlayerSelection() {
    }

    /**
     * Passes raw SQL straight to the base class; an instance made this way does not come from the
     * pool.
     */
    public PlayerSelection(String sql) {
        super(sql);
    }

    /**
     * Copies through the base class constructor only; the uri field is not copied and starts at
     * the player content URI even if the source had another one set.
     */
    public PlayerSelection(PlayerSelection pSelection) {
        super(pSelection);
    }

    public static PlayerSelection acquire() {
        PlayerSelection playerselection = POOL.acquire();
        // The pool returns null until some instance has been released, so the earliest calls
        // always construct a new object.
        if (playerselection == null) {
            playerselection = new PlayerSelection();
        } else {
            // A reused instance is reset on acquire rather than trusting its last state, so it
            // starts from an empty selection string and null arguments. The URI is reset
            // separately because that field belongs to this class, not the base.
            playerselection.initialize("", null);
            playerselection.uri = PlayerColumns.CONTENT_URI;
        }
        return playerselection;
    }

    @Override
    public void release() {
        // The base release runs before the instance goes back into the pool, so no acquire can
        // receive it half reset. After release the caller must stop using this object, since the
        // next acquire may hand it to someone else. If the pool is full SimplePool drops the
        // instance. Releasing one still in the pool makes SimplePool throw IllegalStateException.
        super.release();
        POOL.release(this);
    }

    @Override
    public PlayerSelection setTableName(String pTableName) {
        return (PlayerSelection) super.setTableName(pTableName);
    }

    /**
     * The string the base class derives from "player." is concatenated directly with each bare
     * column name, such as "first_name", and becomes the qualifier in every condition below.
     */
    protected String getTableName() {
        return super.getTableName("player.");
    }

    public PlayerSelection setUri(Uri uri) {
        // Returns this so a URI change can be chained with filter calls before query.
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    public PlayerCursor query(ContentResolver contentResolver, String[] strArr, String str) {
        // The selection string and arguments come from sel() and args(), built by the filter calls
        // made before this. The projection and sort order pass straight to the resolver. A null
        // cursor from the resolver, which happens when no provider answers the URI, is returned as
        // null rather than wrapped, so callers must check. This instance is passed into the
        // PlayerCursor, so releasing it to the pool while the cursor is still in use lets another
        // acquire reuse the same object.
        Cursor query = contentResolver.query(uri(), strArr, sel(), args(), str);
        if (query == null) {
            return null;
        }
        return new PlayerCursor(query, this);
    }

    public PlayerCursor query(ContentResolver contentResolver, String[] strArr) {
        // A null sort order leaves row ordering to the provider.
        return query(contentResolver, strArr, (String) null);
    }

    public PlayerCursor query(ContentResolver contentResolver) {
        // Uses the full column projection, so every player column is requested.
        return query(contentResolver, PlayerColumns.FULL_PROJECTION, (String) null);
    }

    @Override
    public PlayerSelection _id(long... jArr) {
        // Filters on the numeric row key; long values are boxed through toObjectArray because the
        // base add methods take object arrays.
        addEquals(getTableName() + "_id", toObjectArray(jArr));
        return this;
    }

    public PlayerSelection id(String... strArr) {
        // Filters the text id column, which is separate from the numeric _id row key above.
        addEquals(getTableName() + "id", strArr);
        return this;
    }

    public PlayerSelection idNot(String... strArr) {
        addNotEquals(getTableName() + "id", strArr);
        return this;
    }

    public PlayerSelection idLike(String... strArr) {
        addLike(getTableName() + "id", strArr);
        return this;
    }

    public PlayerSelection firstName(String... strArr) {
        addEquals(getTableName() + "first_name", strArr);
        return this;
    }

    public PlayerSelection firstNameNot(String... strArr) {
        addNotEquals(getTableName() + "first_name", strArr);
        return this;
    }

    public PlayerSelection firstNameLike(String... strArr) {
        addLike(getTableName() + "first_name", strArr);
        return this;
    }

    public PlayerSelection lastName(String... strArr) {
        addEquals(getTableName() + "last_name", strArr);
        return this;
    }

    public PlayerSelection lastNameNot(String... strArr) {
        addNotEquals(getTableName() + "last_name", strArr);
        return this;
    }

    public PlayerSelection lastNameLike(String... strArr) {
        addLike(getTableName() + "last_name", strArr);
        return this;
    }

    public PlayerSelection matchName(String... strArr) {
        addEquals(getTableName() + "match_name", strArr);
        return this;
    }

    public PlayerSelection matchNameNot(String... strArr) {
        addNotEquals(getTableName() + "match_name", strArr);
        return this;
    }

    public PlayerSelection matchNameLike(String... strArr) {
        addLike(getTableName() + "match_name", strArr);
        return this;
    }

    public PlayerSelection middleName(String... strArr) {
        addEquals(getTableName() + "middle_name", strArr);
        return this;
    }

    public PlayerSelection middleNameNot(String... strArr) {
        addNotEquals(getTableName() + "middle_name", strArr);
        return this;
    }

    public PlayerSelection middleNameLike(String... strArr) {
        addLike(getTableName() + "middle_name", strArr);
        return this;
    }

    public PlayerSelection nationality(String... strArr) {
        addEquals(getTableName() + "nationality", strArr);
        return this;
    }

    public PlayerSelection nationalityNot(String... strArr) {
        addNotEquals(getTableName() + "nationality", strArr);
        return this;
    }

    public PlayerSelection nationalityLike(String... strArr) {
        addLike(getTableName() + "nationality", strArr);
        return this;
    }

    public PlayerSelection position(String... strArr) {
        addEquals(getTableName() + "position", strArr);
        return this;
    }

    public PlayerSelection positionNot(String... strArr) {
        addNotEquals(getTableName() + "position", strArr);
        return this;
    }

    public PlayerSelection positionLike(String... strArr) {
        addLike(getTableName() + "position", strArr);
        return this;
    }

    public PlayerSelection clubAppearances(int... iArr) {
        // int columns have no LIKE variant; the values are boxed the same way as _id.
        addEquals(getTableName() + "club_appearances", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection clubAppearancesNot(int... iArr) {
        addNotEquals(getTableName() + "club_appearances", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection clubCompetitionId(String... strArr) {
        addEquals(getTableName() + "club_competition_id", strArr);
        return this;
    }

    public PlayerSelection clubCompetitionIdNot(String... strArr) {
        addNotEquals(getTableName() + "club_competition_id", strArr);
        return this;
    }

    public PlayerSelection clubCompetitionIdLike(String... strArr) {
        addLike(getTableName() + "club_competition_id", strArr);
        return this;
    }

    public PlayerSelection clubPosition(String... strArr) {
        addEquals(getTableName() + "club_position", strArr);
        return this;
    }

    public PlayerSelection clubPositionNot(String... strArr) {
        addNotEquals(getTableName() + "club_position", strArr);
        return this;
    }

    public PlayerSelection clubPositionLike(String... strArr) {
        addLike(getTableName() + "club_position", strArr);
        return this;
    }

    public PlayerSelection clubStartDate(long... jArr) {
        // Date columns are stored as long and matched exactly; only equals and not-equals are
        // offered, with no range filter.
        addEquals(getTableName() + "club_start_date", toObjectArray(jArr));
        return this;
    }

    public PlayerSelection clubStartDateNot(long... jArr) {
        addNotEquals(getTableName() + "club_start_date", toObjectArray(jArr));
        return this;
    }

    public PlayerSelection foot(String... strArr) {
        addEquals(getTableName() + "foot", strArr);
        return this;
    }

    public PlayerSelection footNot(String... strArr) {
        addNotEquals(getTableName() + "foot", strArr);
        return this;
    }

    public PlayerSelection footLike(String... strArr) {
        addLike(getTableName() + "foot", strArr);
        return this;
    }

    public PlayerSelection height(int... iArr) {
        addEquals(getTableName() + "height", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection heightNot(int... iArr) {
        addNotEquals(getTableName() + "height", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection placeOfBirth(String... strArr) {
        addEquals(getTableName() + "place_of_birth", strArr);
        return this;
    }

    public PlayerSelection placeOfBirthNot(String... strArr) {
        addNotEquals(getTableName() + "place_of_birth", strArr);
        return this;
    }

    public PlayerSelection placeOfBirthLike(String... strArr) {
        addLike(getTableName() + "place_of_birth", strArr);
        return this;
    }

    public PlayerSelection dateOfBirth(long... jArr) {
        addEquals(getTableName() + "date_of_birth", toObjectArray(jArr));
        return this;
    }

    public PlayerSelection dateOfBirthNot(long... jArr) {
        addNotEquals(getTableName() + "date_of_birth", toObjectArray(jArr));
        return this;
    }

    public PlayerSelection shirtNumber(int... iArr) {
        addEquals(getTableName() + "shirt_number", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection shirtNumberNot(int... iArr) {
        addNotEquals(getTableName() + "shirt_number", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection type(String... strArr) {
        addEquals(getTableName() + "type", strArr);
        return this;
    }

    public PlayerSelection typeNot(String... strArr) {
        addNotEquals(getTableName() + "type", strArr);
        return this;
    }

    public PlayerSelection typeLike(String... strArr) {
        addLike(getTableName() + "type", strArr);
        return this;
    }

    public PlayerSelection weight(int... iArr) {
        addEquals(getTableName() + "weight", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection weightNot(int... iArr) {
        addNotEquals(getTableName() + "weight", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection clubTeamId(String... strArr) {
        addEquals(getTableName() + "club_team_id", strArr);
        return this;
    }

    public PlayerSelection clubTeamIdNot(String... strArr) {
        addNotEquals(getTableName() + "club_team_id", strArr);
        return this;
    }

    public PlayerSelection clubTeamIdLike(String... strArr) {
        addLike(getTableName() + "club_team_id", strArr);
        return this;
    }

    public PlayerSelection nationalTeamId(String... strArr) {
        addEquals(getTableName() + "national_team_id", strArr);
        return this;
    }

    public PlayerSelection nationalTeamIdNot(String... strArr) {
        addNotEquals(getTableName() + "national_team_id", strArr);
        return this;
    }

    public PlayerSelection nationalTeamIdLike(String... strArr) {
        addLike(getTableName() + "national_team_id", strArr);
        return this;
    }

    public PlayerSelection nationalTotalAppearances(int... iArr) {
        addEquals(getTableName() + "national_total_appearances", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection nationalTotalAppearancesNot(int... iArr) {
        addNotEquals(getTableName() + "national_total_appearances", toObjectArray(iArr));
        return this;
    }

    public PlayerSelection countryFlag(String... strArr) {
        addEquals(getTableName() + "country_flag", strArr);
        return this;
    }

    public PlayerSelection countryFlagNot(String... strArr) {
        addNotEquals(getTableName() + "country_flag", strArr);
        return this;
    }

    public PlayerSelection countryFlagLike(String... strArr) {
        addLike(getTableName() + "country_flag", strArr);
        return this;
    }
}
