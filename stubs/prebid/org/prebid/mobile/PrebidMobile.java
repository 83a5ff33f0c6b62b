// Stand-in for the unserved Prebid Mobile SDK: global settings. Initialisation needs no server
// here and reports success.
package org.prebid.mobile;

import android.content.Context;

public class PrebidMobile {
    private static String prebidServerAccountId = "";
    private static Host prebidServerHost = Host.CUSTOM;
    private static boolean pbsDebug;
    private static boolean initialized;

    public interface SdkInitializationListener {
        void onInitializationComplete(InitializationStatus status);
    }

    /**
     * The listener gets SUCCEEDED before this returns; the Prebid SDK reports later, once its
     * server status check ends.
     */
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        initialized = true;
        if (listener != null) listener.onInitializationComplete(InitializationStatus.SUCCEEDED);
    }

    public static boolean isSdkInitialized() {
        return initialized;
    }

    public static void setPrebidServerAccountId(String accountId) {
        prebidServerAccountId = accountId;
    }

    public static String getPrebidServerAccountId() {
        return prebidServerAccountId;
    }

    public static void setPrebidServerHost(Host host) {
        prebidServerHost = host;
    }

    public static Host getPrebidServerHost() {
        return prebidServerHost;
    }

    public static void setPbsDebug(boolean debug) {
        pbsDebug = debug;
    }

    public static boolean getPbsDebug() {
        return pbsDebug;
    }
}
