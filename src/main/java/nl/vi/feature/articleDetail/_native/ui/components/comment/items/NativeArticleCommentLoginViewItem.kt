package nl.vi.feature.articleDetail._native.ui.components.comment.items

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views.CommentActionView
import nl.vi.compose.util.authentication
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.feature.my.login.LoginActivity
import nl.vi.shared.handler.via_foura.GalveRenAuthState

/**
 * Shows a login prompt only while the GalveRen state is logged out. Once logged in, nothing is
 * rendered.
 */
@Composable
fun NativeArticleCommentLoginViewItem(
    galveRenState: StateFlow<GalveRenAuthState>
) {
    val state = galveRenState.collectAsStateWithLifecycle()

    if (state.value.isLoggedIn) return

    val context = LocalContext.current

    if (!state.value.isLoggedIn) {
        CommentActionView(
            title = stringResource(R.string.comment_not_logged_title),
            buttonText = stringResource(R.string.login_text),
        ) {
            // Taps during processing are ignored, so a second login request isn't started.
            if (state.value.isProcessing) return@CommentActionView
            // If the app is logged out, open the login page. If the app is logged in but GalveRen
            // isn't, refresh user info to log in there.
            if (!authentication.isLoggedIn()) {
                //Just launch the login page
                context.startActivity(Intent(context, LoginActivity::class.java))
            } else {
                galveRenAuthHandler.loginByRefreshingUserInfo()
            }
        }
    }
}
