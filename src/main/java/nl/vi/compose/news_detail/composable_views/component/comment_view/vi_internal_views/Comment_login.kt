/*
 * Shows a login prompt in the article comment area while the GalveRen auth state reports logged
 * out, and draws nothing once it reports logged in. The button opens LoginActivity when the app
 * has no session. When the app session exists, it instead asks the shared GalveRen handler to
 * retry login from refreshed user info. Clicks are ignored while a login is processing.
 */
package nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.vi.R
import nl.vi.compose.util.authentication
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.feature.my.login.LoginActivity
import nl.vi.shared.handler.via_foura.GalveRenAuthState

@Composable
fun ArticleCommentLoginView(galveRenState: StateFlow<GalveRenAuthState>) {
    // Recomposes whenever the state flow emits, and collects only while the lifecycle is at least
    // started.
    val authState by galveRenState.collectAsStateWithLifecycle()
    if (authState.isLoggedIn) return
    val context = LocalContext.current

    if (!authState.isLoggedIn) {
        CommentActionView(
            title = stringResource(R.string.comment_not_logged_title),
            buttonText = stringResource(R.string.login_text),
            onButtonClicked = {
                if (authState.isProcessing) return@CommentActionView

                if (!authentication.isLoggedIn()) {
                    // Uses the composition's context to start the login screen.
                    context.startActivity(Intent(context, LoginActivity::class.java))
                } else {
                    // The app session exists but the GalveRen state is logged out, so the login is
                    // retried from refreshed user info.
                    galveRenAuthHandler.loginByRefreshingUserInfo()
                }
            }
        )
    }
}
