/*
 * Defines the team table's name, content URI and column names. From these it builds a
 * table-qualified full projection, a set of bare names for checks, and helpers that alias or
 * filter column lists. Both static blocks run when the class loads, so FULL_PROJECTION and
 * ALL_COLUMNS are filled before any method reads them. Team queries and saves through CONTENT_URI
 * and FULL_PROJECTION.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamColumns implements BaseColumns {
	public static final String TABLE_NAME = "team";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/team");

    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String CODE = "code";
    public static final String NAME = "name";
    
    public static final String DEFAULT_ORDER = "";
    
    public static final String[] FULL_PROJECTION;
    
    static {
        List<String> columnList = new ArrayList<String>();
        // Each entry is qualified with the table name, so this one becomes "team._id".
        columnList.add(TABLE_NAME + '.' + _ID);
        columnList.add(TABLE_NAME + '.' + ID);
        columnList.add(TABLE_NAME + '.' + CODE);
        columnList.add(TABLE_NAME + '.' + NAME);
        FULL_PROJECTION = columnList.toArray(new String[columnList.size()]);

    }

    /** All column names of the team table */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        // ALL_COLUMNS holds bare names without the table prefix, so hasColumns only matches once
        // any alias part has been stripped.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(CODE);
        ALL_COLUMNS.add(NAME);

        }

    /**
     * Verify whether the passed string array contains valid columns.
     * 
     * 
     * @param columns
     *            -- the columns to check
     * @param aliasPart
     *            -- try to trim this part of the string before attempting to
     *            compare
     * @return true if the array is null or has a valid column, false otherwise
     */
    public static boolean hasColumns(String[] columns, String aliasPart) {
        // A null array counts as valid, and one known column is enough for true. An empty array
        // returns false.
        if (columns == null)
            return true;
        for (String curCol : columns) {
            // replaceFirst treats aliasPart as a regular expression. For example, aliasPart "t_"
            // turns "t_name" into "name", which is found in ALL_COLUMNS.
            curCol = curCol.replaceFirst(aliasPart, "");
            if (ALL_COLUMNS.contains(curCol))
                return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    public static ArrayList<String> aliasColumnList(String table_name, String alias) {
        ArrayList<String> als = new ArrayList<String>();
        for (String curCol : FULL_PROJECTION) {
            // Splitting on the literal dot gives two pieces for every FULL_PROJECTION entry. With
            // alias "home_", "team.name" becomes "team.name AS home_name", with table_name
            // prepended unchanged.
            String[] colPieces = curCol.split("[.]");
            if (colPieces.length == 2)
                als.add(table_name + curCol + " AS " + alias + colPieces[1]);
            else
                als.add(curCol + " AS " + alias + curCol);
        }

        return als;
    }

    public static List<String> getColumnsExcluding(String... columns) {
        List<String> list = new ArrayList<String>();

        // A null or empty argument list excludes nothing, so the result is all four columns in the
        // order _id, id, code, name.
        boolean excludeAll = columns == null || columns.length == 0;

        List<String> columnExclusionList = excludeAll ? new ArrayList<String>() : Arrays.asList(columns);

        if (excludeAll || !columnExclusionList.contains(_ID))
            list.add(_ID);

        if (excludeAll || !columnExclusionList.contains(ID))
            list.add(ID);

        if (excludeAll || !columnExclusionList.contains(CODE))
            list.add(CODE);

        if (excludeAll || !columnExclusionList.contains(NAME))
            list.add(NAME);

        return list;
    }

    public static List<String> getColumns(String... columns) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from the result throws UnsupportedOperationException.
        return Arrays.asList(columns);
    }
}
