package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import nl.ralrara.datePicker.data.CalendarDate
import nl.ralrara.datePicker.data.constants.libraryDateZoneOffset

/**
 * utcTimeMillis is the midnight that starts the receiver's day.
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
    // Reads the start of this day at libraryDateZoneOffset rather than the device zone.
    val utcTimeMillis = localDate.atStartOfDay().toEpochSecond(libraryDateZoneOffset).toMilliSeconds()

    return localDate to utcTimeMillis
}
