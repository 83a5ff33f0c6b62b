/*
 * Fetches one month of match calendars from a remote JSON service and delivers them through the
 * list callback in the args, not as a return value. getAll turns the args timestamp into a
 * year-month key and queues the request, then returns at once. Later, one callback method reports
 * either the loaded list or that the data is not available.
 */
package nl.vi.feature.stats.source.operation.matchcalendar;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nl.vi.model.db.MatchCalendar;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsTimestamp;
import nl.vi.shared.network.ApiCallback;
import nl.vi.shared.network.FirebaseJsonService;
import nl.vi.shared.util.DateUtil;

import retrofit2.Response;

public class MatchCalendarApiOperation
        implements BaseOperation<MatchCalendar, ArgsTimestamp<MatchCalendar>, Void>, MatchCalendarOperation<Void> {

    /**
     * Builds the match-calendar request. It is set once in the constructor and shared by every
     * getAll call.
     */
    FirebaseJsonService mApi;

    public MatchCalendarApiOperation(FirebaseJsonService api) {
        mApi = api;
    }

    @Override
    public void removeItem(MatchCalendar item) {

    }

    @Override
    public void saveItem(MatchCalendar item) {

    }

    @Override
    public void saveItemsList(List<MatchCalendar> items) {

    }

    @Override
    public Void getAll(ArgsTimestamp<MatchCalendar> args) {
        // Read once and captured by the anonymous callback. Every branch below checks it for null,
        // so a null callback silently drops the outcome.
        FirebaseListDataCallback<MatchCalendar> dataCallback = args.getCallback();

        // The value from DateUtil.getYearMonth is the only request parameter. Timestamps that map
        // to the same key produce the same request.
        String from = DateUtil.getYearMonth(args.getTimestamp());
        // enqueue runs the call asynchronously, so getAll returns before any of these methods
        // fire.
        mApi.getMatchCalendar(from).enqueue(new ApiCallback<Map<String, MatchCalendar>>() {
            @Override
            public void success(Response<Map<String, MatchCalendar>> response) {
                // A successful response with a null body reports unavailability.
                if (response.isSuccessful() && response.body() != null && dataCallback != null) {
                    // The map keys are discarded. Only the values are copied into a fresh list, in
                    // the map's iteration order.
                    dataCallback.onDatasetLoaded(new ArrayList<>(response.body().values()));
                } else if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(null);
                }
            }

            // This hook and the next three report unavailability with a null cause, so the
            // receiver cannot tell them apart. Only unexpectedError forwards its throwable.
            @Override
            public void unauthenticated(Response<?> response) {
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(null);
                }
            }

            @Override
            public void clientError(Response<?> response) {
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(null);
                }
            }

            @Override
            public void serverError(Response<?> response) {
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(null);
                }
            }

            @Override
            public void networkError(IOException e) {
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(null);
                }
            }

            @Override
            public void unexpectedError(Throwable t) {
                if (dataCallback != null) {
                    dataCallback.onDataNotAvailable(t);
                }
            }
        });

        // Void result: the data reaches the caller only through dataCallback.
        return null;
    }
}
