/*
 * Shows a web page in a WebView and sends its navigation through DeeplinkHelper. onCreate settles
 * the starting URL, adding an https scheme when none is given and adding a UTM tag. onViewCreated
 * sets up cookies and WebView settings, chooses the toolbar layout by whether the main activity
 * opened the screen, and passes the URL to DeeplinkHelper. Links the page follows also go to
 * DeeplinkHelper and are not loaded by the WebView. Only openUrl calls loadUrl, and it keeps its
 * headers in mHeaders for later link handling; back presses step through WebView history before
 * leaving.
 */
package nl.vi.feature.web;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

import nl.vi.App;
import nl.vi.BuildConfig;
import nl.vi.R;
import nl.vi.databinding.FragmentWebBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.DeeplinkHelper;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.UriUtil;

/**
 * Serves as both the MVP view and DeeplinkHelper's WebviewFragment, so DeeplinkHelper receives
 * this fragment when it handles a URL.
 */
public class WebFragment extends BaseFragment<FragmentWebBinding, WebContract.Presenter, WebContract.View> implements WebContract.View, DeeplinkHelper.WebviewFragment {

    @Override
    public void share(String title, String url) {

    }

    /**
     * Current page URL: set in onCreate, replaced by each openUrl call, and returned by getUrl;
     * both writers pass it through UriUtil.appendUtmTag.
     */
    private String mUrl;
    /**
     * True only when the arguments carry ARG_FROM_MAIN_ACTIVITY; it decides the toolbar layout and
     * whether a handled starting link closes the screen.
     */
    private boolean mFromMainActivity = false;

    public static WebFragment newInstance(Bundle args) {
        WebFragment fragment = new WebFragment();

        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Marks the fragment as hosted by the main activity without a URL, so onCreate falls back to
     * the intent's SHOW_WEB_PAGE_URL extra.
     */
    public static Bundle createArgsFromMainActivity() {
        Bundle args = new Bundle();

        args.putBoolean(WebContract.ARG_FROM_MAIN_ACTIVITY, true);

        return args;
    }

    public static Bundle createArgsFromMainActivity(String url) {
        Bundle args = new Bundle();

        args.putBoolean(WebContract.ARG_FROM_MAIN_ACTIVITY, true);

        // A null or empty URL is left out, so onCreate treats the key as absent and may use the
        // intent extra.
        if(!TextUtils.isEmpty(url)) {
            args.putString(WebContract.ARG_URL, url);
        }

        return args;
    }

    /**
     * Standalone variant: ARG_FROM_MAIN_ACTIVITY is not set, so onCreate reads it as false and the
     * fragment shows its own toolbar.
     */
    public static Bundle createArgs(String url) {
        Bundle args = new Bundle();


        if(!TextUtils.isEmpty(url)) {
            args.putString(WebContract.ARG_URL, url);
        }


        return args;
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ARG_URL argument comes first; the intent extra below is read only when that is null
        // or empty and the host is MainActivity.
        mUrl = getArguments() != null ?
                getArguments().getString(WebContract.ARG_URL)
                :
                null;

        if (TextUtils.isEmpty(mUrl)) {
            if (getBaseActivity() instanceof MainActivity) {
                mUrl = getBaseActivity().getIntent().getStringExtra("SHOW_WEB_PAGE_URL");
            }
        }

        if (TextUtils.isEmpty(Uri.parse(mUrl).getScheme())) {
            mUrl = "https://" + mUrl;
        }

        // The tag is added after the scheme fix, so it lands on the final absolute URL.
        mUrl = UriUtil.appendUtmTag(mUrl);

        // A missing flag reads as false, so fragments built with createArgs count as standalone.
        mFromMainActivity = getArguments().getBoolean(WebContract.ARG_FROM_MAIN_ACTIVITY, false);
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_web);

        // Inspecting page contents from a debugger is enabled only in debug builds; this call
        // needs KitKat or later, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebView.setWebContentsDebuggingEnabled(BuildConfig.DEBUG);
        }


        return getRoot();
    }

    @Override
    public WebContract.Presenter providePresenter() {
        // Builds a new WebComponent from the application component, passing this fragment's
        // activity and arguments to its BaseViewModule, and takes the presenter from it.
        return App.getAppComponent()
                .getWebComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void onPause() {
        super.onPause();

        // The WebView pauses its own processing along with the fragment, and onResume starts it
        // again.
        B.webview.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        B.webview.onResume();
    }

    @Override
    public void onViewCreated(@NonNull android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // On older Android versions the CookieSyncManager instance has to exist before
        // CookieManager is used; accepting cookies lets pages set them.
        CookieSyncManager.createInstance(getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        WebSettings webSettings = B.webview.getSettings();

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            // Below KitKat the app cache is capped at 1024 * 1024 * 8 = 8,388,608 bytes, which is
            // 8 MiB.
            webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        }

        webSettings.setAppCachePath(requireActivity().getCacheDir().getAbsolutePath());
        webSettings.setAllowFileAccess(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setAllowContentAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop onward, third-party cookies must be allowed for each WebView instance.
            cookieManager.setAcceptThirdPartyCookies(B.webview, true);
        }

        B.webview.setWebViewClient(getWebViewClient());
        B.webview.requestFocus(android.view.View.FOCUS_DOWN);

        // Let media play without a user gesture
        B.webview.getSettings().setMediaPlaybackRequiresUserGesture(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With MIXED_CONTENT_NEVER_ALLOW, an https page cannot load http subresources.
            B.webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        if (!mFromMainActivity) {
            // Not opened from the main activity: hide the status bar view
            B.toolbarStatusBar.setVisibility(android.view.View.GONE);
            // and use the fragment's own toolbar
            getBaseActivity().setCustomToolbar(B.customToolbar);
        } else {
            // Inside the main activity the status bar view is shown and the fragment's own toolbar
            // is hidden.
            B.toolbarStatusBar.setVisibility(android.view.View.VISIBLE);
            B.customToolbar.setVisibility(android.view.View.GONE);
        }

        // The starting URL is not loaded here directly: it goes to DeeplinkHelper.handle with no
        // access token. A true result ends a standalone screen via finish(), but the fragment
        // stays open inside the main activity.
        if (DeeplinkHelper
                .handle(getBaseActivity(),
                        this,
                        mUrl,
                        null)) {
            if (!mFromMainActivity) {
                finish();
            }
        }
    }

    /**
     * Returns a new client on each call; it reads B and mHeaders when each callback runs, not when
     * the client is created.
     */
    public WebViewClient getWebViewClient() {
        return new WebViewClient() {

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // API 24 and later pass a request object; its URL is turned into a string and sent
                // to the string overload, so both paths behave the same.
                return shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The loading view is shown before the hand-off; onPageFinished hides it again.
                if (B != null && B.loading != null) {
                    B.loading.setVisibility(android.view.View.VISIBLE);
                }

                // The token is whatever the last openUrl call stored; before any openUrl call
                // mHeaders is empty, so get returns null.
                DeeplinkHelper
                        .handle(getBaseActivity(),
                                WebFragment.this,
                                url,
                                mHeaders.get("KC-Access-Token"));

                // Returning true stops the WebView from loading the URL itself, so navigation
                // happens only if DeeplinkHelper acts on the URL.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                if (B != null && B.loading != null) {
                    // When a page finishes, the loading view fades out, and the offline view and
                    // its again button are hidden, which clears any earlier offline state.
                    AnimUtil.fade(B.loading, android.view.View.GONE, 200);
                }

                if (B != null && B.offline != null) {
                    B.offline.getRoot().setVisibility(android.view.View.GONE);

                    B.offline
                            .getRoot()
                            .findViewById(R.id.again)
                            .setVisibility(android.view.View.GONE);
                }

            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);

            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }
        };
    }

    @Override
    public void onDestroy() {

        // The WebView is destroyed before the base class tears the fragment down; the checks skip
        // this when B or its webview is null.
        if (B != null && B.webview != null) {
            B.webview.destroy();
        }

        super.onDestroy();
    }

    @Override
    public void setLoggingIn(boolean isLoggingIn) {
    }

    @Override
    public String getTitle() {
        return null;
    }

    /**
     * Starts empty and is replaced as a whole by each openUrl call; the link handler reads the
     * KC-Access-Token entry from it.
     */
    private HashMap<String, String> mHeaders = new HashMap<>();

    @Override
    public void openUrl(String url, String accessToken) {
        // A new map on each call means a token from an earlier call does not carry over when
        // accessToken is null.
        mHeaders = new HashMap<>();

        if (accessToken != null) {
            mHeaders.put("KC-Access-Token", accessToken);
        }

        // X-App-Agent is always sent; App-GDPR is sent only when getElriFenHelper() returns a
        // non-null privacy string.
        mHeaders.put("X-App-Agent", "vi-app-webview");

        String privacy = getBaseActivity().getElriFenHelper().getPrivacySettings();

        if (privacy != null) {
            mHeaders.put("App-GDPR", privacy);
        }

        // Unlike onCreate, no https scheme is added here; the tagged URL is stored so getUrl
        // reports what was loaded.
        mUrl = UriUtil.appendUtmTag(url);

        B.webview.loadUrl(mUrl, mHeaders);
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Styles the host activity for this screen: a white toolbar with a black, empty title and
        // no shadow, plus dark status bar icons.
        return super.provideActivityProperties()
                .setToolbarTitleColor(App.getColorCompat(R.color.black))
                .setToolbarColor(App.getColorCompat(R.color.white))
                .setStatusbarColorL(App.getColorCompat(R.color.statusbar_l))
                .setStatusbarColorM(App.getColorCompat(R.color.transparent))
                .setStatusbarDarkIcons(true)
                .setToolbarTitle("")
                .setNavigationBarColor(App.getColorCompat(R.color.black))
                .setNavigationButtonColor(App.getColorCompat(R.color.colorAccent))
                .setToolbarShadowVisible(false);
    }


    /**
     * Lets a parent handle back: it returns true after stepping back in WebView history, and false
     * when there is no history so the caller can act.
     */
    public boolean parentBackPressed() {
        if (B.webview.canGoBack()) {
            B.webview.goBack();
            // After goBack, ESCAPE and then F key-down events are sent to the WebView, the same as
            // in onBackPressed.
            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F));
            return true;
        }

        return false;
    }

    @Override
    public void onBackPressed() {
        // When history exists, back stays inside the WebView; the base class handles back only
        // when there is none.
        if (B.webview.canGoBack()) {
            B.webview.goBack();

            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ESCAPE));
            B.webview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_F));
            return;
        }

        super.onBackPressed();
    }
}
