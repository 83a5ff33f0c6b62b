/*
 * Fetches injuries for a team or a match from the sports data API, keeps only people with a
 * current injury and caches them under the key type_id. The type and id extras build both the
 * request and the cache key, so the getters only find lists fetched with type team or match. No
 * broadcast marks the start of work. A stop broadcast after caching, or an unable-to-connect
 * broadcast after a caught error, carries type and id back to receivers.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.Date;

import nl.vi.model.Person;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchInjuriesService extends IntentService
{
	/**
	 * Up to eight type and id combinations; the least recently used is dropped first.
	 */
	private static LruCache<String, ArrayList<Person>> cache = new LruCache<String, ArrayList<Person>>(8);

	public FetchInjuriesService()
	{
		super("nl.vi.FetchInjuriesService");
		// Redelivers the intent if the process dies before handling finishes.
		setIntentRedelivery(true);
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		String type = intent.getStringExtra("type");
		int id = intent.getIntExtra("id", 0);

		String api_url = "http://api.globalsportsmedia.com/soccer/get_injuries?" + //
				"id=%d&type=%s";
		// A missing type extra is formatted as the text null, and a missing id as 0.
		String url = String.format(api_url, id, type);

		Debug.print("Injuries", "Downloading injuries from: " + url);
		ArrayList<Person> people = new ArrayList<Person>();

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
					// Look for person items
					if ("person".equals(xpp.getName()))
					{
						people.add(new Person(xpp));
					}
				}
				eventType = xpp.next();
			}

			// Drop people without an injury or whose injury has already ended
			Date d = new Date();
			// Collected first and removed afterwards, since removing from people inside the
			// for-each would throw ConcurrentModificationException.
			ArrayList<Person> toBeRemoved = new ArrayList<Person>();
			for (Person p : people)
			{
				if (p.getInjury() == null || (p.getInjury().getEndDate() != null && p.getInjury().getEndDate().before(d)))
				{
					toBeRemoved.add(p);
				}
			}
			people.removeAll(toBeRemoved);

			// Stored even when empty, so a team without current injuries still gets a list rather
			// than null.
			cache.put(type + "_" + id, people);

			Intent bcIntent = new Intent("nl.vi.BC_LOADING_STOP_INJURIES");
			bcIntent.putExtra("type", type);
			bcIntent.putExtra("id", id);
			sendBroadcast(bcIntent);
			Debug.print("Injuries", "Send broadcast");
			return;
		}
		catch (MalformedURLException e)
		{
			Debug.print("Injuries", e.getMessage(), e);
		}
		catch (IOException e)
		{
			Debug.print("Injuries", e.getMessage(), e);
		}
		catch (XmlPullParserException e)
		{
			Debug.print("Injuries", e.getMessage(), e);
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
					Debug.print("Injuries", e.getMessage(), e);
				}
			}
		}

		Intent bcIntent = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_INJURIES");
		bcIntent.putExtra("type", type);
		bcIntent.putExtra("id", id);
		sendBroadcast(bcIntent);
	}

	public static ArrayList<Person> getInjuriesForTeam(int teamId)
	{
		return cache.get("team_" + teamId);
	}

	public static ArrayList<Person> getInjuriesForMatch(int matchId)
	{
		return cache.get("match_" + matchId);
	}

	public static void free()
	{
		cache.evictAll();
	}
}
