/*
 * getDaysBetween drops partial days: 5 days 1 hour minus 3 days gives 2, and a day less 1 ms gives
 * 0.
 */
package nl.vi.shared.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DateUtilTest {
    @Test
    fun daysBetweenCountsWholeDaysOfMilliseconds() {
        val day = 24 * 60 * 60 * 1000L
        assertEquals(2, DateUtil.getDaysBetween(5 * day + 3_600_000, 3 * day))
        assertEquals(0, DateUtil.getDaysBetween(day - 1, 0))
    }
}
