/*
 * Downloads one team's squad and caches the parsed Team objects in a static fifteen-entry cache
 * that callers query with getTeam. onHandleIntent sends a loading-start broadcast before the
 * download and a stop or unable-to-connect broadcast after it, both carrying the requested team
 * id. free evicts every cached team.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import nl.vi.model.Team;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Download a team from the API in the background.
 * It can be accessed by asking for the teamId, but
 * will probably be null for some time.
 */
public class FetchSquadsService extends IntentService {
    /**
     * Keys are the ids read from the response, not the requested id, so getTeam finds a squad only
     * under the id the API reports.
     */
    private static LruCache<Integer, Team> cache = new LruCache<Integer, Team>(15);

    public FetchSquadsService() {
        super("nl.vi.FetchSquadService");

        // With redelivery the system resends an unfinished intent if the process dies
        // mid-download.
        setIntentRedelivery(true);

        Debug.print("FetchSquadService", "Construct");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Debug.print("FetchSquadService", "onHandleIntent");

        int teamId = intent.getIntExtra("team_id", 0);
        String type = "team";
        boolean success = false;

        // An Error that this method does not catch, so a missing or non-positive team_id fails the
        // request before any broadcast is sent.
        if (teamId < 1) {
            throw new Error("You need to specify a valid team id for download a Squad");
        }

        Intent broadcastIntent = new Intent();
        broadcastIntent.setAction("nl.vi.BC_LOADING_START_SQUAD");
        broadcastIntent.putExtra("team_id", teamId);
        sendBroadcast(broadcastIntent);

        success = downloadSquad(teamId, type);

        broadcastIntent = new Intent();
        if (success) {
            broadcastIntent.setAction("nl.vi.BC_LOADING_STOP_SQUAD");
        } else {
            broadcastIntent.setAction("nl.vi.BC_UNABLE_TO_CONNECT_SQUAD");
        }

        broadcastIntent.putExtra("team_id", teamId);
        sendBroadcast(broadcastIntent);
    }

    public static Team getTeam(int teamId) {
        return cache.get(teamId);
    }
    
    public static void free() {
        cache.evictAll();
    }

    private boolean downloadSquad(int id, String type) {
        // %s renders the int as its decimal string, so id 42 becomes "id=42".
        String url = String.format("http://api.globalsportsmedia.com/soccer/get_squads?id=%s&type=%s", id, type);
        Debug.print("FetchSquadService", "Downloading squad from: " + url);

        InputStream in = null;
        try {
            HttpResponse response = Utils.fetchGsmApiResponse(url);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            in = response.getEntity().getContent();
            xpp.setInput(in, "UTF-8");

            int eventType = xpp.getEventType();
            Team team;

            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "team".equals(xpp.getName())) {
                    team = new Team(xpp);
                    // Every team element in the response is cached, so a response with several
                    // teams fills several slots and can evict other teams.
                    cache.put(team.getId(), team);
                }

                eventType = xpp.next();
            }

            // True even when no team element was found; getTeam then returns null despite the stop
            // broadcast.
            return true;
        } catch (MalformedURLException e) {
            // MalformedURLException extends IOException, so this clause has to come before the
            // IOException one to log its own message.
            Debug.print(e, "Broken URL");
        } catch (IOException e) {
            Debug.print(e, "IOException");
        } catch (XmlPullParserException e) {
            Debug.print(e, "XML error");
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Debug.print(e, "IOException");
                }
            }
        }

        return false;
    }
}
