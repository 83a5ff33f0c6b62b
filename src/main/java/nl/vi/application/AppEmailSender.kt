/*
 * Builds and launches an email through the system chooser, using the shared logger and intent
 * launcher. sendEmail validates the recipient, gets a send or sendto intent from createMailIntent
 * depending on whether a file is attached, then adds recipient, attachment, subject and body
 * extras before launching.
 */
package nl.vi.application

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Patterns
import nl.vi.R
import nl.vi.shared.module.launcher.IntentLauncher

interface AppEmailSender : AppLoggerModule {
    val intentLauncher get() = IntentLauncher

    fun sendEmail(
        receiptEmailAddress: String = "",
        fragment: String? = null,
        activity: Activity?,
        subject: String,
        bodyText: String,
        chooserText: String = activity?.resources?.getString(R.string.send_email_text) ?: "",
        attachment: Uri? = null,
    ) {
        // A blank address is allowed and leaves choosing a recipient to the user; a non-blank one
        // must match the email pattern, else it is logged and nothing launches.
        if (receiptEmailAddress.isNotBlank()) {
            if (!Patterns.EMAIL_ADDRESS.matcher(receiptEmailAddress).matches()) {
                appLogger.log("[${javaClass.simpleName}] - Send email with invalid receipt email, receipt email provided: $receiptEmailAddress")
                return
            }
        }

        val intent = createMailIntent(attachment, fragment)

        if (receiptEmailAddress.isNotBlank()) {
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(receiptEmailAddress))
        }

        // The grant flags let the chosen mail app read and write the attached content URI.
        if (attachment != null) {
            intent.putExtra(Intent.EXTRA_STREAM, attachment);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }

        intent.putExtra(Intent.EXTRA_SUBJECT, subject)
        intent.putExtra(Intent.EXTRA_TEXT, bodyText)
        intentLauncher.launchActivity(activity, Intent.createChooser(intent, chooserText))
    }

    fun createMailIntent(attachment: Uri? = null, fragment: String? = null): Intent {
        return if (attachment != null) {
            Intent(Intent.ACTION_SEND).apply {
                type = "message/rfc822"
            }
        } else {
            Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", "", fragment))
        }
    }


}
