/*
 * Passes a match only when it is played and its date, in milliseconds, is older than the given
 * number of days.
 */
package nl.vi.core.favorites.domain

import nl.vi.extensions.isOlderThan
import nl.vi.extensions.isPlayed
import nl.vi.extensions.toMilliSeconds
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

internal class UnFavoritePlayedOlderThan(private val days: Int) : (MatchStateFlow) -> Boolean {

    override operator fun invoke(it: MatchStateFlow): Boolean =
        it.isPlayed() && it.date.toMilliSeconds().isOlderThan(days)
}
