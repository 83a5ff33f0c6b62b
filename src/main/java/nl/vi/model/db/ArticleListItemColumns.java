/*
 * Holds the table name, content URI and column names of article_list_item_v2, plus helpers that
 * build projections, aliased column lists and column subsets. FULL_PROJECTION qualifies each of
 * the six columns with the table name, so it stays unambiguous in joined queries.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArticleListItemColumns implements BaseColumns {
	// Database table
	public static final String TABLE_NAME = "article_list_item_v2";
	public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/article_list_item_v2");

	// Columns
	public static final String _ID = "_id";
	public static final String ID = "id";
	public static final String ARTICLE_ID = "article_id";
	public static final String LIST_TYPE = "list_type";
	public static final String SORT_ORDER = "sort_order";
	public static final String SECONDARY_SORT_ORDER = "secondary_sort_order";

	/**
	 * The six columns in a fixed order, each written as "article_list_item_v2.<column>".
	 */
	public static final String[] FULL_PROJECTION = new ArrayList<String>() {{
		add(TABLE_NAME + "." + _ID);
		add(TABLE_NAME + "." + ID);
		add(TABLE_NAME + "." + ARTICLE_ID);
		add(TABLE_NAME + "." + LIST_TYPE);
		add(TABLE_NAME + "." + SORT_ORDER);
		add(TABLE_NAME + "." + SECONDARY_SORT_ORDER);
	}}.toArray(new String[6]);

	public static final String DEFAULT_ORDER = "";


	// Set to make searching for column names efficient
	private static final Set<String> ALL_COLUMNS = new HashSet<>();
	static {
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(ID);
		ALL_COLUMNS.add(ARTICLE_ID);
		ALL_COLUMNS.add(LIST_TYPE);
		ALL_COLUMNS.add(SORT_ORDER);
		ALL_COLUMNS.add(SECONDARY_SORT_ORDER);
	}

	/**
	 * Returns true for a null projection, or when at least one entry, after removing the first
	 * match of tablePrefix, names a known column. For example {"article_list_item_v2.sort_order"}
	 * with prefix "article_list_item_v2." leaves sort_order and so gives true. replaceFirst treats
	 * the prefix as a regular expression.
	 */
	public static boolean hasColumns(String[] projection, String tablePrefix) {
		if (projection == null) return true;

		// Test for qualified name
		for (String col : projection) {
			String column = col.replaceFirst(tablePrefix, "");
			if (ALL_COLUMNS.contains(column)) return true;
		}

		return false;
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public static ArrayList<String> aliasColumnList(String source) {
		return aliasColumnList("", source);
	}

	@SuppressWarnings({"UnusedDeclaration"})
	public static ArrayList<String> aliasColumnList(String tableName, String source) {
		ArrayList<String> tableColumnAlias = new ArrayList<>();

		for (String tableColumn : FULL_PROJECTION) {
			String[] column = tableColumn.split("[.]");
			if (column.length == 2) {
				tableColumnAlias.add(tableName + tableColumn + " AS " + source + column[1]);
			} else {
				tableColumnAlias.add(tableColumn + " AS " + source + tableColumn);
			}
		}

		return tableColumnAlias;
	}

	@SuppressWarnings("UnusedDeclaration")
	public static List<String> getColumnsExcluding(String... columns) {
		List<String> ret = new ArrayList<>();

		boolean addAll = columns == null || columns.length == 0;

		List<String> excluded = addAll ? new ArrayList<String>() : Arrays.asList(columns);

		// Core fields

		if (addAll || !excluded.contains(_ID)) {
			ret.add(_ID);
		}

		if (addAll || !excluded.contains(ID)) {
			ret.add(ID);
		}

		if (addAll || !excluded.contains(ARTICLE_ID)) {
			ret.add(ARTICLE_ID);
		}

		if (addAll || !excluded.contains(LIST_TYPE)) {
			ret.add(LIST_TYPE);
		}

		if (addAll || !excluded.contains(SORT_ORDER)) {
			ret.add(SORT_ORDER);
		}

		if (addAll || !excluded.contains(SECONDARY_SORT_ORDER)) {
			ret.add(SECONDARY_SORT_ORDER);
		}

		return ret;
	}

	@SuppressWarnings("UnusedDeclaration")
	public static List<String> getColumns(String... columns) {
		// Arrays.asList gives a fixed-size list backed by the given array.
		return Arrays.asList(columns);
	}
}
