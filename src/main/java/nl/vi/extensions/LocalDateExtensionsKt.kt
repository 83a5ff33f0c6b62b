/*
 * Turns a LocalDate into a TabDateItem for a date tab strip. Yesterday, today and tomorrow are
 * checked in that order against LocalDate.now() in the system default zone, and each takes its
 * title from app strings. Any other date gets a short Dutch title built from weekday, day of month
 * and month. The timestamp pairs the date with the current wall-clock time and converts it with
 * the shared app zone offset.
 */
package nl.vi.extensions

import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.shared.util.appDateTimeZoneOffset

fun LocalDate.isYesterday(): Boolean {
    val yesterday = LocalDate.now().minusDays(1)
    return this.isEqual(yesterday)
}

fun LocalDate.isToday(): Boolean = this.isEqual(LocalDate.now())

fun LocalDate.isTomorrow(): Boolean {
    val tomorrow = LocalDate.now().plusDays(1)
    return this.isEqual(tomorrow)
}

fun LocalDate.asEpochSecond(time: LocalTime): Long =
    this.toEpochSecond(time, appDateTimeZoneOffset)

fun LocalDate.asTabDateItem(): TabDateItem {
    val now = LocalTime.now()

    // Uses the current time of day, so two calls for the same date give different timeStamps; the
    // ISO key is what stays stable.
    val epochSecond = this.asEpochSecond(now)
    val isoDate = DateTimeFormatter.ofPattern("yyyy-MM-dd").format(this)

    return when {
        this.isYesterday() -> TabDateItem(
            key = isoDate,
            title = getAppString(R.string.date_yesterday),
            today = false,
            calendarDateText = this.dayOfMonth.toString(),
            timeStamp = epochSecond,
        )

        this.isToday() -> TabDateItem(
            key = isoDate,
            title = getAppString(R.string.date_today),
            today = true,
            calendarDateText = this.dayOfMonth.toString(),
            timeStamp = epochSecond,
        )

        this.isTomorrow() -> TabDateItem(
            key = isoDate,
            title = getAppString(R.string.date_tomorrow),
            today = false,
            calendarDateText = this.dayOfMonth.toString(),
            timeStamp = epochSecond,
        )

        else -> {
            val dutch = Locale.forLanguageTag("nl-NL")
            val dayOfWeek = this.dayOfWeek.getDisplayName(TextStyle.SHORT, dutch).lowercase()
            val calendarMonth = DateTimeFormatter.ofPattern("MMM", dutch).format(this.month)
            // Removes any period from the abbreviated month, so an abbreviation such as "mrt."
            // shows as "mrt" in a title like "di 5 mrt".
            val month = calendarMonth.replace(".", "")

            TabDateItem(
                key = isoDate,
                title = "$dayOfWeek ${this.dayOfMonth} $month",
                today = false,
                calendarDateText = this.dayOfMonth.toString(),
                timeStamp = epochSecond,
            )
        }
    }
}
