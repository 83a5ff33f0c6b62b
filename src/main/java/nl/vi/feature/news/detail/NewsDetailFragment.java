/*
 * Shows a news article inside a WebView, or hands external articles to Chrometab and closes
 * itself. onCreate reads the Article or NewsGridItem from the arguments, and onViewCreated
 * configures the WebView and exposes this fragment to page scripts. The presenter obtains a token
 * and calls openUrl, which builds request headers and loads the URL. Every link the page follows
 * then goes through DeeplinkHelper with the stored token instead of loading in place.
 * mIsVideoFullscreen is shared by the script callbacks, the WebViewClient and back handling, and
 * mHeaders and mCurrentUrl are kept for reloading on resume.
 */
package nl.vi.feature.news.detail;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentNewsDetailBinding;
import nl.vi.model.db.Article;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseActivityUtils;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.Chrometab;
import nl.vi.shared.helper.DeeplinkHelper;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.util.UriUtil;
import nl.vi.shared.widget.ObservableWebView;

public class NewsDetailFragment extends BaseFragment<FragmentNewsDetailBinding, NewsDetailContract.Presenter, NewsDetailContract.View> implements NewsDetailContract.View, DeeplinkHelper.WebviewFragment, ObservableWebView.OnScrollChangedCallback {

    public static final String JS_INTERFACE = "Android";
    public static final String JS_BLANK = "about:blank";
    private Article mArticle;
    private NewsGridItem mNewsGridItem;
    private BaseActivityProperties mOriginalProperties;
    /**
     * Last URL loaded, already carrying the UTM tag; onResume reloads it when mShouldReload is
     * set.
     */
    private String mCurrentUrl = "";
    /**
     * Headers from the latest openUrl, replaced on each call; link handling and the resume reload
     * read the access token back from it.
     */
    private HashMap<String, String> mHeaders = new HashMap<>();
    private boolean mShouldReload = false;
    private boolean mHasRetried = false;
    /**
     * One-shot flag: set before a reload so the next onPageFinished clears the WebView history,
     * then reset.
     */
    private boolean mClearHistory = false;
    /**
     * True between onEnterFullscreen and onExitFullscreen; while set, link taps do nothing and
     * back leaves fullscreen instead of navigating.
     */
    private boolean mIsVideoFullscreen;
    private int mLastScroll = 0;
    /**
     * Tracks toolbar visibility so showToolbar and hideToolbar only touch the view on an actual
     * change.
     */
    private boolean mToolbarShown = true;

    public static NewsDetailFragment newInstance(Bundle args) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the two-argument form with no grid item; the NewsGridItem key is then stored as
     * null.
     */
    public static Bundle createArgs(Article article) {
        return createArgs(article, null);
    }

    /**
     * Either value may be null; onCreate and the presenter both read them back under the same
     * contract keys.
     */
    public static Bundle createArgs(Article article, NewsGridItem newsGridItem) {
        Bundle args = new Bundle();
        args.putSerializable(NewsDetailContract.ARG_ARTICLE, article);
        args.putSerializable(NewsDetailContract.ARG_NEWS_GRID_ITEM, newsGridItem);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        // Requires arguments set through newInstance; both casts yield null when the matching key
        // holds null.
        mArticle = (Article) getArguments().getSerializable(NewsDetailContract.ARG_ARTICLE);
        mNewsGridItem = (NewsGridItem) getArguments().getSerializable(NewsDetailContract.ARG_NEWS_GRID_ITEM);

        getBaseActivity().setTitle("");

        // External items are not shown in-app: the fragment finishes and the URL, with the UTM
        // tag, opens through Chrometab. When both objects exist, the article's URL is used, even
        // if only the grid item is external.
        if ((mArticle != null && mArticle.isExternal()) || (mNewsGridItem != null && mNewsGridItem.getExternal())) {
            finish();
            String url = UriUtil.appendUtmTag(mArticle != null ? mArticle.url : mNewsGridItem.url);
            Chrometab.start(getBaseActivity(), url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_news_detail);
        return getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cookie acceptance is switched on before any page loads so pages can set and send
        // cookies, including third-party ones where the platform allows it.
        CookieSyncManager.createInstance(getContext());
        CookieManager.getInstance().setAcceptCookie(true);

        WebSettings ws = B.webview.getSettings();
        ws.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());
        // Local file URLs are blocked while content provider URLs stay readable; JavaScript and
        // DOM storage are needed for the page scripts and the fullscreen callbacks.
        ws.setAllowFileAccess(false);
        ws.setAppCacheEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setUseWideViewPort(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setNeedInitialFocus(true);

        ws.setAllowContentAccess(true);

        // setAcceptThirdPartyCookies exists only from API 21, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(B.webview, true);
        }

        B.webview.setWebViewClient(getWebViewClient());
        B.webview.requestFocus(View.FOCUS_DOWN);

        // Lets media start without a user tap; mixed-content compatibility mode, also API 21 and
        // up, allows some insecure subresources on secure pages.
        B.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            B.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Page scripts can now call the @JavascriptInterface methods; they run off the UI thread,
        // which is why those methods post to runOnUiThread.
        B.webview.addJavascriptInterface(this, JS_INTERFACE);

        getBaseActivity().setCustomToolbar(B.customToolbar);

        // Scroll changes feed onScroll, which slides the toolbar with the page.
        B.webview.setOnScrollChangedCallback(this);
    }

    /**
     * Builds a new client on each call; onViewCreated installs one.
     */
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest res) {
                // The request-based overload from newer platform versions delegates to the string
                // overload, so both paths behave the same.
                return shouldOverrideUrlLoading(view, res.getUrl().toString());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Null checks guard against callbacks arriving after the binding is gone.
                if (!mIsVideoFullscreen && B != null && B.loading != null) {
                    B.loading.setVisibility(View.VISIBLE);
                }

                // Returning true cancels the WebView's own load in every case, so any navigation
                // depends on DeeplinkHelper; while a video is fullscreen, taps are simply dropped.
                if (!mIsVideoFullscreen) {
                    DeeplinkHelper.handle(getBaseActivity(), NewsDetailFragment.this, url, mHeaders.get("KC-Access-Token"));
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Loading indicator fades out over 200 ms, and the offline view and its retry
                // button are hidden once any page finishes.
                if (B != null && B.loading != null) {
                    AnimUtil.fade(B.loading, View.GONE, 200);
                }
                if (B != null && B.offline != null) {
                    B.offline.getRoot().setVisibility(View.GONE);
                    B.offline.getRoot().findViewById(R.id.again).setVisibility(View.GONE);
                }

                // Clearing history here, after the reloaded page finishes, keeps back from
                // returning to pages from before the reload.
                if (mClearHistory) {
                    view.clearHistory();
                    mClearHistory = false;
                }

                // Gives the page body a 20% top margin; void 0 stops the javascript: URL from
                // replacing the document with the expression's result. The same script runs again
                // on every resource load so the margin is reapplied while the page keeps loading.
                view.loadUrl("javascript:document.body.style.marginTop=\"20%\"; void 0");
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                view.loadUrl("javascript:document.body.style.marginTop=\"20%\"; void 0");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    @Override
    public NewsDetailContract.Presenter providePresenter() {
        return App.getAppComponent().getNewsDetailComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        Article article = (Article) getArguments().getSerializable(NewsDetailContract.ARG_ARTICLE);
        boolean isArticlePro = false;
        if (article != null) {
            isArticlePro = article.pro;
        }

        return mOriginalProperties = super.provideActivityProperties()
                .setToolbarTitleColor(App.getColorCompat(R.color.black))
                .setToolbarColor(App.getColorCompat(R.color.white))
                .setStatusbarColorL(App.getColorCompat(R.color.statusbar_l))
                .setStatusbarColorM(App.getColorCompat(R.color.white_70))
                .setStatusbarDarkIcons(true)
                .setToolbarTitle("")
                .setNavigationBarColor(App.getColorCompat(R.color.black))
                .setNavigationButtonColor(App.getColorCompat(R.color.colorAccent))
                .setToolbarShadowVisible(false);
    }

    @JavascriptInterface
    public void onEnterFullscreen() {
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                BaseActivityUtils.setStatusBarColor(
                        getBaseActivity(),
                        getResourceColor(R.color.black),
                        getResourceColor(R.color.black),
                        false
                );
                B.toolbarContainer.setVisibility(View.GONE);
                // Block dragging while the video is fullscreen
                B.webview.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Only ACTION_MOVE is consumed, so taps still reach the player while drags
                        // are swallowed.
                        return event.getAction() == MotionEvent.ACTION_MOVE;
                    }
                });
                mIsVideoFullscreen = true;
            }
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @JavascriptInterface
    public void onExitFullscreen() {
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getBaseActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                BaseActivityUtils.setStatusBarColor(
                        getBaseActivity(),
                        mOriginalProperties.getStatusbarColorL(),
                        mOriginalProperties.getStatusbarColorM(),
                        mOriginalProperties.isStatusbarDarkIcons()
                );
                mIsVideoFullscreen = false;
                B.toolbarContainer.setVisibility(View.VISIBLE);
                B.webview.setOnTouchListener(null);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back exits the fullscreen UI and sends the page an F key-down at once and
        // an Escape key-down 500 ms later through the activity's main handler; it does not
        // navigate.
        if (mIsVideoFullscreen) {
            onExitFullscreen();

            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F));
            getBaseActivity().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
                }
            }, 500);
            return;
        }

        // Otherwise back steps through WebView history, sending Escape and F key-downs after
        // goBack; with no history left, the default back handling runs.
        if (B.webview.canGoBack()) {
            B.webview.goBack();
            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the WebView with the fragment stops its processing, such as animations, until
        // onResume.
        B.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        B.webview.onResume();

        // One-shot reload of the last URL with the last stored token; mClearHistory makes the
        // finished reload drop the older history.
        if (mShouldReload) {
            mShouldReload = false;
            mClearHistory = true;
            openUrl(mCurrentUrl, mHeaders.get("KC-Access-Token"));
        }

        // Send view to analytics
        if (mArticle != null) {
            // A view event is sent on every resume, for the article if present, else for the grid
            // item.
            TrackingManager.sendView(getBaseActivity(), mArticle, getAnalyticsView());
        } else if (mNewsGridItem != null) {
            TrackingManager.sendViewNewsGridItem(getBaseActivity(), mNewsGridItem, getAnalyticsView());
        }
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed before super.onDestroy; the null checks cover a binding that
        // was never created.
        if (B != null && B.webview != null) {
            B.webview.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void openUrl(String url, String accessToken) {
        mHeaders = new HashMap<>();

        if (accessToken != null) {
            mHeaders.put("KC-Access-Token", accessToken);
        }
        mHeaders.put("X-App-Agent", "vi-app-webview");

        String privacySettings = getBaseActivity().getElriFenHelper().getPrivacySettings();
        if (privacySettings != null) {
            mHeaders.put("App-GDPR", privacySettings);
        }

        url = UriUtil.appendUtmTag(url);
        B.webview.loadUrl(url, mHeaders);
        mCurrentUrl = url;
    }

    @Override
    public void share(String title, String url) {
        showTodo("Share method: " + title);
    }

    @Override
    public void setLoggingIn(boolean loggingIn) {
        getPresenter().setLoggingIn(loggingIn);
    }

    @Override
    public String getTitle() {
        return getPresenter().getArticleTitle();
    }

    @Override
    public String getUrl() {
        String url = "";
        if (mArticle != null) {
            url = mArticle.getUrl();
        } else if (mNewsGridItem != null) {
            url = mNewsGridItem.getUrl();
        }
        return url;
    }

    @Override
    public String getAnalyticsView() {
        // Screen name comes from a template whose url placeholder is filled with getUrl(), which
        // may be empty.
        return TrackingManager.formatScreenview("artikel/{url}", "url", getUrl());
    }

    @Override
    protected void logView() {
        logElriFen();
    }

    @Override
    public void onScroll(int newX, int newY) {
        // Toolbar moves up by exactly the vertical scroll: at newY 120 its translationY becomes
        // -120, so it scrolls out with the content.
        if (B == null || B.toolbarContainer == null) return;

        B.toolbarContainer.setTranslationY(newY * -1);
    }

    private void showToolbar() {
        if (!mToolbarShown) {
            mToolbarShown = true;
            B.toolbarContainer.setVisibility(View.VISIBLE);
        }
    }

    private void hideToolbar() {
        if (mToolbarShown) {
            mToolbarShown = false;
            B.toolbarContainer.setVisibility(View.GONE);
        }
    }
}
