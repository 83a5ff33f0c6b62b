/*
 * Names the more_menu_item table, its content URI and its four columns, and builds column lists
 * from them for queries. FULL_PROJECTION qualifies each column with the table name.
 * aliasColumnList turns that projection into "table.column AS prefixcolumn" entries so joined
 * results can be told apart. hasColumns checks a projection against ALL_COLUMNS, which the static
 * block fills once when the class loads. getColumnsExcluding and getColumns return plain,
 * unqualified names.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MoreMenuItemColumns implements BaseColumns {
    public static final String TABLE_NAME = "more_menu_item";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = "";

    public static final String _ID = "_id";

    //<editor-fold desc="COLUMNS">
    public static final String LINK = "link";

    public static final String NAME = "name";

    public static final String SHOW_BOTTOM_MENU = "show_bottom_menu";

    //</editor-fold>

    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + "." + _ID ,
            TABLE_NAME + "." + LINK ,
            TABLE_NAME + "." + NAME ,
            TABLE_NAME + "." + SHOW_BOTTOM_MENU
    };

    /**
     * Holds the unqualified column names that hasColumns looks up, and has to list the same
     * columns as FULL_PROJECTION.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LINK);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(SHOW_BOTTOM_MENU);
    }

    /**
     * Checks whether any of the given columns, with the prefix stripped, belongs to this table.
     * Unknown columns are ignored.
     *
     * @param columns the columns to check against
     * @return true if the table or query does have some of the columns or if projection is null; false if none are used
     */
    public static boolean hasColumns(String[] columns, String extraColumsPrefix) {
        // A null projection counts as "all columns", so this answers true.
        if (columns == null) return true;

        for (String nextColumn : columns) {
            // The prefix is read as a regular expression, and only its first match is removed. For
            // example, prefix "mmi_" turns "mmi_name" into "name", which is found in ALL_COLUMNS.
            String sterileColName = nextColumn.replaceFirst(extraColumsPrefix,"");
            if (ALL_COLUMNS.contains(sterileColName)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String extraColumsPrefix) {
        return aliasColumnList("", extraColumsPrefix);
    }

    public static ArrayList<String> aliasColumnList(String tablePrefix, String extraColumsPrefix) {
        ArrayList<String> columns = new ArrayList<>();
        for (String nextCol : FULL_PROJECTION) {
            // Every FULL_PROJECTION entry has exactly one dot, so the two-part branch is taken.
            // With tablePrefix "" and prefix "mmi_", "more_menu_item.link" becomes
            // "more_menu_item.link AS mmi_link".
            String[] parts = nextCol.split("[.]");
            String aliasedCol = null;
            if (parts.length == 2) {
                aliasedCol = tablePrefix + nextCol + " AS " + extraColumsPrefix + parts[1];
            } else {
                aliasedCol = nextCol + " AS " + extraColumsPrefix + nextCol;
            }
            columns.add(aliasedCol);
        }
        return columns;
    }

    public static List<String> getColumnsExcluding(String ...exclude) {
        List<String> list = new ArrayList<>();
        // A null or empty exclude list returns all four columns in declaration order.
        boolean all = (exclude == null || exclude.length == 0);
        List<String> excluded = all ? new ArrayList<String>() : Arrays.asList(exclude);
        if (all || !excluded.contains(_ID)) list.add(_ID);
        if (all || !excluded.contains(LINK)) list.add(LINK);
        if (all || !excluded.contains(NAME)) list.add(NAME);
        if (all || !excluded.contains(SHOW_BOTTOM_MENU)) list.add(SHOW_BOTTOM_MENU);
        return list;
    }

    public static List<String> getColumns(String ...columns) {
        // Arrays.asList gives a fixed-size list backed by the varargs array, so calling add on it
        // throws.
        return Arrays.asList(columns);
    }
}
