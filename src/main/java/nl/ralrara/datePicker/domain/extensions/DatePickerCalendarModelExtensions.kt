/*
 * Builds the pageable list of months around the current month and reports which page shows that
 * month. It starts monthsFromNow months back, appends twice that many following months, then
 * searches the result for today's year and month to get the start index.
 */
package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDate
import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.DatePickerCalendarModel

internal fun DatePickerCalendarModel.createMonthsRangeList(monthsFromNow: Int?): Pair<List<CalendarMonth>, Int> {
    // A null count means no range, so the result is an empty list with start index 0.
    val monthRangeCount = monthsFromNow ?: return emptyList<CalendarMonth>() to 0

    val currentDate = LocalDate.now()
    val list = arrayListOf<CalendarMonth>()

    val startDate = currentDate.minusMonths(monthRangeCount.toLong())
    val currentMonthStartLocalDate = startDate.month.value
    list.add(
        getMonth(
            year = startDate.year,
            month = currentMonthStartLocalDate
        )
    )

    (1..monthRangeCount * 2).forEach {
        startDate.plusMonths(it.toLong()).let { newLocalDate ->
            val newCalendarMonth = newLocalDate.month.value
            list.add(
                getMonth(
                    year = newLocalDate.year,
                    month = newCalendarMonth
                )
            )
        }
    }

    // For monthsFromNow 2 the list holds 5 months and today's month sits at index 2; if no entry
    // matches, the index falls back to 0.
    val startPageIndex = list.asSequence()
        .filter { it.month == currentDate.month.value && it.year == currentDate.year }
        .firstOrNull()?.let {
            list.indexOf(it).takeIf { it != -1 }?.let {
                it
            } ?: 0
        } ?: 0


    return list to startPageIndex
}
