/*
 * Decides whether this app install should be linked, asks the link service for a URL, and
 * prefetches that URL in a Chrome custom tab. link() clears the cleaned-up flag and, when
 * shouldTryToLink allows, fills a RequestObject from the package and device and starts a LinkWeb
 * task. The reply arrives later in ServiceResponseImpl, which saves the link flag, ID and a
 * timestamp in private shared preferences. It then creates the browser, whose listener prefetches
 * the URL once ready. cleanUp destroys that browser and sets the flag, so a reply that arrives
 * afterwards creates none.
 */
package com.bellemex.internal.linking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebSettings;

import com.bellemex.internal.browser.Prefetchable;
import com.bellemex.internal.browser.StateEventListener;
import com.bellemex.internal.browser.WSChromeCustomTab;
import com.bellemex.internal.browser.WSInternalBrowser;
import com.bellemex.internal.browser.WSInternalBrowserException;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class WSUserLinking {

    private Context mContext;
    private String androidIdfa;
    private AdvertisingIdTask advertisingIdTask;

    private static final String KEY_PREF_LINK_FLAG = "HAS_LINKED";
    private static final String KEY_PREF_IDFA = "ANDROID_IDFA";
    private static final String KEY_PREF_TIMESTAMP = "TIMESTAMP";

    private SharedPreferences mSharedPreferences;
    private WSInternalBrowser wsInternalBrowser;
    private boolean cleanedUp;

    public WSUserLinking(Context context, String androidIdfa) {
        this.mContext = context;
        this.androidIdfa = androidIdfa;
        // All three keys live in one private preferences file, so the state persists across
        // launches and every instance in the app reads the same values.
        mSharedPreferences = mContext.getSharedPreferences("WS_ANDROID_LINKING_PREFS", Context.MODE_PRIVATE);
    }

    public void link() {
        cleanedUp = false;
        attemptLinking();
    }

    private void attemptLinking() {
        // When linking is not due, no request is sent and no browser is created.
        if (shouldTryToLink()) {
            try {
                PackageInfo info = mContext.getPackageManager()
                                           .getPackageInfo(mContext.getPackageName(), 0);

                RequestObject requestObject = new RequestObject();
                requestObject.setAppId(info.packageName);
                requestObject.setAppVersion(info.versionName);
                requestObject.setClientId("linker_android");
                requestObject.setClientVersion("1.0.0");
                requestObject.setAndroidIdfa(androidIdfa);
                // Missing build fields are sent as empty strings, not null.
                requestObject.setDeviceManufacturer(Build.MANUFACTURER != null ? Build.MANUFACTURER : "");
                requestObject.setDeviceModel(Build.MODEL != null ? Build.MODEL : "");
                requestObject.setDeviceOSPlatform("Android");
                requestObject.setDeviceOSVersion(Build.VERSION.RELEASE != null ? Build.VERSION.RELEASE : "");
                requestObject.setUserAgent(
                    NewApiWrapper.getDefaultUserAgent(mContext)
                );

                // A new task is built for each attempt because an AsyncTask instance can be
                // executed only once.
                LinkWeb linkWeb = new LinkWeb();
                linkWeb.setResponseListener(new ServiceResponseImpl());
                linkWeb.execute(requestObject);
            } catch (PackageManager.NameNotFoundException e) {
                // If the package cannot be found, no request is sent and nothing is stored.
                e.printStackTrace();
            }
        }
    }

    private boolean shouldTryToLink() {
        // Not linked yet
        if (!hasLinked()) {
            return true;
        }

        // Already linked with a known androidIdfa: no new attempt
        if (androidIdfa != null) {
            androidIdfa.equals(getLastAndroidIdfa());
            return false;
        }

        // Without an androidIdfa, retry only when a timestamp has been stored.
        long currentTimestamp = System.currentTimeMillis();
        // The stored value is the write time plus any ttl, and elapsed days are truncated. If
        // stored at T, a check at T plus 8 days gives 8 and retries, while T plus 7 days 23 hours
        // gives 7 and does not. A stored time still in the future gives a negative count and no
        // retry.
        return getLastTimestamp() != 0 && ((currentTimestamp - getLastTimestamp()) / 1000 / 60 / 60 / 24 > 7);
    }

    private boolean hasLinked() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getBoolean(KEY_PREF_LINK_FLAG, false);
        }
        return false;
    }

    private String getLastAndroidIdfa() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getString(KEY_PREF_IDFA, null);
        }
        return null;
    }

    private long getLastTimestamp() {
        if (mSharedPreferences != null) {
            return mSharedPreferences.getLong(KEY_PREF_TIMESTAMP, 0);
        }
        return 0;
    }

    /**
     * Writes all three values in one edit. apply() updates the in-memory values at once and writes
     * to disk in the background.
     */
    private void writeIntoSharedPreferences(String androidIdfa, boolean hasLinked, long timestamp) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(KEY_PREF_LINK_FLAG, hasLinked);
        editor.putString(KEY_PREF_IDFA, androidIdfa);
        editor.putLong(KEY_PREF_TIMESTAMP, timestamp);
        editor.apply();
    }

    /**
     * Stops new browsers from being created and destroys the current one. A LinkWeb task already
     * running still delivers its reply, which then saves preferences but opens no browser.
     */
    public void cleanUp() {
        cleanedUp = true;
        if (wsInternalBrowser != null) {
            wsInternalBrowser.destroy();
            wsInternalBrowser = null;
        }
    }

    static class NewApiWrapper {

        static String getDefaultUserAgent(Context context) {
            return WebSettings.getDefaultUserAgent(context);
        }
    }

    class ServiceResponseImpl implements ServiceResponseListener {

        @Override
        public void onResponse(JSONObject JSONObject) {
            if (JSONObject != null) {
                try {
                    // A missing status throws JSONException, which is caught below, so nothing is
                    // stored.
                    String status = JSONObject.getString("status");
                    String url;
                    String error;
                    String ttl = null;

                    if (JSONObject.has("url")) {
                        url = JSONObject.getString("url");
                    } else {
                        url = null;
                    }

                    if (JSONObject.has("error")) {
                        error = JSONObject.getString("error");
                    }

                    if (JSONObject.has("ttl")) {
                        ttl = JSONObject.getString("ttl");
                    }

                    if (status.equals("ok") && url != null) {
                        long initialTimestamp;
                        if (ttl != null) {
                            // ttl is read as whole hours. For "24" the stored time is now plus
                            // 86,400,000 ms, which pushes the 7-day retry check back by a day. A
                            // non-numeric ttl throws NumberFormatException and nothing is saved.
                            initialTimestamp = System.currentTimeMillis() + TimeUnit.MILLISECONDS
                                                                                    .convert(Integer.parseInt(ttl), TimeUnit.HOURS);
                        } else {
                            initialTimestamp = System.currentTimeMillis();
                        }

                        writeIntoSharedPreferences(androidIdfa, true, initialTimestamp);

                        // Any earlier browser is destroyed first, so a second reply does not leave
                        // two alive.
                        if (wsInternalBrowser != null) {
                            wsInternalBrowser.destroy();
                            wsInternalBrowser = null;
                        }
                        if (!cleanedUp) {
                            wsInternalBrowser = new WSChromeCustomTab(mContext);
                            wsInternalBrowser.setStateEventListener(new WsInternalBrowserStateEventListener(url));
                        }
                    }

                } catch (JSONException | NumberFormatException e) {
                }
            }

        }
    }

    class WsInternalBrowserStateEventListener implements StateEventListener {

        private String url;

        WsInternalBrowserStateEventListener(String url) {
            this.url = url;
        }

        /**
         * The prefetch waits for the ready event and reads the outer wsInternalBrowser field at
         * that moment, passing no extra headers or alternate URLs.
         */
        @Override
        public void onReady() {
            ((Prefetchable) wsInternalBrowser).mayLaunchUrl(Uri.parse(url), null, null);
        }

        @Override
        public void onShown() {

        }

        @Override
        public void onDismissed() {

        }

        @Override
        public void onError(WSInternalBrowserException reason) {

        }
    }
}
