/*
 * Fetches one match's statistics XML for the requested match id, keeps the parsed result in a
 * static cache of up to 10 entries, and broadcasts either that stats are ready or that loading
 * failed. Callers then read results through getMatchStatistics, keyed by the id carried in the
 * ready broadcast.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

import nl.vi.model.MatchStats;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Service for fetching the statistics of a match from the GSM Api.
 *
 */
public class FetchMatchStatisticsService extends IntentService {

    private static LruCache<Integer, MatchStats> cache = new LruCache<>(10);

    public FetchMatchStatisticsService() {
        super("nl.vi.FetchMatchStatisticsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        MatchStats stats = null;
        int matchId = intent.getIntExtra("match_id", 0);
        // A missing match_id extra gives 0, which is still requested and is echoed in the failure
        // broadcast.
        String url = String.format("http://api.globalsportsmedia.com/soccer/get_match_statistics?id=%d", matchId);

        Debug.print("Fetching stats: " + url);

        InputStream content = null;
        try {
            HttpResponse res = Utils.fetchGsmApiResponse(url);

            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            content = res.getEntity().getContent();
            parser.setInput(content, "UTF-8");

            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "match".equals(parser.getName())) {
                    // Each match element replaces the previous result, so the last one in the
                    // document is kept.
                    stats = new MatchStats(parser);
                }

                eventType = parser.next();
            }

            if (stats != null) {
                cache.put(stats.getId(), stats);

                Intent i = new Intent("nl.vi.BC_LOADING_STOP_MATCH_STATS");
                // Carries the id parsed from the feed, which is also the cache key, rather than
                // the requested id.
                i.putExtra("match_id", stats.getId());
                sendBroadcast(i);
                return;
            }
        } catch (IOException | XmlPullParserException ex) {
            Debug.print(ex);
        } finally {
            closeQuietly(content);
        }

        // Reached when no match element was found or an I/O or XML error was caught.
        Intent i = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_STATS");
        i.putExtra("match_id", matchId);
        sendBroadcast(i);
    }

    public static MatchStats getMatchStatistics(int matchId) {
        return cache.get(matchId);
    }

    public static void free() {
        cache.evictAll();
    }

    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException ex) {
            Debug.print(ex);
        }
    }

}
