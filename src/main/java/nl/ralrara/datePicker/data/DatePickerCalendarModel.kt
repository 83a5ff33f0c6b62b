package nl.ralrara.datePicker.data

import androidx.compose.runtime.Immutable

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Locale

import nl.ralrara.datePicker.domain.Dateformatter
import nl.ralrara.datePicker.domain.extensions.asCalendarDate
import nl.ralrara.datePicker.domain.extensions.asCalendarMonth
import nl.ralrara.datePicker.domain.extensions.asDayOfWeekValue
import nl.ralrara.datePicker.domain.extensions.todayCalendarDate
import nl.ralrara.datePicker.domain.extensions.toCalendarMonthByAddingMonth
import nl.ralrara.datePicker.domain.extensions.toCalendarMonthBySubtractingMonth

/**
 * [CalendarModel] used by the date picker.
 * @param localeInstance The locale used for the week day names.
 */
@Immutable
internal class DatePickerCalendarModel(
    localeInstance: Locale,
) : CalendarModel(localeInstance) {

    /**
     * Default weekDaysList where firstDayOfWeek is equal to Monday
     */
    private val weekDaysList by lazy(LazyThreadSafetyMode.PUBLICATION) {
        // Built once per instance from this model's locale. PUBLICATION mode lets concurrent first
        // reads each compute the list, but only the first result is kept.
        retrieveWeekDays()
    }

    /**
     * Returns today's date
     */
    override val today: CalendarDate
        get() {
            // Uses the device's default time zone, so "today" follows local time, not UTC.
            val time = LocalDateTime.now()
            return time.todayCalendarDate()
        }

    /**
     * Returns the first day of the week
     */
    override val firstDayOfWeek: Int
        get() {
            // Adjusting any date to MONDAY stays within the same ISO week, so this is always 1
            // whatever the locale or current date.
            val firstDayOfWeek = LocalDate.now().with(DayOfWeek.MONDAY)
            return firstDayOfWeek.dayOfWeek.value
        }

    /**
     * Names are ordered Monday to Sunday, matching the first day of week of 1.
     */
    override val weekdayNames: List<Pair<String, String>>
        get() = weekDaysList

    /**
     * Returns the [CalendarDate] for the given time
     *
     * @param timeInMillis day in utc millis
     * @return the matching [CalendarDate]
     */
    override fun getCanonicalDate(timeInMillis: Long): CalendarDate = timeInMillis.asCalendarDate()

    /**
     * Returns the month for the date given (utc time in millis)
     */
    override fun getMonth(timeInMillis: Long): CalendarMonth = timeInMillis.asCalendarMonth()

    /**
     * Returns the month for the date given
     */
    override fun getMonth(date: CalendarDate): CalendarMonth = date.utcTimeMillis.asCalendarMonth()

    override fun getMonth(year: Int, month: Int): CalendarMonth = year.asCalendarMonth(month)

    override fun getDayOfWeek(date: CalendarDate): Int = date.asDayOfWeekValue()

    /**
     * Counts from the month's start millis, so any day inside the month gives the same result.
     */
    override fun plusMonths(from: CalendarMonth, addedMonthsCount: Int): CalendarMonth =
        from.utcTimeMillis.toCalendarMonthByAddingMonth(addedMonthsCount)

    override fun minusMonths(from: CalendarMonth, subtractedMonthsCount: Int): CalendarMonth =
        from.utcTimeMillis.toCalendarMonthBySubtractingMonth(subtractedMonthsCount)

    /**
     * Retrieves the week day names, starting on Monday
     */
    private fun retrieveWeekDays(): List<Pair<String,String>> {
        val date = LocalDate.now()
        return listOf(
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.MONDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.TUESDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.WEDNESDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.THURSDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.FRIDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.SATURDAY.value),
            Dateformatter.getDayOfTheWeek(date, locale, DayOfWeek.SUNDAY.value),
        )
    }

    companion object {
        fun create(locale: Locale): DatePickerCalendarModel {
            return DatePickerCalendarModel(
                localeInstance = locale
            )
        }
    }
}
