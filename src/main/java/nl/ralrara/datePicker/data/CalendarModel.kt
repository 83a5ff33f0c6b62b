/*
 * Locale-bound calendar contract. It supplies today's date, the first day of the week and the
 * weekday names, turns millis, or a year and month, into canonical dates and months, and adds or
 * subtracts months.
 */
package nl.ralrara.datePicker.data

import java.util.Locale

internal abstract class CalendarModel(val locale: Locale) {

    abstract val today: CalendarDate

    abstract val firstDayOfWeek: Int

    abstract val weekdayNames: List<Pair<String, String>>

    abstract fun getCanonicalDate(timeInMillis: Long): CalendarDate

    abstract fun getMonth(timeInMillis: Long): CalendarMonth

    abstract fun getMonth(date: CalendarDate): CalendarMonth

    abstract fun getMonth(year: Int, month: Int): CalendarMonth

    abstract fun getDayOfWeek(date: CalendarDate): Int

    abstract fun plusMonths(from: CalendarMonth, addedMonthsCount: Int): CalendarMonth

    abstract fun minusMonths(from: CalendarMonth, subtractedMonthsCount: Int): CalendarMonth
}
