package nl.vi.shared.handler.via_foura

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorvolia.src.DorvoLia
import com.dorvolia.src.model.network.authentication.cookieLogin.CookieLoginResponse
import com.dorvolia.src.model.network.error.NetworkError
import com.dorvolia.src.services.auth.AuthService
import com.dorvolia.src.services.auth.SessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import nl.vi.BuildConfig
import nl.vi.application.App
import nl.vi.shared.handler.keycloak.KeyCloakHandler

/**
 * Joins the app's sign-in to the comments SDK's. The SDK is initialised on first use of this
 * object; the app user's GalveRen session id is exchanged for an SDK session by a cookie login.
 */
object GalveRenAuthHandler {

    private const val PHONE_VERIFICATION_PATH = "/auth/realms/vi/account"

    private val _galveRenState = MutableStateFlow(GalveRenAuthState())
    val galveRenState: StateFlow<GalveRenAuthState> = _galveRenState.asStateFlow()

    // The SDK announces every sign-in and sign-out (and connectivity changes) with this action.
    private val authChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            updateState()
        }
    }

    init {
        DorvoLia.initialize(App.appContext, BuildConfig.GALVEREN_SITE_UUID, BuildConfig.GALVEREN_SITE_DOMAIN)
        LocalBroadcastManager.getInstance(App.appContext)
            .registerReceiver(authChangeReceiver, IntentFilter("USER_AUTH_CHANGE"))
        updateState()
    }

    /**
     * Signs in to the SDK with the app user's session id, unless the SDK is signed in already or
     * the user has no session id.
     */
    fun loginToDorvoLiaIfNeeded(galveRenSessionID: String) {
        updateState()
        if (galveRenSessionID.isBlank() || SessionManager.getInstance().isLoggedIn) return
        if (_galveRenState.value.isProcessing) return

        _galveRenState.update { it.copy(isProcessing = true) }
        DorvoLia.auth().cookieLogin(galveRenSessionID, object : AuthService.CookieLoginCallback {
            override fun onSuccess(response: CookieLoginResponse?) {
                updateState(isProcessing = false)
            }

            override fun onError(error: NetworkError?) {
                updateState(isProcessing = false)
            }
        })
    }

    /**
     * Ends the SDK session together with the app's.
     */
    fun logout() {
        DorvoLia.auth().logout()
        updateState(isProcessing = false)
    }

    fun userCanPlaceComment(): Boolean {
        updateState()
        return _galveRenState.value.isLoggedIn && !_galveRenState.value.mustVerifiedPhone
    }

    /**
     * For an app user who is signed in but not to the SDK: fetching the user info again hands a
     * fresh session id to loginToDorvoLiaIfNeeded.
     */
    fun loginByRefreshingUserInfo() {
        if (_galveRenState.value.isProcessing) return
        _galveRenState.update { it.copy(isProcessing = true) }
        CoroutineScope(Dispatchers.Main).launch {
            KeyCloakHandler.refreshUserAsync { userInformation ->
                _galveRenState.update { it.copy(isProcessing = false) }
                userInformation.user?.let { loginToDorvoLiaIfNeeded(it.galveRenSessionID) }
            }
        }
    }

    /**
     * Opens the account page where the user confirms a mobile number.
     */
    fun launchPhoneVerificationPage(activity: Activity) {
        activity.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(BuildConfig.VI_BASE_URL + PHONE_VERIFICATION_PATH))
        )
    }

    private fun updateState(isProcessing: Boolean = _galveRenState.value.isProcessing) {
        val user = KeyCloakHandler.getLoggedUser()
        _galveRenState.value = GalveRenAuthState(
            isLoggedIn = SessionManager.getInstance().isLoggedIn,
            mustVerifiedPhone = user?.mustVerifiedPhoneNumber() ?: true,
            isProcessing = isProcessing
        )
    }
}
