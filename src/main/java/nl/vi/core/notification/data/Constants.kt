/*
 * Names the map keys for notification fields and the string values a notification type can take;
 * the key strings repeat those in NotificationConstants.kt as separate declarations, so changing
 * one set leaves the other unchanged.
 */
package nl.vi.core.notification.data

const val notificationIDKey = "id"
const val notificationTitleKey = "title"
const val notificationMessageKey = "message"
const val notificationTypeKey = "type"
const val notificationURLKey = "url"
const val notificationDeeplinkKey = "deepLink"
const val contentBlocksKey = "contentBlocks"

val NEWS_NOTIFICATION = "news"
val ARTICLE_NOTIFICATION = "article"
val PAGE_NOTIFICATION = "page"
val EVENT_NOTIFICATION = "event"
val LIVE_STREAM_NOTIFICATION = "live-stream"
