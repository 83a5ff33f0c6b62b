/*
 * Shows a prompt to confirm a mobile phone number, only while the GalveRen state is logged in and
 * still requires phone verification. Tapping the button passes the current Activity to
 * galveRenAuthHandler to open the verification page.
 */
package nl.vi.feature.articleDetail._native.ui.components.comment.items

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views.CommentActionView
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.shared.handler.via_foura.GalveRenAuthState

@Composable
fun NativeArticleCommentPhoneConfirmationViewItem(
    galveRenState: StateFlow<GalveRenAuthState>
) {
    val state = galveRenState.collectAsStateWithLifecycle()
    // Each early return renders nothing, so the prompt appears only when both flags allow it.
    if (!state.value.isLoggedIn) return
    if (!state.value.mustVerifiedPhone) return
    // The hosting context must itself be an Activity, or this cast throws.
    val activity = LocalContext.current as Activity

    if (state.value.mustVerifiedPhone) {
        CommentActionView(
            title = stringResource(R.string.comment_confirm_mobile_phone_title),
            buttonText = stringResource(R.string.comment_confirm_mobile_phone)
        ) {
            galveRenAuthHandler.launchPhoneVerificationPage(activity)
        }
    }
}
