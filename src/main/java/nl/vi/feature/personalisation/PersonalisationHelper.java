/*
 * Tracks which teams and competitions are offered as personalisation options and which ones the
 * user has marked as favourites. init starts a cursor loader that fills the option list and asks
 * the auth helper to refresh the user, whose favourite ids then replace the local lists.
 * isPersonalisationOption answers from these in-memory lists only, so it reports false until both
 * loads have arrived. updateTeam and updateCompetition change the local id list first and then
 * send the whole list to the repository, telling the caller only about failures.
 */
package nl.vi.feature.personalisation;

import android.database.Cursor;
import android.os.Bundle;
import android.util.Log;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Named;
import javax.inject.Singleton;

import net.openid.appauth.AuthorizationService;

import nl.vi.feature.my.source.PersonalisationRepo;
import nl.vi.model.ICompetition;
import nl.vi.model.db.PersonalisationOption;
import nl.vi.model.db.PersonalisationOptionCursor;
import nl.vi.model.db.Team;
import nl.vi.model.db.User;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.network.KeycloakService;

@Singleton
public class PersonalisationHelper implements LoaderManager.LoaderCallbacks<Cursor> {

	private static final String TAG = "PersonalisationHelper";
	private static final int PERSONALISATION_OPTIONS_LOADER_ID = 58;
	private PersonalisationRepo repo;
	/**
	 * Replaced as a whole in onLoadFinished. While it is empty, initLoading starts a load.
	 */
	private List<PersonalisationOption> personalisationOptions = new ArrayList<>();
	/**
	 * Each update sends this entire list to the repository, not only the changed id.
	 */
	private List<String> favouriteTeamIds = new ArrayList<>();
	private List<String> favouriteCompetitionIds = new ArrayList<>();
	/**
	 * Set by the first initLoading call, so later calls restart the existing loader instead of
	 * initialising it again.
	 */
	private boolean loaderStarted;
	private final AuthHelper authHelper;

	public PersonalisationHelper(PersonalisationRepo repo, AuthorizationService authService, @Named("KEYCLOAK_SERVICE") KeycloakService keycloakService) {
		this.repo = repo;
		this.authHelper = new AuthHelper(authService, keycloakService);
	}

	public void init(LoaderManager loaderManager) {
		initLoading(loaderManager);
		initFavourites();
	}

	public PersonalFavourite isPersonalisationOption(Team team) {
		return isPersonalFavorite("team", team.getId());
	}

	public PersonalFavourite isPersonalisationOption(ICompetition competition) {
		return isPersonalFavorite("competitie", competition.getId());
	}

	/**
	 * Uses local state only. isPersonalisationOption is set when a loaded option matches both type
	 * and id, and isFavourite comes from the list for that type. For example, type "team" and id
	 * "12" with favouriteTeamIds ["12"] give isFavourite true even when no option matches. A null
	 * type or id, or another type, returns the PersonalFavourite with neither field set here.
	 */
	private PersonalFavourite isPersonalFavorite(String type, String id) {
		PersonalFavourite result = new PersonalFavourite();
		if (type == null || id == null) {
			return result;
		}

		for (PersonalisationOption option : personalisationOptions) {
			if (option.getType().equals(type) && id.equals(option.getId())) {
				result.isPersonalisationOption = true;
			}
		}

		switch (type) {
			case "competitie":
				result.isFavourite = favouriteCompetitionIds.contains(id);
				break;
			case "team":
				result.isFavourite = favouriteTeamIds.contains(id);
				break;
		}
		return result;
	}

	private void initFavourites() {
		// The refresh is asynchronous, so the favourite lists keep their old contents until
		// success runs.
		authHelper.refreshMe(new AuthHelper.RefreshUserCallback() {
			@Override
			public void success(User user) {
				// The list objects stay the same; their contents are replaced by the user's ids
				// rather than merged.
				favouriteTeamIds.clear();
				favouriteTeamIds.addAll(user.getFavouriteTeams());

				favouriteCompetitionIds.clear();
				favouriteCompetitionIds.addAll(user.getFavouriteCompetitions());
			}

			@Override
			public void failed() {

			}
		});
	}

	private void initLoading(LoaderManager loaderManager) {
		Log.e(TAG, "PersonalisationHelper.initLoading personalisationOptions.size: " + personalisationOptions.size());
		// After a load has filled the options, a repeated init does no loader work.
		if (personalisationOptions.isEmpty()) {
			if (!loaderStarted) {
				loaderStarted = true;
				loaderManager.initLoader(PERSONALISATION_OPTIONS_LOADER_ID, null, this);
			} else {
				loaderManager.restartLoader(PERSONALISATION_OPTIONS_LOADER_ID, null, this);
			}
		}
	}

	// Loader Callbacks

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		return repo.getPersonalisationOptions(null);
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		// Each cursor row becomes one PersonalisationOption through
		// PersonalisationOptionCursor::get.
		personalisationOptions = DatabaseHelper.toList(new PersonalisationOptionCursor(cursor), PersonalisationOptionCursor::get);
		Log.e(TAG, "onLoadFinished personalisationOptions.size: " + personalisationOptions.size());
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	/**
	 * The contains check keeps each id at most once, and remove does nothing for an absent id. The
	 * local change stays even if the remote call fails.
	 */
	public void updateCompetition(ICompetition competition, boolean favorite, UpdateListener listener) {
		String id = competition.getId();

		if (favorite) {
			if (!favouriteCompetitionIds.contains(id)) {
				favouriteCompetitionIds.add(id);
			}
		} else {
			favouriteCompetitionIds.remove(id);
		}


		updateCompetitionRemoteUser(listener);
	}

	private void updateCompetitionRemoteUser(UpdateListener listener) {
		// An empty list is cleared through a removal call instead of being set. A false result or
		// no data calls listener.onError, and success calls nothing.
		if (favouriteCompetitionIds.isEmpty()) {
			repo.removeFavoriteCompetition(new LoadDataCallback<Boolean>() {
				@Override
				public void onDataLoaded(Boolean success) {
					if (!success && listener != null) {
						listener.onError();
					}
				}

				@Override
				public void onDataNotAvailable(Throwable error) {
					if (listener != null) {
						listener.onError();
					}
				}
			});
		} else {
			repo.setFavoriteCompetition(favouriteCompetitionIds, new LoadDataCallback<Boolean>() {
				@Override
				public void onDataLoaded(Boolean success) {
					if (!success && listener != null) {
						listener.onError();
					}
				}

				@Override
				public void onDataNotAvailable(Throwable error) {
					if (listener != null) {
						listener.onError();
					}
				}
			});
		}
	}

	/**
	 * Follows the same add, remove and sync rules as updateCompetition, applied to
	 * favouriteTeamIds.
	 */
	public void updateTeam(Team team, boolean selected, UpdateListener listener) {
		String id = team.getId();

		if (selected) {
			if (!favouriteTeamIds.contains(id)) {
				favouriteTeamIds.add(id);
			}
		} else {
			favouriteTeamIds.remove(id);
		}


		updateTeamsRemoteUser(listener);
	}

	private void updateTeamsRemoteUser(UpdateListener listener) {
		if (favouriteTeamIds.isEmpty()) {
			repo.removeFavoriteTeams(new LoadDataCallback<Boolean>() {
				@Override
				public void onDataLoaded(Boolean success) {
					if (!success && listener != null) {
						listener.onError();
					}
				}

				@Override
				public void onDataNotAvailable(Throwable error) {
					if (listener != null) {
						listener.onError();
					}
				}
			});
		} else {
			repo.setFavoriteTeams(favouriteTeamIds, new LoadDataCallback<Boolean>() {
				@Override
				public void onDataLoaded(Boolean success) {
					if (!success && listener != null) {
						listener.onError();
					}
				}

				@Override
				public void onDataNotAvailable(Throwable error) {
					if (listener != null) {
						listener.onError();
					}
				}
			});
		}
	}

	/**
	 * Only failures are reported.
	 */
	public interface UpdateListener {
		void onError();
	}
}
