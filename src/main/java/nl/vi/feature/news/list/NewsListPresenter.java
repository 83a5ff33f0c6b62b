/*
 * Loads news articles for one list type and pushes them to the attached view. The constructor
 * picks an ArticleData strategy from the view arguments. onCreate starts a loader under that
 * strategy's id, and onCreateLoader asks the strategy for the cursor loader. onLoadFinished turns
 * each cursor into articles and forwards them only when they differ from the cached list. Paging
 * keeps the date of the last article received and a busy flag, both shared between loadMore and
 * the loader callbacks. refresh resets the paging date and asks the strategy for a fresh load.
 */
package nl.vi.feature.news.list;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.feature.news.datatype.ArticleData;
import nl.vi.feature.news.datatype.RecentArticleData;
import nl.vi.feature.news.datatype.TrendingArticleData;
import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.CollectionUtil;
import nl.vi.shared.util.LotameTracker;

@PerView
public class NewsListPresenter extends NewsListContract.Presenter
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private LoaderManager mLoaderManager;
    private NewsRepo mNewsRepo;
    private LotameTracker mLotameTracker;

    /**
     * Last lists seen, kept so that a newly attached view can be filled at once; null until the
     * first data arrives.
     */
    private List<Article> mArticles;
    private List<Match> mMatches;

    // paging
    private long mLastTimestamp = 0;
    /**
     * Starts true, so loadMore does nothing until the initial loader callback clears it. The
     * paging date starts at 0, which also means "from the newest" in refresh.
     */
    private boolean mLoadingMore = true;

    private ArticleData mArticleData;

    @Inject
    public NewsListPresenter(LoaderManager loaderManager, NewsRepo repo,
                             LotameTracker lotameTracker, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mNewsRepo = repo;
        mLotameTracker = lotameTracker;

        // With no arguments the presenter falls back to the recent list, and a bundle without
        // ARG_TYPE falls back the same way.
        int type = NewsListContract.TYPE_RECENT;
        if (args != null) {
            type = args.getInt(NewsListContract.ARG_TYPE, type);
        }

        // pick the type to load
        switch (type) {
            case NewsListContract.TYPE_TRENDING:
                mArticleData = new TrendingArticleData();
                break;
            // TYPE_SELECTION and TYPE_RECENT both end up here, so they share the recent data
            // source.
            default:
                mArticleData = new RecentArticleData();
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Requires mArticleData to be set already, because the loader id comes from the strategy.
        mLoaderManager.initLoader(getArticlesLoaderId(), null, this);
    }

    @Override
    protected void onAttachView(@NonNull NewsListContract.View contractView) {
        super.onAttachView(contractView);

        // Replays cached data when a view is attached again, for example after the fragment view
        // is recreated.
        if (mArticles != null) contractView.setArticles(mArticles);
        if (mMatches != null) contractView.setMatches(mMatches);
    }

    @Override
    @CallOnMainThread
    void loadMore() {
        // Only one page request runs at a time. For example, with the last article dated 1000, the
        // next request starts from 1000.
        if (!mLoadingMore) {
            mArticleData.loadMore(mNewsRepo, mLastTimestamp, new LoadDataCallback<List<Article>>() {
                @Override
                public void onDataLoaded(List<Article> data) {
                    mLoadingMore = false;
                    // A non-null empty page marks the end of the list; a null page does not, and
                    // leaves the paging date unchanged.
                    if (data != null && data.size() == 0) {
                        if (getView() != null) {
                            getView().setEndReached(true);
                        }
                    }

                    updateLastTimestamp(data);
                }

                @Override
                public void onDataNotAvailable(Throwable throwable) {
                    mLoadingMore = false;
                }
            });
            // Set after the request is issued; either callback clears it again.
            mLoadingMore = true;
        }
    }

    @Override
    public void refresh() {
        if (mArticleData != null) {
            // Resets paging so later loadMore calls start over from the top of the new data.
            mLastTimestamp = 0;

            // The loader returned here is not kept. Only a failure is handled, by stopping the
            // spinner after the view's delayed animation.
            mArticleData.createLoader(mNewsRepo, 0, new LoadDataCallback<List<Article>>() {
                @Override
                public void onDataNotAvailable(Throwable throwable) {
                    // stop the refresh spinner
                    if (getView() != null) {
                        getView().setRefreshing(false, true);
                    }
                }

                @Override
                public void onDataLoaded(List<Article> data) {

                }
            });
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only the id produced by the current strategy creates a loader; any other id gets null.
        if (getArticlesLoaderId() == id) {
            if (getView() != null) getView().setListLoading(true);
            if (mArticleData != null) {
                // The callbacks here end the initial busy state of loadMore and set the first
                // paging date.
                return mArticleData.createLoader(mNewsRepo, mLastTimestamp, new LoadDataCallback<List<Article>>() {
                    @Override
                    public void onDataNotAvailable(Throwable throwable) {
                        mLoadingMore = false;
                        if (getView() != null) {
                            getView().setRefreshing(false, true);
                        }
                    }

                    @Override
                    public void onDataLoaded(List<Article> data) {
                        updateLastTimestamp(data);
                        mLoadingMore = false;
                    }
                });
            }
        }

        return null;
    }

    private void updateLastTimestamp(List<Article> data) {
        if (data != null && data.size() > 0) {
            mLastTimestamp = data.get(data.size() - 1).getDate();
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == getArticlesLoaderId()) {
            // Each cursor row is mapped to an Article through ArticleExtraCursor.get.
            List<Article> articles = DatabaseHelper.toList(
                    new ArticleExtraCursor(data),
                    new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
                        @Override
                        public Article getObject(ArticleExtraCursor cursor) {
                            return cursor.get();
                        }
                    }
            );

            // If the same articles arrive in any order, the view keeps its list and only the
            // refresh spinner stops.
            if (CollectionUtil.equalsIgnoreOrder(articles, mArticles)) {
                if (getView() != null) getView().setRefreshing(false, false);
                return;
            } else {
                mArticles = articles;
            }

            if (getView() != null) {
                getView().setArticles(mArticles);
            }
        }

        // Reached for a changed article list and for loaders with other ids; in both cases the
        // spinner stops without delay.
        if (getView() != null) getView().setRefreshing(false, false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private int getArticlesLoaderId() {
        // Falls back to 0 only when no strategy is set, which the constructor does not allow.
        return mArticleData == null ? 0 : mArticleData.getLoaderId();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume adds an interest entry to the tracker and sends the queued data.
        mLotameTracker.add(LotameTracker.Type.Interest, LotameTracker.VALUE_ACTUEEL);
        mLotameTracker.sendData();
    }
}
