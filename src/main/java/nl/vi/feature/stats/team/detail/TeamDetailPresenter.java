/*
 * Loads one team from the local database for the detail screen and pushes it to the view. The team
 * first comes from the VIEW_ARGS bundle, so the view can show it at once when it attaches.
 * onCreate starts a loader for that team's id. If the database has a row, the row replaces the
 * cached team and goes to the view. If it has none, the team from the arguments is stored. The
 * presenter also hands its stats repo and personalisation helper to the view and forwards
 * favourite toggles to the repo.
 */
package nl.vi.feature.stats.team.detail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.cursor.TeamExtraCursor;
import nl.vi.model.db.Team;
import nl.vi.shared.scope.PerView;

@PerView
public class TeamDetailPresenter extends TeamDetailContract.Presenter implements
        LoaderManager.LoaderCallbacks<Cursor> {

    // loader id for the team query
    private static final int LOADER_TEAM = 34;

    private final ContentResolver mContentResolver;
    private StatsRepo mStatsRepo;
    private final LoaderManager mLoaderManager;
    /**
     * Kept so onCreate can read the team again from the same bundle.
     */
    private Bundle mArgs;
    /**
     * Starts as the argument team and is replaced by the database row once the loader returns one.
     */
    private Team mTeam;
    private PersonalisationHelper mPersonalisationHelper;

    @Inject
    public TeamDetailPresenter(StatsRepo statsRepo,
                               ContentResolver contentResolver,
                               LoaderManager loaderManager,
                               @Named("VIEW_ARGS") Bundle args,
                               PersonalisationHelper personalisationHelper
    ) {
        super(new TiConfiguration.Builder().build());
        mStatsRepo = statsRepo;
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        mTeam = (Team) mArgs.getSerializable(TeamDetailContract.ARG_TEAM);
        mPersonalisationHelper = personalisationHelper;
    }

    @Override
    protected void onAttachView(TeamDetailContract.View view) {
        super.onAttachView(view);
        // The view gets whatever team is cached at attach time, which may still be the argument
        // team before the loader returns.
        if(mTeam != null) {
            view.setTeam(mTeam);
        }

    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public void toggleFavoriteMatch(Team team, boolean add) {
        mStatsRepo.toggleFavoriteTeam(team, add);
    }

    @Override
    public PersonalisationHelper getPersonalisationHelper() {
        return mPersonalisationHelper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTeam = (Team) mArgs.getSerializable(TeamDetailContract.ARG_TEAM);
        // onCreateLoader reads mTeam.id, so mTeam must be set (from the arguments) before this
        // call.
        mLoaderManager.initLoader(LOADER_TEAM, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_TEAM: {
                // Throws if the arguments held no team. Any other id falls through and returns
                // null.
                return mStatsRepo.getTeam(mTeam.id, null);
            }
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LOADER_TEAM: {
                // A null or empty cursor means the team is not stored locally, so the argument
                // team is saved. The view is not updated in this branch.
                if(cursor == null || cursor.getCount() <= 0)
                {
                    if(mTeam != null) {
                        mStatsRepo.storeTeam(mTeam);
                    }
                } else {
                    // Only the first row is read, since the query targets a single team id.
                    cursor.moveToPosition(0);
                    mTeam = new TeamExtraCursor(cursor).get();
                    // The view may be detached while the loader runs. The cached team is updated
                    // anyway, and onAttachView pushes it on the next attach.
                    if (getView() != null) getView().setTeam(mTeam);
                }
                break;
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

}
