/*
 * Decides whether an access token counts as expired, using a seconds or minutes window around its
 * expiry timestamp, read as epoch seconds at appDateTimeZoneOffset. Each window check that finds
 * expiry also calls KeyCloakRepository.resetLastRecordedAccessToken.
 */
package nl.vi.extensions

import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import nl.vi.model.token.TokenResponseV2
import nl.vi.shared.module.logger.AppLogger
import nl.vi.shared.repositories.KeyCloakRepository
import nl.vi.shared.util.appDateTimeZoneOffset

fun TokenResponseV2.tokenExpiresIn(
    seconds: Int? = null,
    minutes: Int? = null,
): Boolean {
    if (seconds == null && minutes == null) return true

    val currentDate = LocalDateTime.now()
    val accessTokenExpireDate =
        LocalDateTime.ofEpochSecond(this.accessTokenExpirationTimestamp, 0, appDateTimeZoneOffset)

    // Any date other than today, earlier or later, returns true here without the reset call.
    return if (currentDate.toLocalDate().isEqual(accessTokenExpireDate.toLocalDate()).not()) {
        // Token has expired key is from yesterday
        true
    } else if (seconds != null) {
        // If both windows are given, only seconds is checked.
        var isExpired = false
        // The absolute difference means being within seconds on either side of expiry counts as
        // expired, and so does any time after expiry.
        val secondsDifference = Math.abs(
            ChronoUnit.SECONDS.between(
                currentDate,
                accessTokenExpireDate
            )
        )
        AppLogger.log("[TokenResponseV2 - tokenExpiresIn extension] - seconds difference: $secondsDifference")
        // Example: with seconds = 60, an expiry 30 s ahead gives a difference of 30 ≤ 60 and
        // counts as expired, while 120 s ahead does not.
        if (secondsDifference <= seconds || currentDate.isAfter(accessTokenExpireDate)) {
            isExpired = true
        }
        if (isExpired) {
            KeyCloakRepository.resetLastRecordedAccessToken()
        }
        isExpired
    } else if (minutes != null) {
        // A difference of more than 15 minutes also counts as expired
        var isExpired = false
        val minutesDifference = Math.abs(
            ChronoUnit.MINUTES.between(
                currentDate,
                accessTokenExpireDate
            )
        )
        AppLogger.log("[TokenResponseV2 - tokenExpiresIn extension] - minute difference: $minutesDifference")
        // Example: with minutes = 5, an expiry 3 minutes ahead or behind counts as expired, 10
        // ahead does not, and 20 ahead does again.
        if (minutesDifference > 15 || minutesDifference <= minutes) {
            isExpired = true
        }
        if (isExpired) {
            KeyCloakRepository.resetLastRecordedAccessToken()
        }
        isExpired
    } else {
        true
    }
}
