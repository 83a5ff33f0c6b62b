/*
 * Feeds match rows to a list, showing either played matches (newest first, with scores) or
 * upcoming matches (soonest first, with kick-off times). setMatches stores one list as both the
 * master copy and the visible list. onlyPastMatches and onlyFeatureMathes rebuild the visible list
 * by comparing each match time with the clock, then sort it through DateComparator. Those filters
 * also set showingPast, which getView reads to put either the score or the time in the right-hand
 * field. With no matches loaded, both filters only show a toast and leave the visible list as it
 * was.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import nl.vi.R;
import nl.vi.ShirtsDB;
import nl.vi.model.Match;

public class AmateurKlassTeamAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Read by getView, where true puts the score in the time field. It is set true only by
	 * onlyPastMatches when data is present, and reset by onlyFeatureMathes even when nothing is
	 * loaded.
	 */
	private boolean showingPast = false;
	/**
	 * The list that getView and getCount read. It shares the allMatches reference after setMatches
	 * and becomes a new filtered list after each filter call, so filtering never alters
	 * allMatches.
	 */
	private ArrayList<Match> temporary;
	private Context context;
	private ArrayList<Match> allMatches;

	/**
	 * Produces weekday, day and month, then HH:mm. getView splits the result at its last space, so
	 * the time field must stay last in the pattern.
	 */
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(
			"E dd MMM HH:mm");

	public AmateurKlassTeamAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
	}

	public void setMatches(ArrayList<Match> matches) {
		temporary = matches;
		allMatches = matches;
		notifyDataSetChanged();
	}

	public int getCount() {
		// temporary is null until setMatches is called, so the list starts empty.
		if (temporary == null)
			return 0;
		return temporary.size();
	}

	public Match getItem(int position) {
		return temporary.get(position);
	}

	public long getItemId(int position) {
		return 0;
	}

	public void onlyPastMatches() {
		if (allMatches == null || allMatches.isEmpty()) {
			showOfflineMessage();
		} else {
			showingPast = true;
			temporary = new ArrayList<Match>();
			for (Match m : allMatches) {
				Date matchDate = m.getDatetime();
				Date now = new Date(System.currentTimeMillis());
				// Both filters use strict comparisons, so a match timed at exactly the current
				// millisecond lands in neither list.
				if (now.after(matchDate))
					temporary.add(m);
			}
			// Newest played match first, because the comparator reverses the natural Date order.
			Collections.sort(temporary, new DateComparator(
					SortType.NEWER_TO_OLDER));
			notifyDataSetChanged();
		}
	}

	public void onlyFeatureMathes() {
		// Cleared before the emptiness check, so rows switch to kick-off times even when only the
		// toast is shown.
		showingPast = false;
		if (allMatches == null || allMatches.isEmpty()) {
			showOfflineMessage();
		} else {
			temporary = new ArrayList<Match>();
			for (Match m : allMatches) {
				Date matchDate = m.getDatetime();
				Date now = new Date(System.currentTimeMillis());
				if (matchDate.after(now))
					temporary.add(m);
			}
			// Soonest upcoming match first.
			Collections.sort(temporary, new DateComparator(
					SortType.OLDER_TO_NEWER));
			notifyDataSetChanged();
		}
	}

	private void showOfflineMessage() {
		Toast.makeText(context,
				context.getString(R.string.unable_to_connect),
				Toast.LENGTH_SHORT).show();
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		Match item = getItem(position);
		HolderView holderView = null;

		// Without a row to recycle, the row is inflated and its child views are cached in a
		// HolderView tag, so reused rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.klass_team_row_item, null);

			holderView = new HolderView();

			holderView.teamAname = (TextView) convertView
					.findViewById(R.id.klass_team_a_name_holder);
			holderView.teamBname = (TextView) convertView
					.findViewById(R.id.klass_team_b_name_holder);
			holderView.date = (TextView) convertView
					.findViewById(R.id.klass_team_date_holder);
			holderView.time = (TextView) convertView
					.findViewById(R.id.klass_team_time_holder);
			holderView.teamAlogo = (ImageView) convertView
					.findViewById(R.id.klass_team_a_image_holder);
			holderView.teamBlogo = (ImageView) convertView
					.findViewById(R.id.klass_team_b_image_holder);
			convertView.setTag(holderView);
		} else {
			holderView = (HolderView) convertView.getTag();
		}

		holderView.teamAname.setText(item.getTeamAname());
		holderView.teamBname.setText(item.getTeamBname());
		holderView.teamAlogo.setImageDrawable(ShirtsDB.getInstance().getShirt(
				context, item.getTeamAClubId()));
		holderView.teamBlogo.setImageDrawable(ShirtsDB.getInstance().getShirt(
				context, item.getTeamBClubId()));

		// Example: for a formatted value ending in " 14:30", the date field gets everything before
		// that last space. For upcoming matches, the time field gets " 14:30" with its leading
		// space, because the substring starts at the space itself.
		String dateTime = DATE_FORMAT.format(item.getDatetime());
		holderView.date
				.setText(dateTime.substring(0, dateTime.lastIndexOf(" ")));

		// Applied on every bind, because a recycled row may come from either filter mode.
		holderView.time.setTextAppearance(context, R.style.Text_Title);
		if (showingPast) {
			holderView.time.setText(item.getTeamAscore() + " - "
					+ item.getTeamBscore());
		} else {
			holderView.time.setText(dateTime.substring(
					dateTime.lastIndexOf(" "), dateTime.length()));
		}

		return convertView;
	}

	class HolderView {
		private TextView teamAname;
		private TextView teamBname;
		private TextView date;
		private TextView time;
		private ImageView teamAlogo;
		private ImageView teamBlogo;
	}

	private enum SortType {
		NEWER_TO_OLDER, OLDER_TO_NEWER;
	}

	class DateComparator implements Comparator<Match> {

		private SortType type;

		public DateComparator(SortType sortType) {
			this.type = sortType;
		}

		@Override
		public int compare(Match lhs, Match rhs) {
			Date date1 = lhs.getDatetime();
			Date date2 = rhs.getDatetime();

			int compare = 0;

			switch (type) {
			case NEWER_TO_OLDER:
				compare = date2.compareTo(date1);
				break;
			case OLDER_TO_NEWER:
				compare = date1.compareTo(date2);
				break;
			}

			return compare;
		}

	}
}
