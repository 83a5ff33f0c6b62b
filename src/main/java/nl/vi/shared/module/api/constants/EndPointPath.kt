/*
 * Holds REST path constants for the mobile app and sport data APIs. Each constant is a path that
 * begins with a slash.
 */
package nl.vi.shared.module.api.constants

const val REST_MOBILE_APP = "/.rest/mobileapp"
const val SPORT_DATA_V1 = "/.rest/sportdata/v1"
const val CONTENT_ENDPOINT_V6 = "/.rest/mobileapp/content/v6"
const val CONTENT_ENDPOINT_V7 = "/.rest/mobileapp/content/v7"
const val NEWS_ENDPOINT = "/.rest/mobileapp/content/v6/news"
const val BETTING_ENDPOINT = "/.rest/mobileapp/content/v6/betting"
const val BETTING_KEYCLOAK_ENDPOINT = "/.rest/mobileapp/content/v6/personalisation/betting"
const val BOOKMARK_ENDPOINT = "/.rest/mobileapp/content/v6/bookmarks"
/**
 * Has the same value as BOOKMARK_ENDPOINT, so both point to the v6 bookmarks path.
 */
const val BOOKMARK_ENDPOINT_V6 = "/.rest/mobileapp/content/v6/bookmarks"
const val NEWS_ENDPOINT_V7 = "/.rest/mobileapp/content/v7/news"
const val PERSONALISATION_ENDPOINT = "/.rest/mobileapp/content/v6/personalisation"

/**
 * Bare version segments that match the last segment of CONTENT_ENDPOINT_V6 and
 * CONTENT_ENDPOINT_V7.
 */
const val ENDPOINT_V6 = "v6"
const val ENDPOINT_V7 = "v7"
