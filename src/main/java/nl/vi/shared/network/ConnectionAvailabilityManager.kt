package nl.vi.shared.network

import java.io.IOException
import nl.vi.application.App
import nl.vi.shared.util.NetworkUtil

object ConnectionAvailabilityManager {

    fun isNetworkAvailable(): Boolean =
        NetworkUtil.getConnectivityStatusString(App.appContext) != NetworkUtil.TYPE_NOT_CONNECTED

    /**
     * Throws when the device is offline, so the caller's error handling takes over.
     */
    fun checkIfDeviceIsConnected() {
        if (!isNetworkAvailable()) throw IOException("offline")
    }
}
