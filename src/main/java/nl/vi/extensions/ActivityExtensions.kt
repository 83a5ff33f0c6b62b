/*
 * Activity extensions that open the app details settings screen, check the POST_NOTIFICATIONS
 * runtime permission, and send a feedback email through a chooser. The permission checks branch on
 * App.isAndroidTiramisuOrNewer. The email path checks the recipient, picks an intent type by
 * whether a log file is attached, fills the extras and hands the chooser to intentLauncher.
 */
package nl.vi.extensions

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Patterns
import androidx.core.content.ContextCompat
import nl.vi.R
import nl.vi.application.App
import nl.vi.compose.util.intentLauncher
import nl.vi.feature.main.mainV2.data.FeedbackEmailForm
import nl.vi.shared.module.logger.AppLogger

fun Activity.openAppSettings() {
    startActivity(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.fromParts("package", packageName, null)
        )
    )
}

/**
 * Below Tiramisu no runtime check is made and the result is true.
 */
fun Activity.isNotificationPermissionGranted(): Boolean {
    return !App.isAndroidTiramisuOrNewer() ||
            ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED
}

/**
 * Returns null below Tiramisu; otherwise it returns shouldShowRequestPermissionRationale's result
 * unchanged.
 */
fun Activity.isNotificationPermissionPermanentlyDeclined(): Boolean? {
    return if (App.isAndroidTiramisuOrNewer()) {
        shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        null
    }
}

fun Activity.sendFeedbackEmail(
    feedbackForm: FeedbackEmailForm,
) {
    // A blank recipient is allowed and leaves the To field empty; a non-blank address that fails
    // the pattern is logged and no intent is sent.
    if (feedbackForm.receiptEmail.isNotBlank() && !Patterns.EMAIL_ADDRESS.matcher(
            feedbackForm.receiptEmail
        )
            .matches()
    ) {
        AppLogger.log("[sendFeedbackEmail Activity extension] - Send email with invalid receipt email, receipt email provided: ${feedbackForm.receiptEmail}")
        return
    }

    // An attachment needs ACTION_SEND with an email MIME type so EXTRA_STREAM can be carried;
    // without one, a mailto SENDTO intent is built instead.
    val emailIntent = if (feedbackForm.logFileUri != null) {
        Intent(Intent.ACTION_SEND).apply {
            type = "message/rfc822"
        }
    } else {
        Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", null))
    }

    if (feedbackForm.receiptEmail.isNotBlank()) {
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(feedbackForm.receiptEmail))
    }

    feedbackForm.logFileUri?.let {
        emailIntent.putExtra(Intent.EXTRA_STREAM, it)
        // These flags pass URI access to the app that receives the attachment.
        emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
    }

    emailIntent.putExtra(Intent.EXTRA_SUBJECT, feedbackForm.subject)
    emailIntent.putExtra(Intent.EXTRA_TEXT, feedbackForm.bodyText)

    val chooserText = getString(R.string.send_email_text)

    intentLauncher.launchActivity(
        this,
        Intent.createChooser(emailIntent, chooserText)
    )
}
