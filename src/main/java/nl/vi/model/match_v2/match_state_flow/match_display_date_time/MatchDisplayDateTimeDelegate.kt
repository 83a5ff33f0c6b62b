/*
 * Builds the time or status label for a match from its current status. A playing match shows the
 * kick-off time in the detail view, or else a live minute worked out from the epoch start of the
 * current stage and passed to getMatchPeriodText, which defers to
 * MatchPlayingTimeCalculatorDelegate for halves. A finished match shows an extra-time or penalties
 * marker or the formatted result date. A cancelled or fixture match shows a formatted date, and
 * any other status shows nothing.
 */
package nl.vi.model.match_v2.match_state_flow.match_display_date_time

import java.time.Duration
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.util.Locale

import kotlin.reflect.KProperty

import nl.vi.R
import nl.vi.extensions.isInHalfTime
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.model.match_v2.match_state_flow.match_period.MatchStage
import nl.vi.model.match_v2.match_state_flow.match_phase.MatchEndedPhase
import nl.vi.model.match_v2.match_state_flow.match_status.MatchStatus
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchDisplayDateTimeDelegate(
    private var match: MatchStateFlow?,
    private val matchDetailView: Boolean = false
) : ReadOnlyBaseDelegate<Any?, String?>() {

    override fun getValue(thisRef: Any?, property: KProperty<*>): String {
        var result = ""
        match?.let { matchStateFlow ->
            result = when (val status = matchStateFlow.matchStatus.value) {
                is MatchStatus.Playing -> {
                    when {
                        matchDetailView -> dateFormatter.formatToKickoffTime(matchStateFlow.date)
                        // A zero stage start means no stage clock is known, so the label falls
                        // back to the rest label during half-time or to 0' otherwise.
                        matchStateFlow.startOfCurrentStage.value == 0L -> {
                            if (matchStateFlow.isInHalfTime())
                                getAppString(R.string.rest_label).uppercase(Locale.ROOT)
                            else
                                "0\'"
                        }
                        else -> {
                            val currentDate = LocalDateTime.now()
                            // The stage start is read as epoch seconds at the device's current UTC
                            // offset, the same zone that LocalDateTime.now() uses.
                            val startOfStage = LocalDateTime.ofEpochSecond(
                                matchStateFlow.startOfCurrentStage.value ?: 0L,
                                0,
                                ZonedDateTime.now().offset
                            )
                            // The operands are ordered so the duration is never negative: a start
                            // 90 seconds in the future still reads as 1 minute.
                            val passedPlayingTime: Duration =
                                if (currentDate > startOfStage) Duration.between(
                                    startOfStage,
                                    LocalDateTime.now()
                                )
                                else Duration.between(LocalDateTime.now(), startOfStage)
                            // toMinutes truncates, so 10 minutes 59 seconds shows as minute 10.
                            val minutes = passedPlayingTime.toMinutes()
                            getMatchPeriodText(matchStateFlow, minutes.toInt())
                        }
                    }
                }
                is MatchStatus.Played -> {
                    when (status.matchEnded) {
                        is MatchEndedPhase.AfterExtraTime -> getAppString(
                            R.string.extra_time
                        ).uppercase(Locale.ROOT)
                        is MatchEndedPhase.AfterPenalties -> getAppString(
                            R.string.afterpenaltys_abbreviation
                        ).uppercase(Locale.ROOT)
                        is MatchEndedPhase.FullTime -> dateFormatter.formatToMatchResult(matchStateFlow.date)
                            .replace(".", "")
                        is MatchEndedPhase.Unknown -> ""
                    }
                }
                is MatchStatus.Cancelled -> dateFormatter.formatToMatchResult(matchStateFlow.date)
                is MatchStatus.Fixture -> dateFormatter.formatToMatchFixture(matchStateFlow.date)
                else -> ""
            }
        }
        // The match is released after one read, so reading the same delegate again yields an empty
        // string.
        match = null
        return result ?: ""
    }

    /**
     * Breaks map to the uppercased rest label and penalties to their own label; any other stage
     * prints the raw minute count, so 7 becomes 7'.
     */
    private fun getMatchPeriodText(
        match: MatchStateFlow,
        minutes: Int
    ) = when (match.matchPeriod.value) {
        is MatchStage.FirstHalf,
        MatchStage.SecondHalf,
        MatchStage.FirstExtraHalf,
        MatchStage.SecondExtraHalf -> {
            val minutesDisplayText by MatchPlayingTimeCalculatorDelegate(
                minute = minutes,
                matchPeriod = match.matchPeriod.value
            )
            minutesDisplayText
        }
        is MatchStage.FirstBreak,
        MatchStage.SecondBreak,
        MatchStage.ThirdBreak,
        MatchStage.ForthBreak -> getAppString(R.string.rest_label).uppercase(Locale.ROOT)
        is MatchStage.Penalties -> getAppString(R.string.penalty_phase_time_label).uppercase(Locale.ROOT)
        else -> "$minutes'"
    }
}
