/*
 * Loads matches over HTTP through a Retrofit service. Only getAll does work here. It enqueues an
 * asynchronous request for matches after the range start and returns null at once. Later it passes
 * the response map's values to the callback held in the args, or reports that data is unavailable.
 */
package nl.vi.feature.stats.source.operation.match;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.vi.model.db.Match;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsMatchRange;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.FirebaseJsonService;

import retrofit2.Response;

/**
 * API operation for match
 */
public class MatchApiOperation implements BaseOperation<Match, ArgsMatchRange, Void>, MatchOperation<Void> {

    /**
     * Retrofit service for the JSON endpoint, set once in the constructor and used only by getAll.
     */
    private FirebaseJsonService mFirebaseJsonService;

    public MatchApiOperation(FirebaseJsonService firebaseJsonService) {
        mFirebaseJsonService = firebaseJsonService;
    }

    @Override
    public Void getAll(ArgsMatchRange args) {
        // Captured once so every branch below checks the same reference; with a null callback the
        // request still runs but its outcome goes nowhere.
        final FirebaseListDataCallback<Match> callback = args.getCallback();

        // Only the range start is sent, as its decimal string, so the range end does not limit
        // this request; enqueue returns before any response arrives.
        mFirebaseJsonService.getMatchesAfter(String.valueOf(args.getStart())).enqueue(new ApiCallback<Map<String, Match>>() {
            @Override
            public void success(Response<Map<String, Match>> response) {
                // A response that is not successful, or that has a null body, calls neither
                // onDatasetLoaded nor onDataNotAvailable.
                if (response.isSuccessful() && response.body() != null) {

                    // The body maps keys to matches; only the values are kept, in the map's
                    // iteration order, and the keys are dropped.
                    final List<Match> models = new ArrayList<>(response.body().values());
                    if (callback != null) {
                        args.getCallback().onDatasetLoaded(models);
                    }
                }
            }

            // The unauthenticated, client, server and network branches all report unavailability
            // with a null throwable, so the caller cannot tell them apart.
            @Override
            public void unauthenticated(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(null);
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(null);
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (callback != null) {
                    callback.onDataNotAvailable(null);
                }
            }

            @Override
            public void networkError(IOException e) {
                if (callback != null) {
                    callback.onDataNotAvailable(null);
                }
            }

            // Only this branch passes the cause on to the callback.
            @Override
            public void unexpectedError(Throwable t) {
                if (callback != null) {
                    callback.onDataNotAvailable(t);
                }
            }
        });

        return null;
    }

    @Override
    public Void getMatchesByDay(FirebaseListDataCallback<Match> callback, long dayId) {
        return null;
    }

    @Override
    public Void getLiveMatches(FirebaseListDataCallback<Match> callback, boolean onlyMy) {
        return null;
    }

    @Override
    public Void getMyLiveMatches(FirebaseListDataCallback<Match> callback) {
        return null;
    }

    @Override
    public Void getMatchesForTournament(String id, FirebaseListDataCallback<Match> callback) {
        return null;
    }

    @Override
    public Void getMatchesForIds(List<String> ids, FirebaseListDataCallback<Match> callback) {
        return null;
    }

    @Override
    public Void getMatchesForTeam(String teamId, FirebaseListDataCallback<Match> callback) {
        return null;
    }

    @Override
    public Void getMatch(String matchId, FirebaseObjectDataCallback<Match> callback) {
        return null;
    }

    @Override
    public void toggleFavoriteMatch(String matchId, boolean isFavorite) {

    }

    @Override
    public void saveItem(Match item) {

    }

    @Override
    public void saveItemsList(List<Match> list) {

    }

    @Override
    public void removeItem(Match item) {

    }

    @Override
    public void toggleFavoriteMatches(List<String> matchIds, boolean isFavorite) {

    }

    @Override
    public void toggleMatchNotifications(String matchId, boolean notificationsEnabled) {

    }

    @Override
    public void toggleMatchesNotifications(List<String> matchIds, boolean isFavorite) {

    }
}
