package nl.ralrara.datePicker.data

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

import java.util.Locale

import nl.ralrara.datePicker.domain.PxrDatePickerDefaults
import nl.ralrara.datePicker.domain.SelectableDates

/**
 * Represents the state of a [PxrDatePicker]
 */
@ExperimentalMaterial3Api
sealed interface PxrDatePickerState {
    /**
     * Holds the locale used for the input format/pattern and content as well
     * as the locale to use of other locale-specific configuration.
     */
    val selectedLocale: Locale

    /**
     * The system time in milliseconds that corresponds to the current month to be displayed in the date picker.
     */
    var displayedMonthMillis: Long

    /**
     * The system time in milliseconds that corresponds to the selected date in the date picker.
     */
    var selectedDateMillis: Long

    /**
     * A range of years that enables navigation from the year picker to the chosen year in the date picker.
     *
     * Years outside this range will be disabled for selection from the year picker.
     */
    val yearRange: IntRange

    /**
     * Inclusive value on an min or max of months in the past or future
     */
    val monthsRangeFromNow: Int?

    /**
     * An object that defines which dates can be selected by the user.
     *
     * Dates outside of this range will be disabled for selection from the date picker.
     */
    val selectableDates: SelectableDates
}

/**
 * Function to remember the [PxrDatePickerState] state for a [PxrDatePicker]
 *
 * @param initialSelectedDateMillis The system time in milliseconds that corresponds to the date to be
 * pre-selected in the date picker when it's first shown.
 * @param initialDisplayedMonthMillis The system time in milliseconds that corresponds to the current
 * month to be displayed in the date picker.
 * @param displayMonthsInPastAndFuture A number that enables navigation from the date picker (future and past)
 * to the chosen number in the date picker
 * @param yearRange A range of years that enables navigation from the year picker to the chosen
 * year in the date picker.
 * @param locale The date picker [Locale]
 * @param selectableDates An object that defines which dates can be selected by the user.
 */
@ExperimentalMaterial3Api
@Composable
fun rememberPXRDatePickerState(
    initialSelectedDateMillis: Long? = null,
    initialDisplayedMonthMillis: Long? = initialSelectedDateMillis,
    displayMonthsInPastAndFuture: Int? = PxrDatePickerDefaults.monthsRangeFromNow,
    yearRange: IntRange = PxrDatePickerDefaults.yearRange,
    locale: Locale = PxrDatePickerDefaults.locale,
    selectableDates: SelectableDates = PxrDatePickerDefaults.allDates
): PxrDatePickerState = rememberSaveable(
    saver = PxrDatePickerStateImplementation.Saver(
        selectableDates = selectableDates,
        locale = locale
    )
) {
    // The initializer runs only when there is no saved state to restore. rememberSaveable has no
    // keys here, so later changes to these arguments do not rebuild the state.
    // initialDisplayedMonthMillis defaults to initialSelectedDateMillis, so both are null when
    // neither is given. The saver receives selectableDates and locale from this call, so a
    // restored state uses the values passed in at restore time.
    PxrDatePickerStateImplementation(
        initialSelectedDateMillis = initialSelectedDateMillis,
        initialDisplayedMonthMillis = initialDisplayedMonthMillis,
        monthsRange = displayMonthsInPastAndFuture,
        yearRange = yearRange,
        selectableDates = selectableDates,
        locale = locale
    )
}
