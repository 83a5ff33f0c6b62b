/*
 * Holds the user's favourite teams, combinations and competitions as three id lists and keeps the
 * interests view in step with them. onCreate starts a cursor loader whose rows become the option
 * list for the view. refreshMe fetches the current user and copies its favourites into the lists.
 * A click toggles one id in the list matching the option's type, sends that whole list to
 * PersonalisationRepo, and pushes the combined ids back to the view. Failed saves show an error
 * dialog, and an authorisation rejection also logs the user out.
 */
package nl.vi.feature.my.settings.interests;

import android.database.Cursor;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.model.db.PersonalisationOption;
import nl.vi.model.db.PersonalisationOptionCursor;
import nl.vi.model.db.User;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;

@PerView
public class InterestsPresenter extends InterestsContract.Presenter implements LoaderManager.LoaderCallbacks<Cursor> {

  private static final String TAG = "InterestsPresenter";
  /**
   * Loader ids already started through load, so that a repeat call restarts the loader instead of
   * initialising it again.
   */
  private ArrayMap<Integer, Boolean> mInitialisedLoaders = new ArrayMap<>();

  private LoaderManager mLoaderManager;
  private PersonalisationRepo mPersonalisationRepo;

  /**
   * Refilled in place by updateFavorites and toggled by clicks; each list is sent whole to the
   * repo for its type.
   */
  private List<String> mFavouriteTeams = new ArrayList<>();
  private List<String> mFavouriteCombinations = new ArrayList<>();
  private List<String> mFavouriteCompetitions = new ArrayList<>();

  private AuthHelper mAuthHelper;

  @Inject
  InterestsPresenter(LoaderManager loaderManager, PersonalisationRepo personalisationRepo,
      AuthorizationService authorizationService, @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
    // Uses the default ThirtyInch configuration. AuthHelper is built here from the two auth
    // services rather than injected.
    super(new TiConfiguration.Builder().build());
    mLoaderManager = loaderManager;
    mPersonalisationRepo = personalisationRepo;
    mAuthHelper = new AuthHelper(authorizationService, keycloakService);

  }

  @Override
  protected void onCreate() {
    super.onCreate();

    // Loader id 58 must match the cases in onCreateLoader and onLoadFinished, or onCreateLoader
    // throws.
    load(58, null, this);
  }

  /**
   * Clears and refills the existing lists instead of replacing them; addAll throws if any of the
   * user's getters returns null. The attached view then gets the merged ids.
   */
  private void updateFavorites(User user) {

    mFavouriteTeams.clear();
    mFavouriteTeams.addAll(user.getFavouriteTeams());

    mFavouriteCombinations.clear();
    mFavouriteCombinations.addAll(user.getFavouriteCombinations());

    mFavouriteCompetitions.clear();
    mFavouriteCompetitions.addAll(user.getFavouriteCompetitions());

    if (getView() != null) {
      getView().setPersonalisationItemSelected(combinePersonalisationIds());
    }
  }

  public boolean isLoggedIn() {
    // Only checks whether AuthHelper currently holds a user.
    return AuthHelper.getMe() != null;
  }

  @NonNull
  @Override
  public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    switch (id) {
      case 58:
        return mPersonalisationRepo.getPersonalisationOptions(null);
    }
    // Any id other than 58 fails fast with a RuntimeException.
    throw new RuntimeException("invalid loader id: " + id);
  }

  @Override
  public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
    List<PersonalisationOption> options;
    switch (loader.getId()) {
      case 58:
        PersonalisationOptionCursor optionCursor = new PersonalisationOptionCursor(cursor);
        // A null result becomes an empty list, so the view still clears its old chips.
        options = DatabaseHelper.toList(optionCursor, PersonalisationOptionCursor::get);
        if (options == null) {
          options = new ArrayList<>();
        }
        if (getView() != null) {
          getView().setPersonalisationOptions(options);
        }
    }
  }

  /**
   * Nothing to release, since no cursor reference is kept after onLoadFinished.
   */
  @Override
  public void onLoaderReset(@NonNull Loader<Cursor> loader) {
  }

  /**
   * Concatenates teams, then combinations, then competitions into a new list. For teams ["1"],
   * combinations [] and competitions ["5"] it returns ["1","5"]. Duplicates across types are kept.
   */
  private List<String> combinePersonalisationIds() {

    List<String> ids = new ArrayList<>();
    ids.addAll(mFavouriteTeams);
    ids.addAll(mFavouriteCombinations);
    ids.addAll(mFavouriteCompetitions);

    return ids;
  }

  private void load(int loaderId, Bundle args, LoaderManager.LoaderCallbacks<Cursor> callback) {
    // The containsKey check guards the unboxing of get, which would throw on a missing key.
    if (mInitialisedLoaders.containsKey(loaderId) && mInitialisedLoaders.get(loaderId)) {
      // The loader was already started once, so restart it to run the query again with the given
      // args.
      mLoaderManager.restartLoader(loaderId, args, callback);
    } else {
      mLoaderManager.initLoader(loaderId, args, callback);
      mInitialisedLoaders.put(loaderId, true);
    }
  }

  @Override
  void personalisationItemClicked(PersonalisationOption item) {

    // The type string picks the list. Any other type changes nothing and sends nothing, though the
    // view is still refreshed. Each branch toggles the id: with competitions ["5"], clicking
    // competition "5" leaves [] and leads to removeFavoriteCompetition.
    switch (item.getType()) {
      case "competitie":
        if (mFavouriteCompetitions.contains(item.getId())) {
          mFavouriteCompetitions.remove(item.getId());
        }
        else {
          mFavouriteCompetitions.add(item.getId());
        }
        updateCompetitionRemoteUser();
        break;
      case "combinatie":
        if (mFavouriteCombinations.contains(item.getId())) {
          mFavouriteCombinations.remove(item.getId());
        }
        else {
          mFavouriteCombinations.add(item.getId());
        }
        updateCombinationRemoteUser();
        break;
      case "team":
        if (mFavouriteTeams.contains(item.getId())) {
          mFavouriteTeams.remove(item.getId());
        }
        else {
          mFavouriteTeams.add(item.getId());
        }
        updateTeamsRemoteUser();
        break;
    }

    // The view shows the new selection at once, before the remote save reports back.
    if (getView() != null) {
      getView().setPersonalisationItemSelected(combinePersonalisationIds());
    }
  }

  @Override
  void refreshMe() {
    // On failure nothing happens, so the lists and the shown selection keep their previous values.
    mAuthHelper.refreshMe(new AuthHelper.RefreshUserCallback() {
      @Override
      public void success(User user) {
        if (getView() != null && getView().getBaseActivity() != null) {
          // Login status is sent through the activity's getElriFenHelper before the favourites are
          // applied.
          getView().getBaseActivity().getElriFenHelper().sendLoginStatus();
        }

        updateFavorites(user);
      }

      @Override
      public void failed() {

      }
    });
  }

  private void showError() {
    if (getView() != null) {
      getView().showSaveError();
    }
  }

  /**
   * An empty list goes to the repo's remove call instead of being sent; otherwise the full list is
   * passed to the set call. A false result shows the error dialog, and a throwable goes to
   * handleUpdateException.
   */
  private void updateCombinationRemoteUser() {

    if (mFavouriteCombinations.isEmpty()) {
      mPersonalisationRepo.removeFavoriteCombination(new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    } else {

      mPersonalisationRepo.setFavoriteCombination(mFavouriteCombinations, new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    }
  }

  /**
   * Same pattern as updateCombinationRemoteUser, applied to teams.
   */
  private void updateTeamsRemoteUser() {

    if (mFavouriteTeams.isEmpty()) {
      mPersonalisationRepo.removeFavoriteTeams(new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    } else {

      mPersonalisationRepo.setFavoriteTeams(mFavouriteTeams, new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    }
  }

  /**
   * Same pattern again, applied to competitions.
   */
  private void updateCompetitionRemoteUser() {

    if (mFavouriteCompetitions.isEmpty()) {
      mPersonalisationRepo.removeFavoriteCompetition(new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    } else {

      mPersonalisationRepo.setFavoriteCompetition(mFavouriteCompetitions, new LoadDataCallback<Boolean>() {
        @Override
        public void onDataLoaded(Boolean data) {
          if (!data) {
            showError();
          }
        }

        @Override
        public void onDataNotAvailable(Throwable throwable) {
          handleUpdateException(throwable);
        }
      });
    }
  }

  /**
   * Only an AuthorizationException with type 2 counts as a rejection: the user is logged out, then
   * the view shows the error and reacts to the logout. Every other throwable, null included, just
   * shows the error.
   */
  private void handleUpdateException(Throwable throwable) {
    if (throwable instanceof AuthorizationException && ((AuthorizationException) throwable).type == 2) {
      // Authorization was rejected, log the user out
      AuthHelper.logout();

      if (getView() != null) {
        getView().showSaveError();
        getView().userLoggedOut();
      }
    } else {
      showError();
    }
  }

}
