/*
 * Extends DatabaseProvider so that queries on favorite, order, notification and read-state tables
 * return joined rows, and so that writes notify the URIs of related joined queries. getQueryParams
 * starts from the parent's table and projection and, per URI_MATCHER code, replaces the projection
 * and appends LEFT JOINs. insert, update and bulkInsert each call notifyAdditionalChanges after
 * writing, so observers of joined queries refresh too. bulkInsert writes all values in one
 * transaction with replace-on-conflict and hands the whole array to the parent if anything throws.
 */
package nl.vi.shared.db;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import android.database.sqlite.SQLiteDatabase;

import nl.vi.model.db.ArticleColumns;
import nl.vi.model.db.ArticleListItemColumns;
import nl.vi.model.db.CompetitionColumns;
import nl.vi.model.db.MatchColumns;
import nl.vi.model.db.MatchFavoriteColumns;
import nl.vi.model.db.StandingColumns;
import nl.vi.model.db.TeamColumns;
import nl.vi.model.db.TournamentColumns;
import nl.vi.model.db.TournamentOrderColumns;
import nl.vi.model.db.TournamentTeamColumns;

public class ViProvider extends DatabaseProvider {

    @Override
    protected QueryParams getQueryParams(Uri uri, String selection, String[] projection, String[] selectionArgs) {
        // The parent supplies table, selection and tablesWithJoins; the cases below only append
        // joins and override the projection, so each join refers to the base table the parent put
        // first.
        QueryParams queryParams = super.getQueryParams(uri, selection, projection, selectionArgs);

        // cases are the URI_MATCHER codes of the joined queries
        switch (URI_MATCHER.match(uri)) {
            // Order rows are the base, so an order row with no matching tournament yields null
            // tournament columns.
            case URI_TYPE_TOURNAMENT_ORDER: {
                queryParams.projection = new String[]{"tournament_v2.*",
                        "tournament_order.sort_order",
                        "tournament_order.active"};
                queryParams.tablesWithJoins += " LEFT JOIN tournament_v2 ON tournament_order.tournament_id = tournament_v2.id";
                break;
            }

            // With tournament_v2 as base, every tournament is returned.
            case URI_TYPE_TOURNAMENT_V2: {
                queryParams.projection = new String[]{"tournament_v2.*",
                        "tournament_order.sort_order",
                        "tournament_order.active"};
                // Mirror of URI_TYPE_TOURNAMENT_ORDER with tournament_v2 as base, so tournaments
                // without an order row appear with null sort_order and active.
                queryParams.tablesWithJoins += " LEFT JOIN tournament_order ON tournament_order.tournament_id = tournament_v2.id";
                break;
            }

            // competition_favorite is the base, so only competitions with a favorite row appear.
            case URI_TYPE_COMPETITION_FAVORITE: {
                queryParams.projection = new String[]{"competition_v2.*",
                        "competition_favorite.is_favorite"};
                queryParams.tablesWithJoins += " LEFT JOIN competition_v2 ON competition_v2.id = competition_favorite.competition_id";
                break;
            }

            // Every competition is returned, with is_favorite null when no favorite row exists.
            case URI_TYPE_COMPETITION_V2: {
                queryParams.projection = new String[]{"competition_v2.*",
                        "competition_favorite.is_favorite"};
                queryParams.tablesWithJoins += " LEFT JOIN competition_favorite ON competition_v2.id = competition_favorite.competition_id";
                break;
            }

            // Each standing row gets its team's is_favorite, null when the team has no favorite
            // row.
            case URI_TYPE_STANDING: {
                queryParams.projection = new String[]{"standing.*",
                        "team_favorite.is_favorite"};
                queryParams.tablesWithJoins += " LEFT JOIN team_favorite ON standing.team_id = team_favorite.team_id";
                break;
            }

            // A favorite team in several tournaments yields one row per tournament_team row, so
            // the same team can repeat.
            case URI_TYPE_TEAM_FAVORITE: {
                queryParams.projection = new String[]{"team.*",
                        "team_favorite.is_favorite",
                        "tournament_team.tournament_id"};
                queryParams.tablesWithJoins += " LEFT JOIN team ON team.id = team_favorite.team_id";
                queryParams.tablesWithJoins += " LEFT JOIN tournament_team ON team_favorite.team_id = tournament_team.team_id";
                break;
            }

            case URI_TYPE_TEAM: {
                queryParams.projection = new String[]{"team.*",
                        "team_favorite.is_favorite"};
                queryParams.tablesWithJoins += " LEFT JOIN team_favorite ON team.id = team_favorite.team_id";
                break;
            }

            // tournament_team is the base, giving one row per team membership with the team's data
            // and favorite flag.
            case URI_TYPE_TOURNAMENT_TEAM: {
                queryParams.projection = new String[]{"team.*",
                        "tournament_team.tournament_id",
                        "team_favorite.is_favorite"};
                queryParams.tablesWithJoins += " LEFT JOIN team ON team.id = tournament_team.team_id";
                queryParams.tablesWithJoins += " LEFT JOIN team_favorite ON team_favorite.team_id = tournament_team.team_id";
                break;
            }

            // Favorite matches with their notification flag; a favorite row without a match row
            // gives null match columns.
            case URI_TYPE_MATCH_FAVORITE: {
                queryParams.projection = new String[]{"match.*",
                        "match_favorite.is_favorite",
                        "match_notification.notifications_enabled"};
                queryParams.tablesWithJoins += " LEFT JOIN match ON match.id = match_favorite.match_id";
                queryParams.tablesWithJoins += " LEFT JOIN match_notification ON match_favorite.match_id = match_notification.match_id";
                break;
            }

            // Every match, with favorite and notification flags null where no matching row exists.
            case URI_TYPE_MATCH: {
                queryParams.projection = new String[]{"match.*",
                        "match_favorite.is_favorite",
                        "match_notification.notifications_enabled"};
                queryParams.tablesWithJoins += " LEFT JOIN match_favorite ON match.id = match_favorite.match_id";
                queryParams.tablesWithJoins += " LEFT JOIN match_notification ON match.id = match_notification.match_id";
                break;
            }

            // The projection keeps article columns and the read flag but no columns of
            // article_list_item_v2 itself.
            case URI_TYPE_ARTICLE_LIST_ITEM_V2: {
                queryParams.projection = new String[]{"article.*",
                "read_article.is_read"};
                queryParams.tablesWithJoins += " LEFT JOIN article ON article.id = article_list_item_v2.article_id";
                queryParams.tablesWithJoins += " LEFT JOIN read_article ON read_article.article_id = article_list_item_v2.article_id";
                break;
            }

            // Other URIs keep the parent's projection and tables unchanged.
            default: break;
        }

        return queryParams;
    }

    @Override
    public int bulkInsert(@NonNull Uri uri, @NonNull ContentValues[] values) {
        // Counts only inserts that returned a positive row id.
        int result = 0;
        boolean fallBack = false;

        // Only queryParams.table, the URI's base table, is used here; joins and projection are
        // ignored for writes.
        QueryParams queryParams = getQueryParams(uri, null, null, null);
        SQLiteDatabase sqLiteDatabase = mDatabaseSQLiteOpenHelper.getWritableDatabase();
        try {
            sqLiteDatabase.beginTransaction();

            for (ContentValues value : values) {
                // CONFLICT_REPLACE removes a row that conflicts on a unique key and inserts the
                // new one, so existing rows are overwritten; a failed insert returns -1 and is not
                // counted.
                long rowId = sqLiteDatabase.insertWithOnConflict(queryParams.table, null, value, SQLiteDatabase.CONFLICT_REPLACE);
                if (rowId > 0) {
                    result++;
                }
            }
            // Without this mark, endTransaction in the finally block rolls back every insert.
            sqLiteDatabase.setTransactionSuccessful();
        } catch (Exception e) {
            // fall back to the default insert once this transaction has ended
            result = 0;
            // Resetting result stops the finally block from notifying for rows that are rolled
            // back.
            fallBack = true;
        } finally {
            // Commits if marked successful, otherwise rolls back; runs on both the normal and the
            // exception path.
            sqLiteDatabase.endTransaction();

            // Notifies only when at least one row went in: three values with two positive row ids
            // give result 2 and both notifications.
            if (result > 0 && getContext() != null && getContext().getContentResolver() != null) {
                notifyAdditionalChanges(getContext(), uri);
                getContext().getContentResolver().notifyChange(uri, null);
            }
        }

        if (fallBack) {
            // The parent retries the whole array after the rollback, and its count is returned.
            return super.bulkInsert(uri, values);
        }

        return result;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // The related URIs are notified after the parent's insert whatever it returned.
        Uri inserted = super.insert(uri, values);
        notifyAdditionalChanges(getContext(), uri);

        return inserted;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Related URIs are notified even when zero rows were updated.
        int updated = super.update(uri, values, selection, selectionArgs);
        notifyAdditionalChanges(getContext(), uri);

        return updated;
    }

    /**
     * Joined queries read tables other than the one written, so their observers need their own
     * notification. For example, a write under URI_TYPE_TEAM_FAVORITE also refreshes team and
     * standing lists.
     */
    private void notifyAdditionalChanges(Context context, Uri uri) {
        // getContext() can be null, so nothing is notified then.
        if (context == null) {
            return;
        }

        switch (URI_MATCHER.match(uri)) {
            // Each case notifies the URIs whose joined queries read the written table; a
            // match_favorite write refreshes match lists that carry is_favorite.
            case URI_TYPE_MATCH_FAVORITE: {
                context.getContentResolver().notifyChange(MatchColumns.CONTENT_URI, null);
                break;
            }

            // The favorite-match query joins match_notification, so its observers need this
            // change.
            case URI_TYPE_MATCH_NOTIFICATION: {
                context.getContentResolver().notifyChange(MatchFavoriteColumns.CONTENT_URI, null);
                break;
            }

            // Match writes refresh favorite-match lists, which join match rows.
            case URI_TYPE_MATCH: {
                context.getContentResolver().notifyChange(MatchFavoriteColumns.CONTENT_URI, null);
                break;
            }

            case URI_TYPE_COMPETITION_FAVORITE: {
                context.getContentResolver().notifyChange(CompetitionColumns.CONTENT_URI, null);
                break;
            }

            // The tournament-order query joins tournament_v2, so its observers are told.
            case URI_TYPE_TOURNAMENT_V2: {
                context.getContentResolver().notifyChange(TournamentOrderColumns.CONTENT_URI, null);
                break;
            }

            case URI_TYPE_TEAM_FAVORITE: {
                context.getContentResolver().notifyChange(TeamColumns.CONTENT_URI, null);
                context.getContentResolver().notifyChange(StandingColumns.CONTENT_URI, null);
                break;
            }

            // Order writes notify TournamentColumns.CONTENT_URI.
            case URI_TYPE_TOURNAMENT_ORDER: {
                context.getContentResolver().notifyChange(TournamentColumns.CONTENT_URI, null);
                break;
            }

            case URI_TYPE_TOURNAMENT_TEAM: {
                context.getContentResolver().notifyChange(TeamColumns.CONTENT_URI, null);
                break;
            }

            // A team write refreshes tournament-team lists, which join team rows.
            case URI_TYPE_TEAM: {
                context.getContentResolver().notifyChange(TournamentTeamColumns.CONTENT_URI, null);
                break;
            }

            // Read state is joined into article list items, and both article and list-item
            // observers are notified.
            case URI_TYPE_READ_ARTICLE: {
                context.getContentResolver().notifyChange(ArticleColumns.CONTENT_URI, null);
                context.getContentResolver().notifyChange(ArticleListItemColumns.CONTENT_URI, null);
                break;
            }

            // Other URIs get no extra notification beyond what the parent or bulkInsert sends for
            // the URI itself.
            default: break;
        }
    }
}
