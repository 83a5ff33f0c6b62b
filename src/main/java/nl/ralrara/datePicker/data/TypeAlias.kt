package nl.ralrara.datePicker.data

import nl.ralrara.datePicker.domain.Dateformatter

/**
 * A month of a year.
 *
 * @see CalendarMonth
 */
internal typealias Month = CalendarMonth

/**
 * A specific day of a month.
 *
 * @see CalendarDate
 */
internal typealias Day = CalendarDate

/**
 * Alias for [Dateformatter].
 */
internal typealias UtcDateFormat = Dateformatter
