/*
 * Starts outside activities and logs a failed launch instead of throwing. There are three cases:
 * an arbitrary intent, the URI in the google_play_vi_deeplink_uri string, and the Play
 * subscriptions page. The two methods that take an Activity do nothing when it is null and start
 * from that activity. The deeplink starts from the application context after passing through
 * asNewTask.
 */
package nl.vi.shared.module.launcher

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import nl.vi.R
import nl.vi.application.AppGlobalContext
import nl.vi.application.AppLoggerModule
import nl.vi.extensions.asNewTask
import nl.vi.shared.base.ObjectLogger

object IntentLauncher : ObjectLogger(), AppGlobalContext, AppLoggerModule {

    fun launchActivity(activity: Activity?, intent: Intent) {
        activity?.let {
            try {
                it.startActivity(intent)
            } catch (e: Exception) {
                log("Failed to launch intent: $intent, cause: ${e.message}")
            }
        }
    }

    fun launchViInGooglePlayApp() {
        try {
            val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(appContext.getString(R.string.google_play_vi_deeplink_uri)))
            appContext.startActivity(webIntent.asNewTask())
        } catch (e: Exception) {
            log("Failed to launch google play intent, cause: ${e.message}")
        }
    }

    fun launchGooglePlayManageSubscription(activity: Activity?) {
        activity?.let {
            try {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                it.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                log("Unable to launch Google Play subscriptions page, cause: ${e.message}")
            }
        }
    }
}
