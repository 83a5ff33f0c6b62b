/*
 * Routes a clicked URL to an in-app screen, a share action, a Chrome tab or the web view that
 * raised it, and carries out the share actions. handle parses the URL and dispatches links with
 * the vi scheme on their host. Other links go to the WebviewFragment when one is given, or else to
 * a Chrome tab with a UTM tag appended. Share links flow into handleShare, which builds a message
 * from a remote-config template and passes it to the sender for the chosen method. The
 * app-specific senders check isAppInstalled first and show a toast if the app is missing. handle
 * returns true for a null URL and for the login and in-app article routes, and false for
 * everything else.
 */
package nl.vi.shared.helper;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import nl.vi.R;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.my.login.LoginFragment;
import nl.vi.feature.news.deeplink.ArticleDeeplinkFragment;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.util.UriUtil;

/**
 * Holds no state; every member is static.
 */
public class DeeplinkHelper {

    /**
     * Host values of vi-scheme links. handle treats share, login, register and external specially.
     * Any other host, listed here or not, goes to the article deeplink screen.
     */
    public static final String DEEPLINK_PLAYER = "player";
    public static final String DEEPLINK_TEAM = "team";
    public static final String DEEPLINK_VIDEO = "video";
    public static final String DEEPLINK_MEDIA = "media";
    public static final String DEEPLINK_AUDIO = "audio";
    public static final String DEEPLINK_MATCH = "match";
    public static final String DEEPLINK_COMPETITION = "competition";
    public static final String DEEPLINK_SHARE = "share";
    public static final String DEEPLINK_LOGIN = "login";
    public static final String DEEPLINK_REGISTER = "register";
    public static final String DEEPLINK_MY_VI = "myvi";
    public static final String DEEPLINK_MY_VI_SETTINGS = "settings";
    public static final String DEEPLINK_PAGE = "page";
    public static final String DEEPLINK_ARTICLE = "article";
    public static final String DEEPLINK_EXTERNAL = "external";
    public static final String QUERY_PARAM_SHOW_MENU = "app_showmenu";

    /**
     * Values for the first path segment of a share link, matched in handleShare.
     */
    public static final String SHARE_METHOD_EMAIL = "email";
    public static final String SHARE_METHOD_FACEBOOK = "facebook";
    public static final String SHARE_METHOD_TWITTER = "twitter";
    public static final String SHARE_METHOD_WHATSAPP = "whatsapp";
    public static final String SHARE_METHOD_OTHER = "other";
    private static final String SHARE_MIMETYPE = "text/plain";
    /**
     * Package names checked by isAppInstalled and set on the share intent, so the intent goes only
     * to that app.
     */
    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    public static final String TWITTER_PACKAGE = "com.twitter.android";
    public static final String WHATSAPP_PACKAGE = "com.whatsapp";

    /**
     * Same as the five-argument form with fromMenu false, so general vi links open in a
     * DetailActivity.
     */
    public static boolean handle(BaseActivity activity, WebviewFragment fragment, String clickUrl, String fallbackTitle) {
        return handle(activity, fragment, clickUrl, fallbackTitle, false);
    }

    public static boolean handle(BaseActivity activity, WebviewFragment fragment, String clickUrl, String fallbackTitle, boolean fromMenu) {
        // A null URL counts as handled, and nothing is opened.
        if (clickUrl == null) {
            return true;
        }
        Uri uri = Uri.parse(clickUrl);

        if (uri == null) {
            return false;
        }

        if (uri.getScheme() != null && uri.getScheme().equals("vi")) {
            String type = uri.getHost();

            if (DEEPLINK_SHARE.equals(type)) {
                String url = uri.getQueryParameter("url");
                String title = uri.getQueryParameter("title");
                // An empty method matches no share constant. A share link without a path segment
                // therefore only sends the tracking event and builds the message.
                String method = "";

                if (uri.getPathSegments().size() > 0) {
                    method = uri.getPathSegments().get(0);
                }

                // Falls through to the final return false.
                handleShare(activity, fragment, method, title, url);
            } else if (DEEPLINK_LOGIN.equals(type)) {
                DetailActivity.start(activity, LoginFragment.class, LoginFragment.createArgs());
                // Only a non-null fragment is told that a login is in progress.
                if (fragment != null) {
                    fragment.setLoggingIn(true);
                }
                return true;
            } else if (DEEPLINK_REGISTER.equals(type)) {
                // Opens the register page in a Chrome tab, with its URL built from a remote-config
                // string and a UTM tag. Records a screen view and falls through to return false.
                Chrometab.start(activity, UriUtil.appendUtmTag(ConfigHelper.getString(R.string.endpoint_url_register, "base_url", "https://www.app.example")));
                TrackingManager.sendView(activity, "mijnvi/aanmelden");
            } else if (DEEPLINK_EXTERNAL.equals(type)) {
                String url = uri.getQueryParameter("url");
                // url is the link's url query parameter and is null when that parameter is absent.
                Chrometab.start(activity, UriUtil.appendUtmTag(url));
                return false;
            } else {
                // When opened from the menu inside MainActivity, the article screen replaces the
                // main content and gets the raw clickUrl. Otherwise it opens in a DetailActivity
                // with the parsed URI string and the fromMenu flag.
                if (fromMenu && activity instanceof MainActivity) {
                    ((MainActivity) activity).showFragment(ArticleDeeplinkFragment.newInstance(ArticleDeeplinkFragment.createArgs(clickUrl, true)));
                } else {
                    DetailActivity.start(activity, ArticleDeeplinkFragment.class, ArticleDeeplinkFragment.createArgs(uri.toString(), fromMenu));
                }
                return true;
            }
        } else if (fragment != null) {
            // Non-vi links open in the web view that raised them, with fallbackTitle as the title.
            fragment.openUrl(clickUrl, fallbackTitle);
        } else {
            // Without a web view, a non-vi link opens in a Chrome tab with a UTM tag.
            Chrometab.start(activity, UriUtil.appendUtmTag(clickUrl));
        }

        return false;
    }

    public static void handleShare(BaseActivity activity, WebviewFragment fragment, String method, String title, String url) {
        // fragment may be null. If present, its title is used when the link has no title parameter.
        title = title == null && fragment != null ? fragment.getTitle() : title;
        // Tracking uses the fragment's current URL when a fragment is present, and the shared url
        // otherwise.
        TrackingManager.sendEvent("article", "share", "url", fragment != null ? fragment.getUrl() : url, "method", method);
        // The message is a remote-config template with article_title and share_url filled in.
        // Every method sends this same text.
        final String shareMessage = ConfigHelper.getString(R.string.text_share,
            "article_title", title,
            "share_url", url);

        // These are separate ifs, but the method constants all differ, so at most one sender runs.
        // An unknown method sends nothing.
        if (SHARE_METHOD_EMAIL.equals(method)) {
            onEmailClicked(activity, shareMessage);
        }

        if (SHARE_METHOD_FACEBOOK.equals(method)) {
            onFacebookClicked(activity, shareMessage);
        }

        if (SHARE_METHOD_TWITTER.equals(method)) {
            onTwitterClicked(activity, shareMessage);
        }

        if (SHARE_METHOD_WHATSAPP.equals(method)) {
            onWhatsappClicked(activity, shareMessage);
        }

        if (SHARE_METHOD_OTHER.equals(method)) {
            onOtherShareClicked(activity, shareMessage);
        }
    }

    /**
     * Opens a chooser, titled from remote config, that lists any app accepting text/plain.
     */
    public static void onOtherShareClicked(BaseActivity activity, final String shareMessage) {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        intent.setType(SHARE_MIMETYPE);
        activity.startActivity(Intent.createChooser(intent, ConfigHelper.getString(R.string.text_share_other_dialog)));
    }

    public static void onEmailClicked(BaseActivity activity, final String shareMessage) {
        // ACTION_SENDTO with an empty mailto URI limits the chooser to mail apps. The message is
        // used as both the subject and the body.
        final Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null));
        intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        activity.startActivity(Intent.createChooser(intent, ConfigHelper.getString(R.string.text_share_email_dialog)));
    }

    public static void onTwitterClicked(BaseActivity activity, final String shareMessage) {
        // If the package is not installed, a toast naming the app is shown instead of starting the
        // intent.
        if (isAppInstalled(activity, TWITTER_PACKAGE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
            intent.setType(SHARE_MIMETYPE);
            intent.setPackage(TWITTER_PACKAGE);
            activity.startActivity(intent);
        } else {
            startNotInstalledDialog(activity, ConfigHelper.getString(R.string.text_share_app_twitter));
        }
    }

    public static void onFacebookClicked(BaseActivity activity, final String shareMessage) {

        // Facebook is the only sender that catches ActivityNotFoundException around startActivity.
        // If the app is installed but no activity accepts the intent, it shows the same
        // not-installed toast.
        if (isAppInstalled(activity, FACEBOOK_PACKAGE)) {
            final Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            intent.putExtra(Intent.EXTRA_SUBJECT, shareMessage);
            intent.setType(SHARE_MIMETYPE);
            intent.setPackage(FACEBOOK_PACKAGE);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                startNotInstalledDialog(activity, ConfigHelper.getString(R.string.text_share_app_facebook));
            }
        } else {
            startNotInstalledDialog(activity, ConfigHelper.getString(R.string.text_share_app_facebook));
        }
    }

    public static void onWhatsappClicked(BaseActivity activity, final String shareMessage) {
        if (isAppInstalled(activity, WHATSAPP_PACKAGE)) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            intent.setType(SHARE_MIMETYPE);
            intent.setPackage(WHATSAPP_PACKAGE);
            activity.startActivity(intent);
        } else {
            startNotInstalledDialog(activity, ConfigHelper.getString(R.string.text_share_app_whatsapp));
        }
    }

    /**
     * Queries PackageManager for the given package name. A NameNotFoundException means the package
     * is not installed and gives false.
     */
    public static boolean isAppInstalled(Context context, String uri) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    public static void startNotInstalledDialog(BaseActivity activity, final String app) {
        // The toast text is a remote-config template with its app placeholder replaced by the app
        // label.
        activity.showToast(ConfigHelper.getString(R.string.text_share_app_unavailable, "app", app));
    }

    /**
     * The screen that raised the link, used by handle and handleShare; both accept it as null.
     */
    public interface WebviewFragment {
        void share(String method, String url);

        void openUrl(String url, String title);

        String getTitle();

        String getUrl();

        void setLoggingIn(boolean isLoggingIn);
    }
}
