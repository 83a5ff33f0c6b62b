/*
 * Tracks whether the device is online and tells registered listeners when that changes. init must
 * run first: it creates the listener list, reads the current status and registers a receiver on
 * the app for connectivity and Wi-Fi state broadcasts. Each broadcast recomputes the status and
 * passes it to every listener.
 */
package nl.vi.shared.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nl.vi.App;

public class InternetConnectionLisener {
    private static InternetConnectionLisener sInstance;
    private static List<InternetConnectionLisener.Listener> mListener;
    /**
     * Reports online until init reads the real status; a status value of 0 counts as offline.
     */
    private static boolean sOnline = true;

    public static void init(App app) {
        mListener = new ArrayList<>();
        sOnline = NetworkUtil.getConnectivityStatusString(app) != 0;
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        app.registerReceiver(new InternetConnectionLisener.NetworkChangeReceiver(), filter);
    }

    /**
     * Throws NullPointerException if called before init, because the list is only created there.
     */
    public static void addListener(Listener listener) {
        mListener.add(listener);
    }

    public static void removeListener(Listener listener) {
        mListener.remove(listener);
    }

    public static boolean isOnline() {
        return sOnline;
    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            sOnline = NetworkUtil.getConnectivityStatusString(context) != 0;
            // Each broadcast notifies all listeners, even when the status has not changed; an
            // exception from one listener is caught so the rest still run.
            for (Listener listener : mListener) {
                if (listener != null) {
                    try {
                        listener.onStatusChanged(sOnline);
                    } catch (Exception e) {

                    }
                }
            }
        }
    }

    public static interface Listener {
        void onStatusChanged(boolean connected);
    }

    /**
     * Holds its delegate weakly, so registering it does not keep the delegate alive; once the
     * delegate is collected it ignores calls, but it stays in the list until removed.
     */
    public static final class WeakListener implements Listener {
        private final Reference<InternetConnectionLisener.Listener> reference;

        public WeakListener(Listener listener) {
            reference = new WeakReference<>(listener);
        }

        @Override
        public void onStatusChanged(boolean connected) {
            Listener listener = reference.get();
            if (listener != null) {
                listener.onStatusChanged(connected);
            }
        }
    }
}
