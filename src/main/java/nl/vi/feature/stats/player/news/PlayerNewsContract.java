/*
 * Contract between the player news screen and its presenter. The view receives article lists and
 * refresh states, and the presenter offers a refresh action.
 */
package nl.vi.feature.stats.player.news;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface PlayerNewsContract {
    /**
     * The presenter reads the player id from the view arguments under this same string.
     */
    String ARG_PLAYER_ID = "player";

    interface View extends BaseView {
        void setArticles(List<Article> articles);

        /**
         * The second flag tells the view to apply the state after a delay instead of at once.
         */
        void setRefreshing(boolean b, boolean delayed);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void refresh();
    }
}
