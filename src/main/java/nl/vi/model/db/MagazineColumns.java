/*
 * Names the magazine table's content uri and columns and builds column lists from them: a
 * table-qualified projection for queries, aliased projections for joins, and column lists that
 * callers pass to save to limit what is written.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MagazineColumns implements BaseColumns {
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/magazine");

    public static final String TABLE_NAME = "magazine";

    public static final String _ID = "_id";

    public static final String DEFAULT_ORDER = "";

    public static final String ID = "id";
    public static final String TITLE = "title";
    public static final String DATE = "date";

    /**
     * Each entry is qualified with the table name, so it stays unambiguous when the table is
     * joined with others.
     */
    public static final String[] FULL_PROJECTION = new String[]{
        TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + TITLE,
            TABLE_NAME + "." + DATE
            };

    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(TITLE);
        ALL_COLUMNS.add(DATE);
    }

    /**
     * Returns true if any given column names a magazine column once the first match of prefix is
     * removed, and a null array counts as every column. replaceFirst treats prefix as a regular
     * expression, so prefix "m_" turns "m_title" into "title", which matches.
     */
    public static boolean hasColumns(String[] columns, String prefix) {
        if (columns == null) return true;

        for (String column : columns) {
            column = column.replaceFirst(prefix, "");

            if (ALL_COLUMNS.contains(column)) {
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }

    public static ArrayList<String> aliasColumnList(String table, String prefix) {
        ArrayList<String> list = new ArrayList<>();

        for (String column : FULL_PROJECTION) {
            String[] split = column.split("[.]");

            if (split.length == 2) {
                // With the one-argument form and prefix "mag_", the entry "magazine.title" becomes
                // "magazine.title AS mag_title", the alias a MagazineCursor built with the same
                // prefix reads.
                list.add(table + column + " AS " + prefix + split[1]);
            } else {
                list.add(column + " AS " + prefix + column);
            }
        }

        return list;
    }

    
    
    public static List<String> getColumnsExcluding(String... columns){
        List<String> saveColumns = new ArrayList<>();
        // With nothing to exclude every column is kept; getColumnsExcluding(TITLE) gives _id, id
        // and date in that order.
        boolean saveAll = (columns == null || columns.length == 0);
        List<String> exclude = saveAll ? new ArrayList<String>() : Arrays.asList(columns);
            
            if (saveAll || !exclude.contains(_ID)) {
                saveColumns.add(_ID);
            }
            if (saveAll || !exclude.contains(ID)) {
                saveColumns.add(ID);
            }
            if (saveAll || !exclude.contains(TITLE)) {
                saveColumns.add(TITLE);
            }
            if (saveAll || !exclude.contains(DATE)) {
                saveColumns.add(DATE);
            }
            
        return saveColumns;
    }

    public static List<String> getColumns(String... columns){
        // Arrays.asList returns a fixed-size list backed by the array, which is why Magazine
        // copies it before adding its own save columns.
        return Arrays.asList(columns);
    }
}
