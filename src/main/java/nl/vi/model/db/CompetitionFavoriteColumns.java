/*
 * Holds the name, content URI and column names of the competition_favorite table, with helpers
 * that build projection and column lists from them. FULL_PROJECTION qualifies each column with the
 * table name, and aliasColumnList turns those entries into "AS" aliases for joins. The authority
 * in CONTENT_URI matches the one CompetitionFavorite passes to applyBatch.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompetitionFavoriteColumns implements BaseColumns {
    public static final String TABLE_NAME = "competition_favorite";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/competition_favorite");
    public static final String _ID = "_id";
    public static final String COMPETITION_ID = "competition_id";
    public static final String IS_FAVORITE = "is_favorite";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME+"."+_ID,
            TABLE_NAME+"."+COMPETITION_ID,
            TABLE_NAME+"."+IS_FAVORITE
    };
    // @formatter:on

    /**
     * Names of all columns of this table.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(COMPETITION_ID);
        ALL_COLUMNS.add(IS_FAVORITE);
    }

    /**
     * A null projection counts as all columns and returns true; otherwise one known column is
     * enough. The prefix is a regular expression removed at its first match, so "fav_is_favorite"
     * with prefix "fav_" matches, but table-qualified entries don't match unless the prefix strips
     * the table part.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null)
            return true;

        // Lookup all known columns to determine if they exist in the projection array.
        for (String s : projection) {
            String stripped = s.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(stripped))
                return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }

    /**
     * Each "table.column" entry becomes tablePrefix plus the entry, then " AS ", then columnPrefix
     * plus the bare column. With column prefix "cf_", "competition_favorite.is_favorite" becomes
     * "competition_favorite.is_favorite AS cf_is_favorite". The split uses a character class
     * because split takes a regex, in which a bare dot matches any character.
     */
    public static ArrayList<String> aliasColumnList(String tablePrefix, String columnPrefix) {
        ArrayList<String> columnNames = new ArrayList<>();
        for (String fullProjectionField : FULL_PROJECTION) {
            String[] splitted = fullProjectionField.split("[.]");
            if (splitted.length == 2) {
                columnNames.add(tablePrefix + fullProjectionField + " AS " + columnPrefix + splitted[1]);
            } else {
                columnNames.add(fullProjectionField + " AS " + columnPrefix + fullProjectionField );
            }
        }
        return columnNames;
    }
    
    /**
     * With no names, or a null array, all three columns come back; otherwise the named ones are
     * dropped and unknown names are ignored. The order is fixed, so excluding "_id" gives
     * [competition_id, is_favorite].
     */
    public static List<String> getColumnsExcluding(String... columnNames) {
        List<String> columnList = new ArrayList<>();
        boolean included = false;
        if (columnNames == null || columnNames.length == 0) {
            included = true;
        }
        
        List<String> excluded = included ? new ArrayList<String>() : Arrays.asList(columnNames);

        if (included || !excluded.contains(_ID)) {
            columnList.add(_ID);
        }

        if (included || !excluded.contains(COMPETITION_ID)) {
            columnList.add(COMPETITION_ID);
        }

        if (included || !excluded.contains(IS_FAVORITE)) {
            columnList.add(IS_FAVORITE);
        }
        return columnList;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the argument array, so it can't be grown
     * in place; CompetitionFavorite copies it before adding its own save columns.
     */
    public static List<String> getColumns(String... columnNames) {
        return Arrays.asList(columnNames);
    }
}
