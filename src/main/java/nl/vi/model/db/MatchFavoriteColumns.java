package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchFavoriteColumns implements BaseColumns {
    /**
     * Column names and projections for the match_favorite table.
     */
    public static final String TABLE_NAME = "match_favorite";

    /**
     * The authority must match the one passed to applyBatch in MatchFavorite.save.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/match_favorite");

    public static final String _ID = "_id";

    public static final String MATCH_ID = "match_id";

    public static final String IS_FAVORITE = "is_favorite";

    public static final String DEFAULT_ORDER = "";

    /**
     * Fully qualified projection of full table
     * Can be used when joining tables to ensure no ambiguous columns exist
     */
    public static final String[] FULL_PROJECTION;

    private static final Set<String> ALL_COLUMNS;
    static {
        {
            ArrayList<String> cols = new ArrayList<>();

            // Entries are table-qualified, for example "match_favorite.match_id", so joins stay
            // unambiguous.
            cols.add(TABLE_NAME + "." + _ID);
            cols.add(TABLE_NAME + "." + MATCH_ID);
            cols.add(TABLE_NAME + "." + IS_FAVORITE);

            FULL_PROJECTION = cols.toArray(new String[cols.size()]);
        }
    }

    static {
        // Unqualified names, used by hasColumns after the prefix is removed.
        ALL_COLUMNS = new HashSet<>();
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(MATCH_ID);
        ALL_COLUMNS.add(IS_FAVORITE);
    }

    /**
     * Has column
     *
     * @param columns all columns
     * @param prefix  the prefix to remove
     * @return true if column exists
     */
    public static boolean hasColumns(String[] columns, String prefix) {
        // A null projection means all columns, so the table counts as present.
        if (columns == null) {
            return true;
        }

        for (String column : columns) {
            // The prefix is treated as a regular expression and only its first match is removed.
            // One matching column is enough to return true.
            String plainColumn = column.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(plainColumn)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets a list of aliased columns
     *
     * @param columnAlias string to use as alias, example: _id will become match_favorite__id if columnAlias=match_favorite_
     * @return an ArrayList with aliased columns
     */
    public static ArrayList<String> aliasColumnList(String columnAlias) {
        return aliasColumnList("", columnAlias);
    }

    /**
     * Gets a list of aliased columns
     *
     * @param tableAlias  the table alias, e.g. "t2."
     * @param columnAlias string to use as alias, example: _id will become match_favorite__id if columnAlias=match_favorite_
     * @return an ArrayList with aliased columns
     */
    public static ArrayList<String> aliasColumnList(String tableAlias, String columnAlias) {
        ArrayList<String> aliasList = new ArrayList<>();
        for (String column : FULL_PROJECTION) {
            // Splits on a literal dot. For example, tableAlias "t2." and columnAlias "mf_" turn
            // "match_favorite._id" into "t2.match_favorite._id AS mf__id".
            String[] parts = column.split("[.]");
            String part;
            if (parts.length == 2) {
                part = tableAlias + column + " AS " + columnAlias + parts[1];
            } else {
                part = column + " AS " + columnAlias + column;
            }

            aliasList.add(part);
        }
        return aliasList;
    }

    /**
     * Create a projection excluding a list of columns
     *
     * @param excludedColumns The columns to exclude from the projection
     * @return A list that represents the non-excluded columns
     */
    public static List<String> getColumnsExcluding(String... excludedColumns) {
        List<String> columns = new ArrayList<>();

        // Null or empty exclusions return all three columns, always in the order _id, match_id,
        // is_favorite.
        boolean returnAll = excludedColumns == null || excludedColumns.length == 0;
        List<String> excludeColumnList = returnAll ? Collections.<String>emptyList() : Arrays.asList(excludedColumns);

        if (returnAll || !excludeColumnList.contains(_ID)) {
            columns.add(_ID);
        }
        if (returnAll || !excludeColumnList.contains(MATCH_ID)) {
            columns.add(MATCH_ID);
        }
        if (returnAll || !excludeColumnList.contains(IS_FAVORITE)) {
            columns.add(IS_FAVORITE);
        }
        return columns;
    }

    /**
     * Create a list that represents the actual columns
     *
     * @param columns The columns to include
     * @return A list that represents the columns
     */
    public static List<String> getColumns(String... columns) {
        // The list is fixed-size and backed by the array, so add and addAll on it throw
        // UnsupportedOperationException.
        return Arrays.asList(columns);
    }
}
