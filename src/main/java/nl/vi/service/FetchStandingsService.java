/*
 * Downloads one competition's standings and publishes them as a single static list of StandingClub
 * rows, mixing header rows for groups and rounds with club rows. onHandleIntent broadcasts
 * loading-start first. It then publishes an empty list for the placeholder ids, or calls
 * downloadStandings, which retries the whole request and ends with a stop or unable-to-connect
 * broadcast carrying the competition id. Only one competition is held at a time, since each
 * successful download replaces the list for every getStandings caller. free drops the list, and
 * getStandings recreates an empty one on demand.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import nl.vi.model.StandingClub;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchStandingsService extends IntentService {
    /**
     * Failures are retried while the attempt index is at most NUM_RETRIES, which gives up to four
     * attempts in total.
     */
    private static final int NUM_RETRIES = 2;
    /**
     * Pause between attempts, in milliseconds, spent sleeping on the service's worker thread.
     */
    private static final int RETRY_WAIT_MS = 1000;

    /**
     * Replaced as a whole when a download succeeds, not edited in place; null only between free
     * and the next getStandings or successful download.
     */
    private static ArrayList<StandingClub> standing;

    public FetchStandingsService() {
        super("nl.vi.FetchStandingsService");

        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        int competitionId = intent.getIntExtra("compid", -1);
        // Sent before the id is checked, so placeholder ids also get a start and stop pair.
        broadcast("nl.vi.BC_LOADING_START_STANDINGS", competitionId);
        
        // A missing extra gives -1; both -1 and -100 publish an empty table and send the stop
        // broadcast without any network request.
        if (competitionId == -1 || competitionId == -100) {
            standing = new ArrayList<StandingClub>();
            broadcast("nl.vi.BC_LOADING_STOP_STANDINGS", competitionId);
            return;
        }
        
        String competitionType = intent.getStringExtra("comptype");
        downloadStandings(competitionId, competitionType);
    }

    public static ArrayList<StandingClub> getStandings() {
        if (standing == null) {
            standing = new ArrayList<StandingClub>();
        }
        
        return standing;
    }

    private void downloadStandings(int competitionId, String competitionType) {
        String url = String
                .format("http://api.globalsportsmedia.com/soccer/get_tables?tabletype=total&lang=nl&type=%s&id=%d",
                        competitionType, competitionId);

        Debug.print("Downloading standings from URL:", url);
        // A local list that shadows the static field, so readers keep the previous standings until
        // this download fully succeeds.
        ArrayList<StandingClub> standing = new ArrayList<StandingClub>();
        int groups = 0;
        int rounds = 0;

        for (int retry = 0; true; retry++) {
            InputStream in = null;
            try {
                // Reset at the start of each attempt so rows and counters from a failed attempt
                // don't carry into the retry.
                standing.clear();
                groups = 0;
                rounds = 0;
                HttpResponse response = Utils.fetchGsmApiResponse(url);
                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();
                in = response.getEntity().getContent();
                xpp.setInput(in, "UTF-8");

                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    /* A failure on a single element skips that element */
                    try {
                        /* Group heading; there can be multiple groups in one competition */
                        if (eventType == XmlPullParser.START_TAG) {
                            if (xpp.getName().equals("group")) {
                                StandingClub row = new StandingClub();
                                row.setType(StandingClub.Type.HEADER);
                                // groups++ is a post-increment, so the first group is "Groep A",
                                // the second "Groep B", and so on.
                                row.setName("Groep " + (char) ('A' + (groups++)));
                                standing.add(row);
                            }
                        }

                        /* Round heading; there can be multiple rounds in one competition! */
                        if (eventType == XmlPullParser.START_TAG) {
                            if (xpp.getName().equals("round")) {
                                StandingClub row = new StandingClub();
                                row.setType(StandingClub.Type.HEADER);

                                for (int i = 0; i < xpp.getAttributeCount(); i++) {
                                    if (xpp.getAttributeName(i).equals("name")) {
                                        row.setName(xpp.getAttributeValue(i));
                                        break;
                                    }
                                }

                                // Only the name attribute is read; a round without one adds no row
                                // and isn't counted in rounds.
                                if (row.getName() != null) { /* Skip rounds without a name */
                                    standing.add(row);
                                    rounds++;
                                }
                            }
                        }

                        /* Club row */
                        if (eventType == XmlPullParser.START_TAG) {
                            if (xpp.getName().equals("ranking")) {
                                StandingClub row = new StandingClub();
                                row.setType(StandingClub.Type.CLUB);

                                // Attributes are matched by name, so their order doesn't matter
                                // and unknown names are ignored.
                                int attrCount = xpp.getAttributeCount();

                                for (int i = 0; i < attrCount; i++) {
                                    String name = xpp.getAttributeName(i);
                                    String val = xpp.getAttributeValue(i);

                                    try {
                                        if (name.equals("club_name")) {
                                            row.setName(val);
                                        } else if (name.equals("matches_total")) {
                                            row.setMatchesTotal(Integer.parseInt(val));
                                        } else if (name.equals("team_id")) {
                                            row.setId(Integer.parseInt(val));
                                        } else if (name.equals("matches_won")) {
                                            row.setMatchesWon(Integer.parseInt(val));
                                        } else if (name.equals("matches_draw")) {
                                            row.setMatchesDraw(Integer.parseInt(val));
                                        } else if (name.equals("matches_lost")) {
                                            row.setMatchesLost(Integer.parseInt(val));
                                        } else if (name.equals("goals_pro")) {
                                            row.setGoalsPro(Integer.parseInt(val));
                                        } else if (name.equals("goals_against")) {
                                            row.setGoalsCon(Integer.parseInt(val));
                                        } else if (name.equals("points")) {
                                            row.setPoints(Integer.parseInt(val));
                                        } else if (name.equals("rank")) {
                                            row.setRank(Integer.parseInt(val));
                                        }
                                    } catch (NumberFormatException e) {
                                        /* Skip values that are not numbers */
                                    }
                                }

                                // The row is added even if some numbers failed to parse; those
                                // fields keep StandingClub's defaults.
                                standing.add(row);
                            }
                        }
                    } catch (Exception e) {
                    }

                    eventType = xpp.next();
                }
                
                // Reached only when the whole document parsed, which ends the retry loop.
                break;
            } catch (Exception e) {
                // Trace: attempts 0, 1 and 2 fail and each waits RETRY_WAIT_MS; attempt 3 fails
                // with 3 > 2, so unable-to-connect is broadcast and the old standings stay
                // published.
                if (retry > NUM_RETRIES) {
                    broadcast("nl.vi.BC_UNABLE_TO_CONNECT_STANDINGS", competitionId);
                    return;
                }
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }

            try {
                // An interrupt only cuts the wait short; the next attempt still runs.
                Thread.sleep(RETRY_WAIT_MS);
            } catch (InterruptedException e) {

            }
        }

        // With exactly one group the first row is removed, which is that group's heading when the
        // group element came before any ranking; with two or more groups every heading stays.
        if (groups == 1) {
            /* Remove the only group heading */
            standing.remove(0);
        }

        // The same for a single named round; if there was also a single group, this second removal
        // takes the next row, the round heading when it followed the group heading.
        if (rounds == 1) {
            standing.remove(0);
        }

        // this.standing names the static field, so this publishes the new list to every
        // getStandings caller.
        this.standing = standing;
        broadcast("nl.vi.BC_LOADING_STOP_STANDINGS", competitionId);
    }

    private void broadcast(String msg, int competitionId) {
        // Every broadcast from this service carries the competition id under compid, the same key
        // the request used.
        Intent broadcastIntent = new Intent();
        broadcastIntent.putExtra("compid", competitionId);
        broadcastIntent.setAction(msg);
        sendBroadcast(broadcastIntent);
    }
    
    public static void free() {
        standing = null;
    }
}
