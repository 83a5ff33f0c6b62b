/*
 * Formats a timestamp, or the current time, with a pattern, and names a weekday from its
 * locale-based number; failures give blank strings instead of exceptions.
 */
package nl.ralrara.datePicker.domain

import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.WeekFields
import java.util.Calendar
import java.util.Locale

import kotlin.jvm.JvmStatic

import nl.ralrara.datePicker.data.constants.BLANK_STRING
import nl.ralrara.datePicker.data.constants.YYYY

object Dateformatter {
  @JvmStatic
  fun format(
    timeStamp: Long? = null,
    pattern: String,
  ): String {
    // Without a timestamp, the calendar keeps the current time.
    val cal = Calendar.getInstance().apply {
      timeStamp?.let {
        timeInMillis = it
      }
    }
    return try {
      // "Y" is formatted as the calendar year
      val date = when (pattern) {
        Y -> {
          SimpleDateFormat(YYYY)
        }

        else -> {
          SimpleDateFormat(pattern)
        }
      }.format(cal.time)
      date.trim()
    } catch (e: Exception) {
      // Any formatting failure, such as an invalid pattern, returns an empty string.
      return BLANK_STRING
    }
  }

  fun getDayOfTheWeek(
    localDate: LocalDate,
    locale: Locale,
    dayOfWeekNumber: Int,
  ): Pair<String, String> =
    if (dayOfWeekNumber in 0..7) {
      // The number sets the locale's day-of-week field, so 1 is Sunday in Locale.US but Monday in
      // Locale.GERMANY.
      DateTimeFormatter
        .ofPattern(
          EEEE,
          locale,
        ).format(localDate.with(WeekFields.of(locale).dayOfWeek(), dayOfWeekNumber.toLong()))
        .let {
          // Pairs the full name with its first character, for example Monday to M.
          it to (it.firstOrNull()?.toString() ?: BLANK_STRING)
        }
    } else {
      BLANK_STRING to BLANK_STRING
    }
}
