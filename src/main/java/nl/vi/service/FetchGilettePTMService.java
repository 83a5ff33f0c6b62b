/*
 * Fetches a player ranking, either overall or for one club, parses each item element into a
 * GilettePlayer and keeps the result in a static one-entry cache. Progress is announced by
 * broadcasts: a start broadcast before the request, then either a stop broadcast after caching or
 * an unable-to-connect broadcast after a caught failure. Each carries the club id when one was
 * given. Readers call getGilettePTMPlayers after the stop broadcast.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.ArrayList;

import nl.vi.model.GilettePlayer;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchGilettePTMService extends IntentService
{
	/**
	 * One slot under a fixed key, so the overall list and every club list overwrite each other,
	 * and the last successful fetch wins.
	 */
	private static LruCache<String, ArrayList<GilettePlayer>> cache = new LruCache<String, ArrayList<GilettePlayer>>(1);

	public FetchGilettePTMService()
	{
		super("nl.vi.GilettePTMService");
		// If the process is killed mid-fetch, the intent is delivered again on restart.
		setIntentRedelivery(true);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		// A value of -1, which is also the default when the extra is absent, selects the overall
		// ranking URL.
		int clubId = intent.getIntExtra("club", -1);
		Intent bcIntent = new Intent("nl.vi.BC_ACTION_START_GILETTE_PTM");
		if (clubId != -1)
		{
			bcIntent.putExtra("club", clubId);
		}
		sendBroadcast(bcIntent);

		ArrayList<GilettePlayer> players = new ArrayList<GilettePlayer>();

		DefaultHttpClient httpclient = new DefaultHttpClient();
		try
		{
			String url;
			if (clubId == -1)
			{
				url = "http://www.vi.nl/Gillette-PTM-Klassement-mobiel.htm";
			}
			else
			{
				url = String.format("http://www.vi.nl/GPTM-top-10-per-club.htm?dbid=%d&typeofpage=84139", clubId);
			}

			Debug.print("Downloading GPTM from url", url);
			HttpGet request = new HttpGet(LocalServer.url(url));
			HttpResponse response = httpclient.execute(request);

			XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
			XmlPullParser xpp = factory.newPullParser();
			xpp.setInput(response.getEntity().getContent(), "UTF-8");

			int eventType = xpp.getEventType();

			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG)
				{
					if ("item".equals(xpp.getName()))
					{
						GilettePlayer player = new GilettePlayer(xpp);
						players.add(player);
					}
				}
				eventType = xpp.next();
			}

			// An empty list is cached too when the reply has no item elements.
			cache.put("", players);

			Intent bcIntent2 = new Intent("nl.vi.BC_ACTION_STOP_GILETTE_PTM");
			if (clubId != -1)
			{
				bcIntent2.putExtra("club", clubId);
			}
			sendBroadcast(bcIntent2);
			Debug.print("Gilette PTM", "Send broadcast");
			// The finally block still shuts the client down before this return, and the return
			// skips the failure broadcast below.
			return;
		}
		catch (MalformedURLException e)
		{
			Debug.print("Gilette PTM", e.getMessage(), e);
		}
		catch (IOException e)
		{
			Debug.print("Gilette PTM", e.getMessage(), e);
		}
		catch (XmlPullParserException e)
		{
			Debug.print("Gilette PTM", e.getMessage(), e);
		}
		finally
		{
			httpclient.getConnectionManager().shutdown();
		}

		Intent bcIntent3 = new Intent("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_GILETTE_PTM");
		if (clubId != -1)
		{
			bcIntent3.putExtra("club", clubId);
		}
		sendBroadcast(bcIntent3);
	}

	public static ArrayList<GilettePlayer> getGilettePTMPlayers()
	{
		return cache.get("");
	}

	public static void free()
	{
		cache.evictAll();
	}
}
