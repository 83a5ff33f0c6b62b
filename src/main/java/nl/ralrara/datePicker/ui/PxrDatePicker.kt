/*
 * Renders a date picker from a PxrDatePickerState by building a calendar model for its locale and
 * keeping a local holder for the selected date. It places SwitchableDateEntryContent inside
 * DateEntryContainer and passes the styles, colors and dark-theme flag unchanged to both. The
 * selection callback also goes to both, while month navigation from the content is written back
 * into the state's displayedMonthMillis.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.ralrara.datePicker.data.DatePickerCalendarModel
import nl.ralrara.datePicker.data.PxrDatePickerState
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerDefaults
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle

@Composable
fun PxrDatePicker(
    state: PxrDatePickerState,
    modifier: Modifier = Modifier,
    containerMinWidth: Dp = 300.dp,
    inDarkTheme: Boolean = isSystemInDarkTheme(),
    datePickerTextStyles: PxrDatePickerTextStyle = PxrDatePickerDefaults.textStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long?) -> Unit,
) {
    val locale = state.selectedLocale
    // Keyed on locale, so the model is rebuilt only when the state's locale changes, not on every
    // recomposition.
    val calendarModel = remember(locale) {
        DatePickerCalendarModel.create(locale = state.selectedLocale)
    }

    // This remember has no key, so it reads state.selectedDateMillis only on first composition,
    // and later changes to that field do not reset this holder.
    val selectedDate = remember { mutableStateOf(state.selectedDateMillis) }
    // Running on the state lets displayedMonthMillis, monthsRangeFromNow, yearRange and
    // selectableDates be read without a prefix.
    state.run {
        DateEntryContainer(
            modifier = modifier,
            containerMinWidth = containerMinWidth,
            inDarkTheme = inDarkTheme,
            style = datePickerTextStyles,
            colors = colors,
            onDateSelectionChange = onDateSelectionChange,
        ) {
            // onDates is remembered per state instance, so its identity stays the same across
            // recompositions, and it stores the new month millis into the state.
            SwitchableDateEntryContent(
                selectedDate = selectedDate,
                displayedMonth = displayedMonthMillis,
                monthsRangeFromNow = monthsRangeFromNow,
                calendarModel = calendarModel,
                yearRange = yearRange,
                selectableDates = selectableDates,
                inDarkTheme = inDarkTheme,
                textStyles = datePickerTextStyles,
                colors = colors,
                onDateSelectionChange = onDateSelectionChange,
                onDates = remember(state) {
                    { newDate ->
                        state.displayedMonthMillis = newDate
                    }
                }
            )
        }
    }

}
