/*
 * Loads the user's matches from the database through a cursor loader and keeps the converted list
 * for the view. The loader starts on create. Each finished load turns the cursor into Match
 * objects, caches them and pushes them to the view if one is attached. On wake-up the cached list
 * is sent again, so a view that reattaches sees the last result without a new load. Notification
 * toggles go straight to the stats repository.
 */
package nl.vi.feature.my.matches;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.MatchExtraCursor;
import nl.vi.model.db.Match;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class MyMatchesPresenter extends MyMatchesContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Loader id shared by initLoader and the id checks in the callbacks; it must stay unique
     * within this loader manager.
     */
    private static final int LOADER_MY_MATCHES = 16;

    private Bundle mArgs;
    private final LoaderManager mLoaderManager;
    private MyRepo mMyRepo;
    private StatsRepo mStatsRepo;
    private List<Match> mMatches;

    @Inject
    public MyMatchesPresenter(
            StatsRepo statsRepo,
            MyRepo myRepo,
            LoaderManager loaderManager,
            @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        this.mLoaderManager = loaderManager;
        this.mArgs = args;
        this.mMyRepo = myRepo;
        this.mStatsRepo = statsRepo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initLoader reuses a loader already running with this id; otherwise it calls
        // onCreateLoader.
        mLoaderManager.initLoader(LOADER_MY_MATCHES, null, this);
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();
        if (mMatches != null) {
            getView().setMatches(mMatches);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == LOADER_MY_MATCHES) {
            return mMyRepo.getMyMatches();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        if (loader.getId() == LOADER_MY_MATCHES) {
            // Each row is read through MatchExtraCursor and mapped by its get method into a new
            // list, which replaces the previous one.
            mMatches = DatabaseHelper.toList(new MatchExtraCursor(data), new DatabaseHelper.ObjectConverter<Match, MatchExtraCursor>() {
                @Override
                public Match getObject(MatchExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null) {
                getView().setMatches(mMatches);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    public void toggleMatchNotifications(IMatch match, boolean enabled) {
        mStatsRepo.toggleMatchNotifications(match, enabled);
    }
}
