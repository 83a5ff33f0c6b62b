/*
 * Defines how the pro category list and its presenter talk: the view asks for a refresh or the
 * next page, and the presenter pushes back articles, refresh state and an end-of-list flag.
 */
package nl.vi.feature.pro.category;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProCategoryContract {
    /**
     * Bundle key for the Category; the fragment writes and reads it, and the presenter reads it
     * from its injected arguments.
     */
    String ARG_CATEGORY = "category";

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        public abstract void refresh();
        public abstract void loadMore();
    }

    interface View extends BaseView {
        void setArticles(List<Article> items);
        void setRefreshing(boolean isRefreshing, boolean showErrorToast);
        void setEndReached(boolean endReached);
    }

}
