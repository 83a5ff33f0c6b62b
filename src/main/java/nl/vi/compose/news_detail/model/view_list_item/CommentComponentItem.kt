/*
 * Groups four article strings; it is not a NewsDetailListItem, so CommentItem wraps it.
 */
package nl.vi.compose.news_detail.model.view_list_item

data class CommentComponentItem(
    val articleID: String = "",
    val articleURL: String = "",
    val articleTitle: String = "",
    val articleImage: String = ""
)
