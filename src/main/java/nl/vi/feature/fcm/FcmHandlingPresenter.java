/*
 * Decides which screen a notification should open, using the extras Bundle and an optional Uri.
 * onCreate reads an Article directly and starts an asynchronous match lookup when a MatchEvent is
 * present. onAttachView then calls the view for each target it holds: article, loaded match, Uri,
 * live stream and page. A match that arrives while a view is attached is opened at once by the
 * callback, and one that arrives earlier is opened on attach, so neither order loses it. The
 * checks are independent, so more than one callback can fire for one Bundle.
 */
package nl.vi.feature.fcm;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;

import nl.vi.feature.stats.source.StatsRepo;
import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchEvent;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.scope.PerView;

@PerView
public class FcmHandlingPresenter extends FcmHandlingContract.Presenter {
    private final ContentResolver mContentResolver;
    private final LoaderManager mLoaderManager;
    private StatsRepo mStatsRepo;
    private Bundle mArgs;
    private Uri mUri;
    private Match mMatch;
    private MatchEvent mMatchEvent;
    private Article mArticle;

    @Inject
    public FcmHandlingPresenter(StatsRepo statsRepo, ContentResolver contentResolver, LoaderManager loaderManager, @Named("VIEW_ARGS") Bundle args, FirebaseHelper firebaseHelper) {
        super(new TiConfiguration.Builder().build());
        mContentResolver = contentResolver;
        mLoaderManager = loaderManager;
        mArgs = args;
        mStatsRepo = statsRepo;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        if (mArgs != null) {
            if (mArgs.containsKey(FcmHandlingContract.EXTRA_ARTICLE)) {
                // Reads whatever Serializable is stored under the key; a value of another type
                // fails the cast with ClassCastException.
                mArticle = (Article) mArgs.getSerializable(FcmHandlingContract.EXTRA_ARTICLE);
            }
            if (mArgs.containsKey(FcmHandlingContract.EXTRA_MATCH_EVENT)) {
                mMatchEvent = (MatchEvent) mArgs.getSerializable(FcmHandlingContract.EXTRA_MATCH_EVENT);
                if (mMatchEvent != null) {
                    // Looks the match up by the event's matchId; if the data is not available,
                    // nothing is stored and no view method is called.
                    mStatsRepo.getMatch(mMatchEvent.matchId, new FirebaseObjectDataCallback<Match>() {
                        @Override
                        public void onChildAddedChanged(Match data) {
                            mMatch = data;
                            if (getView() != null) {
                                getView().onOpenMatch(mMatch);
                            }
                        }

                        @Override
                        public void onDataNotAvailable(Throwable error) {
                        }
                    });
                }
            }
        }
    }

    @Override
    protected void onAttachView(@NonNull FcmHandlingContract.View view) {
        super.onAttachView(view);
        if (mArticle != null) {
            view.onOpenArticle(mArticle);
        }
        // the match may already have been loaded in onCreate() before the view was attached
        if (mMatch != null) {
            view.onOpenMatch(mMatch);
        }
        if (mUri != null) {
            // Substring checks run on the whole Uri text. Example: a Uri whose path is
            // "/nieuws/123" contains "/nieuws", so an Article with that url and pro false is
            // opened; a Uri that matches none of the five segments just finishes the activity.
            final boolean handledPath = mUri.toString().contains("/nieuws") || mUri.toString().contains("/video") || mUri.toString().contains("/audio") || mUri.toString().contains("/pro") || mUri.toString().contains("/advertorial");
            if (handledPath) {
                Article article = new Article();
                article.url = mUri.toString();
                article.pro = mUri.toString().contains("/pro");
                view.onOpenArticle(article);
            } else {
                view.finish();
            }
        }
        // EXTRA_LIVE_STREAM is tested for presence only; its value is never read.
        if (mArgs != null && mArgs.containsKey(FcmHandlingContract.EXTRA_LIVE_STREAM)) {
            view.onOpenLiveStream();
        }
        if (mArgs != null && mArgs.containsKey(FcmHandlingContract.EXTRA_PAGE)) {
            view.onOpenPageUrl(mArgs.getString(FcmHandlingContract.EXTRA_PAGE));
        }
    }

    @Override
    public void handleUri(Uri uri) {
        // Only stores the Uri; it takes effect on the next onAttachView, so a Uri set after the
        // view is attached is not acted on until then.
        mUri = uri;
    }
}
