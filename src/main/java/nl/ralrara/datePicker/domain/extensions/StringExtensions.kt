/*
 * Uppercases only the first character; null or blank input gives an empty string.
 */
package nl.ralrara.datePicker.domain.extensions

import java.util.Locale

internal fun String?.capitalizeFirst() = if (!isNullOrBlank()) {
    this.replaceFirstChar { it.uppercase(Locale.ROOT) }
} else {
    ""
}
