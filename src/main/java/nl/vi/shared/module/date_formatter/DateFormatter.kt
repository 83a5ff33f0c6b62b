/*
 * Turns timestamps into display text for matches and articles. It does this through a generic
 * pattern formatter, lazily built Dutch-locale SimpleDateFormat and DateTimeFormatter instances,
 * and helpers that pick a relative day label. The relative helpers convert their input with
 * toMilliSeconds, test it against day checks in a fixed order and read labels through
 * getAppString. Each lazy formatter is created on first access; PUBLICATION mode lets concurrent
 * first callers each build one while only the first stored value is kept.
 */
package nl.vi.shared.module.date_formatter

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.extensions.asCalendarWithTimeZone
import nl.vi.extensions.isAfterTomorrow
import nl.vi.extensions.isBeforeYesterday
import nl.vi.extensions.isLessThan5Days
import nl.vi.extensions.isTomorrow
import nl.vi.extensions.isToday
import nl.vi.extensions.isYesterday
import nl.vi.extensions.toCapitalizeString
import nl.vi.extensions.toMilliSeconds
import nl.vi.shared.util.appDateTimeZoneOffset

/**
 * Formatter object to convert date from different type/format
 */

object DateFormatter : AppUtilities {

    //
    // Formats with timestamp
    //

    /**
     * Formats a timestamp in milliseconds with the given pattern; "Y" is treated as "yyyy".
     * Returns an empty string when the timestamp is null, the pattern is blank or formatting fails.
     */
    @JvmStatic
    fun format(timeStamp: Long? = null, pattern: String) = when {
        // Null input and a blank pattern return an empty string before any formatter is built.
        timeStamp == null -> ""
        pattern.isBlank() -> ""
        else -> try {
            // Integer division drops the milliseconds, so 1_700_000_123_456 becomes second
            // 1_700_000_123 with nanos 0. A lone "Y" would be the week-based year in
            // DateTimeFormatter, so it is swapped for "yyyy". An invalid pattern or out-of-range
            // value throws and is caught below, giving "".
            LocalDateTime.ofEpochSecond(timeStamp / 1000, 0, appDateTimeZoneOffset)
                .format(DateTimeFormatter.ofPattern(if (pattern == "Y") "yyyy" else pattern))
                .trim()
        } catch (e: Exception) {
            ""
        }
    }

    //
    // Custom formats
    //

    @JvmStatic
    fun formatToLiveMatch(timeStamp: Long? = null) = LIVE_MATCH_DATE_FORMAT.format(timeStamp.toMilliSeconds()).toCapitalizeString()

    /**
     * The result and fixture formatters share this shape: convert with toMilliSeconds, format with
     * the Dutch pattern, then pass the text through toCapitalizeString.
     */
    @JvmStatic
    fun formatToMatchResult(timeStamp: Long? = null) = MATCH_RESULT_FORMAT.format(timeStamp.toMilliSeconds()).toCapitalizeString()

    @JvmStatic
    fun formatToMatchFixture(timeStamp: Long? = null) = MATCH_DATE_FORMAT_FIXTURE.format(timeStamp.toMilliSeconds()).toCapitalizeString()

    /**
     * A null timestamp gives an empty string.
     */
    fun formatToKickoffTime(timestamp: Long?): String {
        return timestamp?.let {
            val date = it.asCalendarWithTimeZone().time
            // "%tk" is the 24-hour hour without padding, while "%tM" pads minutes, so 9:05 prints
            // as "9:05", unlike "HH:mm" which gives "09:05".
            String.format("%tk:%tM", date, date)
        } ?: ""
    }

    //
    // Match formats
    //

    val LIVE_MATCH_DATE_FORMAT by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("HH:mm", Locale.forLanguageTag("nl-NL")) }

    val MATCH_RESULT_FORMAT by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("EE d MMM, HH:mm", Locale.forLanguageTag("nl-NL")) }

    /**
     * Same pattern as MATCH_RESULT_FORMAT, but as a DateTimeFormatter for java.time values; the
     * legacy one takes a Date or a millisecond number.
     */
    val MATCH_RESULT_FORMAT_V2 by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("EE d MMM, HH:mm", Locale.forLanguageTag("nl-NL")) }

    val MATCH_DATE_FORMAT_FIXTURE by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("EEEE d MMMM", Locale.forLanguageTag("nl-NL")) }

    //
    // Cached formats
    //

    val MATCH_DATE_DAY_MONTH: SimpleDateFormat by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("d MMM", Locale.forLanguageTag("nl-NL")) }

    val MATCH_DATE_DAY_MONTH_V2: java.time.format.DateTimeFormatter by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("d MMM", Locale.forLanguageTag("nl-NL")) }

    val DAY_MONTH_YEAR by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("dd-MM-yyyy", Locale.forLanguageTag("nl-NL")) }

    val YEAR_MONTH_DAY by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("yyyy-MM-dd", Locale.forLanguageTag("nl-NL")) }

    val WEEK_DAY_FORMAT by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("EEEE", Locale.forLanguageTag("nl-NL")) }

    val WEEK_DAY_FORMAT_V2 by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("EEEE", Locale.forLanguageTag("nl-NL")) }

    val MONTH by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("MMM", Locale.forLanguageTag("nl-NL")) }

    val MONTH_V2 by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("MMM", Locale.forLanguageTag("nl-NL")) }

    val YEAR by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("yyyy", Locale.forLanguageTag("nl-NL")) }

    val DAY by lazy(LazyThreadSafetyMode.PUBLICATION) { SimpleDateFormat("d", Locale.forLanguageTag("nl-NL")) }

    val DAY_V2 by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("d", Locale.forLanguageTag("nl-NL")) }

    val TIME_HOUR_MINUTE by lazy(LazyThreadSafetyMode.PUBLICATION) { DateTimeFormatter.ofPattern("HH:mm", Locale.forLanguageTag("nl-NL")) }

    //
    // Format and Style matches (Now, Next, Past, Tomorrow, Yesterday)
    //

    /**
     * For today only the time of the match is shown,
     * otherwise the week day string followed by the time
     */
    fun getNewsMatchDate(timeStamp: Long) = if (timeStamp.toMilliSeconds().isToday()) {
        // Today yields only the time, e.g. "20:45"; any other day puts the label from
        // getWeekDayString and a space before it.
        getTimeString(timeStamp)
    } else {
        "${getWeekDayString(timeStamp)} ${getTimeString(timeStamp)}"
    }

    fun getWeekDayString(timeStamp: Long): String {
        val calendar = timeStamp.toMilliSeconds()
        // Branches are tested top to bottom and the first true one wins, so the named-day labels
        // take priority over the week-day branch, and a value matching none falls back to day and
        // short month in uppercase.
        return when {
            calendar.isToday() -> getAppString(R.string.date_today)
            calendar.isYesterday() -> getAppString(R.string.date_yesterday)
            calendar.isBeforeYesterday() -> (getAppString(R.string.day_before_yesterday))
            calendar.isTomorrow() -> getAppString(R.string.date_tomorrow)
            calendar.isAfterTomorrow() -> getAppString(R.string.date_day_after_tomorrow)
            // Within five days, show the week day
            calendar.isLessThan5Days() -> WEEK_DAY_FORMAT.format(Date(calendar))
            else -> MATCH_DATE_DAY_MONTH.format(Date(calendar)).uppercase()
        }
    }

    fun getArticlePublishDate(timeStamp: Long): String {
        val calendar = timeStamp.toMilliSeconds()
        // The converted value goes back into format, which divides it by 1000; the colon is then
        // swapped for a dot, so "14:05" becomes "14.05".
        val time = format(calendar, "HH:mm").replace(":", ".")
        // For other days DAY, MONTH and YEAR each receive the value as a Number, which DateFormat
        // treats as epoch milliseconds, and the joined text is lowercased.
        val date = when {
            calendar.isToday() -> getAppString(R.string.date_today)
            else -> "${DAY.format(calendar)} ${MONTH.format(calendar)} ${YEAR.format(calendar)}".lowercase()
        }
        // Time comes first, so the result reads like "14.05, " followed by the date label.
        return "$time, $date"
    }

    fun getTimeString(timestamp: Long) : String {
        val date = timestamp.asCalendarWithTimeZone().time
        // Same "%tk:%tM" layout as formatToKickoffTime, but the input here cannot be null.
        return String.format("%tk:%tM", date, date)
    }
}
