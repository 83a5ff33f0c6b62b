/*
 * Loads a team's info rows from StatsRepo through LoaderManager loader 50 and keeps them, so a
 * view that attaches later still receives them. The team comes from the injected argument bundle.
 * onCreate starts the loader, onCreateLoader asks the repository for that team's cursor, and
 * onLoadFinished converts the cursor into TeamInfo objects and pushes them to the attached view.
 */
package nl.vi.feature.stats.team.info;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Team;
import nl.vi.model.db.TeamInfo;
import nl.vi.model.db.TeamInfoCursor;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class TeamInfoPresenter extends TeamInfoContract.Presenter
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private Bundle mArgs;
    private Team mTeam;
    private List<TeamInfo> mTeamInfo;
    private final LoaderManager mLoaderManager;
    private StatsRepo mStatsRepo;

    @Inject
    public TeamInfoPresenter(StatsRepo statsRepo, LoaderManager loaderManager,
                             @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;
        // A bundle without ARG_TEAM leaves mTeam null, which then fails when the loader reads
        // mTeam.id.
        mTeam = (Team) args.getSerializable(TeamInfoContract.ARG_TEAM);
    }

    @Override
    protected void onAttachView(TeamInfoContract.View view) {
        super.onAttachView(view);

        // Stays null until the first load finishes, so a view that attaches early gets its data
        // from onLoadFinished instead.
        if (mTeamInfo != null) view.setTeamInfo(mTeamInfo);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        mLoaderManager.initLoader(50, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        if (id == 50)
            return mStatsRepo.getTeamInfo(mTeam.id, null);
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == 50) {
            // The new list replaces the cached one whole. A view that is detached at this moment
            // picks it up in onAttachView.
            mTeamInfo = DatabaseHelper.toList(new TeamInfoCursor(cursor),
                    new DatabaseHelper.ObjectConverter<TeamInfo, TeamInfoCursor>() {
                        @Override
                        public TeamInfo getObject(TeamInfoCursor cursor) {
                            return cursor.get();
                        }
                    });

            if (getView() != null) getView().setTeamInfo(mTeamInfo);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }
}
