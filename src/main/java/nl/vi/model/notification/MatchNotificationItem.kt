/*
 * Holds a growable list of match IDs, empty when none is given.
 */
package nl.vi.model.notification

data class MatchNotificationItem(
    val matchIDs: ArrayList<String> = arrayListOf()
)
