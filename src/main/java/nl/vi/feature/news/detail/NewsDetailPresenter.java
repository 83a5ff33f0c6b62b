/*
 * Presenter for the article detail screen. The constructor reads the Article or NewsGridItem from
 * the injected view arguments, and onCreate records the item as read and sends its title to the
 * tracker. Attaching the view, or a loaded auth configuration, triggers loadArticle, which gets
 * fresh tokens through AppAuth and asks the view to open the URL. mArticleLoaded and mLoggingIn
 * together make the page load once per presenter unless a login asks for a reload.
 */
package nl.vi.feature.news.detail;

import android.content.ContentResolver;
import android.os.Bundle;

import javax.inject.Inject;
import javax.inject.Named;

import net.grandcentrix.thirtyinch.TiConfiguration;
import net.openid.appauth.AuthState;
import net.openid.appauth.AuthorizationException;
import net.openid.appauth.AuthorizationService;
import net.openid.appauth.AuthorizationServiceConfiguration;

import nl.vi.feature.news.source.NewsRepo;
import nl.vi.model.db.Article;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.ReadArticle;
import nl.vi.model.db.ReadArticleColumns;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.network.KeycloakService;
import nl.vi.shared.scope.PerView;
import nl.vi.shared.util.LotameTracker;

@PerView
public class NewsDetailPresenter extends NewsDetailContract.Presenter implements AuthHelper.OnConfigLoadedListener {

    private static final String TAG = "NewsDetailPresenter";

    private Bundle mArgs;
    private NewsRepo mNewsRepo;
    private AuthorizationService mService;
    private AuthorizationServiceConfiguration mConfig;
    private AuthHelper mAuthHelper;
    private KeycloakService mKeycloakService;
    private Article mArticle;
    private NewsGridItem mNewsGridItem;
    /**
     * Set as soon as loadArticle starts, before the token arrives, so overlapping triggers do not
     * start a second load.
     */
    private boolean mArticleLoaded = false;
    private ContentResolver mContentResolver;
    private LotameTracker mLotameTracker;
    /**
     * Set from the view; forces the next attach or load to run even after a load, and loadArticle
     * clears it.
     */
    private boolean mLoggingIn = false;

    @Inject
    public NewsDetailPresenter(@Named("KEYCLOAK_SERVICE") KeycloakService keycloak,
                               AuthorizationService service,
                               ContentResolver contentResolver,
                               NewsRepo newsRepo,
                               LotameTracker lotameTracker,
                               @Named("VIEW_ARGS") Bundle args) {
        super(new TiConfiguration.Builder().build());

        mKeycloakService = keycloak;
        mService = service;
        mContentResolver = contentResolver;
        mNewsRepo = newsRepo;
        mLotameTracker = lotameTracker;
        mArgs = args;
        // Same keys the fragment uses, read from the same bundle the component was built with.
        mArticle = (Article) mArgs.getSerializable(NewsDetailContract.ARG_ARTICLE);
        mNewsGridItem = (NewsGridItem) mArgs.getSerializable(NewsDetailContract.ARG_NEWS_GRID_ITEM);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        markRead();

        // With neither title present, an empty string is added as the interest.
        mLotameTracker.add(LotameTracker.Type.Interest, getArticleTitle());
        mLotameTracker.sendData();
    }

    @Override
    public void share() {
        getView().showTodo("Share article");
    }

    @Override
    public void setLoggingIn(boolean loggingIn) {
        mLoggingIn = loggingIn;
    }

    @Override
    public String getArticleTitle() {
        if (mArticle != null && mArticle.title != null) {
            return mArticle.title;
        } else if (mNewsGridItem != null && mNewsGridItem.title != null) {
            return mNewsGridItem.title;
        }
        return "";
    }

    private void markRead() {
        if (mArticle != null || mNewsGridItem != null) {
            ReadArticle article = new ReadArticle();
            article.isRead = true;
            // Article id takes precedence; the upsert stores the read flag for whichever item the
            // screen shows.
            article.articleId = mArticle != null ? mArticle.id : mNewsGridItem.id;

            DatabaseHelper<ReadArticle> articleHelper = new DatabaseHelper<>(mContentResolver, ReadArticleColumns.CONTENT_URI);
            articleHelper.upsert(article, null);
        }
    }

    // Presenter logic

    @Override
    protected void onAttachView(NewsDetailContract.View view) {
        super.onAttachView(view);
        // Example: after a reattach with mArticleLoaded true and mLoggingIn false, nothing is
        // reloaded; if either differs, loadArticle runs.
        if (!mArticleLoaded || mLoggingIn) {
            loadArticle();
        }
    }

    @Override
    public void onConfigLoaded(AuthorizationServiceConfiguration config) {
        loadArticle();
    }

    public void loadArticle() {
        // && binds tighter than ||, so this returns when there is no view, or when a load has
        // happened and no login is pending.
        if (getView() == null || mArticleLoaded && !mLoggingIn) return;
        mArticleLoaded = true;
        mLoggingIn = false;

        AuthState state = AuthHelper.getAuthState();
        final String url = mArticle != null ? mArticle.getUrl() : mNewsGridItem != null ? mNewsGridItem.getUrl() : "";

        // AppAuth refreshes the token first if needed; the error is not inspected, so on failure
        // accessToken is null and openUrl sends no token header.
        state.performActionWithFreshTokens(mService, new AuthState.AuthStateAction() {
            @Override
            public void execute(String accessToken, String idToken, AuthorizationException e) {
                // The view may have detached while tokens were being refreshed, in which case the
                // result is dropped.
                if (getView() != null) {
                    getView().openUrl(url == null ? "" : url, accessToken);
                }
            }
        });
    }

    @Override
    public void setArticleLoaded(boolean articleLoaded) {
        mArticleLoaded = articleLoaded;
    }

}
