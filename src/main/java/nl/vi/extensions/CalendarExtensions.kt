/*
 * Measures whole days, hours and minutes between a calendar and now, never returning a negative
 * value.
 */
package nl.vi.extensions

import java.util.Calendar

fun Calendar.calculateDayDifference(): Long {
    val currentCalendar = Calendar.getInstance()
    // Integer division truncates: 36 hours ahead gives 1, and a past date gives 0.
    val timeDiff = (this.time.time.minus(currentCalendar.time.time)) / (1000 * 60 * 60 * 24)
    return if (timeDiff < 0) 0 else timeDiff
}

fun Calendar.calculatePastDayDifference(): Long {
    val currentCalendar = Calendar.getInstance()
    val timeDiff = (currentCalendar.time.time.minus(this.time.time)) / (1000 * 60 * 60 * 24)
    return if (timeDiff < 0) 0 else timeDiff
}

fun Calendar.calculateHourDifference(): Long {
    // Modulo 24 keeps only the hours beyond whole days: 30 hours ahead gives 6.
    val hours = (this.time.time.minus(Calendar.getInstance().time.time)) / (1000 * 60 * 60) % 24
    return if (hours < 0) 0 else hours
}

fun Calendar.calculateMinuteDifference(): Long {
    // Counts from this time to now, so 125 minutes ago gives 5.
    val minutes = (Calendar.getInstance().time.time.minus(this.time.time)) / (1000 * 60) % 60
    return if (minutes < 0) 0 else minutes
}
