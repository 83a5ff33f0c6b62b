/*
 * Names the personalisation_option table, its content URI and its five columns, and builds column
 * lists from them for queries and partial saves. FULL_PROJECTION holds table-qualified names,
 * aliasColumnList turns those into "AS" aliases for joins, and getColumnsExcluding builds the
 * bare-name lists that save methods take as saveColumns. ALL_COLUMNS holds the bare names and
 * backs hasColumns.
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
 * Columns for tablepersonalisation_option.
 */
public class PersonalisationOptionColumns implements BaseColumns {
    public static final String TABLE_NAME = "personalisation_option";
    /**
     * This authority must match the one passed to applyBatch in PersonalisationOption.save, so
     * reads and batched writes reach the same provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);
    public static final String DEFAULT_ORDER = "";

    // @formatter:off
    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String TYPE = "type";
    public static final String LABEL = "label";
    public static final String OVERRIDDEN_LABEL = "overridden_label";
    // @formatter:on

    public static final String[] FULL_PROJECTION = {
            TABLE_NAME + "." + _ID,
            TABLE_NAME + "." + ID,
            TABLE_NAME + "." + TYPE,
            TABLE_NAME + "." + LABEL,
            TABLE_NAME + "." + OVERRIDDEN_LABEL,
    };

    /**
     * Holds bare names without the table prefix, because hasColumns strips the prefix before
     * looking a column up here.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(LABEL);
        ALL_COLUMNS.add(OVERRIDDEN_LABEL);
    }

    /**
     * A null projection counts as a match, as null asks a query for all columns; an empty array
     * returns false. One known column is enough: with prefix "personalisation_option." the entry
     * "personalisation_option.label" becomes "label" and returns true. replaceFirst reads prefix
     * as a regular expression, so a dot in it matches any character, and the match may occur
     * anywhere in the name, not only at the start.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null) return true;
        for (String column : projection) {
            // remove the prefix from the column name
            column = column.replaceFirst(prefix, "");

            if (ALL_COLUMNS.contains(column)) return true;
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    /**
     * Each FULL_PROJECTION entry is split at its dot, so with prefix "p_" and alias "po_" the
     * entry "personalisation_option.label" becomes "p_personalisation_option.label AS po_label".
     * An entry without exactly one dot is used whole and gets no prefix.
     */
    public static ArrayList<String> aliasColumnList(String prefix, String alias) {
        ArrayList<String> columns = new ArrayList<String>();
        for (String column : PersonalisationOptionColumns.FULL_PROJECTION) {
            String[] columnParts = column.split("[.]");
            if(columnParts.length == 2) {
                columns.add(prefix+column + " AS " + alias + columnParts[1]);
            } else {
                columns.add(column + " AS " + alias + column);
            }
        }
        return columns;
    }

    /**
     * Null or no arguments keeps all five columns; otherwise listed names are dropped and unknown
     * names are ignored. For example, excluding "_id" and "label" gives [id, type,
     * overridden_label], in declaration order.
     */
    public static List<String> getColumnsExcluding(String... excluding) {
        List<String> cols = new ArrayList<String>();
        boolean colEmpty = excluding == null || excluding.length == 0;
        List<String> exclutionList = colEmpty ? new ArrayList<String>() : Arrays.asList(excluding);
        if (colEmpty || !exclutionList.contains(_ID)) {
            cols.add(_ID);
        }
        if (colEmpty || !exclutionList.contains(ID)) {
            cols.add(ID);
        }
        if (colEmpty || !exclutionList.contains(TYPE)) {
            cols.add(TYPE);
        }
        if (colEmpty || !exclutionList.contains(LABEL)) {
            cols.add(LABEL);
        }
        if (colEmpty || !exclutionList.contains(OVERRIDDEN_LABEL)) {
            cols.add(OVERRIDDEN_LABEL);
        }
        return cols;
    }

    /**
     * Arrays.asList returns a fixed-size view of the arguments, so the list cannot grow or shrink.
     */
    public static List<String> getColumns(String... columns) {
        return Arrays.asList(columns);
    }
}
