/*
 * Tracks whether the device is online and tells registered listeners when the connectivity status
 * changes. init must run first: it creates the static listener list, reads the starting status and
 * registers a receiver for connectivity and Wi-Fi state broadcasts. Each broadcast whose status
 * differs from the last one updates the flag, then notifies LiveDataStreamRepository and every
 * listener.
 */
package nl.vi.shared.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import nl.vi.application.App;
import nl.vi.shared.repositories.LiveDataStreamRepository;

public class InternetConnectionListener {

    private static List<Listener> mListener;
    private static InternetConnectionListener sInstance = null;
    /**
     * Starts true and is set by init; a status of 0 means offline.
     */
    private static boolean sOnline = true;
    /**
     * With -1 as the start value, the first broadcast counts as a change whenever the reported
     * status is not -1.
     */
    private static int lastKnownStatus = -1;

    public static void init(final App application) {
        mListener = new ArrayList<>();
        sOnline = NetworkUtil.getConnectivityStatusString(application) != 0;

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        application.registerReceiver(new NetworkChangeReceiver(), filter);
    }

    public static void addListener(final Listener l) {
        mListener.add(l);
    }

    public static void removeListener(final Listener l) {
        mListener.remove(l);
    }

    public interface Listener {
        void onStatusChanged(boolean isOnline);
    }

    public static class NetworkChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            int status = NetworkUtil.getConnectivityStatusString(context);
            if(status != lastKnownStatus){
                lastKnownStatus = status;
                LiveDataStreamRepository.INSTANCE.onNetworkStateChange();
                sOnline = (status != 0);
                // A listener that throws is skipped silently so the others still run. Adding or
                // removing listeners from inside onStatusChanged breaks the for-each iterator, and
                // that failure is not caught.
                for (Listener listener : mListener) {
                    if (listener != null)
                        try {
                            listener.onStatusChanged(sOnline);
                        } catch (Exception ex) {
                        }
                }
            }
        }
    }

    public static final class WeakListener implements Listener {
        private final Reference<Listener> reference;

        public WeakListener(Listener listener) {
            // Holds the wrapped listener weakly so that registering it does not keep it alive.
            // Once it is collected, calls do nothing, yet the wrapper stays in the list until
            // removeListener is given this same wrapper.
            reference = new WeakReference<>(listener);
        }

        @Override
        public void onStatusChanged(boolean isOnline) {
            if (reference.get() != null) {
                reference.get().onStatusChanged(isOnline);
            }
        }
    }

    public static boolean isOnline() {
        return sOnline;
    }

}
