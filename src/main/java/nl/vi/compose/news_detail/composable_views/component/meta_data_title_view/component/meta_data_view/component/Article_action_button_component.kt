/*
 * Chooses the action-button row for an article by screen class: tablets get the tablet element and
 * other devices the standard one. The article response and the bookmark, save and comment
 * callbacks pass through unchanged to whichever element is chosen.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.component

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleActionButtonsElement
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleTabletActionButtonsElement
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.isTablet

@Composable
fun ArticleActionButtons(
    newsDetailResponse: NewsDetailResponse,
    usedInTest: Boolean = false,
    bookmarkArticle: () -> Boolean,
    onSaveButtonClicked: (String) -> Unit,
    onCommentButtonClicked: () -> Unit
) {
    // usedInTest is forwarded only on the non-tablet branch, because the tablet element takes no
    // such argument, so setting it has no effect on tablets.
    if (isTablet()) {
        ArticleTabletActionButtonsElement(
            newsDetailResponse = newsDetailResponse,
            bookmarkArticle = bookmarkArticle,
            onSaveButtonClicked = onSaveButtonClicked,
            onCommentButtonClicked = onCommentButtonClicked,
        )
    } else {
        ArticleActionButtonsElement(
            newsDetailResponse = newsDetailResponse,
            usedInTest = usedInTest,
            bookmarkArticle = bookmarkArticle,
            onSaveButtonClicked = onSaveButtonClicked,
            onCommentButtonClicked = onCommentButtonClicked,
        )
    }
}
