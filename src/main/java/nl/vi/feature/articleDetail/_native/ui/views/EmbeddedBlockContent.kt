/*
 * Wraps a list item so that invoking the instance inside a composable draws it with the
 * embedded-block component.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.EmbeddedBlockItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.feature.articleDetail._native.ui.components.embedded.EmbeddedComponent

private class EmbeddedBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // Any item that is not an EmbeddedBlockItem throws ClassCastException at this cast.
        EmbeddedComponent(newsDetailListItem as EmbeddedBlockItem)
    }
}
