/*
 * Shows standings tables as one flat list in which header-type entries become section titles and
 * all others become club rows. A header title comes from the table type: a type containing "total"
 * shows the localized total label, and otherwise each "period" is replaced by the localized period
 * word plus a space. Club rows show rank, shirt, name and a fixed-width stats line, and recycled
 * rows are reused through a ViewHolder tag.
 */
package nl.vi.adapter;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.ShirtsDB;
import nl.vi.model.ResultsTable;
import nl.vi.model.StandingClub;

public class AmateurStandingsAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private ArrayList<ResultsTable> tables;
	/**
	 * Fields are played, won, drawn, lost, points, goals for and goals against. The widths pad
	 * each number, so 9, 5, 2, 2, 17, 20, 11 becomes " 9   5  2  2 17  20 - 11".
	 */
	private static final String INFO_FORMAT = "%2d  %2d %2d %2d %2d %3d -%3d";
	private Context context;

	public AmateurStandingsAdapter(Activity context) {
		inflater = LayoutInflater.from(context);
		this.tables = new ArrayList<ResultsTable>();
		this.context = context;

		final DisplayMetrics dm = new DisplayMetrics();
		context.getWindowManager().getDefaultDisplay().getMetrics(dm);
	}

	public void setClubs(ArrayList<ResultsTable> tables) {
		this.tables = tables;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// tables starts as an empty list in the constructor, so the count is 0 before setClubs.
		return tables.size();
	}

	@Override
	public ResultsTable getItem(int position) {
		return tables.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ResultsTable club = getItem(position);
		View row = null;
		// Header rows are inflated fresh and never tagged, so they are never reused as club rows
		// below.
		if (club.getType() == StandingClub.Type.HEADER) {
			row = inflater.inflate(R.layout.newsitemheaderview, null);
			TextView textView = (TextView) row.findViewById(R.id.text);
			String type = club.getTableType();

			String headerTextToShow = "";
			String period = context.getString(R.string.period);
			String total = context.getString(R.string.total);

			// Example: a type "period2" becomes the localized period label followed by " 2".
			headerTextToShow = type.contains("total") ? total : type.replace(
					"period", period + " ");

			textView.setText(headerTextToShow);

		} else {
			ViewHolder holder;
			// Only club rows carry a tag, so a recycled header is discarded and a new club row is
			// inflated in its place.
			if (convertView != null && convertView.getTag() != null)
				holder = (ViewHolder) convertView.getTag();
			else {
				row = inflater.inflate(R.layout.standings_row, null);
				holder = new ViewHolder();

				holder.position = (TextView) row.findViewById(R.id.position);
				holder.clubLogo = (ImageView) row.findViewById(R.id.logo);
				holder.clubName = (TextView) row.findViewById(R.id.clubname);
				holder.info = (TextView) row.findViewById(R.id.info);

				row.setTag(holder);
			}

			holder.position.setText(String.format("%2d", club.getRank()));
			

			holder.clubLogo.setImageDrawable(ShirtsDB.getInstance().getShirt(
					context, club.getClubId()));

			holder.clubName.setText(club.getClubName());

			String info = String.format(INFO_FORMAT, club.getMatchesTotal(),
					club.getMatchesWon(), club.getMatchesDraw(),
					club.getMatchesLost(), club.getPoints(),
					club.getGoalsPro(), club.getGoalsAgainst());
			holder.info.setText(info);
		}
		// row stays null only when a recycled club row was rebound, and in that case the recycled
		// view is returned.
		return row != null ? row : convertView;
	}




	private static final class ViewHolder {
		private TextView position;
		private ImageView clubLogo;
		private TextView clubName;
		private TextView info;
	}

}
