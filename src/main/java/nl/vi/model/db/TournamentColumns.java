/*
 * Names the tournament_v2 table, its five columns, its content URI and a fully qualified
 * projection, plus helpers that check, alias and pick column lists. ALL_COLUMNS is filled once in
 * a static block and is read only by hasColumns.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TournamentColumns implements BaseColumns {

    public static final String _ID = "_id";

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String COMPETITION_ID = "competition_id";

    public static final String LIVE = "live";

    public static final String DEFAULT_ORDER = "";

    public static final String TABLE_NAME = "tournament_v2";

    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/tournament_v2");

    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "._id",
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + COMPETITION_ID,
            TABLE_NAME + "." + LIVE
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(LIVE);
    }

    /**
     * Returns true for a null array, or when at least one column is a known column after its first
     * tablePrefix match is removed. For example, "tournament_v2.live" with the prefix
     * "tournament_v2." becomes "live". replaceFirst treats tablePrefix as a regular expression, so
     * its dots match any character.
     */
    public static boolean hasColumns(String[] columns, String tablePrefix) {
        if (columns == null) return true;
        for (String fc : columns) {
            if (ALL_COLUMNS.contains(fc.replaceFirst(tablePrefix, ""))) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(final String aliasPrefix) {
        return aliasColumnList("", aliasPrefix);
    }

    /**
     * Each qualified name is split at the dot and renamed. For example, tablePrefix "" and alias
     * "t_" turn "tournament_v2.name" into "tournament_v2.name AS t_name".
     */
    public static ArrayList<String> aliasColumnList(final String tablePrefix, final String aliasPrefix) {
        ArrayList<String> columns = new ArrayList<String>();
        for (String columnName : FULL_PROJECTION) {
            String[] parts = columnName.split("[.]");
            if (parts.length == 2) {
                columns.add(tablePrefix + columnName + " AS " + aliasPrefix + parts[1]);
            } else {
                columns.add(columnName + " AS " + aliasPrefix + columnName);
            }
        }
        return columns;
    }

    public static List<String> getColumnsExcluding( String... columnNames) {
        List<String> columns = new ArrayList<String>();
        // A null or empty argument returns all five columns. Otherwise each listed name is left
        // out, and the rest keep the order _id, id, name, competition_id, live.
        boolean addAll = (columnNames == null || columnNames.length == 0);
        List<String> impossibleStrings = addAll ? new ArrayList<String>() : Arrays.asList(columnNames);
        if (addAll || !impossibleStrings.contains(_ID)) {
            columns.add(_ID);
        }
        if (addAll || !impossibleStrings.contains(ID)) {
            columns.add(ID);
        }
        if (addAll || !impossibleStrings.contains(NAME)) {
            columns.add(NAME);
        }
        if (addAll || !impossibleStrings.contains(COMPETITION_ID)) {
            columns.add(COMPETITION_ID);
        }
        if (addAll || !impossibleStrings.contains(LIVE)) {
            columns.add(LIVE);
        }
        return columns;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the given array.
     */
    public static List<String> getColumns(final String... columnNames) {
        return Arrays.asList(columnNames);
    }
}
