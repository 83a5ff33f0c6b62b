/*
 * Loads a team's matches from StatsRepo with LoaderManager loader 35 and caches them for views
 * that attach later. onCreate starts the loader, and onCreateLoader asks the repository for the
 * cursor of the team read from the injected bundle. onLoadFinished converts each cursor row into a
 * Match and sends a copy to the attached view. The presenter also exposes the repository and
 * forwards favorite changes to it.
 */
package nl.vi.feature.stats.team.matches;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.cursor.MatchExtraCursor;
import nl.vi.model.db.Match;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class TeamMatchesPresenter extends TeamMatchesContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private Bundle mArgs;
    private Team mTeam;
    /**
     * Starts as an empty list rather than null, so onAttachView skips the view until the first
     * load delivers rows.
     */
    private List<Match> mMatches = Collections.emptyList();
    private final LoaderManager mLoaderManager;
    private StatsRepo mStatsRepo;

    @Inject
    public TeamMatchesPresenter(StatsRepo statsRepo, LoaderManager loaderManager,
                                @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mTeam = (Team) args.getSerializable(TeamMatchesContract.ARG_TEAM);
        mStatsRepo = statsRepo;
    }

    @Override
    protected void onAttachView(TeamMatchesContract.View view) {
        super.onAttachView(view);
        // The view always gets a fresh ArrayList, so changes it makes to its list do not touch the
        // cache.
        if (mMatches != null && mMatches.size() > 0) view.setMatches(new ArrayList<Match>(mMatches));
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mLoaderManager.initLoader(35, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 35)
            return mStatsRepo.getMatchesForTeam(mTeam.id, null);
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 35) {
            mMatches = DatabaseHelper.toList(new MatchExtraCursor(cursor),
                    new DatabaseHelper.ObjectConverter<Match, MatchExtraCursor>() {
                        @Override
                        public Match getObject(MatchExtraCursor cursor) {
                            return cursor.get();
                        }
                    });

            if (getView() != null) getView().setMatches(new ArrayList<Match>(mMatches));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void toggleFavorite(IMatch match, boolean isFavorite) {
        // The fragment calls this only for removals; additions go through the sheet that receives
        // getStatsRepo.
        mStatsRepo.toggleFavoriteMatch(match, isFavorite);
    }
}
