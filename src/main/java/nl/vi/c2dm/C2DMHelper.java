/*
 * Registers the device for push messages with the C2DM service and keeps the push server informed
 * of which alerts the user wants. register and unregister send intents to the Google services
 * package. Once a registration id is stored in preferences, sendAlertSettingsToServer builds a
 * JSON document of the news, club and match alert choices and sends it URL-encoded in the request
 * query. getClubsJSON reads club alerts from the database and getMatchesJSON parses the
 * saved_matches preference string; both map each chosen alert kind to short event codes.
 * unregisterFromServer asks the server to drop a registration id.
 */
package nl.vi.c2dm;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import nl.vi.Settings;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.ClubAlert;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class C2DMHelper
{
	/*
	 METHODS
	 */

	public static void register(Context context)
	{
		// The PendingIntent passed as app identifies the calling package to the registration
		// service. The answer comes back as a REGISTRATION broadcast, which Receiver handles.
		Intent regIntent = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf");
		regIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		regIntent.putExtra("sender", "c2dm-sender@mail.example");
		context.startService(regIntent);
	}

	public static void unregister(Context context)
	{
		Intent regIntent = new Intent("com.google.android.c2dm.intent.UNREGISTER").setPackage("com.google.android.gsf");
		regIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE));
		context.startService(regIntent);
	}

	/**
	 * When no registration id is stored, this only starts registration. Receiver calls back here
	 * once an id arrives, so the settings are sent after registration completes.
	 */
	public static void sendAlertSettingsToServer(Context context)
	{
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();

		String regId = prefs.getString("c2dm_registration_id_v8", null);

		if (regId == null)
			register(context);
		else
		{
			boolean globalNotifications = prefs.getBoolean("globalNotifications", false);
			
			String url = "https://register.notify.example/vi/push/register/command.py?device_token=" + regId + "&json=";

			String jsonString = "";
			try
			{
				JSONObject json = new JSONObject();
				json.put("version", "8");
				json.put("udid", Utils.getAndroidID(context));
				// News headline pushes are on only when both the global switch and the news
				// preference are set; every flag is sent as the string yes or no.
				json.put("newsHeadlinesPush", globalNotifications && prefs.getBoolean("newsNotifications", false) ? "yes" : "no");
				json.put("viplus", Utils.hasPurchased(context, "vi_plus_2012_2013") ? "yes" : "no");

				// With global notifications off, empty clubs and matches objects are sent, so no
				// club or match alerts are listed.
				JSONObject jsonClubs = globalNotifications ? getClubsJSON(context) : new JSONObject();
				if (jsonClubs != null)
				{
					json.put("clubs", jsonClubs);
					Debug.print("CLUBS:", jsonClubs);
				}

				JSONObject jsonMatches = globalNotifications ? getMatchesJSON(prefs) : new JSONObject();
				if (jsonMatches != null)
				{
					json.put("matches", jsonMatches);

					Debug.print("MATCHES:", jsonMatches);
				}
				Debug.print("sendAlertSettingsToServer():", json);
				jsonString = json.toString();
			}
			catch (JSONException e)
			{
				// On a JSON error nothing is sent.
				Debug.print(e);
				return;
			}

			try
			{
				// The whole JSON is URL-encoded as UTF-8 and appended after json= in the query.
				url += URLEncoder.encode(jsonString, "UTF-8");
				Utils.doRequest(url, 10, 60);
			}
			catch (UnsupportedEncodingException e)
			{
				Debug.print(e);
			}
		}
	}

	/**
	 * Builds an object keyed by club id whose value lists the event codes for each enabled alert.
	 * Goals expand to three codes and cards to three. The database is opened and closed around the
	 * single read. Transfer alerts are added only when the named purchase is present, and a JSON
	 * error skips just that club.
	 */
	private static JSONObject getClubsJSON(Context context)
	{
		JSONObject jsonClubs = new JSONObject();

		DatabaseManipulator dbm = new DatabaseManipulator(context);
		dbm.open();
		ArrayList<ClubAlert> clubAlerts = dbm.getClubAlerts();
		dbm.close();

		for (ClubAlert alert : clubAlerts)
		{
			String clubId = "" + alert.getClubId();
			try
			{
				JSONArray notifications = new JSONArray();

				if (alert.getMatchStart())
					notifications.put("KO");// kick off
				if (alert.getGoals())
				{
					notifications.put("G");// goal
					notifications.put("OG");// own goal
					notifications.put("PG");// penalty goal
				}
				if (alert.getTickets())
				{
					notifications.put("RC");// red card
					notifications.put("YC");// yellow card
					notifications.put("Y2C");// 2nd yellow card
				}
				if (alert.getSubstitutions())
					notifications.put("SU");// substitution
				if (alert.getMatchFinish())
					notifications.put("FS");// finish
				if (Utils.hasPurchased(context, "vi_plus_2012_2013") && alert.getTransfers())
					notifications.put("T1-2012/2013");// transfer
				if (alert.getClubNews())
					notifications.put("NWS");// news
				if (alert.getLineUp())
					notifications.put("L");// lineup

				jsonClubs.put(clubId, notifications);
			}
			catch (JSONException e)
			{
				Debug.print("Error parsing club alert preferences", e);
			}
		}
		return jsonClubs;
	}

	/**
	 * Parses saved_matches, a semicolon-separated list of comma-separated records. Field 0 is the
	 * match id. Fields 1 to 5 are 1 when kick-off, goals, cards, substitutions and finish alerts
	 * are on, and field 12, when present, is the line-up flag. Example: 42,1,0,0,0,1 maps 42 to KO
	 * and FS. Any exception ends parsing and returns the matches collected so far.
	 */
	private static JSONObject getMatchesJSON(SharedPreferences prefs)
	{
		JSONObject jsonMatches = new JSONObject();

		try
		{
			String savedMatches = prefs.getString("saved_matches", "");
			String[] matches = savedMatches.split(";");

			// An empty preference still splits into one empty string, so the length check on the
			// raw string is what skips it.
			if (savedMatches.length() > 0 && matches != null && matches.length > 0)
			{
				// loading out the individual matches
				for (int i = 0; i < matches.length; i++)
				{
					JSONArray notifications = new JSONArray();

					String matchDetails[] = matches[i].split(",");

					if (matchDetails[1].equals("1"))
						notifications.put("KO");// kick off
					if (matchDetails[2].equals("1"))
					{
						notifications.put("G");// goal
						notifications.put("OG");// own goal
						notifications.put("PG");// penalty goal
					}
					if (matchDetails[3].equals("1"))
					{
						notifications.put("RC");// red card
						notifications.put("YC");// yellow card
						notifications.put("Y2C");// 2nd yellow card
					}
					if (matchDetails[4].equals("1"))
						notifications.put("SU");// substitution
					if (matchDetails[5].equals("1"))
						notifications.put("FS");// finish
					// Field 12 is optional, so shorter records get no line-up code.
					if (matchDetails.length > 12 && matchDetails[12].equals("1"))
						notifications.put("L");// lineup

					jsonMatches.put(matchDetails[0], notifications);
				}
			}
		}
		catch (Exception e)
		{
		}

		return jsonMatches;
	}

	/**
	 * Sends the unstore command for the given id. Receiver calls it after unregistration and when
	 * a message carries an id different from the stored one.
	 */
	public static void unregisterFromServer(String registration_id)
	{
		String url = "https://register.notify.example/vi/push/register/command.py?device_token=" + registration_id + "&command=unstore";
		Utils.doRequest(url, 10, 60);
	}
}
