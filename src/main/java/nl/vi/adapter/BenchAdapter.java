/*
 * Lists the players of a lineup, each row showing the player's name and, unless simple layout is
 * on, a shirt image. The shirt comes from the club the application holds under teamId. A non-empty
 * shirt URL is loaded through UrlImageViewHelper via LocalServer; otherwise the home or away
 * default shirt is shown, chosen by the flag passed to setLineup. Rows are recycled without a
 * holder, so each bind looks up its child views again.
 */
package nl.vi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.model.Club;
import nl.vi.model.LineupPlayer;
import nl.vi.util.LocalServer;

public class BenchAdapter extends BaseAdapter {

	private Activity context;
	private ArrayList<LineupPlayer> lineup;
	private boolean simpleLayout;
	private boolean home;
	private int teamId;
	
	public BenchAdapter(Activity context) {
		this.context = context;
	}
	
	public void setLineup(ArrayList<LineupPlayer> lineup, boolean home) {
		this.lineup = lineup;
		this.home = home;
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return lineup == null ? 0 : lineup.size();
	}

	@Override
	public LineupPlayer getItem(int position) {
		return lineup.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.bench_player, null);
			// Rows are inflated without a parent, so list layout params are set here to size them
			// inside the AbsListView.
			convertView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
		}
		
		LineupPlayer player = getItem(position);
		
		String name = player.getName();
		((TextView) convertView.findViewById(R.id.name)).setText(name);

		// Visibility is set in both branches because a recycled row may still carry the other
		// mode's state.
		if (simpleLayout) {
			convertView.findViewById(R.id.shirt).setVisibility(View.GONE);
		} else {
			convertView.findViewById(R.id.shirt).setVisibility(View.VISIBLE);
			int defaultResId;
			if (home)
				defaultResId = R.drawable.shirt_thuis;
			else
				defaultResId = R.drawable.shirt_uit;
			VIApplication app = (VIApplication) context.getApplication();
			Club club = app.getClub(teamId);
			String imageURL = null;
			if (club != null)
				imageURL = club.getShirtUrl();
			if (imageURL != null && !imageURL.equals("")) {
				// 7 * 24 * 3600000 ms is one week of cache lifetime, and defaultResId serves as
				// the placeholder until the image arrives.
				UrlImageViewHelper.setUrlDrawable((ImageView) convertView.findViewById(R.id.shirt), LocalServer.url(imageURL), defaultResId, 7*24*3600000);
			} else {
				((ImageView) convertView.findViewById(R.id.shirt)).setImageResource(defaultResId);
			}
		}
		return convertView;
	}

	public void setSimpleLayout(boolean simpleLayout) {
		this.simpleLayout = simpleLayout;
		notifyDataSetChanged();
	}

	/**
	 * Does not refresh the list. Call it before setLineup or setSimpleLayout so the next bind uses
	 * this team's shirt.
	 */
	public void setTeamId(int teamId) {
		this.teamId = teamId;
	}
}
