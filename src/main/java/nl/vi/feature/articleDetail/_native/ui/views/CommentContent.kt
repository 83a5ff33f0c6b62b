/*
 * Renders a news-detail list item as the native comment component, packaged as a `@Composable ()
 * -> Unit` object that a list can call like a content lambda.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable

import nl.vi.compose.news_detail.model.view_list_item.CommentItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.feature.articleDetail._native.ui.components.comment.NativeArticleCommentComponent

internal class CommentContent(
    private val isProArticle: Boolean,
    private val newsDetailListItem: NewsDetailListItem
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticleCommentComponent(
            commentItem = newsDetailListItem as CommentItem,
            isProArticle = isProArticle
        )
    }
}
