/*
 * Gives a date's ISO weekday number, Monday 1 through Sunday 7, read at libraryDateZoneOffset.
 */
package nl.ralrara.datePicker.domain.extensions

import nl.ralrara.datePicker.data.CalendarDate

internal fun CalendarDate.asDayOfWeekValue(): Int =
    utcTimeMillis.toLocalDateWithUtcMillis().first.dayOfWeek.value
