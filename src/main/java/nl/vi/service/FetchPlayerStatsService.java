/*
 * Downloads a player's goal, yellow-card and red-card statistics and caches each parsed result in
 * a static five-entry cache keyed by the full request URL. onHandleIntent builds the URL from the
 * id, type and optional team id extras and sends a loading-start broadcast. It then runs
 * downloadPlayerStatistics on the worker thread and broadcasts either a stop or an
 * unable-to-connect action echoing type, id and team id. The static getters rebuild the URL in
 * getStats and look it up, so both URL formats must stay identical character for character or
 * every lookup misses.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import nl.vi.model.PlayerStats;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchPlayerStatsService extends IntentService {
    /**
     * Keys are URLs, so the same player with and without a team id occupies two of the five slots.
     */
    private static LruCache<String, StatsHolder> cache = new LruCache<String, StatsHolder>(5);

    public FetchPlayerStatsService() {
        super("nl.vi.FetchPlayerStatsService");
        // With redelivery the system resends an intent that was still being handled if the process
        // is killed.
        setIntentRedelivery(true);
    }

    /**
     * Chooses which of the three StatsHolder lists getStats returns.
     */
    private enum Type {
        YELLOW_CARDS, RED_CARDS, GOALS;
    }

    /**
     * A static nested class, so instances hold no enclosing service. They are only created
     * inside downloadPlayerStatistics.
     */
    public static class StatsHolder {
        /**
         * Filled, in document order, from person elements inside the goals, yellow_cards and
         * red_cards sections respectively.
         */
        public ArrayList<PlayerStats> goals = new ArrayList<PlayerStats>();
        public ArrayList<PlayerStats> yellowCards = new ArrayList<PlayerStats>();
        public ArrayList<PlayerStats> redCards = new ArrayList<PlayerStats>();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        String type = intent.getStringExtra("type");
        int id = intent.getIntExtra("id", 0);
        int teamId = intent.getIntExtra("team_id", 0);
        boolean success;
        Intent broadcastIntent;

        // An id below 1, including the default 0 of a missing extra, or a missing type ends the
        // request with no broadcast at all.
        if (id < 1 || type == null) {
            return;
        }

        String url;
        // A team id of zero or below leaves team_id out of the URL; getStats makes the same
        // choice, so teamId 0 and teamId -3 share one cache entry.
        if (teamId > 0) {
            url = String
                    .format("http://api.globalsportsmedia.com/soccer/get_player_statistics?id=%d&type=%s&team_id=%d&lang=nl",
                            id, type, teamId);
        } else {
            url = String
                    .format("http://api.globalsportsmedia.com/soccer/get_player_statistics?id=%d&type=%s&lang=nl", id,
                            type);
        }


        broadcastIntent = new Intent();
        broadcastIntent.setAction("nl.vi.BC_LOADING_START_PLAYER_STATS");
        broadcastIntent.putExtra("team_id", teamId);
        sendBroadcast(broadcastIntent);
        success = downloadPlayerStatistics(url);
        
        broadcastIntent = new Intent();
        if (success) {
            broadcastIntent.setAction("nl.vi.BC_LOADING_STOP_PLAYER_STATS");
        } else {
            broadcastIntent.setAction("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_STATS");
        }
        broadcastIntent.putExtra("type", type);
        broadcastIntent.putExtra("id", id);
        broadcastIntent.putExtra("team_id", teamId);
        sendBroadcast(broadcastIntent);
    }

    private boolean downloadPlayerStatistics(String url) {
        Debug.print("FetchPlayerStatsService", "Fetching url: " + url);

        InputStream in = null;
        try {
            HttpResponse response = Utils.fetchGsmApiResponse(url);
            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser xpp = factory.newPullParser();
            in = response.getEntity().getContent();
            xpp.setInput(in, "UTF-8");
            StatsHolder stats = new StatsHolder();

            int eventType = xpp.getEventType();
            // Points at the list of the section most recently opened; it stays set after that
            // section closes, and the collection flag decides whether person elements are added.
            ArrayList<PlayerStats> statsIterator = null;
            boolean collection = false;
            
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    if ("yellow_cards".equals(xpp.getName())) {
                        statsIterator = stats.yellowCards;
                        collection = true;
                    }

                    if ("red_cards".equals(xpp.getName())) {
                        statsIterator = stats.redCards;
                        collection = true;
                    }

                    if ("goals".equals(xpp.getName())) {
                        statsIterator = stats.goals;
                        collection = true;
                    }

                    // A person outside all three sections is skipped, such as one before the first
                    // section or between two sections.
                    if (collection && "person".equals(xpp.getName())) {
                        statsIterator.add(new PlayerStats(xpp));
                    }
                } else if (eventType == XmlPullParser.END_TAG) {
                    if ("yellow_cards".equals(xpp.getName()) || "red_cards".equals(xpp.getName())
                            || "goals".equals(xpp.getName())) {
                        collection = false;
                    }
                }

                eventType = xpp.next();
            }

            // Cached only after the whole document parsed, so a failed download leaves any earlier
            // entry for this URL in place.
            cache.put(url, stats);
            return true;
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

        // Reached after a caught IO or XML error; onHandleIntent turns false into the
        // unable-to-connect broadcast.
        return false;
    }

    /**
     * The overloads without a team id read the entry fetched with no team_id parameter.
     */
    public static ArrayList<PlayerStats> getYellowCards(int id, String type) {
        return getStats(id, type, 0, Type.YELLOW_CARDS);
    }

    public static ArrayList<PlayerStats> getRedCards(int id, String type) {
        return getStats(id, type, 0, Type.RED_CARDS);
    }

    public static ArrayList<PlayerStats> getGoals(int id, String type) {
        return getStats(id, type, 0, Type.GOALS);
    }
    
    public static ArrayList<PlayerStats> getYellowCards(int id, String type, int teamId) {
        return getStats(id, type, teamId, Type.YELLOW_CARDS);
    }

    public static ArrayList<PlayerStats> getRedCards(int id, String type, int teamId) {
        return getStats(id, type, teamId, Type.RED_CARDS);
    }

    public static ArrayList<PlayerStats> getGoals(int id, String type, int teamId) {
        return getStats(id, type, teamId, Type.GOALS);
    }
    
    /**
     * Returns null when this URL was never fetched or its entry was evicted, so callers must treat
     * null as not loaded rather than as no statistics.
     */
    private static ArrayList<PlayerStats> getStats(int id, String type, int teamId, Type category)
    {
        String url;
        if (teamId > 0) {
            url = String
                    .format("http://api.globalsportsmedia.com/soccer/get_player_statistics?id=%d&type=%s&team_id=%d&lang=nl",
                            id, type, teamId);
        } else {
            url = String
                    .format("http://api.globalsportsmedia.com/soccer/get_player_statistics?id=%d&type=%s&lang=nl", id,
                            type);
        }
        
        StatsHolder stats = cache.get(url);
        if (stats == null) {
            return null;
        } else if (category == Type.YELLOW_CARDS) {
            return stats.yellowCards;
        } else if (category == Type.RED_CARDS) {
            return stats.redCards;
        } else {
            return stats.goals;
        }
    }

    public static void free() {
        cache.evictAll();
    }
}
