/*
 * Defines both sides of the news selection screen. The presenter reloads data, changes a match's
 * favorite state and exposes the stats repository; the view receives the grid, the match list and
 * the refresh state.
 */
package nl.vi.feature.news.selection;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface NewsSelectionContract {

  String ARG_MATCH = "ARG_MATCH";

  abstract class Presenter extends BasePresenter<View> {

    public Presenter(TiConfiguration configuration) {
      super(configuration);
    }

    public abstract void refresh();

    public abstract void toggleMatchFavorite(IMatch match, boolean isFavorite);

    public abstract StatsRepo getStatsRepo();
  }

  interface View extends BaseView {

    void setNewGridSelection(NewsGridSelection newGridSelection);

    void setMatches(List<Match> match);

    /**
     * When delay is true, the view applies the change later rather than at once.
     */
    void setRefreshing(boolean refreshing, boolean delay);

    void refreshData();
  }
}
