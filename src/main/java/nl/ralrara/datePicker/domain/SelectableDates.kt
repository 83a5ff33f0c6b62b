package nl.ralrara.datePicker.domain

/**
 * Represents a selectable dates (day of month) range for a given month. For example if some day of
 * a month can be selected (using the date picker) or not.
 */
interface SelectableDates {
    /**
     * Decides if a specific date represented as a [Long] value in UTC milliseconds since the epoch
     * (like System.currentTimeMillis) is a selectable date.
     *
     * By default all the dates are selectable.
     *
     * @param utcTimeMillis a [Long] representing a date in milliseconds UTC since the epoch.
     */
    fun isSelectableDate(utcTimeMillis: Long): Boolean = true

    /**
     * Decides if a specific [year] can be selectable year by user. For example, if this method
     * returns false for year `2000` then user cannot select `2000` as a date from Date picker Year
     * selection panel.
     *
     * By default all years are allowed to be selected.
     */
    fun isSelectableYear(year: Int): Boolean = true
}
