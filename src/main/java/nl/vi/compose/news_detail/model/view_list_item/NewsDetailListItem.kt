/*
 * Sealed root of all news detail list rows, so a when over it can be exhaustive.
 */
package nl.vi.compose.news_detail.model.view_list_item

sealed class NewsDetailListItem
