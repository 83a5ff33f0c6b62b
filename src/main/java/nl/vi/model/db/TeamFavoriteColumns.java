package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TeamFavoriteColumns implements BaseColumns {

    public static final String TABLE_NAME = "team_favorite";
    /**
     * Same authority as the one passed to applyBatch in TeamFavorite.save.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String DEFAULT_ORDER = "";

    /**
     * The selections that can be performed for this model can be found in TeamFavoriteSelection
     */

    // Columns
    public static final String _ID = "_id";
    public static final String TEAM_ID = "team_id";
    public static final String IS_FAVORITE = "is_favorite";

    // Full projection, used to get all fields from database.
    public static final String[] FULL_PROJECTION = {
                TeamFavoriteColumns.TABLE_NAME + "." + TeamFavoriteColumns._ID,
                TeamFavoriteColumns.TABLE_NAME + "." + TeamFavoriteColumns.TEAM_ID,
                TeamFavoriteColumns.TABLE_NAME + "." + TeamFavoriteColumns.IS_FAVORITE,
    };

    //Full projection contains no table ("_id"), compare against a set of all columnnames that are also local
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
                // Bare column names, without the "team_favorite." prefix used in FULL_PROJECTION.
                ALL_COLUMNS.add(TeamFavoriteColumns._ID);
                ALL_COLUMNS.add(TeamFavoriteColumns.TEAM_ID);
                ALL_COLUMNS.add(TeamFavoriteColumns.IS_FAVORITE);
    }

    /**
     * Checks whether one or more of the given columns exist within this table.
     * Returns true when columns is null.
     *
     * @param columns
     * @param tablePrefix this is used for table aliases for example TAB_GROEP.id AS groep_id. It is removed
     *                    from each column before comparing
     * @return
     */
    public static boolean hasColumns(String[] columns, String tablePrefix) {
        // A null projection means every column, so it always matches.
        if (columns == null) {
            return true;
        }
        for (String col : columns) {
            // tablePrefix is a regular expression for replaceFirst, so a "." in it matches any
            // character.
            col = col.replaceFirst(tablePrefix, "");
            // One matching column is enough for true.
            if (ALL_COLUMNS.contains(col)) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String preAlias) {
        // No column prefix, only the alias prefix.
        return aliasColumnList("", preAlias);
    }

    /**
     * Will place all full projection columns in an ArrayList and add an alias to it
     * Will prefix each column with the table's name it runs from
     *
     * @param preAlias this pre alias will be used as: precolumn AS prealiascolumn
     * @return
     */
    public static ArrayList<String> aliasColumnList(String preColumn, String preAlias) {
        ArrayList<String> fullProjection = new ArrayList<String>();
        for (String col : FULL_PROJECTION) {
            // "team_favorite.team_id" splits into two parts. With preColumn "" and preAlias "tf_"
            // it becomes "team_favorite.team_id AS tf_team_id".
            String[] splitCol = col.split("[.]");
            if (splitCol.length == 2) {
                fullProjection.add(preColumn + col + " AS " + preAlias + splitCol[1]);
            } else {
                fullProjection.add(col + " AS " + preAlias + col);
            }
        }

        return fullProjection;
    }

    /**
     * Use this method to easily grab the columnNames of this table without having to use FULL_PROJECTION
     *
     * @param exceptions
     * @return
     */
    public static List<String> getColumnsExcluding(String... exceptions) {
        List<String> result = new ArrayList<String>();

        // Null or no exceptions returns all three columns.
        boolean allColumns = exceptions == null || exceptions.length == 0;
        List<String> exceptionsList = exceptions == null ? new ArrayList<String>() : Arrays.asList(exceptions);

        // The order is always _id, team_id, is_favorite.
        if (allColumns || !exceptionsList.contains(TeamFavoriteColumns._ID)) {result.add(TeamFavoriteColumns._ID);}
        if (allColumns || !exceptionsList.contains(TeamFavoriteColumns.TEAM_ID)) {result.add(TeamFavoriteColumns.TEAM_ID);}
        if (allColumns || !exceptionsList.contains(TeamFavoriteColumns.IS_FAVORITE)) {result.add(TeamFavoriteColumns.IS_FAVORITE);}
        return result;
    }

    public static List<String> getColumns(String... columns) {
        // A fixed-size list backed by the arguments. Adding to it throws
        // UnsupportedOperationException.
        return Arrays.asList(columns);
    }

}
