/*
 * Carries a feedback email's recipient, subject, body and an optional log file Uri that defaults
 * to null.
 */
package nl.vi.feature.main.mainV2.data

import android.net.Uri

data class FeedbackEmailForm(
    val receiptEmail: String,
    val subject: String,
    val bodyText: String,
    val logFileUri: Uri? = null
)
