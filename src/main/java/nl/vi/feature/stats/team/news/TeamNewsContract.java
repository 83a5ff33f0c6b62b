/*
 * Pairs the team news presenter, which offers refresh, with a view that receives article lists and
 * refresh state. ARG_TEAM is the Bundle key where both fragment and presenter find the Team.
 */
package nl.vi.feature.stats.team.news;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface TeamNewsContract {

    String ARG_TEAM = "ARG_TEAM";

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void refresh();
    }

    interface View extends BaseView {
        void setArticles(List<Article> articles);

        void setRefreshing(boolean refreshing, boolean cached);
    }
}
