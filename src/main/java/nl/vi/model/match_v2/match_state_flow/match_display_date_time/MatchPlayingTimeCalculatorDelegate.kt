/*
 * Turns the minutes played within a stage into a match-clock label. It adds the minute at which
 * the stage starts and shows stoppage time once the stage's nominal length is passed.
 */
package nl.vi.model.match_v2.match_state_flow.match_display_date_time

import kotlin.reflect.KProperty

import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchPlayingTimeCalculatorDelegate(
    private val minute: Int,
    private val matchPeriod: MatchStage
) : ReadOnlyBaseDelegate<Any?, String?>() {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // For example, SecondHalf at minute 30 gives 75' and at minute 48 gives 90'+3;
        // FirstExtraHalf at minute 17 gives 105'+2.
        return when (matchPeriod) {
            is MatchStage.FirstHalf -> if (minute > 45) "45\'+${minute - 45}" else "$minute\'"
            is MatchStage.SecondHalf -> if (minute > 45) "90\'+${minute - 45}" else "${minute + 45}\'"
            is MatchStage.FirstExtraHalf -> if (minute > 15) "105\'+${minute - 15}" else "${minute + 90}\'"
            is MatchStage.SecondExtraHalf -> if (minute > 15) "120\'+${minute - 15}" else "${minute + 105}\'"
            else -> "$minute\'"
        }
    }
}
