/*
 * Two notification task kinds for favorites: match alerts and news alerts.
 */
package nl.vi.core.favorites.data

enum class FavoriteRequestNotificationTask {
    MATCH_ALERT,
    NEWS_ALERT
}
