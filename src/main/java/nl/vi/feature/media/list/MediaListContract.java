/*
 * Defines the media list screen's contract: the list type codes stored under the ARG_TYPE bundle
 * key, the calls a presenter makes on the view, and the load operations the view triggers.
 */
package nl.vi.feature.media.list;

import java.util.List;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.grandcentrix.thirtyinch.callonmainthread.CallOnMainThread;

import nl.vi.model.db.Article;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface MediaListContract {

    /**
     * These codes select which media the list shows; any other value, including the default 0,
     * matches none of them.
     */
    public static final int TYPE_ALL = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    public static final String ARG_TYPE = "ARG_TYPE";

    public interface View extends BaseView {
        void setMediaItems(List<Article> videos);
        void setListLoading(boolean loading);
        void setRefreshing(boolean refreshing, boolean animate);
        void setEndReached(boolean endReached);

    }

    public abstract class Presenter extends BasePresenter<View> {

        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        /**
         * Runs on the main thread; the fragment passes the oldest article date its adapter holds.
         */
        @CallOnMainThread
        abstract void loadMore(long timestamp);
        public abstract void refresh();
    }

}
