/*
 * Loads competition sections and favourite competitions through two loaders and pushes each result
 * to the attached view. onCreate asks StatsRepo to fetch the sections and starts both loaders.
 * onCreateLoader maps each id to a repo query, and onLoadFinished caches the parsed lists before
 * forwarding them. Because a load can finish while no view is attached, onAttachView replays the
 * cached lists. Favourite removal and the repo and helper getters serve the fragment.
 */
package nl.vi.feature.stats.competition.list;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.my.source.MyRepo;
import nl.vi.feature.personalisation.PersonalisationHelper;
import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.ICompetition;
import nl.vi.model.cursor.CompetitionExtraCursor;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class StatsCompetitionListPresenter extends StatsCompetitionListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

    private final LoaderManager mLoaderManager;
    private final Bundle mArgs;
    private final StatsRepo mStatsRepo;
    private final MyRepo mMyRepo;
    private final PersonalisationHelper mPersonalisationHelper;

    /**
     * Last loaded results, null until the matching loader first finishes, kept so a newly attached
     * view gets them at once.
     */
    private List<Competition> mFavoriteCompetitions;
    private List<CompetitionSection> mSections;

    @Inject
    public StatsCompetitionListPresenter(LoaderManager loaderManager,
                                         MyRepo myRepo,
                                         StatsRepo statsRepo,
                                         @Named("VIEW_ARGS") Bundle args,
                                         PersonalisationHelper personalisationHelper) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = loaderManager;
        mStatsRepo = statsRepo;
        mArgs = args;
        mMyRepo = myRepo;
        mPersonalisationHelper = personalisationHelper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Requests the sections under the same key and null argument that loader 38 queries below.
        mStatsRepo.fetchCompetitionSections("competition_overview", null);

        // 17: favourite competitions, 38: competition sections
        mLoaderManager.initLoader(17, null, this);
        mLoaderManager.initLoader(38, null, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Kill any repo processes still waiting to emit
        if (mStatsRepo != null) {
            mStatsRepo.stop();
        }
    }

    @Override
    protected void onAttachView(StatsCompetitionListContract.View view) {
        super.onAttachView(view);

        // Each list is replayed only once it has loaded, and the view then rebuilds its adapter
        // once per list.
        if (mSections != null) {
            view.setCompetitionSections(mSections);
        }
        if (mFavoriteCompetitions != null) {
            view.setFavoriteCompetitions(mFavoriteCompetitions);
        }
    }

    //-----------------------------------------------------------------------------------------
    // LIFECYCLE
    //-----------------------------------------------------------------------------------------

    @Override
    public void refresh() {
    }

    //-----------------------------------------------------------------------------------------
    // LOADERS
    //-----------------------------------------------------------------------------------------

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {

        // Ids here must match the ones passed to initLoader; any other id gets null.
        if (id == 38) {
            return mStatsRepo.getCompetitionSections("competition_overview", null);
        } else if (id == 17) {
            return mMyRepo.getFavoriteCompetitions();
        }
        return null;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {

        if (loader.getId() == 38) {
            // The sections loader returns a ParsedCursor whose items are already
            // CompetitionSection objects, and any other cursor type would fail this cast.
            ParsedCursorLoader.ParsedCursor parsedCursor = (ParsedCursorLoader.ParsedCursor) data;
            mSections = parsedCursor.getItems();
            // With no view attached, the list is still cached for onAttachView.
            if (getView() != null) {
                getView().setCompetitionSections(mSections);
            }
        }
        if (loader.getId() == 17) {
            // Wraps the raw cursor in CompetitionExtraCursor and collects one Competition per row
            // through its get().
            mFavoriteCompetitions = DatabaseHelper.toList(new CompetitionExtraCursor(data), new DatabaseHelper.ObjectConverter<Competition, CompetitionExtraCursor>() {
                @Override
                public Competition getObject(CompetitionExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if (getView() != null) {
                getView().setFavoriteCompetitions(mFavoriteCompetitions);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }

    //-----------------------------------------------------------------------------------------
    // ACTIONS
    //-----------------------------------------------------------------------------------------

    @Override
    public void favorite(ICompetition item, boolean isFavorite) {
        // The fragment only calls this when removing a favourite; adding goes through the sheet.
        mStatsRepo.toggleFavoriteCompetition(item, isFavorite);
    }

    @Override
    public StatsRepo getStatsRepo() {
        // Exposed so the fragment can pass the repo and helper into AddCompetitionSheet and
        // initialise the helper.
        return mStatsRepo;
    }

    @Override
    public PersonalisationHelper getPersonalisationHelper() {
        return mPersonalisationHelper;
    }
}
