/*
 * Holds the database name and version, the table and column names as string constants, and CREATE
 * TABLE statements built from them. Fields of an interface are implicitly public static final and
 * nested classes implicitly static. Everything is therefore reached as TablesAndFields.X or by
 * importing the nested classes, as DatabaseHelper and DatabaseManipulator do.
 */
package nl.vi.database;

public interface TablesAndFields {

    String DATABASE_NAME = "vi_database";
    /**
     * SQLiteOpenHelper compares this with the version stored in the database file. Raising it
     * makes DatabaseHelper.onUpgrade drop and rebuild the clubs and competitions tables the next
     * time the file is opened.
     */
    int DATABASE_VERSION = 2;

    /**
     * Column names of the clubs table, which holds one row per club and competition. Several names
     * are the same strings as in CompetitionsTable, so a constant of either class names the same
     * column in both tables.
     */
    final class ClubsTable {

        public static final String TABLE_NAME = "clubs";

        /**
         * _id is the autoincrement key of each inserted row; club_id is the club's own id and
         * repeats across that club's rows.
         */
        public static final String _ID = "_id";
        public static final String CLUB_ID = "club_id";
        public static final String CLUB_NAME = "club_name";

        public static final String COMPETITION_ID = "competition_id";
        public static final String COMPETITION_NAME = "competition_name";
        public static final String COMPETITION_INDICATION = "competition_indication";
        public static final String AREA_ID = "area_id";
        public static final String AREA_NAME = "area_name";
        public static final String SOCCER_TYPE = "soccer_type";
        public static final String FORMAT = "format";
        public static final String TYPE = "type";
    }

    /**
     * Column names of the competitions table, one row per Season, adding season_id and season_name
     * to the columns it shares with the clubs table.
     */
    final class CompetitionsTable {

        public static final String TABLE_NAME = "competitions";

        public static final String _ID = "_id";
        public static final String COMPETITION_ID = "competition_id";
        public static final String COMPETITION_NAME = "competition_name";
        public static final String COMPETITION_INDICATION = "competition_indication";
        public static final String AREA_ID = "area_id";
        public static final String AREA_NAME = "area_name";
        public static final String SOCCER_TYPE = "soccer_type";
        public static final String FORMAT = "format";
        public static final String TYPE = "type";
        public static final String SEASON_ID = "season_id";
        public static final String SEASON_NAME = "season_name";
    }


    /**
     * Favourite clubs, one row per save keyed by _id; club_id is not unique, so the same club can
     * appear more than once.
     */
    final class FavoriteClubsTable {

        public static final String TABLE_NAME = "favorite_club";

        public static final String _ID = "_id";
        public static final String CLUB_ID = "club_id";
        public static final String CLUB_NAME = "club_name";


    }

    /**
     * Favourite competitions, laid out like FavoriteClubsTable with a competition id and a display
     * name.
     */
    final class FavoriteCompetitionsTable {

        public static final String TABLE_NAME = "favorite_competition";

        public static final String _ID = "_id";
        public static final String COMPETITION_ID = "competition_id";
        public static final String COMPETITION_NAME = "competition_name";
    }


    /**
     * Per-club alert settings; club_id is the integer primary key, so there is no _id column and
     * at most one row per club.
     */
    final class AlertsTable {

        public static final String TABLE_NAME = "alerts";

        public static final String CLUB_ID = "club_id";
        public static final String MATCH_START = "match_start";
        public static final String GOALS = "goals";
        public static final String TICKETS = "tickets";
        public static final String SUBSTITUTIONS = "substitutions";
        public static final String MATCH_FINISH = "match_finish";
        public static final String TRANSFERS = "transfers";
        public static final String CLUB_NEWS = "club_news";
        public static final String LINE_UP = "line_up";

        /**
         * Projection used by alert queries, in the same order as the table's columns, with club_id
         * at index 0.
         */
        public static final String[] COLUMNS = {CLUB_ID, MATCH_START, GOALS, TICKETS, SUBSTITUTIONS, MATCH_FINISH, TRANSFERS, CLUB_NEWS, LINE_UP};

    }

    /**
     * DatabaseHelper.onCreate executes its own private string with the same text rather than this
     * constant.
     */
    String CREATE_CLUBS_TABLE = "create table "
            + ClubsTable.TABLE_NAME
            + "( " + ClubsTable._ID
            + " integer primary key autoincrement, "
            + ClubsTable.CLUB_ID
            + " text, "
            + ClubsTable.CLUB_NAME
            + " text, "
            + ClubsTable.COMPETITION_ID
            + " text, "
            + ClubsTable.COMPETITION_NAME
            + " text, "
            + ClubsTable.COMPETITION_INDICATION
            + " text, "
            + ClubsTable.AREA_ID
            + " text, "
            + ClubsTable.AREA_NAME
            + " text, "
            + ClubsTable.SOCCER_TYPE
            + " text, "
            + ClubsTable.FORMAT
            + " text, "
            + ClubsTable.TYPE
            + " text );";


    String CREATE_COMPETITIONS_TABLE = "create table "
            + CompetitionsTable.TABLE_NAME
            + "( " + CompetitionsTable._ID
            + " integer primary key autoincrement, "
            + CompetitionsTable.COMPETITION_ID
            + " text, "
            + CompetitionsTable.COMPETITION_NAME
            + " text, "
            + CompetitionsTable.COMPETITION_INDICATION
            + " text, "
            + CompetitionsTable.AREA_ID
            + " text, "
            + CompetitionsTable.AREA_NAME
            + " text, "
            + CompetitionsTable.SOCCER_TYPE
            + " text, "
            + CompetitionsTable.FORMAT
            + " text, "
            + CompetitionsTable.TYPE
            + " text, "
            + CompetitionsTable.SEASON_ID
            + " text, "
            + CompetitionsTable.SEASON_NAME
            + " text );";

    String CREATE_FAVORITE_CLUBS_TABLE = "create table if not exists "
            + FavoriteClubsTable.TABLE_NAME
            + "( " + FavoriteClubsTable._ID
            + " integer primary key autoincrement, "
            + FavoriteClubsTable.CLUB_ID
            + " text, "
            + FavoriteClubsTable.CLUB_NAME
            + " text );";


    String CREATE_FAVORITE_COMPETITION_TABLE = "create table if not exists "
            + FavoriteCompetitionsTable.TABLE_NAME
            + "( " + FavoriteCompetitionsTable._ID
            + " integer primary key autoincrement, "
            + FavoriteCompetitionsTable.COMPETITION_ID
            + " text, "
            + FavoriteCompetitionsTable.COMPETITION_NAME
            + " text );";


    /**
     * Every alert setting is an integer column, in the same order as AlertsTable.COLUMNS.
     */
    String CREATE_ALERTS_TABLE = "create table if not exists "
            + AlertsTable.TABLE_NAME
            + "( " + AlertsTable.CLUB_ID
            + " integer primary key, "
            + AlertsTable.MATCH_START
            + " integer, "
            + AlertsTable.GOALS
            + " integer, "
            + AlertsTable.TICKETS
            + " integer, "
            + AlertsTable.SUBSTITUTIONS
            + " integer, "
            + AlertsTable.MATCH_FINISH
            + " integer, "
            + AlertsTable.TRANSFERS
            + " integer, "
            + AlertsTable.CLUB_NEWS
            + " integer, "
            + AlertsTable.LINE_UP
            + " integer );";



}
