package nl.vi.shared.util

import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import kotlin.LazyThreadSafetyMode.PUBLICATION

// App time zone: 'Europe/Amsterdam'
val appDateTimeZoneID: ZoneId = ZoneId.of("Europe/Amsterdam")

// Offset of the app time zone, taken once at first access and kept afterwards.
val appDateTimeZoneOffset: ZoneOffset by lazy(PUBLICATION) { appDateTimeZoneID.rules.getOffset(LocalDateTime.now()) }
