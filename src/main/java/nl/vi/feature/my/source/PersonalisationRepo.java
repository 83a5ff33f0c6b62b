/*
 * Manages the signed-in user's personalisation data. Reading the option list uses both the remote
 * datasource and the database datasource, while every favourite change goes to the remote
 * datasource only. A read starts a remote fetch, copies its result into the database datasource,
 * and returns the database's cursor loader at once, without waiting for the fetch. Each of the six
 * write methods takes the AuthState held by AuthHelper, asks AppAuth for a fresh access token,
 * hands the state back to AuthHelper, and only then sends the change with that token. The result
 * reaches the caller's callback as true, false or an error.
 */
package nl.vi.feature.my.source;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.loader.content.Loader;

import java.util.List;

import javax.inject.Inject;

import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationService;

import nl.vi.model.db.PersonalisationOption;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.helper.AuthHelper;

/**
 * Keeps no cached data of its own; state lives in the two datasources and in the AuthState that
 * AuthHelper holds.
 */
public class PersonalisationRepo {
    /**
     * Remote datasource, used for the one read and for all six writes.
     */
    private final PersonalisationRetrofitDatasource mRetrofit;
    /**
     * Local datasource; only getPersonalisationOptions uses it, both to store fetched options and
     * to supply the returned loader.
     */
    private PersonalisationDatabaseDatasource mDatabase;
    /**
     * AppAuth service that performActionWithFreshTokens uses when the stored token has to be
     * refreshed before use.
     */
    private AuthorizationService mAuthorizationService;

    /**
     * Injected constructor, reached through PersonalisationRepo_Factory; it only stores the three
     * collaborators.
     */
    @Inject
    PersonalisationRepo(PersonalisationRetrofitDatasource retrofit,
                        PersonalisationDatabaseDatasource database,
                        AuthorizationService authorizationService) {
        this.mRetrofit = retrofit;
        this.mDatabase = database;
        this.mAuthorizationService = authorizationService;
    }

    /**
     * Get the cursorloader that load the personalisation options
     *
     * @param callback optional listener to check if data is available
     * @return loader for the personalisation options
     */
    public Loader<Cursor> getPersonalisationOptions(
            final LoadDataCallback<List<PersonalisationOption>> callback) {

        // Get the data from the retrofit data source
        mRetrofit.getPersonalisationOptions(new LoadDataCallback<List<PersonalisationOption>>() {
            // On a successful remote fetch the list is written to the database datasource first
            // and only then forwarded, so the stored copy is in place before the caller hears of
            // it.
            @Override
            public void onDataLoaded(List<PersonalisationOption> data) {
                mDatabase.storePersonalisation(data);
                // The callback is optional here; with null the caller relies only on the returned
                // loader.
                if (callback != null) {
                    callback.onDataLoaded(data);
                }
            }

            // A failed fetch stores nothing, so the database datasource keeps whatever it held
            // before; the error is only forwarded.
            @Override
            public void onDataNotAvailable(Throwable e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }
        });

        // Runs right after the fetch is enqueued, not after it completes, so the loader is
        // returned at once; the same callback is also handed to the database datasource.
        return mDatabase.getPersonalisationOptions(callback);
    }

    /**
     * Stores the given the team ids in the data source
     *
     * @param teamIds list of team id's
     * @param callback listener that receives the result
     */
    public void setFavoriteTeams(final List<String> teamIds, final LoadDataCallback<Boolean> callback) {
        // AppAuth decides whether a token refresh is needed; the lambda then receives either an
        // access token or the error.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            // The AuthState goes back to AuthHelper before any branch, so a refreshed token, or an
            // error recorded in the state, is kept even when ex is set and the method returns
            // early.
            AuthHelper.setAuthState(authState);
            // Only a token failure reaches onDataNotAvailable; failures of the request itself
            // become onDataLoaded(false) further down.
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            // With no error but a null or empty token, nothing is sent and the result is false.
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.setPersonalisationTeams(teamIds, accessToken, new LoadDataCallback<Object>() {
                // The response content is ignored; any success counts as true.
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                // The request's Throwable is dropped here, so a rejected request and a network
                // failure both arrive as false.
                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

    /**
     * Removes the favorite teams
     *
     * @param callback listener that receives the result
     */
    public void removeFavoriteTeams(final LoadDataCallback<Boolean> callback) {
        // Same token flow as setFavoriteTeams, but the delete request carries only the token and
        // no ids.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            AuthHelper.setAuthState(authState);
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.removePersonalisationTeams(accessToken, new LoadDataCallback<Object>() {
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

    /**
     * Stores the given favorite combinations ids the data source
     *
     * @param combinationIds list of combination ids
     * @param callback listener that receives the result
     */
    public void setFavoriteCombination(List<String> combinationIds,
                                       final LoadDataCallback<Boolean> callback) {
        // combinationIds is not declared final but is effectively final, which the lambda capture
        // below requires; reassigning it in this method would stop it compiling.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            AuthHelper.setAuthState(authState);
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.setPersonalisationCombination(combinationIds, accessToken, new LoadDataCallback<Object>() {
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

    /**
     * Removes the favorite combinations
     *
     * @param callback listener that receives the result
     */
    public void removeFavoriteCombination(final LoadDataCallback<Boolean> callback) {
        // Same token flow as the other removals; only the token is sent.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            AuthHelper.setAuthState(authState);
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.removePersonalisationCombination(accessToken, new LoadDataCallback<Object>() {
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

    /**
     * Stores the given the competition ids in the data source
     *
     * @param competitionIds list of competition id's
     * @param callback listener that receives the result
     */
    public void setFavoriteCompetition(List<String> competitionIds,
                                       final LoadDataCallback<Boolean> callback) {
        // As with combinationIds, competitionIds must stay effectively final for the lambda to
        // capture it.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            AuthHelper.setAuthState(authState);
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.setPersonalisationCompetition(competitionIds, accessToken, new LoadDataCallback<Object>() {
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

    /**
     * Removes the favorite competitions
     *
     * @param callback listener that receives the result
     */
    public void removeFavoriteCompetition(final LoadDataCallback<Boolean> callback) {
        // Same token flow as the other removals; only the token is sent.
        AuthState authState = AuthHelper.getAuthState();
        authState.performActionWithFreshTokens(mAuthorizationService, (accessToken, idToken, ex) -> {
            AuthHelper.setAuthState(authState);
            if (ex != null) {
                callback.onDataNotAvailable(ex);
                return;
            }
            if (TextUtils.isEmpty(accessToken)) {
                callback.onDataLoaded(false);
                return;
            }

            // Call the retrofit data source
            mRetrofit.removePersonalisationCompetition(accessToken, new LoadDataCallback<Object>() {
                @Override
                public void onDataLoaded(Object data) {
                    callback.onDataLoaded(true);
                }

                @Override
                public void onDataNotAvailable(Throwable e) {
                    callback.onDataLoaded(false);
                }
            });
        });
    }

}
