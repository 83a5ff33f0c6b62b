/*
 * Resolves this zone's offset at a given moment, defaulting to now, because daylight saving can
 * change it.
 */
package nl.ralrara.datePicker.domain.extensions

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

internal fun ZoneId.asZoneOffset(localDateTime: LocalDateTime? = null): ZoneOffset =
    rules.getOffset(localDateTime ?: LocalDateTime.now())
