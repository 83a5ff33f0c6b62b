/*
 * Runs a two-step in-app review prompt. showAppReviewDialogIfNeeded decides from two preference
 * entries whether to ask, and showReviewDialog records that it asked before posting a satisfaction
 * question. Yes leads to a dialog that opens the store listing through intentLauncher. No leads to
 * one that offers a prefilled feedback email. Each dialog is built in a new main-dispatcher
 * CoroutineScope.
 */
package nl.vi.shared.module.review

import android.app.Activity
import android.app.AlertDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.vi.R
import nl.vi.application.AppUtilities
import nl.vi.extensions.exceedWeeks

object AppReview : AppUtilities {
    /**
     * Number of weeks handed to exceedWeeks when deciding whether to ask again.
     */
    private val REVIEWS_WEEKS = 2

    fun showAppReviewDialogIfNeeded(activity: Activity?) {
        val showCountTimeStamp: Long = pref.getLong("SHOW_REVIEW_DIALOG_TIME")

        // The prompt shows when the flag was never set (getBoolean defaults to false), or when
        // exceedWeeks(REVIEWS_WEEKS) holds for the last saved stamp.
        if (!pref.getBoolean("SHOW_REVIEW_DIALOG_1") || showCountTimeStamp.exceedWeeks(
                REVIEWS_WEEKS
            )
        ) {
            showReviewDialog(activity)
        }
    }

    private fun showReviewDialog(activity: Activity?) {
        // Flag and stamp are saved before the delay. The interval therefore restarts even if the
        // activity closes before the dialog can appear.
        pref.setBoolean("SHOW_REVIEW_DIALOG_1", true).also {
            pref.stampTimeInMilli("SHOW_REVIEW_DIALOG_TIME")
        }
        CoroutineScope(Dispatchers.Main).launch {
            // After the 2000 ms wait the activity may already be finishing or destroyed, so the
            // dialog is built only while its window is still usable.
            delay(2000)
            activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                AlertDialog.Builder(it)
                    .setMessage(getAppString(R.string.app_review_user_not_satisfied_message))
                    .setPositiveButton(getAppString(R.string.yes)) { dialog, _ ->
                        dialog.dismiss()
                        // Yes means the user is satisfied and is sent on to the store-review
                        // request.
                        showGiveFiveStarReviewDialog(it)
                    }
                    .setNegativeButton(getAppString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                        // No means the user is not satisfied and is offered the feedback email
                        // instead.
                        showFeedbackReviewDialog(it)
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * Unlike the first dialog, this one and the feedback dialog do not re-check isFinishing. They
     * are launched straight from a click handler on the main thread.
     */
    private fun showGiveFiveStarReviewDialog(activity: Activity?) {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.let {
                AlertDialog.Builder(it)
                    .setMessage(getAppString(R.string.app_review_user_satisfied_message))
                    .setPositiveButton(getAppString(R.string.ok_btn)) { dialog, _ ->
                        dialog.dismiss()
                        intentLauncher.launchViInGooglePlayApp()
                    }
                    .setNegativeButton(getAppString(R.string.cancel)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    private fun showFeedbackReviewDialog(activity: Activity?) {
        CoroutineScope(Dispatchers.Main).launch {
            activity?.let {
                AlertDialog.Builder(it)
                    .setMessage(getAppString(R.string.app_review_unsatisfied_user_experience_message))
                    .setPositiveButton(getAppString(R.string.ok_btn)) { dialog, _ ->
                        dialog.dismiss()
                        sendReviewFeedbackEmail(it)
                    }
                    .setNegativeButton(getAppString(R.string.no)) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }

    /**
     * trimIndent drops the blank first and last lines and the shared indentation. What remains is
     * a Dutch greeting with empty lines after the problem and suggestion prompts for the user to
     * fill in.
     */
    private fun sendReviewFeedbackEmail(activity: Activity?) {
        sendEmail(
            activity,
            "feedback@company.example",
            subject = getAppString(R.string.app_review_email_subject),
            bodyText =
            """ 
                Beste Acme,
                
                Via deze mail wil ik jullie graag van feedback voorzien over de Acme-app. 
                
                Ik ervaar het volgende probleem:
                
                Ik heb de volgende suggestie:
                
            """.trimIndent()
        )
    }
}
