/*
 * Contract between the article detail view and its presenter: the bundle keys both sides read the
 * article or grid item from, the view callback that loads a URL with an optional access token, and
 * the presenter operations on top of BasePresenter.
 */
package nl.vi.feature.news.detail;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface NewsDetailContract {
    String ARG_ARTICLE = "ARG_ARTICLE";
    String ARG_NEWS_GRID_ITEM = "ARG_NEWS_GRID_ITEM";

    interface View extends BaseView {
        void openUrl(String url, String accessToken);
    }
    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration config) {
            super(config);
        }

        public abstract void share();
        public abstract void setLoggingIn(boolean loggingIn);
        public abstract String getArticleTitle();
        public abstract void setArticleLoaded(boolean loaded);

    }
}
