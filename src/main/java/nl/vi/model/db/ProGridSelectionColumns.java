/*
 * Names the pro_grid_selection columns and gives its content URI and a projection that qualifies
 * each column with the table name. Static helpers check projections, build aliased column lists
 * and pick column subsets.
 */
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
 * Columns for the {@code pro_grid_selection} table.
 */
public class ProGridSelectionColumns implements BaseColumns {
    public static final String _ID = "_id";
    public static final String BEFORE = "before";
    public static final String GRID_BLOCKS = "grid_blocks";
    public static final String TYPE = "type";
    public static final String OFFSET = "offset";

    public static final String DEFAULT_ORDER = "";

    public static final String TABLE_NAME = "pro_grid_selection";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/pro_grid_selection");

    /**
     * Each entry has the form table.column, such as pro_grid_selection.offset. The order here
     * fixes the order of aliasColumnList output.
     */
    public static final String[] FULL_PROJECTION = new String[]{
        TABLE_NAME + "." + _ID,
        TABLE_NAME + "." + BEFORE,
        TABLE_NAME + "." + GRID_BLOCKS,
        TABLE_NAME + "." + TYPE,
        TABLE_NAME + "." + OFFSET,
    };

    /**
     * Set of all the different columns in this table.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(BEFORE);
        ALL_COLUMNS.add(GRID_BLOCKS);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(OFFSET);
    }

    public static boolean hasColumns(String[] projection, String tablePrefix) {
        // A null projection stands for all columns, so it counts as containing them.
        if (projection == null) return true;
        for (String c : projection) {
            // replaceFirst treats tablePrefix as a regular expression and removes only its first
            // match. With prefix "pro_grid_selection.", "pro_grid_selection.type" becomes "type",
            // which is a known column, so the method returns true at the first known column.
            String att = c.replaceFirst(tablePrefix, "");
            if (ALL_COLUMNS.contains(att)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String tablePrefix) {
        // The one argument becomes the column prefix and no table prefix is added, so "g_" turns
        // pro_grid_selection.before into "pro_grid_selection.before AS g_before".
        return aliasColumnList("", tablePrefix);
    }

    public static ArrayList<String> aliasColumnList(String tablePrefix, String columnPrefix) {
        ArrayList<String> columns = new ArrayList<>();
        for (String col : FULL_PROJECTION) {
            // split the table and column name
            String[] split = col.split("[.]");
            String alias;
            if (split.length == 2) {
                // tablePrefix goes in front of the already qualified name. For example, "x." with
                // columnPrefix "c_" gives "x.pro_grid_selection.type AS c_type".
                alias = tablePrefix + col + " AS " + columnPrefix + split[1];
            } else {
                alias = col + " AS " + columnPrefix + col;
            }

            columns.add(alias);
        }
        return columns;
    }

    public static List<String> getColumnsExcluding(String... exludedColumns) {
        List<String> columns = new ArrayList<>();
        // Null or empty exclusions return all five columns in declared order; excluding "type"
        // leaves _id, before, grid_blocks and offset.
        boolean all = exludedColumns == null || exludedColumns.length == 0;
        List<String> exludedList = exludedColumns == null
                ? Collections.<String>emptyList() : Arrays.asList(exludedColumns);

        if (all == true || exludedList.contains(_ID) == false) {
            columns.add(_ID);
        }
        if (all == true || exludedList.contains(BEFORE) == false) {
            columns.add(BEFORE);
        }
        if (all == true || exludedList.contains(GRID_BLOCKS) == false) {
            columns.add(GRID_BLOCKS);
        }
        if (all == true || exludedList.contains(TYPE) == false) {
            columns.add(TYPE);
        }
        if (all == true || exludedList.contains(OFFSET) == false) {
            columns.add(OFFSET);
        }

        return columns;
    }

    public static List<String> getColumns(String... columnNames) {
        // Arrays.asList returns a fixed-size list backed by the argument array, so adding or
        // removing elements throws.
        return Arrays.asList(columnNames);
    }


}
