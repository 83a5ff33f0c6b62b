/*
 * Wraps a content item as a poll block row in the news detail list.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class PollBlockItem(val contentItem: ContentItem) : NewsDetailListItem()
