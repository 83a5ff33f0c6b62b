package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Column definitions of the user table.
 */

public class UserColumns implements BaseColumns
{
    /**
     * Prefix for every entry of FULL_PROJECTION, giving names like "user.sub" that stay
     * unambiguous in joined queries.
     */
    public static final String TABLE_NAME = "user";

    public static final String _ID = "_id";

    /**
     * The unique identifier for this user
     */
    public static final String SUB = "sub";

    /**
     * The name of this user
     */
    public static final String NAME = "name";

    /**
     * The preferred username of this user
     */
    public static final String PREFERRED_USERNAME = "preferred_username";

    /**
     * The given name of this user
     */
    public static final String GIVEN_NAME = "given_name";

    /**
     * The family name of this user
     */
    public static final String FAMILY_NAME = "family_name";

    /**
     * The e-mail of this user
     */
    public static final String EMAIL = "email";

    /**
     * The roles this user has (stored as JSON)
     */
    public static final String USER_ROLES = "user_roles";

    /**
     * The favourite competitions of this user (stored as JSON)
     */
    public static final String FAVOURITE_COMPETITIONS = "favourite_competitions";

    /**
     * The favourite teams of this user (stored as JSON)
     */
    public static final String FAVOURITE_TEAMS = "favourite_teams";

    /**
     * The favourite combinations of this user (stored as JSON)
     */
    public static final String FAVOURITE_COMBINATIONS = "favourite_combinations";

    public static final String DEFAULT_ORDER = "";

    /**
     * The authority matches the one User.save passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/user");
    /**
     * Table-qualified names in declaration order; aliasColumnList builds on this form.
     */
    public static final String[] FULL_PROJECTION;
    /**
     * Bare column names, which hasColumns compares against after removing the prefix.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static
    {
        ArrayList<String> aliasColumns = new ArrayList<>();
        aliasColumns.add(TABLE_NAME + '.' + _ID);
        aliasColumns.add(TABLE_NAME + '.' + SUB);
        aliasColumns.add(TABLE_NAME + '.' + NAME);
        aliasColumns.add(TABLE_NAME + '.' + PREFERRED_USERNAME);
        aliasColumns.add(TABLE_NAME + '.' + GIVEN_NAME);
        aliasColumns.add(TABLE_NAME + '.' + FAMILY_NAME);
        aliasColumns.add(TABLE_NAME + '.' + EMAIL);
        aliasColumns.add(TABLE_NAME + '.' + USER_ROLES);
        aliasColumns.add(TABLE_NAME + '.' + FAVOURITE_COMPETITIONS);
        aliasColumns.add(TABLE_NAME + '.' + FAVOURITE_TEAMS);
        aliasColumns.add(TABLE_NAME + '.' + FAVOURITE_COMBINATIONS);
        FULL_PROJECTION = aliasColumns.toArray(new String[aliasColumns.size()]);

        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(SUB);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(PREFERRED_USERNAME);
        ALL_COLUMNS.add(GIVEN_NAME);
        ALL_COLUMNS.add(FAMILY_NAME);
        ALL_COLUMNS.add(EMAIL);
        ALL_COLUMNS.add(USER_ROLES);
        ALL_COLUMNS.add(FAVOURITE_COMPETITIONS);
        ALL_COLUMNS.add(FAVOURITE_TEAMS);
        ALL_COLUMNS.add(FAVOURITE_COMBINATIONS);
    }

    /**
     * Check if any of the columns passed is a valid column in this table
     *
     * @param columns the columns
     * @param removePrefix A prefix that should be removed from the columns, before comparing (USEFULL WHEN USING JOINS)
     * @return true if the query contains any of the Columns used in this table
     */
    public static boolean hasColumns(String[] columns, String removePrefix)
    {
        // A null projection asks for all columns, so it always counts as using this table.
        if (columns == null)
            return true;

        for (String column : columns)
        {
            // removePrefix is a regular expression and must not be null; its first match anywhere
            // in the name is removed. An unescaped dot in it matches any character.
            column = column.replaceFirst(removePrefix, "");
            if (ALL_COLUMNS.contains(column))
                return true;
        }
        return false;
    }

    /**
     * Get the full projection for this model, with a backreference prefix
     * @param backReferenceTable the table to backreference
     * @return the full projection
     */
    public static ArrayList<String> aliasColumnList(String backReferenceTable)
    {
        // Uses an empty table name, so the user qualifier is the only prefix.
        return aliasColumnList("", backReferenceTable);
    }

    /**
     * Get the full projection for this model, with a backreference prefix
     * @param tableName the name of the table
     * @param backReferenceTable the table to backreference
     * @return the full projection
     */
    public static ArrayList<String> aliasColumnList(String tableName, String backReferenceTable)
    {
        ArrayList<String> aliasColumns = new ArrayList<>();
        for (String s : FULL_PROJECTION)
        {
            String[] split = s.split("[.]");
            // Splits on a literal dot; the alias keeps only the column part. With tableName "" and
            // backReferenceTable "u_", "user.sub" becomes "user.sub AS u_sub". tableName is
            // prepended with no separator.
            if (split.length == 2) // Contains .
                aliasColumns.add(tableName + s + " AS " + backReferenceTable + split[1]);
            else
                aliasColumns.add(s + " AS " + backReferenceTable + s);
        }
        return aliasColumns;
    }

    /**
     * Define which columns this models has.
     *
     * You can define which columns you want to exclude, by passing strings like '_id'.
     *
     * @param exclusions the columns that should NOT be returned
     * @return a list of strings
     */
    public static List<String> getColumnsExcluding(String... exclusions)
    {
        List<String> columnNames = new ArrayList<>();
        // Null or empty exclusions return all eleven columns.
        boolean all = exclusions == null || exclusions.length == 0;
        List<String> exclude = all ? Collections.<String>emptyList() : Arrays.asList(exclusions);
        if (all || !exclude.contains(_ID))
            columnNames.add(_ID);
        if (all || !exclude.contains(SUB))
            columnNames.add(SUB);
        if (all || !exclude.contains(NAME))
            columnNames.add(NAME);
        if (all || !exclude.contains(PREFERRED_USERNAME))
            columnNames.add(PREFERRED_USERNAME);
        if (all || !exclude.contains(GIVEN_NAME))
            columnNames.add(GIVEN_NAME);
        if (all || !exclude.contains(FAMILY_NAME))
            columnNames.add(FAMILY_NAME);
        if (all || !exclude.contains(EMAIL))
            columnNames.add(EMAIL);
        if (all || !exclude.contains(USER_ROLES))
            columnNames.add(USER_ROLES);
        if (all || !exclude.contains(FAVOURITE_COMPETITIONS))
            columnNames.add(FAVOURITE_COMPETITIONS);
        if (all || !exclude.contains(FAVOURITE_TEAMS))
            columnNames.add(FAVOURITE_TEAMS);
        if (all || !exclude.contains(FAVOURITE_COMBINATIONS))
            columnNames.add(FAVOURITE_COMBINATIONS);
        // The order is always declaration order, whatever the order of exclusions; names that are
        // not columns are ignored.
        return columnNames;
    }

    /**
     * Define which columns this models has.
     */
    public static List<String> getColumns(String... columns)
    {
        // Names are not checked against the table. Arrays.asList gives a fixed-size list backed by
        // the array, so add or addAll on it throws UnsupportedOperationException.
        return Arrays.asList(columns);
    }

}
