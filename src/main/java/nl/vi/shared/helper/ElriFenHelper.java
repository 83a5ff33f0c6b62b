/*
 * Records profile values and events for the current user on the ElriFen client. onResume, which
 * the constructor also calls, refreshes the context and the client and sets the UUID from the
 * stored ad id. The setters log each write and store single or multi-valued properties, with an
 * empty set stored as none. Subscription and favorite data from ElriFenSubscriptions is copied in
 * by init, or by onPause on the background thread when the bc_need_update preference is set;
 * release stops that thread.
 */
package nl.vi.shared.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.elrifen.ElriFenClient;
import com.elrifen.ElriFenClientFactory;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import nl.vi.model.ElriFenSubscriptions;
import nl.vi.model.db.User;
import nl.vi.shared.util.PrefUtils;

/**
 * Writes profile values to the ElriFen client. The background handler is used only for the
 * deferred update in onPause.
 */
public class ElriFenHelper {

    private static final String PRIVACY_PARAM = "`vi_tracking_consent";
    private static final String TAG = "VIElriFen";
    private ElriFenClient mClient;
    private Context mContext;

    /**
     * The last screen name and its time let incrementProperty drop a repeated view of the same
     * screen.
     */
    private String mLastScreenView;
    private long mLastScreenViewTimestamp;
    private final Handler backgroundHandler;

    /**
     * Each instance starts its own HandlerThread, whose looper runs until release is called.
     */
    public ElriFenHelper(Activity activity) {
        HandlerThread backgroundThread;
        backgroundThread = new HandlerThread("Elrifen thread");
        backgroundThread.start();
        backgroundHandler = new Handler(backgroundThread.getLooper());
        onResume(activity);
    }

    public void init() {
        updatePushProperties();
        updateFavorites();
    }

    public void createMain() {
        final Map<String, String> properties = new HashMap<>();
        properties.put("location", "MAIN");
        mClient.createEvent("PAGEVIEW", properties);
    }

    /**
     * Must run before any method that uses mClient; the constructor makes the first call.
     */
    public void onResume(Activity pActivity) {
        mContext = pActivity.getApplicationContext();
        mClient = ElriFenClientFactory.getInstance(pActivity);
        mClient.setProfileValue("UUID", PrefUtils.getStringPref("ad_id", ""));
    }

    public void onPause(Activity pActivity) {
        backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                // The check runs on the background thread each time onPause is called; when the
                // preference is false, nothing is written.
                if (PrefUtils.getBooleanPref("bc_need_update", false)) {
                    updatePushProperties();
                    updateFavorites();
                }
            }
        });
    }

    /**
     * Adds a value to a multi-valued property and writes only when the value is new. A lone none
     * placeholder is dropped first, so {none} plus "a" gives {a}, while {a} plus "b" gives {a, b}.
     */
    public void addProperty(String name, String value) {
        Collection<String> values = mClient.getProfileValues(name);
        if (!values.contains(value)) {
            Set<String> newValues = new HashSet<>(values);
            if (newValues.size() == 1 && newValues.contains("none")) {
                newValues.clear();
            }
            newValues.add(value);
            setProfileValues(name, newValues);
        }
    }

    /**
     * Removing the only value leaves an empty set, which setProfileValues then stores as none.
     */
    public void removeProperty(String name, String value) {
        Collection<String> values = mClient.getProfileValues(name);
        if (values.contains(value)) {
            Set<String> newValues = new HashSet<>(values);
            newValues.remove(value);
            setProfileValues(name, newValues);
        }
    }

    public void setProperty(String name, boolean value) {
        Log.i(TAG, String.format("set %s to %s", name, Boolean.toString(value)));
        mClient.setProfileValue(name, Boolean.toString(value));
    }

    public void setProperty(String name, String value) {
        Log.i(TAG, String.format("set %s to %s", name, value));
        mClient.setProfileValue(name, value);
    }

    public void setProperty(String name, long value) {
        Log.i(TAG, String.format("set %s to %s", name, Long.toString(value)));
        mClient.setProfileValue(name, Long.toString(value));
    }

    public void setProfileValues(String name, Collection<String> values) {
        // An empty collection is written as "none".
        if (values.size() == 0) {
            values = Collections.singleton("none");
        }
        Log.i(TAG, String.format("set %s to %s", name, Arrays.toString(values.toArray())));
        mClient.setProfileValues(name, values);
    }

    public void setPrivacySettings(String value) {
        Log.i(TAG, String.format("set %s to %s", PRIVACY_PARAM, value));
        mClient.setProfileValue(PRIVACY_PARAM, value);
    }

    public String getPrivacySettings() {
        return mClient.getProfileValue(PRIVACY_PARAM);
    }

    /**
     * True when the stored privacy value is neither null nor empty.
     */
    public boolean hasPrivacySetting() {
        String value = mClient.getProfileValue(PRIVACY_PARAM);
        return !TextUtils.isEmpty(value);
    }

    /**
     * Stores the current time in milliseconds as a decimal string through the long overload.
     */
    public void timestampProperty(String name) {
        setProperty(name, System.currentTimeMillis());
    }

    public void incrementProperty(String screenName) {
        if (screenName == null) {
            return;
        }
        // Skip a repeated view of the same screen within 200 ms
        if (System.currentTimeMillis() - mLastScreenViewTimestamp < 200 && screenName.equals(mLastScreenView)) {
            return;
        }
        // Time and name are recorded before the counter update, so a second call within 200 ms for
        // the same screen is skipped.
        mLastScreenViewTimestamp = System.currentTimeMillis();
        mLastScreenView = screenName;

        // The counter starts at 1 for a missing or non-numeric value. For example, a stored "4"
        // becomes 5, while a stored "x" restarts at 1.
        int counter = 1;
        String stored = mClient.getProfileValue(screenName);

        if (!TextUtils.isEmpty(stored)) {
            try {
                counter = Integer.parseInt(stored);
                counter++;
            } catch (NumberFormatException e) {
            }
        }
        Log.i(TAG, String.format("set %s to %d", screenName, counter));
        mClient.setProfileValue(screenName, String.valueOf(counter));
    }

    /**
     * Writes each subscription entry as a property and then clears the subscriptions on the data
     * object; nothing is written when the data or its map is null.
     */
    public void updatePushProperties() {
        ElriFenSubscriptions data = ElriFenSubscriptions.get();
        if (data != null && data.subscriptions != null) {
            for (String key : data.subscriptions.keySet()) {
                setProperty(key, data.subscriptions.get(key));
            }
            data.clearSubscriptions();
        }
    }

    /**
     * Rewrites all three favorites lists in full; any empty list is stored as none.
     */
    public void updateFavorites() {
        ElriFenSubscriptions data = ElriFenSubscriptions.get();
        setProfileValues("vi_app_favorites_teams", data.getFavoriteTeams());
        setProfileValues("vi_app_favorites_competities", data.getFavoriteCompetitions());
        setProfileValues("vi_app_favorites_wedstrijden", data.getFavoriteMatches());
    }

    /**
     * quitSafely lets messages already due on the background thread finish before the looper
     * stops; the client plugins are destroyed afterwards.
     */
    public void release() {
        backgroundHandler.getLooper().quitSafely();
        mClient.destroyPlugins();
    }

    /**
     * The logged-in flag is written on every call, while the email and subscription flag are
     * written only when a user is stored.
     */
    public void sendLoginStatus() {
        User user = AuthHelper.getMe();
        setProperty("vi_app_status_logged_in", user != null);
        if (user != null) {
            setProperty("vi_app_status_user", user.email);
            setProperty("vi_app_status_subscribed", user.isPro());
        }
    }

    /**
     * Lets a component hand out its ElriFenHelper instance.
     */
    public interface Provider {
        ElriFenHelper getElriFenHelper();
    }
}
