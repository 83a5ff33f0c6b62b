/*
 * Downloads match lists and standings tables from the sports API on AsyncTask background threads
 * and reports them to a SeasonDownloadCompletedListener on the main thread. Each download method
 * starts a fresh task, and the shared parse helper opens the HTTP response and returns a pull
 * parser at the document start. Nothing is cached here, so every call fetches again. With the
 * no-argument constructor the listener is null and finished results are dropped.
 */
package nl.vi.service;

import android.os.AsyncTask;

import java.util.ArrayList;

import nl.vi.model.Match;
import nl.vi.model.ResultsTable;
import nl.vi.model.SeasonMatches;
import nl.vi.model.StandingClub;
import nl.vi.model.Table;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchSeasonsService {

    /**
     * Set only by the constructor; may be null, which both onPostExecute methods check before
     * calling it.
     */
    private SeasonDownloadCompletedListener listener;

    public FetchSeasonsService(SeasonDownloadCompletedListener mListener) {
        listener = mListener;
    }

    public FetchSeasonsService() {
    }

    /**
     * Downloads the matches of a club (type "team") or a competition (type "season") in the
     * background, one SeasonMatches per competition, and hands them to the listener.
     */
    public void downloadMatches(final String type, final String id) {
        // Parsing is flat: each competition start tag opens a new SeasonMatches, and every later
        // match tag goes to the most recent one until the next competition tag.
        new AsyncTask<Void, Void, ArrayList<SeasonMatches>>() {
            @Override
            protected ArrayList<SeasonMatches> doInBackground(Void... params) {
                ArrayList<SeasonMatches> seasons = new ArrayList<SeasonMatches>();
                try {
                    XmlPullParser xpp = parse(String.format("http://api.globalsportsmedia.com/soccer/get_matches?lang=nl&detailed=no&type=%s&id=%s", type, id));
                    for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                        if (event == XmlPullParser.START_TAG && "competition".equals(xpp.getName())) {
                            seasons.add(new SeasonMatches());
                            seasons.get(seasons.size() - 1).setCompetitionId(xpp.getAttributeValue(null, "competition_id"));
                        } else if (event == XmlPullParser.START_TAG && "match".equals(xpp.getName()) && !seasons.isEmpty()) {
                            seasons.get(seasons.size() - 1).getMatches().add(new Match(xpp));
                        }
                    }
                    return seasons;
                } catch (Exception e) {
                    // Any failure, even near the end of the document, discards the seasons parsed
                    // so far.
                    Debug.print("Seasons", "Unable to download matches", e);
                    return null;
                }
            }

            @Override
            protected void onPostExecute(ArrayList<SeasonMatches> seasons) {
                // A failure reaches the listener as an empty list plus false, so the listener
                // never receives null.
                if (listener != null) listener.onMatchesDownloadFinished(seasons == null ? new ArrayList<SeasonMatches>() : seasons, seasons != null);
            }
        }.execute();
    }

    /**
     * Downloads the standings tables of a competition in the background and hands them to the
     * listener.
     */
    public void downloadTables(final String competitionId) {
        // Same flat pattern: a resultstable tag starts a Table and each ranking tag adds a club
        // row to the latest one.
        new AsyncTask<Void, Void, ArrayList<Table>>() {
            @Override
            protected ArrayList<Table> doInBackground(Void... params) {
                ArrayList<Table> tables = new ArrayList<Table>();
                try {
                    XmlPullParser xpp = parse(String.format("http://api.globalsportsmedia.com/soccer/get_tables?lang=nl&type=season&id=%s", competitionId));
                    for (int event = xpp.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xpp.next()) {
                        if (event == XmlPullParser.START_TAG && "resultstable".equals(xpp.getName())) {
                            tables.add(new Table());
                            tables.get(tables.size() - 1).setResultsTableType(xpp.getAttributeValue(null, "type"));
                        } else if (event == XmlPullParser.START_TAG && "ranking".equals(xpp.getName()) && !tables.isEmpty()) {
                            ResultsTable row = new ResultsTable();
                            row.setType(StandingClub.Type.CLUB);
                            row.setClubId(xpp.getAttributeValue(null, "team_id"));
                            row.setClubName(xpp.getAttributeValue(null, "club_name"));
                            row.setRank(Utils.getInt(xpp.getAttributeValue(null, "rank")));
                            row.setMatchesTotal(Utils.getInt(xpp.getAttributeValue(null, "matches_total")));
                            row.setMatchesWon(Utils.getInt(xpp.getAttributeValue(null, "matches_won")));
                            row.setMatchesDraw(Utils.getInt(xpp.getAttributeValue(null, "matches_draw")));
                            row.setMatchesLost(Utils.getInt(xpp.getAttributeValue(null, "matches_lost")));
                            row.setPoints(Utils.getInt(xpp.getAttributeValue(null, "points")));
                            row.setGoalsPro(Utils.getInt(xpp.getAttributeValue(null, "goals_pro")));
                            row.setGoalsAgainst(Utils.getInt(xpp.getAttributeValue(null, "goals_against")));
                            tables.get(tables.size() - 1).getResultsTable().add(row);
                        }
                    }
                } catch (Exception e) {
                    // Unlike downloadMatches, an error here still returns the tables parsed up to
                    // that point, and the listener gets no success flag, so a failed download
                    // shows up as a shorter or empty list.
                    Debug.print("Seasons", "Unable to download tables", e);
                }
                return tables;
            }

            @Override
            protected void onPostExecute(ArrayList<Table> tables) {
                if (listener != null) listener.onTablesDowsnloadFinished(tables);
            }
        }.execute();
    }

    /**
     * Returns the parser before any reading, so callers start from getEventType; network and
     * parser exceptions propagate to the task's catch block.
     */
    private static XmlPullParser parse(String url) throws Exception {
        XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
        xpp.setInput(Utils.fetchGsmApiResponse(url).getEntity().getContent(), "UTF-8");
        return xpp;
    }

    public interface SeasonDownloadCompletedListener {
        /**
         * succeeded is false only when the match download threw, and matches is then empty.
         */
        public void onMatchesDownloadFinished(ArrayList<SeasonMatches> matches, boolean succeeded);
        public void onTablesDowsnloadFinished(ArrayList<Table> tables);
    }

}
