/*
 * Loads the articles of one category and keeps them for the view across attachments. A loader
 * started in onCreate yields a parsed cursor whose items are cached in mArticles and pushed to the
 * view, and onAttachView replays that cache. refresh and loadMore request pages from ProRepo by
 * timestamp with a callback, and report back only refresh state or end-of-list, so these callbacks
 * hand no articles to the view.
 */
package nl.vi.feature.pro.category;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.pro.source.ProRepo;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.scope.PerView;

@PerView
public class ProCategoryPresenter extends ProCategoryContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private ProRepo mProRepo;
    private final LoaderManager mLoaderManager;
    private List<Article> mArticles;
    private Bundle mArgs;
    /**
     * Date of the last article in the latest non-empty loadMore page; it starts at 0 and is the
     * timestamp the next loadMore requests from.
     */
    private long mLastTimestamp;
    /**
     * Set while a loadMore request is pending so repeated scroll calls are ignored; both callbacks
     * clear it.
     */
    private boolean mLoadingMore;

    private Category mCategory;

    @Inject
    public ProCategoryPresenter(ProRepo repo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder()
                .build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mProRepo = repo;
        // The args bundle must hold the category, because every repo request reads mCategory.id.
        mCategory = (Category) mArgs.getSerializable(ProCategoryContract.ARG_CATEGORY);
    }

    @Override
    protected void onAttachView(ProCategoryContract.View view) {
        super.onAttachView(view);
        if (mArticles != null) {
            view.setArticles(mArticles);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mLoaderManager.initLoader(44, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // With a null callback the repo call returns the Loader used here, starting from timestamp
        // 0; the id and args parameters are not read.
        return mProRepo.getProArticlesForCategory(0, mCategory.id, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // The cast requires the loader to deliver a ParsedCursorLoader.ParsedCursor; the items are
        // cached so a view attached later still gets them in onAttachView.
        mArticles = ((ParsedCursorLoader.ParsedCursor)cursor).getItems();
        if(getView() != null) {
            getView().setArticles(mArticles);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }

    /**
     * Re-requests from timestamp 0 to drive the indicator: success stops it, failure stops it with
     * showErrorToast true; mLastTimestamp is left as it is.
     */
    public void refresh() {
        mProRepo.getProArticlesForCategory(0, mCategory.id, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> items) {
                if (getView() != null) {
                    getView().setRefreshing(false, false);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable cause) {
                if (getView() != null) {
                    getView().setRefreshing(false, true);
                }
            }
        });
    }

    /**
     * Example: the first call requests from timestamp 0; if that page's last article has date
     * 1000, the next call requests from 1000, and an empty page marks the end on the view and
     * keeps 1000.
     */
    public void loadMore() {
        if(!mLoadingMore) {
            mProRepo.getProArticlesForCategory(mLastTimestamp, mCategory.id, new LoadDataCallback<List<Article>>() {
                @Override
                public void onDataLoaded(List<Article> items) {
                    mLoadingMore = false;
                    if (items != null && items.size() == 0) {
                        if (getView() != null) {
                            getView().setEndReached(true);
                        }
                    }
                    updateLastTimestamp(items);
                }

                @Override
                public void onDataNotAvailable(Throwable cause) {
                    mLoadingMore = false;
                }
            });
            mLoadingMore = true;
        }
    }

    /**
     * Null or empty lists are skipped, so an empty final page keeps the previous timestamp.
     */
    private void updateLastTimestamp(List<Article> articles) {
        if (articles != null && articles.size() > 0) {
            final Article article = articles.get(articles.size() - 1);
            mLastTimestamp = article.getDate();
        }
    }

}
