/*
 * Static constants (date formats, a vibration pattern, a notification counter, ad zone ids,
 * message types) sit beside a lazily built singleton around the "settings" SharedPreferences.
 * getInstance(Context) creates that singleton, and the no-argument getInstance only returns what
 * the first call made.
 */
package nl.vi;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class Settings
{
	public static final long[] ALERT_VIBRATION_PATTERN = { 0, 200, 100, 200 };

	public static final SimpleDateFormat MATCH_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
	public static final SimpleDateFormat SHORT_MATCH_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
	public static final SimpleDateFormat NEWS_MODIFIED_FORMAT = new SimpleDateFormat("yyyyMMddHH:mm", Locale.US);
	public static final SimpleDateFormat NEWS_SHOW_FORMAT = new SimpleDateFormat("dd-MM-yyyy HH:mm", new Locale("nl", "NL"));
	/**
	 * Locale.US keeps the EEE and MMM fields to English day and month abbreviations, whatever the
	 * device locale.
	 */
	public static final SimpleDateFormat SPORT1_DATE_FORMAT = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US);
	public static final SimpleDateFormat TRANSFERS_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

	public static int notificationsId = 0;

	public static class C2DM
	{
		public enum MessageType
		{
			INFO, MATCH, MATCH_LINEUP, NEWSITEM
		}
	}

	public static class Ads
	{
		public static class GoSell
		{
			// One zone a spot, in the order of AdLoader.Spot
			public static final int[] ID = { 40101, 40102, 40103, 40104, 40105, 40106, 40107, 40108, 40109 };
		}
	}

	private static Settings instance;

	private final SharedPreferences prefs;

	private Settings(Context context)
	{
		// The application context is used, so the long-lived singleton holds no activity.
		prefs = context.getApplicationContext().getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	/**
	 * Only the first call's context is used; later calls get the same instance and ignore their
	 * argument.
	 */
	public static synchronized Settings getInstance(Context context)
	{
		if (instance == null)
		{
			instance = new Settings(context);
		}
		return instance;
	}

	/**
	 * Returns null until getInstance(Context) has run once.
	 */
	public static synchronized Settings getInstance()
	{
		return instance;
	}

	public SharedPreferences getPrefs()
	{
		return prefs;
	}
}
