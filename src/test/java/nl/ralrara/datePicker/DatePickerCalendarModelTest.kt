/*
 * Checks the Dutch-locale calendar model behind the date picker: the month list the pager opens
 * on, month arithmetic across a year boundary, and that shifted months start at the same instant
 * as months built directly.
 */
package nl.ralrara.datePicker

import java.time.LocalDate
import java.util.Locale
import nl.ralrara.datePicker.data.DatePickerCalendarModel
import nl.ralrara.datePicker.domain.extensions.createMonthsRangeList
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatePickerCalendarModelTest {
    private val model = DatePickerCalendarModel.create(Locale("nl", "NL"))

    @Test
    fun monthsRangeIsCentredOnTheCurrentMonth() {
        // Twelve months on each side of the current month give 12 + 1 + 12 = 25 pages, with the
        // current month at index 12.
        val (months, startPage) = model.createMonthsRangeList(12)
        val now = LocalDate.now()
        assertEquals(25, months.size)
        assertEquals(12, startPage)
        // Compared against the device clock, so this holds on whatever day the test runs.
        assertEquals(now.year to now.monthValue, months[startPage].year to months[startPage].month)
    }

    @Test
    fun monthArithmeticCrossesTheYear() {
        val december = model.getMonth(2026, 12)
        assertEquals(31, december.numberOfDays)
        val january = model.plusMonths(december, 1)
        assertEquals(2027 to 1, january.year to january.month)
        val november = model.minusMonths(december, 1)
        assertEquals(2026 to 11, november.year to november.month)
    }

    @Test
    fun aShiftedMonthStartsOnItsOwnFirstDay() {
        val january = model.getMonth(2026, 1)
        val march = model.getMonth(2026, 3)
        // Comparing utcTimeMillis requires plusMonths and minusMonths to land on the target
        // month's own start, the same instant getMonth gives.
        assertEquals(march.utcTimeMillis, model.plusMonths(january, 2).utcTimeMillis)
        assertEquals(january.utcTimeMillis, model.minusMonths(march, 2).utcTimeMillis)
    }
}
