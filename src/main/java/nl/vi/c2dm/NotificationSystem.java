/*
 * Wraps the platform notification manager to post alerts. The constructor fetches the manager and
 * creates the default alerts channel. createNotification prepares a notification with the
 * requested sound and vibration and picks a matching channel, then notifyUser adds the title, text
 * and tap intent and posts it. On an instance, createNotification has to run before notifyUser;
 * otherwise notifyUser only logs. The manager is kept in a static field so cancelNotification
 * works without an instance, once any instance has been constructed.
 */
package nl.vi.c2dm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;

import nl.vi.Settings;
import nl.vi.util.Debug;

public class NotificationSystem
{
	/*
	 * ENUMS!!
	 */
	
	public static enum NotificationType
	{
		/**
		 * NORMAL uses the default channel. The other types get channels of their own, because on
		 * channel-based platforms sound and vibration are set per channel.
		 */
		NORMAL, SOUND_ONLY, VIBRATION_ONLY, SOUND_AND_VIBRATION
	}
	
	
	
	/*
	 * INSTANCE VARIABLES
	 */
	
	private static NotificationManager mNotificationManager;
	private Context mContext;
	private Notification notification;
	
	/**
	 * The name of the service use to install results notifications.
	 */
	private String notificationService = Context.NOTIFICATION_SERVICE;

	private static final String CHANNEL_ID = "alerts";
	/**
	 * Channel used by the next notifyUser call; createNotification resets it on every call.
	 */
	private String mChannelId = CHANNEL_ID;

	
	/*
	 * CONSTRUCTORS
	 */
	
	public NotificationSystem(Context context)
	{
		mNotificationManager = (NotificationManager) context.getSystemService(notificationService);
		// Creating a channel with an id that already exists does not change its settings, so
		// constructing this class repeatedly is allowed.
		mNotificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Alerts", NotificationManager.IMPORTANCE_DEFAULT));
		mContext = context;
	}

	

	/*
	 * METHODS
	 */
	
	public void createNotification(int icon, CharSequence tickerText, long when, int resource, NotificationType nType)
	{
		notification = new Notification(icon, tickerText, when);
		
		// A null type is treated as NORMAL.
		NotificationType notificationType = (nType == null) ? NotificationType.NORMAL : nType;
		switch (notificationType)
		{
			case SOUND_ONLY:
				// The sound is addressed through an android.resource URI built from this package
				// name and the raw resource id.
				notification.sound = Uri.parse("android.resource://"+ mContext.getPackageName() +"/" + resource);
				break;
				
			case VIBRATION_ONLY:
				notification.vibrate = Settings.ALERT_VIBRATION_PATTERN;
				break;
				
			case SOUND_AND_VIBRATION:
				notification.sound = Uri.parse("android.resource://"+ mContext.getPackageName() +"/" + resource);
				notification.vibrate = Settings.ALERT_VIBRATION_PATTERN;
				break;
				
			default:
				break;
		}
		
		mChannelId = CHANNEL_ID;
		if (notificationType != NotificationType.NORMAL)
		{
			// Each non-normal type gets its own channel id, for example alerts_SOUND_ONLY. A
			// channel's sound and vibration are fixed once it exists, so the values set here take
			// effect only the first time that channel is created.
			mChannelId = CHANNEL_ID + "_" + notificationType.name();
			NotificationChannel channel = new NotificationChannel(mChannelId, "Alerts", NotificationManager.IMPORTANCE_DEFAULT);
			channel.setSound(notification.sound, notification.sound == null ? null
					: new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
			channel.enableVibration(notification.vibrate != null);
			channel.setVibrationPattern(notification.vibrate);
			mNotificationManager.createNotificationChannel(channel);
		}
	}
	
	
	/**
	 * Increments the shared Settings.notificationsId and uses it as both the request code and the
	 * notification id, so each alert gets its own PendingIntent and does not replace earlier ones.
	 * The extras give the opened activity the message type and id. Match and line-up messages also
	 * get match_id, and news items get a URI containing the id as the intent data.
	 */
	public void notifyUser(CharSequence contentTitle, CharSequence contentMessage, Class<?> toOpen, Settings.C2DM.MessageType type, int id)
	{
		if(notification != null)
		{
			Intent notificationIntent = new Intent(mContext, toOpen);
			
			notificationIntent.putExtra("notification_id", ++Settings.notificationsId);
			notificationIntent.putExtra("alerttype", type.ordinal());
			notificationIntent.putExtra("alertid", id);
			
			
			if(type == Settings.C2DM.MessageType.MATCH)
			{
				notificationIntent.putExtra("match_id", id);
			}
			else if (type == Settings.C2DM.MessageType.NEWSITEM) 
			{
				notificationIntent.setData(Uri.parse("http://www.news.example/nieuws/" + id + "/JUNK"));
			}
			else if(type == Settings.C2DM.MessageType.MATCH_LINEUP)
			{
				notificationIntent.putExtra("match_id", id);
			}
			
			
			PendingIntent contentIntent = PendingIntent.getActivity(mContext, Settings.notificationsId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);			
			// recoverBuilder rebuilds from the notification prepared in createNotification,
			// keeping its icon, ticker, sound and vibration, then applies the channel chosen
			// there.
			notification = Notification.Builder.recoverBuilder(mContext, notification).setChannelId(mChannelId)
					.setContentTitle(contentTitle).setContentText(contentMessage).setContentIntent(contentIntent).build();
			// Auto-cancel removes the notification once the user taps it.
			notification.flags |= Notification.FLAG_AUTO_CANCEL;
			
			mNotificationManager.notify(Settings.notificationsId, notification);
		}
		else
		{
			Debug.print("Notification is null");
		}
	}
	
	/**
	 * Does nothing until some instance has been constructed, because the manager is only set in
	 * the constructor.
	 */
	public static void cancelNotification(int notificationsId)
	{
		if(mNotificationManager != null)
		{
			mNotificationManager.cancel(notificationsId);
		}
	}
}
