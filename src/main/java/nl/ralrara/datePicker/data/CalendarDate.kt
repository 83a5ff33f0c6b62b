package nl.ralrara.datePicker.data

import androidx.compose.runtime.Immutable

/**
 * A specific date.
 *
 * @property year The year.
 * @property month The month.
 * @property dayOfMonth Day of month.
 * @property utcTimeMillis The absolute time in millis.
 */
@Immutable
internal data class CalendarDate(
    val year: Int,
    val month: Int,
    val dayOfMonth: Int,
    val utcTimeMillis: Long,
) : Comparable<CalendarDate> {

    /**
     * Compares this object with the specified object for order. Returns zero if this object is equal
     * to the specified [other] object, a negative number if it's less than [other], or a positive
     * number if it's greater than [other].
     */
    override fun compareTo(other: CalendarDate): Int {
        // Ordering uses only utcTimeMillis, so year, month and dayOfMonth are ignored; compareTo
        // can return zero while equals returns false.
        return utcTimeMillis.compareTo(other.utcTimeMillis)
    }
}
