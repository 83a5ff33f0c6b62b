/*
 * Combines a remote source and the local database into one NewsDataSource. Each remote-backed read
 * starts a remote fetch and returns the database loader at once. When the remote result arrives,
 * it is written to the database and then passed to the caller's callback; errors go straight to
 * the callback. The returned loader therefore shows cached rows first and may refresh after the
 * write. Store calls are forwarded to the database store, with selection writes first split into
 * their article lists.
 */
package nl.vi.feature.news.source;

import android.database.Cursor;
import android.os.AsyncTask;

import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.Article;
import nl.vi.model.db.ArticleListItem;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.NewsSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.util.CollectionUtil;

/**
 * News repository
 */
@Singleton
public class NewsRepo implements NewsDataSource {
    /**
     * Remote source; each remote-backed read calls it before returning a loader.
     */
    private final NewsRetrofitDatasource mRetrofit;
    /**
     * Local store; every loader returned here comes from it.
     */
    private final NewsDatabaseDatasource mDatabase;

    @Inject
    public NewsRepo(NewsRetrofitDatasource retrofit, NewsDatabaseDatasource database) {
        mRetrofit = retrofit;
        mDatabase = database;
    }

    //----------------------------------------------------------------------------------------------
    // Selection
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getNewsSelection(final LoadDataCallback<NewsSelection> callback) {
        // The remote request is started first, and its result arrives later through the anonymous
        // callback.
        mRetrofit.getNewsSelection(new LoadDataCallback<NewsSelection>() {
            @Override
            public void onDataLoaded(final NewsSelection data) {
                // Stores the selection on a background AsyncTask and invokes the callback from
                // onPostExecute. The callback therefore fires only after storeNewsSelection has
                // returned.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void[] objects) {
                        storeNewsSelection(data);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void aVoid) {
                        super.onPostExecute(aVoid);

                        if(callback != null) callback.onDataLoaded(data);
                    }
                }.execute();
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        // Returned before the remote request completes. Unlike the other reads, it also hands the
        // caller's callback to the database method.
        return mDatabase.getNewsSelection(callback);
    }

    @Override
    public void storeNews(List<Article> items, Runnable done) {
        // Null or empty input is dropped without running done, so anything chained on done does
        // not happen.
        if (items == null || items.size() <= 0) return;

        mDatabase.storeNews(items, done);
    }

    @Override
    public void storeNewsList(List<Article> items, String listType, long offset) {
        // Callers in this class wrap their lists in CollectionUtil.nonNull first. An empty list
        // returns here, so the stored list for listType keeps its old rows.
        if (items.size() <= 0) return;

        mDatabase.storeNewsList(items, listType, offset);
    }

    @Override
    public void deleteNews() {
        mDatabase.deleteNews();
    }

    @Override
    public void setFresh(boolean isFresh) {
        mDatabase.setFresh(isFresh);
    }

    /**
     * Writes each list inside the selection with offset 0, replacing the stored rows of that list
     * type, then stores the selection row itself. An empty items.list skips the "selection" list
     * and leaves its previous rows.
     */
    @Override
    public void storeNewsSelection(NewsSelection items) {
        // Selection
        storeNewsList(
                CollectionUtil.nonNull(items.list),
                "selection",
                0
        );

        // Archive
        if (items.archive != null) {
            // Archive articles go under a list type built from the archive id, so different
            // archives keep separate lists.
            storeNewsList(
                    CollectionUtil.nonNull(items.archive.articles),
                    ArticleListItem.getArchiveType(items.archive.id),
                    0
            );

            if (items.archive.readMoreArticle != null) {
                // The read-more article is stored as a one-item list under its own archive-based
                // type.
                storeNewsList(
                        Collections.singletonList(items.archive.readMoreArticle),
                        ArticleListItem.getArchiveReadMore(items.archive.id),
                        0
                );
            }
        }

        // The selection object is written only after all of its lists.
        mDatabase.storeNewsSelection(items);
    }

    //----------------------------------------------------------------------------------------------
    // Listing
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getRecentArticles(final long offset, final LoadDataCallback<List<Article>> callback) {
        // The offset goes both to the remote fetch and to storeNewsList. So offset 0 replaces the
        // "recent" list, and later offsets add a page after it.
        mRetrofit.getRecentArticles(offset, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        "recent",
                        offset
                );

                // The callback receives data as delivered by the remote source, not the wrapped
                // list that was stored.
                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        // Returned at once, before the remote result arrives, and reads the stored "recent" rows.
        return mDatabase.getRecentArticles(offset, null);
    }

    @Override
    public Loader<Cursor> getTrendingArticles(final long offset, final LoadDataCallback<List<Article>> callback) {
        // Same flow as getRecentArticles, applied to the "trending" list.
        mRetrofit.getTrendingArticles(offset, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        "trending",
                        offset
                );

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getTrendingArticles(offset, null);
    }

    @Override
    public Loader<Cursor> getSelectionArticles(LoadDataCallback<List<Article>> callback) {
        // Only reads the stored "selection" list, which is filled by storeNewsSelection when
        // getNewsSelection receives a remote result.
        return mDatabase.getSelectionArticles(null);
    }

    @Override
    public Loader<Cursor> getPlayerArticles(final String playerId, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getPlayerArticles(playerId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                // Always stores with offset 0, so each remote result replaces the player's stored
                // list instead of adding to it.
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        ArticleListItem.getPlayerType(playerId),
                        0
                );

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getPlayerArticles(playerId, null);
    }

    @Override
    public Loader<Cursor> getMatchArticles(final String matchId, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getMatchArticles(matchId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                // Same flow as player articles, keyed by getMatchType and replacing the whole list
                // each time.
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        ArticleListItem.getMatchType(matchId),
                        0
                );

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getMatchArticles(matchId, null);
    }

    @Override
    public Loader<Cursor> getTournamentArticles(final String tournamentId, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getTournamentArticles(tournamentId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                // Same flow, keyed by getTournamentType and replacing the whole list each time.
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        ArticleListItem.getTournamentType(tournamentId),
                        0
                );

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getTournamentArticles(tournamentId, null);
    }

    @Override
    public Loader<Cursor> getTeamArticles(final String teamId, final LoadDataCallback<List<Article>> callback) {
        mRetrofit.getTeamArticles(teamId, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                // Same flow, keyed by getTeamType and replacing the whole list each time.
                storeNewsList(
                        CollectionUtil.nonNull(data),
                        ArticleListItem.getTeamType(teamId),
                        0
                );

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getTeamArticles(teamId, null);
    }

    //----------------------------------------------------------------------------------------------
    // Article
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getArticleDetail(final String articleId, final LoadDataCallback<Article> callback) {
        mRetrofit.getArticleDetail(articleId, new LoadDataCallback<Article>() {
            @Override
            public void onDataLoaded(Article data) {
                // Wraps the single article in a mutable list for storeNews, with no completion
                // action.
                storeNews(new ArrayList<>(Collections.singleton(data)), null);

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getArticleDetail(articleId, null);
    }

    @Override
    public Loader<Cursor> getMediaDetail(final String articleId, final LoadDataCallback<Article> callback) {
        mRetrofit.getMediaDetail(articleId, new LoadDataCallback<Article>() {
            @Override
            public void onDataLoaded(Article data) {
                // Media detail results go into the same article table as article details.
                storeNews(new ArrayList<>(Collections.singleton(data)), null);

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        return mDatabase.getMediaDetail(articleId, null);
    }

    //----------------------------------------------------------------------------------------------
    // Grid Selection
    //----------------------------------------------------------------------------------------------
    @Override
    public Loader<Cursor> getNewsGridSelection(final LoadDataCallback<NewsGridSelection> callback) {
        mRetrofit.getNewsGridSelection(new LoadDataCallback<NewsGridSelection>() {
            @Override
            public void onDataLoaded(NewsGridSelection data) {
                // Stored directly in the callback, without the AsyncTask used by getNewsSelection,
                // and before the caller is notified.
                mDatabase.storeNewsGridSelection(data);

                if(callback != null) callback.onDataLoaded(data);
            }

            @Override
            public void onDataNotAvailable(Throwable error) {
                if(callback != null) callback.onDataNotAvailable(error);
            }
        });

        // Returned immediately with the stored grid selection rows.
        return mDatabase.getNewsGridSelection(null);
    }

    @Override
    public void storeNewsGridSelection(NewsGridSelection items) {
        // Forwarded as is; no list rows are derived from the grid selection.
        mDatabase.storeNewsGridSelection(items);
    }
}
