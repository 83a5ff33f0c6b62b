/*
 * Handles a share deep link: reads the url and title query parameters and the first path segment,
 * logs it, sends an analytics event, fills the share text template, then opens email, the Facebook
 * share dialog, Twitter, WhatsApp or a system chooser. Each read of the delegated property runs
 * this whole flow again. It yields false only when the segment matches no known method. The
 * Facebook, Twitter and WhatsApp branches first check that the app is installed, and otherwise
 * show a toast naming the missing app.
 */
package nl.vi.shared.helper.deep_link_handler_v2.action_delegates

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog

import kotlin.reflect.KProperty

import nl.vi.R
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppUtilities
import nl.vi.shared.module.delegate_type.ReadOnlyBaseDelegate

/**
 * This custom delegate is used to handle share deeplinks
 */
class DeepLinkShareActionDelegate(
    private val activity: AppCompatActivity,
    private val uri: Uri
) : ReadOnlyBaseDelegate<Any?, Boolean>(), AppUtilities, AppLoggerModule {

    /**
     * These package names are used both to target the share intent with setPackage and as keys in
     * showNotInstalledToast to pick the displayed app name.
     */
    val TWITTER_PACKAGE = "com.twitter.android"
    val FACEBOOK_PACKAGE = "com.facebook.katana"
    val WHATSAPP_PACKAGE = "com.whatsapp"
    val SHARE_MIMETYPE = "text/plain"

    // share api methods names
    val SHARE_METHOD_FACEBOOK = "facebook"
    /**
     * Matched exactly and case-sensitively against the first path segment, so a path of /whatsapp
     * selects WhatsApp while /WhatsApp falls through to false.
     */
    val SHARE_METHOD_WHATSAPP = "whatsapp"
    val SHARE_METHOD_EMAIL = "email"
    val SHARE_METHOD_TWITTER = "twitter"
    val SHARE_METHOD_OTHER = "other"

    /**
     * @return true when the share method in the first path segment of the url is known, false otherwise
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {

        // Stays true unless the when below reaches its else branch.
        var result = true

        // extract url from query parameters
        val shareUrl = uri.getQueryParameter("url") ?: ""

        // extract title from query parameters
        val shareTitle = uri.getQueryParameter("title") ?: ""

        // extract method from first path segment
        val platformName = if (uri.pathSegments.isNotEmpty()) uri.pathSegments[0] else ""

        log("handle share deeplink with title: $shareTitle and url: $shareUrl")

        // Sent before the method is matched, so links with an unknown or missing method are still
        // counted.
        viAnalytics.sendEvent("article", "share", arrayListOf("url", shareUrl, "method", platformName))

        // replace template string with title and url if exists
        val text = getAppString(R.string.share_text)
            .replace("article_title", shareTitle)
            .replace("share_url", shareUrl)

        /**
         * open corresponding platform according to platformName
         */
        when (platformName) {
            // The filled share text is passed in two argument positions, together with the
            // separate email string resource.
            SHARE_METHOD_EMAIL -> sendEmail(
                activity,
                "",
                null,
                text,
                text,
                getAppString(R.string.share_email_text)
            )
            // Facebook receives the raw title and url rather than the filled template, because the
            // dialog builds a link post from them.
            SHARE_METHOD_FACEBOOK -> onFacebookClicked(shareTitle, shareUrl)
            SHARE_METHOD_TWITTER -> onTwitterClicked(activity, text)
            SHARE_METHOD_WHATSAPP -> onWhatAppClicked(activity, text)
            SHARE_METHOD_OTHER -> onOtherShareClicked(activity, text)
            else -> result = false
        }

        return result
    }

    /**
     * On facebook clicked
     */
    private fun onFacebookClicked(title: String, url: String) {
        log("on facebook clicked function called")

        if (isAppInstalled(FACEBOOK_PACKAGE)) {
            try {
                val shareDialog = ShareDialog(activity)
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .setRef(title)
                    .build()
                // When the dialog cannot present this content, the user gets the generic error
                // toast instead of a silent no-op.
                if (shareDialog.canShow(content)) {
                    shareDialog.show(content)
                } else {
                    log("Error sharing facebook post, cause: cannot show share dialog")
                    showGenericErrorToast()
                }
            } catch (ex: ActivityNotFoundException) {
                // This catch must stay above the general Exception catch, since
                // ActivityNotFoundException is a subclass and would otherwise never reach this
                // branch.
                showNotInstalledToast(FACEBOOK_PACKAGE)
            } catch (ex: Exception) {
                log("Error sharing facebook post, cause: ${ex.message}")
                showGenericErrorToast()
            }
        } else {
            showNotInstalledToast(FACEBOOK_PACKAGE)
        }
    }

    /**
     * On twitter clicked
     */
    private fun onTwitterClicked(activity: Activity, text: String) {

        if (isAppInstalled(TWITTER_PACKAGE)) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            // Twitter also receives the text as subject, while WhatsApp below receives only
            // EXTRA_TEXT.
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, text)
            shareIntent.type = "text/plain"
            shareIntent.setPackage(TWITTER_PACKAGE)
            intentLauncher.launchActivity(activity, shareIntent)
        } else showNotInstalledToast(TWITTER_PACKAGE)
    }

    /**
     * On whatsapp clicked
     */
    private fun onWhatAppClicked(activity: Activity, text: String) {
        if (isAppInstalled(WHATSAPP_PACKAGE)) {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(Intent.EXTRA_TEXT, text)
            shareIntent.type = SHARE_MIMETYPE
            shareIntent.setPackage(WHATSAPP_PACKAGE)
            intentLauncher.launchActivity(activity, shareIntent)
        } else showNotInstalledToast(WHATSAPP_PACKAGE)
    }

    /**
     * On other clicked
     */
    private fun onOtherShareClicked(activity: Activity, text: String) {
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.type = SHARE_MIMETYPE
        // The chooser lets the user pick any app that accepts text/plain, so this branch needs no
        // install check.
        val intent = Intent.createChooser(shareIntent, getAppString(R.string.share_other_dialog))
        intentLauncher.launchActivity(activity, intent)
    }

    /**
     * Show not installed toast message
     */
    private fun showNotInstalledToast(packageName: String) {
        // Stays empty for any package other than the three constants; every caller here passes one
        // of them.
        var appName = ""
        if (packageName == TWITTER_PACKAGE) {
            appName = getAppString(R.string.twitter)
        } else if (packageName == FACEBOOK_PACKAGE) {
            appName = getAppString(R.string.facebook)
        } else if (packageName == WHATSAPP_PACKAGE) {
            appName = getAppString(R.string.whatsapp)
        }
        Toast.makeText(
            appContext,
            getAppString(R.string.app_not_installed).replace("app", appName),
            Toast.LENGTH_LONG
        ).show()
    }
}
