/*
 * Wraps a whole NewsDetailResponse as one video feed entry in the news detail list.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.compose.news_detail.model.NewsDetailResponse

data class VideoFeedItem(
    val newsDetailResponse: NewsDetailResponse
) : NewsDetailListItem()
