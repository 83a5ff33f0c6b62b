/*
 * Opens URLs in a Chrome Custom Tab through a bound Custom Tabs service, reporting state and
 * page-load events to listeners inherited from WSInternalBrowser. Setting the state listener
 * starts the bind. WSServiceConnection then calls onServiceConnected, which stores the client,
 * warms it up and reports ready. A session is created lazily from the client and cached until
 * disconnect or destroy; destroy unbinds and clears the client, session and connection.
 */
package com.bellemex.internal.browser;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsServiceConnection;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.List;

public class WSChromeCustomTab extends WSInternalBrowser implements WSServiceConnectionCallback, Prefetchable {

    private static final String TAG = "WSChromeCustomTab";

    /**
     * Resolved once by WSCustomTabsHelper and kept for later binds.
     */
    private String packageNameToBind;
    private CustomTabsServiceConnection customTabsServiceConnection;
    private CustomTabsClient customTabsClient;
    private Context context;
    private CustomTabsSession customTabsSession;



    public WSChromeCustomTab(Context context) {
        this.context = context;
    }

    @Override
    public void setStateEventListener(StateEventListener stateEventListener) {
        super.setStateEventListener(stateEventListener);
        // Binding happens here so the listener already exists when the bind reports an error or
        // readiness.
        bindCustomTabsService();
    }

    private void bindCustomTabsService() {
        // Already connected, so no second bind is made.
        if (customTabsClient != null) {
            return;
        }

        if (TextUtils.isEmpty(packageNameToBind)) {
            packageNameToBind = WSCustomTabsHelper.getPackageNameToUse(context);
        }

        // When no package is found, nothing is bound and no error is reported, so onReady never
        // fires.
        if (!TextUtils.isEmpty(packageNameToBind)) {
            customTabsServiceConnection = new WSServiceConnection(this);
            boolean bindSuccessful = CustomTabsClient.bindCustomTabsService(context, packageNameToBind,
                    customTabsServiceConnection);
            // A failed bind is reported at once through onError; a successful one only reports
            // readiness later, in onServiceConnected.
            if (!bindSuccessful) {
                WSInternalBrowserException exception = new WSInternalBrowserException(WSInternalBrowserException.ErrorCode.INITIALIZATION_ERROR);
                exception.setDetailMessage("Unable to connect to Chrome Custom Tab service");
                stateEventListener.onError(exception);
            }
        }
    }

    /**
     * Returns null while disconnected and drops any cached session then, so a session from an
     * earlier connection is not reused. For a connected client, one session is created with
     * NavigationCallback and kept.
     */
    private CustomTabsSession getSession() {
        if (customTabsClient == null) {
            customTabsSession = null;
        } else if (customTabsSession == null) {
            customTabsSession = customTabsClient.newSession(new NavigationCallback());
        }

        return customTabsSession;
    }

    @Override
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        // Without a client there is no session to prefetch with, so this returns false.
        if (customTabsClient != null) {
            CustomTabsSession session = getSession();
            return session.mayLaunchUrl(url, extras, otherLikelyBundles);
        }
        return false;
    }

    @Override
    public void launchUrl(String url) {
        this.url = url;

        CustomTabsSession session = getSession();

        CustomTabsIntent intent = new CustomTabsIntent.Builder(session)
                .build();

        // context must be an Activity here, or the cast throws ClassCastException.
        intent.launchUrl((Activity) context, Uri.parse(this.url));
    }

    @Override
    public void destroy() {
        unbindCustomTabService();
    }


    /**
     * Only unbinds while a connection is held. Clearing the client and session makes a later bind
     * start afresh.
     */
    private void unbindCustomTabService() {
        if (customTabsServiceConnection == null) {
            return;
        }

        context.unbindService(customTabsServiceConnection);
        customTabsServiceConnection = null;
        customTabsClient = null;
        customTabsSession = null;
    }

    /**
     * This is called only when {@link WSServiceConnection} class receives {@link WSServiceConnection#onCustomTabsServiceConnected(ComponentName componentName, CustomTabsClient customTabsClient)}
     * message and this indicates that Chrome Custom Tab service and app have connected to each other.
     * This is made public so that {@link WSServiceConnection} class can call it.
     */
    @Override
    public void onServiceConnected(CustomTabsClient customTabsClient) {
        this.customTabsClient = customTabsClient;
        // Warmup runs before onReady, so the browser is being prepared by the time callers launch.
        customTabsClient.warmup(0L);

        stateEventListener.onReady();
    }

    /**
     * This is called only when {@link WSServiceConnection} class receives {@link WSServiceConnection#onServiceDisconnected(ComponentName componentName)}
     * message and this indicates that Chrome Custom Tab service and app have disconnected from each other.
     */
    @Override
    public void onServiceDisconnected() {
        // Only the client is cleared; the connection is kept so destroy can still unbind, and
        // getSession drops the cached session on its next call.
        customTabsClient = null;
    }


    /**
     *
     * This class can be utilized to receive navigation events from the Custom Tab.
     */
    private class NavigationCallback extends CustomTabsCallback {
        @Override
        public void onNavigationEvent(int navigationEvent, Bundle extras) {
            // Event codes not listed here are ignored.
            switch (navigationEvent) {

                case CustomTabsCallback.NAVIGATION_STARTED :
                    navigationEventListener.onPageLoadStarted();
                    break;

                case CustomTabsCallback.NAVIGATION_FINISHED :
                    navigationEventListener.onPageLoadFinished();
                    break;

                case CustomTabsCallback.NAVIGATION_FAILED :
                    navigationEventListener.onPageLoadFailed();
                    break;

                case CustomTabsCallback.NAVIGATION_ABORTED :
                    navigationEventListener.onPageLoadAborted();
                    break;

                case CustomTabsCallback.TAB_SHOWN :
                    stateEventListener.onShown();
                    break;

                case CustomTabsCallback.TAB_HIDDEN :
                    stateEventListener.onDismissed();
                    break;
            }
        }
    }
}
