/*
 * Loads media articles of one type through a LoaderManager cursor loader and pushes them to the
 * list view. On creation it shows the loading state and starts the loader whose id matches the
 * type. Each cursor delivery is converted to articles and sent to the view only if the set differs
 * from the last one sent. refresh and loadMore call the repository with a timestamp and a
 * callback, and only the callbacks are used, never the loaders those calls return.
 */
package nl.vi.feature.media.list;

import android.database.Cursor;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.feature.media.source.MediaRepo;
import nl.vi.model.cursor.ArticleExtraCursor;
import nl.vi.model.db.Article;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.CollectionUtil;

@PerView
public class MediaListPresenter extends MediaListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Records which loader ids were already started, so that load restarts them instead of
     * initialising them again.
     */
    private ArrayMap<Integer, Boolean> mInitialisedLoaders = new ArrayMap<>();
    private LoaderManager mLoaderManager;
    private MediaRepo mMediaRepo;
    /**
     * The last list sent to the view; it stays null until the first non-empty cursor arrives.
     */
    private List<Article> mMediaItems;
    private int mType;
    private long mLastTimestamp = 0;
    private boolean mLoadingMore = false;

    @Inject
    public MediaListPresenter(LoaderManager loaderManager, MediaRepo mediaRepo, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mMediaRepo = mediaRepo;

        // Without arguments the type stays 0, which maps to loader id 0 and no repository request.
        if (args != null) {
            mType = args.getInt(MediaListContract.ARG_TYPE, 0);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        if (getView() != null) {
            getView().setListLoading(true);
        }
        load(getLoaderId(), null, this);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        // Re-sends the cached list when a view attaches again.
        if (mMediaItems != null) {
            getView().setMediaItems(mMediaItems);
        }
    }

    @Override
    public void refresh() {
        // Requests from timestamp 0; success needs no action here, while failure stops the refresh
        // indicator with its delayed animation.
        doRequest(0, new LoadDataCallback<List<Article>>() {
            @Override
            public void onDataLoaded(List<Article> data) {
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                if (getView() != null) {
                    getView().setRefreshing(false, true);
                }
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Only this type's id gets a loader: the repository's loader for timestamp 0, with no
        // callback.
        if (id == getLoaderId()) {
            return doRequest(0, null);
        }
        return null;
    }

    public Loader<Cursor> doRequest(long timestamp, LoadDataCallback<List<Article>> loadDataCallback) {
        // Routes to the repository call for the type; an unknown type returns null and makes no
        // request.
        if (mType == MediaListContract.TYPE_ALL) {
            return mMediaRepo.getAllMedia(timestamp, loadDataCallback);
        } else if (mType == MediaListContract.TYPE_AUDIO) {
            return mMediaRepo.getAudio(timestamp, loadDataCallback);
        } else if (mType == MediaListContract.TYPE_VIDEO) {
            return mMediaRepo.getVideos(timestamp, loadDataCallback);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or empty cursor, or another loader id, leaves the list unchanged but still stops
        // the refresh indicator below.
        if (cursor != null && cursor.getCount() > 0 && loader.getId() == getLoaderId()) {
            List<Article> mediaItems = DatabaseHelper.toList(new ArticleExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Article, ArticleExtraCursor>() {
                @Override
                public Article getObject(ArticleExtraCursor articleExtraCursor) {
                    return articleExtraCursor.get();
                }
            });

            // The comparison ignores order, so the same three articles delivered in a new order
            // count as unchanged: the view is not reset, and only its refresh indicator stops.
            if (CollectionUtil.equalsIgnoreOrder(mediaItems, mMediaItems)) {
                if (getView() != null) {
                    getView().setRefreshing(false, false);
                }
                return;

            } else {
                mMediaItems = mediaItems;
                if (getView() != null) {
                    getView().setMediaItems(mMediaItems);
                }
            }
        }
        if (getView() != null) {
            getView().setRefreshing(false, false);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void load(int loaderId, Bundle args, LoaderManager.LoaderCallbacks callbacks) {
        // Example: the first load of id 5002 calls initLoader and records it, and a later load of
        // 5002 calls restartLoader.
        if (mInitialisedLoaders.containsKey(loaderId) && mInitialisedLoaders.get(loaderId)) {
            mLoaderManager.restartLoader(loaderId, args, callbacks);
        } else {
            mLoaderManager.initLoader(loaderId, args, callbacks);
            mInitialisedLoaders.put(loaderId, true);
        }
    }

    @CallOnMainThread
    @Override
    void loadMore(long timestamp) {
        // Calls are dropped while a page is in flight; either callback clears the flag, so a
        // callback that never arrives blocks all later pages.
        if (!mLoadingMore) {
            mLastTimestamp = timestamp;
            mLoadingMore = true;
            doRequest(timestamp, new LoadDataCallback<List<Article>>() {
                @Override
                public void onDataLoaded(List<Article> articles) {
                    mLoadingMore = false;
                    // Only a non-null, empty page marks the end; a null page or a failure leaves
                    // paging open for another try.
                    if (articles != null && articles.size() == 0 && getView() != null) {
                        getView().setEndReached(true);
                    }
                }

                @Override
                public void onDataNotAvailable(Throwable throwable) {
                    mLoadingMore = false;
                }
            });
        }
    }

    public int getLoaderId() {
        // Each type gets its own loader id; any other type gets 0.
        if (mType == MediaListContract.TYPE_ALL) {
            return 5001;
        } else if (mType == MediaListContract.TYPE_VIDEO) {
            return 5002;
        } else if (mType == MediaListContract.TYPE_AUDIO) {
            return 5003;
        }
        return 0;
    }

}
