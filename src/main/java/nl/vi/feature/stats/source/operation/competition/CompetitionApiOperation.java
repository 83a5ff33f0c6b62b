/*
 * Requests a sport's competition sections through a Retrofit ApiService and hands the parsed list
 * to a list callback when the response arrives. The method returns at once with null, because the
 * result arrives asynchronously.
 */
package nl.vi.feature.stats.source.operation.competition;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsListCallback;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.ApiService;

import retrofit2.Response;

public class CompetitionApiOperation implements BaseOperation<Competition, ArgsListCallback<Competition>, Void>, CompetitionOperation<Void> {

    /**
     * Set once by the constructor; getCompetitionSections uses it to build each request.
     */
    private ApiService mApi;

    public CompetitionApiOperation(final ApiService api) {
        mApi = api;
    }

    @Override
    public Void getCompetitionSections(final String sport, final FirebaseListDataCallback<CompetitionSection> callback) {
        // enqueue runs the call in the background and returns immediately. Whatever happens to the
        // request is reported later through one of the ApiCallback methods below.
        mApi.getCompetitionSections(sport).enqueue(new ApiCallback<List<CompetitionSection>>() {

            @Override
            public void success(final Response<List<CompetitionSection>> response) {
                // Only an HTTP 200 reaches the callback. A successful 204, for example, fails the
                // equality check, so onDatasetLoaded is never called for it.
                if (response.isSuccessful() && response.code() == HttpURLConnection.HTTP_OK) {
                    // The callback may be null; the request still runs, but its result then goes
                    // nowhere.
                    if (callback != null) {
                        callback.onDatasetLoaded(response.body());
                    }
                }
            }

            @Override
            public void clientError(final Response<?> response) {

            }

            @Override
            public void serverError(final Response<?> response) {

            }

            @Override
            public void unauthenticated(final Response<?> response) {

            }

            @Override
            public void unexpectedError(final Throwable t) {

            }

            @Override
            public void networkError(final IOException e) {

            }
        });

        // Null is the only value a Void can hold; the data travels through the callback instead.
        return null;
    }

    @Override
    public Void getCompetition(final String id, final FirebaseObjectDataCallback<Competition> callback) {
        return null;
    }

    @Override
    public void storeCompetitionSections(final String sport, final List<CompetitionSection> sections) {

    }

    @Override
    public void saveItemsList(final List<Competition> items) {

    }

    @Override
    public void saveItem(final Competition item) {

    }

    @Override
    public void removeItem(final Competition item) {

    }

    @Override
    public Void getAll(final ArgsListCallback<Competition> args) {
        return null;
    }

    @Override
    public void toggleFavoriteCompetition(final String sportId, final boolean isFavorite) {

    }
}
