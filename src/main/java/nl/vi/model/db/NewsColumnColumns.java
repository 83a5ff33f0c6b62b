/*
 * Names the news_column table, its content URI and its seven columns, and derives projections,
 * alias lists and column subsets from them. FULL_PROJECTION holds table-qualified names and
 * ALL_COLUMNS the bare ones. hasColumns checks against the bare set, while aliasColumnList turns
 * the qualified projection into aliases that a prefixed cursor reads back.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsColumnColumns implements BaseColumns {
    public static final String TABLE_NAME = "news_column";
    /**
     * Its authority matches the one NewsColumn passes to applyBatch, so batched writes reach this
     * table.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    /**
     * Primary key.
     */
    public static final String _ID = BaseColumns._ID;


    public static final String ID = "id";

    public static final String TITLE = "title";

    public static final String DATE = "date";

    public static final String IMAGE = "image";

    public static final String URL = "url";

    public static final String TYPE = "type";

    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[] {
        TABLE_NAME + "." + _ID,
        TABLE_NAME + "." + ID,
        TABLE_NAME + "." + TITLE,
        TABLE_NAME + "." + DATE,
        TABLE_NAME + "." + IMAGE,
        TABLE_NAME + "." + URL,
        TABLE_NAME + "." + TYPE
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<String>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(TITLE);
        ALL_COLUMNS.add(DATE);
        ALL_COLUMNS.add(IMAGE);
        ALL_COLUMNS.add(URL);
        ALL_COLUMNS.add(TYPE);
    }

    /**
     * True when columns is null, or when any entry, after the first match of the regex
     * stripAliases is removed, is a bare column name: "news_column.title" with "news_column\\."
     * becomes "title" and matches.
     */
    public static boolean hasColumns(String[] columns, String stripAliases) {
        if (columns == null) {
            return true;
        }

        for (String c : columns) {
            if (ALL_COLUMNS.contains(c.replaceFirst(stripAliases, ""))) {
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String prefix) {
        return aliasColumnList("", prefix);
    }

    /**
     * Entries split on the dot, so with table "" and prefix "nc_" the entry news_column.title
     * becomes "news_column.title AS nc_title"; table is prepended with no separator.
     */
    public static ArrayList<String> aliasColumnList(String table, String prefix) {
        ArrayList<String> strings = new ArrayList<>();
        for (String item : FULL_PROJECTION) {
            String[] column = item.split("[.]");
            if (column.length == 2) {
                strings.add(table + item + " AS " + prefix + column[1]);
            } else {
                strings.add(item + " AS " + prefix + item);
            }
        }
        return strings;
    }

    /**
     * Null or empty excluded yields all seven columns; otherwise each unlisted column is kept in
     * declared order, so excluding "_id" leaves six.
     */
    public static List<String> getColumnsExcluding(String ...excluded) {
        List<String> list = new ArrayList<>();
        Boolean result = excluded == null || excluded.length == 0;
        List<String> strings = result ? new ArrayList<String>() : Arrays.asList(excluded);
        if (result || !strings.contains(_ID)) list.add(_ID);
        if (result || !strings.contains(ID)) list.add(ID);
        if (result || !strings.contains(TITLE)) list.add(TITLE);
        if (result || !strings.contains(DATE)) list.add(DATE);
        if (result || !strings.contains(IMAGE)) list.add(IMAGE);
        if (result || !strings.contains(URL)) list.add(URL);
        if (result || !strings.contains(TYPE)) list.add(TYPE);
        return list;
    }

    public static List<String> getColumns(String ...include) {
        return Arrays.asList(include);
    }

}
