/*
 * Defines the row types of the match events list as a parcelable sealed hierarchy, so a when over
 * them can cover every case.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.match_v2.event.Event

/**
 * One row of the match events list: an event of one side, or a period marker.
 */
sealed class MatchEventData : Parcelable {
    /**
     * Rows that carry an event keep the source Event. Home and away variants are separate types,
     * so the side is known from the type alone.
     */
    @Parcelize
    data class PeriodStart(val event: Event) : MatchEventData()

    @Parcelize
    data class SubstitutionHomeTeam(val event: Event) : MatchEventData()

    @Parcelize
    data class SubstitutionAwayTeam(val event: Event) : MatchEventData()

    @Parcelize
    data class PenaltyHome(val event: Event) : MatchEventData()

    @Parcelize
    data class PenaltyAway(val event: Event) : MatchEventData()

    @Parcelize
    data class GoalHome(val event: Event) : MatchEventData()

    @Parcelize
    data class GoalAway(val event: Event) : MatchEventData()

    @Parcelize
    data class CardHome(val event: Event) : MatchEventData()

    @Parcelize
    data class CardAway(val event: Event) : MatchEventData()

    /**
     * Marker rows carry no data. Each one is a single object, so any two instances of the same
     * marker are equal.
     */
    @Parcelize
    data object PeriodEnd : MatchEventData()

    @Parcelize
    data object PeriodEmpty : MatchEventData()

    @Parcelize
    data object MatchEnd : MatchEventData()

    /**
     * Unknown carries no data either.
     */
    @Parcelize
    data object Unknown : MatchEventData()
}
