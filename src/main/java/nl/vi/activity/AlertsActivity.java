/*
 * Shows and edits push-alert settings for followed clubs and for single saved matches, but only
 * after a purchase check. onCreate builds either a locked view, which turns any tap in an embedded
 * page into a purchase request, or an unlocked view filled from preferences and the database.
 * Saved match alerts live in one preference string of semicolon-separated records with
 * comma-separated fields. The static parse, delete and cache methods share savedMatchesPreference
 * and alertMatches, and each write to that string is followed by clearAlertMatches so
 * getAlertMatches rereads it. Club alerts are kept in the database, and when unlocked, onStop
 * commits the toggles and calls setC2DM to register or push settings.
 */
package nl.vi.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.VIApplication;
import nl.vi.adapter.NotificationClubsListAdapter;
import nl.vi.adapter.SimpleSettingsAdapter;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.database.DatabaseManipulator;
import nl.vi.model.Club;
import nl.vi.model.ClubAlert;
import nl.vi.model.Competition;
import nl.vi.model.CustomMatch;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class AlertsActivity extends MainSlideActivity implements CompoundButton.OnCheckedChangeListener,
		AdapterView.OnItemClickListener
{
	/**
	 * Parsed list of still-running match alerts shared by static callers; null means the next
	 * getAlertMatches call rereads and reparses the preference.
	 */
	private static ArrayList<CustomMatch>	alertMatches;
	/**
	 * Last raw "saved_matches" string read or written by any method here; the match delete handler
	 * tests it for emptiness to hide the list label.
	 */
	private static String					savedMatchesPreference;
	/**
	 * Set only by the two init methods; onStop and onResume test it because the locked layout has
	 * none of the settings views, so touching them there would hit null fields.
	 */
	private boolean							unlocked;
	private LinearLayout					restSettingsPreview;
	private ToggleButton					globalNotificationsChanger;
	private ToggleButton					newsNotificationsChanger;
	/**
	 * Club alerts as read from the database, reloaded by initializeClubList and
	 * restoreClubsFromPreferences; onItemClick indexes it by list position.
	 */
	private ArrayList<ClubAlert>			selectedClubsArray;
	private NotificationClubsListAdapter	clubAdapter;
	private LinearLayout					selectedClubsList;
	private SimpleSettingsAdapter			matchesAdapter;
	private LinearLayout					selectedMatchesList;
	private ToggleButton					alertType;
	private ToggleButton					vibrationType;
	/**
	 * Whistle preview for the sound toggle, created anew in onStart and released in onStop.
	 */
	private MediaPlayer						mediaPlayer;
	private Vibrator						vibrator;
	private ArrayList<Competition>			competitions;
	/**
	 * Holds whichever club or match options dialog is open so its button handlers can dismiss it.
	 */
	private AlertDialog						alertItemOptionsDialog;
	private AlertDialog						alertSettingsDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setActionBarIconResource(R.drawable.icon_alerts);
			// Phones are held in portrait; tablets keep free rotation.
			if (!Utils.isTablet(this))
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// The purchase check picks the layout and, through the init method, sets unlocked.
		if (Utils.hasPurchased(this, "vi_plus_2012_2013"))
			initUnlocked();

		else
			initLocked();
		Utils.pageView("Alerts");
	}

	private void initLocked()
	{
		unlocked = false;
		View layout = getLayoutInflater().inflate(R.layout.transfers_locked, null);
		FrameLayout mainContent = (FrameLayout)findViewById(R.id.main_content);
		mainContent.addView(layout);

		WebView webView = (WebView)layout.findViewById(R.id.webview);

		webView.loadUrl("http://www.plus-app.example/apps/android/plus/index.html");
		// Any link tap inside the promo page is taken as a buy request: it starts the purchase
		// flow, logs an event and closes this screen, and returning true stops the WebView from
		// loading the link itself.
		webView.setWebViewClient(new WebViewClient()
		{
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				Utils.requestPurchase(AlertsActivity.this, "vi_plus_2012_2013");
				HashMap<String, String> map = new HashMap<String, String>();
				FlurryAgent.logEvent("startUnlockStats", map);
				AlertsActivity.this.finish();
				return true;
			}
		});
		HashMap<String, String> map = new HashMap<String, String>();
		FlurryAgent.logEvent("showUnlockStats", map);
		Utils.pageView("AlertCommercial");
	}

	private void initUnlocked()
	{
		// Must be set before the views are used, since onStop and onResume branch on it.
		unlocked = true;
		View layout = getLayoutInflater().inflate(R.layout.settings_layout, null);
		FrameLayout mainContent = (FrameLayout)findViewById(R.id.main_content);
		mainContent.addView(layout);

		restSettingsPreview = (LinearLayout)layout.findViewById(R.id.rest_settings_layout);
		globalNotificationsChanger = (ToggleButton)layout.findViewById(R.id.global_notifications_changer);
		newsNotificationsChanger = (ToggleButton)layout.findViewById(R.id.news_notificaitions_changer);
		selectedClubsList = (LinearLayout)layout.findViewById(R.id.settings_clubs_list);
		selectedMatchesList = (LinearLayout)layout.findViewById(R.id.matches_to_show_list);
		alertType = (ToggleButton)layout.findViewById(R.id.notifications_alert_type);
		vibrationType = (ToggleButton)layout.findViewById(R.id.notifications_vibration_type);
		vibrator = (Vibrator)getSystemService(Context.VIBRATOR_SERVICE);

		// Creates clubAdapter, which abuseClubAdapterForLinearLayout below needs, so this call
		// must come first.
		initializeClubList();

		// Sets the toggles and savedMatchesPreference before any listener is attached, so
		// restoring fires no onCheckedChanged (no whistle, no vibration, no analytics) and the
		// parse below sees the stored string.
		restoreSettingsFromPreferences();
		// Called by hand because the listener is not yet attached; it shows or hides the rest of
		// the settings to match the restored switch.
		switchGlobalSettings(globalNotificationsChanger.isChecked());

		abuseClubAdapterForLinearLayout();
		matchesAdapter = new SimpleSettingsAdapter(this);
		matchesAdapter.setMatches(parseSavedMatches(savedMatchesPreference));

		// Empty here means no stored match is still running, since parsing drops ended ones.
		if (matchesAdapter.isEmpty())
		{
			TextView tv = (TextView)layout.findViewById(R.id.matches_list_label);
			tv.setVisibility(View.GONE);
		}

		abuseMatchesAdapterForLinearLayout();
		// Listeners go on last, after every restored state is in place.
		globalNotificationsChanger.setOnCheckedChangeListener(this);
		newsNotificationsChanger.setOnCheckedChangeListener(this);
		alertType.setOnCheckedChangeListener(this);
		vibrationType.setOnCheckedChangeListener(this);
		Utils.pageView("AlertView");
	}

	/**
	 * Copies each adapter row into a plain LinearLayout by calling getView with no recycled view;
	 * removeAllViews first lets this run again after an edit without doubling rows.
	 */
	private void abuseMatchesAdapterForLinearLayout()
	{
		selectedMatchesList.removeAllViews();
		for (int i = 0; i < matchesAdapter.getCount(); i++)
		{
			View v = matchesAdapter.getView(i, null, selectedMatchesList);
			final CustomMatch match = matchesAdapter.getItem(i);
			// The tag carries the match so the click handler can open its options without a
			// position lookup.
			v.setTag(match);
			v.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					showMatchOptions((CustomMatch)view.getTag());
				}
			});
			selectedMatchesList.addView(v);
		}
	}

	/**
	 * Same row copying as the match list, with one fixed add-team row appended after all clubs, so
	 * the club list is never empty on screen.
	 */
	private void abuseClubAdapterForLinearLayout()
	{
		selectedClubsList.removeAllViews();
		for (int i = 0; i < clubAdapter.getCount(); i++)
		{
			View v = clubAdapter.getView(i, null, selectedClubsList);
			final ClubAlert alert = clubAdapter.getItem(i);
			v.setTag(alert);
			v.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ClubAlert club = (ClubAlert)v.getTag();
					showClubOptions(club);
				}
			});
			selectedClubsList.addView(v);
		}
		View addRow = getLayoutInflater().inflate(R.layout.alertclubrow, null);
		((ImageView)addRow.findViewById(R.id.logo)).setImageResource(R.drawable.icon_plus_dark);
		TextView text = ((TextView)addRow.findViewById(R.id.name));
		text.setText("Voeg een team toe");
		text.setTextColor(getResources().getColor(R.color.textGreyLight));
		// The extra flag tells SelectClubActivity it was opened from here; onResume rebuilds this
		// list when the user comes back.
		addRow.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent i = new Intent(AlertsActivity.this, SelectClubActivity.class);
				i.putExtra("froms_alerts", true);
				startActivity(i);
			}
		});
		selectedClubsList.addView(addRow);
	}

	/**
	 * Call after every write to "saved_matches" so static readers do not keep an old list.
	 */
	public static void clearAlertMatches()
	{
		alertMatches = null;
	}

	/**
	 * Lazily fills the cache; note that parsing also prunes ended matches from preferences, so a
	 * first read can rewrite the stored string.
	 */
	public static ArrayList<CustomMatch> getAlertMatches()
	{
		if (alertMatches == null)
		{
			savedMatchesPreference = Settings.getInstance().getPrefs().getString("saved_matches", "");
			alertMatches = parseSavedMatches(savedMatchesPreference);
		}
		return alertMatches;
	}

	/**
	 * Record layout: 0 match id, 1 to 5 flags for start, goals, ticket, penalties and finish ("1"
	 * means on), 6 and 7 team A id and name, 8 date as day/month, 9 time as hours:minutes, 10 and
	 * 11 team B id and name, then optional 12 lineup flag and 13 timestamp. Names cannot hold
	 * commas or semicolons because the fields are split on them.
	 */
	private static ArrayList<CustomMatch> parseSavedMatches(String savedMatches)
	{
		if (savedMatches == null)
			savedMatches = "";
		ArrayList<CustomMatch> matches = new ArrayList<CustomMatch>();
		// An empty string splits into one empty piece, which has a single field and is skipped
		// below, so "" yields an empty list.
		String[] allMatches = savedMatches.split(";");
		for (int i = 0; i < allMatches.length; i++)
		{
			CustomMatch m = new CustomMatch();
			String[] match = allMatches[i].split(",");
			// Skips blank pieces, such as those left between two semicolons.
			if (match.length < 2)
				continue;

			m.setMatchId(Utils.getInt(match[0]));
			m.setMatchStart(match[1].equals("1"));
			m.setGoals(match[2].equals("1"));
			m.setTicket(match[3].equals("1"));
			m.setPenalties(match[4].equals("1"));
			m.setMatchFinish(match[5].equals("1"));
			m.setTeamAid(Integer.parseInt(match[6]));
			m.setTeamAname(match[7]);
			m.setDate(match[8]);
			m.setTime(match[9]);
			m.setTeamBid(Integer.parseInt(match[10]));
			m.setTeamBname(match[11]);
			// Records with only twelve fields leave lineup and timestamp as CustomMatch sets them
			// by default.
			if (match.length > 12)
			{
				m.setLineup(match[12].equals("1"));
				if (match.length > 13)
				{
					try
					{
						m.setTimestamp(Long.parseLong(match[13]));
					}
					catch (NumberFormatException e)
					{
						Debug.print("__VI__", "Unable to parse long for custom match date", match[13]);
					}
				}
			}
			// Ended matches are left out of the result and also deleted from the stored string, so
			// reading prunes storage as a side effect.
			if (inFuture(m.getDate(), m.getTime()))
			{
				matches.add(m);
			}
			else
			{
				deleteMatchFromPreferences(m.getMatchId());
			}
		}
		return matches;
	}

	/**
	 * The date carries no year, so the year that puts the kick-off nearest to now is assumed.
	 * Example: "21/10" and "20:45" give an end time of 22:35 on 21 October of that year.
	 */
	private static boolean inFuture(String date, String time)
	{
		Calendar now = Calendar.getInstance();
		String[] daysMonths = date.split("/");
		String[] hoursMinutes = time.split(":");
		int year = now.get(Calendar.YEAR);
		// Day and month come as 1-based text; month is shifted to the 0-based Calendar month when
		// the date is built.
		int day = Integer.valueOf(daysMonths[0]);
		int month = Integer.parseInt(daysMonths[1]);
		int hours = Integer.parseInt(hoursMinutes[0]);
		int minutes = Integer.parseInt(hoursMinutes[1]);
		GregorianCalendar matchEnd = new GregorianCalendar(year, month - 1, day, hours, minutes);
		// Step 2 means only year-1 and year+1 are tried against the current year. Example: on 30
		// December, "02/01" is about 363 days back this year but 3 days ahead next year, so next
		// year wins and the match still counts as future.
		for (int y = year - 1; y <= year + 1; y += 2)
		{
			GregorianCalendar other = new GregorianCalendar(y, month - 1, day, hours, minutes);
			if (Math.abs(other.getTimeInMillis() - now.getTimeInMillis()) < Math.abs(matchEnd.getTimeInMillis()
					- now.getTimeInMillis()))
				matchEnd = other;
		}
		// A match is considered over 110 minutes after kick-off
		matchEnd.add(Calendar.MINUTE, 110);
		return matchEnd.after(now);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
	{
		HashMap<String, String> map = new HashMap<String, String>();

		switch (buttonView.getId())
		{
			case R.id.global_notifications_changer:
				// Only the global switch is written to preferences at once; the others are saved
				// in onStop.
				switchGlobalSettings(isChecked);
				map.put("global", Boolean.toString(isChecked));
				break;
			case R.id.notifications_alert_type:
				// The whistle is previewed only when sound is turned on and not already playing;
				// IllegalStateException from a player in the wrong state is swallowed so the
				// change is still logged.
				try
				{
					if (isChecked)
					{
						if (!mediaPlayer.isPlaying())
							mediaPlayer.start();
					}
				}
				catch (IllegalStateException e)
				{
				};
				map.put("sound", Boolean.toString(isChecked));
				Utils.pageView("AlertSoundSettings");
				break;
			case R.id.news_notificaitions_changer:
				// Headlines needs no preview; its value is only logged here and saved in onStop.
				map.put("headlines", Boolean.toString(isChecked));
				break;
			case R.id.notifications_vibration_type:
				// A repeat index of -1 plays the vibration pattern once.
				if (isChecked)
					vibrator.vibrate(Settings.ALERT_VIBRATION_PATTERN, -1);
				map.put("vibrate", Boolean.toString(isChecked));
				Utils.pageView("AlertVibrateSettings");
				break;
			default:
				break;
		}
		FlurryAgent.logEvent("onAlertSettingsChange", map);
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Created on every start and released in onStop.
		mediaPlayer = MediaPlayer.create(this, R.raw.alert_whistle);
		// Paired with onEndSession in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	public void onStop()
	{
		FlurryAgent.onEndSession(this);
		// Saving comes before setC2DM so the registration or upload runs after the new toggle
		// values are committed.
		if (unlocked)
		{
			saveSettingsToPreferences();
			setC2DM(this);
		}
		// Frees the player made in onStart; the next onStart creates a fresh one.
		mediaPlayer.release();
		super.onStop();
	}

	@Override
	protected void onPause()
	{
		Debug.print("onPause");
		super.onPause();
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Refreshes after returning from SelectClubActivity: the match label follows the raw
		// stored string and the club list is rebuilt from the database.
		if (unlocked)
		{
			SharedPreferences prefs = Settings.getInstance(this).getPrefs();
			savedMatchesPreference = prefs.getString("saved_matches", "");
			TextView tv = (TextView)findViewById(R.id.matches_list_label);
			tv.setVisibility(savedMatchesPreference.equals("") ? View.GONE : View.VISIBLE);

			initializeClubList();
			loadClubsFromPreferences(prefs);
			abuseClubAdapterForLinearLayout();
		}
	};

	/**
	 * Opens the database only around one read, and builds a new adapter each time so the copied
	 * rows reflect the fresh list.
	 */
	private void initializeClubList()
	{
		competitions = ((VIApplication)getApplication()).getTopCompetitions();
		DatabaseManipulator db = new DatabaseManipulator(this);
		db.open();
		selectedClubsArray = db.getClubAlerts();
		db.close();
		clubAdapter = new NotificationClubsListAdapter(this, selectedClubsArray, ((VIApplication)getApplication())
				.getClubsIndexed());
	}

	/**
	 * Writes with commit at once, unlike the other toggles, which wait for onStop.
	 */
	private void switchGlobalSettings(boolean isChecked)
	{
		if (isChecked)
			restSettingsPreview.setVisibility(View.VISIBLE);
		else
			restSettingsPreview.setVisibility(View.GONE);
		SharedPreferences prefs = Settings.getInstance(this).getPrefs();
		prefs.edit().putBoolean("globalNotifications", isChecked).commit();
	}

	private void saveSettingsToPreferences()
	{
		SharedPreferences prefs = Settings.getInstance(this).getPrefs();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("globalNotifications", globalNotificationsChanger.isChecked());
		editor.putBoolean("soundNotification", alertType.isChecked());
		editor.putBoolean("vibrationNotification", vibrationType.isChecked());
		editor.putBoolean("newsNotifications", newsNotificationsChanger.isChecked());
		editor.commit();
	}

	/**
	 * Every default is false, so on first run all alerts are off and the rest of the settings stay
	 * hidden.
	 */
	private void restoreSettingsFromPreferences()
	{
		SharedPreferences prefs = Settings.getInstance(this).getPrefs();
		globalNotificationsChanger.setChecked(prefs.getBoolean("globalNotifications", false));
		alertType.setChecked(prefs.getBoolean("soundNotification", false));
		vibrationType.setChecked(prefs.getBoolean("vibrationNotification", false));
		newsNotificationsChanger.setChecked(prefs.getBoolean("newsNotifications", false));

		savedMatchesPreference = prefs.getString("saved_matches", "");
		loadClubsFromPreferences(prefs);
	}

	private void loadClubsFromPreferences(SharedPreferences prefs)
	{
		// Only whether the key exists matters: when it is missing, the club list is not reloaded
		// here.
		String rememberedClubs = prefs.getString("clubsNotifications", null);
		Debug.print("__VI__", "Restoring clubs from: " + rememberedClubs);
		if (rememberedClubs != null)
		{
			String[] values = rememberedClubs.split(";");
			restoreClubsFromPreferences(values);
		}
	}

	/**
	 * Reloads selectedClubsArray from the database and drops the cached match list.
	 */
	private void restoreClubsFromPreferences(String[] allClubs)
	{
		DatabaseManipulator db = new DatabaseManipulator(this);
		db.open();
		selectedClubsArray = db.getClubAlerts();
		db.close();
		clearAlertMatches();
	}

	/**
	 * Static so any screen can trigger a sync: with no stored registration id it registers first,
	 * otherwise it sends the current alert settings.
	 */
	public static void setC2DM(Context ctx)
	{
		SharedPreferences prefs = Settings.getInstance(ctx).getPrefs();
		String registrationId = prefs.getString("c2dm_registration_id_v8", null);
		if (registrationId == null)
			C2DMHelper.register(ctx);
		else
			C2DMHelper.sendAlertSettingsToServer(ctx);
	}

	/**
	 * Looks up a drawable named from the id at run time, e.g. club 12 gives "club_12_small";
	 * getIdentifier returns 0 when none exists, which falls back to club_unknown.
	 */
	private int getClubLogo(int clubId)
	{
		int resId = getResources().getIdentifier(String.format("club_%d_small", clubId), "drawable", "nl.vi");
		if (resId == 0)
			resId = R.drawable.club_unknown;
		return resId;
	}

	private void showClubOptions(final ClubAlert alert)
	{
		// The name-based image is tried first; only when it gives the unknown flag is the id-based
		// logo used.
		Club club = ((VIApplication)getApplication()).getClub(alert.getClubId());
		int resId = Utils.getClubImageByName(this, club.getFullName());
		if (resId == R.drawable.icon_flag_unknown)
		{
			resId = getClubLogo(club.getId());
		}
		// Final copy so the delete handler can read the club for its analytics event.
		final Club fclub = club;
		alertItemOptionsDialog = new AlertDialog.Builder(this)
				.setIcon(resId)
				.setTitle(getString(R.string.alerts) + " " + club.getFullName())
				.setCancelable(true)
				.setNegativeButton(getString(R.string.delete), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alertItemOptionsDialog.dismiss();
						// The alert is removed from both the activity list and the adapter, then
						// from the database, then the server is synced.
						selectedClubsArray.remove(alert);
						clubAdapter.removeAlert(alert);
						clubAdapter.notifyDataSetChanged();
						DatabaseManipulator db = new DatabaseManipulator(AlertsActivity.this);
						db.open();
						db.removeClubAlert(alert);
						db.close();
						setC2DM(AlertsActivity.this);
						// The LinearLayout holds copied views that notifyDataSetChanged does not
						// reach, so the rows are rebuilt by hand.
						abuseClubAdapterForLinearLayout();
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("clubid", Integer.toString(fclub.getId()));
						map.put("clubname", fclub.getFullName());
						FlurryAgent.logEvent("deleteClubAlert", map);
					}
				})
				.setPositiveButton(getString(R.string.alert_options), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alertItemOptionsDialog.dismiss();
						showTeamSettingsDialog(alert);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						dialog.dismiss();
					}
				}).create();
		alertItemOptionsDialog.setCanceledOnTouchOutside(true);
		alertItemOptionsDialog.show();
	}

	private void showMatchOptions(final CustomMatch match)
	{
		alertItemOptionsDialog = new AlertDialog.Builder(this)
				.setCancelable(true)
				.setIcon(R.drawable.icon)
				.setTitle(match.getTeamAname() + " - " + match.getTeamBname())
				.setNegativeButton(getString(R.string.delete), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alertItemOptionsDialog.dismiss();
						// deleteMatchFromPreferences refreshes savedMatchesPreference, which the
						// emptiness check just below relies on to hide the label after the last
						// match goes.
						matchesAdapter.removeMatchFromList(match);
						deleteMatchFromPreferences(match.getMatchId());
						setC2DM(AlertsActivity.this);
						abuseMatchesAdapterForLinearLayout();
						if (savedMatchesPreference.equals(""))
						{
							TextView tv = (TextView)findViewById(R.id.matches_list_label);
							tv.setVisibility(View.GONE);
						}
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("matchid", Integer.toString(match.getMatchId()));
						map.put("matchname", match.getTeamAname() + " - " + match.getTeamBname());
						FlurryAgent.logEvent("deleteMatchAlert", map);
					}
				})
				.setPositiveButton(getString(R.string.alert_options), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						alertItemOptionsDialog.dismiss();
						showMatchSettingsDialog(match);
					}
				})
				.setOnCancelListener(new DialogInterface.OnCancelListener()
				{
					@Override
					public void onCancel(DialogInterface dialog)
					{
						alertItemOptionsDialog.dismiss();
					}
				}).create();
		alertItemOptionsDialog.setCanceledOnTouchOutside(true);
		alertItemOptionsDialog.show();
	}

	/**
	 * Uses Settings.getInstance() with no Context so static callers can use it. Every record whose
	 * first field equals the id is blanked, then the non-empty ones are rejoined with ";".
	 * Example: "5,..;7,..;5,.." with id 5 gives "7,..".
	 */
	public static void deleteMatchFromPreferences(int matchId)
	{
		final SharedPreferences prefs = Settings.getInstance().getPrefs();
		savedMatchesPreference = prefs.getString("saved_matches", "");
		String[] allMatches = savedMatchesPreference.split(";");

		for (int i = 0; i < allMatches.length; i++)
		{
			if (allMatches[i].split(",")[0].equals("" + matchId))
				allMatches[i] = "";
		}
		savedMatchesPreference = "";
		for (int i = 0; i < allMatches.length; i++)
		{
			if (allMatches[i].equals(""))
				continue;
			if (savedMatchesPreference.equals(""))
				savedMatchesPreference = allMatches[i];
			else
				savedMatchesPreference += ";" + allMatches[i];
		}
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("saved_matches", savedMatchesPreference);
		editor.commit();
		// The stored string changed, so the cached list is dropped.
		clearAlertMatches();
	}

	private void showMatchSettingsDialog(final CustomMatch match)
	{
		// Reuses the club settings layout and hides its two club-only rows, the club news and
		// transfers settings.
		View view = getLayoutInflater().inflate(R.layout.team_notification_settings, null);
		final ToggleButton matchStart = (ToggleButton)view.findViewById(R.id.match_start_toggle);
		final ToggleButton goals = (ToggleButton)view.findViewById(R.id.goals_notification_toggle);
		final ToggleButton tickets = (ToggleButton)view.findViewById(R.id.tickets_notification_toggle);
		final ToggleButton substitutions = (ToggleButton)view.findViewById(R.id.penalties_notification_toggle);
		final ToggleButton matchFinish = (ToggleButton)view.findViewById(R.id.match_finish_notification_toggle);
		final ToggleButton lineup = (ToggleButton)view.findViewById(R.id.lineup_notification_toggle);
		TableRow row1 = (TableRow)view.findViewById(R.id.over_clubs_notifications_settings);
		TableRow row2 = (TableRow)view.findViewById(R.id.transfers_notifications_settings_row);
		row1.setVisibility(View.GONE);
		row2.setVisibility(View.GONE);

		if (match.isMatchStart())
			matchStart.setChecked(true);
		if (match.isGoals())
			goals.setChecked(true);
		if (match.isTicket())
			tickets.setChecked(true);
		if (match.isPenalties())
			substitutions.setChecked(true);
		if (match.isMatchFinish())
			matchFinish.setChecked(true);
		if (match.isLineup())
			lineup.setChecked(true);

		alertSettingsDialog = new AlertDialog.Builder(this)
				.setIcon(R.drawable.icon)
				.setTitle(match.getTeamAname() + " - " + match.getTeamBname())
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						match.setMatchStart(matchStart.isChecked());
						match.setGoals(goals.isChecked());
						match.setTicket(tickets.isChecked());
						match.setPenalties(substitutions.isChecked());
						match.setMatchFinish(matchFinish.isChecked());
						match.setLineup(lineup.isChecked());
						// Rebuilds the record in the order parseSavedMatches reads it, so saved
						// records have all fourteen fields; e.g.
						// "42,1,1,0,0,1,7,A,21/10,20:45,9,B,1,0" for match 42 with lineup on.
						String values = "";
						values += match.getMatchId();
						values += matchStart.isChecked() ? ",1" : ",0";
						values += goals.isChecked() ? ",1" : ",0";
						values += tickets.isChecked() ? ",1" : ",0";
						values += substitutions.isChecked() ? ",1" : ",0";
						values += matchFinish.isChecked() ? ",1" : ",0";
						values += "," + match.getTeamAid() + "," + match.getTeamAname() + "," + match.getDate() + ","
								+ match.getTime() + "," + match.getTeamBid() + "," + match.getTeamBname();
						values += lineup.isChecked() ? ",1" : ",0";
						values += "," + match.getTimestamp();
						// Every record with the same id is replaced in place and order is kept;
						// here all pieces are rejoined, even blank ones.
						String[] allMatches = getMatchesFromPreferences().split(";");
						for (int i = 0; i < allMatches.length; i++)
						{
							if (allMatches[i].split(",")[0].equals(Integer.toString(match.getMatchId())))
								allMatches[i] = values;
						}
						String forSave = "";
						for (int i = 0; i < allMatches.length; i++)
						{
							if (i == 0)
								forSave += allMatches[i];
							else
								forSave += ";" + allMatches[i];
						}
						SharedPreferences prefs = Settings.getInstance(AlertsActivity.this).getPrefs();
						SharedPreferences.Editor editor = prefs.edit();
						editor.putString("saved_matches", forSave);
						editor.commit();
						// Re-parsing feeds the adapter from the saved string, which also prunes
						// any match that has ended since.
						matchesAdapter.setMatches(parseSavedMatches(forSave));
						clearAlertMatches();

						// Match edits are synced right away.
						setC2DM(AlertsActivity.this);
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("match", match.getTeamAname() + " - " + match.getTeamBname());
						map.put("start", Boolean.toString(matchStart.isChecked()));
						map.put("goals", Boolean.toString(goals.isChecked()));
						map.put("bookings", Boolean.toString(tickets.isChecked()));
						map.put("substitution", Boolean.toString(substitutions.isChecked()));
						map.put("finish", Boolean.toString(matchFinish.isChecked()));
						map.put("lineup", Boolean.toString(lineup.isChecked()));
						FlurryAgent.logEvent("onMatchAlertSettings", map);
					}
				}).setView(view).create();

		alertSettingsDialog.setCanceledOnTouchOutside(true);
		alertSettingsDialog.show();
		Utils.pageView("AlertMatchSettings");
	}

	private String getMatchesFromPreferences()
	{
		return Settings.getInstance(this).getPrefs().getString("saved_matches", "");
	}

	/**
	 * Shows all eight toggles for one club alert, prefilled from it. Save updates the alert
	 * object, writes it with putClubAlert and logs the choices; the server sync for this edit is
	 * left to onStop.
	 */
	private void showTeamSettingsDialog(final ClubAlert alert)
	{
		final Club club = ((VIApplication)getApplication()).getClub(alert.getClubId());
		View view = getLayoutInflater().inflate(R.layout.team_notification_settings, null);
		final ToggleButton matchStart = (ToggleButton)view.findViewById(R.id.match_start_toggle);
		final ToggleButton goals = (ToggleButton)view.findViewById(R.id.goals_notification_toggle);
		final ToggleButton tickets = (ToggleButton)view.findViewById(R.id.tickets_notification_toggle);
		final ToggleButton substitutions = (ToggleButton)view.findViewById(R.id.penalties_notification_toggle);
		final ToggleButton matchFinish = (ToggleButton)view.findViewById(R.id.match_finish_notification_toggle);
		final ToggleButton transfers = (ToggleButton)view.findViewById(R.id.transfers_notification_toggle);
		final ToggleButton overClubs = (ToggleButton)view.findViewById(R.id.over_club_notification_toggle);
		final ToggleButton lineup = (ToggleButton)view.findViewById(R.id.lineup_notification_toggle);

		matchStart.setChecked(alert.getMatchStart());
		goals.setChecked(alert.getGoals());
		tickets.setChecked(alert.getTickets());
		substitutions.setChecked(alert.getSubstitutions());
		matchFinish.setChecked(alert.getMatchFinish());
		transfers.setChecked(alert.getTransfers());
		overClubs.setChecked(alert.getClubNews());
		lineup.setChecked(alert.getLineUp());

		// Same name-then-id logo choice as showClubOptions.
		int resId = Utils.getClubImageByName(this, club.getFullName());
		if (resId == R.drawable.icon_flag_unknown)
		{
			resId = getClubLogo(club.getId());
		}

		alertSettingsDialog = new AlertDialog.Builder(this)
				.setIcon(resId)
				.setTitle(getString(R.string.alerts) + " " + club.getFullName())
				.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
					}
				}).setPositiveButton(getString(R.string.save), new DialogInterface.OnClickListener()
				{
					@Override
					public void onClick(DialogInterface dialog, int which)
					{
						dialog.dismiss();
						alert.setMatchStart(matchStart.isChecked());
						alert.setGoals(goals.isChecked());
						alert.setTickets(tickets.isChecked());
						alert.setSubstitutions(substitutions.isChecked());
						alert.setMatchFinish(matchFinish.isChecked());
						alert.setClubNews(overClubs.isChecked());
						alert.setTransfers(transfers.isChecked());
						alert.setLineUp(lineup.isChecked());
						DatabaseManipulator db = new DatabaseManipulator(AlertsActivity.this);
						db.open();
						db.putClubAlert(alert, false);
						db.close();
						HashMap<String, String> map = new HashMap<String, String>();
						map.put("club", club.getFullName());
						map.put("matchstart", Boolean.toString(matchStart.isChecked()));
						map.put("goals", Boolean.toString(goals.isChecked()));
						map.put("bookings", Boolean.toString(tickets.isChecked()));
						map.put("substitution", Boolean.toString(substitutions.isChecked()));
						map.put("finish", Boolean.toString(matchFinish.isChecked()));
						map.put("clubnews", Boolean.toString(overClubs != null && overClubs.isChecked()));
						map.put("transfers", Boolean.toString(transfers != null && transfers.isChecked()));
						map.put("lineup", Boolean.toString(lineup.isChecked()));
						FlurryAgent.logEvent("onClubAlertSettings", map);
					}
				}).setView(view).create();

		alertSettingsDialog.setCanceledOnTouchOutside(true);
		alertSettingsDialog.show();
		Utils.pageView("AlertClubSettings");
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position, long id)
	{
		switch (adapter.getId())
		{
			case R.id.settings_clubs_list:
				int count = selectedClubsArray.size();
				if (count > 1 && position != count - 1)
				{
					ClubAlert alert = selectedClubsArray.get(position);
					showClubOptions(alert);
				}
				if (position == count - 1)
				{
					startActivity(new Intent(this, SelectClubActivity.class));
				}
				break;
			case R.id.matches_to_show_list:
				CustomMatch match = matchesAdapter.getItem(position);
				showMatchOptions(match);
				break;
			default:
				break;
		}
	}
}
