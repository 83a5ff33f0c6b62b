/*
 * Wraps a ContentItem as a NewsDetailListItem; equality follows the wrapped item.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class CompetitionStandingItem(
    val contentItem: ContentItem
) : NewsDetailListItem()
