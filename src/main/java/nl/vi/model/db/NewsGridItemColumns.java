/*
 * Names the news_grid_item table, its content URI and its columns, and offers helpers for building
 * projections over them. FULL_PROJECTION lists every column qualified with the table name. The
 * ALL_COLUMNS set, filled once in the static block, holds the same names bare for membership
 * checks. The helpers build aliased projections, build column lists with some names left out, and
 * check whether a projection touches this table.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class NewsGridItemColumns implements BaseColumns {
    public static final String TABLE_NAME = "news_grid_item";
    /**
     * Its authority is the same one NewsGridItem.save passes to applyBatch, so both name the same
     * provider.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    /**
     * Local row key from BaseColumns; the separate id column below holds the item's own
     * identifier, which getUniqueSelection matches on.
     */
    public static final String _ID = BaseColumns._ID;

    public static final String ID = "id";

    public static final String TITLE = "title";

    public static final String INTRO = "intro";

    public static final String HEADER = "header";

    public static final String TYPE = "type";

    public static final String LABEL = "label";

    public static final String IMAGE = "image";

    public static final String SQUARE = "square";

    public static final String PRO = "pro";

    public static final String URL = "url";

    public static final String EXTERNAL = "external";

    public static final String ITEM_TYPE = "item_type";

    public static final String META_DESCRIPTION = "meta_description";

    public static final String DATE = "date";

    public static final String ADVERTORIAL_TEXT = "advertorial_text";

    public static final String ADVERTORIAL_LOGO = "advertorial_logo";

    public static final String ITEMS = "items";

    public static final String PRO_META = "pro_meta";

    public static final String LABEL_TYPE = "label_type";

    public static final String BACKGROUND_COLOR = "background_color";

    public static final String BACKGROUND_GRADIENT = "background_gradient";

    public static final String BACKGROUND_IMAGE = "background_image";

    public static final String HAS_SHIFTED_UP_IMAGE = "has_shifted_up_image";

    public static final String VIDEO_ID = "video_id";

    public static final String SHOW_LIVE_ICON = "show_live_icon";

        public static final String DEFAULT_ORDER = "";

    /**
     * Each entry has the form news_grid_item.column, in the same order as the constants above;
     * aliasColumnList splits these entries on the dot.
     */
    public static final String[] FULL_PROJECTION = new String[] {
            NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns._ID,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.ID,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.TITLE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.INTRO,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.HEADER,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.TYPE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.LABEL,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.IMAGE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.SQUARE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.PRO,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.URL,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.EXTERNAL,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.ITEM_TYPE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.META_DESCRIPTION,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.DATE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.ADVERTORIAL_TEXT,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.ADVERTORIAL_LOGO,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.ITEMS,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.PRO_META,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.LABEL_TYPE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.BACKGROUND_COLOR,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.BACKGROUND_GRADIENT,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.BACKGROUND_IMAGE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.HAS_SHIFTED_UP_IMAGE,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.VIDEO_ID,
                NewsGridItemColumns.TABLE_NAME + "." + NewsGridItemColumns.SHOW_LIVE_ICON,
    };

    /**
     * Bare column names, used as the lookup set for hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    /**
     * Returns true for a null projection, or when any entry is one of this table's columns once
     * prefix is removed. replaceFirst treats prefix as a regular expression, so a dot in it
     * matches any character. Example: {"n.title", "other"} with prefix "n." strips the first entry
     * to title and returns true.
     */
    public static boolean hasColumns(String[] projection, String prefix) {
        if (projection == null) {
            return true;
        }
        // Optimized for a single-column test
        if (projection.length == 1) {
            // A single entry is checked without the loop; the outcome is the same as the loop
            // would give.
            return ALL_COLUMNS.contains(projection[0].replaceFirst(prefix, ""));
        } else {
            for (String c : projection) {
                if (ALL_COLUMNS.contains(c.replaceFirst(prefix, ""))) {
                    return true;
                }
            }
            return false;
        }
    }
    static {
                    // Runs once at class load, before hasColumns can be called, and adds the same
                    // names as FULL_PROJECTION without the table prefix.
                    ALL_COLUMNS.add(_ID);
                        ALL_COLUMNS.add(ID);
                        ALL_COLUMNS.add(TITLE);
                        ALL_COLUMNS.add(INTRO);
                        ALL_COLUMNS.add(HEADER);
                        ALL_COLUMNS.add(TYPE);
                        ALL_COLUMNS.add(LABEL);
                        ALL_COLUMNS.add(IMAGE);
                        ALL_COLUMNS.add(SQUARE);
                        ALL_COLUMNS.add(PRO);
                        ALL_COLUMNS.add(URL);
                        ALL_COLUMNS.add(EXTERNAL);
                        ALL_COLUMNS.add(ITEM_TYPE);
                        ALL_COLUMNS.add(META_DESCRIPTION);
                        ALL_COLUMNS.add(DATE);
                        ALL_COLUMNS.add(ADVERTORIAL_TEXT);
                        ALL_COLUMNS.add(ADVERTORIAL_LOGO);
                        ALL_COLUMNS.add(ITEMS);
                        ALL_COLUMNS.add(PRO_META);
                        ALL_COLUMNS.add(LABEL_TYPE);
                        ALL_COLUMNS.add(BACKGROUND_COLOR);
                        ALL_COLUMNS.add(BACKGROUND_GRADIENT);
                        ALL_COLUMNS.add(BACKGROUND_IMAGE);
                        ALL_COLUMNS.add(HAS_SHIFTED_UP_IMAGE);
                        ALL_COLUMNS.add(VIDEO_ID);
                        ALL_COLUMNS.add(SHOW_LIVE_ICON);
            }

    public static ArrayList<String> aliasColumnList(String as){
        // Same as the two-argument form with nothing put in front of each qualified name.
        return aliasColumnList("", as);
    }

    /**
     * Builds "prefix + qualified name AS as + bare name" for each projection entry. Example:
     * prefix "" and as "ni_" turn news_grid_item.title into news_grid_item.title AS ni_title.
     */
    public static ArrayList<String> aliasColumnList(String prefix, String as){
        ArrayList<String> columns = new ArrayList<>();
        String[] split;
        for(String col : FULL_PROJECTION){
            // split takes a regular expression, so the dot is written as [.] to match it
            // literally.
            split=col.split("[.]");
            if(split.length==2){
                columns.add(prefix+col+" AS "+as+split[1]);
            }else{
                // An entry that does not split into exactly two parts is aliased with its whole
                // text, and prefix is left off.
                columns.add(col+" AS "+as+col);
            }

        }
        return columns;
    }

    /**
     * Returns bare column names in projection order and leaves out each name passed in; a null or
     * empty argument returns all 26 columns. Names are compared exactly, so a qualified name such
     * as news_grid_item.title excludes nothing.
     */
    public static List<String> getColumnsExcluding(String... columns){
        List<String> list = new ArrayList<String>();
        boolean returnEverything;
        if(columns != null && columns.length != 0){
            returnEverything = false;
        }else {
            returnEverything = true;
        }

        // A null argument becomes an empty list so the contains checks below can run.
        List<String> excludedList = Arrays.asList(columns != null ? columns : new String[0]);
        // Each block adds one column unless it is excluded. A new column needs a block here as
        // well as entries in FULL_PROJECTION and the static set.
        if(returnEverything || !excludedList.contains(_ID)){
            list.add(_ID);
        }
                                    if(returnEverything || !excludedList.contains(ID)){
            list.add(ID);
        }

        if(returnEverything || !excludedList.contains(TITLE)){
            list.add(TITLE);
        }

        if(returnEverything || !excludedList.contains(INTRO)){
            list.add(INTRO);
        }

        if(returnEverything || !excludedList.contains(HEADER)){
            list.add(HEADER);
        }

        if(returnEverything || !excludedList.contains(TYPE)){
            list.add(TYPE);
        }

        if(returnEverything || !excludedList.contains(LABEL)){
            list.add(LABEL);
        }

        if(returnEverything || !excludedList.contains(IMAGE)){
            list.add(IMAGE);
        }

        if(returnEverything || !excludedList.contains(SQUARE)){
            list.add(SQUARE);
        }

        if(returnEverything || !excludedList.contains(PRO)){
            list.add(PRO);
        }

        if(returnEverything || !excludedList.contains(URL)){
            list.add(URL);
        }

        if(returnEverything || !excludedList.contains(EXTERNAL)){
            list.add(EXTERNAL);
        }

        if(returnEverything || !excludedList.contains(ITEM_TYPE)){
            list.add(ITEM_TYPE);
        }

        if(returnEverything || !excludedList.contains(META_DESCRIPTION)){
            list.add(META_DESCRIPTION);
        }

        if(returnEverything || !excludedList.contains(DATE)){
            list.add(DATE);
        }

        if(returnEverything || !excludedList.contains(ADVERTORIAL_TEXT)){
            list.add(ADVERTORIAL_TEXT);
        }

        if(returnEverything || !excludedList.contains(ADVERTORIAL_LOGO)){
            list.add(ADVERTORIAL_LOGO);
        }

        if(returnEverything || !excludedList.contains(ITEMS)){
            list.add(ITEMS);
        }

        if(returnEverything || !excludedList.contains(PRO_META)){
            list.add(PRO_META);
        }

        if(returnEverything || !excludedList.contains(LABEL_TYPE)){
            list.add(LABEL_TYPE);
        }

        if(returnEverything || !excludedList.contains(BACKGROUND_COLOR)){
            list.add(BACKGROUND_COLOR);
        }

        if(returnEverything || !excludedList.contains(BACKGROUND_GRADIENT)){
            list.add(BACKGROUND_GRADIENT);
        }

        if(returnEverything || !excludedList.contains(BACKGROUND_IMAGE)){
            list.add(BACKGROUND_IMAGE);
        }

        if(returnEverything || !excludedList.contains(HAS_SHIFTED_UP_IMAGE)){
            list.add(HAS_SHIFTED_UP_IMAGE);
        }

        if(returnEverything || !excludedList.contains(VIDEO_ID)){
            list.add(VIDEO_ID);
        }

        if(returnEverything || !excludedList.contains(SHOW_LIVE_ICON)){
            list.add(SHOW_LIVE_ICON);
        }

        return list;
    }

    public static List<String> getColumns(String... columns){
        // Arrays.asList gives a fixed-size list backed by the given array, so adding or removing
        // elements throws, and later changes to the array show through.
        return Arrays.asList(columns);
    }
}
