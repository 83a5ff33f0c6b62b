/*
 * Lists players in a ranked table whose first column is the row position plus one, followed by
 * name, club and score. setPlayerItems swaps in a new list and triggers a redraw, and the rows are
 * recycled through a holder kept in the view tag. Every row reports itself as disabled, so the
 * list only displays players.
 */
package nl.vi.adapter;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.model.GilettePlayer;

public class GilettePTMAdapter extends BaseAdapter {
	private Activity mContext;
	private Resources resources;
	private ArrayList<GilettePlayer> players;
	private LayoutInflater inflater;

	public GilettePTMAdapter(final Activity context) {
		mContext = context;
		resources = mContext.getResources();
		players = new ArrayList<GilettePlayer>();
		inflater = LayoutInflater.from(context);
	}

	/**
	 * Keeps the given list itself, without copying it, and then asks the list view to redraw.
	 */
	public void setPlayerItems(final ArrayList<GilettePlayer> transfers) {
		players = transfers;
		notifyDataSetChanged();
	}

	@Override
	public boolean isEnabled(final int position) {
		// Returning false for every position makes all rows non-clickable.
		return false;
	}

	@Override
	public int getCount() {
		return players.size();
	}

	@Override
	public GilettePlayer getItem(final int index) {
		return players.get(index);
	}

	@Override
	public long getItemId(final int index) {
		// The row index serves as the id, so ids follow position, not player.
		return index;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		GilettePlayer player = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.gilette_ptm_player_row, null);
			viewHolder = new ViewHolder();
			convertView.setTag(viewHolder);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.position = (TextView) convertView.findViewById(R.id.position);
			viewHolder.club = (TextView) convertView.findViewById(R.id.club);
			viewHolder.score = (TextView) convertView.findViewById(R.id.score);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		// The rank is taken from the row index, not from the player, so index 0 shows "1"; the
		// list order must already be the ranking.
		viewHolder.position.setText("" + (position + 1));

		viewHolder.name.setText(player.getName());
		viewHolder.club.setText(player.getClub());
		// The float is printed as-is, so 7.5f shows "7.5" and 7f shows "7.0".
		viewHolder.score.setText(Float.toString(player.getScore()));
		
		return convertView;
	}

	private class ViewHolder {
		public TextView name;
		public TextView club;
		public TextView position;
		public TextView score;
	}
}
