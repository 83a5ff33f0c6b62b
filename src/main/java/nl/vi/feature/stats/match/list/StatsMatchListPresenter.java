/*
 * Shows the matches of one day. The day comes from the view arguments or, when there are none,
 * from the start of today. onAttachView turns it into start and end bounds and starts a cursor
 * loader from StatsRepo; the parsed items are cached in mMatches and pushed to the view on each
 * load and on each re-attach. start() separately queues a remote fetch for the same window through
 * a throttled runnable queue keyed by the day id, and stop() cancels it; the remote callback only
 * flags an empty list. onCreateLoader and start() read mStartDay and mEndDay, so onAttachView or
 * jumpToDay must set them first.
 */
package nl.vi.feature.stats.match.list;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;

import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.Calendar;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.helper.queue.RunnableQueueManager;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.DateUtil;

@PerView
public class StatsMatchListPresenter extends StatsMatchListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Presenter retention is turned off for this presenter.
     */
    public static final TiConfiguration PRESENTER_CONFIG = new TiConfiguration.Builder().setRetainPresenterEnabled(false).build();
    private final LoaderManager mLoaderManager;
    private final StatsRepo mStatsRepo;
    private List<Match> mMatches;
    /**
     * Bounds of the loaded day. start() multiplies them by 1000 to get Calendar milliseconds, so
     * they are kept in seconds.
     */
    private long mStartDay;
    private long mEndDay;
    private long mTimestamp = 0;
    /**
     * Computed once in the constructor; it is part of every loader id and the queue key, and
     * jumpToDay does not change it.
     */
    private long mDayId;
    /**
     * Stays 2 only without view arguments; with arguments it is read from ARG_SORTING_MODE, which
     * Bundle.getInt returns as 0 when the key is absent.
     */
    private int mSorting = 2;
    private Calendar mSharedCalendar = Calendar.getInstance();
    private ArrayMap<Integer, Boolean> mStartedLoaders;
    private Handler mHandler = new Handler();
    private boolean mIsStarted;
    private List<Match> mLiveMatches;
    private RunnableQueueManager mFirebaseQueueManager;

    @Inject
    public StatsMatchListPresenter(LoaderManager loaderManager, StatsRepo statsRepo, @Named("VIEW_ARGS") Bundle args) {
        super(PRESENTER_CONFIG);
        mLoaderManager = loaderManager;
        mStatsRepo = statsRepo;
        if (args != null) {
            mSorting = args.getInt("ARG_SORTING_MODE");
            mTimestamp = args.getLong("ARG_TIMESTAMP");
        } else {
            mTimestamp = DateUtil.getStartDay(System.currentTimeMillis());
        }

        // mTimestamp holds milliseconds, so it is divided by 1000 before the day id is derived.
        mDayId = DateUtil.getReadableUniqueDayId(mSharedCalendar, mTimestamp / 1000);
        mStartedLoaders = new ArrayMap<>();

        mFirebaseQueueManager = new RunnableQueueManager();
        // Remote fetches go through this queue with a 500 ms item delay and a queue size of 3
        // instead of running at once.
        mFirebaseQueueManager.setQueueItemDelay(500l);
        mFirebaseQueueManager.setQueueSize(3);
    }

    @Override
    protected void onAttachView(StatsMatchListContract.View view) {
        super.onAttachView(view);

        // When a presenter is re-attached after a load, the cached matches appear at once without
        // waiting for the loader.
        if (mMatches != null && view instanceof StatsMatchListContract.ViewWithCallback) {
            ((StatsMatchListContract.ViewWithCallback) view).setMatches(mMatches);
        }

        // A timestamp of 0 skips loading altogether. Otherwise the end is the start plus 23:59:59,
        // so the window covers one whole day.
        if (mTimestamp > 0) {
            mStartDay = DateUtil.getStartDay(mTimestamp / 1000);
            mEndDay = DateUtil.plus(mStartDay, 0, 23, 59, 59);
            startLoader(getLoaderId(32));
        }
    }

    @Override
    protected void onDetachView() {
        super.onDetachView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatsRepo != null) {
            mStatsRepo.stop();
        }
        if (mLoaderManager != null) {
            // Only the loader with base id 32 is used, so it is the only one destroyed.
            mLoaderManager.destroyLoader(getLoaderId(32));
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int loaderId, Bundle args) {
        if (loaderId == getLoaderId(32)) {
            // The window is read from the fields and not from the args bundle, so a restart after
            // jumpToDay picks up the new day.
            return mStatsRepo.getMatchesAfter(mStartDay, 0L, mEndDay, mSorting, new MatchesRemoteCallback());
        }

        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == getLoaderId(32)) {
            // A null or empty cursor leaves mMatches and the view as they were. A non-empty cursor
            // must be a ParsedCursor, because it is cast to one.
            if (cursor != null && cursor.getCount() != 0) {
                mMatches = ((ParsedCursorLoader.ParsedCursor) cursor).getItems();

                if (getView() != null) {
                    ((StatsMatchListContract.ViewWithCallback) getView()).setMatches(mMatches);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void toggleFavorite(IMatch match, boolean isFavorite) {
        mStatsRepo.toggleFavoriteMatch(match, isFavorite);
    }

    @Override
    public void jumpToDay(long timestamp) {
        // getStartDay is given seconds, and the result is multiplied by 1000 so that mTimestamp
        // stays in milliseconds, which is how its other readers use it.
        mTimestamp = DateUtil.getStartDay(timestamp / 1000) * 1000;
        mStartDay = DateUtil.getStartDay(mTimestamp / 1000);
        mEndDay = DateUtil.plus(mStartDay, 0, 23, 59, 59);

        // Without a view only the new window is stored; onAttachView starts the loader for it
        // later.
        if (getView() == null) {
            return;
        }

        // Clearing the list keeps the old day's matches from being shown on re-attach if the new
        // day loads empty.
        if (mMatches != null) {
            mMatches.clear();
        }

        // Restarts the same loader id, because mDayId is not recomputed for the new day.
        resetMatchLoader();
    }

    private void resetMatchLoader() {
        Bundle args = new Bundle();
        args.putLong("ARG_TIMESTAMP", mTimestamp);
        resetProviderLoader(getLoaderId(32), args);
    }

    private void resetProviderLoader(int loaderId, Bundle args) {
        Loader<Cursor> cursorLoader = mLoaderManager.getLoader(loaderId);

        // An existing loader is restarted so that its old data is dropped; otherwise any stale id
        // is destroyed and a new loader is created.
        if (cursorLoader != null) {
            mLoaderManager.restartLoader(loaderId, args, this);
        } else {
            mLoaderManager.destroyLoader(loaderId);
            mLoaderManager.initLoader(loaderId, args, this);
        }
    }

    private void startLoader(int loaderId) {
        Bundle args = new Bundle();
        args.putLong("ARG_TIMESTAMP", mTimestamp);

        // Only ids recorded as started are restarted; otherwise initLoader is used, which reuses
        // an existing loader with that id and its data.
        if (mStartedLoaders.containsKey(loaderId) && mStartedLoaders.get(loaderId)) {
            mLoaderManager.restartLoader(loaderId, args, this);
        } else {
            mLoaderManager.initLoader(loaderId, args, this);
        }
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void startMatchLoader(int loaderId) {
        startLoader(loaderId);
    }

    @Override
    public void start() {
        mIsStarted = true;
        Calendar start = Calendar.getInstance();
        start.setTimeInMillis(mStartDay * 1000);
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(mEndDay * 1000);

        // Keyed by the day id cast to int so that stop() can cancel the same entry.
        mFirebaseQueueManager.enqueue((int) mDayId, new Runnable() {
            @Override
            public void run() {
                mStatsRepo.fetchMatchesAfter(mStartDay, 0L, mEndDay, mSorting, new MatchesRemoteCallback());
            }
        });
    }

    @Override
    public void stop() {
        mIsStarted = false;
        mFirebaseQueueManager.cancel((int)mDayId, false);
    }

    /**
     * Concatenates decimal digits: id 32 with day id 105 gives "32105", which becomes 32105.
     * parseInt throws NumberFormatException if the joined number exceeds the int range.
     */
    public int getLoaderId(int id) {
        return Integer.parseInt("" + id + mDayId);
    }

    private class MatchesRemoteCallback implements FirebaseListDataCallback<Match> {

        long startTime = System.currentTimeMillis();

        @Override
        public void onDatasetLoaded(List<Match> matches) {
            // Only an empty remote result flags the list as empty; non-empty results leave
            // mMatches untouched, because the list itself arrives through the loader.
            if (matches.size() == 0) {
                if (getView() != null) {
                    getView().setListEmpty(true);
                }
            }
        }

        @Override
        public void onChildAddedChanged(Match item, boolean isChanged) {}

        @Override
        public void onChildRemoved(Match item) {}

        @Override
        public void onDataNotAvailable(Throwable throwable) {
            finishedLoading();
        }

        private void finishedLoading() {
            // A failure flags the list as empty only when no matches are cached.
            if (getView() != null && (mMatches == null || mMatches.isEmpty())) {
                getView().setListEmpty(true);
            }
        }
    }

}
