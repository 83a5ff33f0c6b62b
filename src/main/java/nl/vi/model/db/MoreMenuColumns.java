/*
 * Holds the more_menu table name, content URI and column names, and builds column lists from them:
 * table-qualified and aliased projections, and lists that keep or drop given columns.
 * FULL_PROJECTION feeds the alias lists, and ALL_COLUMNS, filled in the static block, backs the
 * membership test.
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

 public class MoreMenuColumns implements BaseColumns{
        public static final  String TABLE_NAME = "more_menu";
        public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

        //<editor-fold desc="Selection">
        public static final String DEFAULT_ORDER = "";

        public static final String _ID = "_id";

        public static final String GROUPS = "groups";

        // Projection entries are qualified as tablename.column
        public static final String[] FULL_PROJECTION = new String[]{
                TABLE_NAME + "." + _ID,
                TABLE_NAME + "." + GROUPS
        };

        /**
         * Returns true when projection is null or when any entry, with the first match of prefix
         * removed, is a known column. replaceFirst treats prefix as a regular expression. Example:
         * prefix "m_" and entry "m_groups" give "groups", which is a match.
         */
        public static boolean hasColumns(String[] projection, String prefix){
            if(projection == null) return true;

            for (String col : projection) {
                if (ALL_COLUMNS.contains(col.replaceFirst(prefix, ""))) {
                    return true;
                }
            }
            return false;
        }

        public static ArrayList<String> aliasColumnList(String alias){
            return aliasColumnList("", alias);
        }

        public static ArrayList<String> aliasColumnList(String project, String alias){
            ArrayList<String> columns = new ArrayList<String>();

            for (String col : FULL_PROJECTION) {
                String[] tablecolumn = col.split("[.]");
                // Every FULL_PROJECTION entry holds one dot, so the first branch is taken. With
                // project "" and alias "m_", "more_menu._id" becomes "more_menu._id AS m__id".
                columns.add(tablecolumn.length == 2 ? project + col + " AS "+ alias + tablecolumn[1] : col + " AS "+ alias + col);
            }

            return columns;
        }
            private static final Set<String> ALL_COLUMNS = new HashSet<String>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(GROUPS);
    }
    public static List<String> getColumnsExcluding(String... excluding){
        List<String> columns = new ArrayList<String>();
        // A null or empty argument keeps every column; otherwise each named column is dropped, so
        // getColumnsExcluding("groups") gives [_id].
        boolean bHasEntries = excluding == null || excluding.length == 0;
        List<String> excludedList = excluding == null ? Collections.<String>emptyList() : Arrays.asList(excluding);
        if(bHasEntries || !excludedList.contains(_ID))
            columns.add(_ID);
        if(bHasEntries || !excludedList.contains(GROUPS))
            columns.add(GROUPS);
        return columns;
    }

    /**
     * Arrays.asList gives a fixed-size list over the arguments, so adding or removing entries
     * throws UnsupportedOperationException.
     */
    public static List<String> getColumns(String... includedColumns){
        return Arrays.asList(includedColumns);
    }
        //</editor-fold>
    }
