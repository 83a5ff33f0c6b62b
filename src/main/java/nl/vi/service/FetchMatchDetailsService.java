package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import nl.vi.model.Match;
import nl.vi.util.Utils;

import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Service for fetching a match from the GSM Api.
 *
 */
public class FetchMatchDetailsService extends IntentService {

    /**
     * Holds at most 10 matches, counted by entry.
     */
    private static LruCache<Integer, Match> cache = new LruCache<>(10);

    public FetchMatchDetailsService(){
        super("nl.vi.FetchMatchDetailsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        int matchId = intent.getIntExtra("match_id", 0);

        Match match = cache.get(matchId);

        // Check if we already have the match in our cache and that it's finished: nothing will change
        if (match != null && match.getStatus() == Match.Status.FINISHED) {
            broadcastReady(matchId);
        } else {

            String url = String.format("http://api.globalsportsmedia.com/soccer/get_matches?detailed=yes&lang=nl&type=match&id=%d", matchId);

            InputStream in = null;
            try {
                HttpResponse res = Utils.fetchGsmApiResponse(url);

                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                factory.setNamespaceAware(false);
                XmlPullParser xpp = factory.newPullParser();
                in = res.getEntity().getContent();
                xpp.setInput(in, "UTF-8");

                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    // An exception while parsing one element discards the match held so far and
                    // parsing continues with the next event.
                    try {

                        // Parse each match element; the last one parsed is kept
                        if (eventType == XmlPullParser.START_TAG && "match".equals(xpp.getName())) {
                            match = new Match(xpp);
                        }

                    } catch (Exception ex) {
                        match = null;
                    }

                    eventType = xpp.next();
                }

                // If nothing was parsed and nothing was cached, match is null here, and the
                // failure broadcast below is sent.
                cache.put(match.getId(), match);
                // Broadcasts the id from the response, which is the id the cache entry is stored
                // under.
                broadcastReady(match.getId());

            } catch (Exception ex) {
                // Without a match id: the receivers take a broadcast with their match's id for
                // details that are ready.
                sendBroadcast(new Intent("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_DETAILS"));
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Broadcasts the result for this match(id)
     * @param matchId The match id for which the results are ready
     */
    private void broadcastReady(int matchId){
        Intent i = new Intent("nl.vi.BC_LOADING_STOP_MATCH_DETAILS");
        i.putExtra("match_id", matchId);
        sendBroadcast(i);
    }

    private int getInt(String integer){
        int result = 0;
        try {
            if (integer.length() != 0)
                result = Integer.parseInt(integer);
        } catch (NumberFormatException ex){
        }
        return result;
    }

    /**
     * Returns a match from cache or null.
     */
    public static Match getMatchDetails(int matchId) {
        // Returns null when the match was never fetched or has been evicted.
        return cache.get(matchId);
    }

    /**
     * Cleans the cache, freeing memory levels.
     */
    public static void free(){
        cache.evictAll();
    }

}
