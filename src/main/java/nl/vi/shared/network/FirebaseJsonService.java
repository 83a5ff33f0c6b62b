/*
 * Fetches match data as JSON objects decoded into string-keyed maps. The leading slash in each
 * path makes Retrofit resolve it from the host root, dropping any path in the base URL.
 */
package nl.vi.shared.network;

import java.util.Map;

import nl.vi.model.db.Match;
import nl.vi.model.db.MatchCalendar;

import retrofit2.http.GET;
import retrofit2.http.Path;

public interface FirebaseJsonService {

    @GET("/v2/calendar_matches/{yearmonth}.json")
    ApiCall<Map<String, MatchCalendar>> getMatchCalendar(@Path("yearmonth") String yearMonth);

    @GET("/v2/matches_dates/{daytimestamp}.json")
    ApiCall<Map<String, Match>> getMatchesAfter(@Path("daytimestamp") String daytimestamp);

}
