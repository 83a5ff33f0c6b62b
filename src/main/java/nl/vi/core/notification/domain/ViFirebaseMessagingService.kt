/*
 * Turns incoming Firebase data messages into system notifications that open a deeplink.
 * onMessageReceived logs the payload, reads it as NotificationData through a delegate, and stops
 * if the deeplink or channel is empty or notification permission is missing. Otherwise it makes
 * sure the match-event or news channel exists, then hands the notification to notify. onNewToken
 * passes each refreshed token to snsHandler.
 */
package nl.vi.core.notification.domain

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.core.notification.data.NOTIFICATION_MATCH_EVENT_CHANNEL
import nl.vi.core.notification.data.NOTIFICATION_NEWS_CHANNEL
import nl.vi.core.notification.data.NotificationData
import nl.vi.extensions.createCustomChannelIfNeeded

class ViFirebaseMessagingService : FirebaseMessagingService(), AppUtilities {

    /**
     * PUBLICATION mode lets concurrent first reads each run the lookup, but only one result is
     * kept.
     */
    private val systemNotificationManager by lazy(LazyThreadSafetyMode.PUBLICATION) {
        appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    private val className = this::class.java.simpleName

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Builds the log text from every data entry, e.g. {a=1, b=2} gives " a = 1 b = 2".
        val messageDataString = StringBuilder().run {
            remoteMessage.data.forEach { (key, value) ->
                append(" $key = $value")
            }
            toString()
        }

        appLogger.log("[$className] - on notification received: $messageDataString")
        // Reads of a delegated local go through the delegate's getValue each time.
        val notificationData by NotificationDataParserDelegate(remoteMessage)

        val deeplink = notificationData.deeplink
        // Any of these checks failing means the message is dropped and nothing is shown.
        if (deeplink.isEmpty() || notificationData.notificationChannel.isEmpty() || !snsHandler.hasNotificationPermission()) return

        // intent that opens the given deeplink
        val action = Intent(Intent.ACTION_VIEW, Uri.parse(deeplink))
        // FLAG_IMMUTABLE stops whoever fires the PendingIntent from changing the wrapped intent.
        val actionPendingIntent = PendingIntent.getActivity(
            appContext, 0,
            action, PendingIntent.FLAG_IMMUTABLE
        )

        // A channel that matches neither constant is ignored, so no notification is posted.
        when (notificationData.notificationChannel) {
            NOTIFICATION_MATCH_EVENT_CHANNEL -> {
                appLogger.log("[$className] - is match event notification")

                systemNotificationManager.createCustomChannelIfNeeded(
                    id = NOTIFICATION_MATCH_EVENT_CHANNEL,
                    name = getAppString(R.string.settings_header_match_updates)
                ) {
                    // Copies the message's collapse key into the data, which notify uses as the
                    // group key.
                    notify(actionPendingIntent, notificationData.copy(collapseKey = remoteMessage.collapseKey))
                }
            }

            NOTIFICATION_NEWS_CHANNEL -> {
                systemNotificationManager.createCustomChannelIfNeeded(
                    id = NOTIFICATION_NEWS_CHANNEL,
                    name = getAppString(R.string.news)
                ) {
                    notify(actionPendingIntent, notificationData.copy(collapseKey = remoteMessage.collapseKey))
                }
            }
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        snsHandler.setFcmToken(token)
    }

    private fun notify(
        notificationPendingIntent: PendingIntent,
        notificationData: NotificationData
    ) {
        val notificationManagerCompat = systemNotificationManager
        // The ID is passed to notify, so a later notification with the same ID replaces this one.
        val messageID = notificationData.notificationID
        // A blank title falls back to the app name.
        val build = NotificationCompat.Builder(appContext, notificationData.notificationChannel)
            .setContentTitle(notificationData.title.ifBlank { getAppString(R.string.app_name) })
            .setContentText(notificationData.message)
            .setSmallIcon(R.drawable.status)
            .setColor(appCustomColor.colorAccent)
            .setAutoCancel(true)
            .setGroupSummary(true)
            .setDefaults(NotificationCompat.DEFAULT_SOUND or NotificationCompat.DEFAULT_VIBRATE or NotificationCompat.DEFAULT_LIGHTS)
            .setContentIntent(notificationPendingIntent)

        // A group is only set when a collapse key exists, although every notification is marked as
        // a group summary.
        notificationData.collapseKey?.let {
            build.setGroup(it)
        }

        // post notification
        notificationManagerCompat.notify(messageID, build.build())
    }
}
