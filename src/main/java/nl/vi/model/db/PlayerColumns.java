/*
 * Declares the player table's column names and content URI, plus a projection that qualifies every
 * column with the table name. A set of the bare names backs hasColumns, which checks whether a
 * projection touches this table. aliasColumnList turns the qualified projection into "AS" aliases
 * for joined queries, and getColumnsExcluding and getColumns build column lists for partial saves.
 * Adding a column means updating the constants, FULL_PROJECTION, ALL_COLUMNS and
 * getColumnsExcluding together.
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

/**
* Columns for the {@code player} table.
*/
public class PlayerColumns implements BaseColumns {
	/**
	 * Its authority matches the one Player.save passes to applyBatch.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://nl.vi.shared.db/player");
	
	public static final String TABLE_NAME = "player";
	
    /**
     * _ID is the row key from BaseColumns; ID is a separate column, and Player.getUniqueSelection
     * matches rows on it.
     */
    public static final String _ID = "_id";
    public static final String ID = "id";
    public static final String FIRST_NAME = "first_name";
    public static final String LAST_NAME = "last_name";
    public static final String MATCH_NAME = "match_name";
    public static final String MIDDLE_NAME = "middle_name";
    public static final String NATIONALITY = "nationality";
    public static final String POSITION = "position";
    public static final String CLUB_APPEARANCES = "club_appearances";
    public static final String CLUB_COMPETITION_ID = "club_competition_id";
    public static final String CLUB_POSITION = "club_position";
    public static final String CLUB_START_DATE = "club_start_date";
    public static final String FOOT = "foot";
    public static final String HEIGHT = "height";
    public static final String PLACE_OF_BIRTH = "place_of_birth";
    public static final String DATE_OF_BIRTH = "date_of_birth";
    public static final String SHIRT_NUMBER = "shirt_number";
    public static final String TYPE = "type";
    public static final String WEIGHT = "weight";
    public static final String CLUB_TEAM_ID = "club_team_id";
    public static final String NATIONAL_TEAM_ID = "national_team_id";
    public static final String NATIONAL_TOTAL_APPEARANCES = "national_total_appearances";
    public static final String COUNTRY_FLAG = "country_flag";
    public static final String DEFAULT_ORDER = "";
	
    // @formatter:off
    public static final String[] FULL_PROJECTION = new String[]{
    	PlayerColumns.TABLE_NAME+"."+PlayerColumns._ID,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.ID,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.FIRST_NAME,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.LAST_NAME,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.MATCH_NAME,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.MIDDLE_NAME,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.NATIONALITY,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.POSITION,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.CLUB_APPEARANCES,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.CLUB_COMPETITION_ID,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.CLUB_POSITION,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.CLUB_START_DATE,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.FOOT,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.HEIGHT,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.PLACE_OF_BIRTH,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.DATE_OF_BIRTH,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.SHIRT_NUMBER,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.TYPE,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.WEIGHT,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.CLUB_TEAM_ID,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.NATIONAL_TEAM_ID,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.NATIONAL_TOTAL_APPEARANCES,
        PlayerColumns.TABLE_NAME+"."+PlayerColumns.COUNTRY_FLAG
    };
    // @formatter:on

    private static final Set<String> ALL_COLUMNS = new HashSet<>();

    static{
        // The set holds bare names, without the table prefix, so hasColumns must strip that prefix
        // before each lookup.
        ALL_COLUMNS.add(_ID);
        ALL_COLUMNS.add(ID);
        ALL_COLUMNS.add(FIRST_NAME);
        ALL_COLUMNS.add(LAST_NAME);
        ALL_COLUMNS.add(MATCH_NAME);
        ALL_COLUMNS.add(MIDDLE_NAME);
        ALL_COLUMNS.add(NATIONALITY);
        ALL_COLUMNS.add(POSITION);
        ALL_COLUMNS.add(CLUB_APPEARANCES);
        ALL_COLUMNS.add(CLUB_COMPETITION_ID);
        ALL_COLUMNS.add(CLUB_POSITION);
        ALL_COLUMNS.add(CLUB_START_DATE);
        ALL_COLUMNS.add(FOOT);
        ALL_COLUMNS.add(HEIGHT);
        ALL_COLUMNS.add(PLACE_OF_BIRTH);
        ALL_COLUMNS.add(DATE_OF_BIRTH);
        ALL_COLUMNS.add(SHIRT_NUMBER);
        ALL_COLUMNS.add(TYPE);
        ALL_COLUMNS.add(WEIGHT);
        ALL_COLUMNS.add(CLUB_TEAM_ID);
        ALL_COLUMNS.add(NATIONAL_TEAM_ID);
        ALL_COLUMNS.add(NATIONAL_TOTAL_APPEARANCES);
        ALL_COLUMNS.add(COUNTRY_FLAG);
    }

    public static boolean hasColumns(String[] columnNames, String tableName){
        // A null projection means all columns, so it counts as a match.
        if(columnNames == null){
            return true;
        }

        for(String name : columnNames){
            // The first match of tableName is removed, and tableName is read as a regular
            // expression. For example, "player.first_name" with "player." becomes "first_name" and
            // is found, but with "player" it becomes ".first_name" and is not.
            name = name.replaceFirst(tableName, "");
            // One known name is enough to return true; an empty array returns false.
            if(ALL_COLUMNS.contains(name)){
                return true;
            }
        }

        return false;
    }

    public static ArrayList<String> aliasColumnList(String tableName){
        // With an empty table alias, each column keeps its "player." qualifier.
        return aliasColumnList("", tableName);
    }

    public static ArrayList<String> aliasColumnList(String aliasTable, String aliasColumn){
        ArrayList<String> columns = new ArrayList<>();
        for(String column : FULL_PROJECTION){
            // Each FULL_PROJECTION entry has the form "player.x", so the split gives two parts and
            // the first branch applies.
            String[] details = column.split("[.]");
            // For example, aliasColumnList("t_", "p_") turns "player.first_name" into
            // "t_player.first_name AS p_first_name", and aliasColumnList("player_") gives
            // "player.first_name AS player_first_name".
            String alias = (details.length == 2) ? aliasTable + column + " AS " + aliasColumn + details[1] : column + " AS " + aliasColumn + column;
            columns.add(alias);
        }
        return columns;
    }

    public static List<String> getColumnsExcluding(String ... excludedColumns){

        List<String> returnable = new ArrayList<>();
        // A null or empty argument returns every column.
        boolean all = excludedColumns == null || excludedColumns.length == 0;
        // Matching uses exact string equality against bare names, so a qualified name such as
        // "player.id" excludes nothing.
        List<String> excludedList = excludedColumns == null ? Collections.<String>emptyList() : Arrays.asList(excludedColumns);

        // The list keeps the order in which the constants are declared.
        if(all || !excludedList.contains(_ID))returnable.add(_ID);
        if(all || !excludedList.contains(ID))returnable.add(ID);
        if(all || !excludedList.contains(FIRST_NAME))returnable.add(FIRST_NAME);
        if(all || !excludedList.contains(LAST_NAME))returnable.add(LAST_NAME);
        if(all || !excludedList.contains(MATCH_NAME))returnable.add(MATCH_NAME);
        if(all || !excludedList.contains(MIDDLE_NAME))returnable.add(MIDDLE_NAME);
        if(all || !excludedList.contains(NATIONALITY))returnable.add(NATIONALITY);
        if(all || !excludedList.contains(POSITION))returnable.add(POSITION);
        if(all || !excludedList.contains(CLUB_APPEARANCES))returnable.add(CLUB_APPEARANCES);
        if(all || !excludedList.contains(CLUB_COMPETITION_ID))returnable.add(CLUB_COMPETITION_ID);
        if(all || !excludedList.contains(CLUB_POSITION))returnable.add(CLUB_POSITION);
        if(all || !excludedList.contains(CLUB_START_DATE))returnable.add(CLUB_START_DATE);
        if(all || !excludedList.contains(FOOT))returnable.add(FOOT);
        if(all || !excludedList.contains(HEIGHT))returnable.add(HEIGHT);
        if(all || !excludedList.contains(PLACE_OF_BIRTH))returnable.add(PLACE_OF_BIRTH);
        if(all || !excludedList.contains(DATE_OF_BIRTH))returnable.add(DATE_OF_BIRTH);
        if(all || !excludedList.contains(SHIRT_NUMBER))returnable.add(SHIRT_NUMBER);
        if(all || !excludedList.contains(TYPE))returnable.add(TYPE);
        if(all || !excludedList.contains(WEIGHT))returnable.add(WEIGHT);
        if(all || !excludedList.contains(CLUB_TEAM_ID))returnable.add(CLUB_TEAM_ID);
        if(all || !excludedList.contains(NATIONAL_TEAM_ID))returnable.add(NATIONAL_TEAM_ID);
        if(all || !excludedList.contains(NATIONAL_TOTAL_APPEARANCES))returnable.add(NATIONAL_TOTAL_APPEARANCES);
        if(all || !excludedList.contains(COUNTRY_FLAG))returnable.add(COUNTRY_FLAG);

        return returnable;
    }

    public static List<String> getColumns(String ... columns){
        // The returned list is fixed-size and backed by the argument array, so add and remove
        // throw UnsupportedOperationException, and names are not checked against the table's
        // columns.
        return Arrays.asList(columns);
    }
}
