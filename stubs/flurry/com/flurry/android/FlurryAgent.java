// Stand-in for the unserved Flurry analytics library: keeps the session and the logged events on
// the device log only; nothing is sent anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class FlurryAgent {
    private static final String TAG = "FlurryAgent";
    private static int sessions;

    private FlurryAgent() {
    }

    public static synchronized void onStartSession(Context context, String apiKey) {
        sessions++;
    }

    public static synchronized void onEndSession(Context context) {
        if (sessions > 0) {
            sessions--;
        }
    }

    public static void logEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void logEvent(String eventId, Map<String, String> parameters) {
        Log.d(TAG, parameters == null ? eventId : eventId + " " + parameters);
    }

    public static void onEvent(String eventId) {
        logEvent(eventId, null);
    }

    public static void onEvent(String eventId, Map<String, String> parameters) {
        logEvent(eventId, parameters);
    }
}
