/*
 * Runs an OpenID Connect login in a browser tab. onCreate builds an AuthorizationService whose
 * matcher rejects one browser when it would run as a custom tab. It then fetches the issuer
 * configuration and, if that succeeds, starts an authorization request; the result goes to the
 * token activity through a mutable pending intent. If the fetch fails, an error dialog is shown.
 * The first onResume only clears the initializing flag, and any later resume sends a success or
 * failure analytics event and finishes. onDestroy disposes the service and resets the shared
 * companion flags.
 */
package nl.vi.feature.my.login

import android.app.AlertDialog
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle

import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserMatcher

import nl.vi.R
import nl.vi.core.security.AuthenticationConfiguration
import nl.vi.databinding.LoadingLayoutBinding
import nl.vi.shared.base.BaseActivity
import nl.vi.shared.services.AuthorizationService

class LoginActivity : BaseActivity<LoadingLayoutBinding>(R.layout.loading_layout) {

    private var authorizationService: AuthorizationService? = null
    /**
     * The first onResume follows straight after onCreate, while the browser is still being
     * launched, so only a later resume, after returning from the tab, counts as the end of the
     * login.
     */
    private var initializing = true

    companion object {
        /**
         * Shared across instances so other code can ask whether a login screen is alive; it is set
         * in onCreate and cleared in onDestroy.
         */
        private var isLaunch = false
        @JvmStatic
        fun isLaunch(): Boolean = isLaunch
        /**
         * Read on the next resume to choose the analytics event, and reset in onDestroy so one
         * failure does not carry over into the next login.
         */
        var loginTaskFailed = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isLaunch = true
        authorizationService = keycloakHandler.createAuthorizationService(this, AuthenticationConfiguration(
            // Accept any browser except Samsung Internet when it would be used as a custom tab
            object : BrowserMatcher {
                override fun matches(descriptor: BrowserDescriptor): Boolean {
                    return !(descriptor.useCustomTab && descriptor.packageName == "com.sec.android.app.sbrowser")
                }
            }
        ))
        startLogin()
    }

    private fun startLogin() {
        keycloakHandler.fetchFromIssuer {
            // A null configuration skips the request and falls through to the error dialog below.
            it?.let { serviceConfiguration ->
                val authRequest = AuthorizationRequest.Builder(
                    serviceConfiguration,
                        "vinl",
                        "code",
                        Uri.parse("nl.vi.openid://redirect"))
                        .setScope("openid")
                        .setPrompt(AuthorizationRequest.Prompt.LOGIN)
                        .setAdditionalParameters(HashMap())
                        .build()

                val intent = pendingIntentCreator.createMutablePendingIntent(this, intent = createTokenActivityIntent())
                val customTabsIntent =
                    keycloakHandler.authorizationService.createCustomTabsIntentBuilder(null)
                        .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_action_back))
                        .setToolbarColor(appCustomColor.white)
                        .setShowTitle(false)
                        .setSecondaryToolbarColor(appCustomColor.white)
                        .build()
                authorizationService?.let { service ->
                    service.performAuthorizationRequest(authRequest,  intent, customTabsIntent = customTabsIntent)
                    // Returning here is the only way to avoid the dialog, so it is also shown when
                    // authorizationService is null.
                    return@fetchFromIssuer
                }
            }
            AlertDialog.Builder(this)
                    .setTitle(getAppString(R.string.pro_settings_interests_error_title))
                    .setMessage(getAppString(R.string.general_server_error_message_text))
                    .setNegativeButton(getAppString(R.string.close)) { dialog, _ -> dialog?.dismiss() }
                    .create().show()
        }
    }

    override fun onResume() {
        super.onResume()
        if(initializing) {
            initializing = false
        } else {
            if(loginTaskFailed) {
                viAnalytics.sendEvent("auth", "login_failed")
            } else {
                viAnalytics.sendEvent("auth", "login_success")
            }
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        authorizationService?.dispose()
        authorizationService = null
        isLaunch = false
        loginTaskFailed = false
    }

    override fun getAnalyticsView(): String = "mijnvi/inloggen"
}
