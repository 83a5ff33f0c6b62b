/*
 * Renders a vertically scrolling column of month grids and reports which month is at the top as
 * the user scrolls. HorizontalMonthsList makes one CalendarCell per month, and each cell wraps
 * Month with today's millis and the shared selectedDateMillis state. The months come from
 * monthsRange when it has entries; otherwise there are twelve per year of yearRange, counted from
 * January of its first year. A LaunchedEffect runs updateDisplayedMonth, which maps the first
 * visible index back to a month by the same rule, so the two index schemes must stay in step.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.ScrollAxisRange
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.verticalScrollAxisRange
import nl.ralrara.datePicker.data.CalendarDate
import nl.ralrara.datePicker.data.CalendarModel
import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.DatePickerCalendarModel
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle
import nl.ralrara.datePicker.domain.SelectableDates
import nl.ralrara.font.openSansRegular_14
import java.util.Locale

@Composable
internal fun HorizontalMonthsList(
    lazyListState: LazyListState,
    selectedDateMillis: MutableState<Long>,
    datePickerCalendarModel: DatePickerCalendarModel,
    monthsRange: List<CalendarMonth> = emptyList(),
    yearRange: IntRange,
    selectableDates: SelectableDates,
    isSystemInDarkTheme: Boolean,
    textStyles: PxrDatePickerTextStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (selectedDateMillis: Long?) -> Unit,
    onDisplayedMonthChange: (dateInMillis: Long?) -> Unit,
) {
    val today = datePickerCalendarModel.today
    // Computed again only when yearRange changes. It is the base month that plusMonths offsets in
    // the fallback branch and matches the start month that updateDisplayedMonth assumes.
    val firstMonth = remember(yearRange) {
        datePickerCalendarModel.getMonth(yearRange.first, month = 1)
    }

    ProvideTextStyle(openSansRegular_14) {
        LazyColumn(
            state = lazyListState,
            modifier = Modifier.semantics {
                verticalScrollAxisRange = ScrollAxisRange(value = { 0f }, maxValue = { 0f })
            }
        ) {
            // A non-empty monthsRange takes priority, and yearRange then plays no part in which
            // items are listed.
            if (monthsRange.isNotEmpty()) {
                items(monthsRange) { month ->
                    CalendarCell(
                        month = month,
                        modifier = Modifier.fillParentMaxWidth(),
                        date = today,
                        locale = datePickerCalendarModel.locale,
                        isSystemInDarkTheme = isSystemInDarkTheme,
                        selectedDateMillis = selectedDateMillis,
                        selectableDates = selectableDates,
                        textStyles = textStyles,
                        colors = colors,
                        onDateSelectionChange = onDateSelectionChange,
                    )
                }
            } else {
                // Item nth is nth months after January of yearRange.first. For 2020..2021 there
                // are 24 items, and index 13 is February 2021.
                items(numberOfMonthsInRange(yearRange)) { nth ->
                    CalendarCell(
                        modifier = Modifier.fillParentMaxWidth(),
                        month = datePickerCalendarModel.plusMonths(firstMonth, nth),
                        date = today,
                        locale = datePickerCalendarModel.locale,
                        isSystemInDarkTheme = isSystemInDarkTheme,
                        selectedDateMillis = selectedDateMillis,
                        selectableDates = selectableDates,
                        textStyles = textStyles,
                        colors = colors,
                        onDateSelectionChange = onDateSelectionChange,
                    )
                }
            }
        }
    }
    // Collection restarts when the list state, model or ranges change; the callback is always the
    // latest one passed.
    val currentOnDisplayedMonthChange = rememberUpdatedState(onDisplayedMonthChange)
    // Each time one of these keys changes, the running collection is cancelled and a new one
    // starts with the new values.
    LaunchedEffect(lazyListState, datePickerCalendarModel, yearRange, monthsRange) {
        updateDisplayedMonth(lazyListState, { currentOnDisplayedMonthChange.value(it) }, datePickerCalendarModel, yearRange, monthsRange)
    }
}

/**
 * Fills the given modifier's area with one Month aligned to the top start. The selected date state
 * is passed on as Month's startDateMillis, and endDateMillis is null unless a caller sets it.
 */
@Composable
private fun CalendarCell(
    modifier: Modifier,
    month: CalendarMonth,
    date: CalendarDate,
    locale: Locale,
    isSystemInDarkTheme: Boolean,
    selectedDateMillis: MutableState<Long>,
    endDateMillis: Long? = null,
    selectableDates: SelectableDates,
    textStyles: PxrDatePickerTextStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (selectedDateMillis: Long?) -> Unit,
) {
    Box(modifier, contentAlignment = Alignment.TopStart) {
        Month(
            month = month,
            todayMillis = date.utcTimeMillis,
            locale = locale,
            isSystemInDarkTheme = isSystemInDarkTheme,
            startDateMillis = selectedDateMillis,
            endDateMillis = endDateMillis,
            selectableDates = selectableDates,
            textStyles = textStyles,
            colors = colors,
            onDateSelectionChange = onDateSelectionChange
        )
    }
}

/**
 * Gives twelve items per year, counting both ends of the range: 2020..2022 gives (2022 - 2020 + 1)
 * * 12 = 36. An empty range such as 2021..2020 gives 0.
 */
fun numberOfMonthsInRange(yearRange: IntRange): Int {
    return (yearRange.last - yearRange.first + 1) * 12
}

// Reports the month of the first visible list item whenever it changes.
private suspend fun updateDisplayedMonth(
    lazyListState: LazyListState,
    onDisplayedMonthChange: (dateInMillis: Long?) -> Unit,
    calendarModel: CalendarModel,
    yearRange: IntRange,
    monthsRange: List<CalendarMonth>,
) {
    // snapshotFlow emits the current index at once and then only when it changes, so the callback
    // runs on the first load and after each change of the top month. The collection only ends when
    // the LaunchedEffect cancels it.
    snapshotFlow { lazyListState.firstVisibleItemIndex }.collect {
        // With a monthsRange the index is its position there, as in the list above. Otherwise it
        // counts months from January of yearRange.first, twelve per year: index 14 gives year
        // offset 1 and month 3, March.
        if (monthsRange.isNotEmpty()) {
            onDisplayedMonthChange(monthsRange[lazyListState.firstVisibleItemIndex].utcTimeMillis)
        } else {
            // Integer division and remainder split a flat month count into years past
            // yearRange.first and a 1-based month.
            val year = lazyListState.firstVisibleItemIndex / 12
            val month = lazyListState.firstVisibleItemIndex % 12 + 1
            onDisplayedMonthChange(calendarModel.getMonth(yearRange.first + year, month).utcTimeMillis)
        }
    }
}
