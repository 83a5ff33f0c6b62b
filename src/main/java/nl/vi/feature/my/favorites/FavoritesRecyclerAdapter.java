/*
 * Flattens the favorite competitions and teams into one single-column list of row wrappers. That
 * list holds a competitions header, then its rows or an empty placeholder, then a teams header,
 * then its rows or a placeholder. Each setter replaces one list and rebuilds everything through
 * updateItems, so the other section keeps its last value.
 */
package nl.vi.feature.my.favorites;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Competition;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.CompetitionsEmptyW;
import nl.vi.shared.wrapper.FavoriteCompetitionListItemW;
import nl.vi.shared.wrapper.FavoriteTeamListItemW;
import nl.vi.shared.wrapper.FavoritesEmptyW;
import nl.vi.shared.wrapper.FavoritesHeaderW;
import nl.vi.shared.wrapper.TeamsEmptyW;

public class FavoritesRecyclerAdapter extends BaseRecyclerAdapter {

  /**
   * Both start empty, so a rebuild before both lists have arrived shows a placeholder for the
   * missing section.
   */
  private List<Competition> mCompetitions = new ArrayList<>();
  private List<Team> mTeams = new ArrayList<>();

  /**
   * Header types; the fragment compares clicks against 2 and 4 as literal values.
   */
  private final static int HEADER_GONE = 0;
  private final static int HEADER_TEAMS_EMPTY = 1;
  private final static int HEADER_TEAMS = 2;
  private final static int HEADER_COMPETITIONS_EMPTY = 3;
  private final static int HEADER_COMPETITIONS = 4;

  private final static int SPAN_SIZE = 1;

  public FavoritesRecyclerAdapter(Context context, RecyclerView view) {
    super(context, view, SPAN_SIZE);
  }

  public void setCompetitions(List<Competition> competitionList){
    mCompetitions = competitionList;
    updateItems();
  }

  public void setTeams(List<Team> teams){
    mTeams = teams;
    updateItems();
  }

  public void updateItems(){
    List<BaseItemWrapper> items = new ArrayList<>();
    // Shared across both sections, so the row striping carries on: with 3 competitions (true,
    // false, true), the first team gets i = 3 and so false.
    int i = 0;

    // A null or empty list picks the EMPTY header type and adds a placeholder row in place of item
    // rows.
    items.add(new FavoritesHeaderW("COMPETITIES", mCompetitions != null && mCompetitions.size() > 0 ? HEADER_COMPETITIONS : HEADER_COMPETITIONS_EMPTY, SPAN_SIZE));

    if (mCompetitions != null && mCompetitions.size() > 0){
      for (Competition competition : mCompetitions){
        items.add(new FavoriteCompetitionListItemW(competition, SPAN_SIZE, i % 2 == 0));
        i++;
      }
    }
    else{
      items.add(new CompetitionsEmptyW(SPAN_SIZE));
    }

    items.add(new FavoritesHeaderW("TEAMS", mTeams != null && mTeams.size() > 0 ? HEADER_TEAMS : HEADER_TEAMS_EMPTY, SPAN_SIZE));

    if (mTeams != null && mTeams.size() > 0){
      for (Team team : mTeams){
        items.add(new FavoriteTeamListItemW(team, SPAN_SIZE, i % 2 == 0));
        i++;
      }
    }
    else{
      items.add(new TeamsEmptyW(SPAN_SIZE));
    }

    setData(items);
  }

  @Override
  public BaseItemWrapper getEmptyWrapper() {
    return new FavoritesEmptyW(SPAN_SIZE);
  }
}
