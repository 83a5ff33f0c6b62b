/*
 * Names the career_item table, its content URI, its eleven columns and their table-qualified full
 * projection. Static helpers test a projection against the known columns, build "AS"-aliased
 * column lists for joined queries, and build plain column-name lists. Those plain lists can be
 * passed to CareerItem.save or CareerItemContentValues.setValues to limit which columns a save
 * writes.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CareerItemColumns implements BaseColumns {
    public static final String TABLE_NAME = "career_item";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String _ID = "_id";

    public static final String ID = "id";

    public static final String SEASON = "season";

    public static final String APPEARANCES = "appearances";

    public static final String PLAYER_ID = "player_id";

    public static final String PLAYER_NAME = "player_name";

    public static final String TEAM_ID = "team_id";

    public static final String TYPE = "type";

    public static final String TEAM_NAME = "team_name";

    public static final String SORT_ORDER = "sort_order";

    public static final String GOALS = "goals";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + SEASON,
            TABLE_NAME + "." + APPEARANCES,
            TABLE_NAME + "." + PLAYER_ID,
            TABLE_NAME + "." + PLAYER_NAME,
            TABLE_NAME + "." + TEAM_ID,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + TEAM_NAME,
            TABLE_NAME + "." + SORT_ORDER,
            TABLE_NAME + "." + GOALS
    };

    // @formatter:on
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        // These are the unqualified names of the same eleven columns as FULL_PROJECTION;
        // hasColumns compares against them after removing a prefix.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(SEASON);
        ALL_COLUMNS.add(APPEARANCES);
        ALL_COLUMNS.add(PLAYER_ID);
        ALL_COLUMNS.add(PLAYER_NAME);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(TEAM_NAME);
        ALL_COLUMNS.add(SORT_ORDER);
        ALL_COLUMNS.add(GOALS);
    }

    /**
     * A null projection stands for all columns and returns true. Otherwise the result is true as
     * soon as one entry, with its first prefix match removed, is a known column. The prefix is a
     * regular expression for replaceFirst; for example, prefix "ci_" turns "ci_goals" into
     * "goals", which gives true.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null) {
            return true;
        }

        for (String c : projection) {
            c = c.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(c)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String aliasColumn) {
        return aliasColumnList("", aliasColumn);
    }

    /**
     * Keeps each qualified column and renames it with aliasColumn before the bare name. For
     * example, aliasColumnList("ci_") gives "career_item.season AS ci_season", which
     * CareerItemCursor reads with prefix "ci_". aliasTable is prepended directly to the qualified
     * name, with no separator added.
     */
    public static ArrayList<String> aliasColumnList(String aliasTable, String aliasColumn) {

        ArrayList<String> columnList = new ArrayList<>();

        for (String column : FULL_PROJECTION) {

            String[] split = column.split("[.]");

            if (split.length == 2) {
                columnList.add(aliasTable + column + " AS " + aliasColumn + split[1]);
            } else {
                columnList.add(column + " AS " + aliasColumn + column);
            }
        }
        return columnList;
    }

    /**
     * Returns names in the fixed column order, leaving out exact matches of the unqualified names.
     * A null or empty argument gives all eleven, and excluding SEASON and GOALS gives nine.
     */
    public static List<String> getColumnsExcluding(String... excludedColumnNames) {
        List<String> columnNames = new ArrayList<>();

        boolean excludesNothing = (excludedColumnNames == null || excludedColumnNames.length == 0);

        List<String> excludedList = excludesNothing ? new ArrayList<String>() : Arrays.asList(excludedColumnNames);

        if (excludesNothing || !excludedList.contains(_ID)) {
            columnNames.add(_ID);
        }

        if (excludesNothing || !excludedList.contains(ID)) {
            columnNames.add(ID);
        }

        if (excludesNothing || !excludedList.contains(SEASON)) {
            columnNames.add(SEASON);
        }

        if (excludesNothing || !excludedList.contains(APPEARANCES)) {
            columnNames.add(APPEARANCES);
        }

        if (excludesNothing || !excludedList.contains(PLAYER_ID)) {
            columnNames.add(PLAYER_ID);
        }

        if (excludesNothing || !excludedList.contains(PLAYER_NAME)) {
            columnNames.add(PLAYER_NAME);
        }

        if (excludesNothing || !excludedList.contains(TEAM_ID)) {
            columnNames.add(TEAM_ID);
        }

        if (excludesNothing || !excludedList.contains(TYPE)) {
            columnNames.add(TYPE);
        }

        if (excludesNothing || !excludedList.contains(TEAM_NAME)) {
            columnNames.add(TEAM_NAME);
        }

        if (excludesNothing || !excludedList.contains(SORT_ORDER)) {
            columnNames.add(SORT_ORDER);
        }

        if (excludesNothing || !excludedList.contains(GOALS)) {
            columnNames.add(GOALS);
        }

        return columnNames;
    }

    /**
     * Returns a fixed-size list backed by the arguments; CareerItem.addAllContentOperations copies
     * it before adding its own save columns.
     */
    public static List<String> getColumns(String... includeColumns) {
        return Arrays.asList(includeColumns);
    }
}
