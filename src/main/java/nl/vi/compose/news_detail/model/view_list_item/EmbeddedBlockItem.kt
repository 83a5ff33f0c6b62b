/*
 * Carries one raw string as a NewsDetailListItem; nothing here parses it.
 */
package nl.vi.compose.news_detail.model.view_list_item

data class EmbeddedBlockItem(
    val data: String
) : NewsDetailListItem()
