/*
 * Names the columns of the article table and its content URI, and turns those names into
 * projections. FULL_PROJECTION holds every column qualified with the table name. aliasColumnList
 * rewrites that projection into AS clauses, and getColumnsExcluding returns the bare names minus
 * the given ones. hasColumns tests a projection against the ALL_COLUMNS set, which the static
 * block at the end fills during class initialization, before any method can run.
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

public class ArticleColumns implements BaseColumns {

	public static final String TABLE_NAME = "article";
	/**
	 * The table name is appended to the authority path; ArticleContentValues.uri() returns this
	 * value for updates.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

	/**
	 * Primary key.
	 */
	public static final String _ID = "_id";

	public static final String ID = "id";

	public static final String TITLE = "title";

	public static final String DATE = "date";

	public static final String IMAGE = "image";

	public static final String URL = "url";

	public static final String TYPE = "type";

	public static final String LABEL = "label";

	public static final String LABEL_TYPE = "label_type";

	public static final String EXTERNAL = "external";

	public static final String ADVERTORIAL_TEXT = "advertorial_text";

	public static final String ADVERTORIAL_LOGO = "advertorial_logo";

	public static final String IS_FRESH = "is_fresh";

	public static final String PRO = "pro";

	public static final String MEDIA_META = "media_meta";

	public static final String PRO_META = "pro_meta";

	public static final String DEFAULT_ORDER = "";

	// @formatter:off
	public static final String[] FULL_PROJECTION = {
			TABLE_NAME+"."+ArticleColumns._ID,
			TABLE_NAME+"."+ArticleColumns.ID,
			TABLE_NAME+"."+ArticleColumns.TITLE,
			TABLE_NAME+"."+ArticleColumns.DATE,
			TABLE_NAME+"."+ArticleColumns.IMAGE,
			TABLE_NAME+"."+ArticleColumns.URL,
			TABLE_NAME+"."+ArticleColumns.TYPE,
			TABLE_NAME+"."+ArticleColumns.LABEL,
			TABLE_NAME+"."+ArticleColumns.LABEL_TYPE,
			TABLE_NAME+"."+ArticleColumns.EXTERNAL,
			TABLE_NAME+"."+ArticleColumns.ADVERTORIAL_TEXT,
			TABLE_NAME+"."+ArticleColumns.ADVERTORIAL_LOGO,
			TABLE_NAME+"."+ArticleColumns.IS_FRESH,
			TABLE_NAME+"."+ArticleColumns.PRO,
			TABLE_NAME+"."+ArticleColumns.MEDIA_META,
			TABLE_NAME+"."+ArticleColumns.PRO_META
	};
	// @formatter:on


	public static boolean hasColumns(String[] projection, String regexToRemoveAlias) {
		// A null projection counts as matching, while an empty array falls through the loop and
		// returns false.
		if (projection == null) return true;

		// Check if at least one of the columns is in this table
		for (String col : projection) {
			// The alias is stripped before lookup: with regex "^a\\.", "a.title" becomes "title",
			// which is in the set. Only the first match is removed, and the lookup is exact and
			// case-sensitive.
			if (ArticleColumns.ALL_COLUMNS.contains(col.replaceFirst(regexToRemoveAlias, "")))
				return true;
		}
		return false;
	}

	public static ArrayList<String> aliasColumnList(String aliasName) {
		return aliasColumnList("", aliasName);
	}

	public static ArrayList<String> aliasColumnList(String tablePrefix, String aliasName) {
		ArrayList<String> a = new ArrayList<String>();
		for (String col : FULL_PROJECTION) {
			// Every entry has the form "article.<column>", so splitting on the literal dot gives
			// two parts, and the second is the bare name.
			String[] splitted = col.split("[.]");
			if (splitted.length == 2) {
				// With prefix "" and alias "a_", "article.title" becomes "article.title AS
				// a_title". The prefix is joined with no separator, so it must carry its own.
				a.add(tablePrefix+col + " AS " + aliasName + splitted[1]);
			}
			else {
				a.add(col + " AS " + aliasName + col);
			}
		}
		return a;
	}

	/**
	 * Returns bare names in declaration order. A null or empty argument yields all sixteen
	 * columns. Matching is exact, so a qualified name such as "article.title" excludes nothing.
	 */
	public static List<String> getColumnsExcluding(String... exceptions) {
		List<String> a = new ArrayList<String>();
		boolean exceptionsEmpty = (exceptions == null || exceptions.length == 0);
		List<String> exceptionsList = exceptionsEmpty ? Collections.<String>emptyList() : Arrays.asList(exceptions);

		// A new column needs its own block here as well as entries in FULL_PROJECTION and
		// ALL_COLUMNS, or it is silently left out of this list.
		if (exceptionsEmpty || !exceptionsList.contains(_ID)) {
			a.add(_ID);
		}
		if (exceptionsEmpty || !exceptionsList.contains(ID)) {
			a.add(ID);
		}
		if (exceptionsEmpty || !exceptionsList.contains(TITLE)) {
			a.add(TITLE);
		}
		if (exceptionsEmpty || !exceptionsList.contains(DATE)) {
			a.add(DATE);
		}
		if (exceptionsEmpty || !exceptionsList.contains(IMAGE)) {
			a.add(IMAGE);
		}
		if (exceptionsEmpty || !exceptionsList.contains(URL)) {
			a.add(URL);
		}
		if (exceptionsEmpty || !exceptionsList.contains(TYPE)) {
			a.add(TYPE);
		}
		if (exceptionsEmpty || !exceptionsList.contains(LABEL)) {
			a.add(LABEL);
		}
		if (exceptionsEmpty || !exceptionsList.contains(LABEL_TYPE)) {
			a.add(LABEL_TYPE);
		}
		if (exceptionsEmpty || !exceptionsList.contains(EXTERNAL)) {
			a.add(EXTERNAL);
		}
		if (exceptionsEmpty || !exceptionsList.contains(ADVERTORIAL_TEXT)) {
			a.add(ADVERTORIAL_TEXT);
		}
		if (exceptionsEmpty || !exceptionsList.contains(ADVERTORIAL_LOGO)) {
			a.add(ADVERTORIAL_LOGO);
		}
		if (exceptionsEmpty || !exceptionsList.contains(IS_FRESH)) {
			a.add(IS_FRESH);
		}
		if (exceptionsEmpty || !exceptionsList.contains(PRO)) {
			a.add(PRO);
		}
		if (exceptionsEmpty || !exceptionsList.contains(MEDIA_META)) {
			a.add(MEDIA_META);
		}
		if (exceptionsEmpty || !exceptionsList.contains(PRO_META)) {
			a.add(PRO_META);
		}

		return a;
	}

	public static List<String> getColumns(String... columns) {
		// Arrays.asList returns a fixed-size list backed by the given array, so add or remove
		// throws UnsupportedOperationException.
		return Arrays.asList(columns);
	}

	/**
	 * Holds bare column names and is read only by hasColumns.
	 */
	private static final Set<String> ALL_COLUMNS = new HashSet<String>();

	static {
		Collections.addAll(ALL_COLUMNS, _ID, ID, TITLE, DATE, IMAGE, URL, TYPE, LABEL, LABEL_TYPE, EXTERNAL, ADVERTORIAL_TEXT, ADVERTORIAL_LOGO, IS_FRESH, PRO, MEDIA_META, PRO_META);
	}
}
