/*
 * Names the tournament_order table, its content URI and its five columns, and offers helpers for
 * building projections. FULL_PROJECTION qualifies each column with the table name for use in
 * queries. ALL_COLUMNS keeps the bare names used to test whether a projection touches this table.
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
 * Columns for the {@code tournament_order} table.
 */
public class TournamentOrderColumns implements BaseColumns {
    public static final String TABLE_NAME = "tournament_order";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/tournament_order");

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ACTIVE = "active";

    public static final String COMPETITION_ID = "competition_id";

    public static final String DEFAULT_ORDER = "";

    public static final String SORT_ORDER = "sort_order";

    public static final String TOURNAMENT_ID = "tournament_id";

    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME+"."+_ID,
            TABLE_NAME+"."+TOURNAMENT_ID,
            TABLE_NAME+"."+COMPETITION_ID,
            TABLE_NAME+"."+SORT_ORDER,
            TABLE_NAME+"."+ACTIVE};

    /**
     * Holds bare column names without the table prefix, so hasColumns strips the prefix before
     * checking.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TOURNAMENT_ID);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(SORT_ORDER);
        ALL_COLUMNS.add(ACTIVE);
    }

    /**
     * A null projection counts as all columns and returns true. Otherwise the first match of
     * tablePrefix, treated as a regular expression, is removed from each entry. For example,
     * prefix "tournament_order." turns "tournament_order.sort_order" into "sort_order", which
     * matches.
     */
    public static boolean hasColumns(String[] projection, String tablePrefix) {
        if(projection == null) return true;
        for(String pc : projection) {
            String c = pc.replaceFirst(tablePrefix, "");
            if(ALL_COLUMNS.contains(c)) return true;
        }
        return false;

    }

    public static ArrayList<String> aliasColumnList(String aliasPrefix) {
        return aliasColumnList("", aliasPrefix);
    }

    /**
     * Each qualified entry is split on the dot and aliased by its column name, with
     * originalTablePrefix placed in front of the whole entry. For example, newTablePrefix "to_"
     * turns "tournament_order.active" into "tournament_order.active AS to_active".
     */
    public static ArrayList<String> aliasColumnList(String originalTablePrefix, String newTablePrefix) {
        ArrayList<String> aliasColumns = new ArrayList<>();
        for(String projection: FULL_PROJECTION) {
            String[] names = projection.split("[.]");
            if(names.length == 2) {
                aliasColumns.add(originalTablePrefix + projection + " AS " + newTablePrefix + names[1]);
            } else {
                aliasColumns.add(projection + " AS " + newTablePrefix + projection );
            }
        }
        return aliasColumns;

    }

    public static List<String> getColumnsExcluding(String ... columns) {
        List<String> returnColumns = new ArrayList<>();
        // Null or no arguments return all five columns in a fixed order. Otherwise each listed
        // name is left out, so getColumnsExcluding("_id") returns the other four.
        boolean all = columns == null || columns.length == 0;
        List<String> list = all ? Collections.<String>emptyList() : Arrays.asList(columns);
        if (all || !list.contains(_ID)) {
            returnColumns.add(_ID);
        }
        if (all || !list.contains(TOURNAMENT_ID)) {
            returnColumns.add(TOURNAMENT_ID);
        }
        if (all || !list.contains(COMPETITION_ID)) {
            returnColumns.add(COMPETITION_ID);
        }
        if (all || !list.contains(SORT_ORDER)) {
            returnColumns.add(SORT_ORDER);
        }
        if (all || !list.contains(ACTIVE)) {
            returnColumns.add(ACTIVE);
        }
        return returnColumns;
    }

    public static List<String> getColumns(String ... columns) {
        // The list is backed by the given array and has a fixed size, so adding or removing
        // elements throws.
        return Arrays.asList(columns);
    }

}
