/*
 * Renders one month of a date picker as a header above a fixed grid of day slots. The grid holds
 * DaysInWeek × MaxCalendarRows slots. Slots inside the month become clickable Day cells, and the
 * rest become blank spacers. Each day's millis come from the month's start and are compared with
 * today, the start selection and the optional end selection to choose its look. A click moves a
 * local highlight and reports the day's millis through onDateSelectionChange, while the caller
 * owns the selection itself.
 */
package nl.ralrara.datePicker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import java.time.LocalDate
import java.util.Locale

import nl.ralrara.datePicker.data.CalendarMonth
import nl.ralrara.datePicker.data.constants.DaysInWeek
import nl.ralrara.datePicker.data.constants.MaxCalendarRows
import nl.ralrara.datePicker.data.constants.MillisecondsIn24Hours
import nl.ralrara.datePicker.data.constants.recommendedSizeForAccessibility
import nl.ralrara.datePicker.data.constants.weekdaysFrameRecommendedSizeForAccessibility
import nl.ralrara.datePicker.domain.PxrDatePickerColors
import nl.ralrara.datePicker.domain.PxrDatePickerTextStyle
import nl.ralrara.datePicker.domain.SelectableDates
import nl.ralrara.datePicker.domain.extensions.asLocalDate

/**
 * startDateMillis is only read here, never written. Reading its value subscribes this month to
 * selection changes, and every update goes out through onDateSelectionChange.
 */
@Composable
internal fun Month(
    month: CalendarMonth,
    todayMillis: Long,
    locale: Locale,
    isSystemInDarkTheme: Boolean,
    startDateMillis: MutableState<Long>,
    endDateMillis: Long?,
    selectableDates: SelectableDates,
    textStyles: PxrDatePickerTextStyle,
    colors: PxrDatePickerColors,
    onDateSelectionChange: (Long) -> Unit
) {
    // Used as both the width and the height of the spacer placed in each slot outside the month.
    val minSize = weekdaysFrameRecommendedSizeForAccessibility

    // Selected date.
    val currentDate = remember(startDateMillis.value, endDateMillis) {
        // Keyed on the selection, so a change made here or elsewhere resets this highlight in
        // every month. Between such changes only clicks move it.
        mutableStateOf(
            startDateMillis.value.asLocalDate()
        )
    }

    // Local variables for shorter code.
    val startDateUtcTimeMillis = month.utcTimeMillis
    // This is the grid slot that holds day 1, and the slots before it stay blank. With an offset
    // of 3, slots 0 to 2 are spacers and slot 3 shows day 1.
    val firstDayOfMonthOffset = month.indexOfFirstDayOfMonth
    // The slot count is fixed, so every month draws MaxCalendarRows rows whatever its offset and
    // length. The Column's required height is sized to that same row count.
    val daysForEvenGrid = DaysInWeek * MaxCalendarRows


    Column(
        modifier = Modifier
            .requiredHeight(recommendedSizeForAccessibility * MaxCalendarRows)
            .then(Modifier)
            .padding(bottom = 8.dp)
            .background(
                if (isSystemInDarkTheme)
                    colors.calendarFrameBackgroundColorDarkTheme
                else
                    colors.calendarFrameBackgroundColor
            ),
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.Start
    ) {
        // The header sits in the same Column as the rows, so SpaceEvenly spaces it together with
        // them.
        MonthHeader(
            month = month,
            isSystemInDarkTheme = isSystemInDarkTheme,
            locale = locale,
            textStyles = textStyles
        )

        // Start of month framing of days.
        for (i in 0..<daysForEvenGrid step DaysInWeek) {
            // i is the first slot of this row and steps by DaysInWeek, so each Row draws one week.
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (j in 0..<DaysInWeek) {
                    val dayCell = i + j

                    // A slot is a real day only in the half-open range from offset to offset +
                    // numberOfDays. For an offset of 3 and a 30-day month, slots 3 to 32 are days
                    // 1 to 30, and slots 33 onward are spacers.
                    if (dayCell >= firstDayOfMonthOffset && dayCell < firstDayOfMonthOffset + month.numberOfDays) {
                        // dayNumber is zero-based, hence the + 1 both for the day of month and for
                        // the cell text.
                        val dayNumber = dayCell - firstDayOfMonthOffset
                        val date = LocalDate.of(month.year, month.month, dayNumber + 1)
                        if (currentDate.value.isEqual(date)) {
                            currentDate.value = date
                        }

                        // 86 400 000 ms in a day.
                        val dateInMillis = startDateUtcTimeMillis + dayNumber * MillisecondsIn24Hours
                        // These checks use exact equality on millis, so a selection lights up only
                        // when its value equals this day's start value. For example, day 5 is
                        // utcTimeMillis + 4 × MillisecondsIn24Hours, and a time later that day
                        // does not match.
                        val isTodaySelected = dateInMillis == todayMillis
                        val isDaySelected = dateInMillis == startDateMillis.value
                        val isEndSelected = endDateMillis != null && dateInMillis == endDateMillis
                        // A day counts as selected when it is either end of the range. Days
                        // between the start and the end are not marked here.
                        val isSelected = isDaySelected || isEndSelected
                        val isCurrentDay = currentDate.value.isEqual(date)
                        // The result is remembered per dateInMillis, so the checks run once per
                        // day slot. They are not re-run for a new selectableDates while the day
                        // stays the same.
                        val isDaySelectable = remember(dateInMillis) {
                            // Check Year.
                            if (!selectableDates.isSelectableYear(month.year)) {
                                // A rejected year settles the result without asking about the
                                // individual day.
                                return@remember false
                            }
                            // Check Day.
                            selectableDates.isSelectableDate(dateInMillis)
                        }

                        // The onClick moves the highlight first, so this month redraws it at once.
                        // The caller then gets the millis, and a changed selection resets
                        // currentDate through its remember keys.
                        Day(
                            modifier = Modifier,
                            selected = isSelected,
                            cellSelected = isCurrentDay,
                            isInDarkTheme = isSystemInDarkTheme,
                            onClick = {
                                // Update the current date.
                                currentDate.value = dateInMillis.asLocalDate()

                                // Handle click.
                                onDateSelectionChange(dateInMillis)
                            },
                            enabled = isDaySelectable,
                            today = isTodaySelected,
                            description = "",
                            colors = colors
                        ) { selected ->
                            if (isTodaySelected) {
                                // Today keeps its own cell style whether or not it is selected.
                                // The selected flag is supplied by Day.
                                TodayCell(
                                    selected,
                                    text = (dayNumber + 1).toString(),
                                    isSystemInDarkTheme = isSystemInDarkTheme,
                                    textStyles = textStyles
                                )
                            } else {
                                DayCell(
                                    selected,
                                    text = (dayNumber + 1).toString(),
                                    isSystemInDarkTheme = isSystemInDarkTheme,
                                    textStyles = textStyles
                                )
                            }
                        }
                    } else {
                        // Leading and trailing slots outside the month still take up space, which
                        // keeps the columns of each row lined up.
                        Spacer(
                            modifier = Modifier.requiredSize(minSize, minSize)
                        )
                    }
                }
            }
        }

    }
}
