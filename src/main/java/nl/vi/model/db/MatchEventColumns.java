/*
 * Names the columns, content URI and table of the match_event store, and derives column lists from
 * them for queries. FULL_PROJECTION holds table-qualified names and feeds aliasColumnList, which
 * renames each column for joins. ALL_COLUMNS holds bare names and backs hasColumns, which checks
 * whether a projection touches this table. getColumnsExcluding and getColumns build bare-name
 * lists of the kind MatchEventContentValues.setValues(match, columns) filters on.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchEventColumns implements BaseColumns {
    /**
     * Content provider address for match_event rows; MatchEventContentValues.uri() returns it, so
     * writes made through that class go here.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/match_event");
    /**
     * The row's own "id" column, separate from the "_id" key declared below; both appear in every
     * list this class builds.
     */
    public static final String ID = "id";
    public static final String DATE = "date";
    public static final String MATCH_ID = "match_id";
    public static final String PERIOD = "period";
    public static final String SUB_IN_ID = "sub_in_id";
    public static final String SUB_IN_NAME = "sub_in_name";
    public static final String SUB_IN_SHIRT_NUMBER = "sub_in_shirt_number";
    public static final String SUB_OFF_ID = "sub_off_id";
    public static final String SUB_OFF_NAME = "sub_off_name";
    public static final String SUB_OFF_SHIRT_NUMBER = "sub_off_shirt_number";
    public static final String MATCH_MINUTE = "match_minute";
    public static final String TEAM_ID = "team_id";
    public static final String EVENT_TYPE = "event_type";
    public static final String PLAYER_NAME = "player_name";
    public static final String PLAYER_ID = "player_id";
    public static final String ASSIST_PLAYER_NAME = "assist_player_name";
    public static final String ASSIST_PLAYER_ID = "assist_player_id";
    public static final String LAST_UPDATED = "last_updated";
    public static final String SORT_ORDER = "sort_order";
    public static final String OUTCOME = "outcome";
    public static final String TEAM_PENALTY_NUMBER = "team_penalty_number";
    public static final String SCORE_AWAY_PENALTY = "score_away_penalty";
    public static final String SCORE_HOME_PENALTY = "score_home_penalty";
    /**
     * Redeclares the same "_id" name that BaseColumns defines, so unqualified _ID in this package
     * resolves to this field.
     */
    public static final String _ID = "_id";

    public static final String TABLE_NAME = "match_event";
    public static final String DEFAULT_ORDER = "";

    /**
     * Every entry has the form "match_event.<column>", in table order with _id first.
     * aliasColumnList splits each entry on the dot, so each entry must keep exactly one dot.
     */
    public static final String[] FULL_PROJECTION = new String[] {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + DATE,
            TABLE_NAME + "." + MATCH_ID,
            TABLE_NAME + "." + PERIOD,
            TABLE_NAME + "." + SUB_IN_ID,
            TABLE_NAME + "." + SUB_IN_NAME,
            TABLE_NAME + "." + SUB_IN_SHIRT_NUMBER,
            TABLE_NAME + "." + SUB_OFF_ID,
            TABLE_NAME + "." + SUB_OFF_NAME,
            TABLE_NAME + "." + SUB_OFF_SHIRT_NUMBER,
            TABLE_NAME + "." + MATCH_MINUTE,
            TABLE_NAME + "." + TEAM_ID,
            TABLE_NAME + "." + EVENT_TYPE,
            TABLE_NAME + "." + PLAYER_NAME,
            TABLE_NAME + "." + PLAYER_ID,
            TABLE_NAME + "." + ASSIST_PLAYER_NAME,
            TABLE_NAME + "." + ASSIST_PLAYER_ID,
            TABLE_NAME + "." + LAST_UPDATED,
            TABLE_NAME + "." + SORT_ORDER,
            TABLE_NAME + "." + OUTCOME,
            TABLE_NAME + "." + TEAM_PENALTY_NUMBER,
            TABLE_NAME + "." + SCORE_AWAY_PENALTY,
            TABLE_NAME + "." + SCORE_HOME_PENALTY
    };

    /**
     * Bare, unqualified column names with no order, used only for membership tests in hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>() {{
        add(_ID);
        add(ID);
        add(DATE);
        add(MATCH_ID);
        add(PERIOD);
        add(SUB_IN_ID);
        add(SUB_IN_NAME);
        add(SUB_IN_SHIRT_NUMBER);
        add(SUB_OFF_ID);
        add(SUB_OFF_NAME);
        add(SUB_OFF_SHIRT_NUMBER);
        add(MATCH_MINUTE);
        add(TEAM_ID);
        add(EVENT_TYPE);
        add(PLAYER_NAME);
        add(PLAYER_ID);
        add(ASSIST_PLAYER_NAME);
        add(ASSIST_PLAYER_ID);
        add(LAST_UPDATED);
        add(SORT_ORDER);
        add(OUTCOME);
        add(TEAM_PENALTY_NUMBER);
        add(SCORE_AWAY_PENALTY);
        add(SCORE_HOME_PENALTY);
    }};

    /**
     * Reports whether any projection entry is a bare column of this table once its first match of
     * alias is removed. A null projection means all columns and counts as a match, while an empty
     * array returns false. For alias "me." and projection {"x.name", "me.period"}, the second
     * entry becomes "period", so the result is true. replaceFirst reads alias as a regular
     * expression, not as literal text.
     */
    public static boolean hasColumns(String[] projection, String alias) {
        if(projection == null) return true;

        for (String c : projection) {
            c = c.replaceFirst(alias, "");
            if (ALL_COLUMNS.contains(c)) return true;
        }

        return false;
    }

    /**
     * Same as the two-argument form with no table prefix; alias "me_" turns the period entry into
     * "match_event.period AS me_period".
     */
    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    /**
     * Builds one "qualified AS alias" term per FULL_PROJECTION entry, in the same order.
     * tableAlias is joined directly in front of "match_event." with no separator, and columnAlias
     * is joined in front of the bare name. With tableAlias "t" and columnAlias "e_", the period
     * entry becomes "tmatch_event.period AS e_period".
     */
    public static ArrayList<String> aliasColumnList(String tableAlias, String columnAlias) {
        ArrayList<String> tmp = new ArrayList<>();
        for (String f : FULL_PROJECTION) {
            String[] p = f.split("[.]");

            if (p.length == 2) {
                tmp.add(tableAlias + f + " AS " + columnAlias + p[1]);
            } else {
                tmp.add(f + " AS " + columnAlias + f);
            }
        }
        return tmp;
    }

    /**
     * Returns bare column names in table order, leaving out those named in exclude. A null or
     * empty exclude, including a call with no arguments, yields all 24 names. Names that match no
     * column are ignored, and matching is exact and case-sensitive.
     */
    public static List<String> getColumnsExcluding(String... exclude) {
        List<String> columns = new ArrayList<String>();
        boolean all = (exclude == null || exclude.length == 0);
        List<String> exc = exclude == null ? new ArrayList<String>() : Arrays.asList(exclude);

        // Each check below follows this pattern, and its literal must stay equal to the constant
        // of the same column so that setValues(match, columns) picks the column up.
        if(all || !exc.contains("_id")) columns.add("_id");

        if(all || !exc.contains("id")) columns.add("id");

        if(all || !exc.contains("date")) columns.add("date");

        if(all || !exc.contains("match_id")) columns.add("match_id");

        if(all || !exc.contains("period")) columns.add("period");

        if(all || !exc.contains("sub_in_id")) columns.add("sub_in_id");

        if(all || !exc.contains("sub_in_name")) columns.add("sub_in_name");

        if(all || !exc.contains("sub_in_shirt_number")) columns.add("sub_in_shirt_number");

        if(all || !exc.contains("sub_off_id")) columns.add("sub_off_id");

        if(all || !exc.contains("sub_off_name")) columns.add("sub_off_name");

        if(all || !exc.contains("sub_off_shirt_number")) columns.add("sub_off_shirt_number");

        if(all || !exc.contains("match_minute")) columns.add("match_minute");

        if(all || !exc.contains("team_id")) columns.add("team_id");

        if(all || !exc.contains("event_type")) columns.add("event_type");

        if(all || !exc.contains("player_name")) columns.add("player_name");

        if(all || !exc.contains("player_id")) columns.add("player_id");

        if(all || !exc.contains("assist_player_name")) columns.add("assist_player_name");

        if(all || !exc.contains("assist_player_id")) columns.add("assist_player_id");

        if(all || !exc.contains("last_updated")) columns.add("last_updated");

        if(all || !exc.contains("sort_order")) columns.add("sort_order");

        if(all || !exc.contains("outcome")) columns.add("outcome");

        if(all || !exc.contains("team_penalty_number")) columns.add("team_penalty_number");

        if(all || !exc.contains("score_away_penalty")) columns.add("score_away_penalty");

        if(all || !exc.contains("score_home_penalty")) columns.add("score_home_penalty");

        return columns;
    }

    /**
     * Wraps the arguments as given, with no validation. Arrays.asList returns a fixed-size list
     * backed by the array, so adding to or removing from it throws UnsupportedOperationException.
     */
    public static List<String> getColumns(String... columns) {
        return Arrays.asList(columns);
    }
}
