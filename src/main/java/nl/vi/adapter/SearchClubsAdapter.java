/*
 * Adapter that shows SeasonClub names in the competition row layout, with the checkbox hidden.
 * setClubs swaps the whole list in one call.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.model.SeasonClub;

/**
 * Amateur clubs to search in; the filter matches the start of the club name.
 */
public class SearchClubsAdapter extends ArrayAdapter<SeasonClub> {
	private LayoutInflater inflater;

	public SearchClubsAdapter(Context context, int resource) {
		super(context, resource);
		inflater = LayoutInflater.from(context);
	}

	/**
	 * clear empties the list before addAll, so the new clubs replace the old ones instead of being
	 * appended.
	 */
	public void setClubs(ArrayList<SeasonClub> clubs) {
		clear();
		addAll(clubs);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choosecompetitionitem, null);
		}
		SeasonClub club = getItem(position);
		((TextView) convertView.findViewById(R.id.name)).setText(club.getClubName());
		// Hidden on every bind, including recycled rows, since this list only picks a club and
		// marks no favourites.
		convertView.findViewById(R.id.checkbox).setVisibility(View.GONE);
		return convertView;
	}
}
