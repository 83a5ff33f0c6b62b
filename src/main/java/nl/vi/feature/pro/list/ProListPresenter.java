/*
 * Feeds the pro list view from two loaders, one for categories and one for articles, both created
 * by ProRepo. onLoadFinished converts each cursor to a list and compares it with the cached copy,
 * ignoring order. Only a changed list is cached and pushed to the view, and the refresh indicator
 * is stopped in both cases. refresh and loadMore call the repo with callbacks. Those callbacks
 * only move the paging timestamp and set flags, so list content reaches the view through the
 * loaders. The cached lists are replayed to each newly attached view.
 */
package nl.vi.feature.pro.list;

import android.database.Cursor;
import android.os.Bundle;

import androidx.collection.ArrayMap;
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
import nl.vi.model.db.CategoryCursor;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.CollectionUtil;

@PerView
public class ProListPresenter extends ProListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ids must differ within the shared LoaderManager so that onLoadFinished can tell the
     * two results apart.
     */
    private static final int LOADER_PRO_CATEGORIES = 28;
    private static final int LOADER_PRO_ARTICLES = 29;

    /**
     * Records which loader ids have been started, so that a later load restarts the loader instead
     * of initialising it again.
     */
    private ArrayMap<Integer, Boolean> mInitialisedLoaders = new ArrayMap<>();
    private LoaderManager mLoaderManager;
    private Bundle mArgs;
    private ProRepo mProRepo;
    private boolean mLoadingMore;
    /**
     * Date of the last article in the most recently received page, used as the paging point for
     * loadMore. It stays 0 until a non-empty page arrives.
     */
    private long mLastTimestamp;

    private List<Article> mProArticles;
    private List<Category> mProCategories;

    @Inject
    public ProListPresenter(ProRepo proRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args){
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mProRepo = proRepo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Starts both loaders once when the presenter is created. The view may not be attached
        // yet, so the results are cached for onAttachView.
        load(LOADER_PRO_CATEGORIES, null, this);
        load(LOADER_PRO_ARTICLES, null, this);
    }

    /**
     * Re-sends whatever lists were already loaded, so a recreated view is filled without waiting
     * for the loaders.
     */
    @Override
    protected void onAttachView(ProListContract.View view) {
        super.onAttachView(view);

        if(mProCategories != null)
            view.setProCategories(mProCategories);

        if(mProArticles != null)
            view.setArticles(mProArticles);
    }

    @Override
    public void refresh() {
        final boolean[] proCategoriesLoaded = {false};

        // Timestamp 0 asks for the first page. On success only the paging point moves. On failure
        // the indicator is stopped with the delayed path, because no loader result will stop it.
        mProRepo.getAllProArticles(0, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
                updateLastTimestamp(data);
            }

            @Override
            public void onDataNotAvailable(Throwable exception) {
                if(getView() != null)
                    getView().setRefreshing(false, true);
            }
        });

        // Both callbacks only set a local flag, so category changes reach the view through the
        // categories loader.
        mProRepo.getProCategories(new LoadDataCallback<List<Category>>() {
            @Override
            public void onDataLoaded(List<Category> data) {
                proCategoriesLoaded[0] = true;
            }

            @Override
            public void onDataNotAvailable(Throwable exception) {
                proCategoriesLoaded[0] = true;

            }
        });
    }

    @Override
    public void loadMore() {
        // The flag is raised after the request is issued and is cleared in either callback. Calls
        // made while it is raised are ignored.
        if(!mLoadingMore) {
            mProRepo.getAllProArticles(mLastTimestamp, new LoadDataCallback<List<Article>>() {
                @Override
                public void onDataLoaded(List<Article> data) {
                    mLoadingMore = false;
                    // An empty page marks the end of the list. A null page does not.
                    if(data != null && data.size() == 0 && getView() != null)
                        getView().setEndReached(true);
                    updateLastTimestamp(data);
                }

                @Override
                public void onDataNotAvailable(Throwable exception) {
                    mLoadingMore = false;
                }
            });
            mLoadingMore = true;
        }
    }

    /**
     * Example: a page with dates 300, 200, 100 sets the paging point to 100, the date of the last
     * element. A null or empty page leaves it unchanged.
     */
    private void updateLastTimestamp(List<Article> data) {
        if(data != null && data.size() > 0) {
            Article lastArticle = data.get(data.size() - 1);
            mLastTimestamp = lastArticle.getDate();
        }
    }

    /**
     * The repo is called with no callback so that it returns a cursor loader. The articles loader
     * uses the current paging point, which is 0 on the first creation. Unknown ids get null.
     */
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if(id == LOADER_PRO_ARTICLES) {
            return mProRepo.getAllProArticles(mLastTimestamp, null);
        }
        if(id == LOADER_PRO_CATEGORIES) {
            return mProRepo.getProCategories(null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if(loader.getId() == LOADER_PRO_CATEGORIES) {
            // Wraps the raw cursor so that each row can be read as a Category, then collects all
            // rows into a list.
            CategoryCursor categoryCursor = new CategoryCursor(cursor);
            List<Category> list = DatabaseHelper.toList(categoryCursor, new DatabaseHelper.ObjectConverter<Category, CategoryCursor>() {
                @Override
                public Category getObject(CategoryCursor cursor) {
                    return cursor.get();
                }
            });

            // When the contents match the cache, only the indicator is stopped and the view is not
            // updated. The first result is compared against a null cache.
            boolean equals = CollectionUtil.equalsIgnoreOrder(list, mProCategories);

            if(equals) {
                if(getView() != null)
                    getView().setRefreshing(false, false);
                return;
            }
            else {
                mProCategories = list;
                if(getView() != null)
                    getView().setProCategories(mProCategories);
            }
        }
        else if(loader.getId() == LOADER_PRO_ARTICLES) {
            // The articles loader delivers a ParsedCursor that already holds the parsed Article
            // objects, so they are read directly instead of row by row.
            ParsedCursorLoader.ParsedCursor parsedCursor = (ParsedCursorLoader.ParsedCursor)cursor;
            List<Article> list = parsedCursor.getItems();

            boolean equals = CollectionUtil.equalsIgnoreOrder(list, mProArticles);
            if(equals) {
                if(getView() != null)
                    getView().setRefreshing(false, false);
                return;
            }
            else {
                mProArticles = list;
                if(getView() != null)
                    getView().setArticles(mProArticles);
            }
        }

        // Reached only after one of the lists was replaced. It stops the refresh indicator without
        // a delay.
        if(getView() != null)
            getView().setRefreshing(false, false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * The first call for an id uses initLoader and records the id. Later calls restart that loader
     * so it queries again. Example: load(28) initialises loader 28 and stores 28→true, and the
     * next load(28) restarts it.
     */
    private void load(int loaderID, Bundle args, LoaderManager.LoaderCallbacks callback) {
        if (mInitialisedLoaders.containsKey(loaderID) && mInitialisedLoaders.get(loaderID)) {
            mLoaderManager.restartLoader(loaderID, args, callback);

        } else {
            mLoaderManager.initLoader(loaderID, args, callback);
            mInitialisedLoaders.put(loaderID, true);
        }
    }
}
