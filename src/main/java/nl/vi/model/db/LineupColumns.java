/*
 * Names the lineup table, its content URI and its columns, and derives the column lists used to
 * query and save Lineup rows. FULL_PROJECTION carries table-qualified names for queries, while the
 * bare names serve as ContentValues keys and cursor column names. hasColumns, aliasColumnList,
 * getColumnsExcluding and getColumns build on these two forms.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LineupColumns implements BaseColumns{

    public static final String TABLE_NAME = "lineup";

    /**
     * Its authority, nl.vi.shared.db, is the one Lineup.save passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = "";

    public static final String ID = "id";
    public static final String MATCH_ID = "match_id";
    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String TEAM_ID = "team_id";
    public static final String SHIRT_NUMBER = "shirt_number";
    public static final String POSITION_NAME = "position_name";
    public static final String SORT_ORDER = "sort_order";


    /**
     * Entries look like lineup.player_id, which keeps the names unambiguous when the table is
     * joined.
     */
    public static final String[] FULL_PROJECTION = new ArrayList<String>() {{

        add(TABLE_NAME + "." + _ID);
        add(TABLE_NAME + "." + ID);
        add(TABLE_NAME + "." + MATCH_ID);
        add(TABLE_NAME + "." + PLAYER_ID);
        add(TABLE_NAME + "." + PLAYER_NAME);
        add(TABLE_NAME + "." + TEAM_ID);
        add(TABLE_NAME + "." + SHIRT_NUMBER);
        add(TABLE_NAME + "." + POSITION_NAME);
        add(TABLE_NAME + "." + SORT_ORDER);

    }}.toArray(new String[]{});

    /**
     * Holds bare names only, so hasColumns can match a column once its table prefix is stripped.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(MATCH_ID);
        ALL_COLUMNS.add(PLAYER_ID);
        ALL_COLUMNS.add(PLAYER_NAME);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(SHIRT_NUMBER);
        ALL_COLUMNS.add(POSITION_NAME);
        ALL_COLUMNS.add(SORT_ORDER);
    }

    /**
     * Returns true for a null projection, and otherwise as soon as any one column is a lineup
     * column after the first match of projectionPrepend is removed. An empty array gives false.
     * The prepend is used as a regular expression, so the dot in "lineup." matches any character.
     */
    public static boolean hasColumns(String[] projection, String projectionPrepend) {
        if (projection == null) {
            return true;
        }

        for (String column : projection) {
            String columnName = column.replaceFirst(projectionPrepend, "");
            if (ALL_COLUMNS.contains(columnName)) {
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    /**
     * With prepend "" and alias "l_", the entry lineup.player_id becomes "lineup.player_id AS
     * l_player_id", which a LineupCursor built with prefix "l_" reads back.
     */
    public static ArrayList<String> aliasColumnList(String prepend, String alias) {
        ArrayList<String> aliasedList = new ArrayList<String>();
        for (String column : FULL_PROJECTION) {
            String columnSplit[] = column.split("[.]");
            if (columnSplit.length == 2) {
                aliasedList.add(prepend + column + " AS " + alias + columnSplit[1]);
            } else {
                aliasedList.add(column + " AS " + alias + column);
            }

        }
        return aliasedList;
    }

    public static List<String> getColumnsExcluding(String...exclude){
            List<String> columns = new ArrayList<String>();
            // Null or empty input yields all nine columns. Otherwise each listed name is dropped
            // and unknown names are ignored, so excluding "_id" leaves the other eight in this
            // order.
            boolean includeAll = exclude == null || exclude.length == 0;
            List<String> exclusionList = includeAll ? new ArrayList<String>() : Arrays.asList(exclude);
            if (includeAll || !exclusionList.contains(_ID)) {
                columns.add(_ID);
            }
            if (includeAll || !exclusionList.contains(ID)) {
                columns.add(ID);
            }
            if (includeAll || !exclusionList.contains(MATCH_ID)) {
                columns.add(MATCH_ID);
            }
            if (includeAll || !exclusionList.contains(PLAYER_ID)) {
                columns.add(PLAYER_ID);
            }
            if (includeAll || !exclusionList.contains(PLAYER_NAME)) {
                columns.add(PLAYER_NAME);
            }
            if (includeAll || !exclusionList.contains(TEAM_ID)) {
                columns.add(TEAM_ID);
            }
            if (includeAll || !exclusionList.contains(SHIRT_NUMBER)) {
                columns.add(SHIRT_NUMBER);
            }
            if (includeAll || !exclusionList.contains(POSITION_NAME)) {
                columns.add(POSITION_NAME);
            }
            if (includeAll || !exclusionList.contains(SORT_ORDER)) {
                columns.add(SORT_ORDER);
            }
            return columns;
    }

    /**
     * Arrays.asList gives a fixed-size list backed by the arguments, so adding to it throws.
     * Lineup.addAllContentOperations therefore merges save columns into a copy instead.
     */
    public static List<String> getColumns(String...include){
            return Arrays.asList(include);
    }
}
