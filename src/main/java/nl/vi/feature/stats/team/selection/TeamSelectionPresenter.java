/*
 * Presenter that loads a team's squad from the local database through a LoaderManager and caches
 * the result for the view. The team comes from the injected view arguments. onCreate starts the
 * loader, onCreateLoader asks StatsRepo for the cursor, and onLoadFinished turns that cursor into
 * a list of Selection objects. The cached list goes to the view at once if one is attached,
 * otherwise on the next onAttachView.
 */
package nl.vi.feature.stats.team.selection;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Selection;
import nl.vi.model.db.SelectionCursor;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class TeamSelectionPresenter extends TeamSelectionContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private final LoaderManager mLoaderManager;
    private Bundle mArgs;
    private Team mTeam;
    private StatsRepo mStatsRepo;

    private static final int LOADER_TEAM_SELECTION = 33;
    private List<Selection> mSelections;

    @Inject
    public TeamSelectionPresenter(StatsRepo statsRepo, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;
        // The bundle must hold a Team under ARG_TEAM, because onCreateLoader reads mTeam.id.
        mTeam = (Team) args.getSerializable(TeamSelectionContract.ARG_TEAM);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // initLoader reuses an existing loader with this id instead of starting a new one, and
        // delivers its latest data again through onLoadFinished.
        mLoaderManager.initLoader(LOADER_TEAM_SELECTION, null, this);
    }

    @Override
    protected void onAttachView(TeamSelectionContract.View view) {
        super.onAttachView(view);
        if (mSelections != null) {
            // Replays the cached list so a view that attaches after the load finished still gets
            // data.
            view.setSelections(mSelections);
        }
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LOADER_TEAM_SELECTION:
                return mStatsRepo.getSelection(mTeam.id, null);
            default:
                // An invalid id was passed in
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        mSelections = DatabaseHelper.toList(new SelectionCursor(data), new DatabaseHelper.ObjectConverter<Selection, SelectionCursor>() {
            @Override
            public Selection getObject(SelectionCursor cursor) {
                return cursor.get();
            }
        });

        // A load that finishes while no view is attached is only kept in mSelections.
        if (getView() != null) getView().setSelections(mSelections);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // With the list cleared, the next onAttachView skips setSelections until a fresh load
        // arrives.
        mSelections = null;
    }
}
