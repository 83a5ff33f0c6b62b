/*
 * Wraps the AppAuth library to run OpenID Connect flows on Android. At construction it picks a
 * browser and a custom tab manager. It then turns each AuthorizationRequest into a browser intent
 * that is launched through AuthorizationManagementActivity, and it posts token and dynamic client
 * registration requests over HTTP. Authorization calls go through createCustomTabsIntentBuilder
 * and prepareAuthorizationRequestIntent, which both read the shared customTabManager and
 * browserDescriptor fields. Token and registration calls launch a coroutine that does the network
 * work on Dispatchers.Default in retrieveToken or registerToken, then switches to Dispatchers.Main
 * to hand either a response or an exception to the callback. Once dispose has run, every method
 * that calls checkIfDisposed throws IllegalStateException.
 */
package nl.vi.shared.services

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationManagementActivity
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.NoClientAuthentication
import net.openid.appauth.RegistrationRequest
import net.openid.appauth.RegistrationResponse
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserDescriptor
import net.openid.appauth.browser.BrowserSelector
import net.openid.appauth.browser.CustomTabManager
import net.openid.appauth.connectivity.ConnectionBuilder
import net.openid.appauth.internal.UriUtil
import nl.vi.core.security.AuthenticationConfiguration
import org.json.JSONException
import org.json.JSONObject

/**
 * Authorizing user against OpenID connect provider
 */
class AuthorizationService {

    /**
     * Used to start activities, create the default CustomTabManager and select a browser; it is
     * set only by the context-only constructor, which the other constructors delegate to.
     */
    private val context: Context

    /**
     * Null when built with the context-only constructor or when null is passed to the
     * four-argument one. createCustomTabsIntentBuilder dereferences it with !!, so authorization
     * calls need a non-null manager unless the caller supplies a CustomTabsIntent.
     */
    private var customTabManager: CustomTabManager? = null
    /**
     * Browser that authorization intents are pinned to; when it is null,
     * prepareAuthorizationRequestIntent throws ActivityNotFoundException.
     */
    private var browserDescriptor: BrowserDescriptor? = null
    /**
     * Source of the ConnectionBuilder for token and registration calls; if it or its
     * connectionBuilder is null, those calls send nothing and never invoke their callback.
     */
    private var authenticationConfiguration: AuthenticationConfiguration? = null

    /**
     * Set once by dispose and never cleared, so disposal is permanent.
     */
    private var disposed: Boolean = false

    /**
     * Runs after the two-argument constructor has already created, selected and bound its own
     * manager and browser, then replaces both with the caller's values.
     */
    constructor(
        context: Context,
        authenticationConfiguration: AuthenticationConfiguration,
        browser: BrowserDescriptor?,
        customTabManager: CustomTabManager?
    ) : this(context, authenticationConfiguration) {

        this.authenticationConfiguration = authenticationConfiguration

        // The manager made by the delegated constructor is a new object, so it differs from the
        // argument, including null. It is disposed here to release its browser connection before
        // the reference is overwritten.
        this.customTabManager?.let { if (it !== customTabManager) it.dispose() }
        this.customTabManager = customTabManager
        // The given browser replaces the one BrowserSelector picked, even when the given value is
        // null.
        browserDescriptor = browser

        // Binding connects the custom tab manager to the chosen package. For a browser whose
        // useCustomTab is false, nothing is bound, and authorization later uses a plain
        // ACTION_VIEW intent.
        if (browserDescriptor != null
            && browserDescriptor!!.useCustomTab
            && customTabManager != null) {
            customTabManager.bind(browserDescriptor!!.packageName)
        }
    }

    /**
     * Creates a fresh CustomTabManager and lets BrowserSelector choose a browser using the
     * configuration's browserMatcher.
     */
    constructor(context: Context, authenticationConfiguration: AuthenticationConfiguration) : this(context) {

        this.authenticationConfiguration = authenticationConfiguration
        customTabManager = CustomTabManager(context)
        browserDescriptor = BrowserSelector.select(
            context,
            authenticationConfiguration.browserMatcher)

        // BrowserSelector may find no matching browser, leaving browserDescriptor null; nothing is
        // bound in that case.
        if (browserDescriptor != null) {
            val descriptor = browserDescriptor
            if (descriptor!!.useCustomTab) {
                customTabManager?.bind(descriptor.packageName)
            }
        }

    }

    constructor(context: Context) {
        this.context = context
    }

    /**
     * Obtains a Custom Tabs intent builder from the custom tab manager.
     *
     * @param possibleUris
     * URIs handed to the custom tab manager when creating the builder.
     * @return a Intent builder for a Custom Tabs intent.
     */
    fun createCustomTabsIntentBuilder(possibleUris: Array<Uri>?): CustomTabsIntent.Builder {
        checkIfDisposed()
        // A null possibleUris becomes an empty array via orEmpty, so the spread always passes a
        // valid vararg.
        return customTabManager!!.createTabBuilder(*possibleUris.orEmpty())
    }

    /**
     * Gets the custom tab manager used by this service.
     */
    fun getCustomTabManager(): CustomTabManager? {
        return customTabManager
    }

    /**
     * Gets the browser selected for authorization requests.
     */
    fun getBrowserDescriptor(): BrowserDescriptor? {
        return browserDescriptor
    }

    /**
     * Initiates an authorization request to the authorization server. Once the
     * request has been completed, the application will be informed through the
     * completion handlers passed to this method.
     */
    fun performAuthorizationRequest(
        request: AuthorizationRequest,
        completedIntent: PendingIntent,
        canceledIntent: PendingIntent? = null,
        customTabsIntent: CustomTabsIntent?) {
        checkIfDisposed()
        // When the caller gives no CustomTabsIntent, a default one is built with no URIs; only
        // this path needs customTabManager to be non-null.
        val completeIntent = customTabsIntent
            ?: createCustomTabsIntentBuilder(arrayOf())
                .build()
        // Throws ActivityNotFoundException before any activity starts if no browser is selected.
        val authRequestIntent = prepareAuthorizationRequestIntent(
            request, completeIntent)

        // AuthorizationManagementActivity starts the browser intent and later fires
        // completedIntent or canceledIntent, depending on how the flow ends.
        context.startActivity(AuthorizationManagementActivity.createStartIntent(
            context,
            request,
            authRequestIntent,
            completedIntent,
            canceledIntent
        )
        )
    }

    /**
     * Creates an Intent that can be used to start an Activity for performing an
     * authorization request. This is an alternative to
     * [.performAuthorizationRequest] when you want a result to be
     * delivered to your Activity via an Activity Result rather than through a
     * PendingIntent.
     */
    fun getAuthorizationRequestIntent(
        request: AuthorizationRequest,
        customTabIntent: CustomTabsIntent?): Intent {
        // Same defaulting as performAuthorizationRequest; the disposed check happens inside
        // prepareAuthorizationRequestIntent, which always runs.
        val tabIntent = customTabIntent
            ?: createCustomTabsIntentBuilder(arrayOf())
                .build()
        val authRequestIntent = prepareAuthorizationRequestIntent(
            request, tabIntent)

        // The returned intent is meant to be started for a result, so the outcome arrives in the
        // caller's activity rather than through PendingIntents.
        return AuthorizationManagementActivity.createStartForResultIntent(
            context,
            request,
            authRequestIntent)
    }

    /**
     * Sends a token request to the token endpoint of the request's configuration.
     * The result of this request will be delivered to the provided callback.
     */
    fun performTokenRequest(
        request: TokenRequest,
        clientAuthentication: ClientAuthentication? = null,
        callback: TokenResponseCallback) {

        // Throws before any coroutine is created, so a disposed service never starts network work.
        checkIfDisposed()

        // Each call builds its own scope, which is neither stored nor cancelled here, so dispose
        // does not stop a request that is already launched.
        val scope = CoroutineScope(Dispatchers.Main)

        scope.launch {
            // If the configuration or its connectionBuilder is null, the lambda never runs and the
            // callback is not called.
            authenticationConfiguration?.connectionBuilder?.let{
                // A null clientAuthentication falls back to NoClientAuthentication.INSTANCE, so
                // the request carries no client credentials.
                retrieveToken(request, clientAuthentication ?: NoClientAuthentication.INSTANCE, it,
                    callback)
            }
        }
    }

    /**
     * Sends a dynamic client registration request to the token endpoint of the
     * request's configuration. The result of this request will be delivered to the
     * provided [RegistrationResponseCallback].
     */
    fun performTokenReqistrationRequest(
        request: RegistrationRequest,
        callback: RegistrationResponseCallback) {

        checkIfDisposed()

        // Registration goes ahead only when both the configuration and its connectionBuilder
        // exist; otherwise the callback is never called.
        authenticationConfiguration?.let {
            it.connectionBuilder?.let { connectionBuilder ->
                val scope = CoroutineScope(Dispatchers.Main)

                scope.launch {
                    registerToken(request, connectionBuilder, callback)
                }
            }
        }
    }

    /**
     * Creates an intent for an authorization request, using the supplied custom tabs
     * intent when the selected browser supports custom tabs.
     */
    private fun prepareAuthorizationRequestIntent(
            request: AuthorizationRequest,
            customTabsIntent: CustomTabsIntent): Intent {
        checkIfDisposed()

        // without a selected browser the request cannot be shown
        browserDescriptor?.let {
            val requestUri = request.toUri()
            var intent: Intent?

            if (it.useCustomTab) {
                intent = customTabsIntent.intent
            } else {
                intent = Intent(Intent.ACTION_VIEW)
            }
            if (intent != null) {
                // Setting the package sends the URI straight to the selected browser instead of
                // letting Android resolve any handler.
                intent.setPackage(it.packageName)
                intent.data = requestUri
                return intent
            }
        }

        // Reached when browserDescriptor is null, telling callers that no browser can show the
        // request.
        throw ActivityNotFoundException()
    }

    /**
     * Reject inopportune API usage after dispose() has been called.
     */
    private fun checkIfDisposed() {
        if (disposed) {
            throw IllegalStateException("Service has been disposed and rendered inoperable")
        }
    }

    /**
     * Dispose this service. Call this method when this class is no longer needed by the
     * application, to avoid leaking connections to the browser implementation.
     */
    fun dispose() {
        // Repeated calls return early, so the manager is disposed at most once.
        if (disposed) {
            return
        }
        if (customTabManager != null) {
            customTabManager!!.dispose()
        }
        disposed = true
    }

    /**
     * Posts the form-encoded token request on Dispatchers.Default and reports to tokenCallback on
     * Dispatchers.Main. Network and parse failures are caught into ex, so either ex or result
     * carries the outcome.
     */
    private suspend fun retrieveToken(
        request: TokenRequest,
        clientAuthentication: ClientAuthentication,
        connectionBuilder: ConnectionBuilder,
        tokenCallback: TokenResponseCallback
    ) = withContext(Dispatchers.Default) {
        var result: JSONObject? = null
        var ex: AuthorizationException? = null

        var `is`: InputStream? = null
        try {
            val conn = connectionBuilder.openConnection(
                request.configuration.tokenEndpoint
            )
            conn.setRequestMethod("POST")
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            conn.setRequestProperty("Accept", "application/json")
            conn.setDoOutput(true)

            // Client authentication may supply headers, such as for basic auth, and body
            // parameters; both are applied before the body is encoded and sent.
            val headers = clientAuthentication.getRequestHeaders(
                request.clientId
            )
            if (headers != null) {
                for ((key, value) in headers) {
                    conn.setRequestProperty(key, value)
                }
            }

            val requestParameters = request.requestParameters
            val clientAuthParams = clientAuthentication.getRequestParameters(
                request.clientId
            )
            if (clientAuthParams != null) {
                requestParameters.putAll(clientAuthParams)
            }
            val requestBody = UriUtil.formUrlEncode(requestParameters)
            conn.setRequestProperty("Content-Length", requestBody.length.toString())

            val wr = OutputStreamWriter(conn.getOutputStream())
            wr.write(requestBody)
            wr.flush()

            // A 2xx code reads the normal body; any other code reads the error stream. That way an
            // OAuth error body, such as a 400 with {"error":"invalid_grant"}, still reaches the
            // error branch below.
            `is` = if (conn.getResponseCode() >= HttpURLConnection.HTTP_OK
                && conn.getResponseCode() < HttpURLConnection.HTTP_MULT_CHOICE) {
                conn.getInputStream()
            } else {
                conn.getErrorStream()
            }

            // getErrorStream can return null when the server sends no body; that case becomes an
            // IOException and is reported as NETWORK_ERROR.
            val response = (`is` ?: throw IOException("Input stream must not be null")).bufferedReader().use { it.readText() }
            result = JSONObject(response)
        } catch (e: IOException) {
            ex = AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.NETWORK_ERROR,
                e)
        } catch (e: JSONException) {
            ex = AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                e)
        } finally {
            // Closing is best effort: when reading succeeded, use has already closed the stream,
            // and a failure here must not replace the recorded outcome.
            try {
                `is`?.close()
            } catch (ignored: IOException) {
            }
        }

        // Callbacks run on the main thread, and the checks go in order: caught exception, missing
        // result, server error object, then successful parsing.
        withContext(Dispatchers.Main) {
            if (ex != null) {
                tokenCallback.onTokenRequestCompleted(null, ex)
                return@withContext
            }

            // Guard for a result that was never set without an exception being recorded.
            if (result == null) {
                val ex = AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                    Exception("Empty token retrieval response"))
                tokenCallback.onTokenRequestCompleted(null, ex)
                return@withContext
            }

            // An error key means the server rejected the request, even though the body parsed as
            // valid JSON.
            if (result?.has("error") == true) {
                var tokenEx: AuthorizationException
                try {
                    val errorName = result?.getString("error")
                    // byString maps the error code to one of the library's token error templates,
                    // while errorName, error_description and error_uri are kept on the exception.
                    tokenEx = AuthorizationException.fromOAuthTemplate(
                        AuthorizationException.TokenRequestErrors.byString(errorName),
                        errorName,
                        result?.optString("error_description", null),
                        UriUtil.parseUriIfAvailable(result?.optString("error_uri"))
                    )
                } catch (jsonEx: JSONException) {
                    tokenEx = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                        jsonEx)
                }

                tokenCallback.onTokenRequestCompleted(null, tokenEx)
                return@withContext
            }

            try {
                // fromResponseJson throws JSONException for a malformed token response, which is
                // reported below as JSON_DESERIALIZATION_ERROR.
                val response = TokenResponse.Builder(request)
                    .fromResponseJson(result!!)
                    .build()

                // AppAuth 0.11.1 keeps ID-token parsing and validation package-private, so the
                // response is delivered as the server sent it.
                tokenCallback.onTokenRequestCompleted(response, null)
            } catch(jsonEx: JSONException ) {
                tokenCallback.onTokenRequestCompleted(null,
                    AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                        jsonEx))
            }
        }
    }

    /**
     * Same structure as retrieveToken, but it posts the request as a JSON document to the
     * registration endpoint and reports through registrationCallback.
     */
    private suspend fun registerToken(request: RegistrationRequest,
                                      connectionBuilder: ConnectionBuilder,
                                      registrationCallback: RegistrationResponseCallback) = withContext(Dispatchers.Default) {
        val requestJson = request.toJsonString()
        var `is`: InputStream? = null
        var result: JSONObject? = null
        var ex: AuthorizationException? = null
        try {
            val conn = connectionBuilder.openConnection(
                request.configuration.registrationEndpoint
                    ?: throw IOException("Registration endpoint must not be null")
            )
            conn.setRequestMethod("POST")
            conn.setRequestProperty("Content-Type", "application/json")
            conn.setRequestProperty("Accept", "application/json")
            // The length is the UTF-8 byte count, not the character count; for example, a body
            // containing "é" counts that character as two bytes.
            conn.setRequestProperty("Content-Length", requestJson.toByteArray(Charsets.UTF_8).size.toString())
            conn.setDoOutput(true)

            val wr = OutputStreamWriter(conn.getOutputStream())
            wr.write(requestJson)
            wr.flush()

            // There is no error-stream fallback here, unlike retrieveToken. For a 4xx or 5xx
            // status HttpURLConnection throws an IOException at this call, which is reported as
            // NETWORK_ERROR rather than parsed.
            `is` = conn.getInputStream()
            val response = (`is` ?: throw IOException("Input stream must not be null")).bufferedReader().use { it.readText() }
            result = JSONObject(response)

        } catch (e: IOException) {
            ex = AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.NETWORK_ERROR,
                e)
        } catch (e: JSONException) {
            ex = AuthorizationException.fromTemplate(
                AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                e)
        } finally {
            try {
                `is`?.close()
            } catch (ignored: IOException) {
            }
        }


        withContext(Dispatchers.Main) {
            if (ex != null) {
                registrationCallback.onRegistrationRequestCompleted(null, ex)
                return@withContext
            }

            if (result == null) {
                val ex = AuthorizationException.fromTemplate(
                    AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                    Exception("Empty token registration response"))
                registrationCallback.onRegistrationRequestCompleted(null, ex)
                return@withContext
            }

            // Error objects are mapped through RegistrationRequestErrors rather than the token
            // error templates.
            if (result!!.has("error")) {
                var regEx: AuthorizationException
                try {
                    val errorName = result!!.getString("error")
                    regEx = AuthorizationException.fromOAuthTemplate(
                        AuthorizationException.RegistrationRequestErrors.byString(errorName),
                        errorName,
                        result!!.optString("error_description", null),
                        UriUtil.parseUriIfAvailable(result!!.optString("error_uri", null)))
                } catch (jsonEx: JSONException) {
                    regEx = AuthorizationException.fromTemplate(
                        AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                        jsonEx)
                }

                registrationCallback.onRegistrationRequestCompleted(null, regEx)

                return@withContext
            }

            // Besides malformed JSON, the builder can reject a response that lacks required fields
            // with MissingArgumentException, which becomes INVALID_REGISTRATION_RESPONSE.
            try {
                registrationCallback.onRegistrationRequestCompleted(
                    RegistrationResponse.Builder(request)
                        .fromResponseJson(result!!)
                        .build(), null)
            } catch (jsonEx: JSONException) {
                registrationCallback.onRegistrationRequestCompleted(null,
                    AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.JSON_DESERIALIZATION_ERROR,
                        jsonEx))
            } catch (argEx: RegistrationResponse.MissingArgumentException) {
                registrationCallback.onRegistrationRequestCompleted(null,
                    AuthorizationException.fromTemplate(AuthorizationException.GeneralErrors.INVALID_REGISTRATION_RESPONSE,
                        argEx))
            }
        }
    }
}
