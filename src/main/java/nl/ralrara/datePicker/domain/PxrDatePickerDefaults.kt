package nl.ralrara.datePicker.domain

import java.util.Locale

internal object PxrDatePickerDefaults {

    /**
     * Null disables the month range, so createMonthsRangeList returns an empty list.
     */
    val MonthsRangeFromNow: Int? = null

    val YearRange: IntRange = IntRange(1900, 2100)

    val AllDates = object : SelectableDates {}

    val locale = Locale("nl", "NL")

    val textStyle = PxrDatePickerTextStyle()

    val colors = PxrDatePickerColors()
}
