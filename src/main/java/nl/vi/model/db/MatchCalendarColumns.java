package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Columns class for Calendar
 */
public class MatchCalendarColumns implements BaseColumns {
    /**
     * The ContentUri for this table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + MatchCalendarColumns.TABLE_NAME);

    /**
     * The table name for this table.
     */
    public static final String TABLE_NAME = "match_calendar";

    public static final String _ID = "_id";

    /**
     * Match id
     */
    public static final String ID = "id";

    /**
     * Match date
     */
    public static final String DATE = "date";

    /**
     * The default sort order for this table
     */
    public static final String DEFAULT_ORDER = "";

    /**
     * The default projection for this table
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + DATE
    };

    /**
     * Bare column names without a table prefix, checked by hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(DATE);
    }

    public static boolean hasColumns(String[] projection, String table) {
        // A null projection means all columns, so it is taken to include this table's columns.
        if (projection == null) {
            return true;
        }

        // Returns true as soon as one entry, with the first occurrence of the table name and a
        // separator dot after it removed, is a column of this table.
        for (String c : projection) {
            c = c.replaceFirst(table, "").replaceFirst("^\\.", "");
            if (ALL_COLUMNS.contains(c)) {
                return true;
            }
        }

        return false;
    }

    /*
     * To use this method the tables in the JOIN should have unique column names.
     * That way we can be sure that this column exists.
     */
    public static ArrayList<String> aliasColumnList(String aliasPrefix) {
        return aliasColumnList("", aliasPrefix);
    }

    /*
     * To use this method the tables in the JOIN should have unique column names.
     * That way we can be sure that this column exists.
     */
    public static ArrayList<String> aliasColumnList(String tablePrefix, String aliasPrefix) {
        ArrayList<String> list = new ArrayList<String>();
        for (String c : FULL_PROJECTION) {
            // The dot sits in a character class because split takes a regex; "match_calendar.date"
            // splits into "match_calendar" and "date".
            String[] columnInfo = c.split("[.]");
            if (columnInfo.length == 2) {
                // With aliasPrefix "mc_" this gives "match_calendar.date AS mc_date", with
                // tablePrefix placed before the qualified name.
                list.add(tablePrefix + c + " AS " + aliasPrefix + columnInfo[1]);
            } else {
                list.add(c + " AS " + aliasPrefix + c);
            }
        }
        return list;
    }

    /**
     * Get a List of all columns excluding the provided columns
     * @param columns Columns to exclude
     * @return All columns excluding the provided columns
     */
    public static List<String> getColumnsExcluding(String... columns) {
        List<String> list = new ArrayList<>();
        // Null or no arguments excludes nothing; getColumnsExcluding(ID) gives [_id, date].
        boolean allColumns = (columns == null || columns.length == 0);
        List<String> columnList = allColumns ? new ArrayList<String>() : Arrays.asList(columns);
        if (allColumns || !columnList.contains(_ID)) {
            list.add(_ID);
        }

        if (allColumns || !columnList.contains(ID)) {
            list.add(ID);
        }

        if (allColumns || !columnList.contains(DATE)) {
            list.add(DATE);
        }

        return list;
    }

    /**
     * Get a List containing the provided columns.
     */
    public static List<String> getColumns(String... columns) {
        // Arrays.asList gives a fixed-size list backed by the arguments, so adding to it throws.
        return Arrays.asList(columns);
    }
}
