/*
 * Converts a tab's timestamp into a calendar date.
 */
package nl.vi.extensions

import java.time.LocalDate
import java.time.LocalDateTime
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem
import nl.vi.shared.util.appDateTimeZoneOffset

/**
 * The timestamp is read as epoch seconds with zero nanoseconds and shifted by
 * appDateTimeZoneOffset. The time of day is then dropped.
 */
fun TabDateItem.asLocalDate(): LocalDate = LocalDateTime
        .ofEpochSecond(timeStamp, 0, appDateTimeZoneOffset)
        .toLocalDate()
