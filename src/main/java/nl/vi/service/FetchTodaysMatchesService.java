/*
 * Downloads today's soccer matches as XML and keeps the ones the app marks for its today list in
 * static fields, which other code reads through the getters. Matches are split into finished and
 * other matches, each group is sorted, and finished ones go first. Success and failure are each
 * announced with an in-app broadcast. free clears the stored results.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import nl.vi.VIApplication;
import nl.vi.model.Match;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Downloads the matches of today that the app shows in its "today" list: finished matches first,
 * then live and scheduled ones.
 */
public class FetchTodaysMatchesService extends IntentService
{
	/**
	 * Today is formatted as year-month-day for both start and end date, so the query covers a
	 * single day.
	 */
	private static final SimpleDateFormat DATE_FORMAT_URL = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	private static ArrayList<Match> todaysMatches;
	private static int numCompletedMatches;

	public FetchTodaysMatchesService()
	{
		super("nl.vi.FetchTodaysMatchesService");
		// With redelivery on, an intent whose handling was cut short by the process being killed
		// is delivered again.
		setIntentRedelivery(true);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// -1 means no widget asked, and broadcast then leaves this extra out.
		int appWidgetId = intent.getIntExtra("appwidget_id", -1);
		String today = DATE_FORMAT_URL.format(new Date());
		String url = String.format("http://api.globalsportsmedia.com/soccer/get_matches?lang=nl&detailed=no&type=day&start_date=%s&end_date=%s", today, today);

		ArrayList<Match> finished = new ArrayList<Match>();
		ArrayList<Match> others = new ArrayList<Match>();

		InputStream in = null;
		try
		{
			VIApplication app = (VIApplication) getApplication();
			HttpResponse res = Utils.fetchGsmApiResponse(url);

			XmlPullParser parser = XmlPullParserFactory.newInstance().newPullParser();
			in = res.getEntity().getContent();
			parser.setInput(in, "UTF-8");
			// Each competition element sets the id for the matches that follow it. Matches before
			// any competition element are checked against -1.
			int competitionId = -1;
			int eventType = parser.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && "competition".equals(parser.getName()))
				{
					competitionId = Utils.getInt(parser.getAttributeValue(null, "competition_id"));
				}
				else if (eventType == XmlPullParser.START_TAG && "match".equals(parser.getName()))
				{
					Match match = new Match(parser);
					// A match is kept when either its competition or the match itself is marked
					// for today.
					if (app.showCompetitionInToday(competitionId) || app.showMatchInToday(match))
					{
						if (match.getStatus() == Match.Status.FINISHED) finished.add(match);
						else others.add(match);
					}
				}
				eventType = parser.next();
			}

			Collections.sort(finished);
			Collections.sort(others);
			// For example, 3 finished and 5 other matches give a list of 8 whose first 3 are
			// finished. numCompletedMatches becomes 3, the index where the others start.
			ArrayList<Match> matches = new ArrayList<Match>(finished);
			matches.addAll(others);

			numCompletedMatches = finished.size();
			// Both statics change only on success, so after a failure the last good result stays.
			todaysMatches = matches;

			broadcast("nl.vi.BC_LOADING_STOP_MATCHES_LIVE", appWidgetId);
		}
		catch (Exception e)
		{
			Debug.print("Error downloading todays matches from url:", url, e);
			broadcast("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES_LIVE", appWidgetId);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException ignored)
				{
				}
			}
		}
	}

	private void broadcast(String action, int appWidgetId)
	{
		Intent broadcastIntent = new Intent(action);
		broadcastIntent.putExtra("compid", -100);
		if (appWidgetId != -1) broadcastIntent.putExtra("appwidget_id", appWidgetId);
		// Limits delivery to receivers in this app.
		broadcastIntent.setPackage(getPackageName());
		sendBroadcast(broadcastIntent);
	}

	/**
	 * Null until the first download succeeded.
	 */
	public static ArrayList<Match> getTodaysMatches()
	{
		return todaysMatches;
	}

	public static int getNumCompletedMatches()
	{
		return numCompletedMatches;
	}

	public static void free()
	{
		todaysMatches = null;
		numCompletedMatches = 0;
	}
}
