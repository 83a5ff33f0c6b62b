/*
 * Classifies the active network as not connected, Wi-Fi or mobile, returning one of the three int
 * constants.
 */
package nl.vi.shared.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {

    public static final int TYPE_NOT_CONNECTED = 0;
    public static final int TYPE_WIFI = 1;
    public static final int TYPE_MOBILE = 2;

    public static int getConnectivityStatusString(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        // A missing connectivity service or no active network also counts as not connected.
        if (activeNetwork == null || !activeNetwork.isConnected()) return TYPE_NOT_CONNECTED;
        if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) return TYPE_WIFI;
        // Any connected type other than Wi-Fi, such as ethernet, counts as mobile.
        return TYPE_MOBILE;
    }
}
