/*
 * Names the match table, its content URI and its columns, and offers helpers that turn those names
 * into projections. Columns exist in three hand-kept forms: table-qualified in FULL_PROJECTION,
 * bare in ALL_COLUMNS, and bare again in the fixed order of getColumnsExcluding. hasColumns checks
 * a projection against the bare set. aliasColumnList builds "column AS alias" entries from the
 * qualified form. A column added to the table has to be added in all three places, or a helper
 * will silently miss it.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MatchColumns implements BaseColumns {

    public static final String DEFAULT_ORDER = "";

    public static final String TABLE_NAME = "match";
    /**
     * A ContentResolver query against this URI reaches the match table; MatchCalendarSelection
     * uses the matching constant from MatchCalendarColumns in the same way.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/match");

    /**
     * Repeats the BaseColumns name, so the row id keeps the same text whether it is read through
     * this class or through the interface.
     */
    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String AWAY = "away";
    public static final String COMPETITION = "competition";
    public static final String COMPETITION_ID = "competition_id";
    public static final String DAY_ID = "day_id";
    public static final String DATE = "date";
    public static final String HOME = "home";
    public static final String LAST_UPDATED = "last_updated";
    public static final String STATUS = "status";
    public static final String TIME = "time";
    public static final String TOURNAMENT_ID = "tournament_id";
    public static final String VENUE_NAME = "venue_name";
    public static final String WEEK = "week";
    public static final String SCORE_AWAY = "score_away";
    public static final String SCORE_HOME = "score_home";
    public static final String MINUTE = "minute";
    public static final String ATTENDANCE = "attendance";
    public static final String AWAY_CORNERS = "away_corners";
    public static final String HOME_CORNERS = "home_corners";
    public static final String HOME_FORMATION = "home_formation";
    public static final String AWAY_FORMATION = "away_formation";
    public static final String AWAY_OFFSIDES = "away_offsides";
    public static final String HOME_OFFSIDES = "home_offsides";
    public static final String AWAY_SHOTS = "away_shots";
    public static final String HOME_SHOTS = "home_shots";
    public static final String AWAY_SHOTS_AT_GOAL = "away_shots_at_goal";
    public static final String HOME_SHOTS_AT_GOAL = "home_shots_at_goal";
    public static final String HOME_POSSESSION = "home_possession";
    public static final String AWAY_POSSESSION = "away_possession";
    public static final String REFEREE = "referee";
    public static final String HOME_ID = "home_id";
    public static final String AWAY_ID = "away_id";
    public static final String STAGE_NAME = "stage_name";
    public static final String HOME_FOULS = "home_fouls";
    public static final String AWAY_FOULS = "away_fouls";
    public static final String AGGREGATE_WINNER_TEAM_ID = "aggregate_winner_team_id";
    public static final String WINNER_TEAM_ID = "winner_team_id";
    public static final String ENDED_AFTER = "ended_after";
    public static final String SCORE_HOME_PENALTY = "score_home_penalty";
    public static final String SCORE_AWAY_PENALTY = "score_away_penalty";

    /**
     * Every entry is qualified as "match.<column>", with exactly one dot. aliasColumnList depends
     * on that shape when it splits each entry, and the projection stays unambiguous in joins with
     * other tables that share names such as id or date.
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + AWAY,
            TABLE_NAME + "." + COMPETITION,
            TABLE_NAME + "." + COMPETITION_ID,
            TABLE_NAME + "." + DAY_ID,
            TABLE_NAME + "." + DATE,
            TABLE_NAME + "." + HOME,
            TABLE_NAME + "." + LAST_UPDATED,
            TABLE_NAME + "." + STATUS,
            TABLE_NAME + "." + TIME,
            TABLE_NAME + "." + TOURNAMENT_ID,
            TABLE_NAME + "." + VENUE_NAME,
            TABLE_NAME + "." + WEEK,
            TABLE_NAME + "." + SCORE_AWAY,
            TABLE_NAME + "." + SCORE_HOME,
            TABLE_NAME + "." + MINUTE,
            TABLE_NAME + "." + ATTENDANCE,
            TABLE_NAME + "." + AWAY_CORNERS,
            TABLE_NAME + "." + HOME_CORNERS,
            TABLE_NAME + "." + HOME_FORMATION,
            TABLE_NAME + "." + AWAY_FORMATION,
            TABLE_NAME + "." + AWAY_OFFSIDES,
            TABLE_NAME + "." + HOME_OFFSIDES,
            TABLE_NAME + "." + AWAY_SHOTS,
            TABLE_NAME + "." + HOME_SHOTS,
            TABLE_NAME + "." + AWAY_SHOTS_AT_GOAL,
            TABLE_NAME + "." + HOME_SHOTS_AT_GOAL,
            TABLE_NAME + "." + HOME_POSSESSION,
            TABLE_NAME + "." + AWAY_POSSESSION,
            TABLE_NAME + "." + REFEREE,
            TABLE_NAME + "." + HOME_ID,
            TABLE_NAME + "." + AWAY_ID,
            TABLE_NAME + "." + STAGE_NAME,
            TABLE_NAME + "." + HOME_FOULS,
            TABLE_NAME + "." + AWAY_FOULS,
            TABLE_NAME + "." + AGGREGATE_WINNER_TEAM_ID,
            TABLE_NAME + "." + WINNER_TEAM_ID,
            TABLE_NAME + "." + ENDED_AFTER,
            TABLE_NAME + "." + SCORE_HOME_PENALTY,
            TABLE_NAME + "." + SCORE_AWAY_PENALTY
    };

    /**
     * Holds bare, unqualified names only, so any lookup has to strip a table or alias prefix
     * first; hasColumns does this.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        // The entries mirror the constants above one for one, with no prefix.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(AWAY);
        ALL_COLUMNS.add(COMPETITION);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(DAY_ID);
        ALL_COLUMNS.add(DATE);
        ALL_COLUMNS.add(HOME);
        ALL_COLUMNS.add(LAST_UPDATED);
        ALL_COLUMNS.add(STATUS);
        ALL_COLUMNS.add(TIME);
        ALL_COLUMNS.add(TOURNAMENT_ID);
        ALL_COLUMNS.add(VENUE_NAME);
        ALL_COLUMNS.add(WEEK);
        ALL_COLUMNS.add(SCORE_AWAY);
        ALL_COLUMNS.add(SCORE_HOME);
        ALL_COLUMNS.add(MINUTE);
        ALL_COLUMNS.add(ATTENDANCE);
        ALL_COLUMNS.add(AWAY_CORNERS);
        ALL_COLUMNS.add(HOME_CORNERS);
        ALL_COLUMNS.add(HOME_FORMATION);
        ALL_COLUMNS.add(AWAY_FORMATION);
        ALL_COLUMNS.add(AWAY_OFFSIDES);
        ALL_COLUMNS.add(HOME_OFFSIDES);
        ALL_COLUMNS.add(AWAY_SHOTS);
        ALL_COLUMNS.add(HOME_SHOTS);
        ALL_COLUMNS.add(AWAY_SHOTS_AT_GOAL);
        ALL_COLUMNS.add(HOME_SHOTS_AT_GOAL);
        ALL_COLUMNS.add(HOME_POSSESSION);
        ALL_COLUMNS.add(AWAY_POSSESSION);
        ALL_COLUMNS.add(REFEREE);
        ALL_COLUMNS.add(HOME_ID);
        ALL_COLUMNS.add(AWAY_ID);
        ALL_COLUMNS.add(STAGE_NAME);
        ALL_COLUMNS.add(HOME_FOULS);
        ALL_COLUMNS.add(AWAY_FOULS);
        ALL_COLUMNS.add(AGGREGATE_WINNER_TEAM_ID);
        ALL_COLUMNS.add(WINNER_TEAM_ID);
        ALL_COLUMNS.add(ENDED_AFTER);
        ALL_COLUMNS.add(SCORE_HOME_PENALTY);
        ALL_COLUMNS.add(SCORE_AWAY_PENALTY);
    }

    /**
     * Tells whether a projection asks for at least one column of this table. For example,
     * {"match.home", "team.name"} with alias "match." strips the first entry to "home", which is
     * in the set, so the result is true. A projection naming none of these columns gives false.
     */
    public static boolean hasColumns(String[] projection, String alias) {
        // A null projection means all columns, so it always counts as a match.
        if (projection == null) return true;
        for (String column : projection) {
            // replaceFirst reads alias as a regular expression and removes only its first match,
            // so a dot in the alias matches any character. The comparison with the bare names is
            // exact and case-sensitive.
            if (ALL_COLUMNS.contains(column.replaceFirst(alias, ""))) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String aliasPrefix) {
        // Adds no table prefix, so each entry begins with the qualified column from
        // FULL_PROJECTION.
        return aliasColumnList("", aliasPrefix);
    }

    /**
     * Builds one entry per FULL_PROJECTION column in the same order. With tableName "x." and
     * aliasPrefix "m_", "match.home" becomes "x.match.home AS m_home": tableName goes verbatim in
     * front of the already qualified column, and only the bare name after the dot takes the
     * prefix.
     */
    public static ArrayList<String> aliasColumnList(String tableName, String aliasPrefix) {
        ArrayList<String> list = new ArrayList<>();
        for (String column : MatchColumns.FULL_PROJECTION) {
            // split takes a regex, so the dot is put in a character class to match only a literal
            // dot. Entries with exactly one dot take the first branch; any other shape is aliased
            // whole.
            String[] parts = column.split("[.]");
            if (parts.length == 2) {
                list.add(tableName + column + " AS " + aliasPrefix + parts[1]);
            } else {
                list.add(column + " AS " + aliasPrefix + column);
            }
        }
        return list;
    }

    /**
     * Returns bare column names in declaration order, leaving out those named. For example,
     * ("home", "away") gives all 41 names except those two, starting _id, id, competition.
     * Matching is exact, so a qualified name such as "match.home" excludes nothing, and unknown
     * names have no effect.
     */
    public static List<String> getColumnsExcluding(String... excludedColumns) {
        List<String> columns = new ArrayList<>();

        // A null or empty argument turns every check below into true, so all columns are returned.
        // The null case is swapped for an empty array first, because Arrays.asList on a null array
        // would throw.
        boolean emptyList = (excludedColumns == null || excludedColumns.length == 0);
        List<String> excludeColumns = Arrays.asList(excludedColumns == null ? new String[0] : excludedColumns);

        // Each column gets the same test, one block per column in declaration order. A new column
        // needs its own block here or it will never be returned.
        if (emptyList || !excludeColumns.contains(_ID)) {
            columns.add(_ID);
        }
        if (emptyList || !excludeColumns.contains(ID)) {
            columns.add(ID);
        }
        if (emptyList || !excludeColumns.contains(AWAY)) {
            columns.add(AWAY);
        }
        if (emptyList || !excludeColumns.contains(COMPETITION)) {
            columns.add(COMPETITION);
        }
        if (emptyList || !excludeColumns.contains(COMPETITION_ID)) {
            columns.add(COMPETITION_ID);
        }
        if (emptyList || !excludeColumns.contains(DAY_ID)) {
            columns.add(DAY_ID);
        }
        if (emptyList || !excludeColumns.contains(DATE)) {
            columns.add(DATE);
        }
        if (emptyList || !excludeColumns.contains(HOME)) {
            columns.add(HOME);
        }
        if (emptyList || !excludeColumns.contains(LAST_UPDATED)) {
            columns.add(LAST_UPDATED);
        }
        if (emptyList || !excludeColumns.contains(STATUS)) {
            columns.add(STATUS);
        }
        if (emptyList || !excludeColumns.contains(TIME)) {
            columns.add(TIME);
        }
        if (emptyList || !excludeColumns.contains(TOURNAMENT_ID)) {
            columns.add(TOURNAMENT_ID);
        }
        if (emptyList || !excludeColumns.contains(VENUE_NAME)) {
            columns.add(VENUE_NAME);
        }
        if (emptyList || !excludeColumns.contains(WEEK)) {
            columns.add(WEEK);
        }
        if (emptyList || !excludeColumns.contains(SCORE_AWAY)) {
            columns.add(SCORE_AWAY);
        }
        if (emptyList || !excludeColumns.contains(SCORE_HOME)) {
            columns.add(SCORE_HOME);
        }
        if (emptyList || !excludeColumns.contains(MINUTE)) {
            columns.add(MINUTE);
        }
        if (emptyList || !excludeColumns.contains(ATTENDANCE)) {
            columns.add(ATTENDANCE);
        }
        if (emptyList || !excludeColumns.contains(AWAY_CORNERS)) {
            columns.add(AWAY_CORNERS);
        }
        if (emptyList || !excludeColumns.contains(HOME_CORNERS)) {
            columns.add(HOME_CORNERS);
        }
        if (emptyList || !excludeColumns.contains(HOME_FORMATION)) {
            columns.add(HOME_FORMATION);
        }
        if (emptyList || !excludeColumns.contains(AWAY_FORMATION)) {
            columns.add(AWAY_FORMATION);
        }
        if (emptyList || !excludeColumns.contains(AWAY_OFFSIDES)) {
            columns.add(AWAY_OFFSIDES);
        }
        if (emptyList || !excludeColumns.contains(HOME_OFFSIDES)) {
            columns.add(HOME_OFFSIDES);
        }
        if (emptyList || !excludeColumns.contains(AWAY_SHOTS)) {
            columns.add(AWAY_SHOTS);
        }
        if (emptyList || !excludeColumns.contains(HOME_SHOTS)) {
            columns.add(HOME_SHOTS);
        }
        if (emptyList || !excludeColumns.contains(AWAY_SHOTS_AT_GOAL)) {
            columns.add(AWAY_SHOTS_AT_GOAL);
        }
        if (emptyList || !excludeColumns.contains(HOME_SHOTS_AT_GOAL)) {
            columns.add(HOME_SHOTS_AT_GOAL);
        }
        if (emptyList || !excludeColumns.contains(HOME_POSSESSION)) {
            columns.add(HOME_POSSESSION);
        }
        if (emptyList || !excludeColumns.contains(AWAY_POSSESSION)) {
            columns.add(AWAY_POSSESSION);
        }
        if (emptyList || !excludeColumns.contains(REFEREE)) {
            columns.add(REFEREE);
        }
        if (emptyList || !excludeColumns.contains(HOME_ID)) {
            columns.add(HOME_ID);
        }
        if (emptyList || !excludeColumns.contains(AWAY_ID)) {
            columns.add(AWAY_ID);
        }
        if (emptyList || !excludeColumns.contains(STAGE_NAME)) {
            columns.add(STAGE_NAME);
        }
        if (emptyList || !excludeColumns.contains(HOME_FOULS)) {
            columns.add(HOME_FOULS);
        }
        if (emptyList || !excludeColumns.contains(AWAY_FOULS)) {
            columns.add(AWAY_FOULS);
        }
        if (emptyList || !excludeColumns.contains(AGGREGATE_WINNER_TEAM_ID)) {
            columns.add(AGGREGATE_WINNER_TEAM_ID);
        }
        if (emptyList || !excludeColumns.contains(WINNER_TEAM_ID)) {
            columns.add(WINNER_TEAM_ID);
        }
        if (emptyList || !excludeColumns.contains(ENDED_AFTER)) {
            columns.add(ENDED_AFTER);
        }
        if (emptyList || !excludeColumns.contains(SCORE_HOME_PENALTY)) {
            columns.add(SCORE_HOME_PENALTY);
        }
        if (emptyList || !excludeColumns.contains(SCORE_AWAY_PENALTY)) {
            columns.add(SCORE_AWAY_PENALTY);
        }

        // The list is a new, mutable ArrayList, so callers may change it freely.
        return columns;
    }

    /**
     * Wraps the given names in a fixed-size list backed by the argument array: add and remove
     * throw UnsupportedOperationException, and set writes through to the array. A null array
     * throws NullPointerException, and the names are not checked against ALL_COLUMNS.
     */
    public static List<String> getColumns(String... includedColumns) {
        return Arrays.asList(includedColumns);
    }

}
