/*
 * Month value; @Immutable lets Compose skip recomposition when an equal month arrives.
 */
package nl.ralrara.datePicker.data

import androidx.compose.runtime.Immutable

@Immutable
internal data class CalendarMonth(
    val year: Int,
    val month: Int,
    val numberOfDays: Int,
    val indexOfFirstDayOfMonth: Int,
    val utcTimeMillis: Long,
)
