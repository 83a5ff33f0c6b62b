/*
 * Names the category table, its content URI and its five columns, and offers helpers that build
 * projections from them. FULL_PROJECTION holds table-qualified names. ALL_COLUMNS,
 * getColumnsExcluding and getColumns work with bare names, so hasColumns strips the qualifier
 * before comparing.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CategoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "category";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/category");

    public static final String _ID = "_id";

    public static final String ID = "id";

    public static final String TITLE = "title";

    public static final String TYPE = "type";

    public static final String SORT_ORDER = "sort_order";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String[] FULL_PROJECTION = new ArrayList<String>(){{
            // Entries come out as category._id, category.id and so on. toArray fills the given
            // five-slot array directly because it matches the list size.
            add(TABLE_NAME + "." + _ID);
            add(TABLE_NAME + "." + ID);
            add(TABLE_NAME + "." + TITLE);
            add(TABLE_NAME + "." + TYPE);
            add(TABLE_NAME + "." + SORT_ORDER);
    }}.toArray(new String[5]);
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(TITLE);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(SORT_ORDER);
    }

    /**
     * Checks if the provided projection matches a column
     *
     * @param projection   - The selection projection
     * @param tableAndDots - The table name and dots that come before the field name
     * @return true if the projection is null or at least one of its columns is available, else false
     */
    public static boolean hasColumns(String[] projection, String tableAndDots) {
        // A null projection stands for all columns and counts as a match; an empty array returns
        // false.
        if (projection == null) return true;

        // Check if at least one of the columns is present.
        for (String c : projection) {
            // tableAndDots is used as a regular expression by replaceFirst. With projection
            // {"category.title"} and "category.", the remainder "title" is found and the method
            // returns true.
            if (ALL_COLUMNS.contains(c.replaceFirst(tableAndDots, ""))) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String aliasName) {
        return aliasColumnList("", aliasName);
    }

    public static ArrayList<String> aliasColumnList(String tableName, String aliasName) {
        ArrayList<String> columnList = new ArrayList();
        for (String s : FULL_PROJECTION) {
            // Splits on a literal dot. With tableName "" and aliasName "c_", the entry
            // category.title becomes "category.title AS c_title". A non-empty tableName is put in
            // front of the already qualified name.
            String[] parts = s.split("[.]");
            if (parts.length == 2) {
                columnList.add(tableName + s + " AS " + aliasName + parts[1]);
            } else {
                // A name without exactly one dot is aliased whole.
                columnList.add(s + " AS " + aliasName + s);
            }
        }
        return columnList;
    }

    public static List<String> getColumnsExcluding(String... exclude) {
        List<String> columnList = new ArrayList<>();
        // A null or empty exclude excludes nothing, giving all five bare names in declaration
        // order.
        boolean taken = exclude == null || exclude.length == 0;
        List<String> list = taken ? new ArrayList<String>() : Arrays.asList(exclude);

        // Matching is exact on bare names: excluding "title" yields _id, id, type, sort_order, but
        // "category.title" excludes nothing.
        if (taken || !list.contains(_ID)) {
            columnList.add(_ID);
        }

        if (taken || !list.contains(ID)) {
            columnList.add(ID);
        }

        if (taken || !list.contains(TITLE)) {
            columnList.add(TITLE);
        }

        if (taken || !list.contains(TYPE)) {
            columnList.add(TYPE);
        }

        if (taken || !list.contains(SORT_ORDER)) {
            columnList.add(SORT_ORDER);
        }

        return columnList;
    }

    public static List<String> getColumns(String... columns) {
        // Arrays.asList returns a fixed-size view of the array, so adding to the result throws
        // UnsupportedOperationException.
        return Arrays.asList(columns);
    }
}
