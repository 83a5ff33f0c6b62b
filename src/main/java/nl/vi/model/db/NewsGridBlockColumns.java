/*
 * Names the news_grid_block table, its content URI and its six columns, and derives projections
 * and column lists from them. FULL_PROJECTION puts the table name in front of each column, while
 * ALL_COLUMNS holds the bare names that hasColumns checks against. aliasColumnList builds "column
 * AS alias" strings, and getColumnsExcluding and getColumns build lists of column names, the kind
 * that the save methods take.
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
* Columns for the {@code news_grid_block} table.
*/
public class NewsGridBlockColumns implements BaseColumns {
	public static final String TABLE_NAME = "news_grid_block";
	public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/news_grid_block");

	public static final String _ID = BaseColumns._ID;
	public static final String NAME = "name";
	public static final String UUID = "uuid";
	public static final String PATH = "path";
	public static final String NODE_TYPE = "node_type";
	public static final String ITEMS = "items";
	/**
	 * Default "ORDER BY" clause.
	 */
	public static final String DEFAULT_ORDER = "";

	// @formatter:off
	public static final String[] FULL_PROJECTION = {
           TABLE_NAME + '.' + _ID
           ,TABLE_NAME + '.' + NAME
           ,TABLE_NAME + '.' + UUID
           ,TABLE_NAME + '.' + PATH
           ,TABLE_NAME + '.' + NODE_TYPE
           ,TABLE_NAME + '.' + ITEMS
	};
	// @formatter:on
	private static final Set<String> ALL_COLUMNS = new HashSet<>();
	static {
       ALL_COLUMNS.add(_ID);
       ALL_COLUMNS.add(NAME);
       ALL_COLUMNS.add(UUID);
       ALL_COLUMNS.add(PATH);
       ALL_COLUMNS.add(NODE_TYPE);
       ALL_COLUMNS.add(ITEMS);
	}

	public static boolean hasColumns(String[] projection, String prefix) {
		// A null projection means all columns, so the table is always involved.
		if (projection == null) return true;
		for (String column : projection) {
            // replaceFirst reads prefix as a regular expression. With the prefix
            // "news_grid_block.", the column "news_grid_block.name" becomes "name", a match. One
            // matching column is enough to return true.
            if (ALL_COLUMNS.contains(column.replaceFirst(prefix, ""))) return true;
		}
		return false;
	}

	public static ArrayList<String> aliasColumnList(String alias) {
		return aliasColumnList("", alias);
	}
	
	public static ArrayList<String> aliasColumnList(String prefix, String alias) {
		ArrayList<String> list = new ArrayList<>();
		for (String item : FULL_PROJECTION) {
			// Splits on a literal dot. Each FULL_PROJECTION entry holds exactly one dot, so this
			// gives two parts. With the prefix "" and the alias "b_", the result is
			// "news_grid_block.name AS b_name".
			String[] splitted = item.split("[.]");
			String aliasStr;
			if (splitted.length == 2) { // prefixed field
				aliasStr = prefix + item + " AS " + alias + splitted[1];
			} else {
				aliasStr = item + " AS " + alias + item;
			}
			list.add(aliasStr);
		}
		return list;
	}

	public static List<String> getColumnsExcluding(String... exclude) {
		List<String> list = new ArrayList<>();
		// A null or empty exclude list returns all six columns in their declared order.
		boolean all = exclude == null || exclude.length == 0;
		List<String> excludeList = Arrays.asList(exclude == null ? new String[0] : exclude);
		if (all || !excludeList.contains(_ID)) {
			list.add(_ID);
		}
		if (all || !excludeList.contains(NAME)) {
			list.add(NAME);
		}
		if (all || !excludeList.contains(UUID)) {
			list.add(UUID);
		}
		if (all || !excludeList.contains(PATH)) {
			list.add(PATH);
		}
		if (all || !excludeList.contains(NODE_TYPE)) {
			list.add(NODE_TYPE);
		}
		if (all || !excludeList.contains(ITEMS)) {
			list.add(ITEMS);
		}
		return list;
	}

	public static List<String> getColumns(String... columns) {
		// Arrays.asList returns a fixed-size list backed by the array, so add() on it throws
		// UnsupportedOperationException.
		return Arrays.asList(columns);
	}
}
