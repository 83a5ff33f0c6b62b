/*
 * Names the competition_v2 table, its content URI and its columns. Helpers test a projection
 * against those columns, build aliased projections for joins, and list the columns with
 * exclusions. FULL_PROJECTION qualifies each column with the table name, while ALL_COLUMNS holds
 * the bare names used for membership tests.
 */
package nl.vi.model.db;

import android.net.Uri;
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompetitionColumns implements BaseColumns {
    public static final String TABLE_NAME = "competition_v2";
    public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/" + TABLE_NAME);

    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String NAME = "name";
    public static final String COUNTRY = "country";
    public static final String COUNTRY_CODE = "country_code";
    public static final String TYPE = "type";
    public static final String TOURNAMENTS = "tournaments";

    public static final String DEFAULT_ORDER = "";

    public static final String[] FULL_PROJECTION = new String[] {
		TABLE_NAME + "._id",
		TABLE_NAME + ".id",
		TABLE_NAME + ".name",
		TABLE_NAME + ".country",
		TABLE_NAME + ".country_code",
		TABLE_NAME + ".type",
		TABLE_NAME + ".tournaments",
    };

    /**
     * Bare column names, filled once by the static block and read only by hasColumns.
     */
    private static final Set<String> ALL_COLUMNS = new HashSet<>();
    static {
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(NAME);
        ALL_COLUMNS.add(COUNTRY);
        ALL_COLUMNS.add(COUNTRY_CODE);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(TOURNAMENTS);
    }

    /**
     * A null projection counts as matching. split is used as a regular expression, so a dot in it
     * matches any character. For example, split "competition_v2." turns "competition_v2.name" into
     * "name", which is found.
     */
    public static boolean hasColumns(String[] projection, String split) {
        if (projection == null) return true;
        // True as soon as one projected column belongs to this table.
        for (String c : projection) {
            String column = c.replaceFirst(split, "");
            if (ALL_COLUMNS.contains(column)) return true;
        }
        return false;
    }

    public static ArrayList<String> aliasColumnList(String as) {
        return aliasColumnList("", as);
    }

    /**
     * Each qualified name splits on its single dot into two parts and is aliased with as plus the
     * bare column. For example, as "comp_" and an empty prefix turn "competition_v2.name" into
     * "competition_v2.name AS comp_name". Names without exactly one dot are aliased whole.
     */
    public static ArrayList<String> aliasColumnList(String prefix, String as) {
        ArrayList<String> projection = new ArrayList<>();
        String[] aliases = CompetitionColumns.FULL_PROJECTION;
        for (String name : aliases) {
            String[] split = name.split("[.]");
			if (split.length == 2) {
                projection.add(prefix + name + " AS " + as + split[1]);
            } else {
                projection.add(name + " AS " + as + name);
			}
        }
        return projection;
    }

    /**
     * A null or empty argument returns all seven columns in declaration order. Excluding "_id",
     * for example, returns the other six.
     */
    public static List<String> getColumnsExcluding(String... excluding) {
        List<String> ret = new ArrayList<>();
        boolean noExcludes = excluding == null || excluding.length == 0;
        List<String> excludesList = Arrays.asList((excluding == null) ? new String[0] : excluding);
        if (noExcludes || !excludesList.contains(_ID)) ret.add(_ID);
        if (noExcludes || !excludesList.contains(ID)) ret.add(ID);
        if (noExcludes || !excludesList.contains(NAME)) ret.add(NAME);
        if (noExcludes || !excludesList.contains(COUNTRY)) ret.add(COUNTRY);
        if (noExcludes || !excludesList.contains(COUNTRY_CODE)) ret.add(COUNTRY_CODE);
        if (noExcludes || !excludesList.contains(TYPE)) ret.add(TYPE);
        if (noExcludes || !excludesList.contains(TOURNAMENTS)) ret.add(TOURNAMENTS);
        return ret;
    }

    /**
     * Arrays.asList returns a fixed-size list backed by the arguments, so adding to or removing
     * from it throws.
     */
    public static List<String> getColumns(String... including) {
        return Arrays.asList(including);
    }
}
