/*
 * Maps a statistic's numeric type to a localized title.
 */
package nl.vi.extensions

import nl.vi.R
import nl.vi.model.match_v2.statistics.MatchStatistic

fun MatchStatistic?.getTitle(): String {
    if (this == null) return ""
    // A null statistic, a type outside 0 to 5, or a null result all give an empty string.
    return when (type) {
        0 -> getAppString(R.string.shots)
        1 -> getAppString(R.string.shot_on_goals)
        2 -> getAppString(R.string.fouls)
        3 -> getAppString(R.string.corner_kick)
        4 -> getAppString(R.string.offside)
        5 -> getAppString(R.string.ball_possesion)
        else -> ""
    } ?: ""
}
