/*
 * Lets a CommentComponentItem sit in the NewsDetailListItem hierarchy through one wrapping field.
 */
package nl.vi.compose.news_detail.model.view_list_item

data class CommentItem(
    val commentItem: CommentComponentItem
) : NewsDetailListItem()
