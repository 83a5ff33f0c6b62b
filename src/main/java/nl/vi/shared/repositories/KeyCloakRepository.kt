/*
 * Singleton that wraps the Keycloak user-info, token and logout endpoints and holds the current
 * access-token state as a StateFlow. Most entry points launch their request on the IO dispatcher
 * in a new scope with a dedicated exception handler and return at once, so callers get results
 * only through callbacks. refreshToken instead waits for its request inside a mutex, so
 * overlapping refreshes run one after another. It also resets accessToken to the default state
 * first. The suspending logout overload neither launches nor calls back: it runs in the caller's
 * coroutine and returns the response. When the user is not logged in, getUserInfo,
 * retrieveAccessToken and refreshToken skip the request and call back on Main.
 */
package nl.vi.shared.repositories

import android.webkit.CookieManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import nl.vi.application.ApiClients
import nl.vi.application.AppUtilities
import nl.vi.compose.util.authentication
import nl.vi.extensions.extractErrorCode
import nl.vi.model.token.KCAccessTokenRequestDefault
import nl.vi.model.token.KCAccessTokenState
import nl.vi.model.token.RefreshTokenResponse
import nl.vi.model.user.UserInfoResponse
import nl.vi.model.user.UserLogoutResponse
import nl.vi.shared.base.ObjectLogger
import nl.vi.shared.handler.keycloak.KeyCloakHandler
import nl.vi.shared.module.api.models.ErrorResponseDetail
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.util.PrefUtils
import repositories.ViRepositories

object KeyCloakRepository : ObjectLogger(), ViRepositories, ApiClients, AppUtilities {
    /**
     * Only refreshToken locks this mutex, so it serialises refreshes and nothing else.
     */
    private val mutex: Mutex = Mutex()

    /**
     * Set only by refreshToken while its refresh runs. Calls arriving meanwhile wait on the mutex
     * for that refresh to end instead of being told busy.
     */
    internal var isRequestingToken = false

    /**
     * Internal and mutable so code in the same module can publish new token states, while outside
     * readers see only the read-only accessToken.
     */
    internal val _accessToken = MutableStateFlow<KCAccessTokenState>(KCAccessTokenRequestDefault)
    val accessToken: StateFlow<KCAccessTokenState> = _accessToken.asStateFlow()


    fun resetLastRecordedAccessToken() {
        _accessToken.value = KCAccessTokenRequestDefault
    }

    /**
     * Returns as soon as the request is launched. The default callback ignores the outcome.
     */
    suspend fun getUserInfo(result: suspend (CoroutineScope, UserInfoResponse) -> Unit = { coroutineScope, userInfoResponse -> },) {
        val apiEndpoint: String = "/auth/realms/vi/userinfo-endpoint/userinfo"
        val response: UserInfoResponse = UserInfoResponse()

        if(!authentication.isLoggedIn()){
            log("User info call not made because user is not logged in")
            // The untouched, newly built response is handed back here, so callers see an empty
            // result rather than an error.
            CoroutineScope(Dispatchers.Main).launch { UserInfoFinalCoroutine(result, response)(this) }
            return
        }


        CoroutineScope(Dispatchers.IO).launch(
            UserInfoExceptionHandler(CoroutineExceptionHandler, apiEndpoint, response, result)
        ) { userInfoTryCatchCoroutine(apiEndpoint, response, result) }

    }

    /**
     * Unlike getUserInfo, this makes no login check and takes the token as an argument. Failures
     * go to InitialUserInfoExceptionHandler.
     */
    suspend fun getInitialUserInfo(token:String, result: suspend (CoroutineScope, UserInfoResponse) -> Unit = { coroutineScope, userInfoResponse -> },) {
        val apiEndpoint: String = "/auth/realms/vi/userinfo-endpoint/userinfo"
        val response: UserInfoResponse = UserInfoResponse()

        CoroutineScope(Dispatchers.IO).launch(
            InitialUserInfoExceptionHandler(apiEndpoint, response, result)
        ) { initialUserInfoTryCatchCoroutine(token, apiEndpoint, response, result) }

    }

    /**
     * Launches without waiting for the result. The callback receives the token string from
     * whichever coroutine runs.
     */
    suspend fun retrieveAccessToken(result: suspend (CoroutineScope, String) -> Unit = { coroutineScope, token -> }){
        if(!authentication.isLoggedIn()) {
            CoroutineScope(Dispatchers.Main).launch { RetrieveAccessTokenFallbackOne(result)(this) }
            return
        }
        CoroutineScope(Dispatchers.IO).launch(
            RetrieveAccessTokenExceptionHandler(result)
        ) { RetrieveAccessTokenRunner(result)(this) }

    }



    /**
     * Suspends until the refresh coroutine completes, unlike the other calls here that return
     * right after launching.
     */
    suspend fun refreshToken(function: suspend CoroutineScope.(RefreshTokenResponse) -> Unit = { },) {
        val apiEndpoint: String = "/auth/realms/vi/protocol/openid-connect/token"


        if(!authentication.isLoggedIn()) {
            log("$apiEndpoint call not made because user is not logged in")
            val refreshTokenResponse = RefreshTokenResponse()
            refreshTokenResponse.error = ErrorResponseDetail("", "call not made because user is not logged in")
            CoroutineScope(Dispatchers.Main).launch{
                RefreshTokenResultCoroutine(function, refreshTokenResponse)(this)
            }
            // The flag is cleared on this early return as well, so a skipped refresh never leaves
            // it set.
            isRequestingToken = false
            return
        }

        isRequestingToken = true
        // Observers see the default state for the whole refresh, until a new token is published.
        _accessToken.value = KCAccessTokenRequestDefault

        // The lock covers the refresh itself: the caller waits until the new token is stored.
        mutex.withLock {
            // Ref holders give the request coroutine and the exception handler the same mutable
            // cells, so either can fill the response and token the other sees.
            val response = Ref.ObjectRef<RefreshTokenResponse>().apply { element = RefreshTokenResponse() }
            val token = Ref.ObjectRef<String>().apply { element = "" }
            // The join keeps the lock held until the launched request has finished, which is what
            // makes the mutex serialise refreshes.
            CoroutineScope(Dispatchers.IO).launch(
                RefreshTokenExceptionHandler(CoroutineExceptionHandler, apiEndpoint, token, response, function)
            ) { requestRefreshToken(token, response, apiEndpoint, function) }.join()
        }
    }

    /**
     * The callback takes a plain String and is not a suspend function.
     */
    suspend fun requestToken(
        authorizationCode: String, result: (String) -> Unit
    ) {
        val apiEndpoint: String = "/auth/realms/vi/protocol/openid-connect/token"

        CoroutineScope(Dispatchers.IO).launch(
            RequestTokenExceptionHandler(CoroutineExceptionHandler, apiEndpoint, result)
        ) { requestTokenWithCode(authorizationCode, apiEndpoint, result) }

    }

    /**
     * Fire-and-forget variant: the outcome reaches requestResponse through LogoutCoroutine or
     * LogoutExceptionHandler.
     */
    suspend fun logout(token: String, requestResponse: (UserLogoutResponse) -> Unit) {
        val apiEndpoint: String = "/auth/realms/vi/protocol/openid-connect/logout"
        val response: UserLogoutResponse = UserLogoutResponse()
        CoroutineScope(Dispatchers.IO).launch(
            LogoutExceptionHandler(apiEndpoint, response, requestResponse
            )
        ) { LogoutCoroutine(token, apiEndpoint, response, requestResponse)() }
    }

    /**
     * Never throws an Exception: any failure, including from the connection check, is caught and
     * returned in response.error.
     */
    suspend fun logout(token: String): UserLogoutResponse {
        val apiEndpoint: String = "/auth/realms/vi/protocol/openid-connect/logout"
        val response: UserLogoutResponse = UserLogoutResponse()

        return try {
            ConnectionAvailabilityManager.checkIfDeviceIsConnected()
            val apiResponse =
                keyCloakModule.logout("YOUR_CLIENT_ID", token);
            log("$apiEndpoint call succeed!")
            // Local logout and token clearing happen only after the server call returns. On
            // failure the local session is left as it was.
            logoutUser()
            keycloakHandler.clearToken()
            response.response = apiResponse

            response

        } catch (exception: Exception) {
            val message = exception.message.toString()
            log("$apiEndpoint call failed with code ${message.extractErrorCode()} with error message: $message")
            response.error = ErrorResponseDetail(message.extractErrorCode(), message)
            response
        }
    }

    /**
     * Clears local session state, push subscriptions, stored authorization state and webview
     * session cookies.
     */
    internal fun logoutUser() {
        if(authentication.isLoggedIn()) {
            // The event is sent before KeyCloakHandler.logOutUser runs, so the login check and the
            // email lookup see the state from before logout.
            viAnalytics.sendEvent("auth",
                "logout",
                arrayListOf(KeyCloakHandler.getUserEmail())  )
        }

        snsHandler.unSubscribeFromViProAlerts()
        KeyCloakHandler.logOutUser()
        // Storing null for the authorization-state key removes the saved authorization.
        PrefUtils.setStringPref(KeyCloakHandler.AUTHORIZATION_STATE_PREF_KEY, null)
        val snsHandler = this.snsHandler
        // After logout the device is moved from the pro-user subscription to the regular-user one.
        snsHandler.subscribeAsRegularUsers()
        snsHandler.unSubscribeAsProUser()
        galveRenAuthHandler.logout()
        // Clear session cookies from webview
        CookieManager.getInstance().removeSessionCookie()
    }
}
