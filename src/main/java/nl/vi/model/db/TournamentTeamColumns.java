package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns for the {@code tournament_team} table.
 */
public class TournamentTeamColumns implements BaseColumns {
    public static final String TABLE_NAME = "tournament_team";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String ID = "id";

    public static final String TEAM_ID = "team_id";

    public static final String TOURNAMENT_ID = "tournament_id";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String _ID = BaseColumns._ID;
    // @formatter:on
    public static final String[] FULL_PROJECTION = new ArrayList<String>() {{
        // Qualified with the table name so the names stay unambiguous when the table is joined.
        add(TABLE_NAME + "." + _ID);
        add(TABLE_NAME + "." + ID);
        add(TABLE_NAME + "." + TEAM_ID);
        add(TABLE_NAME + "." + TOURNAMENT_ID);
    }}.toArray(new String[0]);

    /**
     * Unqualified names, compared after the prefix is stripped in hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>() {{
        add(_ID);
        add(ID);
        add(TEAM_ID);
        add(TOURNAMENT_ID);
    }};

    public static boolean hasColumns(String[] projection, String prefix) {
        // A null projection means all columns, so it always counts as a match.
        if (projection == null) return true;
        // Check whether any of the columns belongs to this table.
        for (String column: projection) {
            // The prefix is used as a regular expression, and only its first match is removed.
            String relativeColumn = column.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(relativeColumn)) return true;
        }
        return false;
    }

    /**
     * @return String List of the columns in the {@code tournament_team} table for use in a {@code SELECT} statement.
     */
    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }

    /**
     * @return String List of the columns in the {@code tournament_team} table for use in a {@code SELECT} statement.
     */
    public static ArrayList<String> aliasColumnList(String tableAlias, String columnAlias) {
        ArrayList<String> list = new ArrayList<>();
        for (String column : FULL_PROJECTION) {
            // Splits on a literal dot. Every FULL_PROJECTION entry has exactly one, so the else
            // branch is for unqualified names.
            String[] parts = column.split("[.]");
            if(parts.length == 2) {
                // With tableAlias "" and columnAlias "tt_", "tournament_team.team_id" becomes
                // "tournament_team.team_id AS tt_team_id".
                String qualified = tableAlias.isEmpty() ? column
                        : tableAlias + (tableAlias.endsWith(".") ? "" : ".") + parts[1];
                list.add(qualified + " AS " + columnAlias + parts[1]);
            } else {
                list.add(column + " AS " + columnAlias + column);
            }
        }
        return list;
    }

    /**
     * @return Full projection including all columns but the ones listed.
     */
    public static List<String> getColumnsExcluding(String... columns) {
        List<String> projection = new ArrayList<>();

        // A null or empty argument excludes nothing, giving _id, id, team_id, tournament_id in
        // that order.
        boolean ignoreLists = columns == null || columns.length == 0;
        List<String> excludeList = ignoreLists ? new ArrayList<String>() : Arrays.asList(columns);

        if(ignoreLists || ! excludeList.contains(_ID)) {
            projection.add(_ID);
        }

        if(ignoreLists || ! excludeList.contains(ID)) {
            projection.add(ID);
        }

        if(ignoreLists || ! excludeList.contains(TEAM_ID)) {
            projection.add(TEAM_ID);
        }

        if(ignoreLists || ! excludeList.contains(TOURNAMENT_ID)) {
            projection.add(TOURNAMENT_ID);
        }

        return projection;
    }

    /**
     * @return Keys List only containing ones specified.
     */
    public static List<String> getColumns(String... columns) {
        // A fixed-size view over the arguments; it cannot grow.
        return Arrays.asList(columns);
    }
}
