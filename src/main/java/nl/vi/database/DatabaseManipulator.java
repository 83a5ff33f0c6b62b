/*
 * Wraps one writable SQLite database for reading and writing club, competition, favourite and
 * alert data, mapping rows to SeasonClub, Season, ClubAlert and plain strings. The database field
 * is set only by open, so open must run before any query or write. Bulk data comes in through
 * fillClubsTable and fillCompetitionsTable, each in a single transaction; needUpdate empties those
 * two tables by dropping and recreating them. cursorToClub and cursorToCompetition read columns by
 * position, so they depend on the column order of getClubsTableColumns and
 * getCompetitionsTableColumns.
 */
package nl.vi.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import nl.vi.database.TablesAndFields.AlertsTable;
import nl.vi.database.TablesAndFields.ClubsTable;
import nl.vi.database.TablesAndFields.CompetitionsTable;
import nl.vi.database.TablesAndFields.FavoriteClubsTable;
import nl.vi.database.TablesAndFields.FavoriteCompetitionsTable;
import nl.vi.model.ClubAlert;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;
import nl.vi.util.Debug;

public class DatabaseManipulator {

    private DatabaseHelper dbHelper;
    /**
     * Null until open runs; every method except open, close and the constructor uses it.
     */
    private SQLiteDatabase database;

    public DatabaseManipulator(Context context) {

        dbHelper = new DatabaseHelper(context);
    }

    public void open() throws SQLException {

        // getWritableDatabase may trigger onCreate or onUpgrade on first use, and throws if the
        // database cannot be opened for writing.
        database = dbHelper.getWritableDatabase();
    }

    public void close() {

        // Closing the helper closes the database it opened; the database field still holds that
        // closed reference, so open must run again before further use.
        dbHelper.close();
    }

    public void needUpdate() {

        // Drops and recreates only the clubs and competitions tables; favourite and alert rows are
        // kept.
        dbHelper.forceUpdate(database);
    }

    /**
     * Appends one clubs row per season of each club and copies the club id and name into every
     * row, so a club with three seasons gives three rows. Existing rows are not removed;
     * needUpdate empties the table first.
     */
    public void fillClubsTable(ArrayList<SeasonClub> clubs) {

        // One ContentValues is reused for every insert; this works because every key is put again
        // on each pass, overwriting the previous row's values.
        ContentValues values = new ContentValues();

        // All inserts share one transaction and commit together at endTransaction. If an exception
        // leaves the loop, setTransactionSuccessful is skipped and every insert is rolled back.
        database.beginTransaction();
        try {

        for (SeasonClub club : clubs) {

            ArrayList<Season> seasons = club.getCompetitions();

            for (Season s : seasons) {

                values.put(ClubsTable.CLUB_ID, club.getClubId());
                values.put(ClubsTable.CLUB_NAME, club.getClubName());
                values.put(ClubsTable.COMPETITION_ID, s.getCompetitionId());
                values.put(ClubsTable.COMPETITION_NAME, s.getCompetitionName());
                values.put(ClubsTable.COMPETITION_INDICATION, s.getIndication());
                values.put(ClubsTable.AREA_ID, s.getAreaId());
                values.put(ClubsTable.AREA_NAME, s.getAreaName());
                // Enum names are stored in lower case, so DEFAULT becomes "default"; cursorToClub
                // compares against these lower-case strings when reading back.
                values.put(ClubsTable.SOCCER_TYPE, s.getSoccerType().name().toLowerCase());
                values.put(ClubsTable.FORMAT, s.getFormat());
                values.put(ClubsTable.TYPE, s.getType().name().toLowerCase());
                // insert returns -1 instead of throwing when a row fails, so one failed row does
                // not abort the transaction.
                database.insert(ClubsTable.TABLE_NAME, null, values);
                Debug.print(" ***** INSERT INTO CLUBS TABLE ***** ");
            }

        }
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Debug.print(" ***** Clubs table filling done ***** ");
    }

    /**
     * Appends one competitions row per Season in one transaction, with the same value reuse,
     * lower-casing and rollback rules as fillClubsTable.
     */
    public void fillCompetitionsTable(ArrayList<Season> competitions) {

        ContentValues values = new ContentValues();

        database.beginTransaction();
        try {

        for (Season comp : competitions) {

            values.put(CompetitionsTable.COMPETITION_ID, comp.getCompetitionId());
            values.put(CompetitionsTable.COMPETITION_NAME, comp.getCompetitionName());
            values.put(CompetitionsTable.COMPETITION_INDICATION, comp.getIndication());
            values.put(CompetitionsTable.AREA_ID, comp.getAreaId());
            values.put(CompetitionsTable.AREA_NAME, comp.getAreaName());
            values.put(CompetitionsTable.SOCCER_TYPE, comp.getSoccerType().name().toLowerCase());
            values.put(CompetitionsTable.FORMAT, comp.getFormat());
            values.put(CompetitionsTable.TYPE, comp.getType().name().toLowerCase());
            values.put(CompetitionsTable.SEASON_ID, comp.getSeasonId());
            values.put(CompetitionsTable.SEASON_NAME, comp.getSeasonName());
            database.insert(CompetitionsTable.TABLE_NAME, null, values);
            Debug.print(" ***** INSERT INTO COMPETITIONS TABLE ***** ");

        }
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        Debug.print(" ***** Competitions table filling done ***** ");
    }

    public ArrayList<SeasonClub> getAllClubs() {

        ArrayList<SeasonClub> clubs = new ArrayList<>();

        // The table has one row per club and season, but grouping by club id returns one row per
        // club. SQLite takes the other columns of each group from one of its rows, so the
        // competition fields belong to just one of that club's seasons. Results are sorted by club
        // name.
        Cursor cursor = database.query(ClubsTable.TABLE_NAME, getClubsTableColumns(), null, null, ClubsTable.CLUB_ID, null, ClubsTable.CLUB_NAME + " ASC");

        // On an empty result moveToFirst fails and isAfterLast is already true, so the loop is
        // skipped and an empty list is returned.
        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            SeasonClub club = cursorToClub(cursor);
            clubs.add(club);
            cursor.moveToNext();

        }
        cursor.close();
        return clubs;
    }

    public ArrayList<SeasonClub> getClubsForCompetition(String competition) {

        Debug.print("Getting clubs for competition: " + competition);

        ArrayList<SeasonClub> clubs = new ArrayList<>();

        // Matches the competition id exactly and groups by club name, so rows sharing a club name
        // in that competition collapse into one entry; no ORDER BY is given.
        Cursor cursor = database.query(ClubsTable.TABLE_NAME,
                getClubsTableColumns(),
                ClubsTable.COMPETITION_ID + "=?",
                new String[]{competition},
                ClubsTable.CLUB_NAME,
                null,
                null);

        cursor.moveToFirst();

        while (!cursor.isAfterLast()) {

            clubs.add(cursorToClub(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        return clubs;
    }

    public ArrayList<SeasonClub> queryClubs(String area, String competition) {

        ArrayList<SeasonClub> clubs = new ArrayList<>();

        // Both arguments must match exactly: area against area_name and competition against
        // competition_indication.
        Cursor cursor = database.query(ClubsTable.TABLE_NAME,
                getClubsTableColumns(),
                ClubsTable.AREA_NAME + "=? AND " + ClubsTable.COMPETITION_INDICATION + "=?",
                new String[]{area, competition},
                null,
                null,
                null);

        if (cursor.moveToFirst()) {

            do {

                clubs.add(cursorToClub(cursor));

            } while (cursor.moveToNext());
        }

        cursor.close();
        return clubs;
    }

    /**
     * Only the area is filtered in SQL. The competition and klass tests run in Java as
     * case-sensitive substring checks on the competition name: "A B C" passes with competition "A"
     * and klass "C", but not with klass "c".
     */
    public ArrayList<SeasonClub> queryClubs(String area, String competition, String klass) {

        ArrayList<SeasonClub> clubs = new ArrayList<>();
        Cursor cursor = database.query(ClubsTable.TABLE_NAME,
                getClubsTableColumns(),
                ClubsTable.AREA_NAME + "=?",
                new String[]{area},
                null, null, null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            SeasonClub club = cursorToClub(cursor);
            String competitionName = club.getCompetitionName();
            // A null competition name, or a null club from cursorToClub, throws
            // NullPointerException here.
            if (competitionName.contains(competition) && competitionName.contains(klass)) {

                clubs.add(club);
            }

            cursor.moveToNext();
        }
        cursor.close();
        return clubs;

    }

    /**
     * Get all areas available from database
     * no duplicates
     *
     * @return ArrayList<String> areas
     */
    public ArrayList<String> getAllAreas() {

        ArrayList<String> areas = new ArrayList<>();

        // Grouping by area_name yields each area name once, taken from the competitions table;
        // with no ORDER BY the order is whatever SQLite returns.
        Cursor cursor = database.query(CompetitionsTable.TABLE_NAME,
                new String[]{CompetitionsTable.AREA_NAME},
                null,
                null,
                CompetitionsTable.AREA_NAME,
                null,
                null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            areas.add(cursor.getString(cursor.getColumnIndex(CompetitionsTable.AREA_NAME)));
            cursor.moveToNext();

        }
        cursor.close();
        return areas;

    }

    /**
     * @return Returns ArrayList with all competitions from database
     */
    public ArrayList<Season> getAllCompetitions() {

        ArrayList<Season> competitions = new ArrayList<>();
        Cursor cursor = database.query(CompetitionsTable.TABLE_NAME,
                getCompetitionsTableColumns(),
                null,
                null,
                null,
                null,
                null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Season competition = cursorToCompetition(cursor);
            competitions.add(competition);
            cursor.moveToNext();
        }


        cursor.close();
        return competitions;
    }

    /**
     * Get all competitions available from database for given area
     *
     * @return ArrayList<Season> competitions
     */
    public ArrayList<Season> getCompetitionsForArea(String area) {

        ArrayList<Season> competitions = new ArrayList<>();

        Cursor cursor = database.query(CompetitionsTable.TABLE_NAME,
                getCompetitionsTableColumns(),
                CompetitionsTable.AREA_NAME + " = ?",
                new String[]{area},
                null,
                null,
                null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            Season competition = cursorToCompetition(cursor);
            competitions.add(competition);
            cursor.moveToNext();
        }

        cursor.close();
        return competitions;

    }

    public ArrayList<String> getIndicatorsForRegion(String area) {

        Debug.print("Loading indicators for area: " + area);

        ArrayList<String> indicators = new ArrayList<>();
        // Indications containing "zondag" sort first (key -2), then those containing "zaterdag"
        // (-1), then all others (99), each group alphabetically. For example "x", "b zaterdag" and
        // "a zondag" come out as "a zondag", "b zaterdag", "x". A value containing both words gets
        // -2, because CASE takes its first matching branch. The CompetitionsTable constant is the
        // same column name as ClubsTable's, so it applies to the clubs table queried below.
        String order = "CASE WHEN " + CompetitionsTable.COMPETITION_INDICATION + " LIKE \"%zondag%\" THEN -2 WHEN " + CompetitionsTable.COMPETITION_INDICATION + " LIKE \"%zaterdag%\" THEN -1 ELSE 99 END, "
                + CompetitionsTable.COMPETITION_INDICATION + " ASC";

        // Grouping by indication returns each value once for the area; the indication is the only
        // projected column, hence getString(0).
        Cursor c = database.query(ClubsTable.TABLE_NAME,
                new String[]{ClubsTable.COMPETITION_INDICATION},
                ClubsTable.AREA_NAME + "=?",
                new String[]{area},
                ClubsTable.COMPETITION_INDICATION,
                null,
                order);

        if (c.moveToFirst()) {

            do {
                indicators.add(c.getString(0));
            } while (c.moveToNext());
        }

        c.close();

        return indicators;
    }

    /**
     * Returns one partial Season per competition the club plays in, grouped by competition id and
     * ordered by the same zondag-then-zaterdag rule as getIndicatorsForRegion. Only competition
     * id, name, indication and area name are set here.
     */
    public ArrayList<Season> getCompetitionsForClubId(String id) {

        ArrayList<Season> competitions = new ArrayList<>();

        String order = "CASE WHEN " + ClubsTable.COMPETITION_INDICATION + " LIKE \"%zondag%\" THEN -2 WHEN " + ClubsTable.COMPETITION_INDICATION + " LIKE \"%zaterdag%\" THEN -1 ELSE 99 END, "
                + ClubsTable.COMPETITION_INDICATION + " ASC";

        Cursor c = database.query(ClubsTable.TABLE_NAME,
                new String[]{ClubsTable.COMPETITION_ID, ClubsTable.COMPETITION_NAME, ClubsTable.COMPETITION_INDICATION, ClubsTable.AREA_NAME},
                ClubsTable.CLUB_ID + "=?",
                new String[]{id},
                ClubsTable.COMPETITION_ID,
                null,
                order);

        if (c.moveToFirst()) {

            do {

                Season s = new Season();
                s.setCompetitionId(c.getString(c.getColumnIndex(ClubsTable.COMPETITION_ID)));
                s.setCompetitionName(c.getString(c.getColumnIndex(ClubsTable.COMPETITION_NAME)));
                s.setIndication(c.getString(c.getColumnIndex(ClubsTable.COMPETITION_INDICATION)));
                s.setAreaName(c.getString(c.getColumnIndex(ClubsTable.AREA_NAME)));
                competitions.add(s);

            } while (c.moveToNext());
        }

        c.close();

        return competitions;
    }

    public SeasonClub getFullClubById(String clubId) {

        // Returns the first of the club's rows. With no matching row get(0) throws
        // IndexOutOfBoundsException, and the entry itself is null if cursorToClub failed on that
        // row.
        return getFullClubsById(clubId).get(0);

    }

    /**
     * Look for all club rows in database with the given club id.
     *
     * @param clubId
     * @return list of SeasonClub rows
     */
    public ArrayList<SeasonClub> getFullClubsById(String clubId) {

        ArrayList<SeasonClub> clubs = new ArrayList<>();

        // One SeasonClub per club-season row, unsorted, so a club in two competitions yields two
        // entries.
        Cursor cursor = database.query(ClubsTable.TABLE_NAME, getClubsTableColumns(), ClubsTable.CLUB_ID + "=?", new String[]{clubId}, null, null, null);

        if (cursor.moveToFirst()) {

            do {

                SeasonClub sc = cursorToClub(cursor);
                clubs.add(sc);

            } while (cursor.moveToNext());
        }

        cursor.close();

        return clubs;

    }

    public SeasonClub getFullClubById(String clubId, String competitionId) {

        SeasonClub sc;

        // Expects a row for this club in this competition. With no match, moveToFirst leaves no
        // current row, getString throws inside cursorToClub, and the method returns null.
        Cursor cursor = database.query(ClubsTable.TABLE_NAME,
                getClubsTableColumns(),
                ClubsTable.CLUB_ID + " = ? AND " + ClubsTable.COMPETITION_ID + " = ?",
                new String[]{clubId, competitionId}, null, null, null);

        cursor.moveToFirst();

        sc = cursorToClub(cursor);

        cursor.close();
        return sc;
    }

    /**
     * Reads columns by position in getClubsTableColumns order, skipping _id at index 0. Soccer
     * type and type are set only for the stored values "default" and "club"; any other value
     * leaves them unset. Any exception, such as a null in column 8 or 10 or a cursor with no
     * current row, makes the method return null rather than a partial club.
     */
    private SeasonClub cursorToClub(Cursor cursor) {

        SeasonClub club;
        try {
            club = new SeasonClub();
            club.setClubId(cursor.getString(1));
            club.setClubName(cursor.getString(2));

            club.setCompetitionId(cursor.getString(3));
            club.setCompetitionName(cursor.getString(4));
            club.setIndication(cursor.getString(5));
            club.setAreaId(cursor.getString(6));
            club.setAreaName(cursor.getString(7));
            if (cursor.getString(8).equals("default")) {
                club.setSoccertype(Season.SoccerType.DEFAULT);
            }
            club.setFormat(cursor.getString(9));
            if (cursor.getString(10).equals("club")) {
                club.setType(Season.Type.CLUB);
            }
        } catch (Exception e) {

            club = null;
        }
        return club;
    }

    /**
     * Reads by position in getCompetitionsTableColumns order, skipping _id at index 0, and sets
     * soccer type and type only for "default" and "club". There is no try/catch, so a null
     * soccer_type or type throws NullPointerException to the caller.
     */
    private Season cursorToCompetition(Cursor cursor) {

        Season competition = new Season();
        competition.setCompetitionId(cursor.getString(1));
        competition.setCompetitionName(cursor.getString(2));
        competition.setIndication(cursor.getString(3));
        competition.setAreaId(cursor.getString(4));
        competition.setAreaName(cursor.getString(5));
        if (cursor.getString(6).equals("default")) {
            competition.setSoccerType(Season.SoccerType.DEFAULT);
        }
        competition.setFormat(cursor.getString(7));
        if (cursor.getString(8).equals("club")) {
            competition.setType(Season.Type.CLUB);
        }
        competition.setSeasonId(cursor.getString(9));
        competition.setSeasonName(cursor.getString(10));

        return competition;
    }

    /**
     * Each entry is the club id and name joined by a comma, built by cursorToFavoriteClub; rows
     * come in table order.
     */
    public ArrayList<String> getFavouriteClubs() {

        ArrayList<String> clubs = new ArrayList<>();

        Cursor cursor = database.query(FavoriteClubsTable.TABLE_NAME, getFavoriteClubsColumns(), null, null, null, null, null);
        cursor.moveToFirst();

        String club;

        while (!cursor.isAfterLast()) {

            club = cursorToFavoriteClub(cursor);
            clubs.add(club);
            cursor.moveToNext();

        }

        cursor.close();
        return clubs;
    }

    public ArrayList<String> getFavouriteCompetitions() {

        ArrayList<String> competitions = new ArrayList<>();

        Cursor cursor = database.query(FavoriteCompetitionsTable.TABLE_NAME, getFavoriteCompetitionsColumns(), null, null, null, null, null);
        cursor.moveToFirst();

        String competition;

        while (!cursor.isAfterLast()) {

            competition = cursorToFavoriteCompetition(cursor);
            competitions.add(competition);
            cursor.moveToNext();

        }

        cursor.close();

        return competitions;
    }

    public void removeFavouriteClub(String clubId) {

        // Deletes every favourite row with this club id, including duplicates left by repeated
        // setFavoriteClub calls.
        database.delete(FavoriteClubsTable.TABLE_NAME, FavoriteClubsTable.CLUB_ID + "=?", new String[]{clubId});
        Debug.print(" ***** Favorite club removed ***** ");
    }

    public void removeFavoriteCompetition(String competitionId) {

        database.delete(FavoriteCompetitionsTable.TABLE_NAME, FavoriteCompetitionsTable.COMPETITION_ID + "=?", new String[]{competitionId});
        Debug.print(" ***** Favorite competition removed ***** ");
    }

    public void setFavoriteClub(String clubId, String clubName) {

        Debug.print("Saving club: " + clubName);
        // getFullClubById throws when the club has no row, so the null check only skips the insert
        // when that row could not be mapped. No duplicate check is made, so saving the same club
        // twice stores two rows.
        SeasonClub club = getFullClubById(clubId);
        if (club != null) {
            ContentValues values = new ContentValues();
            values.put(FavoriteClubsTable.CLUB_ID, club.getClubId());
            values.put(FavoriteClubsTable.CLUB_NAME, clubName);
            database.insert(FavoriteClubsTable.TABLE_NAME, null, values);
            Debug.print(" ***** Favorite club added ***** ");
        }
    }

    public void setFavouriteCompetition(String competitionId, String competitionName) {

        ContentValues values = new ContentValues();
        // The saved name is built from the competitions row as its name, a space and its
        // indication, so "X" and "Y" give "X Y". If the id is not in the competitions table, s is
        // null and the next lines throw NullPointerException before any insert.
        Season s = getCompetitionById(competitionId);
        values.put(FavoriteCompetitionsTable.COMPETITION_ID, competitionId);
        values.put(FavoriteCompetitionsTable.COMPETITION_NAME, s.getCompetitionName() + " " + s.getIndication());
        database.insert(FavoriteCompetitionsTable.TABLE_NAME, null, values);
        Debug.print(" ***** Favorite competition added ***** ");

    }

    /**
     * Returns the first competitions row with this id, or null when there is none.
     */
    public Season getCompetitionById(String id) {

        Season s = null;

        Cursor c = database.query(CompetitionsTable.TABLE_NAME,
                getCompetitionsTableColumns(),
                CompetitionsTable.COMPETITION_ID + "=?",
                new String[]{id},
                null,
                null,
                null);

        if (c.moveToFirst()) {

            s = cursorToCompetition(c);
        }
        c.close();

        return s;

    }

    /**
     * The insert flag chooses between adding a row and updating the row keyed by club id. Because
     * club_id is the primary key, inserting an id already stored makes insert return -1 and leaves
     * the row unchanged, while updating an id with no row changes nothing.
     */
    public void putClubAlert(ClubAlert alert, boolean insert) {

        ContentValues values = new ContentValues();

        values.put(AlertsTable.CLUB_ID, alert.getClubId());
        values.put(AlertsTable.MATCH_START, alert.getMatchStart());
        values.put(AlertsTable.GOALS, alert.getGoals());
        values.put(AlertsTable.TICKETS, alert.getTickets());
        values.put(AlertsTable.SUBSTITUTIONS, alert.getSubstitutions());
        values.put(AlertsTable.MATCH_FINISH, alert.getMatchFinish());
        values.put(AlertsTable.TRANSFERS, alert.getTransfers());
        values.put(AlertsTable.CLUB_NEWS, alert.getClubNews());
        values.put(AlertsTable.LINE_UP, alert.getLineUp());

        if (insert) {

            database.insert(AlertsTable.TABLE_NAME, null, values);
        } else {

            database.update(AlertsTable.TABLE_NAME, values, AlertsTable.CLUB_ID + " = ?", new String[]{alert.getClubId() + ""});
        }

    }

    public void removeClubAlert(ClubAlert alert) {

        removeClubAlert(alert.getClubId());
    }

    public void removeClubAlert(int clubId) {

        // Deletes the alert row for this club id if there is one; the int id is passed as a string
        // selection argument.
        database.delete(AlertsTable.TABLE_NAME, AlertsTable.CLUB_ID + " = ?", new String[]{clubId + ""});

    }

    /**
     * Columns per alert:
     * 0. Club's id
     * 1. Notifications before game starts (true / false)
     * 2. Notifications on goals (true / false)
     * 3. Notifications on tickets (true / false)
     * 4. Notifications on substitutions (true / false)
     * 5. Notifications on final scores (true / false)
     * 6. Notifications on transfers (true / false)
     * 7. Notifications on club news (true / false)
     * 8. Notifications on line-up (true / false)
     */
    public ArrayList<ClubAlert> getClubAlerts() {

        ArrayList<ClubAlert> alerts = new ArrayList<>();

        // The projection is AlertsTable.COLUMNS, so that column order is what ClubAlert receives;
        // no ORDER BY is given.
        Cursor cursor = database.query(AlertsTable.TABLE_NAME,
                AlertsTable.COLUMNS,
                null,
                null,
                null,
                null,
                null);

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {

            alerts.add(new ClubAlert(cursor));
            cursor.moveToNext();
        }

        cursor.close();
        return alerts;
    }

    public ClubAlert getClubAlertWithId(int id) {

        Cursor cursor = database.query(AlertsTable.TABLE_NAME,
                AlertsTable.COLUMNS,
                AlertsTable.CLUB_ID + " = ?",
                new String[]{"" + id},
                null,
                null,
                null);

        // The moveToFirst result is not checked, so for an id with no alert row ClubAlert receives
        // a cursor with no current row.
        cursor.moveToFirst();
        ClubAlert ca = new ClubAlert(cursor);
        cursor.close();

        return ca;
    }


    private String cursorToFavoriteClub(Cursor cursor) {

        String favoriteClub = "";
        // Joins column 1 (club id) and column 2 (club name) with a comma, so "12" and "X" give
        // "12,X"; a null column is appended as the text "null".
        favoriteClub += cursor.getString(1);
        favoriteClub += ",";
        favoriteClub += cursor.getString(2);

        return favoriteClub;

    }

    private String cursorToFavoriteCompetition(Cursor cursor) {

        // Puts "klasse" before the competition id, then a comma and the stored name, so id "5" and
        // name "X Y" give "klasse5,X Y".
        String favoriteCompetition = "klasse";
        favoriteCompetition += cursor.getString(1);
        favoriteCompetition += ",";
        favoriteCompetition += cursor.getString(2);

        return favoriteCompetition;
    }

    private String[] getClubsTableColumns() {

        // This order fixes the indexes cursorToClub reads, from _id at 0 and club_id at 1 up to
        // type at 10; reordering breaks that mapping.
        String[] allColumns = {ClubsTable._ID, ClubsTable.CLUB_ID, ClubsTable.CLUB_NAME,
                ClubsTable.COMPETITION_ID, ClubsTable.COMPETITION_NAME,
                ClubsTable.COMPETITION_INDICATION, ClubsTable.AREA_ID, ClubsTable.AREA_NAME,
                ClubsTable.SOCCER_TYPE, ClubsTable.FORMAT, ClubsTable.TYPE};

        return allColumns;
    }

    private String[] getCompetitionsTableColumns() {

        // This order fixes the indexes cursorToCompetition reads, from _id at 0 to season_name at
        // 10.
        String[] allColumns = {CompetitionsTable._ID, CompetitionsTable.COMPETITION_ID,
                CompetitionsTable.COMPETITION_NAME, CompetitionsTable.COMPETITION_INDICATION,
                CompetitionsTable.AREA_ID, CompetitionsTable.AREA_NAME,
                CompetitionsTable.SOCCER_TYPE, CompetitionsTable.FORMAT,
                CompetitionsTable.TYPE, CompetitionsTable.SEASON_ID,
                CompetitionsTable.SEASON_NAME};

        return allColumns;
    }

    private String[] getFavoriteCompetitionsColumns() {

        // Index 1 is the competition id and 2 the name, as cursorToFavoriteCompetition expects.
        String[] allColumns = {FavoriteCompetitionsTable._ID, FavoriteCompetitionsTable.COMPETITION_ID, FavoriteCompetitionsTable.COMPETITION_NAME};

        return allColumns;
    }

    private String[] getFavoriteClubsColumns() {

        // Index 1 is the club id and 2 the name, as cursorToFavoriteClub expects.
        String[] allColumns = {FavoriteClubsTable._ID, FavoriteClubsTable.CLUB_ID, FavoriteClubsTable.CLUB_NAME};

        return allColumns;
    }
}
