/*
 * Loads the user's favorite competitions and teams through two cursor loaders created by MyRepo.
 * Each finished cursor becomes a list, which is cached and pushed to the view if one is attached.
 * onAttachView replays the cached lists, so a view attached after loading, or attached again, gets
 * data without a reload. onCreate starts both loaders with this presenter as their callback and
 * also calls FcmHelper.syncSubscribedTeams.
 */
package nl.vi.feature.my.favorites;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.fcm.helper.FcmHelper;
import nl.vi.feature.my.source.MyRepo;
import nl.vi.model.cursor.CompetitionExtraCursor;
import nl.vi.model.cursor.TeamExtraCursor;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Team;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class FavoritesPresenter extends FavoritesContract.Presenter
    implements LoaderManager.LoaderCallbacks<Cursor> {

  /**
   * Cached results, null until the matching loader first finishes; onAttachView relies on that
   * null to skip pushing.
   */
  private List<Competition> mCompetitionList;
  private List<Team> mTeamList;
  private List<Match> mMatchList;
  private final ContentResolver mContentResolver;
  private final LoaderManager mLoaderManager;
  private Bundle mArgs;
  private MyRepo mMyRepo;

  @Inject
  public FavoritesPresenter(MyRepo myRepo, ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args) {
    super(new TiConfiguration.Builder().build());
    mContentResolver = contentResolver;
    mLoaderManager = loaderManager;
    mArgs = args;
    mMyRepo = myRepo;
  }

  @Override
  protected void onCreate() {
    super.onCreate();

    // Loader ids: 43 = favorite competitions, 19 = favorite teams
    mLoaderManager.initLoader(43, null, this);
    mLoaderManager.initLoader(19, null, this);
    FcmHelper.syncSubscribedTeams();
  }

  @Override
  protected void onAttachView(FavoritesContract.View view) {
    super.onAttachView(view);
    if (mCompetitionList != null){
      view.setCompetitions(mCompetitionList);
    }

    if (mTeamList != null){
      view.setTeams(mTeamList);
    }
  }

  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    // Any other id gets null, so only ids 43 and 19 produce a loader.
    if (id == 43){
      return mMyRepo.getFavoriteCompetitions();
    }
    if (id == 19){
      return mMyRepo.getFavoriteTeams();
    }

    return null;
  }

  @Override
  public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
    if (loader.getId() == 43){
      // Each cursor row becomes one Competition, and the new list replaces the previous cache
      // rather than merging with it.
      mCompetitionList = DatabaseHelper.toList(new CompetitionExtraCursor(data), new DatabaseHelper.ObjectConverter<Competition, CompetitionExtraCursor>() {
        @Override
        public Competition getObject(CompetitionExtraCursor cursor) {
          return cursor.get();
        }
      });
      // With no view attached, the list is only kept for onAttachView to deliver.
      if (getView() != null) {
        getView().setCompetitions(mCompetitionList);
      }
    }
    if (loader.getId() == 19){
      List<Team> returnTeamList =  DatabaseHelper.toList(new TeamExtraCursor(data), new DatabaseHelper.ObjectConverter<Team, TeamExtraCursor>() {
        @Override
        public Team getObject(TeamExtraCursor cursor) {
          return cursor.get();
        }
      });

      // Rebuilt from scratch on each load, so teams from a previous cursor never survive.
      mTeamList = new ArrayList<>();

      // Drop teams with an id that is already in the list
      for (Team newTeam : returnTeamList){
        boolean contains = false;

        for (Team listTeam : mTeamList){
          if (newTeam.getId().equals(listTeam.getId())){
            contains = true;
          }
        }

        if (!contains){
          mTeamList.add(newTeam);
        }
      }


      if (getView() != null) {
        getView().setTeams(mTeamList);
      }
    }
  }

  @Override
  public void onLoaderReset(Loader<Cursor> loader) {
  }
}
