/*
 * Wraps the content ApiService calls for personalisation: one read of the option list, plus six
 * writes that set or delete favourite teams, combinations and competitions using an access token.
 * Each method builds an ApiCall, enqueues it, and maps the six ApiCallback outcomes onto the two
 * LoadDataCallback outcomes: success goes to onDataLoaded and everything else to
 * onDataNotAvailable. Unauthenticated, client and server errors each send a new Throwable with no
 * message, while network and unexpected errors pass the original exception on. The write methods
 * report success with null, since the response body is not read.
 */
package nl.vi.feature.my.source;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import nl.vi.model.db.PersonalisationOption;
import nl.vi.shared.base.LoadDataCallback;
import nl.vi.shared.network.ApiCall;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;

import retrofit2.Response;

/**
 * Holds no per-request state; each method builds its own ApiCall, so calls here share only the
 * ApiService.
 */
public class PersonalisationRetrofitDatasource {
    /**
     * The ApiService bound under the name CONTENT_API_SERVICE; every request below goes through
     * it.
     */
    private ApiService mApiService;

    @Inject
    PersonalisationRetrofitDatasource(@Named("CONTENT_API_SERVICE") ApiService apiService) {
        this.mApiService = apiService;
    }

    /**
     * Get the personalisation options and return the information to the callback.
     *
     * @param callback callback where te information can be received.
     */
    void getPersonalisationOptions(final LoadDataCallback<List<PersonalisationOption>> callback) {
        // Nothing is sent until enqueue; the result then arrives later in one of the ApiCallback
        // handlers below.
        ApiCall<List<PersonalisationOption>> call = mApiService.getPersonalisationOptions();
        call.enqueue(new ApiCallback<List<PersonalisationOption>>() {
            // The parsed list goes to the caller as is; PersonalisationRepo stores it before
            // forwarding it.
            @Override
            public void success(Response<List<PersonalisationOption>> response) {
                // Only this method accepts a null callback; each write method below calls its
                // callback without a check.
                if (callback != null) {
                    callback.onDataLoaded(response.body());
                }
            }

            // Unauthenticated, client and server errors all become a Throwable with no message, so
            // the caller cannot tell them apart or read the response.
            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(new Throwable());
                }
            }

            // Network and unexpected errors keep their original exception, so these are the only
            // two cases that give the caller a cause.
            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(e);
                }
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }
        });
    }

    /**
     * Sends the favorite combination ids to the retrofit interface
     *
     * @param combinationIds list holding all favorite combination ids
     * @param token accessToken
     * @param callback callback must return data in order to use this call
     */
    void setPersonalisationCombination(List<String> combinationIds, String token,
                           final LoadDataCallback<Object> callback) {
        // The ids and the token go to ApiService unchanged; how the token is attached to the
        // request is up to ApiService.
        ApiCall<Object> call = mApiService.setPersonalisationCombination(combinationIds, token);
        call.enqueue(new ApiCallback<Object>() {
            // The response is not read; null stands for success, and PersonalisationRepo turns it
            // into true.
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            // Failure mapping as in getPersonalisationOptions, except that the callback is not
            // null-checked.
            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends a delete combination call to the retrofit interface
     *
     * @param token accessToken
     * @param callback callback must return data in order to use this call
     */
    void removePersonalisationCombination(String token,
                                          final LoadDataCallback<Object> callback) {
        // Only the token is sent; the delete carries no ids.
        ApiCall<Object> call = mApiService.removePersonalisationCombination(token);
        call.enqueue(new ApiCallback<Object>() {
            // Success is reported with null, as in every write method here.
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends the favorite teams to the retrofit interface
     *
     * @param teamIds list of team ids
     * @param token accessToken
     * @param callback callback must return data in order to use this call
     */
    void setPersonalisationTeams(List<String> teamIds, String token,
                           final LoadDataCallback<Object> callback) {
        // The team list goes to setPersonalisationTeam on ApiService unchanged.
        ApiCall<Object> call = mApiService.setPersonalisationTeam(teamIds, token);
        call.enqueue(new ApiCallback<Object>() {
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            // Each of these HTTP failures ends up as onDataLoaded(false) in PersonalisationRepo,
            // because the repository ignores the Throwable.
            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends a delete team call to the retrofit interface
     *
     * @param token accessToken
     * @param callback callback must return data in order to use this call
     */
    void removePersonalisationTeams(String token, final LoadDataCallback<Object> callback) {
        // Only the token is sent; the delete carries no ids.
        ApiCall<Object> call = mApiService.removePersonalisationTeam(token);
        call.enqueue(new ApiCallback<Object>() {
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            // An IOException from the transport is forwarded as is, though PersonalisationRepo
            // still turns it into false.
            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends the favorite competitions to the retrofit interface
     *
     * @param competitionIds list of competition ids
     * @param token accessToken
     * @param callback callback must return data in order to use this call
     */
    void setPersonalisationCompetition(List<String>competitionIds, String token, final LoadDataCallback<Object> callback) {
        // The competition list goes to ApiService unchanged, with the same outcome mapping as the
        // other writes.
        ApiCall<Object> call = mApiService.setPersonalisationCompetition(competitionIds, token);
        call.enqueue(new ApiCallback<Object>() {
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

    /**
     * Sends a delete competition call to the retrofit interface
     *
     * @param  token accessToken
     * @param callback callback must return data in order to use this call
     */
    void removePersonalisationCompetition(String token, final LoadDataCallback<Object> callback) {
        // Only the token is sent; the delete carries no ids.
        ApiCall<Object> call = mApiService.removePersonalisationCompetition(token);
        call.enqueue(new ApiCallback<Object>() {
            @Override
            public void success(Response<Object> response) {
                callback.onDataLoaded(null);
            }

            @Override
            public void unauthenticated(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void clientError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void serverError(Response<?> response) {
                callback.onDataNotAvailable(new Throwable());
            }

            @Override
            public void networkError(IOException e) {
                callback.onDataNotAvailable(e);
            }

            // Any other Throwable from the call is forwarded unchanged.
            @Override
            public void unexpectedError(Throwable t) {
                callback.onDataNotAvailable(t);
            }
        });
    }

}
