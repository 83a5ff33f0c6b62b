/*
 * Formats integers for display: dp and pixel conversions using the system display density,
 * match-minute labels with stoppage time, clock-style durations, localized player positions and a
 * standard image width. Both asDisplayText overloads share one scheme, where a minute counted
 * within a period and past its regular length becomes a "+" suffix on that period's end minute.
 */
package nl.vi.extensions

import android.content.res.Resources
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage
import nl.vi.shared.util.MeasurementUtil

val Int.dpToPx
    get() = MeasurementUtil.dpToPx(this)

/**
 * Adding 0.5 before truncating rounds to the nearest pixel, so 10 at density 2.75 gives 27.5 + 0.5
 * = 28.
 */
val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()


fun Int.asDp(): Int {
    // Divides by the display density, without the user's font scale, and truncates toward zero.
    return (this / Resources.getSystem().displayMetrics.density).toInt()
}

/**
 * The minute counts from the start of its period: IDs 1 and 2 are the regular halves, 3 and 4 the
 * extra-time halves, and any other ID prints the minute unchanged.
 */
fun Int.asDisplayText(periodID: Int): String {
    return when (periodID) {
        1, 2 -> {
            // Past 45 the overflow becomes stoppage time, so 47 gives 45'+2 in period 1 and 90'+2
            // in period 2, while 30 in period 2 shifts to 75'.
            if (this > 45) {
                val added = this - 45
                when (periodID) {
                    1 -> "45'+${added}"
                    else -> "90'+${added}"
                }
            } else {
                when (periodID) {
                    2 -> "${this + 45}'"
                    else -> "$this'"
                }
            }
        }
        3, 4 -> {
            // Extra-time halves last 15 minutes, so minute 10 of period 3 shows 100' and minute 20
            // of period 4 shows 120'+5.
            if (this > 15) {
                val added = this - 15
                when (periodID) {
                    3 -> "105'+${added}"
                    else -> "120'+${added}"
                }
            } else {
                when (periodID) {
                    3 -> "${this + 90}'"
                    else -> "${this + 105}'"
                }
            }
        }
        else -> "$this'"
    }
}

/**
 * Follows the same mapping as the periodID overload, with the four MatchStage halves in place of
 * IDs 1 to 4, and any other stage prints the raw minute.
 */
fun Int.asDisplayText(stage: MatchStage): String {
    return when (stage) {
        MatchStage.FirstHalf, MatchStage.SecondHalf -> {
            if (this > 45) {
                val added = this - 45
                when (stage) {
                    is MatchStage.FirstHalf -> "45'+${added}"
                    else -> "90'+${added}"
                }
            } else {
                when (stage) {
                    is MatchStage.SecondHalf -> "${this + 45}'"
                    else -> "$this'"
                }
            }
        }
        MatchStage.FirstExtraHalf, MatchStage.SecondExtraHalf -> {
            if (this > 15) {
                val added = this - 15
                when (stage) {
                    is MatchStage.FirstExtraHalf -> "105'+${added}"
                    else -> "120'+${added}"
                }
            } else {
                when (stage) {
                    is MatchStage.FirstExtraHalf -> "${this + 90}'"
                    else -> "${this + 105}'"
                }
            }
        }
        else -> "$this'"
    }
}

fun Int?.asDurationFormat(): String {
    this?.let {
        // Null and zero both give an empty string.
        if (this == 0) return ""
        val hour = this / 3600
        val minute = this % 3600 / 60
        val second = this % 60

        val hourStr = if (hour > 0) "$hour:" else ""
        // Minutes get a leading zero only when an hour is shown, so 3725 gives 1:02:05 while 125
        // gives 2:05.
        val minuteStr = if (hour > 0 && minute < 10) "0$minute:" else "$minute:"

        val secondStr = if (second > 0) {
            if (second < 10) "0$second" else "$second"
        } else "00"

        return hourStr + minuteStr + secondStr
    }
    return ""
}

/**
 * It is composable because stringResource reads resources from the composition, and null or any
 * code outside 1 to 4 gives an empty string.
 */
@Composable
fun Int?.asPlayerPosition(): String {
    return when (this) {
        1 -> stringResource(R.string.team_members_attacker)
        2 -> stringResource(R.string.team_members_midfielder)
        3 -> stringResource(R.string.team_members_defender)
        4 -> stringResource(R.string.team_members_goalkeeper)
        else -> ""
    }
}

// Picks the smallest standard width that is at least this width, falling back to the largest one.
fun Int.findWebPImageWidth(): Int {
    val standardWidths = listOf(1800, 1200, 900, 450, 225, 110)
    val res = mutableMapOf<Int, Int>()
    standardWidths
        .filter { it >= this }
        .forEach {
            println("$it - $this = ${it - this}")
            res[it - this] = it
        }

    // The smallest difference marks the closest width not below this one. For 500, the kept widths
    // 1800, 1200 and 900 differ by 1300, 700 and 400, so 900 is returned, while 2000 keeps none
    // and falls back to 1800.
    val key = res.keys.minOrNull()

    return res[key] ?: standardWidths.maxOrNull() ?: 1800
}

fun Int.isVisible(): Boolean {
    // INVISIBLE and GONE both count as not visible.
    return this == View.VISIBLE
}
