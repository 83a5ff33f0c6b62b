/*
 * Interprets Long timestamps for date labels and freshness checks. The article-date, age and
 * day-name helpers take milliseconds. The match-start, news-header and zoned-calendar helpers take
 * epoch seconds and scale them by 1000 through toMilliSeconds, so mixing up the units shifts
 * results by a factor of 1000. Days are matched by comparing yyyy-MM-dd strings from
 * DateFormatter, or by comparing the sortable ids from getDayId.
 */
package nl.vi.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Calendar
import java.util.TimeZone

import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.shared.module.date_formatter.DateFormatter
import nl.vi.shared.util.appDateTimeZoneOffset

/**
 * Seconds in a day: 60 * 60 * 24 = 86400.
 */
val DAY_IN_SECONDS by lazy(LazyThreadSafetyMode.PUBLICATION) { 60 * 60 * 24 }

/**
 * Receiver is in milliseconds, and null gives an empty string. Today, yesterday and the day before
 * show the time, so 14:05 becomes "14.05 uur"; any other date shows a lowercased "d MMM yyyy".
 */
fun Long?.asArticleListDate(): String {
    return if (this != null) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = this
        val formattedString = if (calendar.timeInMillis.isToday() || calendar.timeInMillis.isYesterday() || calendar.timeInMillis.isBeforeYesterday()) {
            val appDateTime = DateFormatter.format(calendar.time.time, "HH:mm").replace(":", ".")
            "$appDateTime uur"
        } else {
            DateFormatter.format(calendar.time.time, "d MMM yyyy")
                .lowercase()
        }
        formattedString
    } else {
        ""
    }
}

fun Long?.toMilliSeconds(): Long = (this?.times(1000L)) ?: 0L

/**
 * Receiver is in milliseconds. True when null, or when its date lies at least `days` calendar days
 * before today.
 */
fun Long?.exceedDays(days: Int): Boolean = this == null ||
        LocalDateTime.ofEpochSecond(this / 1000, 0, appDateTimeZoneOffset)
            .let {
                // Counts calendar-date boundaries rather than elapsed hours, so 23:59 yesterday is
                // already one day old a minute later.
                ChronoUnit.DAYS.between(it.toLocalDate(), LocalDate.now()) >= days
            }

/**
 * Receiver is in milliseconds. Integer division counts whole elapsed weeks, so 13 days ago gives
 * 1, which is not more than 1 week.
 */
fun Long?.exceedWeeks(weeks: Int): Boolean = this == null ||
        (Calendar.getInstance().timeInMillis - this) / (1000 * 60 * 60 * 24 * 7) > weeks //7 day


/**
 * Same rule as exceedDays: null counts as old, and age is measured in calendar days between the
 * receiver's date and today.
 */
fun Long?.isOlderThan(days: Int): Boolean {
    if (this == null) return true

    val accessTime = LocalDateTime.ofEpochSecond(this / 1000, 0, appDateTimeZoneOffset)
    val currentTime = LocalDate.now()
    return ChronoUnit.DAYS.between(accessTime.toLocalDate(), currentTime) >= days
}

/**
 * Receiver is in epoch seconds. Null, zero, or an exception from the difference helpers all give
 * false.
 */
fun Long?.startInLessThan(hours: Int): Boolean {
    if (this != null && this != 0L) {
        val matchTimestamp = Calendar.getInstance()
        matchTimestamp.timeInMillis = this.toMilliSeconds()
        try {
            val dayDifference = matchTimestamp.calculateDayDifference()
            val hourDifference = matchTimestamp.calculateHourDifference()
            return dayDifference == 0L && hourDifference <= hours
        } catch (e: Exception) {
        }
    }
    return false
}

fun Long?.isToday(): Boolean {
    val today = Calendar.getInstance().timeInMillis
    return DateFormatter.format(today, "yyyy-MM-dd") == DateFormatter.format(
        this,
        "yyyy-MM-dd"
    )
}

fun Long?.isYesterday(): Boolean {
    val yesterday = Calendar.getInstance()
    yesterday.add(Calendar.DAY_OF_YEAR, -1)
    return DateFormatter.format(yesterday.timeInMillis, "yyyy-MM-dd") ==
            DateFormatter.format(this, "yyyy-MM-dd")
}

fun Long?.isBeforeYesterday(): Boolean {
    val beforeYesterday = Calendar.getInstance()
    beforeYesterday.add(Calendar.DAY_OF_YEAR, -2)
    return DateFormatter.format(beforeYesterday.timeInMillis, "yyyy-MM-dd") ==
            DateFormatter.format(this, "yyyy-MM-dd")
}

fun Long?.isTomorrow(): Boolean {
    val tomorrow = Calendar.getInstance()
    tomorrow.add(Calendar.DAY_OF_YEAR, 1)
    return DateFormatter.format(tomorrow.timeInMillis, "yyyy-MM-dd") ==
            DateFormatter.format(this, "yyyy-MM-dd")
}

fun Long?.isAfterTomorrow(): Boolean {
    val afterTomorrow = Calendar.getInstance()
    afterTomorrow.add(Calendar.DAY_OF_YEAR, 2)
    return DateFormatter.format(afterTomorrow.timeInMillis, "yyyy-MM-dd") ==
            DateFormatter.format(this, "yyyy-MM-dd")
}

/**
 * Receiver is in epoch seconds and is compared with the moment five days from now, so every
 * earlier timestamp, past ones included, gives true.
 */
fun Long?.isLessThan5Days(): Boolean {
    val matchDate = this
    if (matchDate != null) {
        val today = Calendar.getInstance()
        today.add(Calendar.DAY_OF_YEAR, 5)
        return matchDate <= today.timeInMillis / 1000
    }
    return false
}

/**
 * Receiver is in epoch seconds. Buckets are tried in order: today gives an empty title, then
 * yesterday, the day before, the past seven days, and anything older.
 */
fun Long?.toNewsHeaderTitle(): String {
    return if (this != null) {
        val dateSeconds = this

        val dateDayId = getDayId(dateSeconds)
        // daysAgo(0) subtracts one full DAY_IN_SECONDS, so this is the day id of 24 hours ago.
        val yesterDayId = daysAgo(0)
        val beforeYesterDayId = daysAgo(2)
        val lastWeekDayId = daysAgo(7)
        val milliSeconds = dateSeconds.toMilliSeconds()

        when {
            milliSeconds.isToday() -> ""
            dateDayId == yesterDayId -> getAppString(R.string.date_yesterday)
            dateDayId == beforeYesterDayId -> getAppString(R.string.day_before_yesterday)
            // Ids stay ordered across years: the last day of a year gives at most year*366+366,
            // which is below (year+1)*366+1.
            dateDayId > lastWeekDayId -> getAppString(R.string.date_past_week)
            else -> getAppString(R.string.date_earlier)
        }
    } else {
        ""
    }
}

private fun getCurrentSeconds(): Long = System.currentTimeMillis() / 1000

private fun Long?.daysAgo(days: Int? = null): Int {
    return if (days != null) {
        val daysInSeconds = if (days == 0) DAY_IN_SECONDS else DAY_IN_SECONDS * days
        getDayId(getCurrentSeconds() - daysInSeconds)
    } else {
        getDayId(getCurrentSeconds() - getCurrentSeconds())
    }
}

// Sortable day number: year * 366 + day of year
private fun getDayId(timestamp: Long? = null) = Calendar.getInstance().apply {
    // Timestamp is in seconds; without one the calendar keeps the current time.
    if (timestamp != null) {
        timeInMillis = timestamp * 1000
    }
}.run {
    val year = get(Calendar.YEAR)
    val day = get(Calendar.DAY_OF_YEAR)
    year * 366 + day
}

fun Long?.asCalendar(): Calendar {
    val calendar = Calendar.getInstance()
    if (this != null) calendar.timeInMillis = this
    return calendar
}

/**
 * Receiver is in epoch seconds, unlike asCalendar, which takes milliseconds. A blank zone name
 * falls back to Europe/Amsterdam.
 */
fun Long?.asCalendarWithTimeZone(timezone: String = "Europe/Amsterdam"): Calendar {
    val calendar = Calendar.getInstance(TimeZone.getTimeZone(timezone.takeIf { it.isNotBlank() } ?: "Europe/Amsterdam"))
    if (this != null) calendar.timeInMillis = this.toMilliSeconds()
    return calendar
}

/**
 * Receiver is in epoch seconds, read with the shared app zone offset.
 */
fun Long.toLocalDateTime(): LocalDateTime = LocalDateTime.ofEpochSecond(this, 0, appDateTimeZoneOffset)
fun Long.isNotEmpty() = this != 0L
fun Long.toMilliSeconds() = this * 1000L
