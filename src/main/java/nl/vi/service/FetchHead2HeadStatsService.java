/*
 * Fetches head-to-head statistics for two teams from the sports data API, parses the head2head
 * element into a Head2Head and caches it under the key teamA_teamB. A stop broadcast with both
 * team ids follows a completed parse. An unable-to-connect broadcast follows an I/O or parser
 * error. Receivers then read the result through getHead2HeadForTeams.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

import nl.vi.model.Head2Head;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchHead2HeadStatsService extends IntentService
{
	/**
	 * Holds up to five team pairs; the least recently used pair is dropped first.
	 */
	private static LruCache<String, Head2Head> cache = new LruCache<String, Head2Head>(5);

	public FetchHead2HeadStatsService()
	{
		super("nl.vi.FetchHead2HeadStatsService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// Missing extras default to 0, which is still formatted into the request.
		int teamAId = intent.getIntExtra("team_a_id", 0);
		int teamBId = intent.getIntExtra("team_b_id", 0);

		String api_url = "http://api.globalsportsmedia.com/soccer/get_head_2_head_statistics?" + //
				"team_1_id=%d&team_2_id=%d&lang=nl";
		String url = String.format(api_url, teamAId, teamBId);

		Debug.print("Loading head2head: ", url);

		InputStream in = null;
		try
		{
			HttpResponse response = Utils.fetchGsmApiResponse(url);

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			in = response.getEntity().getContent();
			xpp.setInput(in, "UTF-8");

			int eventType = xpp.getEventType();
			// Entire feed
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if ("head2head".equals(xpp.getName()))
					{
						Head2Head head2head = new Head2Head(xpp);
						// Order matters: teams 3 and 7 are stored under 3_7, separate from 7_3. A
						// later head2head element in the same feed replaces an earlier one.
						cache.put(teamAId + "_" + teamBId, head2head);
					}
				}
				eventType = xpp.next();
			}

			// Sent even when no head2head element was found, in which case the cache keeps any
			// older value or has none.
			Intent bcIntent = new Intent("nl.vi.BC_LOADING_STOP_HEAD2HEAD");
			bcIntent.putExtra("team_a_id", teamAId);
			bcIntent.putExtra("team_b_id", teamBId);
			sendBroadcast(bcIntent);
			return;
		}
		catch (IOException e)
		{
			Debug.print(e);
		}
		catch (XmlPullParserException e)
		{
			Debug.print(e);
		}
		finally
		{
			if (in != null)
			{
				try
				{
					in.close();
				}
				catch (IOException e)
				{
					Debug.print(e);
				}
			}
		}

		Intent bcIntent = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_HEAD2HEAD");
		bcIntent.putExtra("team_a_id", teamAId);
		bcIntent.putExtra("team_b_id", teamBId);
		sendBroadcast(bcIntent);
	}

	public static Head2Head getHead2HeadForTeams(int teamAId, int teamBId)
	{
		return cache.get(teamAId + "_" + teamBId);
	}

	public static void free()
	{
		cache.evictAll();
	}
}
