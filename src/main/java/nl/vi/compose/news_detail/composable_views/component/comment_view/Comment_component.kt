package nl.vi.compose.news_detail.composable_views.component.comment_view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views.ArticleCommentLoginView
import nl.vi.compose.news_detail.composable_views.component.comment_view.vi_internal_views.ArticleCommentPhoneConfirmationView
import nl.vi.compose.news_detail.composable_views.component.comment_view.galveren_view.GalveRenView
import nl.vi.compose.news_detail.model.view_list_item.CommentComponentItem
import nl.vi.compose.util.galveRenAuthHandler

/**
 * Stacks the comment views top to bottom. The phone confirmation and login views both read the
 * shared galveRenAuthHandler state, so they follow the same auth state.
 */
@Composable
fun CommentComponent(
    modifier: Modifier = Modifier,
    isProArticle: Boolean,
    componentItem: CommentComponentItem
) {

    // Children render in this order: phone confirmation, then login, then the GalveRen comments.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        //Phone confirmation
        ArticleCommentPhoneConfirmationView(galveRenAuthHandler.galveRenState)

        //Login view
        ArticleCommentLoginView(galveRenAuthHandler.galveRenState)

        //Via foura comment
        GalveRenView(componentItem, isProArticle)
    }
}
