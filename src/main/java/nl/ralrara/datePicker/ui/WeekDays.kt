/*
 * Draws a single row of weekday labels for the calendar header, starting from the model's first
 * day of the week. The model's weekday list is rotated into display order, and each entry becomes
 * a fixed-size, centered cell. The pair's first value is what screen readers announce, and the
 * second value is the visible label. The dark-theme flag chooses between the light and dark frame
 * colors and text styles.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import kotlin.Pair
import nl.ralrara.datePicker.data.DatePickerCalendarModel
import nl.ralrara.datePicker.data.constants.recommendedSizeForAccessibility
import nl.ralrara.datePicker.data.constants.weekdaysFrameRecommendedSizeForAccessibility
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle

/**
 * Shows the weekdays names on the top of the calendar
 * The colors and the text style customizable with parameters
 * [colors] and [textStyles]
 */
@Composable
internal fun WeekDays(
    datePickerCalendarModel: DatePickerCalendarModel,
    isSystemInDarkTheme: Boolean,
    colors: PxrDatePickerColors,
    textStyles: PxrDatePickerTextStyle,
) {
    val firstDayofWeek = datePickerCalendarModel.firstDayOfWeek
    val weekdays = datePickerCalendarModel.weekdayNames

    // firstDayOfWeek is treated as a 1-based position in weekdayNames, so it must lie between 1
    // and the list size; for example, with seven names and a value of 2, indices 1 through 6 are
    // added, then index 0.
    val orderedWeekDays = mutableListOf<Pair<String, String>>()
    for (i in firstDayofWeek - 1 until weekdays.size) {
        orderedWeekDays.add(weekdays[i])
    }
    // Appends the entries that come before the start day; when firstDayOfWeek is 1 this range is
    // empty and the list keeps its original order.
    for (i in 0 until firstDayofWeek - 1) {
        orderedWeekDays.add(weekdays[i])
    }

    Row(
        modifier = Modifier
            .defaultMinSize(minHeight = recommendedSizeForAccessibility)
            .fillMaxWidth()
            .background(
                if (isSystemInDarkTheme) colors.weekDaysFrameColorDarkTheme
                else colors.weekDaysFrameColor
            ),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        orderedWeekDays.forEach { day ->
            Box(
                modifier = Modifier
                    .clearAndSetSemantics { this.contentDescription = day.first }
                    .size(
                        width = weekdaysFrameRecommendedSizeForAccessibility,
                        height = recommendedSizeForAccessibility
                    ),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    if (textStyles.weekDaysTexAllCaps) day.second.uppercase() else day.second,
                    textAlign = TextAlign.Center,
                    style = if (isSystemInDarkTheme) textStyles.weekDaysTextStyleDarkMode else textStyles.weekDaysTextStyle,
                    modifier = Modifier
                        .wrapContentSize()
                )
            }
        }
    }
}
