/*
 * Shows matches in one list, optionally with an ad row on top and with "results", "live" and
 * "schedule" section headers. setMatches records where each header falls, and getCount, getItem
 * and getItemViewType then use those positions to map a list position to a header or to an index
 * into the matches. Each match row carries an alert button; onClick toggles an alert for that
 * match in the "saved_matches" preference string and reports the change to the server. hasAlerts
 * reads the stored alerts back so the button icon reflects them after each redraw.
 */
package nl.vi.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.activity.AlertsActivity;
import nl.vi.ads.AdLoader;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.model.CustomMatch;
import nl.vi.model.Match;
import nl.vi.util.Debug;
import nl.vi.util.Utils;
import nl.vi.view.AdView;
import nl.vi.util.LocalServer;

public class MatchAdapter extends BaseAdapter implements View.OnClickListener {

	/**
	 * The three view types must stay in 0..2 because getViewTypeCount reports 3.
	 */
	public static final int VIEWTYPE_AD = 0;
	public static final int VIEWTYPE_ITEM = 1;
	public static final int VIEWTYPE_HEADER = 2;

	/**
	 * DATE_FORMAT and TIME_FORMAT use a fixed US locale for the stored alert record, while
	 * DATE_LONG_FORMAT uses the default locale for on-screen dates.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd/MM", Locale.US);
	private static final SimpleDateFormat DATE_LONG_FORMAT = new SimpleDateFormat("EE dd MMM");
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.US);
	
	// Context
	private Context context;

	// Data
	private ArrayList<Match> matches;

	// Sections for headers
	private boolean showHeaders = true;
	/**
	 * Each header position is the list position of that header, or -1 when the section has no
	 * matches.
	 */
	private int resultsHeaderPos = -1;
	private int liveHeaderPos = -1;
	private int scheduleHeaderPos = -1;

	// views
	private LayoutInflater inflater;

	private boolean adEnabled;
	private AdView adView;
	private SharedPreferences prefs;

	private int competitionId;


	/**
	 * The ad flag is set to false here, so the ad row, and every "+1" for it, only applies while
	 * adEnabled is true.
	 */
	public MatchAdapter(final Context context, final boolean ad, final int competitionId, final boolean showHeaders) {
		this.context = context;
		this.adEnabled = false;
		this.competitionId = competitionId;
		this.showHeaders = showHeaders;
		this.inflater = LayoutInflater.from(context);
		this.matches = new ArrayList<Match>();

		this.prefs = Settings.getInstance(context).getPrefs();
	}

	public void setCompetitionId(final int competitionId) {
		this.competitionId = competitionId;
	}

	public ArrayList<Match> getMatches() {
		return this.matches;
	}

	/**
	 * Finds the first match of each status and turns its index into a header position, adding one
	 * for the ad row and one per header already placed. The arithmetic assumes the matches are
	 * grouped as finished, then live, then scheduled. Example without the ad, statuses F, F, L, S:
	 * results at 0, live at 2+1 = 3, schedule at 3+2 = 5, giving rows H, F, F, H, L, H, S.
	 */
	public void setMatches(final ArrayList<Match> matches) {
		this.matches = matches;

		for (int i = 0; i < matches.size(); i++) {
			if (resultsHeaderPos == -1 && matches.get(i).getStatus() == Match.Status.FINISHED) resultsHeaderPos = adEnabled ? i + 1 : i;
			if (liveHeaderPos == -1 && matches.get(i).getStatus() == Match.Status.LIVE) {
				liveHeaderPos = adEnabled ? i + 1 : i;
				if (resultsHeaderPos >= 0) liveHeaderPos++;
			}
			if (scheduleHeaderPos == -1 && matches.get(i).getStatus() == Match.Status.SCHEDULED) {
				scheduleHeaderPos = adEnabled ? i + 1 : i;
				if (resultsHeaderPos >= 0) scheduleHeaderPos++;
				if (liveHeaderPos >= 0) scheduleHeaderPos++;
			}
		}

		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Matches plus one row for the ad and one for each header placed; in the F, F, L, S
		// example, 4 + 3 = 7.
		int size = matches.size();
		if (adEnabled) size++;
		if (showHeaders) {
			if (resultsHeaderPos >= 0) size++;
			if (liveHeaderPos >= 0) size++;
			if (scheduleHeaderPos >= 0) size++;
		}
		return size;
	}

	@Override
	public Match getItem(final int position) {
		Match match = null;

		// Returns null for the ad row and for header rows; only item rows map to a match.
		if (!adEnabled || position != 0) { //ad view always on top
			int offset = 0;
			if (adEnabled) offset++;

			if (!showHeaders) {
				match = matches.get(position - offset);
			} else if (!(position == resultsHeaderPos || position == liveHeaderPos || position == scheduleHeaderPos)) { //headers not clickable
				// Each header before this position shifts the match index down by one. In the F,
				// F, L, S example, position 4 passes the headers at 0 and 3 but not 5, so it maps
				// to match 4 − 2 = 2, the live match.
				if (resultsHeaderPos != -1 && position > resultsHeaderPos) offset++;
				if (liveHeaderPos != -1 && position > liveHeaderPos) offset++;
				if (scheduleHeaderPos != -1 && position > scheduleHeaderPos) offset++;
				match = matches.get(position - offset);
			}

		}

		return match;
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}

	@Override
	public int getItemViewType(final int position) {
		// The ad check comes first, so position 0 is the ad whenever ads are on; headers are
		// recognised only while showHeaders is true.
		return (adEnabled && position == 0) ? VIEWTYPE_AD : (showHeaders && (position == resultsHeaderPos || position == liveHeaderPos || position == scheduleHeaderPos)) ? VIEWTYPE_HEADER : VIEWTYPE_ITEM;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		if (getItemViewType(position) == VIEWTYPE_AD) {
			// The single AdView is created on first use and returned for every ad row, whatever
			// convertView holds.
			convertView = getAdView(convertView);
		} else if (getItemViewType(position) == VIEWTYPE_HEADER) {
			// Header rows are inflated fresh on every call; the header position that matches
			// decides which label is shown.
			convertView = inflater.inflate(R.layout.newsitemheaderview, null);

			TextView label = (TextView) convertView.findViewById(R.id.text);
			convertView.setBackgroundResource(R.drawable.tableview_header_dark);

			if (position == resultsHeaderPos) label.setText(R.string.results);
			if (position == liveHeaderPos) label.setText(R.string.live);
			if (position == scheduleHeaderPos) label.setText(R.string.schedule);

		} else {

			// Only item rows reach this branch, so getItem does not return null here.
			final Match match = getItem(position);

	        ViewHolder holder;
	        if (convertView == null) {

	        	convertView = inflater.inflate(R.layout.fixtureitemview, null);

	            holder = new ViewHolder();
	            holder.clubALogo = (ImageView) convertView.findViewById(R.id.team_A_logo);
	            holder.clubBLogo = (ImageView) convertView.findViewById(R.id.team_B_logo);
	            holder.clubAName = (TextView) convertView.findViewById(R.id.team_A_name);
	            holder.clubBName = (TextView) convertView.findViewById(R.id.team_B_name);
	            holder.date = (TextView) convertView.findViewById(R.id.date);
	            holder.info = (TextView) convertView.findViewById(R.id.info);
	            holder.alertButton = (ImageView) convertView.findViewById(R.id.alerts);
	            holder.alertButton.setOnClickListener(this);
	            holder.alertClickArea = convertView.findViewById(R.id.alerts_click_area);
	            holder.alertClickArea.setOnClickListener(this);

	    		// These children are made non-focusable so they do not take focus from the list
	    		// row.
	    		holder.clubALogo.setFocusable(false);
	    		holder.clubBLogo.setFocusable(false);
	    		holder.clubAName.setFocusable(false);
	    		holder.clubBName.setFocusable(false);
	    		holder.date.setFocusable(false);
	    		holder.info.setFocusable(false);

	            convertView.setTag(holder);

	        } else {
	            holder = (ViewHolder) convertView.getTag();
	        }
			// The button's tag holds the match and the click area's tag holds the button, so
			// onClick can reach the match from either view.
			holder.alertButton.setTag(match);
			holder.alertClickArea.setTag(holder.alertButton);
			holder.position = position;

			UrlImageViewHelper.setUrlDrawable(holder.clubALogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", match.getTeamAid())), R.drawable.shirt_thuis, 1000l * 60l * 60l * 24l * 7l);
			UrlImageViewHelper.setUrlDrawable(holder.clubBLogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", match.getTeamBid())), R.drawable.shirt_uit, 1000l * 60l * 60l * 24l * 7l);

			holder.clubAName.setText(match.getTeamAname());
			holder.clubBName.setText(match.getTeamBname());

			// The button is hidden, not removed, for finished matches and for competition 6072, so
			// the row layout does not shift.
			if (match.getStatus() == Match.Status.FINISHED || competitionId == 6072) { // no alerts for finished matches or competition 6072
				holder.alertButton.setVisibility(View.INVISIBLE);
			} else {
				holder.alertButton.setVisibility(View.VISIBLE);
				holder.alertButton.setImageResource(hasAlerts(match) ? R.drawable.btn_alert_active_selector : R.drawable.btn_alert_selector);
			}

			switch (match.getStatus()) {
				case LIVE:
					// Builds the match clock, such as 45" + 2" for minute 45 with 2 extra minutes;
					// a minute of 0 replaces it with "Live".
					StringBuilder minute = new StringBuilder();
					minute.append(match.getMinute()).append("\"");
					if (match.getExtraMinute() > 0) { minute.append(" + ").append(match.getExtraMinute()).append("\""); }

					holder.date.setText(minute.toString()); // first number is minute, second number is extra minute
					if (match.getMinute() == 0) holder.date.setText("Live");

					holder.info.setText(String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
	        	break;

				case SCHEDULED:
					if (match.getDatetime() != null) {
						holder.date.setText(DATE_LONG_FORMAT.format(match.getDatetime()));

						// A scheduled start of exactly 02:00 shows the date with an empty time
						// field.
						if (match.getDatetime().getHours() == 2 && match.getDatetime().getMinutes() == 0) {
							holder.info.setText("");
						} else {
							holder.info.setText(TIME_FORMAT.format(match.getDatetime()));
						}

					} else {
						holder.date.setText("");
						holder.info.setText("");
					}

				break;

				case FINISHED:
					holder.date.setText(DATE_LONG_FORMAT.format(match.getDatetime()));
					holder.info.setText(String.format("%d - %d", match.getTeamAscore(), match.getTeamBscore()));
				break;

				default:
					holder.date.setText("");
					holder.info.setText("");
			}
		}
		return convertView;
	}

	/**
	 * convertView is ignored; the same ad view instance is reused for the ad row.
	 */
	private View getAdView(final View convertView) {
		if (adView == null) {
			adView = new AdView(inflater.getContext());
			adView.setSpot(AdLoader.Spot.STATS);
		}
		return adView;
	}

	//OnClickListener

	@Override
	public void onClick(final View v) {

		// A click on the alert ImageView uses it directly; a click on the click area gets the
		// button from that view's tag.
		View ab = v instanceof ImageView ? v : (View) v.getTag();
		// Nothing happens unless Utils.hasPurchased returns true for "vi_plus_2012_2013" and the
		// resolved view is the alert button.
		if (Utils.hasPurchased(this.context, "vi_plus_2012_2013") && ab.getId() == R.id.alerts) {
			Match m = (Match) ab.getTag();

			// Toggles the alert: an existing one is removed, otherwise the match is added, and
			// each action is logged to Flurry with the match id and both team names.
			if (hasAlerts(m)) {
				Debug.print("Removing alert:", m.getTeamAname(), m.getTeamBname());
				removeAlerts(m);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", Integer.toString(m.getId()));
				map.put("name", m.getTeamAname() + " " + m.getTeamBname());
				FlurryAgent.logEvent("removeMatchAlert", map);
			} else {
				Debug.print("Adding alert:", m.getTeamAname(), m.getTeamBname());
				saveMatchToPreferences(m);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("id", Integer.toString(m.getId()));
				map.put("name", m.getTeamAname() + " " + m.getTeamBname());
				FlurryAgent.logEvent("addMatchAlert", map);
			}

			// The alert settings are sent to the server after either change.
			C2DMHelper.sendAlertSettingsToServer(context);
		}
	}

	//Preferences

	private void removeAlerts(final Match m) {
		// Deletes the match from the stored alerts, clears the alert list held by AlertsActivity,
		// and redraws so hasAlerts re-reads it for the icon.
		AlertsActivity.deleteMatchFromPreferences(m.getId());
		AlertsActivity.clearAlertMatches();
		this.notifyDataSetChanged();
	}

	private String readSavedClubs() {
		return Settings.getInstance(this.context).getPrefs().getString("saved_matches", "");
	}

	/**
	 * Records are separated by ";" and fields by ",": match id, the fixed fields 1,1,0,0,1, team A
	 * id and name, date (dd/MM), time (HH:mm), team B id and name, 0, and the start as epoch
	 * milliseconds. A record is only added when the id text is not already in the string. A null
	 * match datetime fails here.
	 */
	private void saveMatchToPreferences(final Match m) {
		String savedData = readSavedClubs();
		if (!savedData.equals("")) savedData += ";";
		if (!savedData.contains(Integer.toString(m.getId()))) {
			savedData += m.getId() + ",1,1,0,0,1," + m.getTeamAid() + "," + m.getTeamAname() +
					"," + DATE_FORMAT.format(m.getDatetime()) + "," + TIME_FORMAT.format(m.getDatetime()) +
					"," + m.getTeamBid() + "," + m.getTeamBname() + ",0," + m.getDatetime().getTime();
		}
		SharedPreferences prefs = Settings.getInstance(this.context).getPrefs();
        SharedPreferences.Editor editor = prefs.edit();
		// Global notifications are switched on so hasAlerts sees the new alert, and sound and
		// vibration default to on only if never set before.
		editor.putBoolean("globalNotifications", true);
		if (!prefs.contains("soundNotification")) editor.putBoolean("soundNotification", true);
		if (!prefs.contains("vibrationNotification")) editor.putBoolean("vibrationNotification", true);
		editor.putString("saved_matches", savedData);
		editor.commit();
		AlertsActivity.clearAlertMatches();
		this.notifyDataSetChanged();
	}

	/**
	 * Reports no alert at all while "globalNotifications" is false or missing; otherwise it scans
	 * AlertsActivity's alert list for a matching match id.
	 */
	private boolean hasAlerts(final Match m) {
		boolean result = false;
		if (prefs.getBoolean("globalNotifications", false)) {
			ArrayList<CustomMatch> matches = AlertsActivity.getAlertMatches();
			for (CustomMatch cm : matches) {
				if (cm.getMatchId() == m.getId()) {
					result = true;
					break;
				}
			}
		}

		return result;
	}

	//Holder

	private final static class ViewHolder {

        private ImageView clubALogo;
        private ImageView clubBLogo;
        private TextView clubAName;
        private TextView clubBName;
        private TextView date;
        private TextView info;
        private ImageView alertButton;
        private View alertClickArea;
        private int position;
    }

}
