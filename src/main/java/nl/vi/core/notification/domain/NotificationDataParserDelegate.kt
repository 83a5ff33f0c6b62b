/*
 * Turns the data payload of an incoming Firebase push message into a NotificationData each time
 * the delegated property is read. getValue copies the payload into a map and splits contentBlocks
 * into a list, which decides whether the content opens natively or as a web article. It then picks
 * a navigation route by type, asks SnsHandler for a notification ID and maps the type to a
 * channel. Every read parses the message again and generates a new ID.
 */
package nl.vi.core.notification.domain

import com.google.firebase.messaging.RemoteMessage

import java.util.ArrayList
import java.util.UUID

import kotlin.reflect.KProperty

import nl.vi.core.notification.data.ARTICLE_NOTIFICATION
import nl.vi.core.notification.data.EVENT_NOTIFICATION
import nl.vi.core.notification.data.LIVE_STREAM_NOTIFICATION
import nl.vi.core.notification.data.NEWS_NOTIFICATION
import nl.vi.core.notification.data.NOTIFICATION_ARTICLE_VALUE
import nl.vi.core.notification.data.NOTIFICATION_EVENT_VALUE
import nl.vi.core.notification.data.NOTIFICATION_LIVE_STREAM_VALUE
import nl.vi.core.notification.data.NOTIFICATION_LIVE_USERS_PRO_VALUE
import nl.vi.core.notification.data.NOTIFICATION_LIVE_USERS_REGULAR_VALUE
import nl.vi.core.notification.data.NOTIFICATION_MATCH_EVENT_CHANNEL
import nl.vi.core.notification.data.NOTIFICATION_NEWS_CHANNEL
import nl.vi.core.notification.data.NOTIFICATION_NEWS_VALUE
import nl.vi.core.notification.data.NOTIFICATION_PAGE_VALUE
import nl.vi.core.notification.data.NotificationData
import nl.vi.core.notification.data.PAGE_NOTIFICATION
import nl.vi.extensions.asFormUrlEncodeValue
import nl.vi.extensions.asValidExternalDeeplinkURL
import nl.vi.extensions.asValidPageDeeplinkURL
import nl.vi.extensions.isNativelySupported
import nl.vi.feature.main.mainV2.data.AppNavigationRoute
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * The message is fixed at construction, but parsing runs again on every getValue call, so the
 * result is never cached.
 */
class NotificationDataParserDelegate(private val remoteMessage: RemoteMessage) :
    ReadOnlyBaseDelegate<Any?, NotificationData>() {
    override fun getValue(thisRef: Any?, property: KProperty<*>): NotificationData {
        var data: ArrayList<String> = arrayListOf()


        var tmpMap: MutableMap<String, String> = mutableMapOf()
        // Only entries with a non-null key and value are copied, so every field looked up later
        // can default to an empty string when missing.
        remoteMessage.data.forEach {
            if (it.key != null && it.value != null)
                tmpMap.put(it.key, it.value)
        }

        // contentBlocks arrives as a JSON-like array string, e.g. ["a","b"]
        tmpMap["contentBlocks"]?.split(",")?.forEach {
            // Brackets and quotes are stripped from each comma-separated piece, so ["a","b"]
            // becomes "a" and "b"; with no contentBlocks key the list stays empty.
            with(it) {
                replace("[", "").replace("]", "").replace("\"", "").trim().apply {
                    data.add(this)
                }
            }
        }

        var title = tmpMap["title"] ?: ""

        var url = tmpMap["url"] ?: ""
        var type = tmpMap["type"] ?: ""
        var deepLink = tmpMap["deepLink"] ?: ""
        var message = tmpMap["message"] ?: ""
        // Event types get no route, live streams open the main screen, and news, article or page
        // types get a deep link or a web article route; any other type gets an empty route.
        var _deepLinkUrl = when (type) {
            EVENT_NOTIFICATION -> {
                ""
            }

            LIVE_STREAM_NOTIFICATION -> {
                AppNavigationRoute.ViMainScreen.route
            }

            NEWS_NOTIFICATION, ARTICLE_NOTIFICATION, PAGE_NOTIFICATION -> {
                println(data.isNativelySupported())
                if (data.isNativelySupported()) {
                    if (deepLink.startsWith("vi://page/")) {
                        deepLink.asValidPageDeeplinkURL()
                    } else if (deepLink.startsWith("vi://external?url=")) {
                        deepLink.asValidExternalDeeplinkURL()
                    } else {
                        deepLink
                    }
                } else {
                    // Content that can't be shown natively opens as a web article, with the URL
                    // form-encoded into one path segment; a blank URL gives no route.
                    if (url.isBlank()) {
                        ""
                    } else {
                        AppNavigationRoute.ViWebArticle.route + "/" + url.asFormUrlEncodeValue()
                    }
                }
            }
            else -> {
                ""
            }
        }

        // This runs on every read, so reading the property twice gives two different IDs.
        var notificationID = getGeneratedNotificationID()

        var channelID = ""
        // The channel is matched against the NOTIFICATION_*_VALUE constants, not the
        // *_NOTIFICATION constants used for the route; an unmatched type leaves the channel empty.
        when (type) {
            NOTIFICATION_EVENT_VALUE -> {
                channelID = NOTIFICATION_MATCH_EVENT_CHANNEL
            }

            NOTIFICATION_ARTICLE_VALUE, NOTIFICATION_NEWS_VALUE, NOTIFICATION_LIVE_STREAM_VALUE, NOTIFICATION_PAGE_VALUE, NOTIFICATION_LIVE_USERS_PRO_VALUE, NOTIFICATION_LIVE_USERS_REGULAR_VALUE -> {
                channelID = NOTIFICATION_NEWS_CHANNEL
            }

            else -> {

            }
        }

        return NotificationData(
            notificationID,
            title,
            message,
            type,
            _deepLinkUrl,
            notificationChannel = channelID
        )
    }

    /**
     * A random UUID is registered with SnsHandler together with the current counter, and the Int
     * ID stored for that UUID is read back.
     */
    private fun getGeneratedNotificationID(): Int {
        val generatedId = UUID.randomUUID().toString()
        SnsHandler.setNotificationID(generatedId, snsHandler.getNotificationCounter())
        return snsHandler.getNotificationID(generatedId)
    }
}
