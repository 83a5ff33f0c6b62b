/*
 * Downloads the matches of a competition or team over a window from 100 days before to 100 days
 * after now. It splits them by status into live, scheduled and finished lists and stores each list
 * in a static cache that getMatches reads. Handling a request broadcasts loading-start, then
 * either loading-stop or unable-to-connect, each carrying the requested id and the widget id when
 * one was given. When live matches are found, a second request to the live feed updates their
 * minute and extra minute before the lists are sorted and stored.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Locale;

import nl.vi.model.Match;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Service for fetching matches from the GSM Api.
 */
public class FetchMatchesService extends IntentService {

    private static final SimpleDateFormat DATE_FORMAT_URL = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Holds up to 25 lists; because create returns an empty list, a get for a key never stored or
     * already evicted yields a new empty list rather than null.
     */
    private static LruCache<String, ArrayList<Match>> cache = new LruCache<String, ArrayList<Match>>(25) {
        @Override
        protected ArrayList<Match> create(String key) {
            return new ArrayList<>();
        }
    };

    public FetchMatchesService() {
        super("nl.vi.FetchLiveService");
        // A request cut off by the process being killed is delivered again on restart.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing compid gives -1, which getMatches answers with an empty list.
        int competitionOrTeamId = intent.getIntExtra("compid", -1);
        int appWidgetId = intent.getIntExtra("appwidget_id", -1);

        // Before fetching, broadcast that this service is starting
        broadcast("nl.vi.BC_LOADING_START_MATCHES", competitionOrTeamId, appWidgetId);

        // A missing comptype extra is passed on as null and appears as the text null in the URL
        // and cache keys.
        downloadMatches(competitionOrTeamId, intent.getStringExtra("comptype"), appWidgetId);
    }

    /**
     * Returns a list of matches with a certain status for a certain competition id.. competitionId == -1 or invalid competition id results in an empty list
     * @param status The status of the matches: LIVE, SCHEDULED or FINISHED
     * @param competitionId   Which competition id to use
     */
    public static ArrayList<Match> getMatches(Match.Status status, int competitionId){
        // Defaults the type to season, so this finds only lists downloaded with comptype season.
        return getMatches(status, competitionId, "season");
    }

    public static ArrayList<Match> getMatches(Match.Status status, int competitionId, String type){

        if (competitionId == -1){
            return new ArrayList<>();
        } else {
            // The key must match the one downloadMatches stores; e.g. type season, status FINISHED
            // and id 42 give season_finished_42, while a status outside the three cases gives
            // season42, which is never stored.
            String key = type;

            switch (status){
                case LIVE:
                    key += "_live_";
                    break;
                case SCHEDULED:
                    key += "_scheduled_";
                    break;
                case FINISHED:
                    key += "_finished_";
                    break;
                default:
                    break;
            }

            key += competitionId;

            return cache.get(key);
        }
    }

    /**
     * Downloads matches from the GSM Api and stores results in a memory cache which can be accessed through {@link FetchMatchesService#getMatches(nl.vi.model.Match.Status, int)}
     * @param competitionOrTeamId competition id to use
     */
    private void downloadMatches(int competitionOrTeamId, String type, int appWidgetId){
        String url;

        // This id ignores the type extra and requests a fixed team id, but the lists are still
        // stored under the given type and -101.
        if (competitionOrTeamId == -101){
            url = String.format("http://api.globalsportsmedia.com/soccer/get_matches?lang=nl&detailed=no&type=team&id=1552&start_date=%s&end_date=%s", getDateFrom(), getDateTo());
        } else {
            url = String.format("http://api.globalsportsmedia.com/soccer/get_matches?lang=nl&detailed=no&type=%s&id=%s&start_date=%s&end_date=%s",
                    type,
                    Integer.toString(competitionOrTeamId),
                    getDateFrom(), getDateTo());
        }

        // These lists are cached only when the whole download succeeds; on any exception the cache
        // keeps its previous lists.
        ArrayList<Match> liveMatches = new ArrayList<>();
        ArrayList<Match> scheduledMatches = new ArrayList<>();
        ArrayList<Match> finishedMatches = new ArrayList<>();

        InputStream in = null;
        try {

            HttpResponse res = Utils.fetchGsmApiResponse(url);

            // Get essential match details
            Match lastMatch = null;
            boolean stopAdding = false;
            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            in = res.getEntity().getContent();
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();

            while (eventType != XmlPullParser.END_DOCUMENT){

                try{
                    // Once stopAdding is set, later match elements are skipped, but the parser
                    // still reads to the end of the document.
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("match") && !stopAdding) {
                        lastMatch = new Match(parser);

                        switch (lastMatch.getStatus()) {
                            case LIVE:
                                liveMatches.add(lastMatch);
                                break;
                            case SCHEDULED:
                                scheduledMatches.add(lastMatch);
                                break;
                            case FINISHED:
                                // Finished matches are inserted at the front, reversing document
                                // order; the stable sort below keeps that reversed order only
                                // among matches that compare equal.
                                finishedMatches.add(0, lastMatch);
                                break;
                            default:
                                break;
                        }
                    } else if (eventType == XmlPullParser.END_TAG && "round".equals(parser.getName()) && competitionOrTeamId == 6336) {
                        // For this competition only the first round is used
                        stopAdding = true;
                    }

                } catch (Exception ex){
                    // A failing element is logged and skipped, and the loop goes on to the next
                    // event, so one bad match does not fail the whole download.
                    Debug.print("Match", "Failed parsing match id: " + parser.getAttributeValue(null, "match_id"));
                    Debug.print("Error downloading match:", ex);
                    Debug.print("Caused by:", ex.getCause());
                }

                eventType = parser.next();
            }

            // If we found live matches, update their minute and extra minute
            if (liveMatches.size() > 0){
                // Get extra minutes for live matches
                in.close();
                // The live feed is not limited to this competition, so only entries whose match_id
                // is found in liveMatches are updated.
                res = Utils.fetchGsmApiResponse("http://api.globalsportsmedia.com/soccer/get_matches_live?lang=nl&minutes=yes&now_playing=yes&detailed=no");

                parser = pullParserFactory.newPullParser();

                in = res.getEntity().getContent();
                parser.setInput(in, "UTF-8");
                eventType = parser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT){
                    if (eventType == XmlPullParser.START_TAG && parser.getName().equals("match")){

                        Match match = null;

                        // Attributes are read in document order, so minute and minute_extra update
                        // a match only when match_id came earlier in the same element; otherwise
                        // they are logged and dropped.
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String key = parser.getAttributeName(i);
                            String value = parser.getAttributeValue(i);

                            if ("match_id".equals(key)) {

                                for (Match m : liveMatches) {
                                    if (m.getId() == Utils.getInt(value)){
                                        match = m;
                                        break;
                                    }
                                }

                            } else if ("minute".equals(key)) {
                                if (match != null)
                                    match.setMinute(Utils.getInt(value));
                                else
                                    Debug.print("No match for setting updated minutes!!");
                            } else if ("minute_extra".equals(key)) {
                                if (match != null)
                                    match.setExtraMinute(Utils.getInt(value));
                                else
                                    Debug.print("No match for setting updated extra minutes!!");
                            }
                        }
                    }

                    eventType = parser.next();
                }
            }

            Debug.print("L/S/F:", liveMatches.size(), scheduledMatches.size(), finishedMatches.size());
            Collections.sort(liveMatches);
            Collections.sort(scheduledMatches);
            Collections.sort(finishedMatches);

            // Each list is written under the same key format getMatches builds, replacing whatever
            // was cached for this type and id.
            cache.put(type + "_live_" + competitionOrTeamId, liveMatches);
            cache.put(type + "_scheduled_" + competitionOrTeamId, scheduledMatches);
            cache.put(type + "_finished_" + competitionOrTeamId, finishedMatches);

            // Broadcast the competitionOrTeamId we've just downloaded to whoever's interested
            broadcast("nl.vi.BC_LOADING_STOP_MATCHES", competitionOrTeamId, appWidgetId);
        } catch (Exception e) {
            Debug.print("Error downloading matches from url:", url, e);
            broadcast("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES", competitionOrTeamId, appWidgetId);
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    private String getDateFrom(){
        Calendar calendar = Calendar.getInstance();
        // The window spans 100 days each way from the current time, formatted as yyyy-MM-dd for
        // the start_date and end_date parameters.
        calendar.add(Calendar.DAY_OF_MONTH, -100);
        return DATE_FORMAT_URL.format(calendar.getTime());
    }

    private String getDateTo(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, 100);
        return DATE_FORMAT_URL.format(calendar.getTime());
    }

    private void broadcast(String action, int competitionId, int appWidgetId){
        Debug.print("Broadcasting", action);
        Intent broadcastIntent = new Intent();
        broadcastIntent.putExtra("compid", competitionId);
        // -1 means no widget, and then the extra is left out entirely.
        if(appWidgetId != -1) broadcastIntent.putExtra("appwidget_id", appWidgetId);
        broadcastIntent.setAction(action);
        // Addressed to this package, so the manifest-declared widget receiver gets it too.
        broadcastIntent.setPackage(getPackageName());
        sendBroadcast(broadcastIntent);
    }

    /**
     * Cleans the cache, freeing memory levels.
     */
    public static void free(){
        // After this, getMatches returns empty lists until the next successful download.
        cache.evictAll();
    }

}
