/*
 * Renders the article header's metadata row from a news-detail list item and connects its comment
 * button to an animated scroll toward the comments. The view state, coroutine scope, scroll state
 * and app bar height are held here only so they can be handed to a ScrollToCommentClick, which
 * reads the measured comment offset when the button is pressed.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope

import nl.vi.compose.news_detail.model.view_list_item.MetaDataItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.components.header.items.NativeArticleHeaderMetaDataItem

internal class MetaDataContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val viewState: State<NativeArticleViewState>,
    private val onItemClicked: (OnViEventClick) -> Unit,
    private val scope: CoroutineScope,
    private val componentListScrollableState: ScrollState,
    private val topAppBarHeight: Float,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticleHeaderMetaDataItem(
            metaDataItem = newsDetailListItem as MetaDataItem,
            viewState = viewState,
            commentButtonPressed = ScrollToCommentClick(
                scope, viewState, componentListScrollableState, topAppBarHeight
            ),
            onItemClicked = onItemClicked,
        )
    }
}
