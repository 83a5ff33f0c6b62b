/*
 * A mixin interface whose default members give implementers shared app helpers. It exposes
 * singleton modules through getters and wraps context lookups for colors, drawables, strings and
 * installed packages. It also builds and launches intents for onboarding, login, browser, video
 * and email through IntentLauncher. It relies on appContext, appLogger and keycloakHandler, which
 * it does not define itself. It keeps no state, so its members can be called in any order.
 */
package nl.vi.application

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.provider.Browser
import android.util.Patterns

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import nl.vi.R
import nl.vi.core.notification.domain.ViNotification
import nl.vi.core.security.Encryption
import nl.vi.extensions.asNewTask
import nl.vi.extensions.setRequestHeaderProperties
import nl.vi.feature.intro.OnboardingActivity
import nl.vi.feature.my.login.LoginActivity
import nl.vi.feature.my.token.TokenRetrievalActivity
import nl.vi.model.match_v2.Match
import nl.vi.shared.handler.AuthorizationHandler
import nl.vi.shared.module.app_identifier.AppIdentifier
import nl.vi.shared.module.betting.betting_handler.BettingHandler
import nl.vi.shared.module.color_cache.AppCustomColor
import nl.vi.shared.module.date_formatter.DateFormatter
import nl.vi.shared.module.dimen_cache.AppCustomDimen
import nl.vi.shared.module.launcher.IntentLauncher
import nl.vi.shared.module.number_formatter.NumberFormatter
import nl.vi.shared.module.pending_intent.PendingIntentCreator
import nl.vi.shared.module.typeface.AppTypeface
import nl.vi.shared.module.view_measurement.ViewMeasurement
import nl.vi.shared.network.ConnectionAvailabilityManager
import nl.vi.shared.repositories.FormationPlayers
import nl.vi.shared.util.UriUtil

interface AppUtilities : AppGlobalContext,
                        ViNotification,
                        AppPreference,
                        AppLoggerModule,
                        AppDatabases,
                        BuildVariant,
                        AppAuthentication,
                        AppAnalytics {
    /**
     * Each accessor like this one returns the same object singleton through a getter, because an
     * interface cannot hold a field. Implementers may override any of them.
     */
    val dateFormatter: DateFormatter get() = DateFormatter

    val formationPlayers: FormationPlayers get() = FormationPlayers

    val intentLauncher: IntentLauncher get() = IntentLauncher

    fun getNumberFormatter(): NumberFormatter = NumberFormatter

    fun getAuthorizationHandler(): AuthorizationHandler = AuthorizationHandler

    fun getViewMeasurement(): ViewMeasurement = ViewMeasurement

    fun getEncryption(): Encryption = Encryption

    val bettingHandler: BettingHandler get() = BettingHandler

    val pendingIntentCreator: PendingIntentCreator get() = PendingIntentCreator

    val appCustomColor: AppCustomColor get() = AppCustomColor

    fun getAppCustomDimen(): AppCustomDimen = AppCustomDimen

    fun getAppTypeface(): AppTypeface = AppTypeface

    // --------------------------- Context extension

    fun getCustomColor(@ColorRes id: Int): Int = ContextCompat.getColor(appContext, id)

    fun getAppDrawable(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(appContext, id)

    fun isNetworkAvailable(): Boolean = ConnectionAvailabilityManager.isNetworkAvailable()

    fun getAppString(@StringRes id: Int): String = appContext.getString(id)

    /**
     * Uses App.appContext rather than the inherited appContext. Only NameNotFoundException maps to
     * false; any other exception from the package lookup propagates to the caller.
     */
    fun isAppInstalled(packageName: String): Boolean {
        val pm: PackageManager = App.appContext.packageManager
        return try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    // --------------------------- Networking extension

    fun isConnectedToNetwork(): Boolean = ConnectionAvailabilityManager.isNetworkAvailable()

    // --------------------------- End Networking extension

    // Replacements are key/value pairs: even entries are keys written as {key}, odd entries their values
    fun getConfigString(@StringRes id: Int, vararg replacements: String): String {
        // Example: for the string "Hi {name}, {n} goals" and replacements "name", "Ann", "n", "3",
        // the result is "Hi Ann, 3 goals". Every occurrence of a key is replaced. A key missing
        // from the string leaves it unchanged, and a trailing key with no value is ignored.
        var original = getAppString(id)
        var keyPrefix = ""
        replacements.forEachIndexed { index, item ->
            if (index % 2 == 0) {
                // Index 0 is always even, so the empty initial keyPrefix is overwritten before any
                // replacement uses it.
                keyPrefix = "{$item}"
            } else {
                if (original.contains(keyPrefix)) {
                    original = original.replace(keyPrefix, item)
                }
            }
        }

        return original
    }

    fun getTimeString(timeStamp: Long, newsListItem: Boolean = false): String {
        // newsListItem picks the news-list date format; otherwise the plain time format is used.
        return if (newsListItem) dateFormatter.getNewsMatchDate(timeStamp)
        else dateFormatter.getTimeString(timeStamp)
    }

    fun launchIntroActivity(activity: Activity) {
        // The launch is skipped while OnboardingActivity.isLaunch is true, so a repeated call does
        // not stack another onboarding screen.
        if (!OnboardingActivity.isLaunch) {
            val i = Intent(activity, OnboardingActivity::class.java)
            IntentLauncher.launchActivity(activity, i)
        }
    }

    fun launchLoginActivity(activity: Activity) {
        if (!LoginActivity.isLaunch()) {
            // The intent is built from appContext but started through the given activity.
            val i = Intent(appContext, LoginActivity::class.java)
            IntentLauncher.launchActivity(activity, i)
        }
    }

    fun launchBrowser(
        activity: Activity,
        url: String?,
        componentClass: String = "",
    ) {
        // Null or blank URLs return silently, without logging.
        if (url == null || url.isBlank()) return

        val urlToBeOpen = url.replace("{", "").replace("}", "")
        try {
            Bundle().setRequestHeaderProperties { intent_bundle ->
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(urlToBeOpen)).apply {
                    // Header entries gathered into the callback's bundle are attached as
                    // Browser.EXTRA_HEADERS only when there is at least one.
                    if (!intent_bundle.isEmpty) {
                        this.putExtra(Browser.EXTRA_HEADERS, intent_bundle)
                    }

                    // Pins the intent to Chrome when it is installed; otherwise the system chooses
                    // the handler.
                    if (AppIdentifier.isChromeInstalled()) {
                        setPackage(AppIdentifier.CHROME_PACKAGE_NAME)
                    }
                }
                IntentLauncher.launchActivity(activity, intent)
            }
        } catch (e: Exception) {
            // Any exception thrown inside the try block, including one from the launcher, is
            // logged and swallowed.
            appLogger.log("[${this.javaClass.simpleName}] - Failed to launch browser: ${e.message}")
        }
    }

    fun launchVideoClient(
        activity: Activity?,
        videoID: String?,
    ) {
        // A null activity or id returns without logging anything.
        if (activity == null || videoID == null) return
        try {
            val appIntent = Intent(Intent.ACTION_VIEW).apply {
                data = UriUtil.makeYouVideoUri(videoID)
            }

            IntentLauncher.launchActivity(activity, appIntent)
            // The success log is written only after launchActivity returns without throwing.
            appLogger.log("[${this.javaClass.simpleName}] - Launching video client!")
        } catch (e: Exception) {
            appLogger.log("[${this.javaClass.simpleName}] - Failed to launch video client: ${e.message}")
        }
    }

    fun createTokenActivityIntent(): Intent =
        Intent(appContext, TokenRetrievalActivity::class.java).apply {
            // Sets an explicit component from the app's package name and the activity's class
            // name.
            component = ComponentName(appContext.packageName, TokenRetrievalActivity::class.java.name)
        }.asNewTask()

    fun retrieveAccessToken(response: (String) -> Unit) {
        // Passes the token string from keycloakHandler straight to the caller's callback.
        keycloakHandler.retrieveAccessToken {
            response(it)
        }
    }

    fun sendEmail(
        activity: Activity?,
        receiptEmailAddress: String = "",
        fragment: String? = null,
        subject: String,
        bodyText: String,
        chooserText: String = this.getAppString(R.string.send_email_text),
        attachment: Uri? = null,
    ) {
        // The address is checked only when it is non-blank. A blank address is allowed and
        // produces a mail with no recipient, while an invalid one is logged and nothing is
        // launched.
        if (receiptEmailAddress.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(receiptEmailAddress).matches()) {
            appLogger.log("[${this.javaClass.simpleName}] - Send email with invalid receipt email, receipt email provided: $receiptEmailAddress")
            return
        }

        var intent: Intent = createMailIntent(attachment, fragment)

        if (receiptEmailAddress.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiptEmailAddress))
        }

        // When there is an attachment, createMailIntent has chosen ACTION_SEND. The stream and the
        // read/write URI grants let the receiving app open the file.
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, bodyText)

        // With a null activity the intent is still built, but nothing is launched.
        activity?.let {
            intentLauncher.launchActivity(it, Intent.createChooser(intent, chooserText))
        }
    }

    fun createMailIntent(
        attachment: Uri? = null,
        fragment: String? = null,
    ): Intent {
        // An attachment selects ACTION_SEND with an rfc822 type. Without one, ACTION_SENDTO uses a
        // mailto URI with an empty address part, and a non-null fragment becomes the URI fragment.
        return if (attachment != null) Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
        }
        else Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", fragment))
    }

    fun launchMatchDetail(activity: Activity, match: Match) {
    }
}
