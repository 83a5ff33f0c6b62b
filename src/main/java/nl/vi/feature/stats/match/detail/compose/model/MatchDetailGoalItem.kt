/*
 * A goal row is a home goal, an away goal, or GoalEmpty, which carries no event.
 */
package nl.vi.feature.stats.match.detail.compose.model

import nl.vi.model.match_v2.event.Event

sealed class MatchDetailGoalItem {
    data class GoalAway(
        val goal: Event
    ) : MatchDetailGoalItem()

    object GoalEmpty : MatchDetailGoalItem()

    data class GoalHome(
        val goal: Event
    ) : MatchDetailGoalItem()
}
