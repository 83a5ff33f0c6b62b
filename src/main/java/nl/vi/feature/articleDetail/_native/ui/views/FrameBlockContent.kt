/*
 * Renders a news-detail list item as a frame block, packaged as a `@Composable () -> Unit` object,
 * and passes the component's click events to the caller's callback unchanged.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable

import nl.vi.compose.news_detail.model.view_list_item.FrameItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.frameBlock.NativeArticleFrameBlockComponent

internal class FrameBlockContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val onItemClicked: (OnViEventClick) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticleFrameBlockComponent(
            frameItem = newsDetailListItem as FrameItem,
            onItemClicked = onItemClicked
        )
    }
}
