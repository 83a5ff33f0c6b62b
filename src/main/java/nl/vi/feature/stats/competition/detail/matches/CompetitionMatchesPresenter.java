/*
 * Loads the tournament's matches through a LoaderManager cursor loader supplied by StatsRepo. It
 * converts each cursor row to a Match, caches the resulting list and pushes it to the view. The
 * cached list is pushed again on wake-up, so a re-attached view gets data without a new query.
 * Favourite changes from the view are passed straight to the repository.
 */
package nl.vi.feature.stats.competition.detail.matches;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.MatchExtraCursor;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class CompetitionMatchesPresenter extends CompetitionMatchesContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Identifies this loader within the injected LoaderManager, so it must not clash with other
     * loaders sharing that manager.
     */
    private static final int LOADER_MATCHES = 26;

    // contentResolvers and views -->
    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private StatsRepo mStatsRepo;

    // core objects -->
    private Bundle mArgs;
    private Competition mCompetition;
    private Tournament mTournament;

    // some extras -->
    private List<Match> mMatches;

    @Inject
    public CompetitionMatchesPresenter(StatsRepo statsRepo, ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle viewArgs) {
        super(new TiConfiguration.Builder().build());

        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = viewArgs;

        mStatsRepo = statsRepo;
    }

    @Override
    protected void onWakeUp() {
        super.onWakeUp();

        // While the view was detached, onLoadFinished could cache a result without delivering it,
        // so the cached list is sent here.
        if (getView() != null && mMatches != null) {
            getView().setMatches(mMatches);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // These must be read before the loader starts, because onCreateLoader uses mTournament.
        mCompetition = (Competition) mArgs.getSerializable(CompetitionMatchesContract.ARG_COMPETITION);
        mTournament = (Tournament) mArgs.getSerializable(CompetitionMatchesContract.ARG_TOURNAMENT);

        // An existing loader is restarted so the query runs again with this presenter as the
        // callback. Otherwise initLoader creates it.
        if (mLoaderManager.getLoader(LOADER_MATCHES) != null) {
            mLoaderManager.restartLoader(LOADER_MATCHES, null, this);
        } else {
            mLoaderManager.initLoader(LOADER_MATCHES, null, this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Without a tournament, no loader is created and no matches arrive.
        if (mTournament == null) {
            return null;
        }

        return mStatsRepo.getMatchesForTournament(mTournament.id, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // A null or empty cursor is ignored, so the view keeps its previous list and mMatches is
        // not replaced.
        if (loader.getId() == LOADER_MATCHES && data != null && data.getCount() > 0) {
            // Each cursor row is wrapped in MatchExtraCursor and turned into a Match through its
            // get().
            mMatches = DatabaseHelper.toList(
                                    new MatchExtraCursor(data),
                                    new DatabaseHelper.ObjectConverter<Match, MatchExtraCursor>() {
                                        @Override
                                        public Match getObject(MatchExtraCursor object) {
                                            return object.get();
                                        }
                                    });

            // A detached view misses this push and receives mMatches on the next onWakeUp.
            if (getView() != null) {
                getView().setMatches(mMatches);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }

    @Override
    protected void toggleFavorite(IMatch match, boolean isFavorite) {
        mStatsRepo.toggleFavoriteMatch(match, isFavorite);
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }
}
