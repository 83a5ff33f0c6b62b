/*
 * Downloads one match's formation XML for the requested match id, builds a lineup for each of the
 * two teams, and reports the outcome by broadcast. Parsing walks the document once. Each event
 * element fixes the current player and team. The pitch_position element after it places that
 * player in a row of that team's lineup. The result broadcast carries the match id, both team ids
 * and both lineups, while any caught I/O or parse error ends in an unable-to-connect broadcast
 * instead.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;

import nl.vi.model.Lineup;
import nl.vi.model.LineupPlayer;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Service for fetching the lineup of a match from the GSM Api.
 *
 */
public class FetchLineupService extends IntentService {

    public FetchLineupService() {
        super("nl.vi.FetchLineupService");
        // With redelivery on, a request whose handling is cut off by the process being killed is
        // delivered again on restart, so the fetch is retried.
        setIntentRedelivery(true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing id extra becomes 0 and is still put into the request URL.
        int id = intent.getIntExtra("id", 0);
        String url = String.format("http://api.globalsportsmedia.com/soccer/get_match_formations?lang=nl&id=%d", id);

        // Both ids stay -1 until events name a team, so receivers get -1 for any team the feed
        // never names.
        int teamAId = -1;
        int teamBId = -1;

        int currentTeam = -1;

        Lineup teamALineup = new Lineup();
        Lineup teamBLineup = new Lineup();

        InputStream in = null;
        try {
            HttpResponse res = Utils.fetchGsmApiResponse(url);

            // A 403 is not treated as a failure: it broadcasts completion with ids of -1 and empty
            // lineups instead of the unable-to-connect action.
            if (res.getStatusLine().getStatusCode() == 403) {
                broadcastComplete(id, teamAId, teamBId, teamALineup, teamBLineup);
                return;
            }

            XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            in = res.getEntity().getContent();
            parser.setInput(in, "UTF-8");

            int eventType = parser.getEventType();

            LineupPlayer lineupPlayer = null;
            while (eventType != XmlPullParser.END_DOCUMENT){
                // Only the most recent event element is remembered, so each pitch_position is
                // paired with the event that precedes it in the document.
                if (eventType == XmlPullParser.START_TAG && parser.getName().equals("event")){
                    String playerName = parser.getAttributeValue(null, "person");
                    int playerId      = Utils.getInt(parser.getAttributeValue(null, "person_id"));
                    currentTeam = Utils.getInt(parser.getAttributeValue(null, "team_id"));
                    int minute = Utils.getInt(parser.getAttributeValue(null, "minute"));
                    int minuteExtra = Utils.getInt(parser.getAttributeValue(null, "minute_extra"));

                    // The first team id seen becomes team A and the first different one becomes
                    // team B; e.g. events for teams 7, 7, 9 give A=7 and B=9, and later ids change
                    // neither.
                    if (teamAId == -1) teamAId = currentTeam;
                    else if (teamBId == -1 && teamAId != currentTeam) teamBId = currentTeam;

                    lineupPlayer = new LineupPlayer(playerName, playerId, currentTeam, null, minute, minuteExtra);
                } else if (eventType == XmlPullParser.START_TAG && parser.getName().equals("pitch_position")) {

                    String positionX = parser.getAttributeValue(null, "position_x");
                    String positionY = parser.getAttributeValue(null, "position_y");

                    Lineup lineup;
                    // Any team id that is not team A's, including a third one, lands in team B's
                    // lineup.
                    if (currentTeam == teamAId) lineup = teamALineup;
                    else lineup = teamBLineup;

                    // Rows are keyed by position_y, so a second player with the same row and
                    // position_y replaces the first one in that row; an unknown position_x puts
                    // the player in no row.
                    if ("GK".equals(positionX)) lineup.gk.put(positionY, lineupPlayer);
                    else if ("D1".equals(positionX)) lineup.d1.put(positionY, lineupPlayer);
                    else if ("D2".equals(positionX)) lineup.d2.put(positionY, lineupPlayer);
                    else if ("DM".equals(positionX)) lineup.dm.put(positionY, lineupPlayer);
                    else if ("M".equals(positionX)) lineup.m.put(positionY, lineupPlayer);
                    else if ("AM".equals(positionX)) lineup.am.put(positionY, lineupPlayer);
                    else if ("A".equals(positionX)) lineup.a.put(positionY, lineupPlayer);

                    // Every placed player is appended here, even when the row assignment above was
                    // skipped or replaced.
                    lineup.players.add(lineupPlayer);
                }

                eventType = parser.next();
            }

            broadcastComplete(id, teamAId, teamBId, teamALineup, teamBLineup);
            return;

        } catch (MalformedURLException ex){
        } catch (IOException | XmlPullParserException ex){
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }

        // Reached only after a caught exception, since both success paths return first; by then
        // the finally block has closed the stream.
        Intent i = new Intent("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_LINEUP");
        i.putExtra("id", id);
        sendBroadcast(i);
    }

    private void broadcastComplete(int id, int teamAId, int teamBId, Lineup a, Lineup b){
        Intent i = new Intent("nl.vi.BC_ACTION_LOADING_STOP_LINEUP");
        i.putExtra("id", id);
        i.putExtra("team_a_id", teamAId);
        i.putExtra("team_b_id", teamBId);
        i.putExtra("team_a_lineup", a);
        i.putExtra("team_b_lineup", b);
        sendBroadcast(i);
    }
}
