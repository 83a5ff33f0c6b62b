/*
 * Renders a media block in a native article by passing the block's item straight to the video feed
 * component, which does all drawing.
 */
package nl.vi.feature.articleDetail._native.ui.components.media

import androidx.compose.runtime.Composable
import nl.vi.compose.news_detail.model.view_list_item.MediaBlockItem
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.NativeArticleVideoFeedComponent

@Composable
fun NativeArticleMediaComponent(mediaBlockItem: MediaBlockItem) {
    NativeArticleVideoFeedComponent(mediaBlockItem.item)
}
