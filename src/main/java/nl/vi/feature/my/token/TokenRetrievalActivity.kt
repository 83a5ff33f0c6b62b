/*
 * Completes an OpenID Connect login by reading the AppAuth redirect result from the launching
 * intent, trading the authorization code for an access token through KeyCloakViewModel, and then
 * loading the user's profile. onCreate calls extractIntentData first, because the code it needs
 * comes from the parsed response stored in a field. On success the user is subscribed to pro or
 * regular notification topics, stored as logged in and passed to galveRenAuthHandler, and the
 * screen closes. Each failed step ends in sendLoginErrorEventAndClose, which finishes the activity
 * only once its dialog is closed.
 */
package nl.vi.feature.my.token

import android.app.AlertDialog
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import nl.vi.R
import nl.vi.databinding.ActivityTokenRetrievalBinding
import nl.vi.feature.my.login.LoginActivity
import nl.vi.shared.base.BaseActivity
import nl.vi.shared.viewmodels.KeyCloakViewModel
import org.json.JSONException

class TokenRetrievalActivity : BaseActivity<ActivityTokenRetrievalBinding>(R.layout.activity_token_retrieval) {
    /**
     * Filled from the intent extras by extractIntentData; stays null when the matching extra is
     * blank or cannot be parsed.
     */
    private var authorizationException: AuthorizationException? = null
    private var authorizationResponse: AuthorizationResponse? = null
    private var keycloakViewModel: KeyCloakViewModel? = null

    /**
     * Raw JSON strings as carried in the intent; an absent extra becomes an empty string, so the
     * blank checks in extractIntentData cover both cases.
     */
    private var authorizationExceptionRaw = ""
    private var authorizationResponseRaw = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        keycloakViewModel = ViewModelProvider(this).get(KeyCloakViewModel::class.java)

        extractIntentData()

        // Null when the response extra was missing or unparseable. In that case no token request
        // starts, and only the dialog or finish from extractIntentData applies.
        val authorizationCode = authorizationResponse?.authorizationCode

        authorizationCode?.let {
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    async {
                        keycloakViewModel?.requestToken(it) { newAccessToken ->
                            CoroutineScope(Dispatchers.Main).launch {
                                // A blank token is treated as a failed exchange and gets the same
                                // error dialog as the other failures.
                                if (newAccessToken.isNotBlank()) {
                                    async {
                                        keycloakViewModel?.getInitialUserInfo(newAccessToken) { response ->
                                            if (response.requestFailed || response.user.isEmpty()) {
                                                sendLoginErrorEventAndClose()
                                            } else {
                                                viAnalytics.sendEvent(
                                                    "auth",
                                                    "login_success"
                                                    , arrayListOf(response.user.email)
                                                )
                                                // The two branches mirror each other, so a user who
                                                // moves between pro and regular drops the old topics
                                                // as well as joining the new ones.
                                                with(snsHandler) {
                                                    if (response.user.isPro()) {
                                                        subscribeAsProUser()
                                                        subscribeForViProAlerts()
                                                        unSubscribeAsRegularUsers()
                                                    } else {
                                                        unSubscribeAsProUser()
                                                        unSubscribeFromViProAlerts()
                                                        subscribeAsRegularUsers()
                                                    }
                                                    keycloakHandler.setLoggedInUser(response.user)
                                                    galveRenAuthHandler.loginToDorvoLiaIfNeeded(response.user.galveRenSessionID)
                                                }

                                                finish()
                                            }
                                        }
                                    }.await() ?: sendLoginErrorEventAndClose()
                                } else {
                                    sendLoginErrorEventAndClose()
                                }
                            }
                        }
                    }.await()
                } catch (i: IllegalArgumentException) {
                    sendLoginErrorEventAndClose()
                }
            }
        }
    }

    private fun extractIntentData() {
        authorizationExceptionRaw = intent?.extras?.getString(AuthorizationException.EXTRA_EXCEPTION) ?: ""
        authorizationResponseRaw = intent?.extras?.getString(AuthorizationResponse.EXTRA_RESPONSE) ?: ""

        // The exception extra wins over the response extra. If both are present, only the
        // exception is parsed, and the activity finishes without exchanging a code.
        if (authorizationExceptionRaw.isNotBlank()) {
            try {
                authorizationException = AuthorizationException.fromJson(authorizationExceptionRaw)
                authorizationException?.printStackTrace()
                finish()
            } catch (j: JSONException) {
                j.printStackTrace()
            }
        } else if (authorizationResponseRaw.isNotBlank()) {
            try {
                authorizationResponse = AuthorizationResponse.jsonDeserialize(authorizationResponseRaw)
            } catch (j: JSONException) {
                j.printStackTrace()
            }
        } else {
            // Runs when neither extra is present and shows a dialog whose only button is close.
            // Unlike sendLoginErrorEventAndClose, it sends no analytics event and does not flag
            // LoginActivity.
            AlertDialog.Builder(this)
                .setTitle(getAppString(R.string.pro_settings_interests_error_title))
                .setMessage(getAppString(R.string.login_error_message_text))
                .setNegativeButton(getAppString(R.string.close)) { dialog, _ ->
                    dialog?.dismiss()
                    finish()
                }
                .create()
                .show()
        }
    }

    /**
     * Shows the login error dialog. The failure flag, the login_failed event and finish happen
     * only when the user taps close, so the activity stays open until then.
     */
    private fun sendLoginErrorEventAndClose() {
        AlertDialog.Builder(this)
            .setTitle(getAppString(R.string.pro_settings_interests_error_title))
            .setMessage(getAppString(R.string.login_error_message_text))
            .setNegativeButton(getAppString(R.string.close)) { dialog, _ ->
                dialog?.dismiss()
                // Records the failure on a static field of LoginActivity before this screen
                // closes.
                LoginActivity.loginTaskFailed = true
                viAnalytics.sendEvent(
                    "auth",
                    "login_failed"
                )
                finish()
            }
            .create()
            .show()
    }
}
