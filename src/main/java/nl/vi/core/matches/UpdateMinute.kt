/*
 * Raises the repository's minute-update counter by one, giving observers a new value.
 */
package nl.vi.core.matches

internal suspend fun updateMinuteBody() {
    MatchRepositoryV2._minutesUpdate.value = MatchRepositoryV2._minutesUpdate.value + 1
}
