/*
 * Runs the news selection screen: it loads a news grid selection, scans it for match entries, then
 * loads those matches from the stats repository and passes both results to the attached view. The
 * grid loader is started in onCreate; its callback calls loadMatches, which starts the matches
 * loader only when at least one match id was found. The latest selection and match list are kept
 * in fields so a view that attaches later gets them at once. refresh() fetches the selection again
 * through a callback and repeats the same match scan. startLoader uses initLoader on first use of
 * an id and restartLoader after that.
 */
package nl.vi.feature.news.selection;

import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Match;
import nl.vi.model.db.NewsGridBlock;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.LotameTracker;

@PerView
public class NewsSelectionPresenter extends NewsSelectionContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader ids let onCreateLoader and onLoadFinished tell the two loaders apart, so the values
     * must stay different.
     */
    private static final int LOADER_NEWS_GRID_SELECTION = 55;
    private static final int LOADER_MATCHES = 9;
    private List<Match> mMatches;
    /**
     * Match ids collected from the grid. The list is never cleared, so ids from earlier scans stay
     * in it.
     */
    private List<String> mMatchIds;
    private NewsGridSelection mNewsGridSelection;
    private Bundle mArgs;
    private StatsRepo mStatsRepo;
    private NewsRepo mNewsRepo;
    private LotameTracker mLotameTracker;

    private final LoaderManager mLoaderManager;
    private int mMatchLoaderId = 1000;
    /**
     * Loader ids already started through startLoader. Only true is ever stored, so having the key
     * is what counts.
     */
    private ArrayMap<Integer, Boolean> mStartedLoaders = new ArrayMap<>();

    @Inject
    NewsSelectionPresenter(StatsRepo statsRepo, NewsRepo newsRepo, LoaderManager pLoaderManager, LotameTracker lotameTracker, @Named("VIEW_ARGS") Bundle pArgs) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = pLoaderManager;
        mArgs = pArgs;
        mNewsRepo = newsRepo;
        mLotameTracker = lotameTracker;
        mStatsRepo = statsRepo;
    }

    @Override
    protected void onAttachView(NewsSelectionContract.View view) {
        super.onAttachView(view);
        // Cached results are pushed before refreshData so the view redraws with them and does not
        // wait for the loaders.
        if (mMatches != null) {
            view.setMatches(mMatches);
        }
        if (mNewsGridSelection != null) {
            view.setNewGridSelection(mNewsGridSelection);
        }
        view.refreshData();
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Only the grid selection loader starts here. The matches loader needs ids taken from the
        // selection, so it starts later from loadMatches.
        startLoader(LOADER_NEWS_GRID_SELECTION, null);
    }

    /**
     * Walks each block and each item typed "widget_matches" in it, and collects the ids of child
     * items typed "match" whose id is not empty. contains() skips ids already listed, so two
     * widgets that both hold match "7" add it only once.
     */
    private void loadMatches() {
        if (mNewsGridSelection != null) {
            if (mMatchIds == null) {
                mMatchIds = new ArrayList<>();
            }
            for (NewsGridBlock block : mNewsGridSelection.getGridBlocks()) {
                List<NewsGridItem> blockItems = block.getItems();
                for (NewsGridItem blockItem : blockItems) {
                    if (blockItem.getItemType().equals("widget_matches")) {
                        List<NewsGridItem> matches = blockItem.getItems();
                        for (NewsGridItem match : matches) {
                            String matchId = match.getId();
                            if (match.getItemType().equals("match") && !TextUtils.isEmpty(matchId) && !mMatchIds.contains(matchId)) {
                                mMatchIds.add(matchId);
                            }
                        }
                    }
                }
            }
            // With no ids no loader starts, and the callers then have to end the refreshing state
            // themselves.
            if (mMatchIds.size() > 0) {
                startLoader(LOADER_MATCHES, null);
            }
        }
    }

    @Override
    public void refresh() {
        mNewsRepo.getNewsGridSelection(new LoadDataCallback<NewsGridSelection>() {
            @Override
            public void onDataLoaded(NewsGridSelection newsGridSelection) {
                mNewsGridSelection = newsGridSelection;
                if (getView() != null && mNewsGridSelection != null) {
                    getView().setNewGridSelection(mNewsGridSelection);
                    getView().refreshData();
                }
                loadMatches();
                // Short-circuit matters here: mMatchIds is read only when a selection arrived, and
                // in that case loadMatches has created the list. When ids exist, refreshing is
                // ended by onLoadFinished of the matches loader.
                if (getView() != null && (mNewsGridSelection == null || mMatchIds.isEmpty())) {
                    getView().setRefreshing(false, false);
                }
            }

            @Override
            public void onDataNotAvailable(Throwable throwable) {
                if (getView() != null) {
                    getView().setRefreshing(false, false);
                }
            }
        });
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void toggleMatchFavorite(IMatch match, boolean isFavorite) {
        mStatsRepo.toggleFavoriteMatch(match, isFavorite);
    }

    @Override
    public void onResume() {
        super.onResume();

        mLotameTracker.add(LotameTracker.Type.Interest, LotameTracker.VALUE_HOME);
        mLotameTracker.sendData();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_MATCHES:
                // Reads mMatchIds as it stands when the loader is created or restarted.
                // loadMatches fills the list before it calls startLoader.
                return mStatsRepo.getMatchesForIds(mMatchIds, null);
            case LOADER_NEWS_GRID_SELECTION:
                // The repository returns the loader and also delivers the parsed selection through
                // this callback. onLoadFinished for this id only pushes the stored selection
                // again.
                return mNewsRepo.getNewsGridSelection(new LoadDataCallback<NewsGridSelection>() {
                    @Override
                    public void onDataLoaded(NewsGridSelection newsGridSelection) {
                        mNewsGridSelection = newsGridSelection;
                        if (getView() != null && mNewsGridSelection != null) {
                            getView().setNewGridSelection(mNewsGridSelection);
                        }
                        loadMatches();
                    }

                    @Override
                    public void onDataNotAvailable(Throwable throwable) {
                    }
                });
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        NewsSelectionContract.View view = getView();
        // Results that arrive while no view is attached are dropped before mMatches is set, so a
        // later attach shows the earlier match list.
        if (view == null) {
            return;
        }
        switch (loader.getId()) {
            case LOADER_MATCHES:
                // The cast assumes the matches loader gives a ParsedCursor whose items are the
                // Match rows.
                ParsedCursorLoader.ParsedCursor parsedCursor = (ParsedCursorLoader.ParsedCursor) cursor;
                mMatches = parsedCursor.getItems();
                view.setMatches(mMatches);
                view.refreshData();
                break;
            case LOADER_NEWS_GRID_SELECTION:
                if (mNewsGridSelection != null) {
                    view.setNewGridSelection(mNewsGridSelection);
                }
                break;
        }
        // Every finished loader, of either id, ends the refreshing state.
        view.setRefreshing(false, false);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Do nothing
    }


    /**
     * initLoader reuses an existing loader and its data, so a second call for the same id must
     * restart the loader. Example: after refresh adds a new match id, loadMatches calls
     * startLoader(LOADER_MATCHES) again, restartLoader runs, and onCreateLoader queries the larger
     * id list.
     */
    public void startLoader(int id, Bundle args) {
        if (mStartedLoaders.containsKey(id) && mStartedLoaders.get(id) == true) {
            mLoaderManager.restartLoader(id, args, this);
        } else {
            mStartedLoaders.put(id, true);
            mLoaderManager.initLoader(id, args, this);
        }
    }

}
