/*
 * Names the competition_section table, its content uri and its seven columns, and derives
 * projections and column lists from them. FULL_PROJECTION holds table-qualified names, while
 * ALL_COLUMNS holds the bare names used by hasColumns, and the static block fills that set. A new
 * column must therefore be added to the constants, FULL_PROJECTION, the static block and
 * getColumnsExcluding alike.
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
 * Columns of the competition section table.
 */
public class CompetitionSectionColumns implements BaseColumns
{
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/competition_section");

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String TABLE_NAME = "competition_section";

    /**
     * Section title.
     */
    public static final String TITLE = "title";

    public static final String SHOW_SUBTITLE = "show_subtitle";

    public static final String SHOW_SUBHEADER = "show_subheader";

    public static final String COMPETITIONS = "competitions";

    public static final String SORT_ORDER = "sort_order";

    public static final String VIEW = "view";


    public static final String DEFAULT_ORDER = "";

    //@formatter:off
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    /**
     * Each entry has the form competition_section.column, which aliasColumnList splits on the dot.
     */
    public static final String[] FULL_PROJECTION = new String[] {
        TABLE_NAME + "." + _ID,
        TABLE_NAME + "." + TITLE,
        TABLE_NAME + "." + SHOW_SUBTITLE,
        TABLE_NAME + "." + SHOW_SUBHEADER,
        TABLE_NAME + "." + COMPETITIONS,
        TABLE_NAME + "." + SORT_ORDER,
        TABLE_NAME + "." + VIEW
    };
    //@formatter:on


    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(TITLE);
        ALL_COLUMNS.add(SHOW_SUBTITLE);
        ALL_COLUMNS.add(SHOW_SUBHEADER);
        ALL_COLUMNS.add(COMPETITIONS);
        ALL_COLUMNS.add(SORT_ORDER);
        ALL_COLUMNS.add(VIEW);
    }

    public static boolean hasColumns(String[] projection, String prefix)
    {
        // A null projection means all columns, so it always counts as containing them.
        if (projection == null) return true;

        for (String column : projection)
        {
            // prefix is treated as a regular expression, and only its first match is removed;
            // example: prefix cs_ turns cs_title into title, which is found.
            String table = column.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(table))
            {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix)
    {
        return aliasColumnList("", prefix);
    }

    public static ArrayList<String> aliasColumnList(String tablePrefix, String aliasPrefix)
    {
        ArrayList<String> columns = new ArrayList<>();
        for (String column : FULL_PROJECTION)
        {
            String[] split = column.split("[.]");
            if (split.length == 2)
            {
                // Example: tablePrefix x and aliasPrefix a_ turn competition_section.title into
                // xcompetition_section.title AS a_title.
                columns.add(tablePrefix + column + " AS " + aliasPrefix + split[1]);
            } else
            {
                columns.add(column + " AS "+ aliasPrefix + column);
            }
        }
        return columns;
    }

    /**
     * Returns all columns, except the ones specified by the exclude input
     * @param exclude
     *          a list of columns to exclude
     * @return
     *          the list of columns for this model, which are not in the specified exclude list
     */
    public static List<String> getColumnsExcluding(String...exclude)
    {
        List<String> result = new ArrayList<String>();
        // With a null or empty exclude list every column is returned, in declaration order.
        boolean empty = exclude == null || exclude.length == 0;
        List<String> excludeList = empty ? new ArrayList<String>() : Arrays.asList(exclude);
        // Example: excluding title returns the other six columns, _id first and view last.
        if (empty  || !excludeList.contains(_ID)) result.add(_ID);
        if (empty  || !excludeList.contains(TITLE)) result.add(TITLE);
        if (empty  || !excludeList.contains(SHOW_SUBTITLE)) result.add(SHOW_SUBTITLE);
        if (empty  || !excludeList.contains(SHOW_SUBHEADER)) result.add(SHOW_SUBHEADER);
        if (empty  || !excludeList.contains(COMPETITIONS)) result.add(COMPETITIONS);
        if (empty  || !excludeList.contains(SORT_ORDER)) result.add(SORT_ORDER);
        if (empty  || !excludeList.contains(VIEW)) result.add(VIEW);
        return result;
    }

    public static List<String> getColumns(String... columns)
    {
        // Returns a fixed-size list backed by the given array, so adding to it throws.
        return Arrays.asList(columns);
    }

}
