/*
 * Pairs an ExitArticleItem with a darkMode flag, false unless given, as a NewsDetailListItem.
 */
package nl.vi.compose.news_detail.model.view_list_item

import nl.vi.model.promo_bar_data.ExitArticleItem

data class ExitArticleListItem(
    val exitArticleItem: ExitArticleItem,
    val darkMode: Boolean = false
) : NewsDetailListItem()
