/*
 * Loads the rankings of one tournament from the stats repository through a cursor loader and keeps
 * them for the attached view. The constructor takes the tournament from the view arguments, and
 * onCreate starts the loader. onLoadFinished turns the cursor into a list and pushes it to the
 * view, and onAttachView replays the last list when a view attaches later.
 */
package nl.vi.feature.stats.competition.detail.rankings;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Ranking;
import nl.vi.model.db.RankingCursor;
import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class CompetitionRankingsPresenter extends CompetitionRankingsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id that identifies this query within the injected LoaderManager.
     */
    private static final int LOADER_RANKINGS = 49;

    private final LoaderManager mLoaderManager;
    private Bundle mArgs;
    private StatsRepo mStatsRepo;
    private List<Ranking> mRankings;

    private Tournament mTournament;

    @Inject
    public CompetitionRankingsPresenter(StatsRepo statsRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());

        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;

        mTournament = (Tournament) mArgs.getSerializable(CompetitionRankingsContract.ARG_TOURNAMENT);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // An existing loader is restarted so the query runs again with this presenter as the
        // callback; initLoader would reuse the existing loader and its result instead.
        if (mLoaderManager.getLoader(LOADER_RANKINGS) != null) {
            mLoaderManager.restartLoader(LOADER_RANKINGS, null, this);
        } else {
            mLoaderManager.initLoader(LOADER_RANKINGS, null, this);
        }
    }

    @Override
    protected void onAttachView(CompetitionRankingsContract.View view) {
        super.onAttachView(view);

        // Stays null until a load has finished while a view was attached.
        if (mRankings != null) {
            view.setRankings(mRankings);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The repository query is keyed by the tournament id taken in the constructor.
        return mStatsRepo.getRankings(mTournament.id, null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A result that arrives with no view attached is dropped and not cached, so mRankings
        // keeps its previous value.
        if (loader.getId() == LOADER_RANKINGS && getView() != null) {

            mRankings = DatabaseHelper.toList(new RankingCursor(cursor), new DatabaseHelper.ObjectConverter<Ranking, RankingCursor>() {
                @Override
                public Ranking getObject(RankingCursor cursor) {
                    return cursor.get();
                }
            });
            getView().setRankings(mRankings);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }
}
