/*
 * Lists club alerts, showing each alerted club's name and logo. Each alert's club id is looked up
 * in a map of all clubs. The alert list is kept by reference, so removeAlert changes the caller's
 * list as well as the rows shown.
 */
package nl.vi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.model.Club;
import nl.vi.model.ClubAlert;
import nl.vi.util.LocalServer;

public class NotificationClubsListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private ArrayList<ClubAlert> alerts;
    private HashMap<Integer, Club> allClubs;

    public NotificationClubsListAdapter(Context context, ArrayList<ClubAlert> alerts, HashMap<Integer, Club> allClubs) {
        this.context = context;
        this.alerts = alerts;
        this.allClubs = allClubs;
        inflater = LayoutInflater.from(context);
    }

    public void removeAlert(ClubAlert alert) {
        alerts.remove(alert);
        notifyDataSetChanged();
    }

    public int getCount() {
        return alerts.size();
    }

    public ClubAlert getItem(int position) {
        return alerts.get(position);
    }

    public boolean hasStableIds() {
        return true;
    }

    public long getItemId(int position) {
        // The club id is the row id, so hasStableIds relies on each club having at most one alert.
        return alerts.get(position).getClubId();
    }

    public View getView(int position, View view, ViewGroup group) {
        ClubAlert alert = getItem(position);
        Club club = allClubs.get(alert.getClubId());
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.alertclubrow, null);
            holder = new ViewHolder();
            holder.logoView = (ImageView) view.findViewById(R.id.logo);
            holder.nameView = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // An alert whose club is missing from the map, or whose club has no full name, gets no new
        // name text.
        if (club != null && club.getFullName() != null) {
            holder.nameView.setText(club.getFullName());
        }
        holder.nameView.setTextColor(context.getResources().getColor(android.R.color.black));
        if (club != null) {
            // The logo URL is built from the club id. It is cached for 1000 * 60 * 60 * 24 * 7 ms,
            // seven days, with shirt_thuis as the placeholder.
            UrlImageViewHelper.setUrlDrawable(holder.logoView, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId())), R.drawable.shirt_thuis, 1000 * 60 * 60 * 24 * 7);
        }

        return view;
    }

    private class ViewHolder {
        private ImageView logoView;
        private TextView nameView;
    }
}
