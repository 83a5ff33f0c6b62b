/*
 * Lays out the weekday row above a horizontal month list that uses one LazyListState. The first
 * visible month is computed once, and scrolling reports each displayed month to onDates.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import nl.ralrara.datePicker.data.DatePickerCalendarModel
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle
import nl.ralrara.datePicker.domain.SelectableDates
import nl.ralrara.datePicker.domain.extensions.createMonthsRangeList

/**
 * The weekday names above the scrolling list of months. With monthsRangeFromNow the list holds the
 * months around the current one and opens on it; without, it holds every month of yearRange and
 * opens on the displayed month.
 */
@Composable
internal fun SwitchableDateEntryContent(
    selectedDate: MutableState<Long>,
    displayedMonth: Long,
    monthsRangeFromNow: Int?,
    calendarModel: DatePickerCalendarModel,
    yearRange: IntRange,
    selectableDates: SelectableDates,
    inDarkTheme: Boolean,
    textStyles: PxrDatePickerTextStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long?) -> Unit,
    onDates: (Long) -> Unit
) {
    // Keyed on monthsRangeFromNow, so the month list and its start index are rebuilt only when
    // that value changes.
    val (monthsRange, startIndex) = remember(monthsRangeFromNow) {
        calendarModel.createMonthsRangeList(monthsRangeFromNow)
    }
    // With an empty range list, the index is counted from the start of yearRange instead.
    val firstIndex = if (monthsRange.isNotEmpty()) {
        startIndex
    } else {
        val month = calendarModel.getMonth(displayedMonth)
        ((month.year - yearRange.first) * 12 + month.month - 1).coerceAtLeast(0)
    }
    // The initial index is read only when the state is first created; later changes to firstIndex
    // do not scroll the list.
    val lazyListState = rememberLazyListState(initialFirstVisibleItemIndex = firstIndex)

    Column {
        WeekDays(
            datePickerCalendarModel = calendarModel,
            isSystemInDarkTheme = inDarkTheme,
            colors = colors,
            textStyles = textStyles
        )
        HorizontalMonthsList(
            lazyListState = lazyListState,
            selectedDateMillis = selectedDate,
            datePickerCalendarModel = calendarModel,
            monthsRange = monthsRange,
            yearRange = yearRange,
            selectableDates = selectableDates,
            isSystemInDarkTheme = inDarkTheme,
            textStyles = textStyles,
            colors = colors,
            onDateSelectionChange = onDateSelectionChange,
            onDisplayedMonthChange = { dateInMillis -> dateInMillis?.let(onDates) }
        )
    }
}
