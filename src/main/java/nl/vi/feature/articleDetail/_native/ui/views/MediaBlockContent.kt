/*
 * Wraps a list item so that invoking the instance inside a composable draws it with the article
 * media component.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.MediaBlockItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.feature.articleDetail._native.ui.components.media.NativeArticleMediaComponent

private class MediaBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // Any item that is not a MediaBlockItem throws ClassCastException at this cast.
        NativeArticleMediaComponent(newsDetailListItem as MediaBlockItem)
    }
}
