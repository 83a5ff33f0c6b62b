/*
 * Holds the table name, content URI and column names of the live_match table, and builds column
 * lists from them. FULL_PROJECTION gives the columns qualified by table name, aliasColumnList
 * turns them into "AS" clauses for joins, and hasColumns checks a projection against the known
 * column set.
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

public class LiveMatchColumns implements BaseColumns {

    public static final String TABLE_NAME = "live_match";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String _ID = BaseColumns._ID;

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String MATCH_ID = "match_id";

    // @formatter:on
    public static final String[] FULL_PROJECTION = {TABLE_NAME + "." + _ID, TABLE_NAME + "." + MATCH_ID};

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(MATCH_ID);
    }

    public static boolean hasColumns(String[] projection, String tableName) {
        // A null projection counts as a match.
        if (projection == null) {
            return true;
        }

        for (String column : projection) {
            // replaceFirst reads tableName as a regular expression and removes only its first
            // match; for "live_match.match_id" with tableName "live_match." this leaves
            // "match_id", which is a known column, so the result is true.
            String column_simple = column.replaceFirst(tableName, "");
            if (ALL_COLUMNS.contains(column_simple)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    /**
     * Returns a ArrayList with all the columns aliased with the prefix and alias.
     * <p/>
     * Example:
     * LiveMatchColumns.aliasColumnList("first->", "second#") returns:
     * [first->live_match._id AS second#_id, first->live_match.match_id AS second#match_id]
     *
     * @param alias  prefix placed before each column
     * @param prefix prefix for the column
     * @return {@link ArrayList <String>} Aliased projection.
     */
    public static ArrayList<String> aliasColumnList(String alias, String prefix) {
        ArrayList<String> newColumns = new ArrayList<>();
        for (String column : FULL_PROJECTION) {
            // The dot is put in a character class so it is split on literally; "live_match._id"
            // gives two parts, "live_match" and "_id".
            String[] columnSplit = column.split("[.]");
            if (columnSplit.length == 2) {
                // The first argument goes before the column and the second before the alias name;
                // with "t." and "lm_", "live_match._id" becomes "t.live_match._id AS lm__id".
                newColumns.add(alias + column + " AS " + prefix + columnSplit[1]);
            } else {
                newColumns.add(column + " AS " + prefix + column);
            }
        }
        return newColumns;
    }

    public static List<String> getColumnsExcluding(String... excluded) {
        List<String> result = new ArrayList<>();
        // A null or empty argument excludes nothing; the result is always ordered _id first, then
        // match_id.
        boolean allIncluded = excluded == null || excluded.length == 0;
        List<String> excludedList = allIncluded ? Collections.<String>emptyList() : Arrays.asList(excluded);
        if (allIncluded || !excludedList.contains(_ID)){
            result.add(_ID);
        }
        if (allIncluded || !excludedList.contains(MATCH_ID)){
            result.add(MATCH_ID);
        }
        return result;
    }

    public static List<String> getColumns(String... columns) {
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from it fails.
        return Arrays.asList(columns);
    }
}
