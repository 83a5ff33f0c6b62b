/*
 * Renders a news-detail list item as a related-articles block, packaged as a `@Composable () ->
 * Unit` object, and passes clicks on the block to the caller's callback unchanged.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable

import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.RelatedBlockItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.ui.components.relatedBlockComponent.NativeArticleRelatedBlockComponent

internal class RelatedBlockContent(
    private val newsDetailListItem: NewsDetailListItem,
    private val onItemClicked: (OnViEventClick) -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NativeArticleRelatedBlockComponent(
            relatedBlockItem = newsDetailListItem as RelatedBlockItem,
            onItemClicked = onItemClicked
        )
    }
}
