/*
 * Wraps a ContentItem, exposed as item, in a NewsDetailListItem value type.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class ImageBlockItem(
    val item: ContentItem
): NewsDetailListItem()
