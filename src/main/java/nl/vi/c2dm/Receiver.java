/*
 * Receives C2DM broadcasts, both registration results and push messages. Registration results
 * store or clear the id in preferences and sync with the push server through C2DMHelper. Each
 * message is checked against the stored id and classified as a match, line-up, news or info
 * message, with a status bar icon chosen from its event code. It is then shown through
 * NotificationSystem when the user's preferences allow. Each broadcast is wrapped in a Flurry
 * analytics session.
 */
package nl.vi.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.flurry.android.FlurryAgent;

import java.util.HashMap;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.activity.MatchLoadActivity;
import nl.vi.activity.NewsActivity;
import nl.vi.activity.SplashActivity;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class Receiver extends BroadcastReceiver
{
	public Receiver()
	{

	}

	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The session is started before handling and ended after it, so events logged by the
		// handlers fall inside it.
		FlurryAgent.onStartSession(context, "YOUR_FLURRY_API_KEY");
		if (intent.getAction().equals("com.google.android.c2dm.intent.REGISTRATION"))
		{
			handleRegistration(context, intent);
		}
		else if (intent.getAction().equals("com.google.android.c2dm.intent.RECEIVE"))
		{		
			handleMessage(context, intent);
		}
		FlurryAgent.onEndSession(context);
	}

	/**
	 * The error extra is checked first, then unregistered, then registration_id, and only the
	 * first one present is acted on.
	 */
	private void handleRegistration(Context context, Intent intent)
	{
		String registrationId = intent.getStringExtra("registration_id");
		String error = intent.getStringExtra("error");

		if (error != null)
		{
			Debug.print("C2DM registration ERROR:", intent.getStringExtra("error"));
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("error", intent.getStringExtra("error"));
			FlurryAgent.onEvent("C2DM Registration Error", params);
		}
		else if (intent.getStringExtra("unregistered") != null)
		{
			Debug.print("C2DM UNREGISTERED SUCCESFULLY");
			
			// The server is told to forget the id before it is removed locally, because that
			// request reads the stored id.
			C2DMHelper.unregisterFromServer(getRegistrationId(context));
			clearRegistrationId(context);
			
			FlurryAgent.onEvent("C2DM Unregistration succesful");
		}		
		else if (registrationId != null)
		{
			Debug.print("Registration succesful! registration_id:", registrationId);
			// The id is stored before the settings are sent, because sendAlertSettingsToServer
			// reads it from preferences and would otherwise start registration again.
			storeRegistrationId(context, registrationId);
			C2DMHelper.sendAlertSettingsToServer(context);

			FlurryAgent.onEvent("C2DM Registration succesful");
		}
	}

	private void handleMessage(Context context, Intent intent)
	{
		Debug.print("GOT C2DM MESSAGE", intent);
		
		// Messages without a regid extra are dropped.
		if(!intent.hasExtra("regid"))
		{
			Debug.print("No C2DM registration_id in the payload, skipping message");
		}
		else
		{
			String registered_regid = getRegistrationId(context);
			String intentregid = intent.getStringExtra("regid");
			
			// On a mismatch, including when no id is stored and the empty default is compared, the
			// server is asked to drop the sender's id and the message is not shown.
			if(!registered_regid.equals(intentregid))
			{
				Debug.print("Got C2DM message with non-matching registration_id, sending unregister");
				
				C2DMHelper.unregisterFromServer(intentregid);
			}
			else
			{
			
				Settings.C2DM.MessageType msgType = Settings.C2DM.MessageType.INFO;
				int extraId = 0;
				int icon = R.drawable.statusbar_icon_vi;
	
				// A mid extra marks a match event and takes precedence over nid. The type code
				// picks the icon, and L also turns the message into a line-up message. Unknown or
				// missing codes keep the default icon.
				if (intent.hasExtra("mid"))
				{
					msgType = Settings.C2DM.MessageType.MATCH;
					extraId = Utils.getInt(intent.getStringExtra("mid"));
	
					String type = intent.getStringExtra("type");
					if (type != null)
					{
						if (type.equals("KO") || type.equals("FS"))
							icon = R.drawable.statusbar_icon_fluitje; // fluitje
						else if (type.equals("G") || type.equals("OG") || type.equals("PG"))
							icon = R.drawable.statusbar_icon_voetbal; // voetbal
						else if (type.equals("YC"))
							icon = R.drawable.statusbar_icon_geel; // geel
						else if (type.equals("Y2C"))
							icon = R.drawable.statusbar_icon_roodgeel; // rood/geel
						else if (type.equals("RC"))
							icon = R.drawable.statusbar_icon_rood; // rood
						else if (type.equals("SU"))
							icon = R.drawable.statusbar_icon_wissel; // wissel
						else if (type.equals("L"))
						{
							icon = R.drawable.statusbar_icon_shirt; // shirt
							msgType = Settings.C2DM.MessageType.MATCH_LINEUP;
						}
					}
				}
				else if (intent.hasExtra("nid"))
				{
					msgType = Settings.C2DM.MessageType.NEWSITEM;
					extraId = Utils.getInt(intent.getStringExtra("nid"));
				}
	
				FlurryAgent.logEvent("C2DM Received OK");
				String title = intent.getStringExtra("title");
				String description = intent.getStringExtra("description");
	
				Debug.print("C2DM CONTENT:", msgType, title, description);
				
				createNotification(context, msgType, extraId, icon, title, description);
			}	
		}
	}

	/**
	 * INFO messages are always shown; the others only when the global notifications preference is
	 * on. The sound and vibration preferences map to one of four notification types. The message
	 * type picks the activity that opens on tap: MatchLoadActivity for match and line-up,
	 * NewsActivity for news, SplashActivity otherwise.
	 */
	private void createNotification(Context context, Settings.C2DM.MessageType type, int extraId, int icon, String title, String description)
	{
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();
		boolean globalAlerts = prefs.getBoolean("globalNotifications", false);
		boolean playSound = prefs.getBoolean("soundNotification", false);
		boolean vibrate = prefs.getBoolean("vibrationNotification", false);
		if (globalAlerts || type == Settings.C2DM.MessageType.INFO)
		{
			NotificationSystem notifier = new NotificationSystem(context);
			
			NotificationSystem.NotificationType nType = NotificationSystem.NotificationType.NORMAL;
			if(playSound && vibrate)
				nType = NotificationSystem.NotificationType.SOUND_AND_VIBRATION;
			else if (playSound && !vibrate)
				nType = NotificationSystem.NotificationType.SOUND_ONLY;
			else if (!playSound && vibrate)
				nType = NotificationSystem.NotificationType.VIBRATION_ONLY;
			
			
			// The whistle resource is always passed, but createNotification uses it only for the
			// sound types.
			notifier.createNotification(icon,title, System.currentTimeMillis(), R.raw.alert_whistle, nType);

			if (type == Settings.C2DM.MessageType.MATCH || type == Settings.C2DM.MessageType.MATCH_LINEUP)
			{
				notifier.notifyUser(title, description, MatchLoadActivity.class, type, extraId);
			}
			else if (type == Settings.C2DM.MessageType.NEWSITEM)
			{
				notifier.notifyUser(title, description, NewsActivity.class, type, extraId);
			}
			else
			{
				notifier.notifyUser(title, description, SplashActivity.class, type, extraId);
			}
		}
	}

	private void storeRegistrationId(Context context, String registrationId)
	{
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("c2dm_registration_id_v8", registrationId);
		// commit writes synchronously, so the id can already be read when
		// sendAlertSettingsToServer runs right after.
		edit.commit();
	}

	private void clearRegistrationId(Context context)
	{
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();
		prefs.edit().remove("c2dm_registration_id_v8").commit();
	}
	
	private String getRegistrationId(Context context)
	{
		SharedPreferences prefs = Settings.getInstance(context).getPrefs();
		// Returns an empty string, not null, when nothing is stored, so the equals call in
		// handleMessage never runs on null.
		return prefs.getString("c2dm_registration_id_v8", "");
	}
}
