/*
 * Gives implementors the shared date formatter object through a default getter.
 */
package nl.vi.application

import nl.vi.shared.module.date_formatter.DateFormatter

interface AppDateFormatter {
    val dateFormatter get() = DateFormatter
}
