/*
 * Lays out an article's comment area as a full-width column stacked from the top: a phone
 * confirmation prompt, then a login prompt, then the main comment content. The two prompts take
 * their input from the auth handler's state, and the comment item and pro flag pass straight
 * through to the main item.
 */
package nl.vi.feature.articleDetail._native.ui.components.comment

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import nl.vi.compose.news_detail.model.view_list_item.CommentItem
import nl.vi.compose.util.galveRenAuthHandler
import nl.vi.feature.articleDetail._native.ui.components.comment.items.NativeArticleCommentLoginViewItem
import nl.vi.feature.articleDetail._native.ui.components.comment.items.NativeArticleCommentPhoneConfirmationViewItem
import nl.vi.feature.articleDetail._native.ui.components.comment.items.NativeArticleMainCommentItem

@Composable
fun NativeArticleCommentComponent(
    modifier: Modifier = Modifier,
    isProArticle: Boolean,
    commentItem: CommentItem
) = Column(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight(),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
) {
    // Both prompts read the same shared state from galveRenAuthHandler.
    NativeArticleCommentPhoneConfirmationViewItem(
        galveRenState = galveRenAuthHandler.galveRenState
    )

    // This prompt comes after the phone confirmation prompt, so it appears below it in the column.
    NativeArticleCommentLoginViewItem(
        galveRenState = galveRenAuthHandler.galveRenState
    )

    // The main comment item comes last and is the only child that gets the comment data and the
    // pro flag.
    NativeArticleMainCommentItem(
        commentItem = commentItem,
        isProArticle = isProArticle
    )
}
