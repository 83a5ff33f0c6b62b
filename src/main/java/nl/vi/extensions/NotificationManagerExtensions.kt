/*
 * Registers Android notification channels on a possibly null NotificationManager, and does so only
 * on API 26 (O) and up, where channel objects exist. Both functions build the same channel:
 * default importance, blue lights and vibration.
 */
package nl.vi.extensions

import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.Color
import android.os.Build

/**
 * Creates the channel only when no channel with this id is registered yet. It returns quietly for
 * a null manager or an older API level.
 */
fun NotificationManager?.createChannel(id: String, name: String) {
    if (this == null) return

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        getNotificationChannel(id) ?: run {
            NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                .apply {
                    enableLights(true)
                    lightColor = Color.BLUE
                    enableVibration(true)
                }.also { createNotificationChannel(it) }
        }
    }
}
/**
 * The callback runs exactly once on every path: when the manager is null, below O, or after the
 * channel has been registered. Whether or not a channel with this id already exists, a new one is
 * built and submitted before completed().
 */
fun NotificationManager?.createCustomChannelIfNeeded(id: String, name: String, completed: () -> Unit) {
    this?.apply {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationChannel(id)?.let {
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                    .apply {
                        enableLights(true)
                        lightColor = Color.BLUE
                        enableVibration(true)
                    }.also { createNotificationChannel(it) }
                completed()
            } ?: run {
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_DEFAULT)
                    .apply {
                        enableLights(true)
                        lightColor = Color.BLUE
                        enableVibration(true)
                    }.also { createNotificationChannel(it) }
                completed()
            }
        } else {
            completed()
        }
    } ?: completed()
}
