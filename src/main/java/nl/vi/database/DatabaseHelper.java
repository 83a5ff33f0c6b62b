/*
 * Creates and rebuilds the app's SQLite schema of five tables: clubs, competitions, favourite
 * clubs, favourite competitions and per-club alert settings. SQLiteOpenHelper calls onCreate when
 * the database file is new and onUpgrade when the stored version is below
 * TablesAndFields.DATABASE_VERSION. forceUpdate runs the same upgrade on demand. An upgrade drops
 * only the clubs and competitions tables and then reruns onCreate. The "if not exists" statements
 * there leave the existing favourites and alerts tables and their rows in place.
 */
package nl.vi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.vi.database.TablesAndFields.AlertsTable;
import nl.vi.database.TablesAndFields.ClubsTable;
import nl.vi.database.TablesAndFields.CompetitionsTable;
import nl.vi.database.TablesAndFields.FavoriteClubsTable;
import nl.vi.database.TablesAndFields.FavoriteCompetitionsTable;

public class DatabaseHelper extends SQLiteOpenHelper {

    //Stores Clubs
    private static final String CREATE_CLUBS_TABLE = "create table "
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

    //Stores Competitions
    private static final String CREATE_COMPETITIONS_TABLE = "create table "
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

    //Stores Favorite clubs
    private static final String CREATE_FAVORITE_CLUBS_TABLE = "create table if not exists "
            + FavoriteClubsTable.TABLE_NAME
            + "( " + FavoriteClubsTable._ID
            + " integer primary key autoincrement, "
            + FavoriteClubsTable.CLUB_ID
            + " text, "
            + FavoriteClubsTable.CLUB_NAME
            + " text );";

    //Stores Favorite competitions
    private static final String CREATE_FAVORITE_COMPETITION_TABLE = "create table if not exists "
            + FavoriteCompetitionsTable.TABLE_NAME
            + "( " + FavoriteCompetitionsTable._ID
            + " integer primary key autoincrement, "
            + FavoriteCompetitionsTable.COMPETITION_ID
            + " text, "
            + FavoriteCompetitionsTable.COMPETITION_NAME
            + " text );";

    /**
     * Unlike the other tables, alerts has no autoincrement _id: club_id is the integer primary
     * key, so the table holds at most one row per club and a second insert with the same club id
     * fails.
     */
    private static final String CREATE_ALERTS_TABLE = "create table if not exists "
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

    public DatabaseHelper(Context context) {

        // The null cursor factory gives default cursors. The name and version come from
        // TablesAndFields; raising the version makes the framework call onUpgrade the next time an
        // older database file is opened.
        super(context,
                TablesAndFields.DATABASE_NAME,
                null,
                TablesAndFields.DATABASE_VERSION);
    }


    @Override
    public void onCreate(SQLiteDatabase database) {

        // Clubs and competitions are created without "if not exists", so these two statements
        // succeed only when those tables are absent, as in a fresh file or after onUpgrade has
        // dropped them.
        database.execSQL(CREATE_CLUBS_TABLE);
        database.execSQL(CREATE_COMPETITIONS_TABLE);
        database.execSQL(CREATE_FAVORITE_CLUBS_TABLE);
        database.execSQL(CREATE_FAVORITE_COMPETITION_TABLE);
        database.execSQL(CREATE_ALERTS_TABLE);

    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

        // Both tables are dropped whatever oldVersion and newVersion are, and fillClubsTable and
        // fillCompetitionsTable refill them. Favourites and alerts are never dropped here, so
        // their rows survive every upgrade.
        database.execSQL("DROP TABLE IF EXISTS " + ClubsTable.TABLE_NAME);
        database.execSQL("DROP TABLE IF EXISTS " + CompetitionsTable.TABLE_NAME);
        onCreate(database);
    }

    public void forceUpdate(SQLiteDatabase db) {

        // The version numbers only fill the signature, since onUpgrade ignores them; every call
        // drops and recreates clubs and competitions. The caller must pass an open, writable
        // database.
        onUpgrade(db, 0, 1);

    }
}
