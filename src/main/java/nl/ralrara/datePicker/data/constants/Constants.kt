/*
 * Shared sizes, paddings, calendar grid limits and pattern strings for the date picker.
 */
package nl.ralrara.datePicker.data.constants

import androidx.compose.ui.unit.dp

const val BLANK_STRING = ""
const val MaxCalendarRows = 6
const val DaysInWeek = 7
const val YYYY = "yyyy"
/**
 * 24 * 60 * 60 * 1000 gives 86,400,000 milliseconds, and the L suffix keeps the product a Long.
 */
const val MillisecondsIn24Hours = 24 * 60 * 60 * 1000L

val DatePickerHorizontalPadding = 12.dp
val weekdaysFrameRecommendedSizeForAccessibility = 48.dp
val recommendedSizeForAccessibility = 58.dp
val PADDING_8 = 8.dp
val PADDING_16 = 16.dp
val PADDING_20 = 20.dp
