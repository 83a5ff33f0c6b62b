/*
 * Names the columns of the standing table and builds column lists for queries against it. The
 * constant names feed three derived views: FULL_PROJECTION holds each name qualified with the
 * table name, ALL_COLUMNS holds the bare names for membership tests in hasColumns, and
 * getColumnsExcluding rebuilds the bare list in declaration order. aliasColumnList turns the
 * qualified projection into "column AS alias" terms. Adding a column means adding it to the
 * constants, FULL_PROJECTION, the static block and getColumnsExcluding, since each repeats the
 * names by hand.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns for the {@code standing} table.
 */
@SuppressWarnings({"WeakerAccess", "unused", "SpellCheckingInspection"})
public class StandingColumns implements BaseColumns {
    public static final String TABLE_NAME = "standing";

    public static final String DEFAULT_ORDER = "";

    // Content URI for the table; StandingContentValues.uri() returns it, so updates built there
    // are sent to this target.
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/standing");

    // Re-declares the row id from BaseColumns so it sits with the table's own columns; it is a
    // different column from ID below.
    public static final String _ID = BaseColumns._ID;

    public static final String ID = "id";

    public static final String COMPETITION_ID = "competition_id";

    public static final String GOALDIFFERENCE = "goaldifference";

    public static final String GOALS_AGAINST = "goals_against";

    public static final String GOALS_FOR = "goals_for";

    public static final String MATCHES_DRAWN = "matches_drawn";

    public static final String MATCHES_LOST = "matches_lost";

    public static final String MATCHES_WON = "matches_won";

    public static final String MATCHES_PLAYED = "matches_played";

    public static final String POINTS = "points";

    public static final String RANK = "rank";

    public static final String TOURNAMENT_ID = "tournament_id";

    public static final String TYPE = "type";

    public static final String TEAM = "team";

    public static final String TEAM_ID = "team_id";

    public static final String WON = "won";

    public static final String STAGE_ID = "stage_id";

    public static final String STAGE_NAME = "stage_name";

    public static final String GROUP_ID = "group_id";

    public static final String GROUP_NAME = "group_name";

    public static final String SORT_ORDER = "sort_order";

    public static final String TOURNAMENT_IS_LIVE = "tournament_is_live";

    public static final String LIVE = "live";

    // Every column qualified as table.column, in the same order as the constants; aliasColumnList
    // splits each entry on its dot, so a column name must not itself contain a dot.
    public static final String[] FULL_PROJECTION = {
            StandingColumns.TABLE_NAME + "." + StandingColumns._ID, 
            StandingColumns.TABLE_NAME + "." + StandingColumns.ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.COMPETITION_ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.GOALDIFFERENCE,
            StandingColumns.TABLE_NAME + "." + StandingColumns.GOALS_AGAINST,
            StandingColumns.TABLE_NAME + "." + StandingColumns.GOALS_FOR,
            StandingColumns.TABLE_NAME + "." + StandingColumns.MATCHES_DRAWN,
            StandingColumns.TABLE_NAME + "." + StandingColumns.MATCHES_LOST,
            StandingColumns.TABLE_NAME + "." + StandingColumns.MATCHES_WON,
            StandingColumns.TABLE_NAME + "." + StandingColumns.MATCHES_PLAYED,
            StandingColumns.TABLE_NAME + "." + StandingColumns.POINTS,
            StandingColumns.TABLE_NAME + "." + StandingColumns.RANK,
            StandingColumns.TABLE_NAME + "." + StandingColumns.TOURNAMENT_ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.TYPE,
            StandingColumns.TABLE_NAME + "." + StandingColumns.TEAM,
            StandingColumns.TABLE_NAME + "." + StandingColumns.TEAM_ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.WON,
            StandingColumns.TABLE_NAME + "." + StandingColumns.STAGE_ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.STAGE_NAME,
            StandingColumns.TABLE_NAME + "." + StandingColumns.GROUP_ID,
            StandingColumns.TABLE_NAME + "." + StandingColumns.GROUP_NAME,
            StandingColumns.TABLE_NAME + "." + StandingColumns.SORT_ORDER,
            StandingColumns.TABLE_NAME + "." + StandingColumns.TOURNAMENT_IS_LIVE,
            StandingColumns.TABLE_NAME + "." + StandingColumns.LIVE,
    };

    // Bare column names, filled once by the static block and afterwards only read by hasColumns;
    // it has to list the same names as FULL_PROJECTION.
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(GOALDIFFERENCE);
        ALL_COLUMNS.add(GOALS_AGAINST);
        ALL_COLUMNS.add(GOALS_FOR);
        ALL_COLUMNS.add(MATCHES_DRAWN);
        ALL_COLUMNS.add(MATCHES_LOST);
        ALL_COLUMNS.add(MATCHES_WON);
        ALL_COLUMNS.add(MATCHES_PLAYED);
        ALL_COLUMNS.add(POINTS);
        ALL_COLUMNS.add(RANK);
        ALL_COLUMNS.add(TOURNAMENT_ID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(TEAM);
        ALL_COLUMNS.add(TEAM_ID);
        ALL_COLUMNS.add(WON);
        ALL_COLUMNS.add(STAGE_ID);
        ALL_COLUMNS.add(STAGE_NAME);
        ALL_COLUMNS.add(GROUP_ID);
        ALL_COLUMNS.add(GROUP_NAME);
        ALL_COLUMNS.add(SORT_ORDER);
        ALL_COLUMNS.add(TOURNAMENT_IS_LIVE);
        ALL_COLUMNS.add(LIVE);
    }

    // Reports whether a projection asks for at least one column of this table. A null projection
    // counts as all columns and returns true, while an empty array returns false. The prefix is a
    // regular expression and only its first match is removed: with prefix "standing." the entry
    // "standing.points" becomes "points" and matches, and the dot in that prefix matches any
    // character. An entry without the prefix is tested as it stands.
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null) return true;

        for (String c : projection) {
            String r = c.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(r)) return true;
        }
        return false;
    }

    @NonNull
    public static ArrayList<String> aliasColumnList(String aliasPrefix) {
        // Uses no table prefix, so the terms read like "standing.points AS " followed by
        // aliasPrefix and "points".
        return aliasColumnList("", aliasPrefix);
    }

    @NonNull
    public static ArrayList<String> aliasColumnList(String tablePrefix, String aliasPrefix) {
        ArrayList<String> aliasList = new ArrayList<>();
        for (String fullColumn : FULL_PROJECTION) {
            String[] split = fullColumn.split("[.]");
            // Every current entry splits into exactly two parts; an entry with no dot or several
            // dots would be aliased whole, without tablePrefix.
            if (split.length == 2)
                aliasList.add(tablePrefix + fullColumn + " AS " + aliasPrefix + split[1]);
            else
                aliasList.add(fullColumn + " AS " + aliasPrefix + fullColumn);
        }
        return aliasList;
    }

    // Returns bare column names in declaration order, skipping any named in exclude. A null or
    // empty exclude gives all 24; names matching no column are ignored, and the order of exclude
    // has no effect on the result. Each call returns a new, modifiable list.
    public static List<String> getColumnsExcluding(String... exclude) {
        List<String> all = new ArrayList<>();
        boolean includeAll = exclude == null || exclude.length == 0;
        List<String> excluded = includeAll ? Collections.<String>emptyList() : Arrays.asList(exclude);
        if (includeAll || !excluded.contains(_ID)) all.add(_ID);
        if (includeAll || !excluded.contains(ID)) all.add(ID);
        if (includeAll || !excluded.contains(COMPETITION_ID)) all.add(COMPETITION_ID);
        if (includeAll || !excluded.contains(GOALDIFFERENCE)) all.add(GOALDIFFERENCE);
        if (includeAll || !excluded.contains(GOALS_AGAINST)) all.add(GOALS_AGAINST);
        if (includeAll || !excluded.contains(GOALS_FOR)) all.add(GOALS_FOR);
        if (includeAll || !excluded.contains(MATCHES_DRAWN)) all.add(MATCHES_DRAWN);
        if (includeAll || !excluded.contains(MATCHES_LOST)) all.add(MATCHES_LOST);
        if (includeAll || !excluded.contains(MATCHES_WON)) all.add(MATCHES_WON);
        if (includeAll || !excluded.contains(MATCHES_PLAYED)) all.add(MATCHES_PLAYED);
        if (includeAll || !excluded.contains(POINTS)) all.add(POINTS);
        if (includeAll || !excluded.contains(RANK)) all.add(RANK);
        if (includeAll || !excluded.contains(TOURNAMENT_ID)) all.add(TOURNAMENT_ID);
        if (includeAll || !excluded.contains(TYPE)) all.add(TYPE);
        if (includeAll || !excluded.contains(TEAM)) all.add(TEAM);
        if (includeAll || !excluded.contains(TEAM_ID)) all.add(TEAM_ID);
        if (includeAll || !excluded.contains(WON)) all.add(WON);
        if (includeAll || !excluded.contains(STAGE_ID)) all.add(STAGE_ID);
        if (includeAll || !excluded.contains(STAGE_NAME)) all.add(STAGE_NAME);
        if (includeAll || !excluded.contains(GROUP_ID)) all.add(GROUP_ID);
        if (includeAll || !excluded.contains(GROUP_NAME)) all.add(GROUP_NAME);
        if (includeAll || !excluded.contains(SORT_ORDER)) all.add(SORT_ORDER);
        if (includeAll || !excluded.contains(TOURNAMENT_IS_LIVE)) all.add(TOURNAMENT_IS_LIVE);
        if (includeAll || !excluded.contains(LIVE)) all.add(LIVE);
        return all;
    }

    // Wraps the given names as they are, without checking them against the table; the list is
    // fixed-size and backed by the varargs array, so add or remove throws
    // UnsupportedOperationException, and an explicit null array throws NullPointerException.
    public static List<String> getColumns(String... include) {
        return Arrays.asList(include);
    }
}
