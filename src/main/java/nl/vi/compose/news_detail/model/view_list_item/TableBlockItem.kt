/*
 * Wraps one article ContentItem as a table block in the news detail list.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.feature.articleDetail._native.data.ContentItem

data class TableBlockItem(val contentItem: ContentItem) : NewsDetailListItem()
