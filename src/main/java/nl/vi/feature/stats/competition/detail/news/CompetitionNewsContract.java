/*
 * Defines the argument keys and the view and presenter roles for the competition news screen,
 * which the fragment and presenter implement.
 */
package nl.vi.feature.stats.competition.detail.news;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

/**
 * Contract class for competition news.
 */
public interface CompetitionNewsContract {

    /**
     * The fragment writes both keys in createArgs, and the presenter and fragment read them back
     * from the same Bundle.
     */
    String ARG_COMPETITION = "ARG_COMPETITION";
    String ARG_TOURNAMENT = "ARG_TOURNAMENT";

    interface View extends BaseView {

        void setArticles(List<Article> articles);

        /**
         * When delayed is true, the fragment applies the change after 400 ms instead of at once.
         */
        void setRefreshing(boolean refreshing, boolean delayed);

        void setLoading(boolean loading);
    }

    abstract class Presenter extends BasePresenter<View> {

        public abstract void refresh();

        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }
    }
}
