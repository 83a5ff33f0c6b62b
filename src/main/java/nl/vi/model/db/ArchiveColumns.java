/*
 * Names the archive table, its content URI and its six columns, and builds projections from them.
 * These are the table-qualified full projection, aliased lists for joins and bare-name lists with
 * chosen columns left out. hasColumns tells whether a projection asks for any archive column once
 * an alias prefix is removed.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ArchiveColumns implements BaseColumns {
	public static final String TABLE_NAME = "archive";
	/**
	 * Its authority matches the one that Archive.save passes to applyBatch.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

	/**
	 * Primary key.
	 */
	public static final String _ID ="_id";

    public static final String ID ="id";

    public static final String TITLE ="title";

    public static final String ARTICLES ="articles";

    public static final String READ_MORE_ARTICLE ="read_more_article";

    public static final String READ_MORE_TEXT ="read_more_text";

	public static final String DEFAULT_ORDER = "";

	// @formatter:off
	public static final String[] FULL_PROJECTION  = {
			TABLE_NAME + "." + _ID,
			TABLE_NAME + "." + ID,
			TABLE_NAME + "." + TITLE,
			TABLE_NAME + "." + ARTICLES,
			TABLE_NAME + "." + READ_MORE_ARTICLE,
			TABLE_NAME + "." + READ_MORE_TEXT,
	};

	// @formatter:on

	private static final Set<String> ALL_COLUMNS = new HashSet<String>();
	static {
		// Holds bare names without the table prefix used in FULL_PROJECTION, so hasColumns
		// compares against these after stripping an alias.
		ALL_COLUMNS.add(_ID);
		ALL_COLUMNS.add(ID);
		ALL_COLUMNS.add(TITLE);
		ALL_COLUMNS.add(ARTICLES);
		ALL_COLUMNS.add(READ_MORE_ARTICLE);
		ALL_COLUMNS.add(READ_MORE_TEXT);
	}

	/**
	 * A null projection counts as asking for all columns. Otherwise the first match of alias,
	 * which is treated as a regex, is removed from each entry. For example, "ar_title" with alias
	 * "ar_" becomes "title", which is a column, so the result is true.
	 */
	public static boolean hasColumns(String[] projection, String alias) {
	    if (projection == null) return true;
	    for (String c : projection) {
	        String comparisson = c.replaceFirst(alias, "");
	        if (ALL_COLUMNS.contains(comparisson)) return true;
	    }
	    return false;
	}

    public static ArrayList<String> aliasColumnList(String alias) {
        return aliasColumnList("", alias);
    }

    /**
     * Each entry of FULL_PROJECTION, such as "archive.title", is split on the dot. With columUri
     * "" and alias "ar_", that entry becomes "archive.title AS ar_title".
     */
    public static ArrayList<String> aliasColumnList(String columUri, String alias) {
        ArrayList<String> aliasColumns = new ArrayList<String>();
        for (String i : FULL_PROJECTION) {
            String[] splitString = i.split("[.]");
            if (splitString.length == 2) {
                aliasColumns.add(columUri + i + " AS " + alias + splitString[1]);
            } else {
                aliasColumns.add(i + " AS " + alias + i);
            }
        }
        return aliasColumns;
    }

    /**
	 * Get all columns, optionally excluding columns.
	 * This method can be used by joins to limit the amount
	 * to get all columns and it convenient way to exclude certain columns.
	 *
	 * @return the list of all columns minus the ones excluded.
	 */
    public static List<String> getColumnsExcluding(String... excluding) {
        List<String> projection = new ArrayList<String>();
        // With no arguments, or null, all six columns are returned.
        boolean excludeAll = excluding == null || excluding.length == 0;
        List<String> excludingList = excludeAll ? new ArrayList<String>() : Arrays.asList(excluding);

        // Columns come out as bare names in a fixed order. For example, excluding ARTICLES gives
        // _id, id, title, read_more_article and read_more_text.
        if (excludeAll || !excludingList.contains(_ID)) {
            projection.add(_ID);
        }
        if (excludeAll || !excludingList.contains(ID)) {
            projection.add(ID);
        }
        if (excludeAll || !excludingList.contains(TITLE)) {
            projection.add(TITLE);
        }
        if (excludeAll || !excludingList.contains(ARTICLES)) {
            projection.add(ARTICLES);
        }
        if (excludeAll || !excludingList.contains(READ_MORE_ARTICLE)) {
            projection.add(READ_MORE_ARTICLE);
        }
        if (excludeAll || !excludingList.contains(READ_MORE_TEXT)) {
            projection.add(READ_MORE_TEXT);
        }
        return projection;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the arguments, so adding to it or removing
     * from it throws.
     */
    public static List<String> getColumns(String... cols) {
        return Arrays.asList(cols);
    }

}
