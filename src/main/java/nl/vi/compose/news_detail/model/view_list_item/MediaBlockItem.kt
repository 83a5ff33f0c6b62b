/*
 * Wraps a ContentItem, exposed as item, as a distinct NewsDetailListItem subtype.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class MediaBlockItem(
    val item: ContentItem
): NewsDetailListItem()
