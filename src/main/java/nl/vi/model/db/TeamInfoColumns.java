/*
 * Names the team_info table, its content URI and its nine columns, and builds projections from
 * them. FULL_PROJECTION lists every column qualified with the table name. getColumnsExcluding and
 * getColumns build lists of unqualified names. hasColumns tests a projection against ALL_COLUMNS,
 * and aliasColumnList rewrites FULL_PROJECTION into "AS" aliases for queries that join tables.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamInfoColumns implements BaseColumns {

    public static final String TABLE_NAME = "team_info";
    /**
     * Uses the same authority that TeamInfo passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    // Default "ORDER BY" clause.
    public static final String DEFAULT_ORDER = "";

    public static final String _ID = "_id";

    public static final String ID = "id";

    public static final String COMPETITION_ID = "competition_id";

    public static final String COMPETITION_NAME = "competition_name";

    public static final String COUNTRY_CODE = "country_code";

    public static final String RANK = "rank";

    public static final String TEAM_ID = "team_id";

    public static final String TOURNAMENT_ID = "tournament_id";

    public static final String SORT_ORDER = "sort_order";

    /**
     * Each entry is qualified with the table name, as in "team_info.rank", so the names stay
     * unambiguous when other tables are joined.
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + BaseColumns._ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + COMPETITION_ID,
            TABLE_NAME + "." + COMPETITION_NAME,
            TABLE_NAME + "." + COUNTRY_CODE,
            TABLE_NAME + "." + RANK,
            TABLE_NAME + "." + TEAM_ID,
            TABLE_NAME + "." + TOURNAMENT_ID,
            TABLE_NAME + "." + SORT_ORDER
    };

    /**
     * Returns all nine unqualified names in declaration order, minus the ones given; a null or
     * empty argument returns all nine. For example, getColumnsExcluding("rank", "_id") gives seven
     * names starting with "id". Names must match exactly, so "team_info.rank" excludes nothing.
     */
    public static List<String> getColumnsExcluding(String... columns) {
        List<String> cols = new ArrayList<String>();
        boolean getAll = columns == null || columns.length == 0;
        List<String> colList = getAll ? new ArrayList<String>() : Arrays.asList(columns);
        if (getAll || !colList.contains(_ID))
            cols.add(_ID);
        if (getAll || !colList.contains(ID))
            cols.add(ID);
        if (getAll || !colList.contains(COMPETITION_ID))
            cols.add(COMPETITION_ID);
        if (getAll || !colList.contains(COMPETITION_NAME))
            cols.add(COMPETITION_NAME);
        if (getAll || !colList.contains(COUNTRY_CODE))
            cols.add(COUNTRY_CODE);
        if (getAll || !colList.contains(RANK))
            cols.add(RANK);
        if (getAll || !colList.contains(TEAM_ID))
            cols.add(TEAM_ID);
        if (getAll || !colList.contains(TOURNAMENT_ID))
            cols.add(TOURNAMENT_ID);
        if (getAll || !colList.contains(SORT_ORDER))
            cols.add(SORT_ORDER);
        return cols;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the argument array.
     */
    public static List<String> getColumns(String... columns) {
        return Arrays.asList(columns);
    }

    /**
     * A null projection counts as selecting every column. Otherwise this is true as soon as one
     * entry, with its first tablePrefix match removed, is a known column. For example,
     * ["team_info.rank"] with prefix "team_info." gives "rank", so the result is true.
     * replaceFirst reads tablePrefix as a regular expression, so "." matches any character.
     */
    public static boolean hasColumns(String[] projection, String tablePrefix) {
        if (projection == null) {
            return true;
        }

        for (String proj : projection) {
            String col = proj.replaceFirst(tablePrefix, "");
            if (ALL_COLUMNS.contains(col)) {
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String tablePrefix) {
        return aliasColumnList("", tablePrefix);
    }

    /**
     * Splits each entry at the dot and aliases the bare column. For example, with prefix "x." and
     * alias "ti_", "team_info.rank" becomes "x.team_info.rank AS ti_rank".
     */
    public static ArrayList<String> aliasColumnList(String projectionPrefix, String alias) {
        ArrayList<String> projList = new ArrayList<String>();
        for (String proj : FULL_PROJECTION) {
            String[] splitProj = proj.split("[.]");
            if (splitProj.length == 2) {
                projList.add(projectionPrefix+proj + " AS "+alias+splitProj[1]);
            } else {
                projList.add(proj + " AS "+alias+proj);
            }
        }

        return projList;
    }

    /**
     * Holds unqualified names, so hasColumns must strip the table prefix before it looks an entry
     * up.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(COMPETITION_NAME);
        ALL_COLUMNS.add(COUNTRY_CODE);
        ALL_COLUMNS.add(RANK);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(TOURNAMENT_ID);
        ALL_COLUMNS.add(SORT_ORDER);
    }

}
