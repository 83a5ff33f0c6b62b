/*
 * Loads a competition and its seasons through two loaders, works out which season to show, and
 * keeps all three so any view that attaches later gets them again. onCreate reads the arguments
 * and starts both loaders. onLoadFinished fills the cache and pushes results to a view if one is
 * attached, and onAttachView replays the cache to a newly attached view. The repo and
 * personalisation helper are also handed out to the view for its favourite actions.
 */
package nl.vi.feature.stats.competition.detail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.cursor.CompetitionExtraCursor;
import nl.vi.model.cursor.TournamentExtraCursor;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Tournament;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class CompetitionDetailPresenter extends CompetitionDetailContract.Presenter
        implements LoaderManager.LoaderCallbacks<Cursor> {
    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private final PersonalisationHelper mPersonalisationHelper;
    private final StatsRepo mStatsRepo;
    /**
     * Every season from the last load of loader 25; null until that load finishes.
     */
    private List<Tournament> mTournaments;
    /**
     * Starts as the copy from the arguments and is replaced by the loaded row, so the favourite
     * flag follows the data.
     */
    private Competition mCompetition;
    /**
     * The season asked for in the arguments, if any; when set it always wins over the
     * active-season pick.
     */
    private Tournament mTournament;
    private Tournament mCurrentSeason;
    // The view that last got mCurrentSeason; a view that is only started again keeps its own pick.
    private CompetitionDetailContract.View mSeasonView;
    private Bundle mArgs;

    @Inject
    public CompetitionDetailPresenter(
            StatsRepo pStatsRepo,
            ContentResolver pContentResolver,
            LoaderManager pLoaderManager,
            @Named("VIEW_ARGS") Bundle pArgs,
            PersonalisationHelper pPersonalisationHelper){
        super(new TiConfiguration.Builder().build());
        mContentResolver = pContentResolver;
        mLoaderManager = pLoaderManager;
        mArgs = pArgs;
        mStatsRepo = pStatsRepo;
        this.mPersonalisationHelper = pPersonalisationHelper;
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public PersonalisationHelper getPersonalisationHelper() {
        return mPersonalisationHelper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // These keys are the ones written by CompetitionDetailFragment.createArgs.
        mCompetition = (Competition) mArgs.getSerializable("ARG_COMPETITION");
        mTournament = (Tournament) mArgs.getSerializable("ARG_TOURNAMENT");
        // 37 loads the competition, 25 its seasons
        mLoaderManager.initLoader(37, null, this);
        mLoaderManager.initLoader(25, null, this);
    }

    @Override
    protected void onAttachView(CompetitionDetailContract.View view) {
        super.onAttachView(view);
        // The season is pushed before the list so the season adapter has a selection when it
        // builds its rows; a view that already received it keeps the user's own choice.
        if (mCurrentSeason != null && view != mSeasonView) {
            view.setCurrentSeason(mCurrentSeason, false);
            mSeasonView = view;
        }
        if (mTournaments != null) {
            view.setSeasons(mTournaments);
        }
        if (mCompetition != null) {
            view.setCompetition(mCompetition);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 25) {
            // Both queries use the id of the competition from the arguments, since the loaders are
            // created before any load has finished.
            return mStatsRepo.getTournaments(mCompetition.id, null);
        } else if (id == 37) {
            return mStatsRepo.getCompetition(mCompetition.id, null);
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Season results are cached and pushed only when a view is attached.
        if (loader.getId() == 25) {
            mTournaments = DatabaseHelper.toList(new TournamentExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Tournament, TournamentExtraCursor>() {
                @Override
                public Tournament getObject(TournamentExtraCursor cursor) {
                    return cursor.get();
                }
            });

            // An empty or null list leaves mCurrentSeason as it was.
            if (mTournaments != null && mTournaments.size() > 0) {
                if (mTournament != null) {
                    mCurrentSeason = mTournament;
                } else {
                    // Fall back to the first season, prefer the last active one
                    Tournament active = mTournaments.get(0);
                    for (Tournament temp : mTournaments) {
                        if (temp.active) {
                            active = temp;
                        }
                    }
                    mCurrentSeason = active;
                }
                if (getView() != null) {
                    getView().setCurrentSeason(mCurrentSeason, false);
                    mSeasonView = getView();
                }
            }
            // Sent even when the list is empty or null, which still ends the view's loading state.
            if (getView() != null) {
                getView().setSeasons(mTournaments);
            }
        }
        if (loader.getId() == 37) {
            if (cursor != null && cursor.getCount() > 0) {
                // Only the first row is read; a null or empty cursor leaves the current
                // competition unchanged.
                cursor.moveToPosition(0);
                mCompetition = new CompetitionExtraCursor(cursor).get();
                if (mCompetition != null && getView() != null) {
                    getView().setCompetition(mCompetition);
                }
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


}
