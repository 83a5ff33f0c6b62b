/*
 * Formats floats as whole-number strings through one lazily created DecimalFormat with no fraction
 * digits.
 */
package nl.vi.shared.module.number_formatter

import java.text.DecimalFormat
import kotlin.LazyThreadSafetyMode

object NumberFormatter {
    private val numberFormat by lazy(LazyThreadSafetyMode.PUBLICATION) { DecimalFormat("##") }

    fun format(value: Float): String = numberFormat.format(value)
}
