/*
 * Pairs the favorites screen view, which receives competition and team lists, with an abstract
 * presenter bound to that view type and built from a TiConfiguration.
 */
package nl.vi.feature.my.favorites;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Competition;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface FavoritesContract {

    interface View extends BaseView {

        void setCompetitions(List<Competition> competitionList);

        void setTeams(List<Team> teamList);
    }

      abstract class Presenter extends BasePresenter<View> {
          public Presenter(TiConfiguration configuration) {
              super(configuration);
          }
      }
}
