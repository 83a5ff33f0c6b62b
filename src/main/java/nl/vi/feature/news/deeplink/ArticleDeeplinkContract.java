/*
 * Defines the view and presenter pair that resolves a deeplink. The presenter reads the deeplink
 * and the show-bottom flag through the argument keys below, then calls one of the view's start
 * methods to open the matching screen.
 */
package nl.vi.feature.news.deeplink;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Player;
import nl.vi.model.db.Team;
import nl.vi.model.db.Tournament;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ArticleDeeplinkContract {

    interface View extends BaseView {
        void startArticleDetail(Article article);

        void startTeamDetail(Team team);

        void startPlayerDetail(Player player);

        void startCompetitionDetail(Competition competition, Tournament tournament);

        void startMatchDetail(Match match);

        void startPageDetail(String url, boolean showMenu);

        /**
         * Opens the page inside the main screen instead of a separate detail screen.
         */
        void startPageFromMain(String url);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration config) {
            super(config);
        }
    }

    /**
     * Written by the fragment's createArgs and read in the presenter's constructor.
     */
    String ARG_DEEPLINK = "arg_deeplink";
    String ARG_SHOW_BOTTOM = "arg_show_bottom";
}
