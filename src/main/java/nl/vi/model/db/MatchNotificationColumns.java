/*
 * Names the match_notification table, its content URI and its columns, and offers helpers that
 * build or check column lists for projections, joins and partial saves. FULL_PROJECTION holds
 * table-qualified names, while ALL_COLUMNS and the include and exclude helpers use bare names.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns for the {@code match_notification} table.
 */
public class MatchNotificationColumns implements BaseColumns {
    public static final String TABLE_NAME = "match_notification";
    /**
     * Uses the same authority that MatchNotification.save passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String MATCH_ID = "match_id";

    public static final String NOTIFICATIONS_ENABLED = "notifications_enabled";

    public static final String DEFAULT_ORDER = "";

    /**
     * Qualified with the table name so the columns stay unambiguous in joined queries.
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + MATCH_ID,
            TABLE_NAME + "." + NOTIFICATIONS_ENABLED,
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
	ALL_COLUMNS.add(_ID);
	ALL_COLUMNS.add(MATCH_ID);
	ALL_COLUMNS.add(NOTIFICATIONS_ENABLED);
    }

    /**
     * Returns true for a null projection, or when any entry becomes a known column after the first
     * match of prefix is removed. For example, {"m.match_id"} with prefix "m." gives "match_id",
     * so the result is true. replaceFirst reads prefix as a regular expression.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
	if (projection == null) return true;
	// Lookup the projection in the column cache.
	for (String singleColumn : projection) {
	    singleColumn = singleColumn.replaceFirst(prefix, "");
	    if (ALL_COLUMNS.contains(singleColumn)) {
		return true;
	    }
	}
	return false;
    }
    
    public static ArrayList<String> aliasColumnList(String tableName) {
        return aliasColumnList("", tableName);
    }
    
    /**
     * For example, with aliasPrefix "" and tableName "mn", "match_notification._id" splits into
     * two parts and becomes "match_notification._id AS mn_id". MATCH_ID becomes "... AS
     * mnmatch_id".
     */
    public static ArrayList<String> aliasColumnList(String aliasPrefix, String tableName) {
		ArrayList<String> result = new ArrayList<String>();
		for (String col : FULL_PROJECTION) {
		    String[] splitted = col.split("[.]");
		    if (splitted.length == 2) {
				result.add(aliasPrefix + col + " AS " + tableName + splitted[1]);
		    } else {
		    	result.add(col + " AS " + tableName + col);
		    }
		}
        return result;
    }
    
    public static List<String> getColumnsExcluding(String... excludes) {
	List<String> result = new ArrayList<String>();
	// A null or empty exclude list returns all three columns, in declaration order.
	boolean all = excludes == null || excludes.length == 0;
	List<String> excludesList = all ? new ArrayList<String>() : Arrays.asList(excludes);
	if (all || !excludesList.contains(_ID)) {
	    result.add(_ID);
	}
	if (all || !excludesList.contains(MATCH_ID)) {
	    result.add(MATCH_ID);
	}
	if (all || !excludesList.contains(NOTIFICATIONS_ENABLED)) {
	    result.add(NOTIFICATIONS_ENABLED);
	}
	return result;
    }
    
    public static List<String> getColumns(String... includes) {
    	// The list is a fixed-size view of the array, so adding or removing entries throws.
    	return Arrays.asList(includes);
    }
}
