/*
 * Reads a match's vote tally, or sends a vote and reads the tally it returns, over HTTP as XML.
 * The parsed Votes are broadcast with the match id. An IO or XML error, or a reply without a match
 * element, ends in an unable-to-connect broadcast instead.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;

import java.io.IOException;
import java.io.InputStream;

import nl.vi.model.Votes;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * Reads the votes of a match (mode "get_votes") or sends one vote, 1 to 3, and reads the new
 * votes (mode "post_vote").
 */
public class VoteService extends IntentService
{
	public VoteService()
	{
		super("nl.vi.VoteService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		int matchId = intent.getIntExtra("match_id", -1);
		String url;
		if ("post_vote".equals(intent.getStringExtra("mode")))
		{
			// The vote defaults to 0 when the intent has none.
			url = String.format("http://www.vi.nl/Mobiel-stemmen.htm?matchid=%d&vote=%d", matchId, intent.getIntExtra("vote", 0));
		}
		else
		{
			url = String.format("http://www.vi.nl/Mobiel-stemmen.htm?matchid=%d", matchId);
		}

		DefaultHttpClient client = new DefaultHttpClient();
		InputStream in = null;
		try
		{
			HttpResponse response = client.execute(new HttpGet(LocalServer.url(url)));

			XmlPullParser xpp = XmlPullParserFactory.newInstance().newPullParser();
			in = response.getEntity().getContent();
			xpp.setInput(in, "UTF-8");

			Votes votes = null;
			int eventType = xpp.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && "match".equals(xpp.getName()))
				{
					// If several match elements appear, the last one wins.
					votes = new Votes(xpp);
				}
				eventType = xpp.next();
			}

			if (votes != null)
			{
				Intent bcIntent = new Intent("nl.vi.BC_LOADING_STOP_VOTES");
				bcIntent.putExtra("match_id", matchId);
				bcIntent.putExtra("vote", votes);
				sendBroadcast(bcIntent);
				// Returning skips the failure broadcast below, but the finally block still closes
				// the stream and the client first.
				return;
			}
		}
		catch (IOException e)
		{
			Debug.print("Votes", e.getMessage(), e);
		}
		catch (XmlPullParserException e)
		{
			Debug.print("Votes", e.getMessage(), e);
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
					Debug.print("Votes", e.getMessage(), e);
				}
			}
			// Shuts down the client's connections on both the success and the failure path.
			client.getConnectionManager().shutdown();
		}

		// Reached only after a caught IO or parse error, or when no match element was found.
		Intent bcIntent = new Intent("nl.vi.BC_UNABLE_TO_CONNECT_VOTES");
		bcIntent.putExtra("match_id", matchId);
		sendBroadcast(bcIntent);
	}
}
