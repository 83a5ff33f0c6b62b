/*
 * Defines the SQLite schema of the app's local store as 42 CREATE TABLE IF NOT EXISTS strings, and
 * hands out one process-wide helper that opens the file. getInstance builds the helper once.
 * SQLiteOpenHelper then calls onCreate when the file has no schema yet, which runs every string in
 * turn. It calls onUpgrade when the stored version is below DATABASE_VERSION, which drops each
 * table by name and calls onCreate again. The strings and the drop list share the TABLE_NAME
 * constants of the model column classes, so a new table must be added to both methods to be
 * created and later cleared.
 */
package nl.vi.shared.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import nl.vi.model.db.*;

/**
 * The database behind DatabaseProvider: one table per model, each with its _id and the columns of
 * its *Columns class; a model's natural key is unique, so DatabaseProvider.insert turns a second
 * insert of it into an update. A new version drops and recreates the tables (the data is a cache
 * of the server's).
 */
public class DatabaseSQLiteOpenHelper extends SQLiteOpenHelper {

    /**
     * The helper resolves this name inside the app's database directory. Changing it makes the
     * next open start a new, empty file and leaves the old file on disk, since nothing here
     * deletes it.
     */
    public static final String DATABASE_FILE_NAME = "vi_provider.db";
    /**
     * SQLiteOpenHelper keeps this number in the file's user_version. Raising it, say from 1 to 2,
     * makes the next open call onUpgrade(db, 1, 2), which wipes every table. Lowering it below the
     * stored value reaches onDowngrade, which is not overridden here, so the base class throws.
     * Any change to a CREATE string needs a raise here, because IF NOT EXISTS leaves an existing
     * table's columns as they are.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Set once by getInstance and then kept for the life of the process, so every caller shares
     * this helper and the one SQLiteDatabase it caches.
     */
    private static DatabaseSQLiteOpenHelper sInstance;

    /**
     * Shape shared by every statement below. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so it
     * aliases SQLite's rowid, and the ids of deleted rows are not handed out again; SQLite tracks
     * the highest one in sqlite_sequence. Column types are only affinities, so a TEXT column still
     * accepts a number and stores it as text. The UNIQUE clause names its column literally, so it
     * works only while ArchiveColumns.ID has the value id; otherwise the CREATE fails with no such
     * column.
     */
    public static final String SQL_CREATE_TABLE_ARCHIVE = "CREATE TABLE IF NOT EXISTS "
            + ArchiveColumns.TABLE_NAME + " ( "
            + ArchiveColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ArchiveColumns.ID + " TEXT"
            + ", " + ArchiveColumns.TITLE + " TEXT"
            + ", " + ArchiveColumns.ARTICLES + " TEXT"
            + ", " + ArchiveColumns.READ_MORE_ARTICLE + " TEXT"
            + ", " + ArchiveColumns.READ_MORE_TEXT + " TEXT"
            + ", CONSTRAINT unique_archive UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * ON CONFLICT ABORT means a second row with an existing id fails that statement and undoes
     * only its own changes, while earlier statements in an open transaction stay. Through
     * SQLiteDatabase.insert this shows up as a -1 return; through insertOrThrow it shows up as
     * SQLiteConstraintException. Rows with a NULL id never clash, because SQLite lets a UNIQUE
     * column hold many NULLs. EXTERNAL, IS_FRESH and PRO are INTEGER because SQLite has no boolean
     * type, so true and false are stored as 1 and 0.
     */
    public static final String SQL_CREATE_TABLE_ARTICLE = "CREATE TABLE IF NOT EXISTS "
            + ArticleColumns.TABLE_NAME + " ( "
            + ArticleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ArticleColumns.ID + " TEXT"
            + ", " + ArticleColumns.TITLE + " TEXT"
            + ", " + ArticleColumns.DATE + " INTEGER"
            + ", " + ArticleColumns.IMAGE + " TEXT"
            + ", " + ArticleColumns.URL + " TEXT"
            + ", " + ArticleColumns.TYPE + " TEXT"
            + ", " + ArticleColumns.LABEL + " TEXT"
            + ", " + ArticleColumns.LABEL_TYPE + " TEXT"
            + ", " + ArticleColumns.EXTERNAL + " INTEGER"
            + ", " + ArticleColumns.ADVERTORIAL_TEXT + " TEXT"
            + ", " + ArticleColumns.ADVERTORIAL_LOGO + " TEXT"
            + ", " + ArticleColumns.IS_FRESH + " INTEGER"
            + ", " + ArticleColumns.PRO + " INTEGER"
            + ", " + ArticleColumns.MEDIA_META + " TEXT"
            + ", " + ArticleColumns.PRO_META + " TEXT"
            + ", CONSTRAINT unique_article UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Rows are unique by their own id, not by ARTICLE_ID plus LIST_TYPE. The same article can
     * therefore sit in several lists, or twice in one list under different ids. Both sort columns
     * are INTEGER, so an ORDER BY on them compares numbers and puts 2 before 10.
     */
    public static final String SQL_CREATE_TABLE_ARTICLE_LIST_ITEM_V2 = "CREATE TABLE IF NOT EXISTS "
            + ArticleListItemColumns.TABLE_NAME + " ( "
            + ArticleListItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ArticleListItemColumns.ID + " TEXT"
            + ", " + ArticleListItemColumns.ARTICLE_ID + " TEXT"
            + ", " + ArticleListItemColumns.LIST_TYPE + " TEXT"
            + ", " + ArticleListItemColumns.SORT_ORDER + " INTEGER"
            + ", " + ArticleListItemColumns.SECONDARY_SORT_ORDER + " INTEGER"
            + ", CONSTRAINT unique_article_list_item_v2 UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * SORT_ORDER is REAL here, so a value such as 1.5 placed between 1 and 2 keeps its fraction.
     * APPEARANCES and GOALS are INTEGER, so numeric text such as "12" written into them is stored
     * as the integer 12.
     */
    public static final String SQL_CREATE_TABLE_CAREER_ITEM = "CREATE TABLE IF NOT EXISTS "
            + CareerItemColumns.TABLE_NAME + " ( "
            + CareerItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CareerItemColumns.ID + " TEXT"
            + ", " + CareerItemColumns.SEASON + " TEXT"
            + ", " + CareerItemColumns.APPEARANCES + " INTEGER"
            + ", " + CareerItemColumns.PLAYER_ID + " TEXT"
            + ", " + CareerItemColumns.PLAYER_NAME + " TEXT"
            + ", " + CareerItemColumns.TEAM_ID + " TEXT"
            + ", " + CareerItemColumns.TYPE + " TEXT"
            + ", " + CareerItemColumns.TEAM_NAME + " TEXT"
            + ", " + CareerItemColumns.SORT_ORDER + " REAL"
            + ", " + CareerItemColumns.GOALS + " INTEGER"
            + ", CONSTRAINT unique_career_item UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Only id is constrained, so two categories may share a SORT_ORDER. Such ties come back in no
     * defined order unless the query adds a second sort key.
     */
    public static final String SQL_CREATE_TABLE_CATEGORY = "CREATE TABLE IF NOT EXISTS "
            + CategoryColumns.TABLE_NAME + " ( "
            + CategoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CategoryColumns.ID + " TEXT"
            + ", " + CategoryColumns.TITLE + " TEXT"
            + ", " + CategoryColumns.TYPE + " TEXT"
            + ", " + CategoryColumns.SORT_ORDER + " INTEGER"
            + ", CONSTRAINT unique_category UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * The table name comes from CompetitionColumns.TABLE_NAME, the same constant onUpgrade drops,
     * so the _V2 in this constant's name has no effect on the schema. TOURNAMENTS is a single TEXT
     * value inside the row, so its contents cannot be joined or filtered as separate rows.
     */
    public static final String SQL_CREATE_TABLE_COMPETITION_V2 = "CREATE TABLE IF NOT EXISTS "
            + CompetitionColumns.TABLE_NAME + " ( "
            + CompetitionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CompetitionColumns.ID + " TEXT"
            + ", " + CompetitionColumns.NAME + " TEXT"
            + ", " + CompetitionColumns.COUNTRY + " TEXT"
            + ", " + CompetitionColumns.COUNTRY_CODE + " TEXT"
            + ", " + CompetitionColumns.TYPE + " TEXT"
            + ", " + CompetitionColumns.TOURNAMENTS + " TEXT"
            + ", CONSTRAINT unique_competition_v2 UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Keyed on competition_id instead of an id column, which allows one row per competition. A
     * second insert for the same competition fails under ABORT, so changing IS_FAVORITE means
     * updating the existing row. onUpgrade drops this table too, so stored flags are lost when the
     * version is raised.
     */
    public static final String SQL_CREATE_TABLE_COMPETITION_FAVORITE = "CREATE TABLE IF NOT EXISTS "
            + CompetitionFavoriteColumns.TABLE_NAME + " ( "
            + CompetitionFavoriteColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CompetitionFavoriteColumns.COMPETITION_ID + " TEXT"
            + ", " + CompetitionFavoriteColumns.IS_FAVORITE + " INTEGER"
            + ", CONSTRAINT unique_competition_favorite UNIQUE (competition_id) ON CONFLICT ABORT"
            + " );";

    /**
     * This table has no UNIQUE constraint, so inserts never conflict. Writing the same sections
     * again adds new rows with fresh _id values: three sections written twice give six rows unless
     * the old ones are deleted first.
     */
    public static final String SQL_CREATE_TABLE_COMPETITION_SECTION = "CREATE TABLE IF NOT EXISTS "
            + CompetitionSectionColumns.TABLE_NAME + " ( "
            + CompetitionSectionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + CompetitionSectionColumns.TITLE + " TEXT"
            + ", " + CompetitionSectionColumns.SHOW_SUBTITLE + " INTEGER"
            + ", " + CompetitionSectionColumns.SHOW_SUBHEADER + " INTEGER"
            + ", " + CompetitionSectionColumns.COMPETITIONS + " TEXT"
            + ", " + CompetitionSectionColumns.SORT_ORDER + " INTEGER"
            + ", " + CompetitionSectionColumns.VIEW + " TEXT"
            + " );";

    /**
     * Only id is unique. MATCH_ID, TEAM_ID and PLAYER_ID are plain TEXT with no index, so looking
     * up rows by match scans the table. SORT_ORDER is REAL, as in the career table, so fractional
     * positions are kept.
     */
    public static final String SQL_CREATE_TABLE_LINEUP = "CREATE TABLE IF NOT EXISTS "
            + LineupColumns.TABLE_NAME + " ( "
            + LineupColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + LineupColumns.ID + " TEXT"
            + ", " + LineupColumns.MATCH_ID + " TEXT"
            + ", " + LineupColumns.PLAYER_ID + " TEXT"
            + ", " + LineupColumns.PLAYER_NAME + " TEXT"
            + ", " + LineupColumns.TEAM_ID + " TEXT"
            + ", " + LineupColumns.SHIRT_NUMBER + " INTEGER"
            + ", " + LineupColumns.POSITION_NAME + " TEXT"
            + ", " + LineupColumns.SORT_ORDER + " REAL"
            + ", CONSTRAINT unique_lineup UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Each row holds only a match id. The UNIQUE on match_id makes the table act as a set: adding
     * an id that is already present fails under ABORT, and removing one is a delete by match_id.
     */
    public static final String SQL_CREATE_TABLE_LIVE_MATCH = "CREATE TABLE IF NOT EXISTS "
            + LiveMatchColumns.TABLE_NAME + " ( "
            + LiveMatchColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + LiveMatchColumns.MATCH_ID + " TEXT"
            + ", CONSTRAINT unique_live_match UNIQUE (match_id) ON CONFLICT ABORT"
            + " );";

    /**
     * ID is INTEGER here rather than TEXT, so its UNIQUE check compares numbers. The text "42" is
     * converted to 42 on insert and clashes with an existing 42, while non-numeric text stays text
     * and clashes with neither.
     */
    public static final String SQL_CREATE_TABLE_MAGAZINE = "CREATE TABLE IF NOT EXISTS "
            + MagazineColumns.TABLE_NAME + " ( "
            + MagazineColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MagazineColumns.ID + " INTEGER"
            + ", " + MagazineColumns.TITLE + " TEXT"
            + ", " + MagazineColumns.DATE + " INTEGER"
            + ", CONSTRAINT unique_magazine UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Each row holds only an id and a DATE. DATE is INTEGER, so numeric values compare as numbers
     * in range queries such as DATE BETWEEN a AND b.
     */
    public static final String SQL_CREATE_TABLE_MATCH_CALENDAR = "CREATE TABLE IF NOT EXISTS "
            + MatchCalendarColumns.TABLE_NAME + " ( "
            + MatchCalendarColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MatchCalendarColumns.ID + " TEXT"
            + ", " + MatchCalendarColumns.DATE + " INTEGER"
            + ", CONSTRAINT unique_match_calendar UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * The widest table, with one row per match id. Scores and counters are INTEGER, while
     * possession and fouls are REAL. A column added here reaches existing installs only after
     * DATABASE_VERSION is raised, because IF NOT EXISTS skips the CREATE when the table is already
     * present.
     */
    public static final String SQL_CREATE_TABLE_MATCH = "CREATE TABLE IF NOT EXISTS "
            + MatchColumns.TABLE_NAME + " ( "
            + MatchColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MatchColumns.ID + " TEXT"
            + ", " + MatchColumns.AWAY + " TEXT"
            + ", " + MatchColumns.COMPETITION + " TEXT"
            + ", " + MatchColumns.COMPETITION_ID + " TEXT"
            + ", " + MatchColumns.DAY_ID + " INTEGER"
            + ", " + MatchColumns.DATE + " INTEGER"
            + ", " + MatchColumns.HOME + " TEXT"
            + ", " + MatchColumns.LAST_UPDATED + " INTEGER"
            + ", " + MatchColumns.STATUS + " TEXT"
            + ", " + MatchColumns.TIME + " TEXT"
            + ", " + MatchColumns.TOURNAMENT_ID + " TEXT"
            + ", " + MatchColumns.VENUE_NAME + " TEXT"
            + ", " + MatchColumns.WEEK + " TEXT"
            + ", " + MatchColumns.SCORE_AWAY + " INTEGER"
            + ", " + MatchColumns.SCORE_HOME + " INTEGER"
            + ", " + MatchColumns.MINUTE + " TEXT"
            + ", " + MatchColumns.ATTENDANCE + " INTEGER"
            + ", " + MatchColumns.AWAY_CORNERS + " INTEGER"
            + ", " + MatchColumns.HOME_CORNERS + " INTEGER"
            + ", " + MatchColumns.HOME_FORMATION + " TEXT"
            + ", " + MatchColumns.AWAY_FORMATION + " TEXT"
            + ", " + MatchColumns.AWAY_OFFSIDES + " INTEGER"
            + ", " + MatchColumns.HOME_OFFSIDES + " INTEGER"
            + ", " + MatchColumns.AWAY_SHOTS + " INTEGER"
            + ", " + MatchColumns.HOME_SHOTS + " INTEGER"
            + ", " + MatchColumns.AWAY_SHOTS_AT_GOAL + " INTEGER"
            + ", " + MatchColumns.HOME_SHOTS_AT_GOAL + " INTEGER"
            + ", " + MatchColumns.HOME_POSSESSION + " REAL"
            + ", " + MatchColumns.AWAY_POSSESSION + " REAL"
            + ", " + MatchColumns.REFEREE + " TEXT"
            + ", " + MatchColumns.HOME_ID + " TEXT"
            + ", " + MatchColumns.AWAY_ID + " TEXT"
            + ", " + MatchColumns.STAGE_NAME + " TEXT"
            + ", " + MatchColumns.HOME_FOULS + " REAL"
            + ", " + MatchColumns.AWAY_FOULS + " REAL"
            + ", " + MatchColumns.AGGREGATE_WINNER_TEAM_ID + " TEXT"
            + ", " + MatchColumns.WINNER_TEAM_ID + " TEXT"
            + ", " + MatchColumns.ENDED_AFTER + " TEXT"
            + ", " + MatchColumns.SCORE_HOME_PENALTY + " INTEGER"
            + ", " + MatchColumns.SCORE_AWAY_PENALTY + " INTEGER"
            + ", CONSTRAINT unique_match UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * No column in this schema carries NOT NULL, so an event written without substitution or
     * assist values stores NULL in those columns, and cursor readers must allow for it. Events
     * link to their match only through the MATCH_ID value, with no foreign key, so deleting a
     * match row leaves its events in place.
     */
    public static final String SQL_CREATE_TABLE_MATCH_EVENT = "CREATE TABLE IF NOT EXISTS "
            + MatchEventColumns.TABLE_NAME + " ( "
            + MatchEventColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MatchEventColumns.ID + " TEXT"
            + ", " + MatchEventColumns.DATE + " INTEGER"
            + ", " + MatchEventColumns.MATCH_ID + " TEXT"
            + ", " + MatchEventColumns.PERIOD + " INTEGER"
            + ", " + MatchEventColumns.SUB_IN_ID + " TEXT"
            + ", " + MatchEventColumns.SUB_IN_NAME + " TEXT"
            + ", " + MatchEventColumns.SUB_IN_SHIRT_NUMBER + " INTEGER"
            + ", " + MatchEventColumns.SUB_OFF_ID + " TEXT"
            + ", " + MatchEventColumns.SUB_OFF_NAME + " TEXT"
            + ", " + MatchEventColumns.SUB_OFF_SHIRT_NUMBER + " INTEGER"
            + ", " + MatchEventColumns.MATCH_MINUTE + " TEXT"
            + ", " + MatchEventColumns.TEAM_ID + " TEXT"
            + ", " + MatchEventColumns.EVENT_TYPE + " TEXT"
            + ", " + MatchEventColumns.PLAYER_NAME + " TEXT"
            + ", " + MatchEventColumns.PLAYER_ID + " TEXT"
            + ", " + MatchEventColumns.ASSIST_PLAYER_NAME + " TEXT"
            + ", " + MatchEventColumns.ASSIST_PLAYER_ID + " TEXT"
            + ", " + MatchEventColumns.LAST_UPDATED + " INTEGER"
            + ", " + MatchEventColumns.SORT_ORDER + " REAL"
            + ", " + MatchEventColumns.OUTCOME + " TEXT"
            + ", " + MatchEventColumns.TEAM_PENALTY_NUMBER + " INTEGER"
            + ", " + MatchEventColumns.SCORE_AWAY_PENALTY + " INTEGER"
            + ", " + MatchEventColumns.SCORE_HOME_PENALTY + " INTEGER"
            + ", CONSTRAINT unique_match_event UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Same shape as the competition and team favourite tables: one row per match_id, an INTEGER
     * IS_FAVORITE holding 0 or 1, and an ABORT on any second row for the same match.
     */
    public static final String SQL_CREATE_TABLE_MATCH_FAVORITE = "CREATE TABLE IF NOT EXISTS "
            + MatchFavoriteColumns.TABLE_NAME + " ( "
            + MatchFavoriteColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MatchFavoriteColumns.MATCH_ID + " TEXT"
            + ", " + MatchFavoriteColumns.IS_FAVORITE + " INTEGER"
            + ", CONSTRAINT unique_match_favorite UNIQUE (match_id) ON CONFLICT ABORT"
            + " );";

    /**
     * One row per match_id, like the favourite table but stored separately, so a match's
     * notification setting and its favourite flag change independently. onUpgrade drops this table
     * along with the rest.
     */
    public static final String SQL_CREATE_TABLE_MATCH_NOTIFICATION = "CREATE TABLE IF NOT EXISTS "
            + MatchNotificationColumns.TABLE_NAME + " ( "
            + MatchNotificationColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MatchNotificationColumns.MATCH_ID + " TEXT"
            + ", " + MatchNotificationColumns.NOTIFICATIONS_ENABLED + " INTEGER"
            + ", CONSTRAINT unique_match_notification UNIQUE (match_id) ON CONFLICT ABORT"
            + " );";

    /**
     * Holds only _id and LENGTH, with no natural key and no UNIQUE, so each insert adds a row and
     * rows can be told apart only by _id.
     */
    public static final String SQL_CREATE_TABLE_MEDIA_METADATA = "CREATE TABLE IF NOT EXISTS "
            + MediaMetadataColumns.TABLE_NAME + " ( "
            + MediaMetadataColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MediaMetadataColumns.LENGTH + " INTEGER"
            + " );";

    /**
     * Unique on id. The competition, team and player are stored in the row both as ids and as
     * names, so a later name change in another table does not reach rows already written here.
     * START_DATE is INTEGER, while YEAR is TEXT.
     */
    public static final String SQL_CREATE_TABLE_MEMBERSHIP_V2 = "CREATE TABLE IF NOT EXISTS "
            + MembershipColumns.TABLE_NAME + " ( "
            + MembershipColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MembershipColumns.ID + " TEXT"
            + ", " + MembershipColumns.APPEARANCES + " INTEGER"
            + ", " + MembershipColumns.COMPETITION_ID + " TEXT"
            + ", " + MembershipColumns.COMPETITION_NAME + " TEXT"
            + ", " + MembershipColumns.PLAYER_ID + " TEXT"
            + ", " + MembershipColumns.PLAYER_NAME + " TEXT"
            + ", " + MembershipColumns.START_DATE + " INTEGER"
            + ", " + MembershipColumns.TEAM_ID + " TEXT"
            + ", " + MembershipColumns.TEAM_NAME + " TEXT"
            + ", " + MembershipColumns.TYPE + " TEXT"
            + ", " + MembershipColumns.YEAR + " TEXT"
            + ", " + MembershipColumns.POSITION + " TEXT"
            + ", " + MembershipColumns.SHIRT_NUMBER + " INTEGER"
            + ", " + MembershipColumns.POSITION_LABEL + " TEXT"
            + ", CONSTRAINT unique_membership_v2 UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Has no key beyond _id and no UNIQUE, so rewriting the menu adds rows next to the old ones
     * unless those are deleted first. GROUPS keeps its whole value as one TEXT column.
     */
    public static final String SQL_CREATE_TABLE_MORE_MENU = "CREATE TABLE IF NOT EXISTS "
            + MoreMenuColumns.TABLE_NAME + " ( "
            + MoreMenuColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MoreMenuColumns.GROUPS + " TEXT"
            + " );";

    /**
     * NAME is not unique, so two groups with the same name can coexist. ITEMS is held as one TEXT
     * value, not as rows of the item table.
     */
    public static final String SQL_CREATE_TABLE_MORE_MENU_GROUP = "CREATE TABLE IF NOT EXISTS "
            + MoreMenuGroupColumns.TABLE_NAME + " ( "
            + MoreMenuGroupColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MoreMenuGroupColumns.NAME + " TEXT"
            + ", " + MoreMenuGroupColumns.ITEMS + " TEXT"
            + " );";

    /**
     * LINK and NAME carry no constraint, so the same link can appear in several rows.
     * SHOW_BOTTOM_MENU is an INTEGER, with true and false stored as 1 and 0.
     */
    public static final String SQL_CREATE_TABLE_MORE_MENU_ITEM = "CREATE TABLE IF NOT EXISTS "
            + MoreMenuItemColumns.TABLE_NAME + " ( "
            + MoreMenuItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + MoreMenuItemColumns.LINK + " TEXT"
            + ", " + MoreMenuItemColumns.NAME + " TEXT"
            + ", " + MoreMenuItemColumns.SHOW_BOTTOM_MENU + " INTEGER"
            + " );";

    /**
     * ID is INTEGER, as in the magazine table, so text ids that look like numbers are stored as
     * integers before the UNIQUE check. DATE is INTEGER as well.
     */
    public static final String SQL_CREATE_TABLE_NEWS_COLUMN = "CREATE TABLE IF NOT EXISTS "
            + NewsColumnColumns.TABLE_NAME + " ( "
            + NewsColumnColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + NewsColumnColumns.ID + " INTEGER"
            + ", " + NewsColumnColumns.TITLE + " TEXT"
            + ", " + NewsColumnColumns.DATE + " INTEGER"
            + ", " + NewsColumnColumns.IMAGE + " TEXT"
            + ", " + NewsColumnColumns.URL + " TEXT"
            + ", " + NewsColumnColumns.TYPE + " TEXT"
            + ", CONSTRAINT unique_news_column UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Keyed on uuid rather than an id column, so the literal uuid in the constraint must match the
     * value of NewsGridBlockColumns.UUID. NAME and PATH may repeat across blocks, and ITEMS holds
     * one TEXT value.
     */
    public static final String SQL_CREATE_TABLE_NEWS_GRID_BLOCK = "CREATE TABLE IF NOT EXISTS "
            + NewsGridBlockColumns.TABLE_NAME + " ( "
            + NewsGridBlockColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + NewsGridBlockColumns.NAME + " TEXT"
            + ", " + NewsGridBlockColumns.UUID + " TEXT"
            + ", " + NewsGridBlockColumns.PATH + " TEXT"
            + ", " + NewsGridBlockColumns.NODE_TYPE + " TEXT"
            + ", " + NewsGridBlockColumns.ITEMS + " TEXT"
            + ", CONSTRAINT unique_news_grid_block UNIQUE (uuid) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. SQUARE, PRO, EXTERNAL, HAS_SHIFTED_UP_IMAGE and SHOW_LIVE_ICON are INTEGER and
     * hold true and false as 1 and 0. BACKGROUND_COLOR is TEXT, so it keeps whatever string form
     * it was written in. ITEMS is one TEXT value inside the row.
     */
    public static final String SQL_CREATE_TABLE_NEWS_GRID_ITEM = "CREATE TABLE IF NOT EXISTS "
            + NewsGridItemColumns.TABLE_NAME + " ( "
            + NewsGridItemColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + NewsGridItemColumns.ID + " TEXT"
            + ", " + NewsGridItemColumns.TITLE + " TEXT"
            + ", " + NewsGridItemColumns.INTRO + " TEXT"
            + ", " + NewsGridItemColumns.HEADER + " TEXT"
            + ", " + NewsGridItemColumns.TYPE + " TEXT"
            + ", " + NewsGridItemColumns.LABEL + " TEXT"
            + ", " + NewsGridItemColumns.IMAGE + " TEXT"
            + ", " + NewsGridItemColumns.SQUARE + " INTEGER"
            + ", " + NewsGridItemColumns.PRO + " INTEGER"
            + ", " + NewsGridItemColumns.URL + " TEXT"
            + ", " + NewsGridItemColumns.EXTERNAL + " INTEGER"
            + ", " + NewsGridItemColumns.ITEM_TYPE + " TEXT"
            + ", " + NewsGridItemColumns.META_DESCRIPTION + " TEXT"
            + ", " + NewsGridItemColumns.DATE + " INTEGER"
            + ", " + NewsGridItemColumns.ADVERTORIAL_TEXT + " TEXT"
            + ", " + NewsGridItemColumns.ADVERTORIAL_LOGO + " TEXT"
            + ", " + NewsGridItemColumns.ITEMS + " TEXT"
            + ", " + NewsGridItemColumns.PRO_META + " TEXT"
            + ", " + NewsGridItemColumns.LABEL_TYPE + " TEXT"
            + ", " + NewsGridItemColumns.BACKGROUND_COLOR + " TEXT"
            + ", " + NewsGridItemColumns.BACKGROUND_GRADIENT + " INTEGER"
            + ", " + NewsGridItemColumns.BACKGROUND_IMAGE + " TEXT"
            + ", " + NewsGridItemColumns.HAS_SHIFTED_UP_IMAGE + " INTEGER"
            + ", " + NewsGridItemColumns.VIDEO_ID + " TEXT"
            + ", " + NewsGridItemColumns.SHOW_LIVE_ICON + " INTEGER"
            + ", CONSTRAINT unique_news_grid_item UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * ID is INTEGER, so the UNIQUE check compares numbers. GRID_BLOCKS is one TEXT value rather
     * than a set of rows in the grid block table, so no join connects the two tables.
     */
    public static final String SQL_CREATE_TABLE_NEWS_GRID_SELECTION = "CREATE TABLE IF NOT EXISTS "
            + NewsGridSelectionColumns.TABLE_NAME + " ( "
            + NewsGridSelectionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + NewsGridSelectionColumns.ID + " INTEGER"
            + ", " + NewsGridSelectionColumns.GRID_BLOCKS + " TEXT"
            + ", CONSTRAINT unique_news_grid_selection UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * ID is INTEGER. LIST, MATCHES and ARCHIVE are three TEXT values on the same row, so reading
     * one selection is a single-row query with no joins.
     */
    public static final String SQL_CREATE_TABLE_NEWS_SELECTION = "CREATE TABLE IF NOT EXISTS "
            + NewsSelectionColumns.TABLE_NAME + " ( "
            + NewsSelectionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + NewsSelectionColumns.ID + " INTEGER"
            + ", " + NewsSelectionColumns.LIST + " TEXT"
            + ", " + NewsSelectionColumns.MATCHES + " TEXT"
            + ", " + NewsSelectionColumns.ARCHIVE + " TEXT"
            + ", CONSTRAINT unique_news_selection UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. LABEL and OVERRIDDEN_LABEL are separate columns, so an update that sets only
     * one of them leaves the other unchanged.
     */
    public static final String SQL_CREATE_TABLE_PERSONALISATION_OPTION = "CREATE TABLE IF NOT EXISTS "
            + PersonalisationOptionColumns.TABLE_NAME + " ( "
            + PersonalisationOptionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + PersonalisationOptionColumns.ID + " TEXT"
            + ", " + PersonalisationOptionColumns.TYPE + " TEXT"
            + ", " + PersonalisationOptionColumns.LABEL + " TEXT"
            + ", " + PersonalisationOptionColumns.OVERRIDDEN_LABEL + " TEXT"
            + ", CONSTRAINT unique_personalisation_option UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. CLUB_START_DATE, DATE_OF_BIRTH, HEIGHT and WEIGHT are INTEGER, so numeric text
     * written into them becomes a number. A value with a fraction, such as 1.5, stays REAL,
     * because INTEGER affinity converts only when nothing is lost.
     */
    public static final String SQL_CREATE_TABLE_PLAYER = "CREATE TABLE IF NOT EXISTS "
            + PlayerColumns.TABLE_NAME + " ( "
            + PlayerColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + PlayerColumns.ID + " TEXT"
            + ", " + PlayerColumns.FIRST_NAME + " TEXT"
            + ", " + PlayerColumns.LAST_NAME + " TEXT"
            + ", " + PlayerColumns.MATCH_NAME + " TEXT"
            + ", " + PlayerColumns.MIDDLE_NAME + " TEXT"
            + ", " + PlayerColumns.NATIONALITY + " TEXT"
            + ", " + PlayerColumns.POSITION + " TEXT"
            + ", " + PlayerColumns.CLUB_APPEARANCES + " INTEGER"
            + ", " + PlayerColumns.CLUB_COMPETITION_ID + " TEXT"
            + ", " + PlayerColumns.CLUB_POSITION + " TEXT"
            + ", " + PlayerColumns.CLUB_START_DATE + " INTEGER"
            + ", " + PlayerColumns.FOOT + " TEXT"
            + ", " + PlayerColumns.HEIGHT + " INTEGER"
            + ", " + PlayerColumns.PLACE_OF_BIRTH + " TEXT"
            + ", " + PlayerColumns.DATE_OF_BIRTH + " INTEGER"
            + ", " + PlayerColumns.SHIRT_NUMBER + " INTEGER"
            + ", " + PlayerColumns.TYPE + " TEXT"
            + ", " + PlayerColumns.WEIGHT + " INTEGER"
            + ", " + PlayerColumns.CLUB_TEAM_ID + " TEXT"
            + ", " + PlayerColumns.NATIONAL_TEAM_ID + " TEXT"
            + ", " + PlayerColumns.NATIONAL_TOTAL_APPEARANCES + " INTEGER"
            + ", " + PlayerColumns.COUNTRY_FLAG + " TEXT"
            + ", CONSTRAINT unique_player UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * No UNIQUE constraint, so each write adds a row. BEFORE, TYPE and OFFSET are INTEGER, so
     * comparisons on them are numeric: OFFSET > 9 matches 10.
     */
    public static final String SQL_CREATE_TABLE_PRO_GRID_SELECTION = "CREATE TABLE IF NOT EXISTS "
            + ProGridSelectionColumns.TABLE_NAME + " ( "
            + ProGridSelectionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ProGridSelectionColumns.BEFORE + " INTEGER"
            + ", " + ProGridSelectionColumns.GRID_BLOCKS + " TEXT"
            + ", " + ProGridSelectionColumns.TYPE + " INTEGER"
            + ", " + ProGridSelectionColumns.OFFSET + " INTEGER"
            + " );";

    /**
     * Holds only _id and two TEXT columns, with no UNIQUE, so duplicate rows are possible and _id
     * alone tells them apart.
     */
    public static final String SQL_CREATE_TABLE_PRO_METADATA = "CREATE TABLE IF NOT EXISTS "
            + ProMetadataColumns.TABLE_NAME + " ( "
            + ProMetadataColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ProMetadataColumns.CATEGORIES + " TEXT"
            + ", " + ProMetadataColumns.FULL_IMAGE + " TEXT"
            + " );";

    /**
     * Unique on id. RANK and VALUE are INTEGER, so ORDER BY RANK puts 2 before 10. A fractional
     * VALUE such as 7.5 is stored as REAL rather than rounded.
     */
    public static final String SQL_CREATE_TABLE_RANKING = "CREATE TABLE IF NOT EXISTS "
            + RankingColumns.TABLE_NAME + " ( "
            + RankingColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + RankingColumns.ID + " TEXT"
            + ", " + RankingColumns.PLAYER_ID + " TEXT"
            + ", " + RankingColumns.PLAYER_NAME + " TEXT"
            + ", " + RankingColumns.RANK + " INTEGER"
            + ", " + RankingColumns.TEAM_ID + " TEXT"
            + ", " + RankingColumns.TOURNAMENT_ID + " TEXT"
            + ", " + RankingColumns.TYPE + " TEXT"
            + ", " + RankingColumns.VALUE + " INTEGER"
            + ", " + RankingColumns.COUNTRY_FLAG + " TEXT"
            + ", CONSTRAINT unique_ranking UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * One row per article_id. Under ABORT, a second mark for the same article fails, so flipping
     * IS_READ means updating the existing row. onUpgrade drops this table too, so read marks do
     * not survive a version raise.
     */
    public static final String SQL_CREATE_TABLE_READ_ARTICLE = "CREATE TABLE IF NOT EXISTS "
            + ReadArticleColumns.TABLE_NAME + " ( "
            + ReadArticleColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + ReadArticleColumns.ARTICLE_ID + " TEXT"
            + ", " + ReadArticleColumns.IS_READ + " INTEGER"
            + ", CONSTRAINT unique_read_article UNIQUE (article_id) ON CONFLICT ABORT"
            + " );";

    /**
     * ID is INTEGER with UNIQUE, so ids compare as numbers. NAME and DESCRIPTION carry no
     * constraint.
     */
    public static final String SQL_CREATE_TABLE_REPOSITORY = "CREATE TABLE IF NOT EXISTS "
            + RepositoryColumns.TABLE_NAME + " ( "
            + RepositoryColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + RepositoryColumns.ID + " INTEGER"
            + ", " + RepositoryColumns.NAME + " TEXT"
            + ", " + RepositoryColumns.DESCRIPTION + " TEXT"
            + ", CONSTRAINT unique_repository UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. SORT_ORDER is INTEGER here, unlike the REAL one in the lineup table. Under
     * SQLite's affinity rules, 2.0 is stored as 2, while 1.5 is still kept as REAL.
     */
    public static final String SQL_CREATE_TABLE_SELECTION = "CREATE TABLE IF NOT EXISTS "
            + SelectionColumns.TABLE_NAME + " ( "
            + SelectionColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + SelectionColumns.ID + " TEXT"
            + ", " + SelectionColumns.APPEARANCES + " INTEGER"
            + ", " + SelectionColumns.ASSISTS + " INTEGER"
            + ", " + SelectionColumns.GOALS + " INTEGER"
            + ", " + SelectionColumns.PLAYER_ID + " TEXT"
            + ", " + SelectionColumns.PLAYER_NAME + " TEXT"
            + ", " + SelectionColumns.POSITION + " TEXT"
            + ", " + SelectionColumns.TYPE + " TEXT"
            + ", " + SelectionColumns.TEAM_ID + " TEXT"
            + ", " + SelectionColumns.YELLOW_CARDS + " INTEGER"
            + ", " + SelectionColumns.RED_CARDS + " INTEGER"
            + ", " + SelectionColumns.SORT_ORDER + " INTEGER"
            + ", " + SelectionColumns.COUNTRY_FLAG + " TEXT"
            + ", CONSTRAINT unique_selection UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. RANK and SORT_ORDER are INTEGER and sort numerically. STAGE_ID, STAGE_NAME,
     * GROUP_ID and GROUP_NAME are plain TEXT, so standings for several stages and groups share
     * this one table and are told apart only by those values.
     */
    public static final String SQL_CREATE_TABLE_STANDING = "CREATE TABLE IF NOT EXISTS "
            + StandingColumns.TABLE_NAME + " ( "
            + StandingColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + StandingColumns.ID + " TEXT"
            + ", " + StandingColumns.COMPETITION_ID + " TEXT"
            + ", " + StandingColumns.GOALDIFFERENCE + " TEXT"
            + ", " + StandingColumns.GOALS_AGAINST + " INTEGER"
            + ", " + StandingColumns.GOALS_FOR + " INTEGER"
            + ", " + StandingColumns.MATCHES_DRAWN + " INTEGER"
            + ", " + StandingColumns.MATCHES_LOST + " INTEGER"
            + ", " + StandingColumns.MATCHES_WON + " INTEGER"
            + ", " + StandingColumns.MATCHES_PLAYED + " INTEGER"
            + ", " + StandingColumns.POINTS + " INTEGER"
            + ", " + StandingColumns.RANK + " INTEGER"
            + ", " + StandingColumns.TOURNAMENT_ID + " TEXT"
            + ", " + StandingColumns.TYPE + " TEXT"
            + ", " + StandingColumns.TEAM + " TEXT"
            + ", " + StandingColumns.TEAM_ID + " TEXT"
            + ", " + StandingColumns.WON + " INTEGER"
            + ", " + StandingColumns.STAGE_ID + " TEXT"
            + ", " + StandingColumns.STAGE_NAME + " TEXT"
            + ", " + StandingColumns.GROUP_ID + " TEXT"
            + ", " + StandingColumns.GROUP_NAME + " TEXT"
            + ", " + StandingColumns.SORT_ORDER + " INTEGER"
            + ", " + StandingColumns.TOURNAMENT_IS_LIVE + " INTEGER"
            + ", " + StandingColumns.LIVE + " INTEGER"
            + ", CONSTRAINT unique_standing UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id, while CODE and NAME may repeat across rows.
     */
    public static final String SQL_CREATE_TABLE_TEAM = "CREATE TABLE IF NOT EXISTS "
            + TeamColumns.TABLE_NAME + " ( "
            + TeamColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TeamColumns.ID + " TEXT"
            + ", " + TeamColumns.CODE + " TEXT"
            + ", " + TeamColumns.NAME + " TEXT"
            + ", CONSTRAINT unique_team UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * One row per team_id, with IS_FAVORITE stored as 0 or 1. A second insert for the same team
     * fails under ABORT.
     */
    public static final String SQL_CREATE_TABLE_TEAM_FAVORITE = "CREATE TABLE IF NOT EXISTS "
            + TeamFavoriteColumns.TABLE_NAME + " ( "
            + TeamFavoriteColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TeamFavoriteColumns.TEAM_ID + " TEXT"
            + ", " + TeamFavoriteColumns.IS_FAVORITE + " INTEGER"
            + ", CONSTRAINT unique_team_favorite UNIQUE (team_id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on its own id, not on TEAM_ID, so one team can have several rows, each with its own
     * competition, tournament, RANK and SORT_ORDER.
     */
    public static final String SQL_CREATE_TABLE_TEAM_INFO = "CREATE TABLE IF NOT EXISTS "
            + TeamInfoColumns.TABLE_NAME + " ( "
            + TeamInfoColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TeamInfoColumns.ID + " TEXT"
            + ", " + TeamInfoColumns.COMPETITION_ID + " TEXT"
            + ", " + TeamInfoColumns.COMPETITION_NAME + " TEXT"
            + ", " + TeamInfoColumns.COUNTRY_CODE + " TEXT"
            + ", " + TeamInfoColumns.RANK + " INTEGER"
            + ", " + TeamInfoColumns.TEAM_ID + " TEXT"
            + ", " + TeamInfoColumns.TOURNAMENT_ID + " TEXT"
            + ", " + TeamInfoColumns.SORT_ORDER + " INTEGER"
            + ", CONSTRAINT unique_team_info UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Unique on id. COMPETITION_ID links a tournament to a competition by value only, with no
     * foreign key. LIVE is an INTEGER holding 0 or 1.
     */
    public static final String SQL_CREATE_TABLE_TOURNAMENT_V2 = "CREATE TABLE IF NOT EXISTS "
            + TournamentColumns.TABLE_NAME + " ( "
            + TournamentColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TournamentColumns.ID + " TEXT"
            + ", " + TournamentColumns.NAME + " TEXT"
            + ", " + TournamentColumns.COMPETITION_ID + " TEXT"
            + ", " + TournamentColumns.LIVE + " INTEGER"
            + ", CONSTRAINT unique_tournament_v2 UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Keyed on tournament_id, so each tournament has at most one ACTIVE value and one SORT_ORDER.
     * A second insert for it fails under ABORT instead of adding a second position.
     */
    public static final String SQL_CREATE_TABLE_TOURNAMENT_ORDER = "CREATE TABLE IF NOT EXISTS "
            + TournamentOrderColumns.TABLE_NAME + " ( "
            + TournamentOrderColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TournamentOrderColumns.ACTIVE + " INTEGER"
            + ", " + TournamentOrderColumns.COMPETITION_ID + " TEXT"
            + ", " + TournamentOrderColumns.SORT_ORDER + " INTEGER"
            + ", " + TournamentOrderColumns.TOURNAMENT_ID + " TEXT"
            + ", CONSTRAINT unique_tournament_order UNIQUE (tournament_id) ON CONFLICT ABORT"
            + " );";

    /**
     * Pairs TEAM_ID with TOURNAMENT_ID under a row's own unique id. Nothing in the schema stops
     * the same pair from appearing under two different ids.
     */
    public static final String SQL_CREATE_TABLE_TOURNAMENT_TEAM = "CREATE TABLE IF NOT EXISTS "
            + TournamentTeamColumns.TABLE_NAME + " ( "
            + TournamentTeamColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + TournamentTeamColumns.ID + " TEXT"
            + ", " + TournamentTeamColumns.TEAM_ID + " TEXT"
            + ", " + TournamentTeamColumns.TOURNAMENT_ID + " TEXT"
            + ", CONSTRAINT unique_tournament_team UNIQUE (id) ON CONFLICT ABORT"
            + " );";

    /**
     * Keyed on sub rather than an id column. FAVOURITE_COMPETITIONS, FAVOURITE_TEAMS and
     * FAVOURITE_COMBINATIONS are single TEXT values on this row, separate from the per-item
     * favourite tables above.
     */
    public static final String SQL_CREATE_TABLE_USER = "CREATE TABLE IF NOT EXISTS "
            + UserColumns.TABLE_NAME + " ( "
            + UserColumns._ID + " INTEGER PRIMARY KEY AUTOINCREMENT"
            + ", " + UserColumns.SUB + " TEXT"
            + ", " + UserColumns.NAME + " TEXT"
            + ", " + UserColumns.PREFERRED_USERNAME + " TEXT"
            + ", " + UserColumns.GIVEN_NAME + " TEXT"
            + ", " + UserColumns.FAMILY_NAME + " TEXT"
            + ", " + UserColumns.EMAIL + " TEXT"
            + ", " + UserColumns.USER_ROLES + " TEXT"
            + ", " + UserColumns.FAVOURITE_COMPETITIONS + " TEXT"
            + ", " + UserColumns.FAVOURITE_TEAMS + " TEXT"
            + ", " + UserColumns.FAVOURITE_COMBINATIONS + " TEXT"
            + ", CONSTRAINT unique_user UNIQUE (sub) ON CONFLICT ABORT"
            + " );";

    /**
     * synchronized on the class, so two threads calling at the same moment still build only one
     * helper. Only the first call's context matters; later calls return the cached helper and
     * ignore their argument. The first context must not be null, since getApplicationContext is
     * called on it.
     */
    public static synchronized DatabaseSQLiteOpenHelper getInstance(Context context) {
        if (sInstance == null) {
            // Keeps the application context rather than the one passed in, so this static helper
            // does not hold an Activity or Service in memory after it is destroyed.
            sInstance = new DatabaseSQLiteOpenHelper(context.getApplicationContext());
        }
        return sInstance;
    }

    /**
     * Private, so getInstance is the only way to build a helper. The super call only records the
     * name and version. The file is opened, and onCreate or onUpgrade run, on the first
     * getReadableDatabase or getWritableDatabase call.
     */
    private DatabaseSQLiteOpenHelper(Context context) {
        // Passing null as the factory makes cursors come from the default cursor factory.
        super(context, DATABASE_FILE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs when the stored version is 0, inside the transaction SQLiteOpenHelper opens. A failing
     * statement therefore rolls back the whole schema, and the next open tries again. No table
     * refers to another by foreign key, so the order of the statements does not matter.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // Each statement uses IF NOT EXISTS, so when onCreate runs over a table that is still
        // present, it keeps that table with its old columns instead of failing.
        db.execSQL(SQL_CREATE_TABLE_ARCHIVE);
        db.execSQL(SQL_CREATE_TABLE_ARTICLE);
        db.execSQL(SQL_CREATE_TABLE_ARTICLE_LIST_ITEM_V2);
        db.execSQL(SQL_CREATE_TABLE_CAREER_ITEM);
        db.execSQL(SQL_CREATE_TABLE_CATEGORY);
        db.execSQL(SQL_CREATE_TABLE_COMPETITION_V2);
        db.execSQL(SQL_CREATE_TABLE_COMPETITION_FAVORITE);
        db.execSQL(SQL_CREATE_TABLE_COMPETITION_SECTION);
        db.execSQL(SQL_CREATE_TABLE_LINEUP);
        db.execSQL(SQL_CREATE_TABLE_LIVE_MATCH);
        db.execSQL(SQL_CREATE_TABLE_MAGAZINE);
        db.execSQL(SQL_CREATE_TABLE_MATCH_CALENDAR);
        db.execSQL(SQL_CREATE_TABLE_MATCH);
        db.execSQL(SQL_CREATE_TABLE_MATCH_EVENT);
        db.execSQL(SQL_CREATE_TABLE_MATCH_FAVORITE);
        db.execSQL(SQL_CREATE_TABLE_MATCH_NOTIFICATION);
        db.execSQL(SQL_CREATE_TABLE_MEDIA_METADATA);
        db.execSQL(SQL_CREATE_TABLE_MEMBERSHIP_V2);
        db.execSQL(SQL_CREATE_TABLE_MORE_MENU);
        db.execSQL(SQL_CREATE_TABLE_MORE_MENU_GROUP);
        db.execSQL(SQL_CREATE_TABLE_MORE_MENU_ITEM);
        db.execSQL(SQL_CREATE_TABLE_NEWS_COLUMN);
        db.execSQL(SQL_CREATE_TABLE_NEWS_GRID_BLOCK);
        db.execSQL(SQL_CREATE_TABLE_NEWS_GRID_ITEM);
        db.execSQL(SQL_CREATE_TABLE_NEWS_GRID_SELECTION);
        db.execSQL(SQL_CREATE_TABLE_NEWS_SELECTION);
        db.execSQL(SQL_CREATE_TABLE_PERSONALISATION_OPTION);
        db.execSQL(SQL_CREATE_TABLE_PLAYER);
        db.execSQL(SQL_CREATE_TABLE_PRO_GRID_SELECTION);
        db.execSQL(SQL_CREATE_TABLE_PRO_METADATA);
        db.execSQL(SQL_CREATE_TABLE_RANKING);
        db.execSQL(SQL_CREATE_TABLE_READ_ARTICLE);
        db.execSQL(SQL_CREATE_TABLE_REPOSITORY);
        db.execSQL(SQL_CREATE_TABLE_SELECTION);
        db.execSQL(SQL_CREATE_TABLE_STANDING);
        db.execSQL(SQL_CREATE_TABLE_TEAM);
        db.execSQL(SQL_CREATE_TABLE_TEAM_FAVORITE);
        db.execSQL(SQL_CREATE_TABLE_TEAM_INFO);
        db.execSQL(SQL_CREATE_TABLE_TOURNAMENT_V2);
        db.execSQL(SQL_CREATE_TABLE_TOURNAMENT_ORDER);
        db.execSQL(SQL_CREATE_TABLE_TOURNAMENT_TEAM);
        db.execSQL(SQL_CREATE_TABLE_USER);
    }

    /**
     * Ignores oldVersion and newVersion. Any raise of DATABASE_VERSION, of whatever size, wipes
     * every table and rebuilds it from the current strings. This also loses the locally written
     * favourites, notification settings, read marks and user row.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Each drop uses the same TABLE_NAME constant as its CREATE string, so changing a
        // constant's value leaves the table under its old name behind in the file. IF EXISTS lets
        // a drop pass when that table was never created.
        db.execSQL("DROP TABLE IF EXISTS " + ArchiveColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ArticleColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ArticleListItemColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CareerItemColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CategoryColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CompetitionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CompetitionFavoriteColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + CompetitionSectionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LineupColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + LiveMatchColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MagazineColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MatchCalendarColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MatchColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MatchEventColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MatchFavoriteColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MatchNotificationColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MediaMetadataColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MembershipColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MoreMenuColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MoreMenuGroupColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + MoreMenuItemColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NewsColumnColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NewsGridBlockColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NewsGridItemColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NewsGridSelectionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + NewsSelectionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PersonalisationOptionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + PlayerColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ProGridSelectionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ProMetadataColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + RankingColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + ReadArticleColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + RepositoryColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + SelectionColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + StandingColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TeamColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TeamFavoriteColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TeamInfoColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TournamentColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TournamentOrderColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + TournamentTeamColumns.TABLE_NAME);
        db.execSQL("DROP TABLE IF EXISTS " + UserColumns.TABLE_NAME);
        // Rebuilds the schema inside the same transaction as the drops, so a failure here also
        // rolls back the drops, and the old tables and version stay.
        onCreate(db);
    }
}
