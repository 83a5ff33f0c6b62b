/*
 * Names the ranking table's columns and content URI, and builds column lists from them for queries
 * and writes. FULL_PROJECTION holds the ten columns qualified with the table name, while
 * ALL_COLUMNS holds the same ten bare names for membership checks. hasColumns checks a caller's
 * projection against the bare set, aliasColumnList rewrites the qualified projection into "AS"
 * clauses for joins, and getColumnsExcluding yields bare names in a fixed order.
 * RankingContentValues, RankingCursor and RankingSelection read these constants, so renaming one
 * here changes every insert, update, filter and read.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RankingColumns implements BaseColumns {
    public static final String TABLE_NAME = "ranking";
    public static final String _ID = BaseColumns._ID;
    public static final String ID = "id";
    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String RANK = "rank";
    public static final String TEAM_ID = "team_id";
    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String TYPE = "type";
    public static final String VALUE = "value";
    public static final String COUNTRY_FLAG = "country_flag";
    public static final String DEFAULT_ORDER = "";
    /**
     * Built from the authority "nl.vi.shared.db" plus the table name, so it ends in "/ranking";
     * RankingSelection and RankingContentValues send their queries and updates here by default.
     */
    public static final Uri CONTENT_URI = Uri
            .parse("content://nl.vi.shared.db/"
                    + TABLE_NAME);
    /**
     * Each entry is "ranking.<column>", for example "ranking.player_id", so names stay unambiguous
     * when the table is joined; the order here is the column order of a full query.
     */
    public static final String[] FULL_PROJECTION = new ArrayList<String>() {
        {
            add(TABLE_NAME + "." + _ID);
            add(TABLE_NAME + "." + ID);
            add(TABLE_NAME + "." + PLAYER_ID);
            add(TABLE_NAME + "." + PLAYER_NAME);
            add(TABLE_NAME + "." + RANK);
            add(TABLE_NAME + "." + TEAM_ID);
            add(TABLE_NAME + "." + TOURNAMENT_ID);
            add(TABLE_NAME + "." + TYPE);
            add(TABLE_NAME + "." + VALUE);
            add(TABLE_NAME + "." + COUNTRY_FLAG);
        }
    }.toArray(new String[]{});
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(PLAYER_ID);
        ALL_COLUMNS.add(PLAYER_NAME);
        ALL_COLUMNS.add(RANK);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(TOURNAMENT_ID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(VALUE);
        ALL_COLUMNS.add(COUNTRY_FLAG);
    }
    /**
     * A null projection counts as asking for every column, so the result is true; otherwise it is
     * true once one entry, with the first match of prefix removed, is a bare column name.
     * String.replaceFirst treats prefix as a regular expression, so with prefix "r_" the entry
     * "r_rank" becomes "rank" and matches.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null) return true;
        for (String c : projection) {
            if (ALL_COLUMNS.contains(c.replaceFirst(prefix, ""))) return true;
        }
        return false;
    }
    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }
    public static ArrayList<String> aliasColumnList(String prefix, String alias) {
        ArrayList<String> aliasArray = new ArrayList<>();
        for (String s : FULL_PROJECTION) {
            String[] split = s.split("[.]");
            if (split.length == 2) {
                // "ranking.player_id" splits into "ranking" and "player_id", so with alias "rk_"
                // this adds "ranking.player_id AS rk_player_id"; a RankingCursor built with prefix
                // "rk_" reads those names back.
                aliasArray.add(prefix + s + " AS " + alias + split[1]);
            } else {
                aliasArray.add(s + " AS " + alias + s);
            }
        }
        return aliasArray;
    }
    public static List<String> getColumnsExcluding(String... excludedColumns) {
        List<String> columns = new ArrayList<String>();
        // A null or empty argument excludes nothing, so all ten names are returned; excluded names
        // that match no column are ignored, and naming one twice has the same effect as naming it
        // once.
        boolean all = null == excludedColumns || excludedColumns.length == 0;
        List<String> excludedList = all ? new ArrayList<String>() : Arrays.asList(excludedColumns);
        if (all || !excludedList.contains(_ID)) columns.add(_ID);
        if (all || !excludedList.contains(ID)) columns.add(ID);
        if (all || !excludedList.contains(PLAYER_ID)) columns.add(PLAYER_ID);
        if (all || !excludedList.contains(PLAYER_NAME)) columns.add(PLAYER_NAME);
        if (all || !excludedList.contains(RANK)) columns.add(RANK);
        if (all || !excludedList.contains(TEAM_ID)) columns.add(TEAM_ID);
        if (all || !excludedList.contains(TOURNAMENT_ID)) columns.add(TOURNAMENT_ID);
        if (all || !excludedList.contains(TYPE)) columns.add(TYPE);
        if (all || !excludedList.contains(VALUE)) columns.add(VALUE);
        if (all || !excludedList.contains(COUNTRY_FLAG)) columns.add(COUNTRY_FLAG);
        return columns;
    }
    /**
     * Arrays.asList returns a fixed-size list backed by the argument array, so adding or removing
     * entries throws and later writes to the array show in the list.
     */
    public static List<String> getColumns(String... columns) {
        return Arrays.asList(columns);
    }
}
