/*
 * Turns a Team's persons into a list with section headers: a coach header at position 0, then a
 * header before the first goalkeeper, defender, midfielder and attacker found. The constructor
 * works out each header's list position once. getItemViewType and getItemId compare a position
 * against these header positions. realPosition subtracts the headers above a position to find the
 * person's index. Each person shows under the nearest header above it, so the sections read right
 * only when persons come grouped by position, coaches first.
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

import java.util.Stack;

import nl.vi.R;
import nl.vi.model.Person;
import nl.vi.model.Team;
import nl.vi.util.LocalServer;

public class TeamAdapter extends BaseAdapter
{

  private int HEADER_VIEW = 0;
  private int PLAYER_VIEW = 1;
  private Team team;
  private Context context;
  /**
   * Only its size is read: it counts the headers placed so far, both in the constructor and in
   * getCount.
   */
  private Stack<Integer> headers = new Stack<Integer>();

  private int coachesHeader = 0;
  /**
   * -1 marks a section with no persons; no list position is -1, so these never match in the
   * comparisons below.
   */
  private int keepersHeader = -1;
  private int defendersHeader = -1;
  private int midFieldersHeader = -1;
  private int attackersHeader = -1;

  public TeamAdapter(Context context, Team t)
  {
    if (t == null)
    {
      t = new Team();
    }
    this.team = t;
    this.context = context;
    headers.push(coachesHeader);
    if (t.getPersons() != null)
    {
      for (int i = 0; i < t.getPersons().size(); i++)
      {
        Person p = t.getPersons().get(i);
        if (keepersHeader == -1)
        {
          if (p.getPosition() == Person.Position.GOAL_KEEPER)
          {
            // The header goes right before person i, after the headers already pushed. With a
            // coach then two keepers, the first keeper has i=1 and one header exists, so
            // keepersHeader=2. The positions are then 0 coach header, 1 coach, 2 keepers header, 3
            // and 4 keepers.
            keepersHeader = headers.size() + i;
            headers.push(keepersHeader);
          }
        }

        if (defendersHeader == -1)
        {
          if (p.getPosition() == Person.Position.DEFENDER)
          {
            defendersHeader = headers.size() + i;
            headers.push(defendersHeader);
          }
        }

        if (midFieldersHeader == -1)
        {
          if (p.getPosition() == Person.Position.MID_FIELDER)
          {
            midFieldersHeader = headers.size() + i;
            headers.push(midFieldersHeader);
          }
        }

        if (attackersHeader == -1)
        {
          if (p.getPosition() == Person.Position.ATTACKER)
          {
            attackersHeader = headers.size() + i;
            headers.push(attackersHeader);
          }
        }

      }
    }

  }

  public int getCount()
  {
    // One row per person plus one per header; with a null person list only the coach header
    // remains, giving 1.
    return (team.getPersons() == null ? 0 : team.getPersons().size()) + headers.size();
  }

  public Person getItem(int position)
  {
    return team.getPersons().get(realPosition(position));
  }

  public long getItemId(int position)
  {
    // Header positions get id 0; person rows use the person's own id.
    return (position == coachesHeader
            || position == keepersHeader
            || position == defendersHeader
            || position == midFieldersHeader
            || position == attackersHeader) ? 0 : team.getPersons().get(realPosition(position)).getId();
  }

  @Override
  public int getViewTypeCount()
  {
    // HEADER_VIEW and PLAYER_VIEW are 0 and 1, both below this count.
    return 2;
  }

  @Override
  public int getItemViewType(int position)
  {
    return (position == coachesHeader
            || position == keepersHeader
            || position == defendersHeader
            || position == midFieldersHeader
            || position == attackersHeader) ? HEADER_VIEW : PLAYER_VIEW;
  }

  public View getView(int position, View convertView, ViewGroup parent)
  {
    View result = null;

    if (getItemViewType(position) == HEADER_VIEW)
    {
      result = getHeaderView(position, convertView);
    }
    else
    {

      // A recycled view here is always a person row, because header and person rows sit in
      // separate type pools.
      if (convertView == null)
      {
        LayoutInflater inflater = LayoutInflater.from(context);
        convertView = inflater.inflate(R.layout.club_selection_row, null);
      }

      Person person = team.getPersons().get(realPosition(position));
      TextView tv = (TextView) convertView.findViewById(R.id.person_name);
      tv.setText(person.getName());

      ImageView image = (ImageView) convertView.findViewById(R.id.player_image);
      String imageUrl = String.format(
          "http://www.sportsportal.example/files/GSM/players/200x300/%d.jpg",
          person.getId());
      UrlImageViewHelper.setUrlDrawable(image,
                                        LocalServer.url(imageUrl),
                                        R.drawable.player_placeholder_small,
                                        UrlImageViewHelper.CACHE_DURATION_ONE_DAY);
      // The row's tag holds the Person it shows.
      convertView.setTag(person);

      result = convertView;
    }

    return result;
  }

  private int realPosition(int position)
  {
    // Removes the coach header at 0, then one more for each later header above the position.
    // Adding a defender at index 3 to the earlier example puts its header at 2+3=5 and the
    // defender at 6. Then 6-1=5, minus the defender header gives 4, and minus the keeper header
    // gives 3. Item positions never equal a header position, so >= and > act alike here.
    int result = position - 1;
    if (attackersHeader != -1)
    {
      if (position > attackersHeader)
      {
        result--;
      }
    }

    if (midFieldersHeader != -1)
    {
      if (position > midFieldersHeader)
      {
        result--;
      }
    }

    if (defendersHeader != -1)
    {
      if (position >= defendersHeader)
      {
        result--;
      }
    }

    if (keepersHeader != -1)
    {
      if (position > keepersHeader)
      {
        result--;
      }
    }

    return result;
  }

  private View getHeaderView(int position, View view)
  {
    if (view == null)
    {
      LayoutInflater inflater = LayoutInflater.from(context);
      view = inflater.inflate(R.layout.newsitemheaderview, null);
    }

    TextView tv = (TextView) view.findViewById(R.id.text);

    // Sections never found hold -1 and never match, so only the attackers header reaches the final
    // branch.
    if (position == coachesHeader)
    {
      tv.setText("Coach");
    }
    else if (position == keepersHeader)
    {
      tv.setText("Keepers");
    }
    else if (position == defendersHeader)
    {
      tv.setText("Verdedigers");
    }
    else if (position == midFieldersHeader)
    {
      tv.setText("Middenvelders");
    }
    else
    {
      tv.setText("Aanvallers");
    }

    return view;
  }
}
