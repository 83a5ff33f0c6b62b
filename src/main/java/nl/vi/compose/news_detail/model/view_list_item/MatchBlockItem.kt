/*
 * Wraps a ContentItem, exposed as item, as its own NewsDetailListItem subtype.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class MatchBlockItem(
    val item: ContentItem
): NewsDetailListItem()
