/*
 * Fixes one zone ID for the library and derives its offset from it.
 */
package nl.ralrara.datePicker.data.constants

import java.time.ZoneId
import java.time.ZoneOffset

import nl.ralrara.datePicker.domain.extensions.asZoneOffset

val libraryDateTimeZoneID =
  ZoneId.of(
    "Europe/Amsterdam",
  )
/**
 * The offset is computed once, on first access, and then reused.
 */
val libraryDateZoneOffset: ZoneOffset by lazy {
  libraryDateTimeZoneID.asZoneOffset()
}
