/*
 * Fetches the suspended players, or the suspension warnings, for one match and caches the result
 * as a map from team id to Team. onHandleIntent picks the endpoint from the suspension_warnings
 * flag, parses every team element and stores the map. It then broadcasts stop, or
 * unable-to-connect after a caught error, with the flag and the match id. getSuspensions and
 * getSuspensionWarnings read both kinds back from the same eight-entry cache.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import nl.vi.model.Team;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchSuspensionsService extends IntentService {
    /**
     * Both kinds of result share these eight slots, so warnings and suspensions of different
     * matches evict one another.
     */
    private static LruCache<Integer, HashMap<Integer, Team>> cache = new LruCache<Integer, HashMap<Integer, Team>>(8);

    public FetchSuspensionsService() {
        super("nl.vi.FetchSuspensionsService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        boolean fetchWarnings = intent.getBooleanExtra("suspension_warnings", false);
        // With a missing match_id both kinds use key 0, where negating changes nothing, so they
        // overwrite each other.
        int matchId = intent.getIntExtra("match_id", 0);
        String url;
        
        if (fetchWarnings) {
            url = String.format("http://api.globalsportsmedia.com/soccer/get_suspensions_warning?id=%d&type=match", matchId);
        } else {
            url = String.format("http://api.globalsportsmedia.com/soccer/get_suspensions?id=%d", matchId);
        }

        HashMap<Integer, Team> suspensions = new HashMap<Integer, Team>();
        InputStream content = null;

        try {
            HttpResponse response = Utils.fetchGsmApiResponse(url);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            content = response.getEntity().getContent();
            xpp.setInput(content, "UTF-8");

            int eventType = xpp.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                // Parse team
                if (eventType == XmlPullParser.START_TAG && "team".equals(xpp.getName())) {
                    Team team = new Team(xpp);
                    // A team id that appears twice keeps only the later Team.
                    suspensions.put(team.getId(), team);
                }
                
                eventType = xpp.next();
            }

            /* Warnings are cached under the negated match id */
            if (fetchWarnings) {
                // For match 512, suspensions sit at key 512 and warnings at -512;
                // getSuspensionWarnings negates the same way, so the two must stay in step.
                cache.put(matchId*-1, suspensions);
            } else {
                cache.put(matchId, suspensions);
            }

            Intent broadcastIntent = new Intent("nl.vi.BC_LOADING_STOP_SUSPENSIONS");
            broadcastIntent.putExtra("suspension_warnings", fetchWarnings);
            broadcastIntent.putExtra("match_id", matchId);
            sendBroadcast(broadcastIntent);
            return;
        } catch (IOException e) {
            Debug.print(e);
        } catch (XmlPullParserException e) {
            Debug.print(e);
        } finally {
            if (content != null) {
                try {
                    content.close();
                } catch (IOException e) {
                    Debug.print(e);
                }
            }
        }

        // Reached only after a caught IO or XML error; other exceptions end the request with no
        // broadcast.
        Intent broadcastIntent = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_SUSPENSIONS");
        broadcastIntent.putExtra("suspension_warnings", fetchWarnings);
        broadcastIntent.putExtra("match_id", matchId);
        sendBroadcast(broadcastIntent);
    }

    public static HashMap<Integer, Team> getSuspensions(int matchId) {
        // Returns null when the match hasn't been fetched or its entry was evicted.
        return cache.get(matchId);
    }

    public static HashMap<Integer, Team> getSuspensionWarnings(int matchId) {
        return cache.get(matchId*-1);
    }
    
    public static void free() {
        cache.evictAll();
    }
}
