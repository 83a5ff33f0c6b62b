package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import nl.ralrara.datePicker.data.CalendarDate
import nl.ralrara.datePicker.data.constants.libraryDateZoneOffset

/**
 * utcTimeMillis keeps the receiver's own time of day, not the current clock time.
 */
internal fun LocalDateTime.todayCalendarDate() =
    asCalendarDateWithStartUtcTimeMillis().let {
        CalendarDate(
            year = it.first.year,
            month = it.first.month.value,
            dayOfMonth = it.first.dayOfMonth,
            utcTimeMillis = it.second
        )
    }




internal fun LocalDateTime.asCalendarDateWithStartUtcTimeMillis(): Pair<LocalDate, Long> {
    val localDate = toLocalDate()
    // Reads this local time at libraryDateZoneOffset rather than the device zone.
    val utcTimeMillis = toEpochSecond(libraryDateZoneOffset).toMilliSeconds()

    return localDate to utcTimeMillis
}
