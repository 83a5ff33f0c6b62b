/*
 * Downloads the competitions feed with a conditional GET keyed on the Last-Modified value kept in
 * the settings preferences. On a 200 reply the body is saved as competitions.xml in the app's
 * files directory, the new Last-Modified is stored, and the application is asked to reload
 * competitions and clubs. Any other status, such as 304, leaves the saved file as it is. I/O
 * errors are logged, and the HTTP client is closed in every case.
 */
package nl.vi.service;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.http.AndroidHttpClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

import nl.vi.VIApplication;
import nl.vi.util.Debug;
import nl.vi.util.LocalServer;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

public class FetchCompetitionsFeedService extends IntentService
{
	public FetchCompetitionsFeedService()
	{
		super("nl.vi.service.FetchCompetitionsFeedService");
	}

	@Override
	protected void onHandleIntent(Intent intent)
	{
		SharedPreferences prefs = getSharedPreferences("settings", MODE_PRIVATE);
		String lastModified = prefs.getString("Last-Modified", null);
		AndroidHttpClient httpclient = AndroidHttpClient.newInstance("Android VI app");
		HttpGet request = new HttpGet(LocalServer.url("http://www.vi.nl/files/apps/generiek/competitions.xml"));

		if (lastModified != null)
		{
			request.addHeader("If-Modified-Since", lastModified);
		}

		try
		{
			HttpResponse response = httpclient.execute(request);

			if (response.getStatusLine().getStatusCode() == 200)
			{
				Header[] headers = response.getHeaders("Last-Modified");

				// Download file
				BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
				FileWriter fw = null;
				try
				{
					fw = new FileWriter(new File(getFilesDir(), "competitions.xml"));

					String line = null;
		            // readLine drops line endings, so each line is rewritten with a single newline
		            // and CRLF input is saved with LF endings.
		            while ((line = in.readLine()) != null )
		            {
		                fw.write(line + "\n");
		            }
				}
				finally
				{
					// The reader is closed even when closing the writer throws.
					try
					{
						if (fw != null)
						{
							fw.close();
						}
					}
					finally
					{
						in.close();
					}
				}

				// Stored only after the file is fully written; an IOException during the download
				// skips this step and the reload below.
				if (headers.length > 0)
				{
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("Last-Modified", headers[0].getValue());
					editor.commit();
				}

	            ((VIApplication) getApplication()).fillCompetitionsAndClubs();
			}
			else
			{
				response.getStatusLine().getStatusCode();
			}
		}
		catch (IOException e)
		{
			Debug.print("Error fetching competitions.xml feed", e);
		}
		finally
		{
			httpclient.close();
		}
	}

}
