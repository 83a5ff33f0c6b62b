/*
 * Shows a list of matches, each row holding both teams' logos and names plus a date line and an
 * info line. It extends ArrayAdapter but answers count, item and id from its own list, set through
 * setMatches and shortened by removeMatchFromList. Each of these calls notifies the list so it
 * redraws. Row views are recycled through a tagged ViewHolder.
 */
package nl.vi.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;
import java.util.Date;

import nl.vi.R;
import nl.vi.model.CustomMatch;
import nl.vi.util.LocalServer;

public class SimpleSettingsAdapter extends ArrayAdapter<CustomMatch> {

    private Resources resources;
    private LayoutInflater inflater;
    /**
     * Null until setMatches is called, and getCount reads its size. So setMatches must come before
     * the list first asks for a count.
     */
    private ArrayList<CustomMatch> matches;

    public SimpleSettingsAdapter(Context context) {
        super(context, R.layout.settings_match_list_row);
        resources = context.getResources();
        inflater = LayoutInflater.from(context);
    }

    public void setMatches(ArrayList<CustomMatch> matches) {
        this.matches = matches;
        notifyDataSetChanged();
    }

    public int getCount() {
        return matches.size();
    }

    public CustomMatch getItem(int position) {
        return matches.get(position);
    }

    public long getItemId(int position) {
        CustomMatch m = getItem(position);
        // The match id is the row id.
        return m.getMatchId();
    }

    public void removeMatchFromList(CustomMatch match) {
        matches.remove(match);
        notifyDataSetChanged();
    }

    public View getView(int position, View view, ViewGroup group) {
        CustomMatch match = getItem(position);
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.settings_match_list_row, null);
            holder = new ViewHolder();
            holder.clubAlogo = (ImageView) view.findViewById(R.id.team_A_logo);
            holder.clubBlogo = (ImageView) view.findViewById(R.id.team_B_logo);
            holder.clubAname = (TextView) view.findViewById(R.id.team_A_name);
            holder.clubBname = (TextView) view.findViewById(R.id.team_B_name);
            holder.date = (TextView) view.findViewById(R.id.date);
            holder.info = (TextView) view.findViewById(R.id.info);
            // The child views are made non-focusable so taps reach the list row, not its children.
            holder.clubAlogo.setFocusable(false);
            holder.clubBlogo.setFocusable(false);
            holder.clubAname.setFocusable(false);
            holder.clubBname.setFocusable(false);
            holder.date.setFocusable(false);
            holder.info.setFocusable(false);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Logos come from a URL built from each team id and are cached for seven days. Team A uses
        // shirt_thuis as its placeholder and team B uses shirt_uit.
        UrlImageViewHelper.setUrlDrawable(holder.clubAlogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", match.getTeamAid())), R.drawable.shirt_thuis, 1000 * 60 * 60 * 24 * 7);
        UrlImageViewHelper.setUrlDrawable(holder.clubBlogo, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", match.getTeamBid())), R.drawable.shirt_uit, 1000 * 60 * 60 * 24 * 7);
        holder.clubAname.setText(match.getTeamAname());
        holder.clubBname.setText(match.getTeamBname());
        holder.date.setText(match.getDate());
        holder.info.setText(match.getTime());
        // A positive timestamp replaces the given date and time strings. It is read as
        // milliseconds since the epoch and formatted as the locale's short weekday, e.g. "Sat",
        // and day-month, e.g. "07-09".
        if (match.getTimestamp() > 0) {
            final Date m = new Date(match.getTimestamp());
            holder.date.setText(String.format("%ta", m));
            holder.info.setText(String.format("%1$td-%1$tm", m));
        }
        return view;
    }

    private static final class ViewHolder {
        private ImageView clubAlogo;
        private ImageView clubBlogo;
        private TextView clubAname;
        private TextView clubBname;
        private TextView date;
        private TextView info;
    }

    /**
     * Every row can be tapped and selected.
     */
    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }
}
