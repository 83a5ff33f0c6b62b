/*
 * Turns a list of StandingClub entries into league table rows, each either a header showing only a
 * name or a club row with rank, logo, name and a line of match figures. setClubs swaps in the data
 * and asks the list to redraw. getItemViewType uses the entry's Type so header rows and club rows
 * are recycled in separate pools. A club whose id equals activeClubId has its name drawn in bold.
 */
package nl.vi.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.model.StandingClub;
import nl.vi.util.LocalServer;

public class StandingsAdapter extends BaseAdapter
{

  private static final String INFO_FORMAT = "%2d %2d %2d %2d %2d %2d-%d";
  private LayoutInflater inflater;
  private ArrayList<StandingClub> clubs;
  /**
   * The one-argument constructor leaves this at 0, so then only a club with id 0 would be bolded.
   */
  private int activeClubId = 0;

  public StandingsAdapter(Activity context)
  {
    inflater = LayoutInflater.from(context);
    clubs = new ArrayList<>();
  }

  public StandingsAdapter(Activity context, int clubId)
  {
    inflater = LayoutInflater.from(context);
    clubs = new ArrayList<>();
    activeClubId = clubId;
  }

  /**
   * Stores the given list itself; it must not be null because getCount calls size on it.
   */
  public void setClubs(ArrayList<StandingClub> clubs)
  {
    this.clubs = clubs;
    notifyDataSetChanged();
  }

  @Override
  public int getCount()
  {
    return clubs.size();
  }

  @Override
  public StandingClub getItem(int position)
  {
    return clubs.get(position);
  }

  @Override
  public long getItemId(int position)
  {
    return position;
  }

  @Override
  public int getViewTypeCount()
  {
    // Every ordinal returned by getItemViewType must be below this count, so a further Type
    // constant would need it raised.
    return 2;
  }

  @Override
  public boolean areAllItemsEnabled()
  {
    return false;
  }

  @Override
  public boolean isEnabled(int index)
  {
    return false;
  }

  @Override
  public int getItemViewType(int position)
  {
    //am I an header?
    return getItem(position).getType().ordinal();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    StandingClub club = getItem(position);

    if (club.getType() == StandingClub.Type.HEADER)
    {
      // Header rows are inflated anew each time and carry no ViewHolder tag. The club branch can
      // still cast the tag because the list only hands it recycled views of the club row type.
      convertView = inflater.inflate(R.layout.newsitemheaderview, null);

      TextView label = (TextView) convertView.findViewById(R.id.text);
      convertView.setBackgroundResource(R.drawable.tableview_header_dark);

      label.setText(club.getName());
    }
    else
    {
      ViewHolder holder;

      if (convertView == null)
      {
        convertView = inflater.inflate(R.layout.standings_row, null);

        holder = new ViewHolder();

        holder.position = (TextView) convertView.findViewById(R.id.position);
        holder.clubLogo = (ImageView) convertView.findViewById(R.id.logo);
        holder.clubName = (TextView) convertView.findViewById(R.id.clubname);
        holder.info = (TextView) convertView.findViewById(R.id.info);

        convertView.setTag(holder);
      }
      else
      {
        holder = (ViewHolder) convertView.getTag();
      }

      // %2d right-aligns the rank in two characters, so rank 7 becomes " 7" and lines up under
      // rank 12.
      holder.position.setText(String.format("%2d", club.getRank()));

      String logoUrl = String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId());
      // The shirt drawable shows until the logo for this club id loads, and the loaded image is
      // cached for one week.
      UrlImageViewHelper.setUrlDrawable(holder.clubLogo,
                                        LocalServer.url(logoUrl),
                                        R.drawable.shirt_thuis,
                                        UrlImageViewHelper.CACHE_DURATION_ONE_WEEK);


      holder.clubName.setText(club.getName());

      // Both branches set the typeface because a recycled row may still be bold from an earlier
      // club.
      if (club.getId() == this.activeClubId)
      {
        holder.clubName.setTypeface(Typeface.DEFAULT_BOLD);
      }
      else
      {
        holder.clubName.setTypeface(Typeface.DEFAULT);
      }

      // The fields are played, won, drawn, lost, points, then goals for and against. For example,
      // 34, 20, 8, 6, 68, 70 and 35 give "34 20  8  6 68 70-35".
      String infoLine = String.format("%2d %2d %2d %2d %2d %2d-%d",
                                      club.getMatchesTotal(),
                                      club.getMatchesWon(),
                                      club.getMatchesDraw(),
                                      club.getMatchesLost(),
                                      club.getPoints(),
                                      club.getGoalsPro(),
                                      club.getGoalsCon());
      holder.info.setText(infoLine);
    }

    return convertView;
  }

  /**
   * Caches a club row's four child views so findViewById runs only when the row is first inflated.
   */
  private static final class ViewHolder
  {
    private TextView position;
    private ImageView clubLogo;
    private TextView clubName;
    private TextView info;
  }

}
