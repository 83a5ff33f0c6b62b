/*
 * Adapter for a list of one competition's clubs, each row showing the name, a logo and a checkbox.
 * getView ticks the checkbox from the favourite id set it was given, and ticking or unticking goes
 * to the VIApplication's addFavoriteClub or removeFavoriteClub. The adapter's own set is not
 * changed by a tick; setFavoriteClubs replaces it and redraws.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.util.ArraySet;
import nl.vi.util.LocalServer;

/**
 * The clubs of one competition, each with a checkbox that adds it to or removes it from the
 * favourite clubs.
 */
public class ChooseClubsAdapter extends BaseAdapter implements CompoundButton.OnCheckedChangeListener {
	private ArrayList<Club> clubs;
	private ArraySet<Integer> favoriteClubs;
	private LayoutInflater inflater;
	private Context context;

	public ChooseClubsAdapter(Context context, Competition competition, ArraySet<Integer> favoriteClubs) {
		this.context = context;
		// A null competition gives an empty list, so getCount returns 0 rather than failing.
		this.clubs = competition != null ? competition.getClubs() : new ArrayList<Club>();
		this.favoriteClubs = favoriteClubs;
		inflater = LayoutInflater.from(context);
	}

	public void setFavoriteClubs(ArraySet<Integer> favs) {
		this.favoriteClubs = favs;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return clubs.size();
	}

	@Override
	public Club getItem(int position) {
		return clubs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The club id doubles as the row id.
		return clubs.get(position).getId();
	}

	private static class ViewHolder {
		private ImageView logoView;
		private TextView nameView;
		private CheckBox checkbox;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Club club = getItem(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.choosecompetitionitem, null);

			holder = new ViewHolder();
			holder.logoView = (ImageView) convertView.findViewById(R.id.logo);
			holder.nameView = (TextView) convertView.findViewById(R.id.name);
			holder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameView.setText(club.getFullName());
		// The club rides on the checkbox tag so onCheckedChanged knows which row was ticked.
		holder.checkbox.setTag(club);
		// The listener is detached while the recycled checkbox is set from the favourites,
		// otherwise setChecked would fire onCheckedChanged and add or remove a favourite for a row
		// merely being redrawn.
		holder.checkbox.setOnCheckedChangeListener(null);
		holder.checkbox.setChecked(favoriteClubs.contains(club.getId()));
		holder.checkbox.setOnCheckedChangeListener(this);

		// The logo address is built from the club id: id 245 gives a path ending in
		// 150x150/245.png.
		String logoUrl = String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId());
		// The last argument is the cache time in milliseconds: 7 * 24 * 3600000 = 604800000, one
		// week; club_unknown shows until the image arrives or when it fails.
		UrlImageViewHelper.setUrlDrawable(holder.logoView, LocalServer.url(logoUrl), R.drawable.club_unknown, 7 * 24 * 3600000);

		return convertView;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		Club club = (Club) buttonView.getTag();
		// Requires the application object to be a VIApplication, or the cast throws.
		VIApplication app = (VIApplication) context.getApplicationContext();
		if (isChecked) {
			app.addFavoriteClub(club.getId());
		} else {
			app.removeFavoriteClub(club.getId());
		}
	}
}
