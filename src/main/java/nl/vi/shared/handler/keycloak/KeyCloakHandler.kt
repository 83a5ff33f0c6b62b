package nl.vi.shared.handler.keycloak

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import java.time.LocalDateTime
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.browser.BrowserMatcher
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppPreference
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.core.security.AuthenticationConfiguration
import nl.vi.extensions.tokenExpiresIn
import nl.vi.model.token.TokenResponseV2
import nl.vi.model.user.User
import nl.vi.model.user.UserInfoResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.services.AuthorizationService
import nl.vi.shared.util.PrefUtils
import nl.vi.shared.util.appDateTimeZoneOffset
import nl.vi.shared.network.LocalServerConnectionBuilder
import repositories.ViRepositories

/**
 * Handles the Keycloak user state
 */
object KeyCloakHandler : ObjectLogger(), ViRepositories, AppGlobalContext, AppPreference {

    val STATUS_LOGGED_IN = "Ingelogd"
    val STATUS_LOGGED_IN_PRO = "Ingelogd en abonnee"
    val STATUS_ANONYMOUS = "Niet ingelogd"

    val LOGGED_IN_USER_PREF_KEY = "pref_auth_me"
    val AUTHORIZATION_STATE_PREF_KEY = "pref_auth_state"
    val TOKEN_RESPONSE_PREF_KEY = "pref_token_response"

    private var keycloakTokenResponse: TokenResponseV2? = null
    val authorizationService: AuthorizationService =
        AuthorizationService(
            appContext,
            AuthenticationConfiguration(
                BrowserMatcher {
                    // Custom tabs are not used with the Samsung browser
                    !it.useCustomTab || it.packageName != "com.sec.android.app.sbrowser"
                }
            )
        )

    // KEYCLOAK:
    var authorizationRawResponse: AuthorizationResponse? = null
        private set
    var serviceConfig: AuthorizationServiceConfiguration? = null
        private set
    private val issuerUri = Uri.parse("https://www.vi.nl/auth/realms/vi/")

    /**
     * The flow is seeded from the stored user when the object initialises, so collectors see the
     * persisted state before any set or clear call.
     */
    private val _loginState = MutableStateFlow(isLoggedIn())
    val loginState: StateFlow<Boolean>
        get() = _loginState.asStateFlow()

    private var listener: OnConfigLoadedListener? = null

    fun fetchFromIssuer(
        authorizationServiceConfiguration: (AuthorizationServiceConfiguration?) -> Unit
    ) {
        // The discovered config is reused once set. Discovery runs only while serviceConfig is
        // still null, so calls made before the first fetch finishes each start their own fetch.
        val localServiceConfig = serviceConfig
        if (localServiceConfig != null) {
            authorizationServiceConfiguration(localServiceConfig)
        } else {
            AuthorizationServiceConfiguration.fetchFromIssuer(
                issuerUri, { serviceConfig, ex ->
                if (ex == null) {
                    this.serviceConfig = serviceConfig
                    serviceConfig?.let { listener?.onConfigLoaded(it) }
                    authorizationServiceConfiguration(this.serviceConfig)
                } else {
                    log("Issuer discovery failed: ${ex.message}")
                    authorizationServiceConfiguration(null)
                }
            }, LocalServerConnectionBuilder())
        }
    }

    /**
     * Sets logged in user and updates logged in status
     */
    fun setLoggedInUser(user: User) {
        this.setLoggedInUserState(user)
    }

    /**
     * Update user data
     */
    fun updateLoggedInUser(updatedUserData: User) {
        // Empty user data is ignored so a blank update cannot replace the stored user. Logging out
        // goes through logOutUser instead.
        if (updatedUserData.isEmpty()) return
        this.setLoggedInUserState(updatedUserData)
    }

    /**
     * Log out user and perform logged out events
     */
    fun logOutUser() {
        this.setLoggedInUserState(null)
    }

    /**
     * Update user information stored preferences
     */
    private fun setLoggedInUserState(user: User?) {
        // isLoggedIn reads this preference, so it must be written before updateLoginState
        // recomputes the flow.
        PrefUtils.setObjectPref(LOGGED_IN_USER_PREF_KEY, user)
        updateLoginState()
    }

    /**
     * Checks if user is logged in
     */
    fun isLoggedIn(): Boolean {
        return getLoggedUser() != null
    }

    /**
     * Logged in user email address
     */
    fun getUserEmail(): String {
        return PrefUtils.getObjectPref<User>(LOGGED_IN_USER_PREF_KEY, User::class.java)?.email ?: ""
    }

    /**
     * Check if user is Pro Subscriber
     */
    fun isPro(): Boolean {
        // A missing user or null roles counts as not subscribed.
        return PrefUtils.getObjectPref<User>(
            LOGGED_IN_USER_PREF_KEY,
            User::class.java
        )?.getUserRoles()?.contains(
            "vi_subscriber"
        ) ?: false
    }

    private fun getKeycloakTokenResponse(): TokenResponseV2? {
        // The in-memory response wins. The one setToken stored in the data store is used when the
        // field is null, for example after a process restart.
        return keycloakTokenResponse
            ?: runBlocking { getTokenResponseAsync() }.takeIf { !it.isEmpty() }
    }

    // region: Token management

    fun setToken(response: TokenResponseV2) {
        log("set token")

        keycloakTokenResponse = response.stampTime()
        appDataStore.writeTokenResponse(TOKEN_RESPONSE_PREF_KEY, response)

        // Login state is recomputed here, but isLoggedIn depends only on the stored user, not on
        // the token.
        updateLoginState()
    }

    fun clearToken() {
        log("clear token")
        keycloakTokenResponse = null
        appDataStore.writeTokenResponse(TOKEN_RESPONSE_PREF_KEY, null)

        updateLoginState()
    }

    suspend fun getTokenResponseAsync(): TokenResponseV2 {
        return appDataStore.getKCTokenResponse(TOKEN_RESPONSE_PREF_KEY)
    }

    /**
     * Has token expired
     *
     * @return true if the token has or will be expired in less than 15 seconds
     */
    suspend fun accessTokenHasExpired(): Boolean {
        // The 15-second margin keeps a token that is about to lapse from being treated as valid.
        val result =
            accessTokenIsExpiringIn(15)
        log("Token expired result: $result")
        return result
    }

    suspend fun refreshTokenHasExpired(): Boolean {
        // Get refresh token expiration timestamp
        val tokenResponse = getTokenResponseAsync()
        val refreshTokenExpirationTimestamp =
            tokenResponse.refreshTokenExpirationTimestamp
        // Get current date and time
        val dateTimeNow = LocalDateTime.now()
        val localDateNow = dateTimeNow.toLocalDate()
        log("Refresh token expiration timestamp: $refreshTokenExpirationTimestamp")

        // Create the refresh LocalDateTime from the refresh token expiration timestamp
        val refreshLocalDateTime = LocalDateTime.ofEpochSecond(
            refreshTokenExpirationTimestamp,
            0,
            appDateTimeZoneOffset
        )
        val refreshLocalDate = refreshLocalDateTime.toLocalDate()
        log("Local date now: $localDateNow")
        log("Refresh token expiration date: $refreshLocalDate")
        // Check if the refresh token has expired

        return if (refreshLocalDate.isEqual(localDateNow) || localDateNow.isAfter(refreshLocalDate)) {
            log("Refresh token did expired")
            true
        } else {
            log("Refresh token did not expired")
            false
        }
    }

    fun logUserOutLocally() {
        // The token is cleared first, then the third-party session, and the stored user last,
        // which is the step that flips loginState to false.
        clearToken()
        galveRenAuthHandler.logout()
        KeyCloakHandler.setLoggedInUserState(null)
    }

    private fun updateLoginState() {
        _loginState.update { isLoggedIn() }
    }

    /**
     * @return true if the token has or will be expired in less than the specified number
     * of time parts.
     *
     * NOTE: This returns the status of the token, not if we're actually (still) logged in or not.
     *
     * @param seconds The amount of seconds the token should still be valid
     * @param minutes The amount of minutes the token should still be valid
     */
    suspend fun accessTokenIsExpiringIn(seconds: Int? = null, minutes: Int? = null): Boolean {
        return getTokenResponseAsync().tokenExpiresIn(seconds, minutes)
    }

    /**
     * Retrieves the access token and passes it to [token]
     */
    fun retrieveAccessToken(token: (String) -> Unit) {
        // Each call starts its own scope on the main dispatcher. The async followed by await only
        // makes the launch wait for the repository call.
        CoroutineScope(Dispatchers.Main).launch {
            async {
                keyCloakRepository.retrieveAccessToken { _, refreshedToken ->
                    token(refreshedToken)
                }
            }.await()
        }
    }

    fun createAuthorizationService(
        activity: AppCompatActivity,
        authenticationConfiguration: AuthenticationConfiguration
    ) = AuthorizationService(activity, authenticationConfiguration)

    fun getAnalyticsDimension(): String {
        // A logged-in user without the "vi_subscriber" role gets STATUS_LOGGED_IN.
        return if (isLoggedIn()) {
            if (isPro()) {
                STATUS_LOGGED_IN_PRO
            } else {
                STATUS_LOGGED_IN
            }
        } else {
            STATUS_ANONYMOUS
        }
    }

    // region: retrieve user logged in server config
    suspend fun refreshUserAsync(
        result: suspend CoroutineScope.(
            userInformation: UserInfoResponse
        ) -> Unit = { _ -> }
    ) {
        keyCloakRepository.getUserInfo(result = result)
    }

    // endregion
    fun getLoggedUser(): User? {
        val result = PrefUtils.getObjectPref<User>(LOGGED_IN_USER_PREF_KEY, User::class.java)
        return result
    }

    fun setAuthRawResponse(response: AuthorizationResponse) {
        authorizationRawResponse = response
    }

    fun setListener(listener: OnConfigLoadedListener) {
        this.listener = listener
    }
}
