/*
 * Wraps a NewsDetailResponse like ArticleHeaderItem, yet stays a separate NewsDetailListItem type.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.compose.news_detail.model.NewsDetailResponse

data class MetaDataItem(
    val newsDetailResponse: NewsDetailResponse
) : NewsDetailListItem()
