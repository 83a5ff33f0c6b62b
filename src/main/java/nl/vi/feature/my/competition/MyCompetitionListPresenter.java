/*
 * Presents a user's competition list. On creation it starts a loader for competition sections and,
 * depending on the type read from the view arguments, a second loader for favorite competitions or
 * favorite teams. Each finished cursor becomes a list that is kept in a field and pushed to the
 * view if one is attached. onAttachView replays the lists already held, so a view that attaches
 * after loading still gets its data. Favorite toggles go to the stats repository, and onDestroy
 * stops that repository and destroys the loaders.
 */
package nl.vi.feature.my.competition;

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
import nl.vi.model.cursor.TeamExtraCursor;
import nl.vi.model.cursor.loader.ParsedCursorLoader;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class MyCompetitionListPresenter extends MyCompetitionListContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {
    private final LoaderManager                mLoaderManager;
    private final MyRepo                       mMyRepo;
    private final StatsRepo                    mStatsRepo;
    private final Bundle                       mArgs;
    /**
     * Read once from "ARG_TYPE", where getInt gives 0 if the key is absent. A value matching
     * neither TYPE_COMPETITION nor TYPE_TEAM starts only the sections loader, so only sections
     * reach the view.
     */
    private final int                          mType;
    private final PersonalisationHelper        mPersonalisationHelper;
    /**
     * These stay null until their loader first delivers. Null means not loaded yet, and
     * onAttachView skips them.
     */
    private       List<CompetitionSection>     mSections;
    private       List<Competition>            mFavoriteCompetitions;
    private       List<Team>                   mFavoriteTeams;

    @Inject
    public MyCompetitionListPresenter(LoaderManager pLoaderManager, MyRepo pMyRepo, StatsRepo pStatsRepo, @Named("VIEW_ARGS") Bundle pArgs, PersonalisationHelper pPersonalisationHelper) {
        super(new TiConfiguration.Builder().build());
        mLoaderManager = pLoaderManager;
        mStatsRepo = pStatsRepo;
        mArgs = pArgs;
        mMyRepo = pMyRepo;
        mType = pArgs.getInt("ARG_TYPE");
        mPersonalisationHelper = pPersonalisationHelper;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The ids passed here must match the ids in onCreateLoader and onLoadFinished. initLoader
        // reuses an existing loader with the same id instead of building a new one.
        mLoaderManager.initLoader(38, null, this);
        if(mType == MyCompetitionListContract.TYPE_COMPETITION){
            mLoaderManager.initLoader(17, null, this);
        }else if(mType == MyCompetitionListContract.TYPE_TEAM){
            mLoaderManager.initLoader(19, null, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mStatsRepo != null) mStatsRepo.stop();
        if(mLoaderManager != null){
            // All three ids are destroyed whatever the type, including the favorites loader that
            // was never started for this type.
            mLoaderManager.destroyLoader(17);
            mLoaderManager.destroyLoader(38);
            mLoaderManager.destroyLoader(19);
        }
    }

    @Override
    protected void onAttachView(MyCompetitionListContract.View view) {
        super.onAttachView(view);
        if(mSections != null) view.setCompetitionSections(mSections);
        // The type check keeps a list meant for the other mode from reaching the view.
        if(mType == MyCompetitionListContract.TYPE_COMPETITION && mFavoriteCompetitions != null)view.setFavoriteCompetitions(mFavoriteCompetitions);
        if(mType == MyCompetitionListContract.TYPE_TEAM && mFavoriteTeams != null)view.setFavoriteTeams(mFavoriteTeams);
    }

    @Override
    public void refresh() {
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // An id not handled below returns null.
        Loader<Cursor> loader = null;
        if(id == 38){
            loader = mStatsRepo.getCompetitionSections("competition_overview", null);
        }else if(id == 17){
            loader = mMyRepo.getFavoriteCompetitions();
        }else if(id == 19){
            loader = mMyRepo.getFavoriteTeams();
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if(loader.getId() == 38){
            // The sections loader must deliver a ParsedCursorLoader.ParsedCursor, which already
            // carries parsed items. Any other cursor type under this id fails the cast.
            mSections = ((ParsedCursorLoader.ParsedCursor) cursor).getItems();
            if(getView() != null)getView().setCompetitionSections(mSections);
        }else if(loader.getId() == 17){
            // Wrapping the cursor lets the converter turn the current row into a Competition
            // through get().
            mFavoriteCompetitions = DatabaseHelper.toList(new CompetitionExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Competition, CompetitionExtraCursor>() {
                @Override
                public Competition getObject(CompetitionExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if(getView() != null)getView().setFavoriteCompetitions(mFavoriteCompetitions);
        }else if(loader.getId() == 19){
            mFavoriteTeams = DatabaseHelper.toList(new TeamExtraCursor(cursor), new DatabaseHelper.ObjectConverter<Team, TeamExtraCursor>() {
                @Override
                public Team getObject(TeamExtraCursor cursor) {
                    return cursor.get();
                }
            });
            if(getView() != null)getView().setFavoriteTeams(mFavoriteTeams);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The manager calls this while it destroys the loader, so nothing is left to remove here.
    }

    @Override
    public void favorite(ICompetition pCompetition, boolean pFavorite) {
        // Only delegates; the view learns of the change through whatever the loaders deliver next.
        mStatsRepo.toggleFavoriteCompetition(pCompetition, pFavorite);
    }

    @Override
    public StatsRepo getStatsRepo() {
        return mStatsRepo;
    }

    @Override
    public PersonalisationHelper getPersonalisationHelper() {
        return mPersonalisationHelper;
    }
}
