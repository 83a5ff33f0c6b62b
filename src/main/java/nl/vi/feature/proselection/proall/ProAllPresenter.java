/*
 * Feeds the all-items view from a database loader: each cursor delivery becomes a list that is
 * cached and pushed to the view with an end-reached flag. refresh, reload and loadMore ask the
 * repository for data from a timestamp, but their success callbacks pass nothing on. New rows
 * therefore reach the view only through onLoadFinished, and the callbacks report only failures, by
 * stopping the spinner with the error flag. The cached list is replayed to each newly attached
 * view.
 */
package nl.vi.feature.proselection.proall;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.proselection.source.ProSelectionRepo;
import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.ProGridSelectionCursor;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class ProAllPresenter extends ProAllContract.Presenter implements
        LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id, used both to start the loader and to route its callbacks; any other id throws.
     */
    private static final int LOADER_DATABASE_PRO_GRID_SELECTION = 56;

    private LoaderManager mLoaderManager;
    /**
     * Records which loader ids have been initialised, so later startLoader calls restart the
     * loader instead of initialising it again.
     */
    private ArrayMap<Integer, Boolean> mStartedLoaders = new ArrayMap<>();
    private ProSelectionRepo mProSelectionRepo;
    /**
     * Last list read from the cursor. It starts empty, so a view attached before the first load
     * gets an empty list.
     */
    private List<ProGridSelection> mProGridSelection = new ArrayList<>();
    /**
     * True while a loadMore request is outstanding; either callback clears it.
     */
    private boolean mLoadingMore = false;
    @Inject
    ProAllPresenter(
            ProSelectionRepo proSelectionRepo,
            LoaderManager loaderManager,
            @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder()
                .build());

        mLoaderManager = loaderManager;
        mProSelectionRepo = proSelectionRepo;
    }

    @Override
    protected void onAttachView(@NonNull ProAllContract.View view) {
        super.onAttachView(view);

        // The replayed list is always flagged as end reached; refreshData then redraws the adapter
        // and applies any saved scroll state.
        if (mProGridSelection != null) {
            view.setProGridSelection(mProGridSelection, true);
        }

        view.refreshData();
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_DATABASE_PRO_GRID_SELECTION:
                return mProSelectionRepo.getProGridSelectionDatabaseLoader(0);
            default:
                throw new RuntimeException("invalid loader id: " + id);
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor data) {
        ProAllContract.View view = getView();
        // Deliveries that arrive while no view is attached are dropped, and mProGridSelection is
        // not updated.
        if (view == null) return;

        switch (loader.getId()) {
            case LOADER_DATABASE_PRO_GRID_SELECTION: {
                ProGridSelectionCursor proGridSelectionCursor = new ProGridSelectionCursor(data);
                List<ProGridSelection> list = DatabaseHelper.toList(proGridSelectionCursor,
                        ProGridSelectionCursor::get);

                mProGridSelection = list;

                // An empty list counts as the end; otherwise the end is reached when the last
                // selection has no grid blocks. For example, three selections whose last one has 0
                // blocks give true, and 4 blocks give false.
                boolean endReached = true;
                if (list.size() > 0) {
                    endReached = list.get(list.size() - 1).getGridBlocks().size() == 0;
                }

                view.setProGridSelection(list, endReached);
                view.setRefreshing(false, false);
                break;
            }
            default:
                throw new RuntimeException("invalid loader Id: " + loader.getId());
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    @Override
    public void loadMore(long lastTimestamp) {
        // The flag is set after the request is issued, so scroll events that follow are ignored
        // until a callback resets it.
        if (!mLoadingMore) {
            mProSelectionRepo.getProGridSelection(lastTimestamp, Collections.emptyList(),
                    Collections.emptyList(), Collections.emptyList(), 0,
                    new LoadDataCallback<ProGridSelection>() {
                        @Override
                        public void onDataLoaded(ProGridSelection data) {
                            mLoadingMore = false;
                        }

                        @Override
                        public void onDataNotAvailable(Throwable throwable) {
                            mLoadingMore = false;
                            if (getView() != null) {
                                getView().setRefreshing(false, true);
                            }
                        }
                    });

            mLoadingMore = true;
        }

    }

    @Override
    public void reload(long timestamp) {
        // Same request as loadMore but without the in-flight guard; onResume uses it to refetch
        // from the restored timestamp.
        mProSelectionRepo.getProGridSelection(timestamp, Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), 0,
                new LoadDataCallback<ProGridSelection>() {
                    @Override
                    public void onDataLoaded(ProGridSelection data) {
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
    public void refresh() {
        // Starts from timestamp 0 rather than a saved one; errors reach the view through
        // setRefreshing with the error flag.
        mProSelectionRepo.getProGridSelection(0,  Collections.emptyList(),
                Collections.emptyList(), Collections.emptyList(), 0,
                new LoadDataCallback<ProGridSelection>() {
                    @Override
                    public void onDataLoaded(ProGridSelection data) {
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
    protected void onCreate() {
        super.onCreate();

        startLoader(LOADER_DATABASE_PRO_GRID_SELECTION, null);
    }

    private void startLoader(int id, Bundle args) {
        // Only true is ever stored, so this holds exactly when the id was initialised before.
        boolean started = mStartedLoaders.containsKey(id) &&
                mStartedLoaders.get(id) == true;

        if (started) {
            mLoaderManager.restartLoader(id, args, this);
        } else {
            mStartedLoaders.put(id, true);
            mLoaderManager.initLoader(id, args, this);
        }
    }
}
