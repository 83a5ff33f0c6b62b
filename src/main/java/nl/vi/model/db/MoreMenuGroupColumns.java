/*
 * Describes the more_menu_group table: its name, its content URI and its three column names, plus
 * helpers that build projections from them. FULL_PROJECTION qualifies each column with the table
 * name. aliasColumnList turns those qualified names into "column AS alias" entries for reading
 * through a prefix. hasColumns checks requested names against the known set, and
 * getColumnsExcluding filters that set.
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

public class MoreMenuGroupColumns implements BaseColumns {

    public static final String TABLE_NAME = "more_menu_group";

    /**
     * The URI is the provider authority followed by the table name, so each table class gets its
     * own path.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String _ID = "_id";

    public static final String NAME = "name";

    public static final String ITEMS = "items";

    public static final String DEFAULT_ORDER = "";

    /**
     * Each entry has the form "table.column", for example "more_menu_group.name", so it stays
     * unambiguous when tables are joined.
     */
    public static final String[] FULL_PROJECTION = { TABLE_NAME + "." + _ID, TABLE_NAME + "." + NAME,
            TABLE_NAME + "." + ITEMS };

    /**
     * Holds the bare column names without the table qualifier, filled once by the static block
     * below.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(ITEMS);
    }
    
    /**
     * A null array stands for all columns and returns true. Otherwise the result is true as soon
     * as any single column is known once the first match of trim is removed; trim is used as a
     * regular expression. Example: trim "more_menu_group." turns "more_menu_group.name" into
     * "name", so the result is true. An empty array returns false.
     */
    public static boolean hasColumns(String[] columns, String trim) {
        if (columns == null) return true;
        for (String column : columns) {
            column = column.replaceFirst(trim, "");
            if (ALL_COLUMNS.contains(column)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }
    
    public static ArrayList<String> aliasColumnList(String basePrefix, String prefix) {
        ArrayList<String> columns = new ArrayList<String>();
        for (String column : MoreMenuGroupColumns.FULL_PROJECTION) {
            // The split is on a literal dot. With prefix "g_", the entry "more_menu_group.name"
            // becomes basePrefix + "more_menu_group.name AS g_name". An entry without a qualifier
            // keeps its whole name in the alias.
            String[] split = column.split("[.]");
            if (split.length == 2) {
                columns.add(basePrefix + column + " AS " + prefix + split[1]);
            } else {
                columns.add(column + " AS " + prefix + column);
            }
        }
        return columns;
    }
    
    public static List<String> getColumnsExcluding(String... excludedColumns) {
        List<String> columns = new ArrayList<String>();
        // A null or empty argument keeps every column. The result always follows the order _id,
        // name, items.
        boolean allColumns = excludedColumns == null || excludedColumns.length == 0;
        List<String> excludedColumnsList = allColumns ? Collections.<String>emptyList() : Arrays.asList(excludedColumns);
        if (allColumns || !excludedColumnsList.contains(_ID)) {
            columns.add(_ID);
        }
        if (allColumns || !excludedColumnsList.contains(NAME)) {
            columns.add(NAME);
        }
        if (allColumns || !excludedColumnsList.contains(ITEMS)) {
            columns.add(ITEMS);
        }
        return columns;
    }

    public static List<String> getColumns(String... selectedColumns) {
        // Arrays.asList gives a fixed-size list backed by the array, so the caller cannot add to
        // it or remove from it.
        return Arrays.asList(selectedColumns);
    }
}
