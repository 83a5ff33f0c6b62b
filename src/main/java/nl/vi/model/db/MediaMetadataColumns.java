package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Column names and projections of the media_metadata table.
 */
public class MediaMetadataColumns implements BaseColumns{
    public static final String TABLE_NAME = "media_metadata";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/media_metadata");

    public static final String _ID = "_id";
    public static final String LENGTH = "length";

    /**
     * Default option for the sortorder string
     */
    public static final String DEFAULT_ORDER = "";

    /**
     * Names are qualified with the table, e.g. "media_metadata._id", so they stay unambiguous in
     * joins.
     */
    public static final String[] FULL_PROJECTION = new String[]{
            TABLE_NAME + '.' + _ID,
            TABLE_NAME + '.' + LENGTH
    };

    /**
     * All cols for validating projections
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static
    {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(LENGTH);
    }

    /**
     * Check if one of the passed cols exists in projection
     */
    public static boolean hasColumns(final String[] projection, final String prefix)
    {
        // A null projection stands for all columns, so it counts as a match.
        if (projection == null) return true;

        // Checking if the passed columns are present in the Columns class
        for (String c : projection)
        {
            // replaceFirst reads prefix as a regular expression, so a '.' in it matches any
            // character.
            String col = c.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(col))
                return true;
        }

        return false;
    }

    /**
     * Utility method, return a list of alias columns, prefixed with passed table name
     */
    public static ArrayList<String> aliasColumnList(final String table)
    {
        return aliasColumnList("", table);
    }

    /**
     * Utility method, return a list of alias columns, prefixed with passed prefix and table name
     */
    public static ArrayList<String> aliasColumnList(final String prefix, final String table)
    {
        final ArrayList<String> list = new ArrayList<String>();

        for (String column : FULL_PROJECTION)
        {
            // Splits on a literal dot. Example: prefix "p" and table "mm_" turn
            // "media_metadata.length" into "pmedia_metadata.length AS mm_length".
            final String[] split = column.split("[.]");

            if (split.length == 2)
                list.add(prefix + column + " AS " + table + split[1]);
            else
                list.add(column + " AS " + table + column);
        }

        return list;
    }

    /**
     * Return a list of columns, except for passed columns
     */
    public static List<String> getColumnsExcluding(final String... ignore)
    {
        final List<String> ret = new ArrayList<String>();

        // A null or empty ignore list returns every column, in the order _id, length.
        boolean none = ignore == null || ignore .length == 0;
        List<String> ig = none ? null : Arrays.asList(ignore);

        if(none || !ig.contains(_ID))
            ret.add(_ID);
        if(none || !ig.contains(LENGTH))
            ret.add(LENGTH);

        return ret;
    }

    /**
     * Return a list of columns
     */
    public static List<String> getColumns(final String... columns)
    {
        return Arrays.asList(columns);
    }
}
