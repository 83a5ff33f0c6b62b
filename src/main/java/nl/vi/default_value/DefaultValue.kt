/*
 * Groups constant fallback values for strings, numbers and booleans.
 */
package nl.vi.default_value

object DefaultValue {
    const val BLANK_STRING = ""
    const val LONG = 0L
    const val INT = 0
    const val DEFAULT_BOOLEAN = false
    const val DOUBLE = 0.0
    const val DEFAULT_FLOAT = 0f
}
