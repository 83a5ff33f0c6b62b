/*
 * Turns a match kick-off timestamp in epoch seconds into a MatchTimeResult.DateTime of date text
 * and time text for a fixture. As a read-only delegate, it redoes all the work on every read. The
 * seconds become a local date-time, and a millisecond copy is tested against today, tomorrow and
 * the day after, in that order. Each of those three days uses a string resource as the date text,
 * and any other day gets a formatted day and month. The time text uses the same hour-minute format
 * in all four cases.
 */
package nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.match_fixture

import android.content.res.Resources

import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

import kotlin.reflect.KProperty

import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.match_team.match_status_element.MatchTimeResult
import nl.vi.extensions.isAfterTomorrow
import nl.vi.extensions.isToday
import nl.vi.extensions.isTomorrow
import nl.vi.extensions.toMilliSeconds
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

class MatchFixtureDateFormatterDelegate(
    private val matchDate: Long,
    private val resource: Resources
) : ReadOnlyBaseDelegate<Any?,
        MatchTimeResult>(), AppUtilities {
    override fun getValue(thisRef: Any?, property: KProperty<*>): MatchTimeResult {
        // The day checks take this millisecond value, while the local date-time below is built
        // from the original seconds value.
        val timeInMilliSeconds = matchDate.toMilliSeconds()

        // Converted with the device's UTC offset in effect at the match moment.
        val localDateTime: LocalDateTime =
                LocalDateTime.ofEpochSecond(
                    matchDate, /* timestamp seconds value*/
                    0,
                    ZonedDateTime.ofInstant(Instant.ofEpochSecond(matchDate), ZoneId.systemDefault()).offset)
        val matchTimeResult: MatchTimeResult

        if (timeInMilliSeconds.isToday()) {
            val dateText = resource.getString(R.string.date_today)
            val timeText = dateFormatter.TIME_HOUR_MINUTE.format(localDateTime)

            matchTimeResult = MatchTimeResult.DateTime(dateText, timeText)
        } else if (timeInMilliSeconds.isTomorrow()) {
            val dateText = resource.getString(R.string.date_tomorrow)
            val timeText = dateFormatter.TIME_HOUR_MINUTE.format(localDateTime)
            matchTimeResult = MatchTimeResult.DateTime(dateText, timeText)

        } else if (timeInMilliSeconds.isAfterTomorrow()) {
            val dateText = resource.getString(R.string.date_day_after_tomorrow)
            val timeText = dateFormatter.TIME_HOUR_MINUTE.format(localDateTime)
            matchTimeResult = MatchTimeResult.DateTime(dateText, timeText)

        } else {
            // Reached when none of the three day checks holds, so the date itself is formatted
            // instead of a label.
            val dateText = dateFormatter.MATCH_DATE_DAY_MONTH_V2.format(localDateTime)
            val timeText = dateFormatter.TIME_HOUR_MINUTE.format(localDateTime)

            matchTimeResult = MatchTimeResult.DateTime(dateText, timeText)
        }
        return matchTimeResult
    }
}
