/*
 * Declares the news operations shared by the repository and the database store. Each get method
 * takes a LoadDataCallback and returns a Loader<Cursor> over locally stored rows, so callers can
 * watch both the loader and the callback. The store methods write articles, ordered article lists
 * and selections.
 */
package nl.vi.feature.news.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsSelection;
import nl.vi.shared.base.LoadDataCallback;

/**
 * News data source
 */
public interface NewsDataSource {
    //----------------------------------------------------------------------------------------------
    // Selection
    //----------------------------------------------------------------------------------------------
    Loader<Cursor> getNewsSelection(LoadDataCallback<NewsSelection> callback);

    /**
     * The offset is forwarded to the remote fetch and to storeNewsList. There, 0 replaces the
     * stored recent list and any other value adds a page after it.
     */
    Loader<Cursor> getRecentArticles(long offset, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getTrendingArticles(long offset, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getSelectionArticles(LoadDataCallback<List<Article>> callback);

    //----------------------------------------------------------------------------------------------
    // List
    //----------------------------------------------------------------------------------------------
    Loader<Cursor> getPlayerArticles(String playerId, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getMatchArticles(String matchId, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getTournamentArticles(String tournamentId, LoadDataCallback<List<Article>> callback);

    Loader<Cursor> getTeamArticles(String teamId, LoadDataCallback<List<Article>> callback);

    //----------------------------------------------------------------------------------------------
    // Article
    //----------------------------------------------------------------------------------------------
    Loader<Cursor> getArticleDetail(String articleId, LoadDataCallback<Article> callback);

    /**
     * In the database store this runs the same query as getArticleDetail.
     */
    Loader<Cursor> getMediaDetail(String articleId, LoadDataCallback<Article> callback);

    //----------------------------------------------------------------------------------------------
    // Grid Selection
    //----------------------------------------------------------------------------------------------
    Loader<Cursor> getNewsGridSelection(LoadDataCallback<NewsGridSelection> callback);

    //----------------------------------------------------------------------------------------------
    // Store
    //----------------------------------------------------------------------------------------------
    void storeNews(List<Article> items, Runnable done);

    /**
     * listType names the list the articles belong to. Offset 0 replaces that list's stored
     * entries; any other offset adds entries numbered from offset + 1.
     */
    void storeNewsList(List<Article> items, String listType, long offset);

    void deleteNews();

    /**
     * Writes the is_fresh flag onto article rows through the database store.
     */
    void setFresh(boolean isFresh);

    void storeNewsSelection(NewsSelection items);

    void storeNewsGridSelection(NewsGridSelection items);
}
