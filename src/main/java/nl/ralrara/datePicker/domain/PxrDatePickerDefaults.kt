/*
 * Holds the fallback settings the date picker uses: no month range, years 1900 to 2100, all dates
 * selectable, Dutch locale.
 */
package nl.ralrara.datePicker.domain

import java.util.Locale

internal object PxrDatePickerDefaults {

    val monthsRangeFromNow: Int? = null

    val yearRange: IntRange = IntRange(1900, 2100)

    val allDates = object : SelectableDates {}

    val locale = Locale("nl", "NL")

    val textStyle = PxrDatePickerTextStyle()

    val colors = PxrDatePickerColors()
}
