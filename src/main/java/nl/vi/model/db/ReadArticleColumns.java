/*
 * Names the read_article table, its columns and its content URI, and builds projections and column
 * lists for queries and partial saves. FULL_PROJECTION qualifies each column with the table name
 * so joined queries stay unambiguous, and aliasColumnList derives aliased forms from it.
 * ALL_COLUMNS holds the bare names that hasColumns checks against.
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
 * Columns for table 'read_article'
 */
public class ReadArticleColumns implements BaseColumns {
    /**
     * Basecolumns
     */
    public static final String _ID = "_id";

    /**
     * Custom columns
     */
    public static final String ARTICLE_ID = "article_id";
    public static final String IS_READ = "is_read";

    public static final String DEFAULT_ORDER = "";

    /**
     * Table name for table 'read_article'
     */
    public static final String TABLE_NAME = "read_article";

    /**
     * Content URI for table 'read_article'
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/read_article");

    /**
     * Prefix for _ID + columns
     */
    public static final String FULL_PROJECTION[] = {
            TABLE_NAME + "._id", //
            TABLE_NAME + "." + ARTICLE_ID, //
            TABLE_NAME + "." + IS_READ, //
    };

    /**
     * Bare column names without the table prefix, filled once by the static block below.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        /**
         * Basecolumns
         */
        ALL_COLUMNS.add(_ID);

        /**
         * Custom columns
         */
        ALL_COLUMNS.add(ARTICLE_ID);
        ALL_COLUMNS.add(IS_READ);

    }

    /**
     * A null projection counts as selecting every column; otherwise one entry that matches after
     * removing the prefix is enough, e.g. "read_article.is_read" with prefix "read_article." gives
     * "is_read" and returns true. The prefix is used as a regular expression, so a dot in it
     * matches any character.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if(projection == null) return true;

        for(String c : projection) {
            c = c.replaceFirst(prefix, "");
            if(ALL_COLUMNS.contains(c)) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }

    public static ArrayList<String> aliasColumnList(String nullableOrig, String prefix) {
        ArrayList<String> list = new ArrayList<>();
        for(String col: FULL_PROJECTION) {
            String parts[] = col.split("[.]");
            // For "read_article.article_id" with prefix "ra_" this gives "read_article.article_id
            // AS ra_article_id", with nullableOrig put in front; every entry in FULL_PROJECTION
            // has exactly one dot, so the second form is not reached with it.
            String alias = parts.length == 2 ? nullableOrig + col + " AS " + prefix + parts[1] : col + " AS " + prefix + col;
            list.add(alias);
        }
        return list;
    }

    public static List<String> getColumnsExcluding(String... cols) {
        List<String> listCols = new ArrayList<>();
        // Null or no arguments exclude nothing, so all three columns are returned in the order
        // _id, article_id, is_read.
        boolean includeAll = cols == null || cols.length == 0;
        List<String> colsToExclude = includeAll ? new ArrayList<String>() : Arrays.asList(cols);
        if(includeAll || !colsToExclude.contains(_ID)) listCols.add(_ID);
        if(includeAll || !colsToExclude.contains(ARTICLE_ID)) listCols.add(ARTICLE_ID);
        if(includeAll || !colsToExclude.contains(IS_READ)) listCols.add(IS_READ);

        return listCols;
    }

        /**
         * The returned list is backed by the array and has a fixed size, so adding to it throws.
         */
        public static List<String> getColumns(String... cols) {
        return Arrays.asList(cols);
    }
}
