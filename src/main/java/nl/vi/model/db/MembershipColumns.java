/*
 * Defines the membership table's name, content URI and column names, plus static helpers that
 * build projections and column-name lists from them. FULL_PROJECTION holds each column qualified
 * with the table name. aliasColumnList rewrites those entries as "source AS alias" strings, and
 * hasColumns checks a projection against ALL_COLUMNS. getColumnsExcluding and getColumns produce
 * plain name lists, such as the column lists a Membership save accepts. Each column appears
 * separately in the constants, FULL_PROJECTION, ALL_COLUMNS and getColumnsExcluding, so a new
 * column has to be added to all four.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MembershipColumns implements BaseColumns {

    public static final String TABLE_NAME = "membership_v2";
    /**
     * The authority part matches the one Membership.save passes to applyBatch, so operations built
     * against this URI go to the same provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String APPEARANCES = "appearances";
    public static final String COMPETITION_ID = "competition_id";
    public static final String COMPETITION_NAME = "competition_name";
    public static final String PLAYER_ID = "player_id";
    public static final String PLAYER_NAME = "player_name";
    public static final String START_DATE = "start_date";
    public static final String TEAM_ID = "team_id";
    public static final String TEAM_NAME = "team_name";
    public static final String TYPE = "type";
    public static final String YEAR = "year";
    public static final String POSITION = "position";
    public static final String SHIRT_NUMBER = "shirt_number";
    public static final String POSITION_LABEL = "position_label";

    /**
     * Order by string
     */
    public static final String DEFAULT_ORDER = "";

    /**
     * Entries take the form "membership_v2.year"; aliasColumnList depends on that single dot to
     * split off the bare column name.
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + APPEARANCES,
            TABLE_NAME + "." + COMPETITION_ID,
            TABLE_NAME + "." + COMPETITION_NAME,
            TABLE_NAME + "." + PLAYER_ID,
            TABLE_NAME + "." + PLAYER_NAME,
            TABLE_NAME + "." + START_DATE,
            TABLE_NAME + "." + TEAM_ID,
            TABLE_NAME + "." + TEAM_NAME,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + YEAR,
            TABLE_NAME + "." + POSITION,
            TABLE_NAME + "." + SHIRT_NUMBER,
            TABLE_NAME + "." + POSITION_LABEL
    };

    /**
     * Holds bare, unqualified names only; it is filled once by the static block below and read by
     * hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(APPEARANCES);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(COMPETITION_NAME);
        ALL_COLUMNS.add(PLAYER_ID);
        ALL_COLUMNS.add(PLAYER_NAME);
        ALL_COLUMNS.add(START_DATE);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(TEAM_NAME);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(YEAR);
        ALL_COLUMNS.add(POSITION);
        ALL_COLUMNS.add(SHIRT_NUMBER);
        ALL_COLUMNS.add(POSITION_LABEL);
    }

    /**
     * A null projection counts as a match. Otherwise the method returns true as soon as one entry,
     * with columnPrefix stripped, is a known column. For example, prefix "m[.]" and {"m.year"}
     * give "year", so the result is true. columnPrefix is treated as a regular expression by
     * replaceFirst, so a plain "." in it matches any character.
     */
    public static boolean hasColumns(String[] projection, String columnPrefix) {
        if (projection == null) return true;
        for (String c : projection) {
            String column = c.replaceFirst(columnPrefix, "");
            if (ALL_COLUMNS.contains(column)) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String tableAlias) {
        return aliasColumnList("", tableAlias);
    }

    /**
     * For "membership_v2.year" with prefix "j." and alias "m_", this yields "j.membership_v2.year
     * AS m_year". Entries without exactly one dot keep their whole text as both the source and the
     * alias suffix.
     */
    public static ArrayList<String> aliasColumnList(String prefix, String tableAlias) {
        ArrayList<String> columns = new ArrayList<>();
        for (String projection : FULL_PROJECTION) {
            String[] arr = projection.split("[.]");
            if (arr.length == 2) {
                columns.add(prefix + projection + " AS " + tableAlias + arr[1]);
            } else {
                columns.add(projection + " AS " + tableAlias + projection);
            }
        }
        return columns;
    }

    /**
     * Keeps the fixed column order and drops any name found in excluded. A null or empty argument
     * returns all 15 columns, and getColumnsExcluding(_ID) returns 14 names starting with "id".
     * Names that match no column are ignored.
     */
    public static List<String> getColumnsExcluding(String... excluded) {
        List<String> list = new ArrayList<>();
        boolean includeAll = excluded == null || excluded.length == 0;
        List<String> excludedList = includeAll ? new ArrayList<String>() : Arrays.asList(excluded);
        if (includeAll || !excludedList.contains(_ID)) {
            list.add(_ID);
        }
        if (includeAll || !excludedList.contains(ID)) {
            list.add(ID);
        }
        if (includeAll || !excludedList.contains(APPEARANCES)) {
            list.add(APPEARANCES);
        }
        if (includeAll || !excludedList.contains(COMPETITION_ID)) {
            list.add(COMPETITION_ID);
        }
        if (includeAll || !excludedList.contains(COMPETITION_NAME)) {
            list.add(COMPETITION_NAME);
        }
        if (includeAll || !excludedList.contains(PLAYER_ID)) {
            list.add(PLAYER_ID);
        }
        if (includeAll || !excludedList.contains(PLAYER_NAME)) {
            list.add(PLAYER_NAME);
        }
        if (includeAll || !excludedList.contains(START_DATE)) {
            list.add(START_DATE);
        }
        if (includeAll || !excludedList.contains(TEAM_ID)) {
            list.add(TEAM_ID);
        }
        if (includeAll || !excludedList.contains(TEAM_NAME)) {
            list.add(TEAM_NAME);
        }
        if (includeAll || !excludedList.contains(TYPE)) {
            list.add(TYPE);
        }
        if (includeAll || !excludedList.contains(YEAR)) {
            list.add(YEAR);
        }
        if (includeAll || !excludedList.contains(POSITION)) {
            list.add(POSITION);
        }
        if (includeAll || !excludedList.contains(SHIRT_NUMBER)) {
            list.add(SHIRT_NUMBER);
        }
        if (includeAll || !excludedList.contains(POSITION_LABEL)) {
            list.add(POSITION_LABEL);
        }
        return list;
    }

    /**
     * Arrays.asList returns a fixed-size view of the arguments. Membership.addAllContentOperations
     * copies the list before adding its own save columns, so it is never resized there.
     */
    public static List<String> getColumns(String... include) {
        return Arrays.asList(include);
    }
}
