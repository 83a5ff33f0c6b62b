/*
 * Date picker state that holds the selected date and the displayed month as Compose long state, so
 * reads during composition recompose when either changes. Both start from the constructor
 * arguments after passing through the calendar model, and the Saver carries them across
 * recreation.
 */
package nl.ralrara.datePicker.data

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import java.util.Locale
import nl.ralrara.datePicker.domain.SelectableDates

@ExperimentalMaterial3Api
internal class PxrDatePickerStateImplementation(
    initialSelectedDateMillis: Long?,
    initialDisplayedMonthMillis: Long?,
    monthsRange: Int?,
    override val yearRange: IntRange,
    override val selectableDates: SelectableDates,
    locale: Locale,
) : PxrDatePickerState {

    private val calendarModel = DatePickerCalendarModel.create(locale)

    override val selectedLocale: Locale = locale

    override val monthsRangeFromNow: Int? = monthsRange

    /**
     * A given start date is snapped to a canonical date with getCanonicalDate; null selects today.
     */
    override var selectedDateMillis: Long by mutableLongStateOf(
        initialSelectedDateMillis?.let { calendarModel.getCanonicalDate(it).utcTimeMillis }
            ?: calendarModel.today.utcTimeMillis
    )

    /**
     * Initialised from selectedDateMillis, so it must stay declared after it. When no displayed
     * month is given, the picker opens on the month of the selection.
     */
    override var displayedMonthMillis: Long by mutableLongStateOf(
        calendarModel.getMonth(initialDisplayedMonthMillis ?: selectedDateMillis).utcTimeMillis
    )

    companion object {
        fun Saver(
            selectableDates: SelectableDates,
            locale: Locale
        ): Saver<PxrDatePickerStateImplementation, Any> = listSaver(
            save = {
                listOf(
                    it.selectedDateMillis,
                    it.displayedMonthMillis,
                    it.monthsRangeFromNow,
                    it.yearRange.first,
                    it.yearRange.last
                )
            },
            restore = { value ->
                PxrDatePickerStateImplementation(
                    initialSelectedDateMillis = value[0] as Long,
                    initialDisplayedMonthMillis = value[1] as Long,
                    monthsRange = value[2] as Int?,
                    yearRange = IntRange(value[3] as Int, value[4] as Int),
                    selectableDates = selectableDates,
                    locale = locale
                )
            }
        )
    }
}
