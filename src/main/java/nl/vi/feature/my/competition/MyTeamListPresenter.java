/*
 * Loads the teams of one tournament and passes them to the view. The tournament id is read from
 * the view arguments in the constructor. onCreate then starts a single loader, whose cursor is
 * turned into a Team list, held in mTeams and pushed to the view if one is attached. A null or
 * empty cursor is ignored, so the view keeps what it had. Favorite changes go to the stats
 * repository, and onDestroy stops that repository.
 */
package nl.vi.feature.my.competition;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ITeam;
import nl.vi.model.cursor.TeamExtraCursor;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class MyTeamListPresenter extends MyTeamListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    private final LoaderManager          mLoaderManager;
    private final StatsRepo              mStatsRepo;
    private final Bundle                 mArgs;
    private final PersonalisationHelper  mPersonalisationHelper;
    /**
     * Starts empty rather than null and is replaced only when a non-empty cursor arrives.
     */
    private       List<Team>             mTeams = new ArrayList<>();
    /**
     * Null when the arguments are null or lack ARG_COMPETITION_ID; it is passed as-is to
     * getTournamentTeams.
     */
    private       String                 mCompetitionId;

    @Inject
    public MyTeamListPresenter(LoaderManager pLoaderManager, StatsRepo pStatsRepo, @Named("VIEW_ARGS") Bundle pArgs, PersonalisationHelper pPersonalisationHelper) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = pLoaderManager;
        mStatsRepo = pStatsRepo;
        mPersonalisationHelper = pPersonalisationHelper;
        mArgs = pArgs;
        if (pArgs != null) {
            mCompetitionId = pArgs.getString(MyTeamListContract.ARG_COMPETITION_ID);
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // This id must match the id checked in onCreateLoader and onLoadFinished.
        mLoaderManager.initLoader(54, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mStatsRepo != null) mStatsRepo.stop();
    }

    @Override
    public void refresh() {

    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void favorite(ITeam pTeam, boolean pFavorite) {
        mStatsRepo.toggleFavoriteTeam(pTeam, pFavorite);
    }

    @Override
    public PersonalisationHelper getPersonalisationHelper() {
        return mPersonalisationHelper;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        if (id == 54) {
            // Any id other than the one started in onCreate gets no loader.
            loader = mStatsRepo.getTournamentTeams(mCompetitionId, null);
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // A null or zero-row cursor skips the update, so setTeams is not called and the fragment's
        // loading view stays visible.
        if (loader.getId() == 54 && cursor != null && cursor.getCount() > 0) {
            // The converter turns each wrapped row into a Team through get().
            mTeams = DatabaseHelper.toList(new TeamExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Team, TeamExtraCursor>() {
                @Override
                public Team getObject(TeamExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null) getView().setTeams(mTeams);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }
}
