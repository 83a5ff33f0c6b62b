/*
 * Wraps an entire news detail response as one related items row.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.compose.news_detail.model.NewsDetailResponse

data class RelatedItems(val newsDetailResponse: NewsDetailResponse) : NewsDetailListItem()
