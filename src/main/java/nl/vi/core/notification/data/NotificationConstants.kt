/*
 * Holds the fixed strings and integer codes for topic and team subscription actions, migration and
 * init statuses, notification payload keys, channels, type and event values, and detail-page keys.
 * Most values are plain top-level vals rather than const, so only the const ones are compile-time
 * constants usable in annotations or `when` branches as constants.
 */
package nl.vi.core.notification.data

const val SNS_TOPIC_ARTICLES = "articles"


/**
 * Action names are colon-separated segments, such as "topics:subscribe" or
 * "subscriptions:teams:news", compared as whole strings.
 */
const val SUBSCRIBE_TO_TOPIC_ACTION = "topics:subscribe"
const val UNSUBSCRIBE_TO_TOPIC_ACTION = "topics:unsubscribe"

const val SUBSCRIBE_TEAM_NEWS_ACTION = "subscriptions:teams:news"
const val SUBSCRIBE_TEAM_MATCHES_ACTION = "subscriptions:teams:matches"

const val SUBSCRIBE_EVENTS_ACTION = "subscriptions:events"

const val ARN_ENDPOINT_KEY = "endpoint_arn"
const val TOPIC_NAME_KEY = "topicName"
const val TOPIC_KEY = "topic"
const val TOPICS_KEY = "topics"
const val TEAMS_KEY = "teams"
const val EVENTS_KEY = "events"

/**
 * Migration and init statuses share the strings "DONE" and "FAILED", so a stored value alone does
 * not show which of the two set it.
 */
const val SNS_MIGRATION_STATUS_DONE = "DONE"
const val SNS_MIGRATION_STATUS_FAILED = "FAILED"

const val SNS_INIT_STATUS_DONE = "DONE"
const val SNS_INIT_STATUS_FAILED = "FAILED"

/**
 * The six request codes are distinct integers, skipping 0x5 and 0x7, so each request kind stays
 * distinguishable.
 */
const val REQUEST_SUBSCRIBE_TOPIC = 0x1
const val REQUEST_UNSUBSCRIBE_FROM_TOPIC = 0x2
const val REQUEST_SUBSCRIBE_TEAMS_NEWS = 0x3
const val REQUEST_SUBSCRIBE_EVENTS = 0x4

const val REQUEST_SUBSCRIBE_TEAMS_MATCHES = 0x6

const val REQUEST_SUBSCRIBE_MATCHES_NOTIFICATION = 0x8


// Notifications data
val NOTIFICATION_ID = "id"
val NOTIFICATION_TITLE = "title"
val NOTIFICATION_MESSAGE = "message"
val NOTIFICATION_TYPE_KEY = "type"
val NOTIFICATION_CONTENT_URL = "url"

// Notifications channels
val NOTIFICATION_PRO_CHANNEL = "pro"
/**
 * This channel id and NOTIFICATION_NEWS_VALUE are the same string "news".
 */
val NOTIFICATION_NEWS_CHANNEL = "news"
val NOTIFICATION_MATCH_EVENT_CHANNEL = "matchevents"

// Notifications types values
val NOTIFICATION_LIVE_USERS_PRO_VALUE = "users-pro"
val NOTIFICATION_LIVE_USERS_REGULAR_VALUE = "users-regular"
val NOTIFICATION_NEWS_VALUE = "news"
val NOTIFICATION_ARTICLE_VALUE = "article"
val NOTIFICATION_PAGE_VALUE = "page"
val NOTIFICATION_EVENT_VALUE = "event"
val NOTIFICATION_LIVE_STREAM_VALUE = "live-stream"

// Notifications events types values
val NOTIFICATION_EVENT_TYPE_CARD = "card"
val NOTIFICATION_EVENT_TYPE_SUB = "sub"
val NOTIFICATION_EVENT_TYPE_GOAL = "goal"
val NOTIFICATION_EVENT_TYPE_KICKOFF = "kickoff"
val NOTIFICATION_EVENT_TYPE_HALFTIME = "halftime"
val NOTIFICATION_EVENT_TYPE_END = "end"
val NOTIFICATION_EVENT_TYPE_LINEUP = "lineup"

// Notification sizes values
val NOTIFICATION_SIZE = "720x405"

// Match prefix and web page keys
const val MATCH_PREFIX = "match-"
val WEB_PAGE_URL = "web_page_url"
val WEB_PAGE_ARTICLE_ID = "web_page_article_id"

// Detail page keys
val SHOW_MATCH_DETAIL = "show_match_detail"
val SHOW_MATCH_DETAIL_ID = "show_match_detail_id"
val SHOW_WEB_PAGE = "show_web_page"
