/*
 * Read-only property delegate that picks a match's date text by a type code. The text is a dash
 * when the time is unknown, the status-dependent text from MatchDisplayDateTimeDelegate for
 * MATCH_DATE_TIME, or only the kick-off time for KICK_OFF_TIME.
 */
package nl.vi.model.match_v2.match_state_flow.match_display_date_time

import kotlin.reflect.KProperty

import nl.vi.application.AppUtilities
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchDisplayDateDelegate(
    private var match: MatchStateFlow?,
    private val matchDetailView: Boolean = false,
    private val type: Int
) : ReadOnlyBaseDelegate<Any?, String?>(), AppUtilities {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        var result = ""
        // A null match, or a type matching neither constant, yields an empty string.
        match?.let { matchStateFlow ->
            result = when {
                // The time-unknown check runs first, so it overrides either type.
                matchStateFlow.timeUnknown -> "-"
                type == MATCH_DATE_TIME -> {
                    // A new delegate is built on every read because it clears its own match after
                    // one read.
                    val dateFormat by MatchDisplayDateTimeDelegate(
                        matchStateFlow,
                        matchDetailView
                    )
                    dateFormat
                }
                type == KICK_OFF_TIME -> dateFormatter.formatToKickoffTime(matchStateFlow.date)
                else -> ""
            }
        }
        return result ?: ""
    }

    companion object {
        val MATCH_DATE_TIME = 1
        val KICK_OFF_TIME = 2
    }
}
