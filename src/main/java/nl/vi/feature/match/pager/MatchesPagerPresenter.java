/*
 * Presents the matches pager. On attach it asks the StatsRepo to fetch competition sections and
 * the matches from yesterday to tomorrow, and it starts loader 42, whose live-match cursor is
 * pushed to the view. When a view is attached, view actions (day picker, live container) are
 * passed back as view calls. Favourite changes go straight to the repo.
 */
package nl.vi.feature.match.pager;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Match;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.DateUtil;

@PerView
public class MatchesPagerPresenter extends MatchesPagerContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private final ContentResolver mContentResolver;

    private Bundle mArgs;
    private final LoaderManager mLoaderManager;
    /**
     * Records which loader ids have been initialised, so later starts restart them instead.
     */
    private ArrayMap<Integer, Boolean> mStartedLoaders = new ArrayMap<>();

    private StatsRepo mStatsRepo;

    private List<Match> mLiveMatches;

    @Inject
    public MatchesPagerPresenter(ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args, StatsRepo statsRepo) {
        super(new TiConfiguration.Builder().build());
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;

        mArgs = args;

        mStatsRepo = statsRepo;
    }

    @Override
    public void selectDay() {
        if (getView() != null) {
            // Records the calendar coachmark as shown before the picker opens.
            SpotlightHelper.setShown("calendar");
            getView().displayDayPicker();
        }
    }

    @Override
    public void onLiveContainer() {
        if (getView() != null) {
            getView().toggleLiveMatches();
        }
    }

    @Override
    protected void onAttachView(MatchesPagerContract.View view) {
        super.onAttachView(view);

        mStatsRepo.fetchCompetitionSections("match_overview", null);
        // Fetches matches between yesterday and tomorrow; the 0, 1 and null arguments are passed
        // through unchanged.
        mStatsRepo.fetchMatchesAfter(DateUtil.getYesterday(), 0, DateUtil.getTomorrow(), 1, null);

        // 42 is the live-match loader id, also checked in onCreateLoader and onLoadFinished.
        startLoader(42, null);
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void toggleFavoriteMatch(IMatch match, boolean favored) {
        mStatsRepo.toggleFavoriteMatch(match, favored);
    }

    public void startLoader(int loaderId, Bundle args) {
        // The first start for an id uses initLoader, which reuses an existing loader. Any later
        // start, such as on each re-attach, uses restartLoader to force a new query.
        if (!mStartedLoaders.containsKey(loaderId) || mStartedLoaders.get(loaderId) != true) {
            mStartedLoaders.put(loaderId, true);
            mLoaderManager.initLoader(loaderId, args, this);
        } else {
            mLoaderManager.restartLoader(loaderId, args, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case 42:
                // Only id 42 gets a loader, from the repo; any other id gets null.
                return mStatsRepo.getLiveMatches(null);

            default:
                return null;

        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == 42) {
            if (data != null) {
                // An empty cursor becomes an empty list; otherwise the parsed items are taken from
                // ParsedCursor. A null cursor is ignored and leaves the previous list in place.
                if (data.getCount() == 0) {
                    mLiveMatches = Collections.emptyList();
                } else {
                    mLiveMatches = ((ParsedCursorLoader.ParsedCursor) data).getItems();
                }

                // Without an attached view, the list is still kept in mLiveMatches but not shown.
                if (getView() != null) {
                    getView().setLiveMatches(mLiveMatches);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onVoid() {
    }
}
