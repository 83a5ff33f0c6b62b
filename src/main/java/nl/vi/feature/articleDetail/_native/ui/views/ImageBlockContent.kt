/*
 * Wraps a list item so that invoking the instance inside a composable draws it with the article
 * image component.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.ImageBlockItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.feature.articleDetail._native.ui.components.image.NativeArticleImageComponent

private class ImageBlockContent(private val newsDetailListItem: NewsDetailListItem) {
    @Composable
    operator fun invoke() {
        // Any item that is not an ImageBlockItem throws ClassCastException at this cast.
        NativeArticleImageComponent(newsDetailListItem as ImageBlockItem)
    }
}
