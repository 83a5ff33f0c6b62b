/*
 * Fetches one player's details from a squad XML API in the background, caches the parsed person in
 * a small static LRU cache and broadcasts either a stop or a failure action carrying the player
 * id. Listeners then read the result through getPlayerDetails.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.v4.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

import nl.vi.model.Person;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.apache.http.HttpResponse;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class FetchPlayerDetailsService extends IntentService {

	/**
	 * Holds at most five players; the least recently used entry is evicted first.
	 */
	private static LruCache<Integer, Person> cache = new LruCache<Integer, Person>(
			5);

	public FetchPlayerDetailsService() {
		super("nl.vi.FetchPlayerDetailsService");
	}

	@Override
	protected void onHandleIntent(final Intent intent) {
		final int playerId = intent.getIntExtra("id", -1);
		// Without an id nothing is fetched and no broadcast is sent.
		if (playerId == -1) {
			Debug.print("Invalid playerId for fetching details");
			return;
		}
		final String url = String
				.format("http://api.globalsportsmedia.com/soccer/get_squads?detailed=yes&lang=nl&type=player&id=%d",
						playerId);
		Debug.print("Fetching player details from: " + url);
		InputStream in = null;
		try {
			final HttpResponse response = Utils.fetchGsmApiResponse(url);
			final XmlPullParserFactory factory = XmlPullParserFactory
					.newInstance();
			XmlPullParser p;
			p = factory.newPullParser();
			in = response.getEntity().getContent();
			p.setInput(in, "UTF-8");
			int event = p.getEventType();
			while (event != XmlPullParser.END_DOCUMENT) {
				if (event == XmlPullParser.START_TAG
						&& "person".equals(p.getName())) {
					// Every person element is parsed, but only the one whose id matches the
					// request is cached.
					final Person person = new Person(p);
					if (person.getId() == playerId) {
						cache.put(playerId, person);
					}
				}

				event = p.next();
			}
			final Intent broadcastIntent = new Intent();
			broadcastIntent
					.setAction("nl.vi.BC_LOADING_STOP_PLAYER_DETAILS");
			broadcastIntent.putExtra("id", playerId);
			sendBroadcast(broadcastIntent);
			// Returning here skips the failure broadcast below.
			return;
		} catch (final IOException e) {
			Debug.print(e);
		} catch (final XmlPullParserException e) {
			Debug.print(e);
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (final IOException e) {
					Debug.print(e);
				}
			}
		}
		// Reached after an I/O or parse error; listeners get the failure action with the same id.
		final Intent broadcastIntent = new Intent();
		broadcastIntent
				.setAction("nl.vi.BC_UNABLE_TO_CONNECT_PLAYER_DETAILS");
		broadcastIntent.putExtra("id", playerId);
		sendBroadcast(broadcastIntent);
	}

	/**
	 * Returns null when the player was never fetched, has been evicted, or free() has run.
	 */
	public static Person getPlayerDetails(final int playerId) {
		return cache.get(Integer.valueOf(playerId));
	}

	public static void free() {
		cache.evictAll();
	}

}
