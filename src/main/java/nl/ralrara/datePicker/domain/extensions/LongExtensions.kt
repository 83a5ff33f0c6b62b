/*
 * Converts epoch milliseconds into calendar values read at libraryDateZoneOffset.
 * toLocalDateWithUtcMillis does the common step, turning millis into a local date plus that date's
 * midnight millis, and the other helpers build a CalendarDate or CalendarMonth from that pair.
 * Month results count indexOfFirstDayOfMonth from Monday as 0.
 */
package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import nl.ralrara.datePicker.data.CalendarDate
import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.constants.libraryDateZoneOffset

/**
 * The month is shifted, and utcTimeMillis holds midnight of the shifted date in the new
 * month.
 */
internal fun Long.toCalendarMonthByAddingMonth(count: Int): CalendarMonth =
    toLocalDateWithUtcMillis().let { (localDate, utcMillis) ->
        localDate.plusMonths(count.toLong()).let {
            // plusMonths clamps to the last valid day, so a 31st plus one month lands on the 30th
            // or on February's last day.
            CalendarMonth(
                year = it.year,
                month = it.month.value,
                numberOfDays = it.lengthOfMonth(),
                indexOfFirstDayOfMonth = it.withDayOfMonth(1).dayOfWeek.value - 1,
                utcTimeMillis = it.toEpochSecond(LocalTime.MIDNIGHT, libraryDateZoneOffset).toMilliSeconds()
            )
        }
    }

/**
 * As with adding, utcTimeMillis is moved back with the month.
 */
internal fun Long.toCalendarMonthBySubtractingMonth(count: Int): CalendarMonth =
    toLocalDateWithUtcMillis().let { (localDate, utcMillis) ->
        localDate.minusMonths(count.toLong()).let {
            // indexOfFirstDayOfMonth is the first day's ISO weekday minus 1, so a month starting
            // on Wednesday gives 2.
            CalendarMonth(
                year = it.year,
                month = it.month.value,
                numberOfDays = it.lengthOfMonth(),
                indexOfFirstDayOfMonth = it.withDayOfMonth(1).dayOfWeek.value - 1,
                utcTimeMillis = it.toEpochSecond(LocalTime.MIDNIGHT, libraryDateZoneOffset).toMilliSeconds()
            )
        }
    }

/**
 * A millis value in mid-afternoon maps to a CalendarDate for that day, with utcTimeMillis set back
 * to that day's midnight.
 */
internal fun Long.asCalendarDate(): CalendarDate = toLocalDateWithUtcMillis().let {
    CalendarDate(
        year = it.first.year,
        month = it.first.month.value,
        dayOfMonth = it.first.dayOfMonth,
        utcTimeMillis = it.second
    )
}

/**
 * utcTimeMillis here is the given day's midnight, not the first of the month.
 */
internal fun Long.asCalendarMonth(): CalendarMonth {
    val calendarDate = toLocalDateWithUtcMillis()

    return CalendarMonth(
        year = calendarDate.first.year,
        month = calendarDate.first.month.value,
        numberOfDays = calendarDate.first.lengthOfMonth(),
        indexOfFirstDayOfMonth = calendarDate.first.withDayOfMonth(1).dayOfWeek.value - 1,
        utcTimeMillis = calendarDate.second
    )
}

/**
 * Returns the date at libraryDateZoneOffset, with millis for that date at midnight.
 */
internal fun Long.toLocalDateWithUtcMillis(): Pair<LocalDate, Long> {
    // Integer division drops the sub-second part, and the seconds are read as wall time at
    // libraryDateZoneOffset to get the date.
    val localDate = let {
        LocalDateTime.ofEpochSecond(this / 1000, 0, libraryDateZoneOffset)
            .toLocalDate()
    }

    val utcTimeMillisLong = localDate.withDayOfMonth(localDate.dayOfMonth)
        .toEpochSecond(
            LocalTime.MIDNIGHT,
            libraryDateZoneOffset
        ).toMilliSeconds()

    return localDate to utcTimeMillisLong
}


/**
 * Gives the same date as toLocalDateWithUtcMillis, without the midnight millis.
 */
internal fun Long.asLocalDate(): LocalDate = let {
    LocalDateTime.ofEpochSecond(this / 1000, 0, libraryDateZoneOffset)
        .toLocalDate()
}
/**
 * Converts epoch seconds to milliseconds, as CalendarDate.utcTimeMillis is expressed in milliseconds.
 */
internal fun Long.toMilliSeconds() = this * 1_000
