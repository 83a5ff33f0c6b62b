/*
 * Holds the table name, content URI and column names of the news_selection table, with static
 * helpers built on them. hasColumns checks a projection against the known bare column names.
 * aliasColumnList rewrites FULL_PROJECTION into "column AS alias" strings. getColumnsExcluding and
 * getColumns build the column-name lists that NewsSelection.save and NewsSelectionContentValues
 * take as saveColumns.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsSelectionColumns implements BaseColumns {

    public static final String TABLE_NAME = "news_selection";

    /**
     * The authority in this URI matches the one NewsSelection.save passes to applyBatch, so insert
     * and update operations built on this URI go to that provider.
     */
    public static final Uri    CONTENT_URI     = Uri.parse("content://nl.vi.shared.db/news_selection");

    /**
     * This constant define the default order by string that will be applied when the caller doesn't specify it's own ordering.
     */
    public static final String DEFAULT_ORDER   = "";

    public static final String _ID            = "_id";
    public static final String ID             = "id";
    public static final String LIST           = "list";
    public static final String MATCHES        = "matches";
    public static final String ARCHIVE        = "archive";

    /**
     * Each entry is qualified with the table name, e.g. "news_selection.list"; aliasColumnList
     * depends on that single dot to split table from column.
     */
    public static final String[] FULL_PROJECTION = {
        TABLE_NAME + "." + _ID,
        TABLE_NAME + "." + ID,
        TABLE_NAME + "." + LIST,
        TABLE_NAME + "." + MATCHES,
        TABLE_NAME + "." + ARCHIVE
    };

    /**
     * Holds bare names only, so hasColumns strips the table prefix before it looks a column up
     * here.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(BaseColumns._ID);
        ALL_COLUMNS.add(NewsSelectionColumns.ID);
        ALL_COLUMNS.add(NewsSelectionColumns.LIST);
        ALL_COLUMNS.add(NewsSelectionColumns.MATCHES);
        ALL_COLUMNS.add(NewsSelectionColumns.ARCHIVE);
    }

    /**
     * A null projection counts as a match. Otherwise the result is true as soon as any one column
     * matches, not all of them; an empty array gives false. replaceFirst treats tablePrefix as a
     * regular expression, so its dot matches any character. Example: {"news_selection.matches"}
     * with prefix "news_selection." becomes "matches", which is in the set, so the result is true.
     */
    public static boolean hasColumns(String[] projection, String tablePrefix) {
        if (projection == null) {
            return true;
        }

        String[] columns = projection;

        // Test each column in order and return as soon as one is found that is valid.
        for (String column : columns) {
            String testColumn = column.replaceFirst(tablePrefix, "");
            if (ALL_COLUMNS.contains(testColumn)) {
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(final String tablePrefix) {
        return aliasColumnList("", tablePrefix);
    }

    /**
     * prefix goes in front of the full qualified column and aliasPrefix in front of the bare name.
     * Example: prefix "" and aliasPrefix "ns_" turn "news_selection.id" into "news_selection.id AS
     * ns_id".
     */
    public static ArrayList<String> aliasColumnList(final String prefix, final String aliasPrefix) {
        ArrayList<String> aliases = new ArrayList<String>();

        for (String column : FULL_PROJECTION) {
            String[] tableAndColumn = column.split("[.]");

            if(tableAndColumn.length == 2) {
                aliases.add(prefix + column + " AS " + aliasPrefix + tableAndColumn[1]);
            } else {
                aliases.add(column + " AS " + aliasPrefix + column);
            }
        }

        return aliases;
    }

    /**
     * A null or empty argument gives all five names; otherwise each name that matches an argument
     * exactly is dropped. The order stays fixed either way. Example: getColumnsExcluding(LIST)
     * gives [_id, id, matches, archive].
     */
    public static List<String> getColumnsExcluding(String... excludeColumns) {
        List<String> includeColumns = new ArrayList<String>();
        boolean allColumns = excludeColumns == null || excludeColumns.length == 0;

        List<String> excludeList = allColumns ? new ArrayList<String>() : Arrays.asList(excludeColumns);

        if(allColumns || !excludeList.contains(_ID)) {
            includeColumns.add(_ID);
        }
        if(allColumns || !excludeList.contains(ID)) {
            includeColumns.add(ID);
        }
        if(allColumns || !excludeList.contains(LIST)) {
            includeColumns.add(LIST);
        }
        if(allColumns || !excludeList.contains(MATCHES)) {
            includeColumns.add(MATCHES);
        }
        if(allColumns || !excludeList.contains(ARCHIVE)) {
            includeColumns.add(ARCHIVE);
        }

        return includeColumns;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the argument array, so calling add on the
     * result throws UnsupportedOperationException.
     */
    public static List<String> getColumns(String... includeColumns) {
        return Arrays.asList(includeColumns);
    }
}
