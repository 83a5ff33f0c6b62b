/*
 * Names the selection table's content URI, table and columns, and offers helpers that build column
 * lists from them. FULL_PROJECTION qualifies each column with the table name for queries, and
 * ALL_COLUMNS holds the bare names for membership checks. The list helpers return bare or aliased
 * names in the same fixed declaration order.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SelectionColumns implements BaseColumns {
    /**
     * The authority here is the same one Selection.save passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/selection");
    public static final String TABLE_NAME = "selection";
    public static final String DEFAULT_ORDER = "";

    public static final String _ID = BaseColumns._ID;

    public static final String ID = "id";

    public static final String APPEARANCES = "appearances";

    public static final String ASSISTS = "assists";

    public static final String GOALS = "goals";

    public static final String PLAYER_ID = "player_id";

    public static final String PLAYER_NAME = "player_name";

    public static final String POSITION = "position";

    public static final String TYPE = "type";

    public static final String TEAM_ID = "team_id";

    public static final String YELLOW_CARDS = "yellow_cards";

    public static final String RED_CARDS = "red_cards";

    public static final String SORT_ORDER = "sort_order";

    public static final String COUNTRY_FLAG = "country_flag";

    /**
     * Fourteen columns, each in the form table.column, which aliasColumnList relies on when it
     * splits an entry at the dot.
     */
    public static final String[] FULL_PROJECTION = {
        TABLE_NAME + "." + _ID,
        TABLE_NAME + "." + ID,
        TABLE_NAME + "." + APPEARANCES,
        TABLE_NAME + "." + ASSISTS,
        TABLE_NAME + "." + GOALS,
        TABLE_NAME + "." + PLAYER_ID,
        TABLE_NAME + "." + PLAYER_NAME,
        TABLE_NAME + "." + POSITION,
        TABLE_NAME + "." + TYPE,
        TABLE_NAME + "." + TEAM_ID,
        TABLE_NAME + "." + YELLOW_CARDS,
        TABLE_NAME + "." + RED_CARDS,
        TABLE_NAME + "." + SORT_ORDER,
        TABLE_NAME + "." + COUNTRY_FLAG
    };

    /**
     * Bare column names, filled once in the static block below, and used only by hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(APPEARANCES);
        ALL_COLUMNS.add(ASSISTS);
        ALL_COLUMNS.add(GOALS);
        ALL_COLUMNS.add(PLAYER_ID);
        ALL_COLUMNS.add(PLAYER_NAME);
        ALL_COLUMNS.add(POSITION);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(YELLOW_CARDS);
        ALL_COLUMNS.add(RED_CARDS);
        ALL_COLUMNS.add(SORT_ORDER);
        ALL_COLUMNS.add(COUNTRY_FLAG);
    }

    /**
     * True when projection is null, which stands for all columns, or when at least one entry names
     * a column of this table. Each entry first loses the first match of tableName, read as a
     * regular expression, and then a leading dot. Example: selection.goals becomes .goals and then
     * goals, which is found.
     */
    public static boolean hasColumns(String[] projection, String tableName) {
        if (projection == null) {
            return true;
        } else {
            for (String c : projection) {
                c = c.replaceFirst(tableName, "").replaceFirst("^\\.", "");
                if (ALL_COLUMNS.contains(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String as) {
        return aliasColumnList("", as);
    }

    /**
     * Produces one SELECT term per FULL_PROJECTION entry, renaming each column with the prefix as.
     * Example: with tableAlias empty and as set to sel_, selection.goals becomes selection.goals
     * AS sel_goals. tableAlias is prepended to the whole qualified entry. The else branch covers
     * entries without exactly one dot, which none of the current constants are.
     */
    public static ArrayList<String> aliasColumnList(String tableAlias, String as) {
        ArrayList<String> list = new ArrayList<String>();

        for (String col : FULL_PROJECTION) {
            String[] colAndAlias = col.split("[.]");
            if (colAndAlias.length == 2) {
                list.add(tableAlias + col + " AS " + as + colAndAlias[1]);
            } else {
                list.add(col + " AS " + as + col);
            }
        }

        return list;
    }


    /**
     * Returns the bare column names in declaration order minus those listed, and null or no
     * arguments give all fourteen. Example: getColumnsExcluding(GOALS, TYPE) returns twelve names,
     * and a listed name that is not a column changes nothing.
     */
    public static List<String> getColumnsExcluding(String... columns) {
        List<String> cols = new ArrayList<String>();
        boolean include = columns == null || columns.length == 0;
        List<String> filterCol = include ? new ArrayList<String>() : Arrays.asList(columns);
        if (include || !filterCol.contains(_ID)) {
            cols.add(_ID);
        }
        if (include || !filterCol.contains(ID)) {
            cols.add(ID);
        }
        if (include || !filterCol.contains(APPEARANCES)) {
            cols.add(APPEARANCES);
        }
        if (include || !filterCol.contains(ASSISTS)) {
            cols.add(ASSISTS);
        }
        if (include || !filterCol.contains(GOALS)) {
            cols.add(GOALS);
        }
        if (include || !filterCol.contains(PLAYER_ID)) {
            cols.add(PLAYER_ID);
        }
        if (include || !filterCol.contains(PLAYER_NAME)) {
            cols.add(PLAYER_NAME);
        }
        if (include || !filterCol.contains(POSITION)) {
            cols.add(POSITION);
        }
        if (include || !filterCol.contains(TYPE)) {
            cols.add(TYPE);
        }
        if (include || !filterCol.contains(TEAM_ID)) {
            cols.add(TEAM_ID);
        }
        if (include || !filterCol.contains(YELLOW_CARDS)) {
            cols.add(YELLOW_CARDS);
        }
        if (include || !filterCol.contains(RED_CARDS)) {
            cols.add(RED_CARDS);
        }
        if (include || !filterCol.contains(SORT_ORDER)) {
            cols.add(SORT_ORDER);
        }
        if (include || !filterCol.contains(COUNTRY_FLAG)) {
            cols.add(COUNTRY_FLAG);
        }
        return cols;
    }

    /**
     * The list is fixed-size and backed by the arguments, so adding to it throws
     * UnsupportedOperationException; Selection copies a per-call list before appending
     * mSaveColumns.
     */
    public static List<String> getColumns(String... columns) {
        return Arrays.asList(columns);
    }

}
