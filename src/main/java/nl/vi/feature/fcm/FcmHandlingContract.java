/*
 * Defines the contract between the notification-handling activity and its presenter. It holds the
 * Bundle keys read from the intent extras and the navigation callbacks the view must implement. It
 * also declares the presenter base class, whose one added duty is accepting the intent's Uri.
 */
package nl.vi.feature.fcm;

import android.net.Uri;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BasePresenter;
import nl.vi.shared.base.BaseView;

public interface FcmHandlingContract {
    /**
     * Key for the int notification id that the activity cancels on open.
     */
    String EXTRA_NOTIFICATION_ID = "extra_notificaiton_id";
    String EXTRA_LIVE_STREAM = "extra_live_stream";
    String EXTRA_ARTICLE = "extra_article";
    String EXTRA_MATCH_EVENT = "extra_match_event";
    String EXTRA_PAGE = "extra_page";

    interface View extends BaseView {
        void onOpenArticle(Article article);

        void onOpenMatch(Match match);

        void onOpenLiveStream();

        void onOpenPageUrl(String url);
    }

    abstract class Presenter extends BasePresenter<View> {
        public Presenter(TiConfiguration configuration) {
            super(configuration);
        }

        /**
         * Stores the Uri for later use; the presenter acts on it when the view attaches.
         */
        public abstract void handleUri(Uri uri);
    }
}
