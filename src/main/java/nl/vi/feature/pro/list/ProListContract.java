/*
 * Defines the contract between the pro list screen and its presenter. The view receives articles,
 * categories and loading, refresh and end-of-list states. The presenter adds paging and
 * pull-to-refresh entry points on top of BasePresenter.
 */
package nl.vi.feature.pro.list;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface ProListContract {

    interface View extends BaseView{
        void setArticles(List<Article> articles);
        void setProCategories(List<Category> proCategories);
        void setListLoading(boolean isLoading);
        /**
         * When onSlide is true the fragment applies the change after a 400 ms delay instead of at
         * once.
         */
        void setRefreshing(boolean refreshing, boolean onSlide);
        void setEndReached(boolean endReached);
    }
    abstract class Presenter extends BasePresenter<ProListContract.View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        /**
         * Fetches the page that comes after the articles already loaded.
         */
        public abstract void loadMore();
        public abstract void refresh();
    }
}
