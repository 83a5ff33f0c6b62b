/*
 * Describes the pro_metadata table for a content provider: its name, content URI, three column
 * names and a table-qualified projection, plus helpers that check, alias and filter those columns.
 * FULL_PROJECTION, ALL_COLUMNS and getColumnsExcluding each list the same three columns, so a new
 * column has to be added in all three places.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ProMetadataColumns implements BaseColumns {

    public static final String TABLE_NAME = "pro_metadata";
    /**
     * The authority in this URI is the same string that Ranking passes to applyBatch.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/"+ TABLE_NAME);
    public static final String _ID = BaseColumns._ID;
    public static final String CATEGORIES = "categories";
    public static final String FULL_IMAGE = "full_image";
    
    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String[] FULL_PROJECTION = {
        TABLE_NAME+"."+_ID,
            TABLE_NAME+"."+ CATEGORIES,
            TABLE_NAME+"."+ FULL_IMAGE
    };

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static
    {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(CATEGORIES);
        ALL_COLUMNS.add(FULL_IMAGE); 
    }

    /**
     * Returns true when projection is null, or when at least one entry names a known column after
     * the first match of tablePrepend is removed. Not every entry has to match. replaceFirst
     * treats tablePrepend as a regular expression, so in a prefix like "pro_metadata." the dot
     * matches any single character.
     */
    public static boolean hasColumns(String[] projection, String tablePrepend)
    {
        if (projection == null) return true;
        for(String col : projection)
        {
            col = col.replaceFirst(tablePrepend,"");
            if (ALL_COLUMNS.contains(col)) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String alias)
    {
        return aliasColumnList("",alias);
    }

    /**
     * Builds "from + table.column AS to + column" for each projection entry. For example, with
     * from "" and to "p_", the _id entry becomes "pro_metadata._id AS p__id". Entries that do not
     * split into exactly two parts on a dot are aliased whole.
     */
    public static ArrayList<String> aliasColumnList(String from, String to)
    {
        ArrayList<String> aliases = new ArrayList<>();
        for(String col : FULL_PROJECTION)
        {
            String[] split = col.split("[.]");
            if (split.length == 2)
            {
                aliases.add(from+col+" AS "+to+split[1]);
            }
            else
            {
                aliases.add(col+" AS "+to+col);
            }
        }
        return aliases;
    }

    /**
     * With null or no arguments it returns all three columns. Otherwise it returns every column
     * not named, always in the order _id, categories, full_image. For example,
     * getColumnsExcluding("categories") gives [_id, full_image].
     */
    public static List<String> getColumnsExcluding(String... columns)
    {
        boolean all = columns == null || columns.length == 0;
        List<String> columnsList = all ? new ArrayList<String>() : Arrays.asList(columns);
        List<String> cols = new ArrayList<>();
        if (all || !columnsList.contains(_ID))  cols.add(_ID);
        if (all || !columnsList.contains(CATEGORIES)) cols.add(CATEGORIES);
        if (all || !columnsList.contains(FULL_IMAGE)) cols.add(FULL_IMAGE);
        return cols;
    }

    public static List<String> getColumns(String... columns)
    {
        // Arrays.asList gives a fixed-size view over the argument array, so calling add or remove
        // on the result throws UnsupportedOperationException.
        return Arrays.asList(columns);
    }

}
