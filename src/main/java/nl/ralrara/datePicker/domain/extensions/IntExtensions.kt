package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDate
import java.time.LocalTime
import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.constants.libraryDateZoneOffset

/**
 * The receiver is the year. The month must be 1 to 12, or LocalDate.of throws.
 */
internal fun Int.asCalendarMonth(month: Int): CalendarMonth {
    // First day of the given month in this year
    val firstOfMonth = LocalDate.of(this, month, 1)
    // Midnight of the first day, so a day's millis match the ones of today and the selection.
    val utcTimeMillis = firstOfMonth.withDayOfMonth(1).toEpochSecond(LocalTime.MIDNIGHT, libraryDateZoneOffset).toMilliSeconds()

    return CalendarMonth(
        year = firstOfMonth.year,
        month = firstOfMonth.month.value,
        numberOfDays = firstOfMonth.lengthOfMonth(),
        indexOfFirstDayOfMonth = firstOfMonth.withDayOfMonth(1).dayOfWeek.value - 1,
        utcTimeMillis = utcTimeMillis
    )
}
