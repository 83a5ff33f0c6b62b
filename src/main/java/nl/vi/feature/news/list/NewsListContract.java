/*
 * Declares the view and presenter pair for a news list, plus the list type constants stored under
 * ARG_TYPE. The fragment and the presenter each read that key to pick their behaviour.
 */
package nl.vi.feature.news.list;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface NewsListContract {

    /**
     * Bundle key read both in the fragment's onCreate and in the presenter's constructor.
     */
    String ARG_TYPE = "ARG_TYPE";

    // type
    int TYPE_SELECTION = 1;
    int TYPE_TRENDING = 2;
    int TYPE_RECENT = 3;

    interface View extends BaseView {
        void setArticles(List<Article> articles);
        void setMatches(List<Match> matches);
        void setListLoading(boolean loading);
        void setRefreshing(boolean refreshing, boolean delayed);
        void setEndReached(boolean endReached);
    }

    abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration tiConfiguration) {
            super(tiConfiguration);
        }

        /**
         * Package-private so that the fragment's scroll listener, in the same package, can ask for
         * the next page.
         */
        abstract void loadMore();
        public abstract void refresh();
    }
}
