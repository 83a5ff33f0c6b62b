/*
 * Formats a played match's date as separate weekday, day and month parts for display, using full
 * or shortened names depending on the device type.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.match_played

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlin.reflect.KProperty

import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchTimeResult
import nl.vi.compose.util.isTablet
import nl.vi.extensions.capitalizeFirst
import nl.vi.extensions.extractCharacter
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * The date is converted once, at construction, using the device's UTC offset at the match moment; each
 * read only re-formats it.
 */
class MatchPlayedDateFormatterDelegate(matchDate: Long) :
    ReadOnlyBaseDelegate<Any?, MatchTimeResult>() {
    private val localDateTime: LocalDateTime =
        LocalDateTime.ofEpochSecond(
            matchDate, /* timestamp seconds value*/
            0,
            ZonedDateTime.ofInstant(Instant.ofEpochSecond(matchDate), ZoneId.systemDefault()).offset
        )

    /**
     * Runs the three formatters again on every read and always returns DayOfWeekDayMonth. Only the
     * spelling of the weekday and month differs between tablet and phone.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): MatchTimeResult {
        val weekDateText = dateFormatter.WEEK_DAY_FORMAT_V2.format(localDateTime)
        val dateText = dateFormatter.DAY_V2.format(localDateTime)
        val monthText = dateFormatter.MONTH_V2.format(localDateTime)

        // Tablets keep the full names, with the weekday's first letter capitalised and the month
        // in lower case.
        return if (isTablet()) {
            MatchTimeResult.DayOfWeekDayMonth(
                weekDateText.capitalizeFirst(),
                dateText,
                monthText.lowercase()
            )
        } else {
            // Phones show shortened day and month names
            val dayOfWeek = weekDateText.extractCharacter(2)
            // The day-of-month text is passed through unchanged on both branches; only the weekday
            // and month go through extractCharacter.
            val month = monthText.extractCharacter(3)
            MatchTimeResult.DayOfWeekDayMonth(dayOfWeek, dateText, month)
        }
    }
}
