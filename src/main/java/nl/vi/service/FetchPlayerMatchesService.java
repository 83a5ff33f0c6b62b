/*
 * Fetches one player's matches, keeps the five latest already-played matches from non-youth
 * competitions, and caches them under the player id. onHandleIntent downloads and parses the XML,
 * fills the static cache, then broadcasts a stop action with the player id. After a caught IO or
 * XML error it broadcasts an unable-to-connect action instead. Receivers read the list back
 * through getMatches, so the cache is filled before the stop broadcast goes out; free empties it
 * for every player.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import nl.vi.model.Match;
import nl.vi.model.VICompetition;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchPlayerMatchesService extends IntentService {
    /**
     * Holds at most five players; once a player is evicted, getMatches returns null for that
     * player until it is fetched again.
     */
    private static LruCache<Integer, ArrayList<Match>> cache = new LruCache<Integer, ArrayList<Match>>(5);

    public FetchPlayerMatchesService() {
        super("nl.vi.FetchPlayerMatchesService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing id extra yields -1, which ends the request with no broadcast of either kind.
        int playerId = intent.getIntExtra("id", -1);
        if (playerId == -1) {
            Debug.print("Invalid playerId for fetching matches");
            return;
        }

        String url = String.format("http://api.globalsportsmedia.com/soccer/get_matches?detailed=no&lang=nl&type=player&id=%d", playerId);
        Debug.print("Fetching player matches: " + url);

        InputStream in = null;
        try {
            HttpResponse response = Utils.fetchGsmApiResponse(url);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            in = response.getEntity().getContent();
            xpp.setInput(in, "UTF-8");

            int eventType = xpp.getEventType();
            ArrayList<Match> matches = new ArrayList<Match>();
            while (eventType != XmlPullParser.END_DOCUMENT) {
              if (eventType == XmlPullParser.START_TAG && "competition".equals(xpp.getName())) {
                  // VICompetition reads from the same parser, and the loop continues from wherever
                  // that constructor leaves it.
                  VICompetition competition = new VICompetition(xpp);
                  
                  /* Skip youth competitions */
                  if (!competition.getTeamtype().equals("youth")) {
                      Debug.print("Non-youth competition: ", competition.getId());
                      Debug.print("Has ", competition.getMatches().size(), " matches.");
                      matches.addAll(competition.getMatches());
                  }
              }
              
              eventType = xpp.next();
            }
            
            Debug.print("Total of " + matches.size() + " potential matches.");

            /* Keep the five most recent matches played before now */
            Collections.sort(matches);
            // Collections.sort uses Match's natural ordering, and the reverse flips that order
            // before the selection loop walks it.
            Collections.reverse(matches); // descending
            
            ArrayList<Match> fiveMatches = new ArrayList<Match>(5);
            Date today = new Date();
            for (Match m : matches) {
                if (m.getDatetime().before(today)) {
                    fiveMatches.add(m);
                }

                // The size check comes after the add, so the loop stops right after the fifth past
                // match; with fewer past matches the list is shorter, possibly empty.
                if (fiveMatches.size() >= 5) {
                    break;
                }
            }
            Debug.print("Total of " + fiveMatches.size() + " matches selected.");

            // An empty list is cached too, so "no past matches" differs from a null "not loaded"
            // lookup.
            cache.put(playerId, fiveMatches);

            Intent broadcastIntent = new Intent("nl.vi.BC_LOADING_STOP_PLAYER_INTERLANDS");
            broadcastIntent.putExtra("id", playerId);
            sendBroadcast(broadcastIntent);
            return;
        } catch (IOException e) {
            Debug.print(e);
        } catch (XmlPullParserException e) {
            Debug.print(e);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    Debug.print(e);
                }
            }
        }

        // Reached only after an IOException or XmlPullParserException; other exceptions leave the
        // method without either broadcast.
        Intent broadcastIntent = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_INTERLANDS");
        broadcastIntent.putExtra("id", playerId);
        sendBroadcast(broadcastIntent);
    }

    public static ArrayList<Match> getMatches(int playerId) {
        return cache.get(playerId);
    }

    public static void free() {
        cache.evictAll();
    }
}
