/*
 * Exposes a local SQLite database as a ContentProvider under one authority, where each of 42
 * tables is reachable as a collection path (such as "team") and as a single-row path with a
 * numeric row id (such as "team/7"). A static initializer registers both URI forms with a shared
 * UriMatcher and starts one background HandlerThread whose Handler other code can fetch. Query,
 * update and delete all resolve the URI through getQueryParams into a pooled QueryParams holding
 * the table name and a selection narrowed by _id, run it on the shared open helper's database, and
 * release the holder back to the pool. Insert ignores constraint conflicts and then falls back to
 * an update keyed by the table's natural key, built by getUniqueSelectionForUri. Change
 * notifications depend on the QUERY_NOTIFY URI parameter, except in applyBatch, which runs every
 * operation in one transaction and notifies each distinct URI only after the commit.
 */
package nl.vi.shared.db;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteConstraintException;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;
import android.provider.BaseColumns;
import android.util.Log;

import androidx.core.util.Pools;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

import nl.fenralix.datalayerlib.DataLayerLib;
import nl.fenralix.datalayerlib.database.base.AbstractSelection;
import nl.vi.model.db.ArchiveSelection;
import nl.vi.model.db.ArticleListItemSelection;
import nl.vi.model.db.ArticleSelection;
import nl.vi.model.db.CareerItemSelection;
import nl.vi.model.db.CategorySelection;
import nl.vi.model.db.CompetitionFavoriteSelection;
import nl.vi.model.db.CompetitionSectionSelection;
import nl.vi.model.db.CompetitionSelection;
import nl.vi.model.db.LineupSelection;
import nl.vi.model.db.LiveMatchSelection;
import nl.vi.model.db.MagazineSelection;
import nl.vi.model.db.MatchCalendarSelection;
import nl.vi.model.db.MatchEventSelection;
import nl.vi.model.db.MatchFavoriteSelection;
import nl.vi.model.db.MatchNotificationSelection;
import nl.vi.model.db.MatchSelection;
import nl.vi.model.db.MediaMetadataSelection;
import nl.vi.model.db.MembershipSelection;
import nl.vi.model.db.MoreMenuGroupSelection;
import nl.vi.model.db.MoreMenuItemSelection;
import nl.vi.model.db.MoreMenuSelection;
import nl.vi.model.db.NewsColumnSelection;
import nl.vi.model.db.NewsGridBlockSelection;
import nl.vi.model.db.NewsGridItemSelection;
import nl.vi.model.db.NewsGridSelectionSelection;
import nl.vi.model.db.NewsSelectionSelection;
import nl.vi.model.db.PersonalisationOptionSelection;
import nl.vi.model.db.PlayerSelection;
import nl.vi.model.db.ProGridSelectionSelection;
import nl.vi.model.db.ProMetadataSelection;
import nl.vi.model.db.RankingSelection;
import nl.vi.model.db.ReadArticleSelection;
import nl.vi.model.db.RepositorySelection;
import nl.vi.model.db.SelectionSelection;
import nl.vi.model.db.StandingSelection;
import nl.vi.model.db.TeamFavoriteSelection;
import nl.vi.model.db.TeamInfoSelection;
import nl.vi.model.db.TeamSelection;
import nl.vi.model.db.TournamentOrderSelection;
import nl.vi.model.db.TournamentSelection;
import nl.vi.model.db.TournamentTeamSelection;
import nl.vi.model.db.UserSelection;

public class DatabaseProvider extends ContentProvider {

    /**
     * Log tag used by every Log call in this provider.
     */
    private static final String TAG = "DatabaseProvider";

    private static final boolean DEBUG = false;

    /**
     * Name of the URI query parameter read by insert, update and delete: when it is absent or
     * equals "true" the change is notified, and any other value, such as "false", suppresses the
     * notification; notify() builds such a URI.
     */
    public static final String QUERY_NOTIFY = "QUERY_NOTIFY";

    /**
     * Name of the URI query parameter whose value query passes unchanged as the GROUP BY clause;
     * groupBy() appends it, and when it is absent no grouping is applied.
     */
    public static final String QUERY_GROUP_BY = "QUERY_GROUP_BY";

    /**
     * Match codes come in pairs: each even code is a table's collection path and the next odd code
     * is the same table with "/#" appended. getQueryParams relies on every odd (id) case sitting
     * directly above its even case so that it falls through into it.
     */
    protected static final int URI_TYPE_ARCHIVE = 0;

    /**
     * Matched by "archive/#"; UriMatcher's "#" matches only a segment made of digits, so
     * "archive/abc" gets no match and is rejected later.
     */
    protected static final int URI_TYPE_ARCHIVE_ID = 1;

    protected static final int URI_TYPE_ARTICLE_LIST_ITEM_V2 = 2;

    protected static final int URI_TYPE_ARTICLE_LIST_ITEM_V2_ID = 3;

    protected static final int URI_TYPE_ARTICLE = 4;

    protected static final int URI_TYPE_ARTICLE_ID = 5;

    protected static final int URI_TYPE_CAREER_ITEM = 6;

    protected static final int URI_TYPE_CAREER_ITEM_ID = 7;

    protected static final int URI_TYPE_CATEGORY = 8;

    protected static final int URI_TYPE_CATEGORY_ID = 9;

    protected static final int URI_TYPE_COMPETITION_FAVORITE = 10;

    protected static final int URI_TYPE_COMPETITION_FAVORITE_ID = 11;

    protected static final int URI_TYPE_COMPETITION_SECTION = 12;

    protected static final int URI_TYPE_COMPETITION_SECTION_ID = 13;

    /**
     * The path and table are "competition_v2", while its natural-key selection in
     * getUniqueSelectionForUri uses CompetitionSelection; the other "_V2" codes follow the same
     * split.
     */
    protected static final int URI_TYPE_COMPETITION_V2 = 14;

    protected static final int URI_TYPE_COMPETITION_V2_ID = 15;

    protected static final int URI_TYPE_LINEUP = 16;

    protected static final int URI_TYPE_LINEUP_ID = 17;

    protected static final int URI_TYPE_LIVE_MATCH = 18;

    protected static final int URI_TYPE_LIVE_MATCH_ID = 19;

    protected static final int URI_TYPE_MAGAZINE = 20;

    protected static final int URI_TYPE_MAGAZINE_ID = 21;

    protected static final int URI_TYPE_MATCH_CALENDAR = 22;

    protected static final int URI_TYPE_MATCH_CALENDAR_ID = 23;

    protected static final int URI_TYPE_MATCH_EVENT = 24;

    protected static final int URI_TYPE_MATCH_EVENT_ID = 25;

    protected static final int URI_TYPE_MATCH_FAVORITE = 26;

    protected static final int URI_TYPE_MATCH_FAVORITE_ID = 27;

    protected static final int URI_TYPE_MATCH_NOTIFICATION = 28;

    protected static final int URI_TYPE_MATCH_NOTIFICATION_ID = 29;

    protected static final int URI_TYPE_MATCH = 30;

    protected static final int URI_TYPE_MATCH_ID = 31;

    protected static final int URI_TYPE_MEDIA_METADATA = 32;

    protected static final int URI_TYPE_MEDIA_METADATA_ID = 33;

    /**
     * Paired in getUniqueSelectionForUri with MembershipSelection, keyed on the "id" column.
     */
    protected static final int URI_TYPE_MEMBERSHIP_V2 = 34;

    protected static final int URI_TYPE_MEMBERSHIP_V2_ID = 35;

    protected static final int URI_TYPE_MORE_MENU_GROUP = 36;

    protected static final int URI_TYPE_MORE_MENU_GROUP_ID = 37;

    protected static final int URI_TYPE_MORE_MENU_ITEM = 38;

    protected static final int URI_TYPE_MORE_MENU_ITEM_ID = 39;

    protected static final int URI_TYPE_MORE_MENU = 40;

    protected static final int URI_TYPE_MORE_MENU_ID = 41;

    protected static final int URI_TYPE_NEWS_COLUMN = 42;

    protected static final int URI_TYPE_NEWS_COLUMN_ID = 43;

    protected static final int URI_TYPE_NEWS_GRID_BLOCK = 44;

    protected static final int URI_TYPE_NEWS_GRID_BLOCK_ID = 45;

    protected static final int URI_TYPE_NEWS_GRID_ITEM = 46;

    protected static final int URI_TYPE_NEWS_GRID_ITEM_ID = 47;

    protected static final int URI_TYPE_NEWS_GRID_SELECTION = 48;

    protected static final int URI_TYPE_NEWS_GRID_SELECTION_ID = 49;

    protected static final int URI_TYPE_NEWS_SELECTION = 50;

    protected static final int URI_TYPE_NEWS_SELECTION_ID = 51;

    protected static final int URI_TYPE_PERSONALISATION_OPTION = 52;

    protected static final int URI_TYPE_PERSONALISATION_OPTION_ID = 53;

    protected static final int URI_TYPE_PLAYER = 54;

    protected static final int URI_TYPE_PLAYER_ID = 55;

    protected static final int URI_TYPE_PRO_GRID_SELECTION = 56;

    protected static final int URI_TYPE_PRO_GRID_SELECTION_ID = 57;

    protected static final int URI_TYPE_PRO_METADATA = 58;

    protected static final int URI_TYPE_PRO_METADATA_ID = 59;

    protected static final int URI_TYPE_RANKING = 60;

    protected static final int URI_TYPE_RANKING_ID = 61;

    protected static final int URI_TYPE_READ_ARTICLE = 62;

    protected static final int URI_TYPE_READ_ARTICLE_ID = 63;

    protected static final int URI_TYPE_REPOSITORY = 64;

    protected static final int URI_TYPE_REPOSITORY_ID = 65;

    protected static final int URI_TYPE_SELECTION = 66;

    protected static final int URI_TYPE_SELECTION_ID = 67;

    protected static final int URI_TYPE_STANDING = 68;

    protected static final int URI_TYPE_STANDING_ID = 69;

    protected static final int URI_TYPE_TEAM_FAVORITE = 70;

    protected static final int URI_TYPE_TEAM_FAVORITE_ID = 71;

    protected static final int URI_TYPE_TEAM_INFO = 72;

    protected static final int URI_TYPE_TEAM_INFO_ID = 73;

    protected static final int URI_TYPE_TEAM = 74;

    protected static final int URI_TYPE_TEAM_ID = 75;

    protected static final int URI_TYPE_TOURNAMENT_ORDER = 76;

    protected static final int URI_TYPE_TOURNAMENT_ORDER_ID = 77;

    /**
     * The table name is "tournament_v2", while the natural-key selection class is
     * TournamentSelection.
     */
    protected static final int URI_TYPE_TOURNAMENT_V2 = 78;

    protected static final int URI_TYPE_TOURNAMENT_V2_ID = 79;

    protected static final int URI_TYPE_TOURNAMENT_TEAM = 80;

    protected static final int URI_TYPE_TOURNAMENT_TEAM_ID = 81;

    protected static final int URI_TYPE_USER = 82;

    /**
     * Highest code in use; a new table needs the next free pair, a registration in the static
     * block, and matching cases in getType, getUniqueSelectionForUri and getQueryParams, or its
     * URIs are rejected by getQueryParams.
     */
    protected static final int URI_TYPE_USER_ID = 83;

    /**
     * MIME prefix for a single row; getType appends the table's path segment, giving for example
     * "vnd.android.cursor.item/player" for "player/12".
     */
    private static final String TYPE_CURSOR_ITEM = "vnd.android.cursor.item/";

    /**
     * MIME prefix for a collection; for example "player" maps to "vnd.android.cursor.dir/player".
     */
    private static final String TYPE_CURSOR_DIR = "vnd.android.cursor.dir/";

    /**
     * Static, so every instance of this provider in the process shares one Handler; it is assigned
     * once in the static initializer, and work posted to it runs one item at a time on the single
     * "Database" thread.
     */
    private static Handler sDbHandler;

    /**
     * Recycles QueryParams holders so the frequent query, update and delete calls do not allocate
     * each time. The synchronized pool keeps at most 50 released instances; acquire returns null
     * when it is empty, and getQueryParams then creates a new one. The synchronization matters
     * because provider methods can be entered from several threads at once.
     */
    private Pools.Pool<QueryParams> mQueryParamsPool = new Pools.SynchronizedPool<>(50);

    /**
     * Authority under which every URI pattern in the static block is registered; a URI with any
     * other authority gets NO_MATCH.
     */
    public static final String AUTHORITY = "nl.vi.shared.db";

    public static final String CONTENT_URI_BASE = "content://" + AUTHORITY;

    /**
     * Built with NO_MATCH as the root code, so match() returns -1 for an unregistered URI; getType
     * then returns null and getQueryParams throws IllegalArgumentException.
     */
    protected static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    /**
     * Assigned in onCreate and used by every database call below; insert, update, delete, query
     * and applyBatch all assume onCreate has already run.
     */
    protected DatabaseSQLiteOpenHelper mDatabaseSQLiteOpenHelper;

    /**
     * Returns the static handler; calling this already forces class initialization, so the static
     * block has run and the value is set.
     */
    public static Handler getDbHandler() {
        return sDbHandler;
    }

    static {
        // Each table is registered twice, once for the collection and once with "/#" for one row;
        // UriMatcher compares whole path segments, so "match" does not also match "match_event".
        URI_MATCHER.addURI(AUTHORITY, "archive", URI_TYPE_ARCHIVE);
        URI_MATCHER.addURI(AUTHORITY, "archive/#", URI_TYPE_ARCHIVE_ID);
        URI_MATCHER.addURI(AUTHORITY, "article_list_item_v2", URI_TYPE_ARTICLE_LIST_ITEM_V2);
        URI_MATCHER.addURI(AUTHORITY, "article_list_item_v2/#", URI_TYPE_ARTICLE_LIST_ITEM_V2_ID);
        URI_MATCHER.addURI(AUTHORITY, "article", URI_TYPE_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "article/#", URI_TYPE_ARTICLE_ID);
        URI_MATCHER.addURI(AUTHORITY, "career_item", URI_TYPE_CAREER_ITEM);
        URI_MATCHER.addURI(AUTHORITY, "career_item/#", URI_TYPE_CAREER_ITEM_ID);
        URI_MATCHER.addURI(AUTHORITY, "category", URI_TYPE_CATEGORY);
        URI_MATCHER.addURI(AUTHORITY, "category/#", URI_TYPE_CATEGORY_ID);
        URI_MATCHER.addURI(AUTHORITY, "competition_favorite", URI_TYPE_COMPETITION_FAVORITE);
        URI_MATCHER.addURI(AUTHORITY, "competition_favorite/#", URI_TYPE_COMPETITION_FAVORITE_ID);
        URI_MATCHER.addURI(AUTHORITY, "competition_section", URI_TYPE_COMPETITION_SECTION);
        URI_MATCHER.addURI(AUTHORITY, "competition_section/#", URI_TYPE_COMPETITION_SECTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "competition_v2", URI_TYPE_COMPETITION_V2);
        URI_MATCHER.addURI(AUTHORITY, "competition_v2/#", URI_TYPE_COMPETITION_V2_ID);
        URI_MATCHER.addURI(AUTHORITY, "lineup", URI_TYPE_LINEUP);
        URI_MATCHER.addURI(AUTHORITY, "lineup/#", URI_TYPE_LINEUP_ID);
        URI_MATCHER.addURI(AUTHORITY, "live_match", URI_TYPE_LIVE_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "live_match/#", URI_TYPE_LIVE_MATCH_ID);
        URI_MATCHER.addURI(AUTHORITY, "magazine", URI_TYPE_MAGAZINE);
        URI_MATCHER.addURI(AUTHORITY, "magazine/#", URI_TYPE_MAGAZINE_ID);
        URI_MATCHER.addURI(AUTHORITY, "match_calendar", URI_TYPE_MATCH_CALENDAR);
        URI_MATCHER.addURI(AUTHORITY, "match_calendar/#", URI_TYPE_MATCH_CALENDAR_ID);
        URI_MATCHER.addURI(AUTHORITY, "match_event", URI_TYPE_MATCH_EVENT);
        URI_MATCHER.addURI(AUTHORITY, "match_event/#", URI_TYPE_MATCH_EVENT_ID);
        URI_MATCHER.addURI(AUTHORITY, "match_favorite", URI_TYPE_MATCH_FAVORITE);
        URI_MATCHER.addURI(AUTHORITY, "match_favorite/#", URI_TYPE_MATCH_FAVORITE_ID);
        URI_MATCHER.addURI(AUTHORITY, "match_notification", URI_TYPE_MATCH_NOTIFICATION);
        URI_MATCHER.addURI(AUTHORITY, "match_notification/#", URI_TYPE_MATCH_NOTIFICATION_ID);
        // Plain "match" gets its own code, separate from "match_calendar", "match_event",
        // "match_favorite" and "match_notification", because matching is per full segment.
        URI_MATCHER.addURI(AUTHORITY, "match", URI_TYPE_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "match/#", URI_TYPE_MATCH_ID);
        URI_MATCHER.addURI(AUTHORITY, "media_metadata", URI_TYPE_MEDIA_METADATA);
        URI_MATCHER.addURI(AUTHORITY, "media_metadata/#", URI_TYPE_MEDIA_METADATA_ID);
        URI_MATCHER.addURI(AUTHORITY, "membership_v2", URI_TYPE_MEMBERSHIP_V2);
        URI_MATCHER.addURI(AUTHORITY, "membership_v2/#", URI_TYPE_MEMBERSHIP_V2_ID);
        URI_MATCHER.addURI(AUTHORITY, "more_menu_group", URI_TYPE_MORE_MENU_GROUP);
        URI_MATCHER.addURI(AUTHORITY, "more_menu_group/#", URI_TYPE_MORE_MENU_GROUP_ID);
        URI_MATCHER.addURI(AUTHORITY, "more_menu_item", URI_TYPE_MORE_MENU_ITEM);
        URI_MATCHER.addURI(AUTHORITY, "more_menu_item/#", URI_TYPE_MORE_MENU_ITEM_ID);
        URI_MATCHER.addURI(AUTHORITY, "more_menu", URI_TYPE_MORE_MENU);
        URI_MATCHER.addURI(AUTHORITY, "more_menu/#", URI_TYPE_MORE_MENU_ID);
        URI_MATCHER.addURI(AUTHORITY, "news_column", URI_TYPE_NEWS_COLUMN);
        URI_MATCHER.addURI(AUTHORITY, "news_column/#", URI_TYPE_NEWS_COLUMN_ID);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_block", URI_TYPE_NEWS_GRID_BLOCK);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_block/#", URI_TYPE_NEWS_GRID_BLOCK_ID);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_item", URI_TYPE_NEWS_GRID_ITEM);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_item/#", URI_TYPE_NEWS_GRID_ITEM_ID);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_selection", URI_TYPE_NEWS_GRID_SELECTION);
        URI_MATCHER.addURI(AUTHORITY, "news_grid_selection/#", URI_TYPE_NEWS_GRID_SELECTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "news_selection", URI_TYPE_NEWS_SELECTION);
        URI_MATCHER.addURI(AUTHORITY, "news_selection/#", URI_TYPE_NEWS_SELECTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "personalisation_option", URI_TYPE_PERSONALISATION_OPTION);
        URI_MATCHER.addURI(AUTHORITY, "personalisation_option/#", URI_TYPE_PERSONALISATION_OPTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "player", URI_TYPE_PLAYER);
        URI_MATCHER.addURI(AUTHORITY, "player/#", URI_TYPE_PLAYER_ID);
        URI_MATCHER.addURI(AUTHORITY, "pro_grid_selection", URI_TYPE_PRO_GRID_SELECTION);
        URI_MATCHER.addURI(AUTHORITY, "pro_grid_selection/#", URI_TYPE_PRO_GRID_SELECTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "pro_metadata", URI_TYPE_PRO_METADATA);
        URI_MATCHER.addURI(AUTHORITY, "pro_metadata/#", URI_TYPE_PRO_METADATA_ID);
        URI_MATCHER.addURI(AUTHORITY, "ranking", URI_TYPE_RANKING);
        URI_MATCHER.addURI(AUTHORITY, "ranking/#", URI_TYPE_RANKING_ID);
        URI_MATCHER.addURI(AUTHORITY, "read_article", URI_TYPE_READ_ARTICLE);
        URI_MATCHER.addURI(AUTHORITY, "read_article/#", URI_TYPE_READ_ARTICLE_ID);
        URI_MATCHER.addURI(AUTHORITY, "repository", URI_TYPE_REPOSITORY);
        URI_MATCHER.addURI(AUTHORITY, "repository/#", URI_TYPE_REPOSITORY_ID);
        URI_MATCHER.addURI(AUTHORITY, "selection", URI_TYPE_SELECTION);
        URI_MATCHER.addURI(AUTHORITY, "selection/#", URI_TYPE_SELECTION_ID);
        URI_MATCHER.addURI(AUTHORITY, "standing", URI_TYPE_STANDING);
        URI_MATCHER.addURI(AUTHORITY, "standing/#", URI_TYPE_STANDING_ID);
        URI_MATCHER.addURI(AUTHORITY, "team_favorite", URI_TYPE_TEAM_FAVORITE);
        URI_MATCHER.addURI(AUTHORITY, "team_favorite/#", URI_TYPE_TEAM_FAVORITE_ID);
        URI_MATCHER.addURI(AUTHORITY, "team_info", URI_TYPE_TEAM_INFO);
        URI_MATCHER.addURI(AUTHORITY, "team_info/#", URI_TYPE_TEAM_INFO_ID);
        URI_MATCHER.addURI(AUTHORITY, "team", URI_TYPE_TEAM);
        URI_MATCHER.addURI(AUTHORITY, "team/#", URI_TYPE_TEAM_ID);
        URI_MATCHER.addURI(AUTHORITY, "tournament_order", URI_TYPE_TOURNAMENT_ORDER);
        URI_MATCHER.addURI(AUTHORITY, "tournament_order/#", URI_TYPE_TOURNAMENT_ORDER_ID);
        URI_MATCHER.addURI(AUTHORITY, "tournament_v2", URI_TYPE_TOURNAMENT_V2);
        URI_MATCHER.addURI(AUTHORITY, "tournament_v2/#", URI_TYPE_TOURNAMENT_V2_ID);
        URI_MATCHER.addURI(AUTHORITY, "tournament_team", URI_TYPE_TOURNAMENT_TEAM);
        URI_MATCHER.addURI(AUTHORITY, "tournament_team/#", URI_TYPE_TOURNAMENT_TEAM_ID);
        URI_MATCHER.addURI(AUTHORITY, "user", URI_TYPE_USER);
        URI_MATCHER.addURI(AUTHORITY, "user/#", URI_TYPE_USER_ID);
        // One thread at background priority backs the shared Handler; it is created in the static
        // block, so it exists once per process no matter how many provider instances there are.
        HandlerThread handlerThread = new HandlerThread("Database", Process.THREAD_PRIORITY_BACKGROUND);
        // The thread must be started before getLooper is called, because HandlerThread.getLooper
        // returns null for a thread that is not alive.
        handlerThread.start();
        // getLooper waits until the new thread has prepared its Looper, so the Handler is bound to
        // it when the assignment completes.
        sDbHandler = new Handler(handlerThread.getLooper());
    }

    /**
     * Runs before any other provider method; the only work is optional SQL logging and fetching
     * the shared open helper, and it returns true to signal that loading succeeded.
     */
    @Override
    public boolean onCreate() {
        // enable requery logging
        if (DataLayerLib.isDebug()) {
            try {
                // Looked up by name, so the class is only needed at run time; when the library is
                // not on the class path, forName throws and the catch below just logs the failure.
                Class clazz = Class.forName("io.requery.android.database.sqlite.SQLiteDebug");
                // getDeclaredField finds the field even when it is not public, and setAccessible
                // lifts the access check before it is written.
                Field field = clazz.getDeclaredField("DEBUG_SQL_STATEMENTS");
                field.setAccessible(true);
                // The target is null because the field is static; setting it to true enables the
                // SQL statement logging named in the comment above.
                field.set(null, true);
            } catch (Throwable t) {
                if (DataLayerLib.isDebug()) {
                    Log.w(TAG, "Could not enable SQLiteDebug logging", t);
                }
            }
        }
        // The helper comes from its shared getInstance, so every provider instance works on the
        // same helper; the database itself is obtained later through getWritableDatabase and
        // getReadableDatabase in the other methods.
        mDatabaseSQLiteOpenHelper = DatabaseSQLiteOpenHelper.getInstance(getContext());
        return true;
    }

    @Override
    public String getType(Uri uri) {
        String value = null;
        // There is no default branch, so an unmatched URI (code -1) leaves value null and null is
        // returned.
        switch (URI_MATCHER.match(uri)) {
            case URI_TYPE_ARCHIVE:
                value = TYPE_CURSOR_DIR + "archive";
                break;
            case URI_TYPE_ARCHIVE_ID:
                value = TYPE_CURSOR_ITEM + "archive";
                break;
            case URI_TYPE_ARTICLE_LIST_ITEM_V2:
                value = TYPE_CURSOR_DIR + "article_list_item_v2";
                break;
            case URI_TYPE_ARTICLE_LIST_ITEM_V2_ID:
                value = TYPE_CURSOR_ITEM + "article_list_item_v2";
                break;
            case URI_TYPE_ARTICLE:
                value = TYPE_CURSOR_DIR + "article";
                break;
            case URI_TYPE_ARTICLE_ID:
                value = TYPE_CURSOR_ITEM + "article";
                break;
            case URI_TYPE_CAREER_ITEM:
                value = TYPE_CURSOR_DIR + "career_item";
                break;
            case URI_TYPE_CAREER_ITEM_ID:
                value = TYPE_CURSOR_ITEM + "career_item";
                break;
            case URI_TYPE_CATEGORY:
                value = TYPE_CURSOR_DIR + "category";
                break;
            case URI_TYPE_CATEGORY_ID:
                value = TYPE_CURSOR_ITEM + "category";
                break;
            case URI_TYPE_COMPETITION_FAVORITE:
                value = TYPE_CURSOR_DIR + "competition_favorite";
                break;
            case URI_TYPE_COMPETITION_FAVORITE_ID:
                value = TYPE_CURSOR_ITEM + "competition_favorite";
                break;
            case URI_TYPE_COMPETITION_SECTION:
                value = TYPE_CURSOR_DIR + "competition_section";
                break;
            case URI_TYPE_COMPETITION_SECTION_ID:
                value = TYPE_CURSOR_ITEM + "competition_section";
                break;
            case URI_TYPE_COMPETITION_V2:
                value = TYPE_CURSOR_DIR + "competition_v2";
                break;
            case URI_TYPE_COMPETITION_V2_ID:
                value = TYPE_CURSOR_ITEM + "competition_v2";
                break;
            case URI_TYPE_LINEUP:
                value = TYPE_CURSOR_DIR + "lineup";
                break;
            case URI_TYPE_LINEUP_ID:
                value = TYPE_CURSOR_ITEM + "lineup";
                break;
            case URI_TYPE_LIVE_MATCH:
                value = TYPE_CURSOR_DIR + "live_match";
                break;
            case URI_TYPE_LIVE_MATCH_ID:
                value = TYPE_CURSOR_ITEM + "live_match";
                break;
            case URI_TYPE_MAGAZINE:
                value = TYPE_CURSOR_DIR + "magazine";
                break;
            case URI_TYPE_MAGAZINE_ID:
                value = TYPE_CURSOR_ITEM + "magazine";
                break;
            case URI_TYPE_MATCH_CALENDAR:
                value = TYPE_CURSOR_DIR + "match_calendar";
                break;
            case URI_TYPE_MATCH_CALENDAR_ID:
                value = TYPE_CURSOR_ITEM + "match_calendar";
                break;
            case URI_TYPE_MATCH_EVENT:
                value = TYPE_CURSOR_DIR + "match_event";
                break;
            case URI_TYPE_MATCH_EVENT_ID:
                value = TYPE_CURSOR_ITEM + "match_event";
                break;
            case URI_TYPE_MATCH_FAVORITE:
                value = TYPE_CURSOR_DIR + "match_favorite";
                break;
            case URI_TYPE_MATCH_FAVORITE_ID:
                value = TYPE_CURSOR_ITEM + "match_favorite";
                break;
            case URI_TYPE_MATCH_NOTIFICATION:
                value = TYPE_CURSOR_DIR + "match_notification";
                break;
            case URI_TYPE_MATCH_NOTIFICATION_ID:
                value = TYPE_CURSOR_ITEM + "match_notification";
                break;
            case URI_TYPE_MATCH:
                value = TYPE_CURSOR_DIR + "match";
                break;
            case URI_TYPE_MATCH_ID:
                value = TYPE_CURSOR_ITEM + "match";
                break;
            case URI_TYPE_MEDIA_METADATA:
                value = TYPE_CURSOR_DIR + "media_metadata";
                break;
            case URI_TYPE_MEDIA_METADATA_ID:
                value = TYPE_CURSOR_ITEM + "media_metadata";
                break;
            case URI_TYPE_MEMBERSHIP_V2:
                value = TYPE_CURSOR_DIR + "membership_v2";
                break;
            case URI_TYPE_MEMBERSHIP_V2_ID:
                value = TYPE_CURSOR_ITEM + "membership_v2";
                break;
            case URI_TYPE_MORE_MENU_GROUP:
                value = TYPE_CURSOR_DIR + "more_menu_group";
                break;
            case URI_TYPE_MORE_MENU_GROUP_ID:
                value = TYPE_CURSOR_ITEM + "more_menu_group";
                break;
            case URI_TYPE_MORE_MENU_ITEM:
                value = TYPE_CURSOR_DIR + "more_menu_item";
                break;
            case URI_TYPE_MORE_MENU_ITEM_ID:
                value = TYPE_CURSOR_ITEM + "more_menu_item";
                break;
            case URI_TYPE_MORE_MENU:
                value = TYPE_CURSOR_DIR + "more_menu";
                break;
            case URI_TYPE_MORE_MENU_ID:
                value = TYPE_CURSOR_ITEM + "more_menu";
                break;
            case URI_TYPE_NEWS_COLUMN:
                value = TYPE_CURSOR_DIR + "news_column";
                break;
            case URI_TYPE_NEWS_COLUMN_ID:
                value = TYPE_CURSOR_ITEM + "news_column";
                break;
            case URI_TYPE_NEWS_GRID_BLOCK:
                value = TYPE_CURSOR_DIR + "news_grid_block";
                break;
            case URI_TYPE_NEWS_GRID_BLOCK_ID:
                value = TYPE_CURSOR_ITEM + "news_grid_block";
                break;
            case URI_TYPE_NEWS_GRID_ITEM:
                value = TYPE_CURSOR_DIR + "news_grid_item";
                break;
            case URI_TYPE_NEWS_GRID_ITEM_ID:
                value = TYPE_CURSOR_ITEM + "news_grid_item";
                break;
            case URI_TYPE_NEWS_GRID_SELECTION:
                value = TYPE_CURSOR_DIR + "news_grid_selection";
                break;
            case URI_TYPE_NEWS_GRID_SELECTION_ID:
                value = TYPE_CURSOR_ITEM + "news_grid_selection";
                break;
            case URI_TYPE_NEWS_SELECTION:
                value = TYPE_CURSOR_DIR + "news_selection";
                break;
            case URI_TYPE_NEWS_SELECTION_ID:
                value = TYPE_CURSOR_ITEM + "news_selection";
                break;
            case URI_TYPE_PERSONALISATION_OPTION:
                value = TYPE_CURSOR_DIR + "personalisation_option";
                break;
            case URI_TYPE_PERSONALISATION_OPTION_ID:
                value = TYPE_CURSOR_ITEM + "personalisation_option";
                break;
            case URI_TYPE_PLAYER:
                value = TYPE_CURSOR_DIR + "player";
                break;
            case URI_TYPE_PLAYER_ID:
                value = TYPE_CURSOR_ITEM + "player";
                break;
            case URI_TYPE_PRO_GRID_SELECTION:
                value = TYPE_CURSOR_DIR + "pro_grid_selection";
                break;
            case URI_TYPE_PRO_GRID_SELECTION_ID:
                value = TYPE_CURSOR_ITEM + "pro_grid_selection";
                break;
            case URI_TYPE_PRO_METADATA:
                value = TYPE_CURSOR_DIR + "pro_metadata";
                break;
            case URI_TYPE_PRO_METADATA_ID:
                value = TYPE_CURSOR_ITEM + "pro_metadata";
                break;
            case URI_TYPE_RANKING:
                value = TYPE_CURSOR_DIR + "ranking";
                break;
            case URI_TYPE_RANKING_ID:
                value = TYPE_CURSOR_ITEM + "ranking";
                break;
            case URI_TYPE_READ_ARTICLE:
                value = TYPE_CURSOR_DIR + "read_article";
                break;
            case URI_TYPE_READ_ARTICLE_ID:
                value = TYPE_CURSOR_ITEM + "read_article";
                break;
            case URI_TYPE_REPOSITORY:
                value = TYPE_CURSOR_DIR + "repository";
                break;
            case URI_TYPE_REPOSITORY_ID:
                value = TYPE_CURSOR_ITEM + "repository";
                break;
            case URI_TYPE_SELECTION:
                value = TYPE_CURSOR_DIR + "selection";
                break;
            case URI_TYPE_SELECTION_ID:
                value = TYPE_CURSOR_ITEM + "selection";
                break;
            case URI_TYPE_STANDING:
                value = TYPE_CURSOR_DIR + "standing";
                break;
            case URI_TYPE_STANDING_ID:
                value = TYPE_CURSOR_ITEM + "standing";
                break;
            case URI_TYPE_TEAM_FAVORITE:
                value = TYPE_CURSOR_DIR + "team_favorite";
                break;
            case URI_TYPE_TEAM_FAVORITE_ID:
                value = TYPE_CURSOR_ITEM + "team_favorite";
                break;
            case URI_TYPE_TEAM_INFO:
                value = TYPE_CURSOR_DIR + "team_info";
                break;
            case URI_TYPE_TEAM_INFO_ID:
                value = TYPE_CURSOR_ITEM + "team_info";
                break;
            case URI_TYPE_TEAM:
                value = TYPE_CURSOR_DIR + "team";
                break;
            case URI_TYPE_TEAM_ID:
                value = TYPE_CURSOR_ITEM + "team";
                break;
            case URI_TYPE_TOURNAMENT_ORDER:
                value = TYPE_CURSOR_DIR + "tournament_order";
                break;
            case URI_TYPE_TOURNAMENT_ORDER_ID:
                value = TYPE_CURSOR_ITEM + "tournament_order";
                break;
            case URI_TYPE_TOURNAMENT_V2:
                value = TYPE_CURSOR_DIR + "tournament_v2";
                break;
            case URI_TYPE_TOURNAMENT_V2_ID:
                value = TYPE_CURSOR_ITEM + "tournament_v2";
                break;
            case URI_TYPE_TOURNAMENT_TEAM:
                value = TYPE_CURSOR_DIR + "tournament_team";
                break;
            case URI_TYPE_TOURNAMENT_TEAM_ID:
                value = TYPE_CURSOR_ITEM + "tournament_team";
                break;
            case URI_TYPE_USER:
                value = TYPE_CURSOR_DIR + "user";
                break;
            case URI_TYPE_USER_ID:
                value = TYPE_CURSOR_ITEM + "user";
                break;
        }
        return value;
    }

    /**
     * Inserts a row, and when a unique constraint makes the insert be ignored, updates the
     * existing row found by its natural key instead. The returned URI has the resulting _id
     * appended, or -1 when no row could be identified. For example, inserting team values whose
     * "id" already exists updates that team and returns ".../team/<existing _id>".
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        if (DataLayerLib.isDebug()) {
            Log.d(TAG, "insert uri=" + uri + " values=" + values);
        }

        // The match code picks the natural-key selection below; getUniqueSelectionForUri only has
        // cases for collection codes.
        final int uriMatch = URI_MATCHER.match(uri);
        final String table = uri.getLastPathSegment();
        long id;
        try {
            // With CONFLICT_IGNORE, SQLite skips a row that breaks a constraint instead of
            // failing, and the call returns -1; that -1 is what starts the update fallback below.
            id = mDatabaseSQLiteOpenHelper.getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } catch (SQLiteConstraintException sqliteConstraintException) {
            Log.e(TAG, String.format("insert exception uri = %s values = %s", uri.toString(), values.toString()), sqliteConstraintException);
            throw sqliteConstraintException;
        }
        // The -1 path does an upsert: build a selection on the natural key, update the matching
        // row, then read its _id back.
        if (id == -1) {
            // conflict on a unique constraint, do an update instead
            String[] projection = {"_id"};
            // For example, for "team" with values containing id "abc", this gives a TeamSelection
            // on the id column; for "user" the key column is "sub".
            AbstractSelection abstractSelection = getUniqueSelectionForUri(uri, uriMatch, values);
            String selection = abstractSelection.sel();
            String selectionArgs[] = abstractSelection.args();
            // In this case nothing is updated, no change is notified, and the caller gets the URI
            // with "-1" appended, such as ".../more_menu/-1"; the selection is released first
            // because it is not used after this point.
            if (selection == null || selection.isEmpty()) {
                // no key condition, so no single existing row can be identified
                abstractSelection.release();
                return uri.buildUpon().appendEncodedPath(String.valueOf(id)).build();
            }
            // Goes through this provider's own update, so the same URI, including any QUERY_NOTIFY
            // parameter, drives its notification; the URI is a collection URI, so no _id condition
            // is added.
            int updateCount = update(uri, values, selection, selectionArgs);
            // More than one updated row means the natural key matched several rows; this is only
            // logged, and the _id read below is the first row the cursor returns.
            if (updateCount > 1) {
                Log.w(TAG, "update after insert with unique contraint violation caused multiple rows to be updated");
            }
            // Reads on the same selection and arguments as the update, so it finds the row or rows
            // just updated.
            Cursor existingItem = mDatabaseSQLiteOpenHelper.getReadableDatabase().query(table, projection, selection, selectionArgs, null, null, null);
            // Released only here, after both the update and this query have used its sel() and
            // args().
            abstractSelection.release();

            // When the query finds no row, id stays -1; then no notification is sent and "-1" is
            // appended to the returned URI.
            if (existingItem.moveToFirst()) {
                id = existingItem.getLong(0);
            }
            existingItem.close();
        }
        // Notify only when a row id is known: either the insert succeeded or the fallback found
        // the existing row.
        if (id != -1) {
            final String notifyParam = uri.getQueryParameter(QUERY_NOTIFY);
            if (notifyParam == null || "true".equals(notifyParam)) {
                // only notify if the query parameter for this is not set (defaults to true if not set) or is set to true
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        return uri.buildUpon().appendEncodedPath(String.valueOf(id)).build();
    }

    /**
     * Builds the natural-key selection that insert uses to find an existing row after a conflict.
     * Each collection code has its own selection class and key column, mostly "id", but
     * "competition_id", "match_id", "uuid", "article_id", "team_id", "tournament_id" or "sub" for
     * some tables. A key missing from values leaves the selection without that condition. Row-id
     * codes and unmatched codes return null. The caller owns the result and must call release() on
     * it.
     */
    protected AbstractSelection getUniqueSelectionForUri(final Uri uri, final int uriMatch, final ContentValues values) {
        switch (uriMatch) {
            case URI_TYPE_ARCHIVE: {
                ArchiveSelection selection = new ArchiveSelection();
                // Only applied when the values carry the key column, so partial values cannot add
                // a condition on a missing key.
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_ARTICLE_LIST_ITEM_V2: {
                ArticleListItemSelection selection = new ArticleListItemSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_ARTICLE: {
                ArticleSelection selection = new ArticleSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_CAREER_ITEM: {
                CareerItemSelection selection = new CareerItemSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_CATEGORY: {
                CategorySelection selection = new CategorySelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // Favorites are keyed by the favorited entity's id, here "competition_id", not by a
            // column of their own.
            case URI_TYPE_COMPETITION_FAVORITE: {
                CompetitionFavoriteSelection selection = new CompetitionFavoriteSelection();
                if (values.containsKey("competition_id")) {
                    selection.competitionId(values.getAsString("competition_id"));
                }
                return selection;
            }
            // No key column is set for this table, so the selection stays without a condition and
            // insert ends in its "no key condition" branch.
            case URI_TYPE_COMPETITION_SECTION: {
                CompetitionSectionSelection selection = new CompetitionSectionSelection();
                return selection;
            }
            case URI_TYPE_COMPETITION_V2: {
                CompetitionSelection selection = new CompetitionSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_LINEUP: {
                LineupSelection selection = new LineupSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // One live_match row per match: the key is "match_id".
            case URI_TYPE_LIVE_MATCH: {
                LiveMatchSelection selection = new LiveMatchSelection();
                if (values.containsKey("match_id")) {
                    selection.matchId(values.getAsString("match_id"));
                }
                return selection;
            }
            // Read as a Long instead of a String, so ContentValues converts a numeric string such
            // as "7" into 7L; the same applies to news_column, news_grid_selection, news_selection
            // and repository.
            case URI_TYPE_MAGAZINE: {
                MagazineSelection selection = new MagazineSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsLong("id"));
                }
                return selection;
            }
            case URI_TYPE_MATCH_CALENDAR: {
                MatchCalendarSelection selection = new MatchCalendarSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_MATCH_EVENT: {
                MatchEventSelection selection = new MatchEventSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_MATCH_FAVORITE: {
                MatchFavoriteSelection selection = new MatchFavoriteSelection();
                if (values.containsKey("match_id")) {
                    selection.matchId(values.getAsString("match_id"));
                }
                return selection;
            }
            case URI_TYPE_MATCH_NOTIFICATION: {
                MatchNotificationSelection selection = new MatchNotificationSelection();
                if (values.containsKey("match_id")) {
                    selection.matchId(values.getAsString("match_id"));
                }
                return selection;
            }
            case URI_TYPE_MATCH: {
                MatchSelection selection = new MatchSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // Like competition_section, this table has no natural key here; more_menu_group,
            // more_menu_item, more_menu, pro_grid_selection and pro_metadata are handled the same
            // way.
            case URI_TYPE_MEDIA_METADATA: {
                MediaMetadataSelection selection = new MediaMetadataSelection();
                return selection;
            }
            case URI_TYPE_MEMBERSHIP_V2: {
                MembershipSelection selection = new MembershipSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_MORE_MENU_GROUP: {
                MoreMenuGroupSelection selection = new MoreMenuGroupSelection();
                return selection;
            }
            case URI_TYPE_MORE_MENU_ITEM: {
                MoreMenuItemSelection selection = new MoreMenuItemSelection();
                return selection;
            }
            case URI_TYPE_MORE_MENU: {
                MoreMenuSelection selection = new MoreMenuSelection();
                return selection;
            }
            case URI_TYPE_NEWS_COLUMN: {
                NewsColumnSelection selection = new NewsColumnSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsLong("id"));
                }
                return selection;
            }
            // News grid blocks are matched by their "uuid" column.
            case URI_TYPE_NEWS_GRID_BLOCK: {
                NewsGridBlockSelection selection = new NewsGridBlockSelection();
                if (values.containsKey("uuid")) {
                    selection.uuid(values.getAsString("uuid"));
                }
                return selection;
            }
            case URI_TYPE_NEWS_GRID_ITEM: {
                NewsGridItemSelection selection = new NewsGridItemSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_NEWS_GRID_SELECTION: {
                NewsGridSelectionSelection selection = new NewsGridSelectionSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsLong("id"));
                }
                return selection;
            }
            case URI_TYPE_NEWS_SELECTION: {
                NewsSelectionSelection selection = new NewsSelectionSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsLong("id"));
                }
                return selection;
            }
            case URI_TYPE_PERSONALISATION_OPTION: {
                PersonalisationOptionSelection selection = new PersonalisationOptionSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_PLAYER: {
                PlayerSelection selection = new PlayerSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_PRO_GRID_SELECTION: {
                ProGridSelectionSelection selection = new ProGridSelectionSelection();
                return selection;
            }
            case URI_TYPE_PRO_METADATA: {
                ProMetadataSelection selection = new ProMetadataSelection();
                return selection;
            }
            case URI_TYPE_RANKING: {
                RankingSelection selection = new RankingSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // A read marker is keyed by the "article_id" it refers to, so a second insert for the
            // same article updates the existing marker instead of adding a new one.
            case URI_TYPE_READ_ARTICLE: {
                ReadArticleSelection selection = new ReadArticleSelection();
                if (values.containsKey("article_id")) {
                    selection.articleId(values.getAsString("article_id"));
                }
                return selection;
            }
            case URI_TYPE_REPOSITORY: {
                RepositorySelection selection = new RepositorySelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsLong("id"));
                }
                return selection;
            }
            case URI_TYPE_SELECTION: {
                SelectionSelection selection = new SelectionSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_STANDING: {
                StandingSelection selection = new StandingSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // Keyed by "team_id", matching the other favorite tables.
            case URI_TYPE_TEAM_FAVORITE: {
                TeamFavoriteSelection selection = new TeamFavoriteSelection();
                if (values.containsKey("team_id")) {
                    selection.teamId(values.getAsString("team_id"));
                }
                return selection;
            }
            case URI_TYPE_TEAM_INFO: {
                TeamInfoSelection selection = new TeamInfoSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_TEAM: {
                TeamSelection selection = new TeamSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // Keyed by "tournament_id".
            case URI_TYPE_TOURNAMENT_ORDER: {
                TournamentOrderSelection selection = new TournamentOrderSelection();
                if (values.containsKey("tournament_id")) {
                    selection.tournamentId(values.getAsString("tournament_id"));
                }
                return selection;
            }
            case URI_TYPE_TOURNAMENT_V2: {
                TournamentSelection selection = new TournamentSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            case URI_TYPE_TOURNAMENT_TEAM: {
                TournamentTeamSelection selection = new TournamentTeamSelection();
                if (values.containsKey("id")) {
                    selection.id(values.getAsString("id"));
                }
                return selection;
            }
            // Users are matched on the "sub" column.
            case URI_TYPE_USER: {
                UserSelection selection = new UserSelection();
                if (values.containsKey("sub")) {
                    selection.sub(values.getAsString("sub"));
                }
                return selection;
            }
        }
        // Reached for every "/#" code and for -1; insert then calls sel() on null.
        return null;
    }

    /**
     * Updates the rows selected by the URI and the caller's selection, and returns how many rows
     * changed. A "/#" URI adds an _id condition through getQueryParams, so update(".../team/7",
     * values, null, null) changes at most the row with _id 7. The URI is notified only when at
     * least one row changed and QUERY_NOTIFY allows it.
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection, final String[] selectionArgs) {
        if (DataLayerLib.isDebug()) {
            Log.d(TAG, "update uri=" + uri + " values=" + values + " selection=" + selection + " selectionArgs=" + Arrays.toString(selectionArgs));
        }
        int updateCount;
        // Resolved before the try block: an unsupported URI throws here, and no database work or
        // release step follows.
        final QueryParams queryParams = getQueryParams(uri, selection, selectionArgs, null);
        try {
            // Uses the plain table name; tablesWithJoins is only used for reads.
            updateCount = mDatabaseSQLiteOpenHelper.getWritableDatabase().update(queryParams.table, values, queryParams.selection, queryParams.selectionArgs);
        } catch (SQLiteConstraintException sqliteConstraintException) {
            // The catch block runs before finally, so queryParams is still filled in while this
            // log line reads it.
            Log.e(TAG, String.format("update exception uri = %s selection = %s selectionArgs = %s values = %s", uri.toString(), queryParams.selection, Arrays.toString(queryParams.selectionArgs), values.toString()), sqliteConstraintException);
            throw sqliteConstraintException;
        } finally {
            // Always returns the holder to the pool, including when the update throws; queryParams
            // must not be used after this point.
            releaseQueryParams(queryParams);
        }

        // A zero-row update sends no notification, so observers are not woken up when nothing
        // changed.
        if (updateCount != 0) {
            final String notifyParam = uri.getQueryParameter(QUERY_NOTIFY);
            if (notifyParam == null || "true".equals(notifyParam)) {
                // only notify if the query parameter for this is not set (defaults to true if not set) or is set to true
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }
        return updateCount;
    }

    /**
     * Deletes the rows selected by the URI and the caller's selection, narrowed to one _id for
     * "/#" URIs, and returns the count. For example, delete(".../match/5", null, null) removes at
     * most the row with _id 5. Notification follows the same rules as update.
     */
    @Override
    public int delete(final Uri uri, final String selection, final String[] selectionArgs) {
        if (DataLayerLib.isDebug()) {
            Log.d(TAG, "delete uri=" + uri + " selection=" + selection + " selectionArgs=" + Arrays.toString(selectionArgs));
        }
        int deleteCount;
        // Unsupported URIs throw IllegalArgumentException here, before any rows are touched.
        final QueryParams queryParams = getQueryParams(uri, selection, selectionArgs, null);
        try {
            // A null selection deletes every row of the table, as SQLiteDatabase.delete does; on a
            // "/#" URI the _id condition still limits it to one row.
            deleteCount = mDatabaseSQLiteOpenHelper.getWritableDatabase().delete(queryParams.table, queryParams.selection, queryParams.selectionArgs);
        } catch (SQLiteConstraintException sqliteConstraintException) {
            Log.e(TAG, String.format("delete exception uri = %s selection = %s, selectionArgs = %s", uri.toString(), queryParams.selection, Arrays.toString(queryParams.selectionArgs)), sqliteConstraintException);
            throw sqliteConstraintException;
        } finally {
            // Released in finally so the pooled holder is returned even when the delete throws;
            // the catch above has already logged its fields by then.
            releaseQueryParams(queryParams);
        }

        // As in update, nothing is notified when no rows were removed.
        if (deleteCount != 0) {
            final String notifyParam = uri.getQueryParameter(QUERY_NOTIFY);
            if (notifyParam == null || "true".equals(notifyParam)) {
                // only notify if the query parameter for this is not set (defaults to true if not set) or is set to true
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        if (DataLayerLib.isDebug()) {
            Log.d(TAG, "deleted " + deleteCount + " items on uri " + uri);
        }
        return deleteCount;
    }

    /**
     * Reads rows through the table resolved from the URI, with optional GROUP BY from the URI and
     * the caller's sort order. The cursor is executed before it is returned and registered for
     * change notifications on the query URI, so writes that notify that URI or one below it let
     * clients reload.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Null when the parameter is absent, which adds no GROUP BY; the value goes into SQL as
        // given, for example "round" from groupBy(uri, "round").
        final String groupBy = uri.getQueryParameter(QUERY_GROUP_BY);
        if (DataLayerLib.isDebug()) {
            Log.d(TAG, "query uri=" + uri + " selection=" + selection + " selectionArgs=" + Arrays.toString(selectionArgs) + " sortOrder=" + sortOrder + " groupBy=" + groupBy);
        }
        // A null projection is passed through and selects all columns.
        final QueryParams queryParams = getQueryParams(uri, selection, selectionArgs, projection);

        // Reads from tablesWithJoins, which is the same single table for every URI here. The
        // caller's sortOrder wins; otherwise the table default is used, and that is "" for every
        // table, which adds no ORDER BY clause.
        Cursor cursor = mDatabaseSQLiteOpenHelper.getReadableDatabase().query(
                queryParams.tablesWithJoins,
                queryParams.projection,
                queryParams.selection,
                queryParams.selectionArgs,
                groupBy,
                null, // having
                sortOrder != null ? sortOrder : queryParams.orderBy
        );
        // Released right after the query call: clear() only drops the holder's references and does
        // not change the selectionArgs array the query was given.
        releaseQueryParams(queryParams);

        // Timing starts after the query call, so the logged duration covers running the statement
        // when getCount is called, not only its preparation.
        long start = System.currentTimeMillis();
        // getCount makes the cursor run the SQL and count the rows now, on the provider's calling
        // thread, instead of on the client's first row access.
        cursor.getCount(); // force query execution
        // The cursor watches this exact URI, including any query parameters, so a notifyChange on
        // it, or on a URI below it such as a "/#" row, marks the cursor as changed.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        cursor.getCount(); // force query execution
        if (DataLayerLib.isDebug()) {
            long end = System.currentTimeMillis();
            Log.d(TAG, "query uri=" + uri + " duration=" + (end - start) + "ms");
        }
        return cursor;
    }

    /**
     * Runs all operations in one database transaction and sends change notifications only after
     * the commit. An operation that throws OperationApplicationException gets a null result and
     * the batch goes on, while any other exception escapes, and endTransaction then rolls back the
     * work not yet committed. The post-commit notifications here are sent whatever QUERY_NOTIFY
     * says, although each insert, update or delete also applies its own QUERY_NOTIFY rule inside
     * the transaction.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
        // Collects each distinct URI once, before any operation runs; Uri equality compares the
        // full string, so "match" and "match?QUERY_NOTIFY=false" count as two URIs.
        HashSet<Uri> urisToNotify = new HashSet<>(operations.size());
        for (ContentProviderOperation contentProviderOperation : operations) {
            urisToNotify.add(contentProviderOperation.getUri());
        }
        // The same writable database the per-operation calls use, so their writes join this
        // transaction.
        final SQLiteDatabase db = mDatabaseSQLiteOpenHelper.getWritableDatabase();
        db.beginTransaction();
        final ContentProviderResult[] results;
        try {
            final int numOperations = operations.size();
            // Sized to the whole list so back-references, which look up earlier results by index,
            // line up with the operation positions.
            results = new ContentProviderResult[numOperations];
            int i = 0;
            for (ContentProviderOperation operation : operations) {
                // A null entry is skipped, but i still advances, so its result slot stays null and
                // later indices stay aligned.
                if (operation != null) {
                    try {
                        // apply calls back into this provider's insert, update, delete or query,
                        // passing earlier results for back-references.
                        results[i] = operation.apply(this, results, i);
                    } catch (OperationApplicationException exception) {
                        // The failure is swallowed: the slot is set to null and the transaction is
                        // still committed with the other operations.
                        results[i] = null;
                    }
                    if (operation.isYieldAllowed()) {
                        // When another thread is waiting, this commits the work so far, lets the
                        // waiter run, then starts a new transaction; a later failure no longer
                        // rolls back those committed parts.
                        db.yieldIfContendedSafely();
                    }
                }
                i++;
            }
            // Reached only when no operation threw an exception other than
            // OperationApplicationException; without this call, endTransaction rolls everything
            // back.
            db.setTransactionSuccessful();
        } finally {
            // Commits if marked successful, otherwise rolls back; it is in finally so the
            // transaction is always closed.
            db.endTransaction();
        }

        // Notifications go out only after endTransaction has committed, so an observer that
        // queries right away on another thread sees the new data.
        for (Uri uri : urisToNotify) {
            // Sent after the commit, so an observer that queries right away reads committed data;
            // each URI gets one notification however many operations used it.
            getContext().getContentResolver().notifyChange(uri, null);
        }
        // Slots are null for skipped and failed operations.
        return results;
    }

    /**
     * Clears the holder before pooling it so the pool does not keep references to caller arrays or
     * strings. A caller must release each acquired holder exactly once and stop using it
     * afterwards; releasing an instance that is already in the pool makes Pools throw
     * IllegalStateException.
     */
    private void releaseQueryParams(QueryParams queryParams) {
        queryParams.clear();
        mQueryParamsPool.release(queryParams);
    }

    /**
     * Older overload without selection arguments; it passes null selectionArgs, so the selection
     * must not contain "?" placeholders.
     */
    @Deprecated
    protected QueryParams getQueryParams(final Uri uri, final String selection, final String[] projection) {
        return getQueryParams(uri, selection, null, projection);
    }

    /**
     * Resolves a URI into a filled QueryParams taken from the pool, or newly created when the pool
     * is empty. Each "/#" case stores the last path segment as the row id and falls through to its
     * collection case, which sets the table, tablesWithJoins and an empty default order. The id is
     * then combined with the caller's selection. The caller owns the result and must hand it to
     * releaseQueryParams. An unregistered URI throws IllegalArgumentException.
     */
    protected QueryParams getQueryParams(final Uri uri, final String selection, final String[] selectionArgs, final String[] projection) {
        // acquire returns null when no released instance is waiting, hence the fallback to new.
        QueryParams queryParams = mQueryParamsPool.acquire();
        if (queryParams == null) {
            queryParams = new QueryParams();
        }
        // Set before the switch; update and delete pass null here because they never read the
        // projection.
        queryParams.projection = projection;
        String id = null;
        switch (URI_MATCHER.match(uri)) {
            // No break on purpose: after taking the id, control falls into the collection case
            // below, which sets the table; every "/#" case in this switch follows the same
            // pattern.
            case URI_TYPE_ARCHIVE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_ARCHIVE:
                queryParams.table = "archive";
                queryParams.tablesWithJoins = "archive";
                // Empty default order for every table, so query returns rows unordered unless the
                // caller passes a sortOrder.
                queryParams.orderBy = "";
                break;
            case URI_TYPE_ARTICLE_LIST_ITEM_V2_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_ARTICLE_LIST_ITEM_V2:
                queryParams.table = "article_list_item_v2";
                queryParams.tablesWithJoins = "article_list_item_v2";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_ARTICLE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_ARTICLE:
                queryParams.table = "article";
                queryParams.tablesWithJoins = "article";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_CAREER_ITEM_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_CAREER_ITEM:
                queryParams.table = "career_item";
                queryParams.tablesWithJoins = "career_item";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_CATEGORY_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_CATEGORY:
                queryParams.table = "category";
                queryParams.tablesWithJoins = "category";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_COMPETITION_FAVORITE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_COMPETITION_FAVORITE:
                queryParams.table = "competition_favorite";
                queryParams.tablesWithJoins = "competition_favorite";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_COMPETITION_SECTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_COMPETITION_SECTION:
                queryParams.table = "competition_section";
                queryParams.tablesWithJoins = "competition_section";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_COMPETITION_V2_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_COMPETITION_V2:
                queryParams.table = "competition_v2";
                queryParams.tablesWithJoins = "competition_v2";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_LINEUP_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_LINEUP:
                queryParams.table = "lineup";
                queryParams.tablesWithJoins = "lineup";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_LIVE_MATCH_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_LIVE_MATCH:
                queryParams.table = "live_match";
                queryParams.tablesWithJoins = "live_match";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MAGAZINE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MAGAZINE:
                queryParams.table = "magazine";
                queryParams.tablesWithJoins = "magazine";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MATCH_CALENDAR_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MATCH_CALENDAR:
                queryParams.table = "match_calendar";
                queryParams.tablesWithJoins = "match_calendar";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MATCH_EVENT_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MATCH_EVENT:
                queryParams.table = "match_event";
                queryParams.tablesWithJoins = "match_event";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MATCH_FAVORITE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MATCH_FAVORITE:
                queryParams.table = "match_favorite";
                queryParams.tablesWithJoins = "match_favorite";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MATCH_NOTIFICATION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MATCH_NOTIFICATION:
                queryParams.table = "match_notification";
                queryParams.tablesWithJoins = "match_notification";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MATCH_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MATCH:
                queryParams.table = "match";
                queryParams.tablesWithJoins = "match";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MEDIA_METADATA_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MEDIA_METADATA:
                queryParams.table = "media_metadata";
                queryParams.tablesWithJoins = "media_metadata";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MEMBERSHIP_V2_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MEMBERSHIP_V2:
                queryParams.table = "membership_v2";
                queryParams.tablesWithJoins = "membership_v2";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MORE_MENU_GROUP_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MORE_MENU_GROUP:
                queryParams.table = "more_menu_group";
                queryParams.tablesWithJoins = "more_menu_group";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MORE_MENU_ITEM_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MORE_MENU_ITEM:
                queryParams.table = "more_menu_item";
                queryParams.tablesWithJoins = "more_menu_item";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_MORE_MENU_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_MORE_MENU:
                queryParams.table = "more_menu";
                queryParams.tablesWithJoins = "more_menu";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_NEWS_COLUMN_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_NEWS_COLUMN:
                queryParams.table = "news_column";
                queryParams.tablesWithJoins = "news_column";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_NEWS_GRID_BLOCK_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_NEWS_GRID_BLOCK:
                queryParams.table = "news_grid_block";
                queryParams.tablesWithJoins = "news_grid_block";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_NEWS_GRID_ITEM_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_NEWS_GRID_ITEM:
                queryParams.table = "news_grid_item";
                queryParams.tablesWithJoins = "news_grid_item";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_NEWS_GRID_SELECTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_NEWS_GRID_SELECTION:
                queryParams.table = "news_grid_selection";
                queryParams.tablesWithJoins = "news_grid_selection";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_NEWS_SELECTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_NEWS_SELECTION:
                queryParams.table = "news_selection";
                queryParams.tablesWithJoins = "news_selection";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_PERSONALISATION_OPTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_PERSONALISATION_OPTION:
                queryParams.table = "personalisation_option";
                queryParams.tablesWithJoins = "personalisation_option";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_PLAYER_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_PLAYER:
                queryParams.table = "player";
                queryParams.tablesWithJoins = "player";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_PRO_GRID_SELECTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_PRO_GRID_SELECTION:
                queryParams.table = "pro_grid_selection";
                queryParams.tablesWithJoins = "pro_grid_selection";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_PRO_METADATA_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_PRO_METADATA:
                queryParams.table = "pro_metadata";
                queryParams.tablesWithJoins = "pro_metadata";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_RANKING_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_RANKING:
                queryParams.table = "ranking";
                queryParams.tablesWithJoins = "ranking";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_READ_ARTICLE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_READ_ARTICLE:
                queryParams.table = "read_article";
                queryParams.tablesWithJoins = "read_article";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_REPOSITORY_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_REPOSITORY:
                queryParams.table = "repository";
                queryParams.tablesWithJoins = "repository";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_SELECTION_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_SELECTION:
                queryParams.table = "selection";
                queryParams.tablesWithJoins = "selection";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_STANDING_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_STANDING:
                queryParams.table = "standing";
                queryParams.tablesWithJoins = "standing";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TEAM_FAVORITE_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TEAM_FAVORITE:
                queryParams.table = "team_favorite";
                queryParams.tablesWithJoins = "team_favorite";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TEAM_INFO_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TEAM_INFO:
                queryParams.table = "team_info";
                queryParams.tablesWithJoins = "team_info";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TEAM_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TEAM:
                queryParams.table = "team";
                queryParams.tablesWithJoins = "team";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TOURNAMENT_ORDER_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TOURNAMENT_ORDER:
                queryParams.table = "tournament_order";
                queryParams.tablesWithJoins = "tournament_order";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TOURNAMENT_V2_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TOURNAMENT_V2:
                queryParams.table = "tournament_v2";
                queryParams.tablesWithJoins = "tournament_v2";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_TOURNAMENT_TEAM_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_TOURNAMENT_TEAM:
                queryParams.table = "tournament_team";
                queryParams.tablesWithJoins = "tournament_team";
                queryParams.orderBy = "";
                break;
            case URI_TYPE_USER_ID:
                id = uri.getLastPathSegment();
            case URI_TYPE_USER:
                queryParams.table = "user";
                queryParams.tablesWithJoins = "user";
                queryParams.orderBy = "";
                break;
            // Reached for match code -1 and for any registered code missing from this switch; the
            // message names the rejected URI.
            default:
                throw new IllegalArgumentException("The uri '" + uri + "' is not supported by this ContentProvider");
        }
        // The id is a run of digits, since "#" only matches digits, so it is inserted as a
        // literal. For example, ".../team/7" with selection "name=?" becomes "_id=7 and (name=?)";
        // the parentheses keep an OR in the caller's selection from escaping the _id condition.
        if (id != null) {
            if (selection != null) {
                queryParams.selection = BaseColumns._ID + "=" + id + " and (" + selection + ")";
            } else {
                queryParams.selection = BaseColumns._ID + "=" + id;
            }
        } else {
            // Collection URIs use the caller's selection unchanged, and null means all rows.
            queryParams.selection = selection;
        }
        // The arguments pass through unchanged; the _id condition uses no "?" placeholder, so
        // argument positions still line up with the caller's selection.
        queryParams.selectionArgs = selectionArgs;
        return queryParams;
    }

    /**
     * Override {@link android.content.ContentResolver}.notifyChange for a single query by setting this on the queried uri by using {@link android.net.Uri.Builder#appendQueryParameter(String, String)}.
     *
     * @param uri On what URI notification needs to be sent
     * @param state Whether or not the content changes should send notifications
     * @return Uri with notification parameter set
     */
    public static Uri notify(Uri uri, boolean state) {
        // For example, notify(".../match", false) gives ".../match?QUERY_NOTIFY=false", which
        // makes insert, update and delete skip notifyChange; passing true gives the same behaviour
        // as leaving the parameter out.
        return uri.buildUpon().appendQueryParameter(QUERY_NOTIFY, String.valueOf(state)).build();
    }

    /**
     * Set a group by query.
     *
     * @param uri URI to group
     * @param column Column to group by
     * @return New URI which includes necessary query parameters to do group by
     */
    public static Uri groupBy(Uri uri, String column) {
        // For example, groupBy(".../match", "round") gives ".../match?QUERY_GROUP_BY=round", and
        // query then adds "GROUP BY round". The path is unchanged, so URI matching and insert's
        // table lookup still work on the new URI.
        return uri.buildUpon().appendQueryParameter(QUERY_GROUP_BY, column).build();
    }

    /**
     * Mutable holder for a resolved URI, recycled through mQueryParamsPool. Each call works on its
     * own acquired instance, so the fields are not shared between concurrent calls as long as an
     * instance is not used after release.
     */
    protected static class QueryParams {

        /**
         * Default sort used by query only when the caller passes a null sortOrder; "" for every
         * table here.
         */
        public String orderBy;

        /**
         * Columns requested by query; null means all columns.
         */
        public String[] projection;

        /**
         * Final WHERE clause, including the _id condition for "/#" URIs.
         */
        public String selection;

        public String[] selectionArgs;

        /**
         * Table that update and delete write to; insert instead takes its table from the URI path.
         */
        public String table;

        /**
         * FROM clause used by query; it equals table for every URI handled here.
         */
        public String tablesWithJoins;

        /**
         * Drops every reference so an instance waiting in the pool holds no caller data;
         * getQueryParams sets every field again before the instance is reused.
         */
        public void clear() {
            this.projection = null;
            this.table = null;
            this.tablesWithJoins = null;
            this.selection = null;
            this.selectionArgs = null;
            this.orderBy = null;
        }
    }
}
