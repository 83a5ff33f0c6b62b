package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
* Class representing the database columns for the table news_grid_selection.
*
 */
public class NewsGridSelectionColumns implements BaseColumns {
    public static final String TABLE_NAME = "news_grid_selection";
    /**
     * Its authority must match the one passed to applyBatch in NewsGridSelection.save.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    /**
     * Default "ORDER BY" clause.
     */
    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String _ID = BaseColumns._ID;
    /**
     * "id" is its own column, separate from the local row key _ID. getUniqueSelection matches on
     * it.
     */
    public static final String ID = "id";
    public static final String GRID_BLOCKS = "grid_blocks";

    /**
     * All columns of this model with a prefixed table name.
     * This is useful in joins.
     */
    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + GRID_BLOCKS
    };

    /**
     * All columns of this model.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static  {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(GRID_BLOCKS);
    }

    /**
     * Method that can determine (and simplify) a projection if you only need some columns. By leaving unwanted columns out of the projection, the performance of your query will be improved.
     *
     * @param projection A given projection
     * @param prefix Prefix you wish to use
     *
     * @return <code>true</code> when at least one column will be included
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        // A null projection means all columns, so it counts as including this model.
        if (projection == null) return true;
        for (String columnName : projection) {
            // replaceFirst treats prefix as a regular expression, so a "." in it matches any
            // character. For example, prefix "t." turns "t.id" into "id", which is found.
            if (ALL_COLUMNS.contains(columnName.replaceFirst(prefix, ""))) return true;
        }
        return false;
    }

    /**
     * Returns a list of all columns prefixed with the table name. The string `` AS [table name]__[column name]`` is added to each column as an alias.
     *
     * @param tableName The name of the table
     *
     * @return list of all columns prefixed with the table name.
     */
    public static ArrayList<String> aliasColumnList(String tableName) {
        return aliasColumnList("", tableName);
    }


    /**
     * Makes a list of all columns prefixed with tablePrefix. The string `` AS [tableName]__[column_name]`` is added to each column as an alias.
     *
     * @param tablePrefix The given table prefix
     * @param tableName The name of the table
     *
     * @return list of all columns with prefix
     */
    public static ArrayList<String> aliasColumnList(String tablePrefix, String tableName) {
        // No separator is added between tableName and the column name, so the caller must include
        // it. For example, tableName "n__" gives "news_grid_selection.id AS n__id".
        ArrayList<String> list = new ArrayList<>();
        String[] parts;
        for(String col : NewsGridSelectionColumns.FULL_PROJECTION) {
            // Every FULL_PROJECTION entry has the form table.column, which splits into exactly two
            // parts.
            parts = col.split("[.]");
            if(parts.length == 2) {
                list.add(tablePrefix + col + " AS " + tableName + parts[1]);
            } else {
                list.add(col + " AS " + tableName + col);
            }
        }
        return list;
    }

    /**
     * Method that returns a list of columns, except for the columns you don't want to use.
     *
     * @param columns The columns you do NOT want to use
     *
     * @return list of all columns expect the ones you don't want to use.
     */
    public static List<String> getColumnsExcluding(String ... columns) {
        List<String> ret = new ArrayList<>();
        // An empty argument list returns all three columns, in the order _ID, ID, GRID_BLOCKS.
        boolean allColumns = columns == null || columns.length == 0;
        List<String> excludeList = allColumns ? new ArrayList<String>() : Arrays.asList(columns);
        if (allColumns || !excludeList.contains(_ID)) ret.add(_ID);
        if (allColumns || !excludeList.contains(ID)) ret.add(ID);
        if (allColumns || !excludeList.contains(GRID_BLOCKS)) ret.add(GRID_BLOCKS);
        return ret;
    }

    /**
     * Method that returns full projection as {@link java.util.List<String>} from string values. Nested objects need to be included with fully-qualified name: <code>object.value</code>.
     *
     * @param columns Columns the list can contain.
     * @return list of given columns names
     */
    public static List<String> getColumns(String ... columns) {
        // The list is a fixed-size view of the argument array, so elements cannot be added to it.
        return Arrays.asList(columns);
    }
    // @formatter:on
}
