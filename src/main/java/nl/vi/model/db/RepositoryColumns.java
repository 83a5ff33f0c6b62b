/*
 * Holds the repository table's name, content URI and column names, plus helpers that build
 * projections and column lists from them. FULL_PROJECTION is table-qualified, aliasColumnList
 * renames those entries for use with a prefixed RepositoryCursor, and the list helpers produce
 * column subsets for saving.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class RepositoryColumns implements BaseColumns {
    public static final String TABLE_NAME = "repository";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);
    /**
     * _ID is the local row key. ID is a separate column, and it is the one carried in JSON and
     * matched by getUniqueSelection.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ID = "id";

    public static final String NAME = "name";

    public static final String DESCRIPTION = "description";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(DESCRIPTION);
    }
    // @formatter:on

    public static boolean hasColumns(String[] projection, String prefix) {
        // A null projection counts as all columns. Otherwise the result is true if any entry,
        // after its prefix is stripped, is a known column. replaceFirst treats prefix as a regular
        // expression, so a "." in it matches any character.
        if (projection == null) return true;

        for (String c : projection) {
            String column = c.replaceFirst(prefix, "");
            if (ALL_COLUMNS.contains(column)) {
                return true;
            }
        }

        return false;
    }

    // @formatter:off
    public static final String[] FULL_PROJECTION;
    static {
        // Entries are table-qualified, such as "repository.name", so they stay unambiguous when
        // other tables are joined.
        ArrayList<String> proj = new ArrayList<String>();

        proj.add(TABLE_NAME + "." + _ID);
        proj.add(TABLE_NAME + "." + ID);
        proj.add(TABLE_NAME + "." + NAME);
        proj.add(TABLE_NAME + "." + DESCRIPTION);

        FULL_PROJECTION = proj.toArray(new String[proj.size()]);
    }
    // @formatter:on

    public static ArrayList<String> aliasColumnList(String aliasPrefix) {
        return aliasColumnList("", aliasPrefix);
    }

    /**
     * tablePrefix is prepended to the qualified name, and the alias uses the bare column name. For
     * example, ("", "r_") gives "repository.name AS r_name". The else branch handles entries that
     * do not split into exactly two parts.
     */
    public static ArrayList<String> aliasColumnList(String tablePrefix, String aliasPrefix) {
        ArrayList<String> cols = new ArrayList<String>();
        for (String col : FULL_PROJECTION) {
            String[] split = col.split("[.]");
            if (split.length == 2)
                cols.add(tablePrefix + col + " AS " + aliasPrefix + split[1]);
            else
                cols.add(col + " AS " + aliasPrefix + col);
        }
        return cols;
    }


    /**
     * Null or no arguments gives all four columns. For example, excluding NAME gives [_id, id,
     * description].
     */
    public static List<String> getColumnsExcluding(String... excludingColumn) {
        List<String> columns = new ArrayList<>();

        boolean nullValues = ((excludingColumn == null) || (excludingColumn.length == 0));
        List<String> exColumns = nullValues ? Collections.<String>emptyList() : Arrays.asList(excludingColumn);

        if (nullValues || !exColumns.contains(_ID)) columns.add(_ID);
        if (nullValues || !exColumns.contains(ID)) columns.add(ID);
        if (nullValues || !exColumns.contains(NAME)) columns.add(NAME);
        if (nullValues || !exColumns.contains(DESCRIPTION)) columns.add(DESCRIPTION);
        return columns;
    }


    /**
     * Arrays.asList returns a fixed-size list, which is why Repository copies a caller's list
     * before appending to it.
     */
    public static List<String> getColumns(String... column) {
        return Arrays.asList(column);
    }

}
