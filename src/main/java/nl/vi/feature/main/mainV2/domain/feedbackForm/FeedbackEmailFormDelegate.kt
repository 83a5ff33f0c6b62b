/*
 * Exposes a feedback email form as a read-only delegated property. Each read asks the app logger
 * to create its directory and file, then builds a version label from the package info. It fills
 * the device, OS, build and ARN lines from string resources and returns a new FeedbackEmailForm,
 * passing the optional log file Uri through unchanged.
 */
package nl.vi.feature.main.mainV2.domain.feedbackForm

import android.app.Activity
import android.net.Uri
import android.os.Build
import kotlin.reflect.KProperty
import nl.vi.R
import nl.vi.application.AppLoggerModule
import nl.vi.application.AppPackageInfo
import nl.vi.application.AppPreference
import nl.vi.feature.main.mainV2.data.FeedbackEmailForm
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class FeedbackEmailFormDelegate(
    private val activity: Activity,
    private val logFileUri: Uri? = null,
    private val arn: String,
) : ReadOnlyProperty<Any?, FeedbackEmailForm>, AppLoggerModule, AppPreference,
    AppPackageInfo {
    /**
     * Nothing is cached, so every access of the delegated property repeats the logger and resource
     * work and yields a fresh form.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): FeedbackEmailForm {
        appLogger.createDirectoryAndFile()
        val packageInfo = viPackageInfo
        // For example, versionName 1.2 and versionCode 34 give "1.2 (34)", which is used in both
        // the subject and the build line.
        val buildNumberText =
            packageInfo.versionName + " (" + packageInfo.versionCode + ")"

        val subject =
            activity.getString(R.string.feedback_vi_app_android, buildNumberText)

        val manufacturer = activity.getString(R.string.manufacturer, Build.MANUFACTURER)
        val deviceModel = activity.getString(R.string.model_nummer, Build.MODEL)
        val androidVersion =
            activity.getString(
                R.string.os_versie_api,
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT
            )
        val buildNumber = activity.getString(R.string.build_nummer, buildNumberText)
        val sns = activity.getString(R.string.sns_arn, arn)

        // Parts are joined with no separator, so any line breaks between them must come from the
        // resource strings.
        val body = "$manufacturer$deviceModel$androidVersion$buildNumber$sns" +
                "${activity.getString(R.string.what_is_wrong)}" +
                "${activity.getString(R.string.expected_behavior)}" +
                "${activity.getString(R.string.screen_name)}" +
                "${activity.getString(R.string.attach_screenshot)}"

        return FeedbackEmailForm(
            receiptEmail = "feedback@company.example",
            subject = subject,
            bodyText = body,
            logFileUri = logFileUri,
        )
    }
}
