/*
 * Maps rows of a wrapped Android cursor to User objects, reading every column by its name with an
 * optional prefix prepended. The plain getters return single column values, while fromCursor
 * assembles a whole User, parsing the four list columns from JSON strings. The get overloads move
 * the wrapped cursor to a position and build one User, and getAll walks every row. Both can close
 * the cursor after use, so callers must not read from it again once closeCursor was true.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class UserCursor extends AbstractCursor<User> {

    /**
     * Prepended to every column name, so with prefix "p_" the sub value is read from column
     * "p_sub"; empty by default, so plain column names are used.
     */
    private String prefix = "";
    /**
     * Full generic types let Gson build ArrayList<String> in fromCursor, unlike the raw
     * ArrayList.class used by the list getters.
     */
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_userRoles = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteCompetitions = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteTeams = new TypeToken<ArrayList<String>>() {};
    private static final TypeToken<ArrayList<String>> TYPE_TOKEN_favouriteCombinations = new TypeToken<ArrayList<String>>() {};
    /**
     * Kept from the query that produced this cursor; the shown methods do not read it.
     */
    private UserSelection selection;

    public UserCursor(Cursor cursor) {
        super(cursor);
    }

    public UserCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public UserCursor(Cursor cursor, UserSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public String getSubVal() {
        return getStringOrNull(this.prefix + "sub");
    }

    public String getNameVal() {
        return getStringOrNull(this.prefix + "name");
    }

    public String getPreferredUsernameVal() {
        return getStringOrNull(this.prefix + "preferred_username");
    }

    public String getGivenNameVal() {
        return getStringOrNull(this.prefix + "given_name");
    }

    public String getFamilyNameVal() {
        return getStringOrNull(this.prefix + "family_name");
    }

    public String getEmailVal() {
        return getStringOrNull(this.prefix + "email");
    }

    /**
     * Returns null both for a null column and for an empty string, so the parser never sees empty
     * input; otherwise parses with the raw ArrayList type, leaving the element type to Gson.
     */
    public ArrayList getUserRolesVal() {
        String json = getStringOrNull(this.prefix + "user_roles");
        return json != null && json.length() > 0 ? GsonHelper.getInstance().fromJson(json, ArrayList.class) : null;
    }

    public ArrayList getFavouriteCompetitionsVal() {
        String json = getStringOrNull(this.prefix + "favourite_competitions");
        return json != null && json.length() > 0 ? GsonHelper.getInstance().fromJson(json, ArrayList.class) : null;
    }

    public ArrayList getFavouriteTeamsVal() {
        String json = getStringOrNull(this.prefix + "favourite_teams");
        return json != null && json.length() > 0 ? GsonHelper.getInstance().fromJson(json, ArrayList.class) : null;
    }

    public ArrayList getFavouriteCombinationsVal() {
        String json = getStringOrNull(this.prefix + "favourite_combinations");
        return json != null && json.length() > 0 ? GsonHelper.getInstance().fromJson(json, ArrayList.class) : null;
    }

    /**
     * Builds the User at the cursor's current position without closing the cursor.
     */
    public User get() {
        return get(null, getPosition(), false, 0);
    }

    /**
     * Uses relation flags 1 and leaves the cursor open.
     */
    public User get(ContentResolver resolver, int position) {
        return get(resolver, position, 1);
    }

    public User get(ContentResolver resolver, int position, int relationFlags) {
        return get(resolver, position, false, relationFlags);
    }

    /**
     * Returns null when the position is outside the rows or when the row's id is zero; the cursor
     * position is left at the requested row.
     */
    public User get(ContentResolver resolver, int position, boolean closeCursor, int relationFlags) {
        User item = null;
        Cursor cursor = getWrappedCursor();
        if(cursor.moveToPosition(position)) {
            item = fromCursor();
        }

        // Closing happens even when no item was read, so a closed cursor cannot be reused by the
        // caller.
        if(closeCursor)
            cursor.close();

        return item;
    }

    public ArrayList<User> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<User> getAll(ContentResolver resolver, boolean closeCursor) {
        return getAll(resolver, closeCursor, 1);
    }

    /**
     * Capacity is sized from the row count; an empty cursor gives an empty list, and rows whose id
     * is zero add null entries because fromCursor returns null for them.
     */
    public ArrayList<User> getAll(ContentResolver resolver, boolean closeCursor, int relationFlags) {
        Cursor cursor = getWrappedCursor();
        ArrayList<User> result = new ArrayList<>(cursor.getCount());
        if(cursor.moveToFirst()) {
            do {
                result.add(fromCursor());
            } while(cursor.moveToNext());
        }

        if(closeCursor)
            cursor.close();

        return result;
    }

    /**
     * Reads the row at the current position; callers must move the cursor first.
     */
    protected User fromCursor() {
        User result = new User();
        result._id = getLongOrNull(this.prefix + "_id");
        // A zero id marks the row as having no user, so no other column is read and null is
        // returned.
        if(result._id == 0)
        {
            return null;
        }
        result.sub = getStringOrNull(this.prefix + "sub");
        result.name = getStringOrNull(this.prefix + "name");
        result.preferredUsername = getStringOrNull(this.prefix + "preferred_username");
        result.givenName = getStringOrNull(this.prefix + "given_name");
        result.familyName = getStringOrNull(this.prefix + "family_name");
        result.email = getStringOrNull(this.prefix + "email");
        String userRolesData = getStringOrNull(this.prefix + "user_roles");
        // Only a null column is skipped; any other text, including malformed JSON, is handed to
        // Gson.
        if(userRolesData != null)
        {
            result.userRoles = GsonHelper.getInstance().fromJson(userRolesData, TYPE_TOKEN_userRoles.getType());
        }
        String favouriteCompetitionsData = getStringOrNull(this.prefix + "favourite_competitions");
        if(favouriteCompetitionsData != null)
        {
            result.favouriteCompetitions = GsonHelper.getInstance().fromJson(favouriteCompetitionsData, TYPE_TOKEN_favouriteCompetitions.getType());
        }
        String favouriteTeamsData = getStringOrNull(this.prefix + "favourite_teams");
        if(favouriteTeamsData != null)
        {
            result.favouriteTeams = GsonHelper.getInstance().fromJson(favouriteTeamsData, TYPE_TOKEN_favouriteTeams.getType());
        }
        String favouriteCombinationsData = getStringOrNull(this.prefix + "favourite_combinations");
        if(favouriteCombinationsData != null)
        {
            result.favouriteCombinations = GsonHelper.getInstance().fromJson(favouriteCombinationsData, TYPE_TOKEN_favouriteCombinations.getType());
        }
        return result;
    }

}
