/*
 * Renders the title row above one month, such as a localized month name followed by the year. It
 * builds a date on the first of the month and formats the full month name in the given locale. It
 * then runs the name through capitalizeFirst, appends the year and, if requested, uppercases the
 * whole label. The text style is chosen by the dark-theme flag.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.constants.PADDING_16
import nl.ralrara.datePicker.data.constants.PADDING_20
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle
import nl.ralrara.datePicker.domain.extensions.capitalizeFirst

@Composable
internal fun MonthHeader(month: CalendarMonth, isSystemInDarkTheme: Boolean, locale: Locale, textStyles: PxrDatePickerTextStyle) {
    // Day 1 exists in every month, so this throws only if month.month lies outside 1..12.
    val date = LocalDate.of(month.year, month.month, 1)
    // Only the month field is formatted, so the year and day of date play no part in monthName.
    val monthName = DateTimeFormatter.ofPattern("MMMM", locale).format(date.month)
    Row(
        modifier = Modifier.padding(
            start = PADDING_20,
            bottom = PADDING_16
        ),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        var labelText = "${monthName.capitalizeFirst()} ${month.year}"
        // uppercase() uses the invariant locale rather than locale, so the all-caps label ignores
        // language-specific casing rules.
        if (textStyles.displayedMonthTextAllCaps) {
            labelText = labelText.uppercase()
        }
        Text(
            text = labelText,
            style = if (isSystemInDarkTheme) textStyles.displayedMonthTextStyleDarkMode else textStyles.displayedMonthTextStyle
        )
    }
}
