/*
 * Converts a LocalDateTime to epoch seconds using the shared app zone offset.
 */
package nl.vi.extensions

import java.time.LocalDateTime

import nl.vi.shared.util.appDateTimeZoneOffset

fun LocalDateTime.asEpochSeconds(): Long {
    return this.toEpochSecond(appDateTimeZoneOffset)
}
