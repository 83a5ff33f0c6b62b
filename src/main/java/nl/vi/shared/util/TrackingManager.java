/*
 * Sends screen views and events to Firebase Analytics and comScore through static methods that
 * share process-wide state. initialise must run first, because it stores the FirebaseAnalytics
 * instance and sets up comScore's client, secret and fixed labels. Screen views are formatted from
 * a template and skipped if they repeat within 200 ms. They are then cut to 36 characters for
 * Firebase and reported to comScore with labels for content and user status. Events are sent to
 * Firebase only, named category_action, with optional key/value parameters.
 */
package nl.vi.shared.util;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.comscore.analytics.comScore;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;

import nl.vi.core.security.Encryption;
import nl.vi.model.db.Article;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.User;
import nl.vi.shared.helper.AuthHelper;

public class TrackingManager {
    private static final String TAG = "TrackingManager";

    private static final String FA_USER_PROPERTY_KEY_USER_STATUS = "user_status";

    private static Context mAppContext;
    private static FirebaseAnalytics msFirebaseAnalytics;
    /**
     * Together with the timestamp below, this holds the last screen name sendView accepted, so a
     * repeat of the same name can be dropped.
     */
    private static String mLastScreenView;
    static private long mLastScreenViewTimestamp;
    static final public String COMSCORE_CLIENT = "YOUR_COMSCORE_CLIENT_ID";
    static final public String COMSCORE_SECRET = "YOUR_COMSCORE_PUBLISHER_SECRET";
    static final public String COMSCORE_SITE_NS = "total";
    static final public boolean DEBUG_MODE = false;

    public TrackingManager() {
    }

    public static void initialise(Context appContext) {
        mAppContext = appContext;
        msFirebaseAnalytics = FirebaseAnalytics.getInstance(mAppContext);

        // comScore is given the application context rather than the passed context.
        comScore.setAppContext(appContext.getApplicationContext() );
        comScore.setCustomerC2(COMSCORE_CLIENT );
        comScore.setPublisherSecret(COMSCORE_SECRET);
        comScore.setLabel("ns_site", TrackingManager.COMSCORE_SITE_NS);
        comScore.setLabel("nb_01", "Digital_Enterprises");
        comScore.setLabel("nb_02", "Digital_Enterprises");
        comScore.setLabel("nb_11","app");
        comScore.setLabel("nb_12","vi.nl app");
        comScore.setLabel("nb_25","voetbal-international");
        comScore.setLabel("nb_26","voetbal-international");
        comScore.setLabel("nb_27","voetbal");
        comScore.setLabel("nb_29","general");
        // Auto-update is enabled with an interval argument of 120 and the DEBUG_MODE flag.
        comScore.enableAutoUpdate(120, DEBUG_MODE);
    }


    /**
     * Labels the device with the first 16 characters of the MD5 hash from Encryption, and logs the
     * same value. An id that hashes to fewer than 16 characters would make substring throw.
     */
    public static void setIdfa(String idfa) {
        Log.d(TAG, Encryption.INSTANCE.hashMD5(idfa).substring(0,16));
        comScore.setLabel("nb_idfa", Encryption.INSTANCE.hashMD5(idfa).substring(0,16));
    }

    /**
     * Reports a comScore view with four labels. Pro and login status come from AuthHelper.getMe().
     * The content's pro flag and the page kind depend on which content argument is non-null.
     */
    public static void sendComView(String screenView, final Article article, final NewsGridItem randomContent) {
        final User user = AuthHelper.getMe();
        String pro = (user != null && AuthHelper.getMe().isPro()) ? "yes" : "no";
        String login = AuthHelper.getMe() != null ? "yes" : "no";
        String pubb = "article";
        String propc = "no";
        // An article takes precedence over randomContent. With neither one, the view counts as an
        // index page and the content pro flag stays "no".
        if (article != null) {
            propc = (article.isPro()) ? "yes" : "no";
        } else if (randomContent != null) {
            propc = (randomContent.getPro()) ? "yes" : "no";
        } else {
            pubb = "index";
        }


        HashMap<String, String> comLabels = new HashMap<>();
        comLabels.put("nb_22", propc);
        comLabels.put("nb_23", pro);
        comLabels.put("nb_24", login);
        comLabels.put("nb_28", pubb);
        comScore.view(comLabels );
    }

    /**
     * Treats args as alternating key/value pairs and replaces each {key} in the template with its
     * value, then lowercases the result. For "Team {id} {Name}" with "id","Ajax","Name",null the
     * result is "team ajax <unknown>". Keys match case-sensitively, because lowercasing happens
     * only at the end. A trailing key without a value is ignored, and a null template gives "".
     */
    public static String formatScreenview(final String f, String... args) {
        String ret = "";
        if (f != null) {
            String format = f;
            String pkey = "";
            int i = 0;
            for (String str : args) {
                if (i % 2 == 0) {
                    pkey = str;
                } else {
                    if (str == null) {
                        str = "<UNKNOWN>";
                    }
                    format = format.replace("{" + pkey + "}", str);
                }
                i++;
            }
            ret = format.toLowerCase();
        }
        return ret;
    }

    /**
     * These overloads pass an empty args array, not null, so the screen name still goes through
     * formatScreenview and is lowercased.
     */
    public static void sendView(Activity screenActivity, String screenName) {
        sendView(screenActivity, null, screenName);
    }

    public static void sendView(Activity screenActivity, Article article, String screenName) {
        sendView(screenActivity, article, null, screenName);
    }

    public static void sendViewNewsGridItem(Activity screenActivity, NewsGridItem item, String screenName) {
        sendView(screenActivity, null, item, screenName);
    }

    public static void sendView(Activity screenActivity, String screenName, String... args) {
        sendView(screenActivity, null, null, screenName, args);
    }

    //
    // Default Analytics
    //

    public static void sendView(Activity screenActivity, final Article article, final NewsGridItem randomContent, String screenName, String... args) {
        screenName = (args != null) ? formatScreenview(screenName, args) : screenName;
        // The same name arriving within 200 ms of the last accepted one is dropped. The name and
        // time are recorded before the Firebase null check, so views are still deduplicated before
        // initialise has run.
        if (System.currentTimeMillis() - mLastScreenViewTimestamp < 200 && screenName.equals(mLastScreenView)) {
            return;
        }
        mLastScreenView = screenName;
        mLastScreenViewTimestamp = System.currentTimeMillis();
        if (msFirebaseAnalytics == null || screenName == null || screenName.length() <= 0) {
            return;
        }
        // Firebase gets at most the first 36 characters, so a 50-character name becomes its first
        // 36. comScore is still called, but sendComView does not use the screen name.
        String shortName = screenName.substring(0, Math.min(screenName.length(), 36));

        Log.d(TAG, "full name: " + screenName + " short name: " + shortName);

        msFirebaseAnalytics.setUserProperty(FA_USER_PROPERTY_KEY_USER_STATUS, AuthHelper.getAnalyticsDimension());
        msFirebaseAnalytics.setCurrentScreen(screenActivity, shortName, null);


        sendComView(screenName, article, randomContent);
    }

    /**
     * Builds event parameters from alternating key/value args, using the same pairing as
     * formatScreenview. A duplicate key keeps its last value, and a trailing unpaired key is
     * dropped.
     */
    public static void sendEvent(String eventCategory, String eventAction, String... args) {
        HashMap<String, String> params = new HashMap<>();
        String pkey = "";
        for (int i = 0; i < args.length; i++) {
            String str = args[i];
            if (i % 2 == 0) {
                pkey = str;
            } else {
                params.put(pkey, str);
            }
        }
        sendEventWithMap(eventCategory, eventAction, params);
    }

    public static void sendEvent(String eventCategory, String eventAction) {
        sendEventWithMap(eventCategory, eventAction, null);
    }

    private static void sendEventWithMap(String eventCategory, String eventAction, HashMap<String, String> params) {

        Bundle bundle = new Bundle();
        if (params != null) {
            for (String key : params.keySet()) {
                bundle.putString(key, params.get(key));
            }
        }

        // The event name joins category and action with an underscore, so "share" and "click"
        // become share_click. Unlike sendView, there is no null check here, so initialise must
        // have run.
        msFirebaseAnalytics.logEvent(eventCategory + "_" + eventAction, bundle);
    }
}
