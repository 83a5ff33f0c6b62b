/*
 * Holds shared date and time pattern strings in the Java date-format letter syntax, so dates are
 * formatted with one common set of layouts.
 */
package nl.vi.shared.module.date_formatter

object DatePattern {

    const val D = "d"
    const val EEEE = "EEEE"
    const val EEEE_d_MMMM = "EEEE d MMMM"
    const val MMM = "MMM"
    const val d_MMM = "d MMM"
    const val d_MMM_YYYY = "d MMM yyyy"

    /**
     * Values use lowercase yyyy, the calendar year, even where a name spells YYYY.
     */
    const val YYYY = "yyyy"
    const val YYYY_MM = "yyyy-MM"
    const val YYYY_MM_dd = "yyyy-MM-dd"
    const val dd_MM_YYYY = "dd-MM-yyyy"

    const val HH_MM = "HH:mm"
    const val EE_d_MMM_HH_mm = "EE d MMM, HH:mm"
    const val HH_MM_ss_SS = "HH:mm:ss.SSS"
}
