/*
 * Shows a prompt asking a logged-in user to confirm their mobile phone before commenting. It is
 * drawn only when the GalveRen state is logged in and flags mustVerifiedPhone. The button passes
 * the current Activity to the shared GalveRen handler, which opens the phone verification page.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.vi.R
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.shared.handler.via_foura.GalveRenAuthState

@Composable
fun ArticleCommentPhoneConfirmationView(galveRenState: StateFlow<GalveRenAuthState>) {

    val authState = galveRenState.collectAsStateWithLifecycle().value
    if (!authState.isLoggedIn) return
    if (!authState.mustVerifiedPhone) return

    // The composition's context must itself be an Activity; otherwise this cast throws.
    val activity = LocalContext.current as Activity

    if (authState.mustVerifiedPhone) {
        CommentActionView(
            title = stringResource(R.string.comment_confirm_mobile_phone_title),
            buttonText = stringResource(R.string.comment_confirm_mobile_phone),
            onButtonClicked = {
                galveRenAuthHandler.launchPhoneVerificationPage(activity = activity)
            }
        )
    }
}
