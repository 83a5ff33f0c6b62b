/*
 * Runs a query against a remote JSON search endpoint on the service's worker thread and caches the
 * resulting Tweet list under the query text. Each intent must carry the query, and the service
 * announces progress with a start broadcast followed by a stop or an unable broadcast. Every
 * broadcast carries the query, so receivers can match their request and then fetch the results
 * through getTweets. The static cache is the only state the service shares with getTweets.
 */
package nl.privavan.twitter;

import android.app.IntentService;
import android.content.Intent;
import android.net.http.AndroidHttpClient;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;

import nl.vi.util.LocalServer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchService extends IntentService {
	
	private static final String SEARCH_URL = "http://search.twitter.com/search.json?q=%s";
	
	public static final String TAG = "Twitter_lib";
	
	public static final String SEARCH_QUERY = "query";
	
	public static final String START_LOADING_TWEETS = "nl.privavan.twitter.START_LOADING_TWEETS";
	public static final String UNABLE_TO_LOAD_TWEETS = "nl.privavan.twitter.UNABLE_TO_LOAD_TWEETS";
	public static final String STOP_LOADING_TWEETS = "nl.privavan.twitter.STOP_LOADING_TWEETS";

	/**
	 * LruCache's default size counts each entry as one, so this keeps 25 queries and evicts the
	 * least recently used.
	 */
	public static LruCache<String, ArrayList<Tweet>> cache = new LruCache<String, ArrayList<Tweet>>(25);

	public SearchService() {
		super("nl.privavan.twitter.SearchService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		String searchQuery = intent.getStringExtra(SEARCH_QUERY);
		// A missing query throws before any broadcast is sent.
		if (searchQuery == null) {
			throw new IllegalArgumentException("Twitter SearchService requires a search query in the intent.");
		}
		
		Log.d(TAG, "Broadcast start loading tweets");
		sendBroadcast(new Intent(START_LOADING_TWEETS).putExtra(SEARCH_QUERY, searchQuery));
		
		try {
			// The query is URL-encoded as UTF-8 before filling %s, so "a b" becomes "a+b".
			String url = String.format(SEARCH_URL, URLEncoder.encode(searchQuery, "UTF-8"));
			AndroidHttpClient client = AndroidHttpClient.newInstance("Sample Twitter lib");
			String responseBody;
			try {
    		// The request goes to whatever address LocalServer.url returns for the built search
    		// URL.
    		HttpGet request = new HttpGet(LocalServer.url(url));
    		HttpResponse response = client.execute(request);
    		
    		// The reader fills this 64K-char buffer repeatedly until read returns -1.
    		char[] buffer = new char[0x10000];
    		StringBuilder out = new StringBuilder();
    		Reader in = new InputStreamReader(response.getEntity().getContent(), "UTF-8");
    		int read;
    		try {
    			do {
    				read = in.read(buffer, 0, buffer.length);
    				if (read>0) {
    					out.append(buffer, 0, read);
    				}
    			} while (read>=0);
    		} finally {
    			in.close();
    		}
    		responseBody = out.toString();
			} finally {
				// The client is closed whether or not reading succeeds, and JSON parsing happens
				// only after that.
				client.close();
			}
  
    		JSONObject jsonResponse = new JSONObject(responseBody);
    		// A response without a "results" array throws JSONException, which leads to the unable
    		// broadcast.
    		JSONArray results = jsonResponse.getJSONArray("results");
    		ArrayList<Tweet> tweets = new ArrayList<Tweet>();
    		for (int i=0; i<results.length(); i++) {
    			tweets.add(new Tweet(results.getJSONObject(i)));
    		}
    		// The cache is filled before the stop broadcast, so receivers find the results.
    		cache.put(searchQuery, tweets);
    		
    		Log.d(TAG, "Broadcast stop loading tweets");
    		sendBroadcast(new Intent(STOP_LOADING_TWEETS).putExtra(SEARCH_QUERY, searchQuery));
			// Returning here skips the failure broadcast below.
			return;
		} catch (UnsupportedEncodingException e) {
			Log.e(TAG, "Encoding problem", e);
		} catch (IOException e) {
			Log.e(TAG, "IO problem", e);
		} catch (JSONException e) {
			Log.e(TAG, "JSON Exception", e);
		} catch (ParseException e) {
			// Among the calls above, only the Tweet constructor can raise this checked exception.
			Log.e(TAG, "Dateparsing problem", e);
		}
		
		Log.d(TAG, "Broadcast unable to load tweets");
		sendBroadcast(new Intent(UNABLE_TO_LOAD_TWEETS).putExtra(SEARCH_QUERY, searchQuery));
	}

	/**
	 * Returns null for a query that was never loaded or that has been evicted.
	 */
	public static ArrayList<Tweet> getTweets(String searchQuery) {
		return cache.get(searchQuery);
	}
}
