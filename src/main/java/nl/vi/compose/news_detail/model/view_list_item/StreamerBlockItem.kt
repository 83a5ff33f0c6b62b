/*
 * Wraps a content item as a streamer block row in the news detail list.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class StreamerBlockItem(val item: ContentItem) : NewsDetailListItem()
