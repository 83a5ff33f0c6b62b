/*
 * Integer codes naming each match statistic kind, numbered zero through five in declaration order.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchStats.data

object StatType {
    const val TOTAL_SHOTS = 0
    const val SHOTS_ON_GOAL = 1
    const val FOULS = 2
    const val CORNERS = 3
    const val OFFSIDE = 4
    const val POSSESSION = 5
}
