/*
 * Holds a token response that Gson fills through the SerializedName keys, and exposes its nullable
 * raw fields through getters that fall back to an empty string or zero. stampTime records the
 * current epoch second on the instance. The two expiration timestamps are derived from that second
 * plus expires_in or refresh_expires_in. Until the instance is stamped, or when the matching
 * lifetime is zero, each timestamp is 0.
 */
package nl.vi.model.token

import com.google.gson.annotations.SerializedName

import java.time.LocalDateTime

import nl.vi.extensions.asEpochSeconds
import nl.vi.model.base.BaseResource
import nl.vi.shared.util.appDateTimeZoneOffset

data class TokenResponseV2(
    @SerializedName("access_token")
    private val _access_token: String? = "",

    @SerializedName("expires_in")
    private val _expires_in: Long? = 0,

    @SerializedName("refresh_expires_in")
    private val _refresh_expires_in: Long? = 0,

    @SerializedName("refresh_token")
    private val _refresh_token: String? = "",

    @SerializedName("token_type")
    private val _token_type: String? = "",

    @SerializedName("id_token")
    private val _id_token: String? = "",

    @SerializedName("not-before-policy")
    private val _not_before_policy: Long? = 0,

    @SerializedName("session_state")
    private val _session_state: String? = "",

    @SerializedName("scope")
    private val _scope: String? = "",

    private var storedTimeStampInSeconds: Long = 0,
) : BaseResource() {

    val expiresIn: Long get() = _expires_in ?: 0L
    val refreshExpiredIn: Long get() = _refresh_expires_in ?: 0L
    val notBeforePolicy: Long get() = _not_before_policy ?: 0L

    val accessTokenExpirationTimestamp: Long get() {
        // Builds a LocalDateTime from the stored second using appDateTimeZoneOffset and adds
        // expiresIn seconds. It then converts the result back with asEpochSeconds, so callers get
        // an absolute expiry rather than a lifetime.
        return if (expiresIn != (0).toLong() && storedTimeStampInSeconds != (0).toLong()) {
            LocalDateTime.ofEpochSecond(
                storedTimeStampInSeconds,
                0,
                appDateTimeZoneOffset
            ).plusSeconds(expiresIn)
                .asEpochSeconds()
        } else (0).toLong()
    }

    val refreshTokenExpirationTimestamp: Long get() {
        return if (refreshExpiredIn != (0).toLong() && storedTimeStampInSeconds != (0).toLong()) {
            LocalDateTime.ofEpochSecond(
                storedTimeStampInSeconds,
                0,
                appDateTimeZoneOffset
            ).plusSeconds(refreshExpiredIn)
                .asEpochSeconds()
        } else (0).toLong()
    }

    /**
     * Mutates this instance and returns it, so the call can be chained. The stamp is truncated to
     * whole seconds.
     */
    fun stampTime(): TokenResponseV2 {
        storedTimeStampInSeconds = System.currentTimeMillis() / 1000
        return this
    }

    /**
     * Data-class equality also compares storedTimeStampInSeconds, so a stamped but otherwise
     * default instance is not empty. A field that Gson set to null also differs from the default
     * empty string or zero.
     */
    fun isEmpty(): Boolean {
        return this == TokenResponseV2()
    }

    val accessToken: String get() {
        return _access_token ?: ""
    }

    val refreshToken: String get() {
        return _refresh_token ?: ""
    }

    fun getScope(): String {
        return _scope ?: ""
    }

    fun getSessionState(): String {
        return _session_state ?: ""
    }

    fun getTokenID(): String {
        return _id_token ?: ""
    }

    fun getTokenType(): String {
        return _token_type ?: ""
    }

}
