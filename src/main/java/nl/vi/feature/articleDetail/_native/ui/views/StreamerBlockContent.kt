/*
 * Wraps a list item so that invoking the instance inside a composable draws it with the streamer
 * component.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.StreamerBlockItem
import nl.vi.feature.articleDetail._native.ui.components.streamer.NativeArticleStreamerComponent

private class StreamerBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // Any item that is not a StreamerBlockItem throws ClassCastException at this cast.
        NativeArticleStreamerComponent(newsDetailListItem as StreamerBlockItem)
    }
}
